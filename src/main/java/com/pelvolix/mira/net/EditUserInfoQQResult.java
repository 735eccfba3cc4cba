/*
 * Stateless Func1 forwarding any value, without a cast, to HttpRepository.editUserInfoQQResult;
 * create always returns the single instance built at class load.
 */
package com.pelvolix.mira.net;

final class EditUserInfoQQResult implements rx.functions.Func1 {
    private static final EditUserInfoQQResult instance = new EditUserInfoQQResult();

    private EditUserInfoQQResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.editUserInfoQQResult(o);
    }
}
