/*
 * Builds and starts Glide image requests through a fluent chain held in one mutable object. A load
 * call records the source the request will use: a path, a Uri or a resource id. Option calls write
 * into one shared PictureOptions. A terminal call (into, getDrawable or asBitmap) turns the source
 * into a request through the RequestManager and applies those options. Neither source nor options
 * are reset afterwards, so a second request from the same instance reuses everything set before.
 */
package com.talmedex.bjlib.picture.strategy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.talmedex.bjlib.picture.DrawableRequest;
import com.talmedex.bjlib.picture.PictureLoader;
import com.talmedex.bjlib.picture.RequestManager;
import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.talmedex.bjlib.picture.config.PictureOptions;
import com.talmedex.bjlib.picture.custom.OptionsConsumer;
import com.talmedex.bjlib.picture.custom.transform.CircleCrop;
import com.talmedex.bjlib.picture.custom.transform.ResizeTransform;

public class GlideModuleStrategy implements ImageLoader, ImageRequestBuilder<PictureOptions> {

    /**
     * These are final fields set to constant expressions, which makes them compile-time constants.
     * That is what lets loadDrawable and loadBitmap use them as case labels.
     */
    private final int pathType = 0; //资源类型 路径
    private final int uriType = 1; //资源类型 uri
    private final int resType = 2; //资源类型 资源id
    private int resId = -1; //资源id内容
    private String path; //路径内容
    private Uri uri; //uri内容
    /**
     * Holds whichever type the most recent load call chose, so calling load and then loadUri makes
     * the Uri win even though path keeps its value. A value of -1 means no load call has been made
     * yet and sends the request down the default branch.
     */
    private int sourceType = -1; //资源加载的类型
    private RequestManager requestManager;
    private PictureOptions options;
    /**
     * Package-private so CacheClearTask can read it; both cache-clearing methods pass it to
     * PictureLoader.get.
     */
    Context context;

    /**
     * Each constructor obtains the RequestManager from PictureLoader for the given Activity,
     * Fragment or Context and starts with a new PictureOptions.
     */
    public GlideModuleStrategy(Activity activity) {
        requestManager = PictureLoader.with(activity);
        this.context = activity;
        options = new PictureOptions();
    }

    public GlideModuleStrategy(Fragment fragment) {
        requestManager = PictureLoader.with(fragment);
        // The fragment should be attached, because getContext returns null otherwise. That null is
        // what clearMemory and clearDiskCache would later pass to PictureLoader.get.
        this.context = fragment.getContext();
        options = new PictureOptions();
    }

    public GlideModuleStrategy(Context context) {
        requestManager = PictureLoader.with(context);
        this.context = context;
        options = new PictureOptions();
    }

