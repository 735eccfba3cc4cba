/*
 * Binds a HttpRepository into an RxJava Func1 so each Map input reaches
 * HttpRepository.editUserInfoSexRequest with that repository.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class EditUserInfoSexRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private EditUserInfoSexRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new EditUserInfoSexRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // The cast throws ClassCastException for a non-Map input; null passes through.
        return HttpRepository.editUserInfoSexRequest(repository, (Map) o);
    }
}
