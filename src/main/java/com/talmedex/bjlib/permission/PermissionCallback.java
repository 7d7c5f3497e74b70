package com.talmedex.bjlib.permission;

import android.app.Activity;

/**
 * Told when every permission asked through helper.PermissionHelper is granted.
 */
public abstract class PermissionCallback {
    protected final Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onGranted(String... permissions);
}
