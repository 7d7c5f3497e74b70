/* Stand-in for the OkGo HTTP client entry (stubs/): makes GET/POST requests and cancels them by tag,
   handing on to OkHttp; callbacks run on the main thread. */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    public final OkHttpClient client = new OkHttpClient();
    private final List<Request> running = new ArrayList<>();

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** GET request. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** POST request (form body). */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels every running request carrying this tag: its callbacks are not called. */
    public void cancelTag(Object tag) {
        synchronized (running) {
            for (Request request : new ArrayList<>(running)) {
                if (tag != null && tag.equals(request.getTag())) {
                    request.cancel();
                    running.remove(request);
                }
            }
        }
    }

    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void add(Request request) {
        synchronized (running) {
            running.add(request);
        }
    }

    public void remove(Request request) {
        synchronized (running) {
            running.remove(request);
        }
    }
}
