// Stand-in for the xUtils request handler, which no registry serves: only the members this app calls.
package com.lidroid.xutils.http;

import okhttp3.Call;

/** A running request; once cancelled it delivers no more callbacks. */
public class HttpHandler<T> {
    private volatile boolean mCancelled;
    private volatile Call mCall;

    public void setCall(Call call) {
        mCall = call;
        if (mCancelled) {
            call.cancel();
        }
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void cancel() {
        mCancelled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }
}
