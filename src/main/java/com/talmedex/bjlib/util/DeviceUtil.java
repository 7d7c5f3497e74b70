package com.talmedex.bjlib.util;

import android.content.res.Resources;

/**
 * Facts about the device's screen.
 */
public class DeviceUtil {

    /**
     * The status bar height in dp (DimenUtil.toPixels turns it into pixels); 0 when the system
     * does not name one.
     */
    public static float getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id) / res.getDisplayMetrics().density;
    }
}
