package com.pelvolix.mira.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;

/**
 * ScrollView that asks its listener to refresh when pulled down at the top or up at the bottom,
 * by more than 60dp, in mode BOTH. The listener gets no PullToRefreshBase (null).
 */
public class MyPullToRefreshScrollView extends ScrollView {
    private final int threshold;
    private PullToRefreshBase.OnRefreshListener2 listener;
    private boolean pullEnabled;
    private boolean startAtTop, startAtBottom;
    private float downY;

    public MyPullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public MyPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2 listener) {
        this.listener = listener;
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        pullEnabled = mode == PullToRefreshBase.Mode.BOTH;
    }

    /** Nothing is shown while a refresh runs, so there is nothing to hide. */
    public void onRefreshComplete() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                startAtTop = !canScrollVertically(-1);
                startAtBottom = !canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pullEnabled && listener != null) {
                    if (startAtTop && dy > threshold) {
                        listener.onPullDownToRefresh(null);
                    } else if (startAtBottom && -dy > threshold) {
                        listener.onPullUpToRefresh(null);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
