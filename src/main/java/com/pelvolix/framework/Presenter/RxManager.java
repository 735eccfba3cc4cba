/*
 * Subscribes each request on the application's worker executor and delivers its results on the
 * post-execution scheduler. It collects the subscriptions so a presenter can drop them all at
 * once.
 */
package com.pelvolix.framework.Presenter;

import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.di.component.ApplicationComponent;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs requests on the application's executors and keeps their subscriptions until clear().
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        // Needs AndroidApplication.onCreate to have run, because before that the static context is
        // null.
        ApplicationComponent component = ((AndroidApplication) AndroidApplication.getAppContext()).getApplicationComponent();
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.from(component.threadExecutor()))
                .observeOn(component.postExecutionThread().getScheduler())
                .subscribe(subscriber));
    }

    /**
     * Unsubscribes everything added so far but leaves the composite usable for new requests.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}
