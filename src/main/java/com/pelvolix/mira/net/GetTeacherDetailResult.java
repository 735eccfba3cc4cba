/*
 * Stateless Func1 reused through one shared instance, casting each value to GetLivePlanList and
 * passing it to HttpRepository.getTeacherDetailResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.GetLivePlanList;

import rx.functions.Func1;

final class GetTeacherDetailResult implements rx.functions.Func1 {
    private static final GetTeacherDetailResult instance = new GetTeacherDetailResult();

    private GetTeacherDetailResult() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Other input types fail here with ClassCastException.
        return HttpRepository.getTeacherDetailResult((GetLivePlanList) o);
    }
}
