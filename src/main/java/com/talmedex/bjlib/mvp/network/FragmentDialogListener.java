/*
 * Button callback for a fragment's tip dialog: on confirm with error code 4001 it opens Wi-Fi
 * settings through the fragment's activity field, read at click time; cancel does nothing.
 */
package com.talmedex.bjlib.mvp.network;

import com.talmedex.bjlib.widget.CommonTipDialog;

class FragmentDialogListener implements CommonTipDialog.ButtonCallback {
    final AbstractNetWorkFragment fragment;
    final int code;

    FragmentDialogListener(AbstractNetWorkFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onConfirm() {
        if (code == 4001) {
            AbstractNetWorkFragment.openWifiSettings(fragment.activity);
        }
    }

    @Override
    public void onCancel() {

    }
}
