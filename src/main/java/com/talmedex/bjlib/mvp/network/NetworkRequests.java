/*
 * Factory for OkGo GET and POST requests. Each request joins a base URL and a path by plain string
 * concatenation, is tagged with the presenter and gets the optional parameters. The overloads
 * without baseUrl use BASE_URL. The presenter tag is what lets the base activity and fragment
 * cancel all of a screen's requests with cancelTag(presenter).
 */
package com.talmedex.bjlib.mvp.network;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class NetworkRequests {
    private static final String BASE_URL = "http://gateway.example";

    public static <T> GetRequest<T> getRequest(String urlPath, @Nullable HttpParams params, NetworkPresenter presenter, CacheMode cacheMode) {
        return getRequest(BASE_URL, urlPath, params, presenter, cacheMode);
    }

    public static <T> PostRequest<T> postRequest(String urlPath, @Nullable HttpParams params, NetworkPresenter presenter) {
        return postRequest(BASE_URL, urlPath, params, presenter);
    }

    public static <T> GetRequest<T> getRequest(String urlPath, @Nullable HttpParams params, NetworkPresenter presenter) {
        return getRequest(BASE_URL, urlPath, params, presenter);
    }

    public static <T> PostRequest<T> postRequest(String baseUrl, String urlPath, @Nullable HttpParams params, NetworkPresenter presenter) {
        return (PostRequest) OkGo.post(baseUrl + urlPath)
                .tag(presenter)
                .params(params);
    }

    public static <T> GetRequest<T> getRequest(String baseUrl, String urlPath, @Nullable HttpParams params, NetworkPresenter presenter) {
        return (GetRequest) OkGo.get(baseUrl + urlPath)
                .tag(presenter)
                .params(params);
    }

    public static <T> GetRequest<T> getRequest(String baseUrl, String urlPath, @Nullable HttpParams params, NetworkPresenter presenter, CacheMode cacheMode) {
        // Same as the plain GET builder but also sets the OkGo cache mode; the raw cast returns
        // the builder typed as the caller's T.
        return (GetRequest) OkGo.get(baseUrl + urlPath)
                .cacheMode(cacheMode)
                .tag(presenter)
                .params(params);
    }
}
