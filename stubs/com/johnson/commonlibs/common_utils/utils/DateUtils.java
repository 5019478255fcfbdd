/*
 * Stand-in for the commonlibs date helper (outside code that no registry serves): formats Dates
 * and epoch-millisecond times with SimpleDateFormat, counts calendar days between two times and
 * names weekdays in Chinese ("星期一").
 */
package com.johnson.commonlibs.common_utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Pattern of formatDate(Date) and time2string(long). */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /** Pattern of time2StringMM(long). */
    public static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DATE_PATTERN);
    }

    public static String time2string(long time) {
        return formatDate(new Date(time), DATE_PATTERN);
    }

    public static String time2StringMM(long time) {
        return formatDate(new Date(time), MINUTE_PATTERN);
    }

    public static String time2StringMM(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    /** Whole calendar days from the day of start to the day of end, as text: the same day is "0". */
    public static String getDisTimeStr(long start, long end) {
        long days = Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY_MILLIS);
        return String.valueOf(days);
    }

    public static Date getAfterDataByDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Weekday of a date text starting with yyyy-MM-dd; "" when it cannot be read. */
    public static String dateToWeek(String date) {
        if (date == null) {
            return "";
        }
        try {
            return getWeek(new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date.trim()).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getSysYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** Number of days in the current month. */
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
