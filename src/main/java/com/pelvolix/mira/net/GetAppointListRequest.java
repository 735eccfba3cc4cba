/*
 * Func1 holding a HttpRepository and forwarding each input, cast to Map, to
 * HttpRepository.getAppointListRequest with it.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetAppointListRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetAppointListRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetAppointListRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // Non-Map input throws ClassCastException before any delegation.
        return HttpRepository.getAppointListRequest(repository, (Map) o);
    }
}
