/* Stand-in for the shortened POST request (stubs/): parameters go into a form body. */
package a.d.a.k;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class f<T> extends a.d.a.k.a.g<T, f<T>> {
    public f(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
