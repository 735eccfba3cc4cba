package com.pelvolix.mira.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.pelvolix.framework.PullToRefresh.PullToRefreshBase;

/**
 * A ScrollView that asks for a refresh when pulled down at its top and for more when pulled up at
 * its bottom.
 */
public class MyPullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public MyPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so XML attributes apply to the wrapper only, not to the inner
        // ScrollView.
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull-down starts only when the content cannot scroll further up, that is, when it sits
        // at its top.
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // A pull-up starts only when the content is at its bottom.
        return !mRefreshableView.canScrollVertically(1);
    }
}
