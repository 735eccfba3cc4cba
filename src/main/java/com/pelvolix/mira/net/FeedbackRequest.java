/*
 * Func1 adapter holding a HttpRepository and passing it, with the input cast to Map, to
 * HttpRepository.feedbackRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class FeedbackRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private FeedbackRequest(HttpRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call makes a new instance bound to the given repository.
     */
    public static rx.functions.Func1 create(HttpRepository repository) {
        return new FeedbackRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.feedbackRequest(repository, (Map) o);
    }
}
