/* Stand-in for OkGo's request parameters (stubs/): ordered name/value pairs. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public HttpParams put(String key, String value) {
        urlParams.put(key, value);
        return this;
    }
}
