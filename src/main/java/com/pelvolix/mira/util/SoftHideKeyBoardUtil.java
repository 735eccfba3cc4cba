package com.pelvolix.mira.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shrinks an activity's content to the part of the window the soft keyboard leaves visible, so
 * the views at the bottom stay reachable.
 */
public class SoftHideKeyBoardUtil {
    private final View content;
    private final ViewGroup.LayoutParams params;
    private int usableHeight;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int height = r.bottom;
        if (height == usableHeight) {
            return;
        }
        int full = content.getRootView().getHeight();
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // A keyboard covers more than a quarter of the screen; anything less is the system bars.
        params.height = full - height > full / 4 ? height - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeight = height;
    }
}
