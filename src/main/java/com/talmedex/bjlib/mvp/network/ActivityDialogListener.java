/*
 * Button callback for the activity's tip dialog: confirm opens the system Wi-Fi settings only when
 * the stored error code is 4001, and cancel does nothing.
 */
package com.talmedex.bjlib.mvp.network;

import com.talmedex.bjlib.widget.CommonTipDialog;

class ActivityDialogListener implements CommonTipDialog.ButtonCallback {
    final AbstractNetWorkActivity activity;
    final int code;

    ActivityDialogListener(AbstractNetWorkActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onConfirm() {
        if (code == 4001) {
            AbstractNetWorkActivity.openWifiSettings(activity);
        }
    }

    @Override
    public void onCancel() {

    }
}
