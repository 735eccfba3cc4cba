/*
 * Func1 adapter binding a HttpRepository to HttpRepository.getAllMateriaRequest, to which each
 * input is passed cast to Map.
 */
package com.pelvolix.mira.net;

import java.util.Map;

import rx.functions.Func1;

final class GetAllMateriaRequest implements Func1 {
    private final HttpRepository repository;

    private GetAllMateriaRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(HttpRepository repository) {
        return new GetAllMateriaRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // Non-Map input raises ClassCastException before the repository is reached.
        return HttpRepository.getAllMateriaRequest(repository, (Map) o);
    }
}
