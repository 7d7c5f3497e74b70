/*
 * Static shortcuts over PermissionRequest. Each requestPermissions overload builds and sends a
 * request in one chain, with results going to the listener. hasBasicPermissions only checks the
 * phone-state and read-storage group, without prompting.
 */
package com.talmedex.bubuduoduo.permission;

import android.app.Activity;

public class PermissionUtils {

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, String[] permissions,
                                          PermissionListener listener) {
        // The built request is not kept here; when the activity is a PermissionActivity, build()
        // stores it there so results can reach the listener.
        PermissionRequest
                .with(activity)
                .setPermissions(permissions)
                .setListener(listener)
                .build();
    }

    public static void requestPermissions(Activity activity, String[] permissions,
                                          String tips, PermissionListener listener) {
        PermissionRequest
                .with(activity)
                .setPermissions(permissions)
                .setMessage(tips)
                .setListener(listener)
                .build();
    }



    /**
     * Pure check: it never shows a dialog or calls a listener.
     */
    public static boolean hasBasicPermissions(Activity activity) {
        String [] permissions = PermissionConstants.PHONE_STORAGE_PERMISSIONS;
        return PermissionHelper.hasPermissions(activity, permissions);
    }


}
