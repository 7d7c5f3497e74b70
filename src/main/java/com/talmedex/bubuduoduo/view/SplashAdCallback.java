/*
 * Handles the JSON reply to a splash ad request. Either the splash activity goes on to its
 * permission check and loading, or it finishes and opens MainActivity, and a stored ad-shown flag
 * is set either way.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Intent;

import com.lzy.okgo.model.Response;
import com.talmedex.bjlib.mvp.network.callback.JsonCallback;
import com.talmedex.bubuduoduo.AppPrefs;
import com.talmedex.bubuduoduo.base.MainActivity;
import com.talmedex.bubuduoduo.bean.ADBean;

class SplashAdCallback extends JsonCallback<ADBean> {

    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Response<ADBean> response) {
        super.onError(response);
        // A failed request takes the same path as a reply that reports an ad.
        activity.checkPermissionsAndLoad();
        AppPrefs.PrefKeys.setAdShown(true);
    }

    @Override
    public void onSuccess(Response<ADBean> response) {
        try {
            if (response.body().getData().isHas()) {
                activity.checkPermissionsAndLoad();
                AppPrefs.PrefKeys.setAdShown(true);
            } else {
                AppPrefs.PrefKeys.setAdShown(false);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } catch (Exception e) {
            // Any exception above, such as a missing body or data object, sets the flag to true
            // and opens MainActivity.
            AppPrefs.PrefKeys.setAdShown(true);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
