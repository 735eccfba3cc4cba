/*
 * Vertical layout holding one scrollable child that the subclass builds. Children see each touch
 * until a vertical drag at a ready edge; then the layout takes the gesture. On release after a
 * long enough drag it calls the listener once, and it ignores further pulls until
 * onRefreshComplete.
 */
package com.pelvolix.framework.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Wraps a scrollable view: pulling it past its start edge asks for a refresh, past its end edge for
 * more, until onRefreshComplete(). Children declared in a layout go into the scrollable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private final int mPullDistance;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Release distance of four touch slops: with a slop of 8 px, a pull must travel 32 px
        // before the listener is called.
        mPullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        // Called from this constructor, before any subclass field initializers run, so
        // implementations may rely only on their arguments.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children inflated from XML land inside the scrollable view when it is a group; the
        // scrollable view itself goes into this layout.
        if (mRefreshableView instanceof ViewGroup && child != mRefreshableView) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Both edges pull, the only mode callers set.
     */
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down position is kept but the event is not taken, so children still receive the
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            return false;
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && pullDirection(event.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mOnRefreshListener != null) {
            float dy = event.getY() - mDownY;
            // Example with a slop of 8: a 40 px pull down at the start edge calls
            // onPullDownToRefresh, while a 20 px pull is taken from the children but calls
            // nothing.
            if (Math.abs(dy) >= mPullDistance) {
                int direction = pullDirection(dy);
                if (direction != 0) {
                    mRefreshing = true;
                    if (direction > 0) {
                        mOnRefreshListener.onPullDownToRefresh(this);
                    } else {
                        mOnRefreshListener.onPullUpToRefresh(this);
                    }
                }
            }
        }
        // Always consumes the event, so the rest of a taken gesture keeps coming here.
        return true;
    }

    /**
     * 1 for a pull down at the start edge, -1 for a pull up at the end edge, 0 otherwise.
     */
    private int pullDirection(float dy) {
        // While refreshing, or within one touch slop, no pull counts; a positive dy means the
        // finger moved down.
        if (mRefreshing || Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return 0;
        }
        if (dy > 0 && isReadyForPullStart()) {
            return 1;
        }
        if (dy < 0 && isReadyForPullEnd()) {
            return -1;
        }
        return 0;
    }
}
