/*
 * OkGo callback that parses a response body as JSON with Gson into T. The target type is chosen in
 * order: an explicit Type, else a Class, else the type argument declared by the subclass.
 */
package com.talmedex.bjlib.mvp.network.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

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
    public T convertResponse(Response response) throws Throwable {
        T data = null;
        ResponseBody body = response.body();
        if (body != null) {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(body.charStream());
            if (type != null) {
                data = gson.fromJson(jsonReader, type);
            } else if (clazz != null) {
                data = gson.fromJson(jsonReader, clazz);
            } else {
                // Needs a subclass that fixes T, for example new JsonCallback<User>(){...} yields
                // User; without a parameterized superclass the cast throws ClassCastException.
                Type tempType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                data = gson.fromJson(jsonReader, tempType);
            }
        }
        // A response with no body gives null.
        return data;
    }

}
