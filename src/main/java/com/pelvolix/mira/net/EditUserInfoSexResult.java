/*
 * Stateless Func1 forwarding each value uncast to HttpRepository.editUserInfoSexResult, with one
 * shared instance returned by every create call.
 */
package com.pelvolix.mira.net;

final class EditUserInfoSexResult implements rx.functions.Func1 {
    private static final EditUserInfoSexResult instance = new EditUserInfoSexResult();

    private EditUserInfoSexResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.editUserInfoSexResult(o);
    }
}
