package com.talmedex.bubuduoduo.util;

import android.os.Handler;
import android.os.Looper;

import com.talmedex.bubuduoduo.TSApplication;

/**
 * Formats string resources through the application context and posts delayed work to the main
 * thread.
 */
public class ResFormatter {

    public static String format(int resId, Object... args) {
        return TSApplication.getInstance().getString(resId, args);
    }

    public static String getString(int resId, Object... args) {
        return format(resId, args);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
