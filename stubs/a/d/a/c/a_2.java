/* Stand-in for the shortened request callback (stubs/): start, convert (on the network thread), then success or error
   and finish (on the main thread). */
package a.d.a.c;

import android.util.Log;

import okhttp3.Response;

public abstract class a_2<T> {

    /** Converts the raw response into the body; runs on the network thread. */
    public abstract T a(Response response) throws Throwable;

    /** Called before the request is sent. */
    public void a(a.d.a.k.a.g<T, ? extends a.d.a.k.a.g> request) {
    }

    public abstract void onSuccess(a.d.a.j.g<T> response);

    public void onError(a.d.a.j.g<T> response) {
        Log.w("a_2", "request failed", response.getException());
    }

    public void onFinish() {
    }
}
