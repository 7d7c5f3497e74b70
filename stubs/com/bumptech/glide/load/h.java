/* Stand-in for Glide's shortened MultiTransformation (stubs/): applies the given transformations in turn
 * (none: the resource unchanged) and keys the cache on all of them. */
package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;

public class h<T> implements n<T> {

    private final n<T>[] transformations;

    @SafeVarargs
    public h(n<T>... transformations) {
        this.transformations = transformations;
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
                                 int outWidth, int outHeight) {
        Resource<T> result = resource;
        for (n<T> transformation : transformations) {
            result = transformation.transform(context, result, outWidth, outHeight);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (n<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h && Arrays.equals(transformations, ((h<?>) o).transformations);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(transformations);
    }
}
