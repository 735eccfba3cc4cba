/*
 * Holds one pending observable at a time. It is set to subscribe on the thread executor and
 * deliver on the post-execution scheduler. Every started subscription is tracked so that all of
 * them can be cancelled together.
 */
package com.pelvolix.framework.executor;

import com.pelvolix.framework.rx.subscriber.DefaultSubscriber;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 在线程池中订阅、在回调线程中观察被观察对象，并统一管理订阅。
 */
public class UseCaseExecutor {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Observable mTempObservable;
    private CompositeSubscription mCompositeSubscription;

    @Inject
    public UseCaseExecutor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * 还未执行，仅设置临时的被观察对象
     */
    public UseCaseExecutor setObservable(Observable observable) {
        // Replaces any earlier pending observable that was not yet executed.
        mTempObservable = observable.subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
        return this;
    }

    /**
     * 在外界切换至主线程中，调用语句
     * 该方法可重复调用，需手动消除。
     */
    public <T> void execute(DefaultSubscriber<T> useCaseSubscriber) {
        if (mTempObservable != null) {
            // Created lazily, and again after unsubscribe, because an already-unsubscribed
            // CompositeSubscription would immediately cancel anything added to it.
            if (mCompositeSubscription == null) {
                mCompositeSubscription = new CompositeSubscription();
            }
            Subscription subscription = mTempObservable.subscribe(useCaseSubscriber);
            mCompositeSubscription.add(subscription);
        }

        // Cleared even when nothing was pending, so each setObservable yields at most one
        // subscription; a second execute without a new setObservable does nothing.
        mTempObservable = null;
    }

    /**
     * 消除当前所有被观察对象
     */
    public void unsubscribe() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }

}
