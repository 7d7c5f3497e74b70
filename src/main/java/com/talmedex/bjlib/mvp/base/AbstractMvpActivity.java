/*
 * Activity base that creates its presenter in onCreate, attaches itself as the view, and detaches
 * it in onDestroy after dismissing any progress dialog, so later presenter calls find no view.
 * Presenter is used as a raw type here, which makes attach(this) an unchecked call; the annotation
 * silences that warning.
 */
package com.talmedex.bjlib.mvp.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractMvpActivity<T extends Presenter> extends AppCompatActivity implements MvpView {

    protected T presenter;
    private ProgressDialog progressDialog;

    protected abstract T createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showProgress(String msg) {
        // The dialog is built once and reused; later calls only change its message and show it
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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
}
