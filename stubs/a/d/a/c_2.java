/* Stand-in for the shortened HTTP client entry (stubs/): makes GET/POST requests and cancels them by tag,
   handing on to OkHttp; callbacks run on the main thread. */
package a.d.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class c_2 {
    private static c_2 instance;

    public final OkHttpClient client = new OkHttpClient();
    private final List<a.d.a.k.a.g> running = new ArrayList<>();

    public static synchronized c_2 i() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** GET request. */
    public static <T> a.d.a.k.b_2<T> b(String url) {
        return new a.d.a.k.b_2<>(url);
    }

    /** POST request (form body). */
    public static <T> a.d.a.k.f<T> f(String url) {
        return new a.d.a.k.f<>(url);
    }

    /** Cancels every running request carrying this tag: its callbacks are not called. */
    public void a(Object tag) {
        synchronized (running) {
            for (a.d.a.k.a.g request : new ArrayList<>(running)) {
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

    public void add(a.d.a.k.a.g request) {
        synchronized (running) {
            running.add(request);
        }
    }

    public void remove(a.d.a.k.a.g request) {
        synchronized (running) {
            running.remove(request);
        }
    }
}
