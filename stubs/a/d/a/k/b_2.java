/* Stand-in for the shortened GET request (stubs/): parameters go into the query string. */
package a.d.a.k;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class b_2<T> extends a.d.a.k.a.g<T, b_2<T>> {
    public b_2(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
