/* Stand-in for Glide's shortened simple target (stubs/): a real CustomTarget of the original size whose
 * onResourceReady hands the resource on to the shortened a(resource, transition). */
package com.bumptech.glide.e.a;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.e.b.f;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class o<Z> extends CustomTarget<Z> implements q<Z> {

    /** onResourceReady */
    public abstract void a(Z resource, f<? super Z> transition);

    @Override
    public void onResourceReady(Z resource, @Nullable Transition<? super Z> transition) {
        a(resource, f.of(transition));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
