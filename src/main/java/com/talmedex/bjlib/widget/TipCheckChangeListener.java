/*
 * Saves the tip checkbox state: every check change writes the new state as a boolean under the tip
 * key into a private preferences file reached through the dialog's context.
 */
package com.talmedex.bjlib.widget;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class TipCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CommonTipDialog dialog;
    final String tipKey;

    TipCheckChangeListener(CommonTipDialog dialog, String tipKey) {
        this.dialog = dialog;
        this.tipKey = tipKey;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            // Mode 0 is private mode; apply() updates the in-memory preferences at once and writes
            // to disk in the background.
            SharedPreferences.Editor editor = dialog.context.getSharedPreferences("SharedPreference.xml", 0).edit();
            editor.putBoolean(tipKey, true);
            editor.apply();
        }else {
            SharedPreferences.Editor editor = dialog.context.getSharedPreferences("SharedPreference.xml", 0).edit();
            editor.putBoolean(tipKey, false);
            editor.apply();
        }
    }
}
