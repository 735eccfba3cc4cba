/*
 * Func1 that pairs its stored HttpRepository with each input cast to Map and calls
 * HttpRepository.modifyPasswordRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class ModifyPasswordRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private ModifyPasswordRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new ModifyPasswordRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // Non-Map input throws ClassCastException at the cast.
        return HttpRepository.modifyPasswordRequest(repository, (Map) o);
    }
}
