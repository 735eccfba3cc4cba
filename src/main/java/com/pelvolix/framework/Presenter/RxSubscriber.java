/*
 * Base subscriber for the Api calls that handles the loading dialog and error reporting, so
 * subclasses supply only _onNext and _onError. onStart shows the dialog when showDialog is true,
 * and onNext, onError and onCompleted each cancel it. onNext treats its value as a ResponseInfo: a
 * succeed status of 0 is reported as an error with the server's message, and any other value
 * reaches _onNext. Thrown errors are sorted into no network, ServerException or a generic network
 * error, and every error path ends in _onError with a message.
 */
package com.pelvolix.framework.Presenter;

import android.app.Activity;
import android.content.Context;

import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.R;
import com.pelvolix.framework.net.retrofit.response.ResponseInfo;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.util.ToastUitl;

import rx.Subscriber;

/**
 * 自定义Subscriber
 */
public abstract class RxSubscriber<T> extends Subscriber<T>  {

    private Context mContext;
    private String msg;
    private boolean showDialog =true;
    /**
     * Only the (Context, boolean, boolean) constructor changes this; the other constructors leave
     * it true.
     */
    private boolean netWorkErrorToast=true;

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public RxSubscriber(Context context,boolean showDialog,boolean netWorkErrorToast) {
        this.mContext = context;
        this.showDialog = showDialog;
        this.netWorkErrorToast =netWorkErrorToast;

    }

    public void showDialog() {
        showDialog = true;
    }

    public void hideDialog() {
        showDialog = false;
    }

    public RxSubscriber(Context context) {
        this(context, AndroidApplication.getAppContext().getString(R.string.loading),true);
    }

    public RxSubscriber(Context mContext, boolean mDialog) {
        this(mContext, AndroidApplication.getAppContext().getString(R.string.loading),mDialog);
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            try {
                // The cast needs an Activity. With any other Context it throws, the exception is
                // printed and no dialog appears.
                LoadingDialog.showDialogForLoading((Activity) mContext, msg, false);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onNext(T t) {
        if (showDialog){
            LoadingDialog.cancelDialogForLoading();
        }
        // T must be a ResponseInfo, or this cast throws ClassCastException.
        int isSuccess = ((ResponseInfo)t).getStatus().getSucceed();
        if(isSuccess==0){
            String errorDesc  = ((ResponseInfo)t).getStatus().getErrorMessage();
            ((ResponseInfo)t).getStatus().getErrorCode();
            // Resolves to the private onError(String), so the failure is handled inside this class
            // and the Rx onError(Throwable) path is not taken.
            onError(errorDesc);

        }else{
            _onNext(t);
        }


    }


    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        e.printStackTrace();
        // Connectivity is checked first, so even a ServerException raised while offline reports
        // the no-network message.
        if (!NetWorkUtils.isNetConnected(AndroidApplication.getAppContext())) {
            onNetError(AndroidApplication.getAppContext().getString(R.string.no_net));//网络不可用
        } else if (e instanceof ServerException) {//服务器返回的错误
            onError(e.getMessage());
        } else {
            onError(AndroidApplication.getAppContext().getString(R.string.net_error));
        }

    }

    private void onError(String error) {
        // Toasts only for a non-empty message and only when showDialog is true, so presenters that
        // pass false get no toast here.
        if (showDialog && !StringUtil.isEmpty(error)) {
            ToastUitl.showShort(error);
        }

        _onError(error);
    }

    private void onNetError(String error) {
        // Uses netWorkErrorToast rather than showDialog, so a subscriber with no dialog still
        // shows the no-network toast by default.
        if (netWorkErrorToast) {
            ToastUitl.showShort(error);
        }
        _onError(error);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String error);

}
