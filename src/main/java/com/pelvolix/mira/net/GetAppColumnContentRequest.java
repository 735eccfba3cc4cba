/*
 * Func1 adapter that forwards each input, cast to Map, with its held HttpRepository to
 * HttpRepository.getAppColumnContentRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetAppColumnContentRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetAppColumnContentRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        // Each create call yields a fresh adapter bound to the repository argument.
        return new GetAppColumnContentRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getAppColumnContentRequest(repository, (Map) o);
    }
}
