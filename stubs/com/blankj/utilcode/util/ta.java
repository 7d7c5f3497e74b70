/* Stand-in for the utilcode library's shortened toast util (stubs/): hands on to android.widget.Toast. */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ta {
    /** Short toast. */
    public static void b(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
