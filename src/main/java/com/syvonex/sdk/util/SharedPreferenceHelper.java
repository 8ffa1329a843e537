package com.syvonex.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences. init(Context) must run first (the application does it in onCreate).
 */
public class SharedPreferenceHelper {

    private static final String NAME = "syvonex_sdk";
    private static Context appContext;
    /**
     * Built at class load. Only getSharedPreferences needs init to have run, so getInstance may be
     * called first.
     */
    private static final SharedPreferenceHelper INSTANCE = new SharedPreferenceHelper();

    private SharedPreferenceHelper() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SharedPreferenceHelper getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getSharedPreferences() {
        return appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        // apply writes to disk in the background; the in-memory value is visible at once.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public String loadString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    /**
     * 0 when the key is absent.
     */
    public int loadInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }
}
