package com.garlarel.pms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version of the app, and day counts between two times.
 */
public class StringUtil {

    private StringUtil() {
    }

    public static int getPackageVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 and "" are the answers when the package cannot be found.
            return 0;
        }
    }

    public static String getPackageVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whole days from one time to a later one, a started day counting as a whole one; 0 when the
     * second time is not later.
     */
    public static int calculateDuration(long from, long to) {
        if (to <= from) {
            return 0;
        }
        // The L keeps the product a long.
        long day = 24 * 60 * 60 * 1000L;
        long diff = to - from;
        // 25 hours gives 1 + 1 = 2. Exactly 48 hours gives 2.
        return (int) (diff / day + (diff % day > 0 ? 1 : 0));
    }
}
