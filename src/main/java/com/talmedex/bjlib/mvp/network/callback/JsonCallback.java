package com.talmedex.bjlib.mvp.network.callback;

import a.c.a.q;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends a.d.a.c.a_2<T> {

    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T a(Response response) throws Throwable {
        T data = null;
        ResponseBody body = response.body();
        if (body != null) {
            q gsonTypeAdapter = new q();
            a.c.a.d.b_2 jsonReader = new a.c.a.d.b_2(body.charStream());
            if (type != null) {
                data = gsonTypeAdapter.a(jsonReader, type);
            } else if (clazz != null) {
                data = gsonTypeAdapter.a(jsonReader, clazz);
            } else {
                Type tempType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                data = gsonTypeAdapter.a(jsonReader, tempType);
            }
        }
        return data;
    }

}
