/*
 * Stateless Func1 passing each value uncast to HttpRepository.editUserInfoBirResult; with no
 * state, it shares one eager instance across all create calls.
 */
package com.pelvolix.mira.net;

final class EditUserInfoBirResult implements rx.functions.Func1 {
    private static final EditUserInfoBirResult instance = new EditUserInfoBirResult();

    private EditUserInfoBirResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return HttpRepository.editUserInfoBirResult(o);
    }
}
