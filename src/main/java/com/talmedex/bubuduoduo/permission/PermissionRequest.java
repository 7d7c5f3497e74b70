/*
 * Runs one runtime-permission request. The Builder collects the host activity, permissions,
 * request code and listener, and build() at once checks for and requests whatever is still
 * missing. It then registers the request with a PermissionActivity host, which sends the system
 * result into handleResult and a return from settings into retry. All state is reached through the
 * builder reference, which release() drops; after that getListener returns null and the host stops
 * forwarding results.
 */
package com.talmedex.bubuduoduo.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Arrays;

public class PermissionRequest {

    /**
     * requestMissingPermissions and handleResult dereference this, so they must run before
     * release() sets it to null.
     */
    private PermissionRequest.Builder builder;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    /**
     * Works on the argument rather than on this; the host passes its own stored request.
     */
    public void retry(@NonNull PermissionRequest permissionRequest) {
        permissionRequest.requestMissingPermissions();
    }

    // 请求缺少的权限
    private void requestMissingPermissions() {
        //先判断是否已经给过权限
        boolean hasPermission = PermissionHelper.hasPermissions(builder.activity, builder.permissions);
        // When everything is already held, or DeviceUtils says runtime permissions are not needed,
        // onGranted fires directly and no system dialog appears.
        if (hasPermission || !com.talmedex.bubuduoduo.util.DeviceUtils.needsRuntimePermissions()) {
            builder.listener.onGranted();
        } else {
            String[] permissions = PermissionHelper.getDeniedPermissions(builder.activity,
                    builder.permissions);
            // Only the still-denied subset is requested; an empty subset also counts as granted.
            if (permissions.length == 0) {
                builder.listener.onGranted();
            } else {
                // The answer arrives later in the activity's onRequestPermissionsResult, which
                // PermissionActivity forwards to handleResult.
                ActivityCompat.requestPermissions(builder.activity, permissions,
                        builder.requestCode);
            }
        }
    }

    PermissionListener getListener() {
        return builder == null ? null : builder.listener;
    }

    /**
     * Success needs either a matching request code with every result granted, or a fresh check
     * showing all configured permissions held, so a result carrying another code can still end in
     * onGranted.
     */
    void handleResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //先判断是否已经给过权限
        if ((requestCode == builder.requestCode
                && PermissionHelper.isAllGranted(grantResults))
                || PermissionHelper.hasPermissions(builder.activity, builder.permissions)) {
            builder.listener.onGranted();
        } else {
            // No rationale to show after a denial is passed to onDenied as a permanent denial.
            boolean denied = !PermissionHelper.shouldShowRationale(builder.activity, permissions);
            boolean result = builder.listener.onDenied(denied);
            // The default onDenied returns false, so unless the listener handles the denial a
            // short toast appears.
            if (!result) {
                if (denied) {
                    ToastUtils.showShort("权限缺失");
                } else {
                    ToastUtils.showShort("权限缺失");
                }
            }
        }
    }

    public static class Builder {

        private FragmentActivity activity;
        /**
         * Defaults to PermissionConstants.REQUEST_CODE (400); handleResult compares incoming codes
         * with this value.
         */
        private int requestCode = PermissionConstants.REQUEST_CODE;
        private String[] permissions;
        private PermissionListener listener;
        private String message = null;

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * The Activity passed in must be a FragmentActivity at runtime, otherwise this cast throws
         * ClassCastException.
         */
        private Builder(Activity activity) {
            this.activity = (FragmentActivity) activity;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String[] permissions) {
            LogUtils.d("permissionListener--setPermissions" + Arrays.toString(permissions));
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest build() {
            PermissionRequest permissionRequest = new PermissionRequest();
            permissionRequest.builder = this;
            // With null or empty permissions nothing is requested and no listener method runs.
            // Otherwise the listener must already be set, because requestMissingPermissions may
            // call it immediately.
            if (permissions != null && permissions.length != 0) {
                permissionRequest.requestMissingPermissions();
            }
            // Registration runs even when nothing was requested, replacing any request the host
            // held before.
            if (activity instanceof PermissionActivity) {
                ((PermissionActivity) activity).setPermissionRequest(permissionRequest);
            }
            return permissionRequest;
        }
    }

    public void release() {
        // After this the host's null check on getListener skips further results for this request.
        this.builder = null;
    }
}
