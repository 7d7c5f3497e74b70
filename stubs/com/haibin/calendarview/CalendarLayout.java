/* Stand-in for the calendar library's CalendarLayout (stubs/): a vertical box whose first child is the
 * calendar; isExpand() tells whether the calendar shows, expand() shows it. Nothing folds it here. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return getChildAt(0).getVisibility() == VISIBLE;
    }

    public void expand() {
        getChildAt(0).setVisibility(VISIBLE);
    }
}
