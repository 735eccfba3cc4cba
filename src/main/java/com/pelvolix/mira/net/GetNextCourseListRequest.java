/*
 * Wraps a HttpRepository as a Func1 that sends each Map input, with that repository, to
 * HttpRepository.getNextCourseListRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetNextCourseListRequest implements rx.functions.Func1 {
    /**
     * Final, so the binding made by create never changes for this instance.
     */
    private final HttpRepository repository;

    private GetNextCourseListRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetNextCourseListRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getNextCourseListRequest(repository, (Map) o);
    }
}
