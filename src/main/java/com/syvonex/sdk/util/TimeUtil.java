package com.syvonex.sdk.util;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long DOUBLE_CLICK_MILLIS = 1000;
    /**
     * Half of Long.MIN_VALUE so that now minus it cannot overflow a long, and the first call is
     * never a double click.
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * True when the previous call came less than a second ago (one time shared by all callers).
     */
    public static boolean checkDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The one shared time is updated on every call, so a caller whose tap was refused still
        // moves it on.
        boolean doubleClick = now - lastClickTime < DOUBLE_CLICK_MILLIS;
        lastClickTime = now;
        return doubleClick;
    }

    public static String date2Format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
