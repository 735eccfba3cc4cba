/*
 * Runs a callback during a view's pre-draw pass, either once or on every pass.
 */
package com.pelvolix.mira.util;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtil {
    public interface CallbackPreDrawListener {
        void onPreDraw(View view);
    }

    /**
     * The listener removes itself through a freshly fetched view.getViewTreeObserver() rather than
     * the captured vto, because an earlier observer may no longer be alive. Returning true lets
     * each draw proceed.
     */
    public static void callbackPreDraw(final View view, final boolean repeat, final CallbackPreDrawListener listener) {
        ViewTreeObserver vto = view.getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (listener != null)
                    listener.onPreDraw(view);

                if (!repeat)
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                return true;
            }
        });
    }
}
