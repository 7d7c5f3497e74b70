/*
 * Callback that receives an options object to change in place.
 */
package com.talmedex.bjlib.picture.custom;

/**
 * 直接修改加载参数
 */
public interface OptionsConsumer<T> {
    void accept(T options);
}
