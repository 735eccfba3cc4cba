/*
 * Short toast on the application context; needs AndroidApplication.onCreate to have run and a
 * Looper thread.
 */
package com.pelvolix.framework.util;

import android.widget.Toast;

import com.pelvolix.framework.AndroidApplication;

public class ToastUitl {

    public static void showShort(String message) {
        Toast.makeText(AndroidApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
