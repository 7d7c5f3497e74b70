/*
 * What a presenter may ask of its screen: show or hide progress, show a toast, and close.
 */
package com.talmedex.bjlib.mvp.base;

public interface MvpView {
    void showProgress(String msg);

    void hideProgress();

    void showToast(String msg);

    void onFinish();
}
