/*
 * Hands out increasing integers starting at 10001, one per call, under a lock so that concurrent
 * callers never get the same value.
 */
package com.garlarel.pms.utils;

/**
 * 生成SessionId工具
 */

public class SessionUtil {

    private static int mIndex = 10001;
    private static Object mLock = new Object();

    private SessionUtil() {
    }

    public static int getIndex() {
        synchronized (mLock) {
            int v = mIndex++;
            return v;
        }
    }
}
