package com.talmedex.bjlib.picture.strategy;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.e.a.q;
import com.bumptech.glide.e.f;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.z;

/**
 * Reports failures only. Success returns false without calling the callback, because
 * DrawableTarget already delivers the drawable. A missing exception becomes an empty message.
 */
class DrawableLoadListener implements f<Drawable> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    DrawableLoadListener(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public boolean a(@Nullable z e, Object model,
                     q<Drawable> target, boolean isFirstResource) {
        if (callback == null) return false;

        if (e != null) {
            callback.onError(e.getMessage());
        } else {
            callback.onError("");
        }
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, q<Drawable> target,
                     a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
