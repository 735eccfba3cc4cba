package com.pelvolix.framework.view.pager;

import com.pelvolix.framework.util.AppConstant;

/**
 * Paging state: loadPage asks load() for the first or the next page, finishLoad(true) makes it
 * the current one.
 */
public abstract class BasePager {

    private int mPageIndex;
    private int mLoadingIndex;

    public void loadPage(boolean isRefresh) {
        // A refresh starts from 0; otherwise it continues from the last page that loaded. With
        // handlePageIndex returning curr + 1: refresh gives 1, the next load gives 2.
        mLoadingIndex = handlePageIndex(isRefresh ? 0 : mPageIndex, AppConstant.PAGE_SIZE);
        load(mLoadingIndex, handlePage(mLoadingIndex, AppConstant.PAGE_SIZE));
    }

    public void finishLoad(boolean success) {
        if (success) {
            // On failure the current page stays, so the next loadPage(false) asks for the same
            // page again.
            mPageIndex = mLoadingIndex;
        }
    }

    /**
     * The index of the page after currPageIndex (0 before the first page).
     */
    public abstract int handlePageIndex(int currPageIndex, int pageSize);

    /**
     * The size (or offset) argument passed to load for that page.
     */
    protected abstract int handlePage(int currPageIndex, int pageSize);

    public abstract void load(int index, int size);
}
