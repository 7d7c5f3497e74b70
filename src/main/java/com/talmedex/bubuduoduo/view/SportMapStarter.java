/*
 * Once location permission is granted, starts SportMapActivity from the RunFragment with request
 * code 18, so the result comes back to that fragment's onActivityResult.
 */
package com.talmedex.bubuduoduo.view;

import android.app.Activity;
import android.content.Intent;

import com.talmedex.bjlib.permission.PermissionCallback;

/**
 * 运动地图启动
 */
class SportMapStarter extends PermissionCallback {

    final RunFragment fragment;

    SportMapStarter(RunFragment f,Activity activity) {
        super(activity);
        this.fragment = f;
    }

    @Override
    public void onGranted(String... strings) {
        fragment.startActivityForResult(new Intent(fragment.activity, SportMapActivity.class), 18);
    }
}
