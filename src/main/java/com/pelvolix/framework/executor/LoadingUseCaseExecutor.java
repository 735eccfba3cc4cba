/*
 * Wraps UseCaseExecutor so that a task view shows a loading indicator while a subscription runs
 * and turns failures into on-screen messages. Callers chain the setters and setObservable, then
 * call execute. The wrapping subscriber opens the indicator in onStart and forwards every event to
 * the caller's subscriber. It closes the indicator on completion, on error or on unsubscribe. The
 * task view is held strongly, so unsubscribe must be called when the view goes away.
 */
package com.pelvolix.framework.executor;

import android.util.Log;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;
import com.pelvolix.framework.view.contract.CommonTaskView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Observable;

/**
 * Warn：该类，四大组件很容易造成内存溢出等。此执行类会持有Activity、fragment、view等强引用，
 * 请特别注意。当界面脱离时，执行unsubscribe() 解耦。
 */
public class LoadingUseCaseExecutor extends UseCaseExecutor {

    private final String TAG = getClass().getSimpleName();
    private String mMessage;
    /**
     * Defaults to false, so no indicator is shown unless setShowLoading(true) is called before
     * execute.
     */
    private boolean mShowLoading;
    private boolean mCancelable;
    /**
     * Used by every callback below and by unsubscribe, for the executor's whole lifetime.
     */
    private CommonTaskView mTaskView;

    public LoadingUseCaseExecutor(CommonTaskView taskView, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mTaskView = taskView;
    }

    public LoadingUseCaseExecutor setMessage(String message) {
        mMessage = message;
        return this;
    }

    public LoadingUseCaseExecutor setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
        return this;
    }

    public LoadingUseCaseExecutor setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * Overridden only to narrow the return type, so the builder chain keeps access to the loading
     * setters.
     */
    @Override
    public LoadingUseCaseExecutor setObservable(Observable observable) {
        super.setObservable(observable);
        return this;
    }

    @Override
    public <T> void execute(DefaultSubscriber<T> useCaseSubscriber) {
        super.execute(new DefaultSubscriber<T>() {
            @Override
            public void onStart() {
                if (mShowLoading) {
                    // The cancel callback unsubscribes this executor, which in turn closes the
                    // indicator through the override below.
                    mTaskView.showLoading(mCancelable, mMessage, () -> LoadingUseCaseExecutor.this.unsubscribe());
                }
                useCaseSubscriber.onStart();
            }

            @Override
            public void onNext(T t) {
                useCaseSubscriber.onNext(t);
            }

            @Override
            public void onCompleted() {
                useCaseSubscriber.onCompleted();
                if (mShowLoading) {
                    mTaskView.closeLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                useCaseSubscriber.onError(e);
                // Without a context the error still reaches the caller's subscriber, but no
                // message is shown and closeLoading is not called.
                if (mTaskView.getContext() != null) {
                    if (e instanceof SocketTimeoutException) {
                        mTaskView.showMessage("请求超时");
                    } else if (e instanceof ConnectException) {
                        mTaskView.showMessage("网络中断，请检查您的网络状态");
                    } else {
                        // Any other error shows its own message text, which can be null for
                        // exceptions created without one.
                        mTaskView.showMessage(e.getMessage());
                    }
                    Log.d(TAG, "Error ---> " + e.toString());
                    if (mShowLoading) {
                        mTaskView.closeLoading();
                    }
                }
            }
        });
    }

    @Override
    public void unsubscribe() {
        // Cancels every subscription started through execute, then closes the indicator if one was
        // requested.
        super.unsubscribe();
        if (mShowLoading) {
            mTaskView.closeLoading();
        }
    }
}
