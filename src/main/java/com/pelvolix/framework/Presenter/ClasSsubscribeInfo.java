package com.pelvolix.framework.Presenter;

/**
 * A booked slot; only named as a list's element type.
 */
public class ClasSsubscribeInfo {
}
