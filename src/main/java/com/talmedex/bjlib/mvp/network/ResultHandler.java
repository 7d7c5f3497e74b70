/*
 * Callbacks that request results are delivered through: toast, success, error and completion.
 */
package com.talmedex.bjlib.mvp.network;

public interface ResultHandler {

    void showToast(String msg);

    void onSuccess(Object data);

    void onError(int code, String errorMsg, int errorCode);

    void onComplete();
}
