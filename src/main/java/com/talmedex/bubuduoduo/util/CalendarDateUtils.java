package com.talmedex.bubuduoduo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One date format, "yyyy-MM-dd", for the dateTag of the sport records and the key of each day's
 * step data. Months are 1-12.
 */
public class CalendarDateUtils {

    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public static String getDate(int year, int month, int day) {
        return formatDate(year, month, day);
    }
}
