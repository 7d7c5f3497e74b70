package com.talmedex.bjlib.picture.strategy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.IntRange;

import com.talmedex.bjlib.picture.callback.ResultCallback;
import com.talmedex.bjlib.picture.custom.OptionsConsumer;
import com.talmedex.bjlib.picture.custom.transform.ResizeTransform;

public interface ImageRequestBuilder<Config> {

    /**
     * 覆写图片大小
     *
     * @param width  宽度
     * @param height 高度
     * @return 链式动作支持
     */
    ImageRequestBuilder overrideSize(int width, int height);

    /**
     * 占位图（加载中显示的图片）
     *
     * @param placeholder 资源id
     * @return 链式动作支持
     */
    ImageRequestBuilder placeholder(int placeholder);

    /**
     * 占位图（加载中显示的图片）
     *
     * @param placeholder drawable
     * @return 链式动作支持
     */
    ImageRequestBuilder placeholderDrawable(Drawable placeholder);

    /**
     * 错误图（加载失败时显示的图片）
     *
     * @param errorRes 资源id
     * @return 链式动作支持
     */
    ImageRequestBuilder error(int errorRes);

    /**
     * 错误图（加载失败时显示的图片）
     *
     * @param errorDrawable drawable
     * @return 链式动作支持
     */
    ImageRequestBuilder errorDrawable(Drawable errorDrawable);

    /**
     * 剪切图片适应大小，会充满目标大小并显示图片中心部分，不变形
     *
     * @return 链式动作支持
     */
    ImageRequestBuilder centerCrop();

    /**
     * 为图片设置合适大小显示在目标中，不变形
     *
     * @return 链式动作支持
     */
    ImageRequestBuilder centerInside();

    /**
     * 为图片适应目标大小显示
     *
     * @return 链式动作支持
     */
    ImageRequestBuilder fitCenter();

    /**
     * 将图片剪切为圆形显示在目标大小
     *
     * @return 链式动作支持
     */
    ImageRequestBuilder circleCrop();

    /**
     * 将图片处理成圆角形矩形
     *
     * @param roundingRadius 圆角像素半径
     * @return 链式动作支持
     */
    ImageRequestBuilder roundedCorners(int roundingRadius);

    /**
     * 取消对图片的变换处理
     *
     * @return 链式动作支持
     */
    ImageRequestBuilder dontTransform();

    /**
     * 将图片转换为Drawable资源
     *
     * @param callback 结果回调监听器，callback为null不返回结果
     */
    void getDrawable(ResultCallback<Drawable> callback);

    /**
     * 将图片转换为Bitmap资源
     *
     * @param callback 结果回调监听器，callback为null不返回结果
     */
    void asBitmap(ResultCallback<Bitmap> callback);

    /**
     * 改变图像格式
     *
     * @param format 格式信息，0：RGB_565，1：RGB_565，2：ARGB_8888，其他值：RGB_565
     * @return 链式动作支持
     */
    ImageRequestBuilder setFormat(@IntRange(from = 0, to = 2) int format);

    /**
     * 设置加载缓存策略
     *
     * @param cacheStrategy 策略信息，取值0~3
     * @return 链式动作支持
     */
    ImageRequestBuilder setCacheStrategy(@IntRange(from = 0, to = 3) int cacheStrategy);

    /**
     * 自定义transform
     *
     * @param target BitmapTransformation类型的transform，其他类型会抛出ClassCastException
     * @return 链式动作支持
     */
    ImageRequestBuilder transform(Object... target);

    /**
     * 调整指定图片的大小
     *
     * @param width    新的宽度
     * @param height   新的高度
     * @param callback 监听器
     * @return 链式动作支持
     */
    ImageRequestBuilder resize(int width, int height, ResizeTransform.ResizeCallback callback);

    /**
     * 将图片放在目标view中
     *
     * @param view 目标view
     */
    void into(ImageView view);

    /**
     * 将图片放在目标view中
     *
     * @param view     目标view
     * @param callback 结果回调监听器，callback为null不返回结果
     */
    void into(ImageView view, ResultCallback<Drawable> callback);

    /**
     * request控制及附带更多自定义功能
     *
     * @param optionsConsumer callback
     * @return 链式动作支持
     */
    ImageRequestBuilder apply(OptionsConsumer<Config> optionsConsumer);
}
