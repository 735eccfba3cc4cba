/*
 * One shared stateless Func1 that casts each input to GetLivePlanList and delegates to
 * HttpRepository.modifyPasswordResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.GetLivePlanList;

final class ModifyPasswordResult implements rx.functions.Func1 {
    private static final ModifyPasswordResult instance = new ModifyPasswordResult();

    private ModifyPasswordResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A value of another type fails here with ClassCastException.
        return HttpRepository.modifyPasswordResult((GetLivePlanList) o);
    }
}
