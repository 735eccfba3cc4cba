/*
 * Single shared Func1 that casts each input to VersionInfo and hands it to
 * HttpRepository.getAppConfigResult.
 */
package com.pelvolix.mira.net;

import com.pelvolix.mira.model.VersionInfo;

final class GetAppConfigResult implements rx.functions.Func1 {
    private static final GetAppConfigResult instance = new GetAppConfigResult();

    private GetAppConfigResult() {
    }

    public static rx.functions.Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A non-VersionInfo value throws ClassCastException; null is passed on.
        return HttpRepository.getAppConfigResult((VersionInfo) o);
    }
}
