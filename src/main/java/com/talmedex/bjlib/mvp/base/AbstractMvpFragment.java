/*
 * Fragment counterpart of the activity base. It keeps the host activity from onAttach, creates and
 * attaches the presenter in onCreate, and detaches it in onDestroy after dismissing the dialog.
 * The progress dialog is built on the stored activity, so showProgress needs onAttach to have run
 * first. onFinish closes the whole host activity, not only this fragment, and showToast is left to
 * subclasses.
 */
package com.talmedex.bjlib.mvp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class AbstractMvpFragment<T extends Presenter> extends Fragment implements MvpView {

    public Activity activity;
    protected T presenter;
    private ProgressDialog progressDialog;

    protected abstract T createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attach(this);
    }

    @Override
    public void onDestroy() {
        hideProgress();
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
