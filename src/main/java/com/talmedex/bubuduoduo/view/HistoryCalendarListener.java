package com.talmedex.bubuduoduo.view;

import android.view.View;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.talmedex.bubuduoduo.util.ResFormatter;
import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.d_2;

class HistoryCalendarListener implements CalendarView.e {
  final HistoryFragment fragment;

  HistoryCalendarListener(HistoryFragment historyfragment) {
    fragment = historyfragment;
  }

  @Override
  public void a(d_2 calendar) {
  }

  /**
   * Shows the header texts and reloads records for the date built from o(), g() and b().
   */
  @Override
  public void a(d_2 calendar, boolean isClick) {
    fragment.mTextLunar.setVisibility(View.VISIBLE);
    fragment.mTextYear.setVisibility(View.VISIBLE);
    fragment.mTextMonthDay.setText(ResFormatter.getString(R.string.date_month_day, calendar.g(), calendar.b()));
    fragment.mTextYear.setText(String.valueOf(calendar.o()));
    fragment.mTextLunar.setText(calendar.e());
    // currentYear takes the same value that mTextYear shows.
    fragment.currentYear = calendar.o();
    fragment.loadRecords(CalendarDateUtils.getDate(calendar.o(), calendar.g(), calendar.b()));
    // The string is built only for the I.b call below and is never shown in the views.
    StringBuilder builder = new StringBuilder();
    builder.append("  -- ");
    builder.append(calendar.o());
    builder.append("  --  ");
    builder.append(calendar.g());
    builder.append("  -- ");
    builder.append(calendar.b());
    builder.append("  --  ");
    builder.append(isClick);
    builder.append("  --   ");
    builder.append(calendar.h());
    LogUtils.d("onDateSelected", builder.toString());
  }
}
