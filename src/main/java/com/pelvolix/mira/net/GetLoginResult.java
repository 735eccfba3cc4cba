/*
 * Single stateless Func1 that casts each value to LoginInfo and hands it to
 * HttpRepository.getLoginResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.framework.util.LoginInfo;

final class GetLoginResult implements rx.functions.Func1 {
    private static final GetLoginResult instance = new GetLoginResult();

    private GetLoginResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Non-LoginInfo input fails with ClassCastException.
        return HttpRepository.getLoginResult((LoginInfo) o);
    }
}
