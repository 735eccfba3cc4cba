/*
 * Func1 adapter delegating each Map input, along with its fixed HttpRepository, to
 * HttpRepository.getAppointDetailRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetAppointDetailRequest implements rx.functions.Func1 {
    /**
     * Set once by the private constructor, so instances come only from create.
     */
    private final HttpRepository repository;

    private GetAppointDetailRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetAppointDetailRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getAppointDetailRequest(repository, (Map) o);
    }
}
