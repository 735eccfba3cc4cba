/*
 * Func1 adapter binding a HttpRepository to HttpRepository.getAuditDetailRequest; each input is
 * cast to Map first.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetAuditDetailRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetAuditDetailRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        // A new instance per call, so adapters for different repositories never share state.
        return new GetAuditDetailRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getAuditDetailRequest(repository, (Map) o);
    }
}
