/*
 * Stateless, single-instance Func1 handing each input, cast to List, to
 * HttpRepository.getAllMateriaResult.
 */
package com.pelvolix.mira.net;

import java.util.List;

import rx.functions.Func1;

final class GetAllMateriaResult implements Func1 {
    private static final GetAllMateriaResult instance = new GetAllMateriaResult();

    private GetAllMateriaResult() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A non-List input throws ClassCastException at this cast.
        return HttpRepository.getAllMateriaResult((List) o);
    }
}
