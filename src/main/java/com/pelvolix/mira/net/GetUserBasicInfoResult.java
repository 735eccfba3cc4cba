/*
 * Stateless Func1 with one eager instance, casting each value to MemberInfo and passing it to
 * HttpRepository.getUserBasicInfoResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.framework.util.MemberInfo;

final class GetUserBasicInfoResult implements rx.functions.Func1 {
    private static final GetUserBasicInfoResult instance = new GetUserBasicInfoResult();

    private GetUserBasicInfoResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Non-MemberInfo input throws ClassCastException.
        return HttpRepository.getUserBasicInfoResult((MemberInfo) o);
    }
}
