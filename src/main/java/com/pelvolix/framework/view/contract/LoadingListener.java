/*
 * Callback given to showLoading, notified through onLoadingCanceled when loading is canceled.
 */
package com.pelvolix.framework.view.contract;

public interface LoadingListener {
    void onLoadingCanceled();
}
