/*
 * Parses and formats server time strings with a new SimpleDateFormat on each call, in the default
 * locale and time zone. Full timestamps go through parseFromString; birthdays go through parseDay,
 * which reads only the leading date.
 */
package com.lanveza.meet.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：服务器时间串的格式为 yyyy-MM-dd HH:mm:ss（如 2020-05-01 13:45:00）
 */
public class DateUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    private static SimpleDateFormat format(String pattern) {
        // A new instance per call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss；空或格式不对返回 null
     */
    public static Date parseFromString(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            // parse reads from the start and ignores trailing text, so "2020-05-01 13:45:00.0"
            // still parses; a bare date such as "2020-05-01" fails and gives null.
            return format(FULL).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String nowTime() {
        return format(FULL).format(new Date());
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间的间隔（毫秒），end 晚于 start 为正；任一解析不了返回 0
     */
    public static long getInterval(String start, String end) {
        Date s = parseFromString(start);
        Date e = parseFromString(end);
        if (s == null || e == null) {
            return 0;
        }
        // Example: start 2020-05-01 13:45:00 and end 2020-05-01 14:00:00 give 900000; an
        // unparsable side returns 0, the same result as two equal times.
        return e.getTime() - s.getTime();
    }

    /**
     * 消息时间（秒）显示为 HH:mm
     */
    public static String convertHourMinute(long seconds) {
        // seconds is a long, so multiplying by 1000 cannot overflow int; the hour shown is in the
        // device's time zone.
        return format("HH:mm").format(new Date(seconds * 1000));
    }

    /**
     * 生日显示为 yyyy-MM-dd（服务器可能带时分秒）；空或解析不了返回 ""
     */
    public static String StringToDate(String birthday) {
        Date date = parseDay(birthday);
        return date == null ? "" : format(DAY).format(date);
    }

    /**
     * 周岁：今年生日还没到就少一岁；空或解析不了返回 ""
     */
    public static String getAge(String birthday) {
        Date date = parseDay(birthday);
        if (date == null) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        // Example: for someone born 2000-06-15, on 2020-06-14 the year difference is 20 but the
        // birthday has not come yet, so the result is 19; on 2020-06-15 it is 20.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date in the future would give a negative age, so the result is clamped to 0.
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * 只看前面的 yyyy-MM-dd，后面的时分秒忽略
     */
    private static Date parseDay(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        try {
            // Parsing is lenient, so an out-of-range date such as 2000-02-30 rolls over to
            // 2000-03-01 instead of failing.
            return format(DAY).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
