package com.talmedex.bjlib.util;

import android.content.res.Resources;

/**
 * Unit conversions on the device's display density.
 */
public class DimenUtil {

    /** dp to whole pixels, rounded. */
    public static int toPixels(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
