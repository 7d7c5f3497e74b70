/*
 * Turns the account server's JSON reply into presenter calls for the login and register screens.
 * onStart shows progress, onSuccess routes by the reply's code, onError sorts failures by
 * exception type, and onFinish hands off to the presenter's onComplete.
 */
package com.talmedex.bubuduoduo.view;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.talmedex.bjlib.mvp.network.NetworkPresenter;
import com.talmedex.bjlib.mvp.network.callback.JsonCallback;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.io.InterruptedIOException;

/**
 * Reads the sign-in server's answer and reports it to the presenter: code 0 is a success, any other code is refused
 * with the server's message, and a server that cannot be reached is errorCode 4001.
 */
public class AccountCallback extends JsonCallback<AccountCallback.Reply> {

    public static class Reply {
        public int code;
        public String msg;
        public Account data;
    }

    public static class Account {
        public int userid;
    }

    private final NetworkPresenter<?> handler;

    public AccountCallback(NetworkPresenter<?> handler) {
        this.handler = handler;
    }

    @Override
    public void onStart(Request<Reply, ? extends Request> request) {
        // Shows progress only while a view is attached to the presenter.
        if (handler.isViewAttached()) {
            handler.getView().showProgress("加载中...");
        }
    }

    @Override
    public void onSuccess(Response<Reply> response) {
        Reply reply = response.body();
        if (reply.code == 0) {
            handler.onSuccess(reply);
        } else {
            // A refused request passes the server's code first and 0 as the third argument, which
            // leaves 4001 to mark network failures only.
            handler.onError(reply.code, reply.msg, 0);
        }
    }

    @Override
    public void onError(Response<Reply> response) {
        super.onError(response);
        Throwable e = response.getException();
        // InterruptedIOException also covers socket timeouts, so a slow server lands in the same
        // 4001 branch as having no network.
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof InterruptedIOException) {
            handler.onError(-1, "无法连接服务器，请检查网络设置", 4001);
        } else {
            handler.onError(-1, "请求失败", 0);
        }
    }

    @Override
    public void onFinish() {
        handler.onComplete();
    }
}
