/*
 * Builds the weekday header in code as seven centered gray TextViews, one per day from 日 to 六,
 * each taking an equal share of the bar's width.
 */
package com.talmedex.bubuduoduo.weight.calendarview.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.WeekBar;
import com.talmedex.bubuduoduo.R;

/**
 * Week header of the history calendar, Sunday first like its month grid.
 */
public class CustomWeekBar extends WeekBar {

    public CustomWeekBar(Context context) {
        super(context);
        // Labels are added in array order, so 日 is the first column.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(ContextCompat.getColor(context, R.color.sk_gray2_text));
            // Width 0 with weight 1 splits the bar's width evenly across the seven labels.
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
