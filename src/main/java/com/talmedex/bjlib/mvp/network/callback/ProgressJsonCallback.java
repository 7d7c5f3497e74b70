/*
 * JSON callback that shows a spinner dialog for the life of a request. The dialog is built in the
 * constructor on the given activity, shown in onStart and dismissed in onFinish.
 */
package com.talmedex.bjlib.mvp.network.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.Window;

import com.lzy.okgo.request.base.Request;

public abstract class ProgressJsonCallback<T> extends JsonCallback<T> {

    private ProgressDialog progressDialog;

    public ProgressJsonCallback(Activity activity) {
        showProgressDialog(activity, "加载中...");
    }

    public ProgressJsonCallback(Activity activity, String msg) {
        showProgressDialog(activity, msg);
    }

    private void showProgressDialog(Activity activity, String msg) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
        // A null or empty message falls back to the default loading text.
        progressDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The isShowing checks keep a repeated onStart or onFinish from showing or dismissing the
        // dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
