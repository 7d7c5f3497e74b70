/* Stand-in for Glide's shortened RoundedCorners (stubs/): hands on to TransformationUtils.roundedCorners. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class z extends g {

    private static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.z".getBytes(StandardCharsets.UTF_8);
    private final int roundingRadius;

    public z(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof z && ((z) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return 31 * z.class.getName().hashCode() + roundingRadius;
    }
}
