/*
 * Collects an activity and a set of permissions, then hands both to the app's PermissionRequest.
 * Its listener passes success on to the given PermissionCallback together with the same array.
 * permission should be called before request; otherwise a null array is passed to setPermissions.
 */
package com.talmedex.bjlib.permission.helper;

import android.app.Activity;

import com.talmedex.bjlib.permission.PermissionCallback;
import com.talmedex.bubuduoduo.permission.PermissionListener;
import com.talmedex.bubuduoduo.permission.PermissionRequest;

/**
 * Fluent form of the app's PermissionRequest: with(activity).permission(...).request(callback).
 */
public class PermissionHelper {
    private final Activity activity;
    /**
     * Kept in a field so onGranted can hand back exactly the array that was asked for.
     */
    private String[] permissions;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(final PermissionCallback callback) {
        PermissionRequest.with(activity).setPermissions(permissions).setListener(new PermissionListener() {
            @Override
            public void onGranted() {
                callback.onGranted(permissions);
            }
        }).build();
    }
}
