/* Stand-in for OkGo's base request (stubs/): url, parameters, tag; executes through OkHttp and reports to the
   callback on the main thread. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private volatile boolean canceled;
    private Call call;

    protected Request(String url) {
        this.url = url;
    }

    /** Adds a parameter; a later value for the same name replaces the earlier one. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        // isReplace is ignored, so each name keeps one value; in OkGo, passing false keeps every
        // value given for a name.
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.putAll(httpParams.urlParams);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Cache mode: NO_CACHE is the only one, so every request asks the network. */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    protected abstract okhttp3.Request buildRequest();

    /** Executes the request. */
    @SuppressWarnings("unchecked")
    public void execute(final AbsCallback callback) {
        final OkGo client = OkGo.getInstance();
        callback.onStart(this);
        client.add(this);
        call = client.client.newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, new Response<>(null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                Response<Object> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = new Response<>(callback.convertResponse(response), null);
                } catch (Throwable t) {
                    result = new Response<>(null, t);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final AbsCallback callback, final Response result) {
        OkGo.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (canceled) {
                    return;
                }
                OkGo.getInstance().remove(Request.this);
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
