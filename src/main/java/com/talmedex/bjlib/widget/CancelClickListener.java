/*
 * Click handler for the dialog's cancel button: it dismisses the dialog first, then calls onCancel
 * on the callback only when one was given.
 */
package com.talmedex.bjlib.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CommonTipDialog dialog;
    final CommonTipDialog.ButtonCallback callback;

    CancelClickListener(CommonTipDialog dialog, CommonTipDialog.ButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }
}
