/*
 * Pager that asks for the next page as one past the current index and keeps the page size
 * unchanged.
 */
package com.pelvolix.framework.view.pager;

/**
 * pageNumber page
 */
public abstract class IndexAndSizePager extends BasePager {
    @Override
    public int handlePageIndex(int currPageIndex, int pageSize) {
        return currPageIndex + 1;
    }

    @Override
    protected int handlePage(int currPageIndex, int pageSize) {
        return pageSize;
    }
}
