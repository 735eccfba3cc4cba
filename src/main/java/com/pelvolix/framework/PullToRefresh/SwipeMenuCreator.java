/*
 * Callback contract that fills in a given SwipeMenu when asked to create it.
 */
package com.pelvolix.framework.PullToRefresh;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
