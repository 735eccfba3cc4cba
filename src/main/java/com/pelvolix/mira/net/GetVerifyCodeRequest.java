/*
 * Func1 adapter holding a HttpRepository and delegating each input, cast to Map, to
 * HttpRepository.getVerifyCodeRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetVerifyCodeRequest implements rx.functions.Func1 {
    /**
     * Set once in the constructor and passed on every call.
     */
    private final HttpRepository repository;

    private GetVerifyCodeRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetVerifyCodeRequest(repository);
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getVerifyCodeRequest(repository, (Map) o);
    }
}
