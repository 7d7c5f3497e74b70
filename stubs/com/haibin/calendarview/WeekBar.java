/* Stand-in for the calendar library's WeekBar (stubs/): the base of the week header row that CalendarView
 * shows above its month grid; subclasses fill it. */
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }
}
