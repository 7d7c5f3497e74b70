package com.talmedex.bjlib.picture.callback;

/**
 * 加载结果回调
 */
public interface ResultCallback<T> {

    /**
     * @return into() 时返回 true 表示已自行处理, 不再显示到 view
     */
    boolean onResult(T result);

    void onError(String message);
}
