/*
 * One eagerly built, stateless Func1 instance that casts each value to GetLivePlanList and passes
 * it to HttpRepository.getAppointListResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.GetLivePlanList;

final class GetAppointListResult implements rx.functions.Func1 {
    private static final GetAppointListResult instance = new GetAppointListResult();

    private GetAppointListResult() {
    }

    public static rx.functions.Func1 create() {
        // The same object is returned on every call, which works because the class has no instance
        // fields.
        return instance;
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.getAppointListResult((GetLivePlanList) o);
    }
}
