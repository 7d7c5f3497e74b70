/* Stand-in for Glide's shortened RequestListener (stubs/): hands Glide's two callbacks on to the
 * shortened a(...) forms the callers implement. */
package com.bumptech.glide.e;

import androidx.annotation.Nullable;

import com.bumptech.glide.e.a.q;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.z;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface f<R> extends RequestListener<R> {

    /** onLoadFailed */
    boolean a(@Nullable z e, Object model, q<R> target, boolean isFirstResource);

    /** onResourceReady */
    boolean a(R resource, Object model, q<R> target, a_2 dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target,
                                 boolean isFirstResource) {
        return a(e == null ? null : new z(e), model, q.of(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target,
                                    DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, q.of(target), a_2.valueOf(dataSource.name()), isFirstResource);
    }
}
