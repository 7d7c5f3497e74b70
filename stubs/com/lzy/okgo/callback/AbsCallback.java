/* Stand-in for OkGo's request callback (stubs/): start, convert (on the network thread), then success or error
   and finish (on the main thread). */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Converts the raw response into the body; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Called before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("AbsCallback", "request failed", response.getException());
    }

    public void onFinish() {
    }
}
