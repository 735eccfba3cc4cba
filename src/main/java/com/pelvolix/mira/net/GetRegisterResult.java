/*
 * Shared stateless Func1 that casts each input to GetLivePlanList for
 * HttpRepository.getRegisterResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.GetLivePlanList;

final class GetRegisterResult implements rx.functions.Func1 {
    private static final GetRegisterResult instance = new GetRegisterResult();

    private GetRegisterResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value of any other type throws ClassCastException.
        return HttpRepository.getRegisterResult((GetLivePlanList) o);
    }
}
