/*
 * Stateless Func1 that forwards each value uncast to HttpRepository.feedbackResult, reusing one
 * instance for every create call.
 */
package com.pelvolix.mira.net;

final class FeedbackResult implements rx.functions.Func1 {
    private static final FeedbackResult instance = new FeedbackResult();

    private FeedbackResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.feedbackResult(o);
    }
}
