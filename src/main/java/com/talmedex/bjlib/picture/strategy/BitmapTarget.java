/*
 * Receives the decoded bitmap of a GlideModuleStrategy.asBitmap request and passes it to the
 * caller's ResultCallback. The boolean that onResult returns is ignored here, and failures reach
 * the callback through BitmapLoadListener instead.
 */
package com.talmedex.bjlib.picture.strategy;

import android.graphics.Bitmap;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends SimpleTarget<Bitmap> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    BitmapTarget(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (callback == null) return;
        callback.onResult(resource);
    }
}
