/*
 * Listens for GlideModuleStrategy.into with an ImageView. It reports failures with the exception's
 * message, or an empty string when there is none, and lets the callback decide whether the view
 * gets filled.
 */
package com.talmedex.bjlib.picture.strategy;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DrawableReadyListener implements RequestListener<Drawable> {
    final GlideModuleStrategy strategy;
    final ResultCallback callback;

    DrawableReadyListener(GlideModuleStrategy strategy, ResultCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                     Target<Drawable> target, boolean isFirstResource) {
        // False keeps Glide's own failure handling, such as showing the error image.
        if (callback == null) return false;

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
        if (callback == null) return false;
        // The callback's answer goes straight back to Glide: true marks the drawable handled, so
        // it is not set on the ImageView, and false lets the view show it.
        return callback.onResult(resource);
    }
}
