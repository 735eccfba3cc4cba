package com.pelvolix.framework.Presenter;

import android.content.Context;

/**
 * Base presenter: holds the view and the subscriptions of its requests.
 */
public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v) {
        this.mView = v;
    }

    /**
     * Unsubscribes all pending requests, so no callback reaches a destroyed view.
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
