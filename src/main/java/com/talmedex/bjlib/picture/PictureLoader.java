/*
 * Entry point to Glide. The with overloads wrap Glide's lifecycle-bound request manager for an
 * activity, fragment or context in this library's RequestManager. get wraps the Glide singleton
 * for clearing its caches. Each call builds a new wrapper, and the glide field is used only by the
 * two cache methods.
 */
package com.talmedex.bjlib.picture;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Glide 入口: with(...) 给出跟随页面生命周期的请求管理器, get(context) 管理缓存
 */
public final class PictureLoader {

    private final Glide glide;

    private PictureLoader(Glide glide) {
        this.glide = glide;
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(Glide.with(activity), activity);
    }

    public static RequestManager with(Fragment fragment) {
        // fragment.getContext() returns null while the fragment is not attached.
        return new RequestManager(Glide.with(fragment), fragment.getContext());
    }

    public static RequestManager with(Context context) {
        return new RequestManager(Glide.with(context), context);
    }

    public static PictureLoader get(Context context) {
        return new PictureLoader(Glide.get(context));
    }

    /** 清除磁盘缓存(须在子线程) */
    public void clearDiskCache() {
        glide.clearDiskCache();
    }

    /** 清除内存缓存(须在主线程) */
    public void clearMemory() {
        glide.clearMemory();
    }
}
