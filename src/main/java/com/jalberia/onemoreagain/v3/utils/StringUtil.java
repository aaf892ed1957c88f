/*
 * Static helpers for null-or-empty checks, price text, date conversion between a server pattern
 * and a shorter display pattern, and phone and ID checks by regex. Every date conversion goes
 * through the private format and parse pair, which build a new SimpleDateFormat on each call.
 * Every parse path turns empty input or a ParseException into null.
 */
package com.jalberia.onemoreagain.v3.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 字符串工具: 判空, 价格格式化, 日期转换, 手机号/身份证校验.
 * 接口时间格式为 yyyy-MM-dd HH:mm:ss, 界面显示格式为 yyyy-MM-dd HH:mm
 */
public class StringUtil {

    //接口时间格式
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    //界面显示时间格式
    private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";

    //11位手机号
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    //18位身份证(最后一位可为X)或15位老身份证
    private static final Pattern ID_NUMBER = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$"
                    + "|^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    public static boolean isEmpty(String str) {
        // Returns true for null and for a zero-length string, but false for a string holding only
        // spaces.
        return str == null || str.length() == 0;
    }

    /**
     * 价格最多保留两位小数, 去掉末尾的0, 如 12.0 -> "12", 8.5 -> "8.5", 3.456 -> "3.46"
     */
    public static String formatPrice(double price) {
        // Locale.CHINA symbols force a '.' decimal separator whatever the device locale is.
        // HALF_UP rounds a final 5 upwards, so 0.125 gives "0.13", where HALF_EVEN would give
        // "0.12".
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.CHINA));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(price);
    }

    /**
     * 时间 -> 显示格式
     */
    public static String formatDate(Date date) {
        return format(date, DISPLAY_PATTERN);
    }

    /**
     * 接口返回的结束时间 -> Date, 无法解析时返回 null
     */
    public static Date formatDate3(String date) {
        return parse(date, SERVER_PATTERN);
    }

    /**
     * 显示格式 -> Date, 无法解析时返回 null
     */
    public static Date formatDate4(String date) {
        return parse(date, DISPLAY_PATTERN);
    }

    /**
     * 显示格式 -> 接口格式, 无法解析时返回 null
     */
    public static String formatDate5(String date) {
        Date d = parse(date, DISPLAY_PATTERN);
        return d == null ? null : format(d, SERVER_PATTERN);
    }

    /**
     * 时间 -> 接口格式
     */
    public static String formatDate6(Date date) {
        return format(date, SERVER_PATTERN);
    }

    /**
     * 接口返回的活动结束时间 -> Date, 无法解析时返回 null
     */
    public static Date formatDate7(String date) {
        return parse(date, SERVER_PATTERN);
    }

    /**
     * 距离结束时间(接口格式)还剩多少毫秒, 已结束为负数, 无法解析时为 0
     */
    public static long getLastTimeMinis(String endDate) {
        Date end = parse(endDate, SERVER_PATTERN);
        if (end == null) {
            return 0;
        }
        // Example: an end time 90 seconds ahead yields about 90000. A null or unparsable end
        // yields 0, the same value as an end that is exactly now.
        return end.getTime() - System.currentTimeMillis();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static boolean matchIDNumber(String idNumber) {
        // Matches the whole string; a null argument makes matcher throw NullPointerException.
        return ID_NUMBER.matcher(idNumber).matches();
    }

    public static boolean matchPhoneNumber(String phone) {
        return PHONE.matcher(phone).matches();
    }

    private static String format(Date date, String pattern) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe, so no
        // instance is shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String date, String pattern) {
        if (isEmpty(date)) {
            return null;
        }
        try {
            // The parser is lenient by default, and parse(String) ignores text after the pattern
            // ends. A server-format string therefore also parses with the display pattern, with
            // its seconds dropped.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
