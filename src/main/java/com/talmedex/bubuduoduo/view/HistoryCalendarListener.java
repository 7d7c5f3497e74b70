/*
 * Reacts to date picks in the history calendar: each selection fills the fragment's month-day,
 * year and lunar header views, stores the year in the fragment's currentYear, asks the fragment to
 * load records for that date, and writes a debug log line. Picks outside the calendar's range
 * change nothing.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.talmedex.bubuduoduo.util.ResFormatter;
import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

class HistoryCalendarListener implements CalendarView.OnCalendarSelectListener {
  /**
   * Host fragment whose header views, currentYear field and loadRecords method this listener
   * drives.
   */
  final HistoryFragment fragment;

  HistoryCalendarListener(HistoryFragment historyFragment) {
    fragment = historyFragment;
  }

  @Override
  public void onCalendarOutOfRange(Calendar calendar) {
  }

  /**
   * Shows the header texts and reloads records for the date built from getYear(), getMonth() and getDay().
   */
  @Override
  public void onCalendarSelect(Calendar calendar, boolean isClick) {
    // Both header views are set visible on every selection, whatever state they were in before.
    fragment.mTextLunar.setVisibility(View.VISIBLE);
    fragment.mTextYear.setVisibility(View.VISIBLE);
    fragment.mTextMonthDay.setText(ResFormatter.getString(R.string.date_month_day, calendar.getMonth(), calendar.getDay()));
    fragment.mTextYear.setText(String.valueOf(calendar.getYear()));
    fragment.mTextLunar.setText(calendar.getLunar());
    fragment.currentYear = calendar.getYear();
    // The date is rebuilt from the picked year, month and day, and the fragment reloads its
    // records for it.
    fragment.loadRecords(CalendarDateUtils.getDate(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
    // The string is built only for the LogUtils.d call below and is never shown in the views.
    StringBuilder builder = new StringBuilder();
    builder.append("  -- ");
    builder.append(calendar.getYear());
    builder.append("  --  ");
    builder.append(calendar.getMonth());
    builder.append("  -- ");
    builder.append(calendar.getDay());
    builder.append("  --  ");
    builder.append(isClick);
    builder.append("  --   ");
    builder.append(calendar.hasScheme());
    LogUtils.d("onDateSelected", builder.toString());
  }
}
