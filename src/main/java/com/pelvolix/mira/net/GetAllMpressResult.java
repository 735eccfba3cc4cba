/*
 * Shared stateless Func1 casting each input to List and delegating to
 * HttpRepository.getAllMpressResult.
 */
package com.pelvolix.mira.net;

import java.util.List;

final class GetAllMpressResult implements rx.functions.Func1 {
    private static final GetAllMpressResult instance = new GetAllMpressResult();

    private GetAllMpressResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Inputs of any other type fail here with ClassCastException.
        return HttpRepository.getAllMpressResult((List) o);
    }
}
