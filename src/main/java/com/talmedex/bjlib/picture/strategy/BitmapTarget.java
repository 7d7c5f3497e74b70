package com.talmedex.bjlib.picture.strategy;

import android.graphics.Bitmap;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.e.a.o;
import com.bumptech.glide.e.b.f;

/**
 * Passes the loaded bitmap on to the callback. A null callback makes the result silently ignored.
 */
class BitmapTarget extends o<Bitmap> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    BitmapTarget(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void a(Bitmap resource, f<? super Bitmap> transition) {
        if (callback == null) return;
        callback.onResult(resource);
    }
}
