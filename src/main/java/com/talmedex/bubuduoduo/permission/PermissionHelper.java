/*
 * Checks runtime permissions and reads the results of a permission request. hasPermissions is
 * built on getDeniedPermissions, so both judge each permission through
 * ContextCompat.checkSelfPermission. isAllGranted reads the int array handed back after a request,
 * and shouldShowRationale asks the activity whether an explanation should come first.
 */
package com.talmedex.bubuduoduo.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查工具
 */
public class PermissionHelper {

    /** 是否已拥有全部权限 */
    public static boolean hasPermissions(Context context, String... permissions) {
        // With no permissions passed, the denied list is empty, so this returns true.
        return getDeniedPermissions(context, permissions).length == 0;
    }

    /** 尚未授予的权限 */
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /** 申请结果是否全部允许 */
    public static boolean isAllGranted(int[] grantResults) {
        // An empty result array, as when a request is cancelled, counts as not granted rather than
        // as vacuously all granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 是否有权限应向用户说明理由(未被永久拒绝) */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // One permission needing a rationale is enough for true; an empty list gives false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
