/*
 * Base activity for network-backed screens. A plain request error becomes a toast. An error passed
 * with a code goes to a tip dialog, and for code 4001 that dialog's confirm button opens the
 * system Wi-Fi settings. Pending requests tagged with the presenter are cancelled on destroy. Only
 * one dialog is kept, and a new error while it is showing just updates its text.
 */
package com.talmedex.bjlib.mvp.network;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.talmedex.bjlib.mvp.base.AbstractMvpActivity;
import com.talmedex.bjlib.util.ToastUtil;
import com.talmedex.bjlib.widget.CommonTipDialog;

import java.util.List;

public abstract class AbstractNetWorkActivity<T extends NetworkPresenter> extends AbstractMvpActivity<T> implements NetworkView {

    private CommonTipDialog tipDialog;

    @Override
    public void onRequestError(int code, String errorMsg) {
        // A null or empty message falls back to a generic failure text.
        showToast(TextUtils.isEmpty(errorMsg) ? "请求失败" : errorMsg);
    }

    @Override
    protected void onDestroy() {
        // NetworkRequests tags each request with the presenter, so this cancels all of this
        // screen's pending requests before teardown.
        OkGo.getInstance().cancelTag(presenter);
        super.onDestroy();
    }

    @Override
    public void onFinish() {
        // Guards against calling finish again on an activity that is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onRequestErrorWithCode(int code, String errorMsg, int errorCode) {
        showTipDialog(errorMsg, errorCode);
    }

    public void showTipDialog(String msg, int errorCode) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.showMessage(msg);
        } else {
            String btnTxt = "取消";
            // 4001: the confirm button leads to the wifi settings
            if (errorCode == 4001) {
                btnTxt = "设置";
            }
            // The error code travels to the listener, which decides what the confirm button does.
            tipDialog = new CommonTipDialog(this)
                    .presentCancelable(true)
                    .showTitle("")
                    .showMessage(msg)
                    .showConfirmButton(btnTxt)
                    .showCancelButton("确定")
                    .setButtonCallback(new ActivityDialogListener(this, errorCode));
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Open the Settings page of wifi
     *
     */
    protected static void openWifiSettings(@NonNull final Context context) {
        try {
            Intent intent = new Intent();
            // Tries the Settings Wi-Fi activity by explicit class name first; if the device lacks
            // that class, ActivityNotFoundException leads to the fallback below.
            intent.setClassName("com.android.settings", "com.android.settings.Settings$WifiSettingsActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException ae) {
            try {
                PackageManager pm = context.getPackageManager();
                boolean find = false;
                final Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                // Fallback: launches the first ACTION_WIFI_SETTINGS handler whose package and
                // class names both start with com.android.
                final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
                if (resolveInfos != null && resolveInfos.size() > 0) {
                    for (final ResolveInfo rInfo : resolveInfos) {
                        if (rInfo == null) {
                            continue;
                        }
                        if (!(rInfo.activityInfo.packageName.startsWith("com.android")
                                && rInfo.activityInfo.name.startsWith("com.android")))
                            continue;
                        find = true;
                        final Intent temp = new Intent();
                        temp.setClassName(rInfo.activityInfo.packageName, rInfo.activityInfo.name);
                        context.startActivity(temp);
                        break;
                    }
                }

                if (!find) {
                    // If no such handler matched, the implicit intent is started only when a
                    // default handler resolves it; otherwise a toast reports that no Wi-Fi
                    // settings page was found.
                    if (context.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context, "抱歉，未不到系统Wifi设置项。", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (ActivityNotFoundException e) {
                // ActivityNotFoundException and SecurityException raised here are printed, not
                // passed to the caller.
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }

}
