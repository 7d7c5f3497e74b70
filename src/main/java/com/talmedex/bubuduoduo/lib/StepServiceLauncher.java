package com.talmedex.bubuduoduo.lib;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * Prepares what TodayStepService needs before it starts: the MMKV store it keeps the counts in.
 */
public class StepServiceLauncher {

    public static void init(Application application) {
        MMKV.initialize(application);
    }
}
