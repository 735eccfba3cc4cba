/*
 * Wraps a HttpRepository as a Func1 whose call hands each Map input and that repository to
 * HttpRepository.getUserBasicInfoRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetUserBasicInfoRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetUserBasicInfoRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetUserBasicInfoRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // The cast rejects non-Map input with ClassCastException.
        return HttpRepository.getUserBasicInfoRequest(repository, (Map) o);
    }
}
