package com.talmedex.bubuduoduo.lib;

import java.util.Locale;

/**
 * Text for the Walk tab.
 */
public class StepFormatter {

    /** Kilocalories burnt per step, a common average for walking. */
    private static final double KCAL_PER_STEP = 0.04;

    /** For example, 1000 steps give "消耗 40.0 千卡". */
    public static String formatCalories(int steps) {
        return String.format(Locale.US, "消耗 %.1f 千卡", steps * KCAL_PER_STEP);
    }
}
