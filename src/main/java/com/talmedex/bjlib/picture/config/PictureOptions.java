package com.talmedex.bjlib.picture.config;

import com.bumptech.glide.e.g;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 一个加载器的请求参数与过渡动画
 */
public class PictureOptions {

    private final g requestOptions = new g();
    private final DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();

    public g getRequestOptions() {
        return requestOptions;
    }

    public DrawableTransitionOptions getTransitionOptions() {
        return transitionOptions;
    }
}
