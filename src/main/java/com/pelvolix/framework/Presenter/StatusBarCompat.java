/*
 * Sets the window's status bar to a solid colour on Lollipop and later, or makes it translucent.
 */
package com.pelvolix.framework.Presenter;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar colour and translucency.
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent bar would hide the colour, and the window draws the bar background
            // only with the next flag set.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void translucentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
