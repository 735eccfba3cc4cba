/*
 * Func1 adapter binding a HttpRepository to HttpRepository.resetPasswordRequest, casting every
 * input to Map first.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class ResetPasswordRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private ResetPasswordRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        // Each call builds a fresh adapter tied to the given repository.
        return new ResetPasswordRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.resetPasswordRequest(repository, (Map) o);
    }
}
