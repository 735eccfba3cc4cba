/*
 * Single shared stateless Func1 that casts each input to GetLivePlanList and delegates to
 * HttpRepository.getUnReadMessageCountResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.GetLivePlanList;

final class GetUnReadMessageCountResult implements rx.functions.Func1 {
    private static final GetUnReadMessageCountResult instance = new GetUnReadMessageCountResult();

    private GetUnReadMessageCountResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Input of any other type fails with ClassCastException.
        return HttpRepository.getUnReadMessageCountResult((GetLivePlanList) o);
    }
}
