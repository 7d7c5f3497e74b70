/* Stand-in for the utilcode library's shortened log util (stubs/): hands on to android.util.Log. */
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class I {
    private static final String TAG = "I";

    /** Debug log of the given values. */
    public static void b(Object... contents) {
        Log.d(TAG, join(contents));
    }

    /** Error log of the given values. */
    public static void c(Object... contents) {
        Log.e(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        return contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
    }
}
