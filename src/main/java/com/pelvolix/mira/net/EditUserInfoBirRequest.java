/*
 * Wraps a HttpRepository as an RxJava Func1 whose call hands its input, cast to Map, with that
 * repository to HttpRepository.editUserInfoBirRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class EditUserInfoBirRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private EditUserInfoBirRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new EditUserInfoBirRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // Input that is not a Map fails here with ClassCastException.
        return HttpRepository.editUserInfoBirRequest(repository, (Map) o);
    }
}
