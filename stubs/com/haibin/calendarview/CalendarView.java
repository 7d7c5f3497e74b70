/* Stand-in for the calendar library's CalendarView (stubs/): a month grid (Sunday first) with arrows to the
 * previous and next month, days with a scheme drawn in its colour with its text, the picked day shaded, a year
 * view of twelve months and an optional week bar. Picking a day tells the select listener. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /** Select listener: onCalendarOutOfRange for a day out of range (never here), onCalendarSelect for a picked day. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Year change listener. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView title;
    private final LinearLayout body;
    private WeekBar weekBar;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean yearView;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A title bar with arrows to the previous and next month or year; the library's
        // CalendarView has no such bar and moves between months by swiping.
        LinearLayout bar = new LinearLayout(context);
        TextView previous = cell("‹", v -> step(-1));
        TextView next = cell("›", v -> step(1));
        previous.setTextSize(24);
        next.setTextSize(24);
        title = cell("", null);
        bar.addView(previous, new LayoutParams(dp(48), dp(40)));
        bar.addView(title, new LayoutParams(0, dp(40), 1));
        bar.addView(next, new LayoutParams(dp(48), dp(40)));
        addView(bar);
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        addView(body);
        selected = day(getCurYear(), getCurMonth(), getCurDay());
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        update();
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks the days of the map, keyed by each day's toString. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map;
        update();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setWeekBar(Class<?> weekBarClass) {
        if (weekBar != null) removeView(weekBar);
        try {
            weekBar = (WeekBar) weekBarClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
        addView(weekBar, 1);
    }

    /** Back to today's month, picking today. */
    public void scrollToCurrent() {
        yearView = false;
        show(getCurYear(), getCurMonth());
        select(day(getCurYear(), getCurMonth(), getCurDay()), false);
    }

    /** The year view: twelve months of the year; picking one shows its days. */
    public void showYearSelectLayout(int year) {
        yearView = true;
        show(year, shownMonth);
    }

    private void step(int delta) {
        if (yearView) {
            show(shownYear + delta, shownMonth);
        } else {
            java.util.Calendar c = new GregorianCalendar(shownYear, shownMonth - 1 + delta, 1);
            show(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
        }
    }

    private void show(int year, int month) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        update();
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    private void select(Calendar day, boolean isClick) {
        Calendar marked = schemes.get(day.toString());
        selected = marked != null ? marked : day;
        update();
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    private Calendar day(int year, int month, int day) {
        Calendar d = new Calendar();
        d.setYear(year);
        d.setMonth(month);
        d.setDay(day);
        return d;
    }

    /** Redraws the shown month. */
    public void update() {
        body.removeAllViews();
        LinearLayout row = null;
        if (yearView) {
            title.setText(shownYear + "年");
            for (int m = 1; m <= 12; m++) {
                if ((m - 1) % 4 == 0) row = row(4);
                final int month = m;
                row.addView(cell(m + "月", v -> {
                    yearView = false;
                    show(shownYear, month);
                }), new LayoutParams(0, dp(56), 1));
            }
            return;
        }
        title.setText(shownYear + "年" + shownMonth + "月");
        java.util.Calendar first = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Only the weeks the month spans are laid out, with blank cells around it, whereas the
        // library by default shows six rows filled out with days of the adjacent months.
        for (int i = 0; i < (blanks + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) row = row(7);
            int n = i - blanks + 1;
            TextView cell = cell("", null);
            if (n >= 1 && n <= days) {
                final Calendar d = day(shownYear, shownMonth, n);
                Calendar marked = schemes.get(d.toString());
                SpannableString text = new SpannableString(marked != null && marked.scheme != null ? n + "\n" + marked.scheme : String.valueOf(n));
                text.setSpan(new RelativeSizeSpan(0.7f), String.valueOf(n).length(), text.length(), 0);
                cell.setText(text);
                if (marked != null) cell.setTextColor(marked.schemeColor);
                if (d.toString().equals(selected.toString())) cell.setBackgroundColor(0xFFE0E0E0);
                if (d.toString().equals(day(getCurYear(), getCurMonth(), getCurDay()).toString())) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
                cell.setOnClickListener(v -> select(d, true));
            }
            row.addView(cell, new LayoutParams(0, dp(44), 1));
        }
    }

    private LinearLayout row(int cells) {
        LinearLayout row = new LinearLayout(getContext());
        row.setWeightSum(cells);
        body.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, OnClickListener listener) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(0xFF212121);
        cell.setTextSize(13);
        cell.setIncludeFontPadding(false);
        if (listener != null) cell.setOnClickListener(listener);
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
