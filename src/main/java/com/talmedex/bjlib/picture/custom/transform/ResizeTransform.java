/*
 * Glide transformation that scales every bitmap to a fixed width and height, ignoring the target
 * size Glide passes in. It hands the result to an optional callback before returning it. The cache
 * key covers the class and both sizes, while equals also needs the same callback instance.
 */
package com.talmedex.bjlib.picture.custom.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 把图片缩放到指定宽高, 完成后通知监听器
 */
public class ResizeTransform extends BitmapTransformation {

    private static final byte[] ID = ResizeTransform.class.getName().getBytes(StandardCharsets.UTF_8);
    private final int width;
    private final int height;
    private final ResizeCallback callback;

    public ResizeTransform(int width, int height, ResizeCallback callback) {
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Filtering is on, and the aspect ratio is not kept: a 400x300 bitmap with a 100x100
        // target comes out squashed.
        Bitmap resized = Bitmap.createScaledBitmap(toTransform, width, height, true);
        if (callback != null) {
            callback.onResized(resized);
        }
        return resized;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Eight bytes: width, then height, each as a big-endian int, so 100x50 and 50x100 give
        // different keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResizeTransform && ((ResizeTransform) o).width == width
                && ((ResizeTransform) o).height == height && ((ResizeTransform) o).callback == callback;
    }

    @Override
    public int hashCode() {
        // The callback is left out of the hash; objects that are equal under equals still get the
        // same hash.
        return (ResizeTransform.class.getName().hashCode() * 31 + width) * 31 + height;
    }

    public interface ResizeCallback {
        void onResized(Bitmap resized);
    }
}
