/*
 * Glide RequestBuilder whose load overloads return this same type. As a result, a chain started by
 * RequestManager.asDrawable stays a DrawableRequest after its source is chosen.
 */
package com.talmedex.bjlib.picture;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 请求: 选择来源后仍是 DrawableRequest
 */
public class DrawableRequest<T> extends RequestBuilder<T> {

    DrawableRequest(Glide glide, com.bumptech.glide.RequestManager manager, Class<T> transcodeClass,
                    Context context) {
        super(glide, manager, transcodeClass, context);
    }

    @Override
    public DrawableRequest<T> load(String path) {
        // Each override only narrows the return type; the loading itself is done by Glide's
        // builder.
        return (DrawableRequest<T>) super.load(path);
    }

    @Override
    public DrawableRequest<T> load(Uri uri) {
        return (DrawableRequest<T>) super.load(uri);
    }

    @Override
    public DrawableRequest<T> load(Integer resourceId) {
        return (DrawableRequest<T>) super.load(resourceId);
    }
}
