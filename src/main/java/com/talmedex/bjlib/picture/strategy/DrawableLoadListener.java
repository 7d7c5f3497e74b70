/*
 * Handles the failure half of GlideModuleStrategy.getDrawable by forwarding load errors to the
 * ResultCallback. DrawableTarget delivers the successful drawable to the same callback.
 */
package com.talmedex.bjlib.picture.strategy;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DrawableLoadListener implements RequestListener<Drawable> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    DrawableLoadListener(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                     Target<Drawable> target, boolean isFirstResource) {
        if (callback == null) return false;

        // Glide may pass a null exception. In that case the callback gets an empty message instead
        // of a NullPointerException from getMessage.
        if (e != null) {
            callback.onError(e.getMessage());
        } else {
            callback.onError("");
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                     DataSource dataSource, boolean isFirstResource) {
        // Returning false lets the drawable reach DrawableTarget; true would stop it here.
        return false;
    }
}
