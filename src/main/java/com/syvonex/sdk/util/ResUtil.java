package com.syvonex.sdk.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

/**
 * Toasts and resource look-ups against the application context. init(Context) must run first
 * (the application does it in onCreate).
 */
public class ResUtil {

    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context so that no activity is held by this static field.
        appContext = context.getApplicationContext();
    }

    public static void showToast(String text) {
        // appContext is null before init and Toast then fails. Show toasts from a thread with a
        // Looper, such as the main thread.
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    public static void showToastLong(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
    }

    public static void showToastLong(int resId) {
        showToastLong(getString(resId));
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return appContext.getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(appContext, resId);
    }
}
