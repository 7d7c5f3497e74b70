/* Stand-in for Glide's shortened Target (stubs/): the real Target, as the listeners receive it. */
package com.bumptech.glide.e.a;

import com.bumptech.glide.request.target.Target;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public interface q<R> extends Target<R> {

    /** The given target as a q: itself if it is one, else a view of it that hands every call on. */
    @SuppressWarnings("unchecked")
    static <R> q<R> of(Target<R> target) {
        if (target == null || target instanceof q) {
            return (q<R>) target;
        }
        return (q<R>) Proxy.newProxyInstance(q.class.getClassLoader(), new Class<?>[]{q.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
