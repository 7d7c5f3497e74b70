/*
 * Holds one request-options object and one transition-options object, both made with the holder.
 * The getters return these objects themselves, so changes made through them stay in this holder.
 */
package com.talmedex.bjlib.picture.config;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 一个加载器的请求参数与过渡动画
 */
public class PictureOptions {

    private final RequestOptions requestOptions = new RequestOptions();
    private final DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();

    public RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public DrawableTransitionOptions getTransitionOptions() {
        return transitionOptions;
    }
}