    @Override
    public ImageRequestBuilder<PictureOptions> load(String path) {
        this.sourceType = pathType;
        this.path = path;
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> loadUri(Uri uri) {
        this.sourceType = uriType;
        this.uri = uri;
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> loadResource(int resId) {
        this.sourceType = resType;
        this.resId = resId;
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> overrideSize(int width, int height) {
        // Option setters write into the shared options and return this, so the chain can end in
        // any terminal call that reads them.
        options.getRequestOptions().override(width, height);
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> placeholder(int placeholder) {
        options.getRequestOptions().placeholder(placeholder);
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> placeholderDrawable(Drawable placeholder) {
        options.getRequestOptions().placeholder(placeholder);
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> error(int errorRes) {
        options.getRequestOptions().error(errorRes);
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> errorDrawable(Drawable errorDrawable) {
        options.getRequestOptions().error(errorDrawable);
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> centerCrop() {
        options.getRequestOptions().centerCrop();
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> centerInside() {
        options.getRequestOptions().centerInside();
        return this;
    }

    @Override
    public ImageRequestBuilder fitCenter() {
        options.getRequestOptions().transform(new FitCenter());
        return this;
    }

    @Override
    public ImageRequestBuilder circleCrop() {
        options.getRequestOptions().transform(new CircleCrop());
        return this;
    }

    @Override
    public ImageRequestBuilder roundedCorners(int radius) {
        options.getRequestOptions().transform(new RoundedCorners(radius));
        return this;
    }

    @Override
    public ImageRequestBuilder dontTransform() {
        options.getRequestOptions().dontTransform();
        return this;
    }

    @Override
    public ImageRequestBuilder resize(int width, int height, ResizeTransform.ResizeCallback callback) {
        options.getRequestOptions().transform(new ResizeTransform(width, height, callback));
        return this;
    }

    @Override
    public ImageRequestBuilder setFormat(@IntRange(from = 0, to = 2) int format) {
        // Only 2 selects ARGB_8888. The values 0 and 1, and any other value such as setFormat(7)
        // reaching default, all select RGB_565.
        switch (format) {
            case 0:
                options.getRequestOptions().format(DecodeFormat.PREFER_RGB_565);
                break;
            case 1:
                options.getRequestOptions().format(DecodeFormat.PREFER_RGB_565);
                break;
            case 2:
                options.getRequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
                break;
            default:
                options.getRequestOptions().format(DecodeFormat.PREFER_RGB_565);
                break;
        }
        return this;
    }

    /**
     * Each value sets a pair of calls: 0 is (true, NONE), 1 is (true, ALL), 2 is (false, NONE) and 3
     * is (false, ALL). Values outside 0..3 fall back to the same pair as 0.
     */
    @Override
    public ImageRequestBuilder setCacheStrategy(@IntRange(from = 0, to = 3) int cacheStrategy) {
        switch (cacheStrategy) {
            case 0:
                options.getRequestOptions().skipMemoryCache(true);
                options.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 1:
                options.getRequestOptions().skipMemoryCache(true);
                options.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 2:
                options.getRequestOptions().skipMemoryCache(false);
                options.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 3:
                options.getRequestOptions().skipMemoryCache(false);
                options.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            default:
                options.getRequestOptions().skipMemoryCache(true);
                options.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
        }
        return this;
    }

    @Override
    public ImageRequestBuilder<PictureOptions> transform(Object... target) {
        // Every element is checked before options are touched, so a rejected element leaves the
        // options unchanged. A null element fails instanceof and is rejected too. An empty call
        // throws too, since a MultiTransformation needs at least one transform.
        Transformation[] transforms = new Transformation[target.length];

        for (int i = 0; i < target.length; i++) {
            // Accepts either Glide's BitmapTransformation or the one from the jp.wasabeef
            // glide-transformations package, and casts each element to Transformation.
            if (target[i] instanceof BitmapTransformation || target[i] instanceof jp.wasabeef.glide.transformations.BitmapTransformation) {
                transforms[i] = (Transformation) (target[i]);
            } else {
                throw new ClassCastException("无法被转换为BitmapTransformation类型");
            }
        }

        // MultiTransformation runs its transforms in array order, so transform(a, b) gives b the
        // output of a.
        options.getRequestOptions().transform(new MultiTransformation(transforms));
        return this;
    }

    @Override
    public void into(ImageView view) {
        // With a null callback, DrawableReadyListener returns false for both outcomes. The view is
        // then filled, and failures handled, just as with no listener.
        into(view, null);
    }

    @Override
    public void into(ImageView view, ResultCallback<Drawable> callback) {
        // Applies the source from the last load call, then the shared request options, then the
        // transition options, which only this view path uses. The listener is attached last, just
        // before the request starts into the view.
        loadDrawable()
                .apply(options.getRequestOptions())
                .transition(options.getTransitionOptions())
                .listener(new DrawableReadyListener(this, callback))
                .into(view);
    }

    @Override
    public void getDrawable(ResultCallback<Drawable> callback) {
        // No view is involved here. The listener reports errors and, by returning false on
        // success, lets Glide deliver the drawable to DrawableTarget, so one callback hears about
        // either outcome. With a null callback the request still runs, but nobody is notified.
        loadDrawable()
                .apply(options.getRequestOptions())
                .listener(new DrawableLoadListener(this, callback))
                .into(new DrawableTarget(this, callback));
    }

    @Override
    public void asBitmap(ResultCallback<Bitmap> callback) {
        // Uses the same split as getDrawable but decodes to a Bitmap: BitmapLoadListener reports
        // failures and BitmapTarget reports the bitmap.
        loadBitmap()
                .apply(options.getRequestOptions())
                .listener(new BitmapLoadListener(this, callback))
                .into(new BitmapTarget(this, callback));
    }

    @Override
    public void clear(View view) {
        // Delegates to the RequestManager and changes no builder state, so the source and options
        // stay set for the next request.
        requestManager.clear(view);
    }

    @Override
    public void clearDiskCache() {
        // Starts a new thread on each call, so this returns at once while the clear is still in
        // progress. Two quick calls start two threads.
        new Thread(new CacheClearTask(this)).start();
    }

    @Override
    public void clearMemory() {
        // Unlike the disk clear, this runs on the calling thread.
        PictureLoader.get(context).clearMemory();
    }

    @Override
    public ImageRequestBuilder<PictureOptions> apply(OptionsConsumer<PictureOptions> optionsConsumer) {
        // The consumer gets the same options object the setters use, so its changes apply to every
        // later terminal call. A null consumer throws NullPointerException here.
        optionsConsumer.accept(options);
        return this;
    }

    private DrawableRequest<Drawable> loadDrawable() {
        // Picks the load overload that matches the recorded source. With no load call yet,
        // sourceType is -1 and the request is built for an empty string path.
        switch (sourceType) {
            case pathType:
                return requestManager.asDrawable().load(path);
            case uriType:
                return requestManager.asDrawable().load(uri);
            case resType:
                return requestManager.asDrawable().load(resId);
            default:
                return requestManager.asDrawable().load("");
        }
    }

    private RequestBuilder<Bitmap> loadBitmap() {
        // Mirrors loadDrawable but starts from asBitmap, so the request decodes to a Bitmap for
        // asBitmap's target.
        switch (sourceType) {
            case pathType:
                return requestManager.asBitmap().load(path);
            case uriType:
                return requestManager.asBitmap().load(uri);
            case resType:
                return requestManager.asBitmap().load(resId);
            default:
                return requestManager.asBitmap().load("");
        }
    }
}
