/*
 * Shared stateless Func1 casting each input to GetLivePlanList and passing it to
 * HttpRepository.resetPasswordResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.GetLivePlanList;

final class ResetPasswordResult implements rx.functions.Func1 {
    private static final ResetPasswordResult instance = new ResetPasswordResult();

    private ResetPasswordResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Other input types throw ClassCastException at this cast.
        return HttpRepository.resetPasswordResult((GetLivePlanList) o);
    }
}
