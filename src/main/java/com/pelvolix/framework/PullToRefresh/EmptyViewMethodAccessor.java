package com.pelvolix.framework.PullToRefresh;

import android.view.View;

/**
 * Interface which allows us to use the 'setEmptyView' method on the AdapterView classes.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Calls {@link AdapterView#setEmptyView(View)}
     */
    public void setEmptyView(View emptyView);

    /**
     * Unlike setEmptyView, this variant is separate so implementors can bypass their own override
     * and reach the underlying AdapterView behaviour.
     */
    public void setEmptyViewInternal(View emptyView);
}
