/*
 * Func1 that forwards each input, cast to Map, together with its held HttpRepository to
 * HttpRepository.getUnReadMessageCountRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetUnReadMessageCountRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetUnReadMessageCountRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetUnReadMessageCountRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // A non-Map input throws ClassCastException; null reaches the repository method unchanged.
        return HttpRepository.getUnReadMessageCountRequest(repository, (Map) o);
    }
}
