/* Stand-in for Glide's shortened RequestBuilder (stubs/): the chain calls under their shortened names,
 * each handing on to the real com.bumptech.glide.RequestBuilder. */
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.e.f;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class p<T> extends RequestBuilder<T> {

    public p(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public p<T> load(String path) {
        return (p<T>) super.load(path);
    }

    /** load(Uri) */
    public p<T> a(Uri uri) {
        return (p<T>) load(uri);
    }

    /** load(Integer) */
    public p<T> a(Integer resourceId) {
        return (p<T>) load(resourceId);
    }

    /** apply(options) */
    public p<T> a(BaseRequestOptions<?> options) {
        return (p<T>) apply(options);
    }

    /** transition(options) */
    public p<T> a(TransitionOptions<?, ? super T> options) {
        return (p<T>) transition(options);
    }

    /** listener(listener) */
    public p<T> b(f<T> listener) {
        return (p<T>) listener(listener);
    }

    /** into(target) */
    public <Y extends Target<T>> Y b(Y target) {
        return into(target);
    }

    /** into(imageView) */
    public ViewTarget<ImageView, T> a(ImageView view) {
        return into(view);
    }
}
