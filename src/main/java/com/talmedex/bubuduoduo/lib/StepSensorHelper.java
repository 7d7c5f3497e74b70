package com.talmedex.bubuduoduo.lib;

import android.content.Context;

import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.tencent.mmkv.MMKV;

/**
 * Reads the step count stored for today; a day with nothing stored has 0 steps.
 */
public class StepSensorHelper {

    public static long getStepCount(Context context) {
        TodayStepData data = MMKV.defaultMMKV()
                .decodeParcelable(CalendarDateUtils.formatDate(System.currentTimeMillis()), TodayStepData.class);
        return data == null ? 0 : data.getStep();
    }
}
