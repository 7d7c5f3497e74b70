/*
 * Confirm-button click handler that dismisses the dialog before calling onConfirm, so a null
 * callback only closes the dialog.
 */
package com.talmedex.bjlib.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CommonTipDialog dialog;
    final CommonTipDialog.ButtonCallback callback;

    ConfirmClickListener(CommonTipDialog dialog, CommonTipDialog.ButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
