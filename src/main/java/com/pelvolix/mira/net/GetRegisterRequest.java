/*
 * Func1 adapter holding a HttpRepository and delegating each input, cast to Map, to
 * HttpRepository.getRegisterRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetRegisterRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetRegisterRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetRegisterRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // Non-Map input fails at the cast with ClassCastException.
        return HttpRepository.getRegisterRequest(repository, (Map) o);
    }
}
