/*
 * Wraps a HttpRepository in a Func1 whose call delegates each Map input to
 * HttpRepository.getAppConfigRequest.
 */
package com.pelvolix.mira.net;

import java.util.Map;

final class GetAppConfigRequest implements rx.functions.Func1 {
    private final HttpRepository repository;

    private GetAppConfigRequest(HttpRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(HttpRepository repository) {
        return new GetAppConfigRequest(repository);
    }

    @Override
    public Object call(Object o) {
        // The raw Map cast fails fast with ClassCastException on other input types.
        return HttpRepository.getAppConfigRequest(repository, (Map) o);
    }
}
