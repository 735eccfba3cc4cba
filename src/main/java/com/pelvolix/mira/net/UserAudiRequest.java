/*
 * Func1 holding a HttpRepository and forwarding it, with each input cast to Map, to
 * HttpRepository.userAudiRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class UserAudiRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private UserAudiRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new UserAudiRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // Non-Map input fails here with ClassCastException.
        return HttpRepository.userAudiRequest(repository, (Map) o);
    }
}
