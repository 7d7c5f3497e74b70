/* Stand-in for the calendar library's day (stubs/): year, month (1-12) and day, a scheme (mark colour, mark
 * text, items) and the lunar day, which android.icu's ChineseCalendar works out. */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class Calendar {
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    int year;
    int month;
    int day;
    int schemeColor;
    String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    /** One item of a day's scheme. */
    public static class Scheme {
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int color) {
        schemeColor = color;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme item) {
        schemes.add(item);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether the day carries a mark. */
    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || !schemes.isEmpty();
    }

    /** The lunar day ("初五", "廿三"), or the lunar month ("腊月") on its first day. */
    public String getLunar() {
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) return MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月";
        if (lunarDay <= 10) return "初" + NUMBERS[lunarDay - 1];
        if (lunarDay < 20) return "十" + NUMBERS[lunarDay - 11];
        if (lunarDay == 20) return "二十";
        if (lunarDay < 30) return "廿" + NUMBERS[lunarDay - 21];
        return "三十";
    }

    /** One key per day, e.g. "20261216". */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
