package com.talmedex.bjlib.picture.strategy;

import android.net.Uri;
import android.view.View;

/**
 * Picks the image source. Each load call returns the builder that holds the options for the
 * request, and also manages views and caches.
 */
public interface ImageLoader {

    /**
     * 加载图片资源（本地或网络）
     *
     * @param path 图片地址
     * @return 后续操作实体
     */
    ImageRequestBuilder load(String path);

    /**
     * 加载图片资源（本地或网络）
     *
     * @param uri 图片地址
     * @return 后续操作实体
     */
    ImageRequestBuilder loadUri(Uri uri);

    /**
     * 加载图片资源（drawable资源）
     *
     * @param drawable 图片资源ID
     * @return 后续操作实体
     */
    ImageRequestBuilder loadResource(int drawable);

    /**
     * 停止view的加载、清除资源（主要方便于view复用的操作）
     *
     * @param view 目标view
     */
    void clear(View view);

    /**
     * 清除磁盘缓存
     */
    void clearDiskCache();

    /**
     * 清除内存缓存
     */
    void clearMemory();
}
