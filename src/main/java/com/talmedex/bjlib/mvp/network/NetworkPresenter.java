/*
 * Presenter that forwards request results to its network view. Errors with errorCode 4001 go to
 * onRequestErrorWithCode, the dialog path, and all others go to onRequestError, the toast path.
 */
package com.talmedex.bjlib.mvp.network;

import com.talmedex.bjlib.mvp.base.Presenter;

public class NetworkPresenter<T extends NetworkView> extends Presenter<T> implements ResultHandler {

    @Override
    public void showToast(String msg) {
        // Toasts are dropped when no view is attached.
        if (isViewAttached()) {
            getView().showToast(msg);
        }
    }

    @Override
    public void onSuccess(Object data) {
        getView().onSuccess(data);
    }

    @Override
    public void onError(int code, String errorMsg, int errorCode) {
        if (errorCode == 4001) {
            getView().onRequestErrorWithCode(code, errorMsg, errorCode);
        } else {
            getView().onRequestError(code, errorMsg);
        }
    }

    @Override
    public void onComplete() {
        getView().hideProgress();
    }

}
