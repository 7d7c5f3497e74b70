/*
 * View callbacks for request outcomes: success data, plain errors, and errors carrying an extra
 * code.
 */
package com.talmedex.bjlib.mvp.network;

import com.talmedex.bjlib.mvp.base.MvpView;

public interface NetworkView extends MvpView {
    void onSuccess(Object data);

    void onRequestError(int code, String errorMsg);

    void onRequestErrorWithCode(int code, String errorMsg, int errorCode);
}
