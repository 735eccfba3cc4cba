/*
 * Func1 adapter binding a HttpRepository to HttpRepository.getTeacherDetailRequest, casting each
 * input to Map before delegating.
 */
package com.pelvolix.mira.net;

import java.util.Map;

import rx.functions.Func1;

final class GetTeacherDetailRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetTeacherDetailRequest(HttpRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns a new instance each time, bound to the repository argument.
     */
    public static Func1 create(HttpRepository repository) {
        return new GetTeacherDetailRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getTeacherDetailRequest(repository, (Map) o);
    }
}
