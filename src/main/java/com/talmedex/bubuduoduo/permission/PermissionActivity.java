/*
 * Base activity that routes Android permission and settings callbacks to the one PermissionRequest
 * attached to it. PermissionRequest.Builder.build attaches the request through
 * setPermissionRequest when this activity is the host. onRequestPermissionsResult then forwards
 * grant results to the request. A return from the settings screen with SETTING_REQUEST_CODE
 * re-runs the request for missing permissions, and onDestroy releases it.
 */
package com.talmedex.bubuduoduo.permission;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;

/**
 * 基础权限 Activity
 */
public abstract class PermissionActivity extends AppCompatActivity {

    /**
     * Most recently built request hosted here; a later build replaces it, and it is null before
     * any build and after onDestroy.
     */
    private PermissionRequest permissionRequest;

    public void setPermissionRequest(PermissionRequest request) {
        this.permissionRequest = request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionConstants.SETTING_REQUEST_CODE) {
            handleSettingResult(requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (permissionRequest != null) {
            permissionRequest.release();
            permissionRequest = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getListener returns null once the request is released, so this check keeps handleResult
        // away from a cleared builder.
        if (permissionRequest != null && permissionRequest.getListener() != null) {
            permissionRequest.handleResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 可根据实际情况重写此方法
     *
     * @param requestCode 请求的 requestCode
     */
    protected void handleSettingResult(int requestCode) {
        LogUtils.d("permission--setting" + requestCode);
        if (permissionRequest != null) {
            // Asks again only for permissions still denied, or reports onGranted at once if none
            // are.
            permissionRequest.retry(permissionRequest);
        }
    }
}
