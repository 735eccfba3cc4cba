/*
 * Writes error-level log lines under one fixed tag.
 */
package com.pelvolix.framework.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "mira";

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
