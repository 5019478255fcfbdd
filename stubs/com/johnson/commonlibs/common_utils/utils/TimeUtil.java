/*
 * Stand-in for the commonlibs week helper (outside code that no registry serves): the Monday and
 * Sunday of this week moved by a number of weeks, as "yyyy.MM.dd" (weeks run Monday to Sunday),
 * and weekday names in Chinese.
 */
package com.johnson.commonlibs.common_utils.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String WEEK_DAY_PATTERN = "yyyy.MM.dd";

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Monday of the current week plus weekOffset weeks. */
    public static String getSpecifiedMonday(int weekOffset) {
        return format(mondayOf(weekOffset));
    }

    /** Sunday of the current week plus weekOffset weeks. */
    public static String getSpecifiedSunday(int weekOffset) {
        Calendar calendar = mondayOf(weekOffset);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return format(calendar);
    }

    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Calendar mondayOf(int weekOffset) {
        Calendar calendar = Calendar.getInstance();
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday + 7 * weekOffset);
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(WEEK_DAY_PATTERN, Locale.getDefault()).format(calendar.getTime());
    }
}
