/*
 * Stateless Func1 whose single shared instance forwards each value, uncast, to
 * HttpRepository.userAudiResult.
 */
package com.pelvolix.mira.net;

final class UserAudiResult implements rx.functions.Func1 {
    private static final UserAudiResult instance = new UserAudiResult();

    private UserAudiResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.userAudiResult(o);
    }
}
