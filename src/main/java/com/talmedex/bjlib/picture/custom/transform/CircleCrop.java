/*
 * Glide transformation that crops a bitmap to a circle with TransformationUtils.circleCrop,
 * drawing bitmaps from the pool. All instances are equal, hash alike and write the same class-name
 * bytes into the disk cache key, so Glide treats them as one transformation when caching.
 */
package com.talmedex.bjlib.picture.custom.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆形裁剪
 */
public class CircleCrop extends BitmapTransformation {

    private static final byte[] ID = CircleCrop.class.getName().getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return CircleCrop.class.getName().hashCode();
    }
}
