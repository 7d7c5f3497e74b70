/* Stand-in for the shortened base request (stubs/): url, parameters, tag; executes through OkHttp and reports to the
   callback on the main thread. */
package a.d.a.k.a;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class g<T, R extends g> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private volatile boolean canceled;
    private Call call;

    protected g(String url) {
        this.url = url;
    }

    /** Adds a parameter; a later value for the same name replaces the earlier one. */
    @SuppressWarnings("unchecked")
    public R a(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R a(a.d.a.j.d_2 httpParams) {
        if (httpParams != null) {
            params.putAll(httpParams.urlParams);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R a(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Cache mode: b_2.a (no cache) is the only one, so every request asks the network. */
    @SuppressWarnings("unchecked")
    public R a(a.d.a.b.b_2 cacheMode) {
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

    protected abstract Request buildRequest();

    /** Executes the request. */
    @SuppressWarnings("unchecked")
    public void a(final a.d.a.c.a_2 callback) {
        final a.d.a.c_2 client = a.d.a.c_2.i();
        callback.a(this);
        client.add(this);
        call = client.client.newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, new a.d.a.j.g<>(null, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                a.d.a.j.g<Object> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = new a.d.a.j.g<>(callback.a(response), null);
                } catch (Throwable t) {
                    result = new a.d.a.j.g<>(null, t);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final a.d.a.c.a_2 callback, final a.d.a.j.g result) {
        a.d.a.c_2.i().post(new Runnable() {
            @Override
            public void run() {
                if (canceled) {
                    return;
                }
                a.d.a.c_2.i().remove(g.this);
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
