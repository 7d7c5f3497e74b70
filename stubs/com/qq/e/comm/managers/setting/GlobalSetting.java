/* Stand-in for the ad SDK's global settings (stubs/): keeps the landing-page listener. */
package com.qq.e.comm.managers.setting;

import com.qq.e.comm.pi.CustomLandingPageListener;

public class GlobalSetting {
    private static CustomLandingPageListener customLandingPageListener;

    public static void setCustomLandingPageListener(CustomLandingPageListener listener) {
        customLandingPageListener = listener;
    }
}
