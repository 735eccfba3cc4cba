/*
 * Func1 that passes its stored HttpRepository and each input, cast to Map, to
 * HttpRepository.getLoginRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetLoginRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetLoginRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetLoginRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // The cast throws ClassCastException for non-Map input.
        return HttpRepository.getLoginRequest(repository, (Map) o);
    }
}
