/*
 * Callback for a paging list: it is asked to fetch a page and told of item clicks.
 */
package com.talmedex.bjlib.widget;

import android.view.View;

public interface PullListActionListener<T> {

    /**
     * 开始请求列表
     *
     * @param type 1：刷新 2：加载更多
     */
    void onPageRequested(final int type, int page, String text);

    /**
     * item点击事件
     */
    void onItemSelected(final View view, final T item, final int position);
}
