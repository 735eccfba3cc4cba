package com.pelvolix.framework.rx.subscriber;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing; subclasses override what they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
