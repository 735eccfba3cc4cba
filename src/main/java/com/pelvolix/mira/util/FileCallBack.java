/*
 * Callback contract with one method that hands a single String to its implementer.
 */
package com.pelvolix.mira.util;

public interface FileCallBack {
    void getCallBack(String str);
}
