/* Stand-in for Glide's shortened RequestOptions (stubs/): the option calls under their shortened
 * names, each handing on to the real com.bumptech.glide.request.RequestOptions. */
package com.bumptech.glide.e;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.n;
import com.bumptech.glide.request.RequestOptions;

public class g extends RequestOptions {

    /** override(width, height) */
    public g a(int width, int height) {
        override(width, height);
        return this;
    }

    /** placeholder(resId) */
    public g h(int resId) {
        placeholder(resId);
        return this;
    }

    /** placeholder(drawable) */
    public g d(Drawable drawable) {
        placeholder(drawable);
        return this;
    }

    /** error(resId) */
    public g c(int resId) {
        error(resId);
        return this;
    }

    /** error(drawable) */
    public g a(Drawable drawable) {
        error(drawable);
        return this;
    }

    /** centerCrop() */
    public g b() {
        centerCrop();
        return this;
    }

    /** centerInside() */
    public g d() {
        centerInside();
        return this;
    }

    /** transform(transformation) */
    public g c(n<Bitmap> transformation) {
        transform(transformation);
        return this;
    }

    /** dontTransform() */
    public g k() {
        dontTransform();
        return this;
    }

    /** format(format) */
    public g a(DecodeFormat format) {
        format(format);
        return this;
    }

    /** skipMemoryCache(skip) */
    public g b(boolean skip) {
        skipMemoryCache(skip);
        return this;
    }

    /** diskCacheStrategy(strategy) */
    public g a(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
