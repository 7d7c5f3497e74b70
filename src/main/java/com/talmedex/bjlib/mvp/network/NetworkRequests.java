package com.talmedex.bjlib.mvp.network;

import androidx.annotation.Nullable;

public class NetworkRequests {
    private static final String BASE_URL = "http://gateway.example";

    public static <T> a.d.a.k.b_2<T> getRequest(String urlPath, @Nullable a.d.a.j.d_2 params, NetworkPresenter presenter, a.d.a.b.b_2 callback) {
        return getRequest(BASE_URL, urlPath, params, presenter, callback);
    }

    public static <T> a.d.a.k.f<T> postRequest(String urlPath, @Nullable a.d.a.j.d_2 params, NetworkPresenter presenter) {
        return postRequest(BASE_URL, urlPath, params, presenter);
    }

    public static <T> a.d.a.k.b_2<T> getRequest(String urlPath, @Nullable a.d.a.j.d_2 params, NetworkPresenter presenter) {
        return getRequest(BASE_URL, urlPath, params, presenter);
    }

    public static <T> a.d.a.k.f<T> postRequest(String baseUrl, String urlPath, @Nullable a.d.a.j.d_2 params, NetworkPresenter presenter) {
        return (a.d.a.k.f) a.d.a.c_2.f(baseUrl + urlPath)
                .a(presenter)
                .a(params);
    }

    public static <T> a.d.a.k.b_2<T> getRequest(String baseUrl, String urlPath, @Nullable a.d.a.j.d_2 params, NetworkPresenter presenter) {
        return (a.d.a.k.b_2) a.d.a.c_2.b(baseUrl + urlPath)
                .a(presenter)
                .a(params);
    }

    public static <T> a.d.a.k.b_2<T> getRequest(String baseUrl, String urlPath, @Nullable a.d.a.j.d_2 params, NetworkPresenter presenter, a.d.a.b.b_2 callback) {
        return (a.d.a.k.b_2) a.d.a.c_2.b(baseUrl + urlPath)
                .a(callback)
                .a(presenter)
                .a(params);
    }
}
