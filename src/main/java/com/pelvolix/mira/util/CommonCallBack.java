package com.pelvolix.mira.util;

/**
 * Callback with no result.
 */
public interface CommonCallBack {
    void getCallBack();
}
