/* Stand-in for the utilcode library's shortened string-preferences util (stubs/): hands on to SharedPreferences. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class Y {
    private final SharedPreferences sp;

    private Y(SharedPreferences sp) {
        this.sp = sp;
    }

    /** The default instance (the app's "spUtils" preferences, which Android itself keeps one of). */
    public static Y c() {
        return new Y(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    /** Reads a string. */
    public String a(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /** Stores a string. */
    public void b(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
