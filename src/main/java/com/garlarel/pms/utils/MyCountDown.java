/*
 * Adapts CountDownTimer to a listener. The constructor takes the total duration and the tick
 * interval in milliseconds, and each tick and the final finish are passed on to the listener; a
 * null listener is ignored. The countdown runs only after the inherited start() is called.
 */
package com.garlarel.pms.utils;

import android.os.CountDownTimer;

/**
 * 倒计时工具
 */

public class MyCountDown extends CountDownTimer {

    private CountDownListener listener;

    public MyCountDown(long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public interface CountDownListener {

        void onTick(long mills);

        void onFinish();
    }
}
