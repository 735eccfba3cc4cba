/*
 * Stateless Func1, shared as one instance, that forwards each value uncast to
 * HttpRepository.getVerifyCodeResult.
 */
package com.pelvolix.mira.net;

final class GetVerifyCodeResult implements rx.functions.Func1 {
    private static final GetVerifyCodeResult instance = new GetVerifyCodeResult();

    private GetVerifyCodeResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // No cast, so any input type, including null, reaches the repository method.
        return HttpRepository.getVerifyCodeResult(o);
    }
}
