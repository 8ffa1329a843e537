package com.garlarel.pms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting used by the order, room-status and warning screens. Parsers return
 * null for text that does not match.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 5 gives "05"; two or more digits are kept as they are.
     */
    public static String getDoubleString(int value) {
        // Negative numbers get no padding: -5 gives "-5", not "0-5".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * Parses "yyyy-M-d" (single or double digit month and day).
     */
    public static Date getDateByYMD(String text) {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over: "2024-2-30"
        // gives 1 March 2024. Text that does not parse gives null.
        return parse("yyyy-M-d", text);
    }

    /**
     * Parses "yyyy-MM-ddHH:mm:ss": the date and the time are written without a space between them.
     */
    public static Date getDateByYMDHMS(String text) {
        return parse("yyyy-MM-ddHH:mm:ss", text);
    }

    /**
     * Formatted in the device's default time zone, like every formatter here.
     */
    public static String formatyyMMDD(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    public static String formatYMD(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatMMDD(Date date) {
        return format("MM月dd日", date);
    }

    /**
     * Weekday and time, e.g. "周三 14:00".
     */
    public static String formatEHM(Date date) {
        // Locale.CHINA makes E a Chinese weekday name.
        return format("E HH:mm", date);
    }

    public static String formatyyMMDDHHmm(long millis) {
        return format("yyyy-MM-dd HH:mm", new Date(millis));
    }

    public static String formatyyyyMMDDHHmmss(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    /**
     * Countdown text "mm:ss"; 1,200,000 ms gives "20:00".
     */
    public static String formatTime(long millis) {
        // Negative input shows "00:00". Minutes are not capped at 59, so 3,600,000 ms gives
        // "60:00".
        long seconds = Math.max(millis, 0) / 1000;
        return getDoubleString((int) (seconds / 60)) + ":" + getDoubleString((int) (seconds % 60));
    }

    /**
     * Nights from the end (23:59:59) of the stay-in day to the leave-out time, a started day
     * counting as a whole one; 0 when leaving on the stay-in day.
     */
    public static int getStayInDuration(Calendar stayIn, Calendar leaveOut) {
        Calendar end = (Calendar) stayIn.clone();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 0);
        // Stay in at 10:00 on day 1. Leaving at 12:00 on day 2 is 12h 0m 1s past 23:59:59, which
        // gives 1. Leaving at 12:00 on day 3 gives 2.
        return StringUtil.calculateDuration(end.getTimeInMillis(), leaveOut.getTimeInMillis());
    }

    /**
     * True when the span start1..end1 and the span start2..end2 overlap.
     */
    public static boolean isLegalOrder(long start1, long end1, long start2, long end2) {
        // Ends are inclusive, so spans that only touch (end1 == start2) count as overlapping.
        return start1 <= end2 && start2 <= end1;
    }

    private static Date parse(String pattern, String text) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // Null text throws NullPointerException, which also maps to null. Trailing text after
            // a match is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
