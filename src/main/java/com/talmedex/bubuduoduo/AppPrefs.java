package com.talmedex.bubuduoduo;

import com.tencent.mmkv.MMKV;

/**
 * The app's stored settings, each one key and one default in MMKV. The goal MyFragment saves is
 * the one WalkFragment and SKStepCircleView read; the ad flag the splash sets is the one MyFragment
 * reads.
 */
public enum AppPrefs {
    STEP_GOAL("walk_aims", "7000"),
    AD_SHOWN("ad_shown", "false");

    private final String key;
    private final String defaultValue;

    AppPrefs(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    String get() {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    void set(String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static final class PrefKeys {

        private PrefKeys() {
        }

        /** Key of the walking goal. */
        public static String key() {
            return STEP_GOAL.getKey();
        }

        public static String defaultValue() {
            return STEP_GOAL.getDefaultValue();
        }

        public static String getWalkAimsKey() {
            return STEP_GOAL.getKey();
        }

        public static String getWalkAims() {
            return STEP_GOAL.get();
        }

        public static void setWalkAims(String aims) {
            STEP_GOAL.set(aims);
        }

        /** Set by the splash from the ad switch; read by MyFragment before it asks for an ad. */
        public static void setAdShown(boolean shown) {
            AD_SHOWN.set(String.valueOf(shown));
        }

        public static boolean isAdEnabled() {
            return Boolean.parseBoolean(AD_SHOWN.get());
        }
    }
}
