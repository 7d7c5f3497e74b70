/*
 * Receives the finished drawable of a GlideModuleStrategy.getDrawable request and passes it to the
 * ResultCallback, doing nothing when the callback is null. Errors reach the same callback through
 * DrawableLoadListener.
 */
package com.talmedex.bjlib.picture.strategy;

import android.graphics.drawable.Drawable;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawableTarget extends SimpleTarget<Drawable> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    DrawableTarget(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        if (callback == null) return;
        callback.onResult(drawable);
    }
}
