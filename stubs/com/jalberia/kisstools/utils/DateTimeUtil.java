// Stand-in for DateTimeUtil (com.jalberia.kisstools, not served): current time, formatting and
// parsing of dates in the device's time zone.
package com.jalberia.kisstools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static Date getNowDateTime() {
        return new Date();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** 解析 yyyy-MM-dd HH:mm:ss；解析不了返回 null */
    public static Date getDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getMillis(Date date) {
        return date.getTime();
    }

    public static Date getDateFromMillis(long millis) {
        return new Date(millis);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-12 */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
