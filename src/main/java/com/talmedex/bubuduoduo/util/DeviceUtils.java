/*
 * Compares the running API level with VERSION_CODES.M; any level at or above it returns true.
 */
package com.talmedex.bubuduoduo.util;

import android.os.Build;

/**
 * 设备相关工具
 */
public class DeviceUtils {

    /** Android 6.0 起危险权限需在运行时申请 */
    public static boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
