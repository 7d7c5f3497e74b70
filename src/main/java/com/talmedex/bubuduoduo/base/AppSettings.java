package com.talmedex.bubuduoduo.base;

/**
 * Ids the ad SDK is asked with: the app and the splash position.
 */
public class AppSettings {
    public static final String APP_ID = "YOUR_AD_APP_ID";
    public static final String splashPosId = "YOUR_SPLASH_POS_ID";
}
