/*
 * Func1 that pairs its stored HttpRepository with each Map input and delegates to
 * HttpRepository.getAllMpressRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetAllMpressRequest implements rx.functions.Func1 {
    /**
     * Fixed at construction; every call on this instance passes the same repository.
     */
    private final HttpRepository repository;

    private GetAllMpressRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetAllMpressRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getAllMpressRequest(repository, (Map) o);
    }
}
