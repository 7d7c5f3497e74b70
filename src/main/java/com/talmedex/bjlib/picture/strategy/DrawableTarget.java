package com.talmedex.bjlib.picture.strategy;

import android.graphics.drawable.Drawable;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.e.a.o;
import com.bumptech.glide.e.b.f;

/**
 * Passes the loaded drawable on to the callback for getDrawable. A null callback makes the result
 * silently ignored.
 */
class DrawableTarget extends o<Drawable> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    DrawableTarget(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void a(Drawable drawable, f<? super Drawable> transition) {
        if (callback == null) return;
        callback.onResult(drawable);
    }
}
