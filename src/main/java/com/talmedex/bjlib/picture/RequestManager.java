/*
 * Wraps one Glide RequestManager together with the context it was made for. It starts Bitmap or
 * Drawable requests on that manager and clears a view's load.
 */
package com.talmedex.bjlib.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 请求管理: 创建 Bitmap / Drawable 请求, 清除 view 上的请求
 */
public class RequestManager {

    private final com.bumptech.glide.RequestManager manager;
    private final Context context;

    RequestManager(com.bumptech.glide.RequestManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    /** 以 Bitmap 加载 */
    public RequestBuilder<Bitmap> asBitmap() {
        return manager.asBitmap();
    }

    /** 以 Drawable 加载 */
    public DrawableRequest<Drawable> asDrawable() {
        // The request is built by hand rather than through manager.asDrawable so that the chain
        // has the DrawableRequest type. The Glide singleton is looked up from the stored context.
        return new DrawableRequest<>(Glide.get(context), manager, Drawable.class, context);
    }

    /** 取消 view 上的加载并释放资源 */
    public void clear(View view) {
        manager.clear(view);
    }
}
