/*
 * Shows a countdown toward a warn message deadline. setTimes works out the remaining milliseconds
 * from a start time and a status, loads the matching string resources, and starts a main-looper
 * handler that redraws the text and subtracts 1000 ms each second. Status 1 counts toward a
 * 30-minute limit and status 2 toward 60 minutes; status 3 hides the view and cancels the ticks.
 * Once the remaining time is not positive, the text switches to the timeout string. stop() makes
 * the next tick hide the view instead of rescheduling, and detaching from the window removes any
 * pending tick.
 */
package com.garlarel.pms.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.garlarel.pms.R;
import com.garlarel.pms.utils.DateUtil;

public class TimeTextView extends AppCompatTextView {

    /**
     * Cleared only by stop(). The handler checks it on each tick, so a stopped view goes GONE at
     * the next tick, not at once.
     */
    private boolean isRun = true;
    private String TAG = "TimeTextView";

    private static final int MSG_REFRESH = 1000;
    /**
     * Remaining milliseconds until the deadline. It is already negative if the deadline passed
     * before setTimes ran.
     */
    private long mDuration;
    private int mWarnMessageStatus;

    /**
     * 处理warn_message_recv_time超时 Text
     */
    private String mRecvTimeout;

    /**
     * 处理warn_message_handle_time超时 Text
     */
    private String mHandleTimeout;

    /**
     * 处理warn_message_recv_time之前 Text
     */
    private String mTimerRecv;

    /**
     * 处理warn_message_handle_time之前 Text
     */
    private String mTimerHandle;
    /**
     * Bound to the main looper, so setText and setVisibility run on the UI thread. Each
     * MSG_REFRESH draws the text and then schedules the next one a second later, which keeps the
     * loop going.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int msgId = msg.what;
            switch (msgId) {
                case MSG_REFRESH:
                    if (isRun) {
                        setMessageStatusRes();
                        // Decremented by the tick interval rather than recomputed from the clock,
                        // so the shown time follows the count of delivered ticks.
                        mDuration -= 1000;
                        mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
                    } else {
                        setVisibility(GONE);
                    }
                    break;
            }
        }

    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the pending message would keep the loop alive after the view leaves the
        // window.
        mHandler.removeMessages(MSG_REFRESH);
    }

    public void setTimes(long _start_time, int _warn_message_status) {
        mWarnMessageStatus = _warn_message_status;
        long endTime = 0;
        long now = System.currentTimeMillis();
        // 状态1：30分钟内接收；状态2：60分钟内处理
        if (mWarnMessageStatus == 1) {
            // Example: a start 10 minutes before now gives endTime = start + 1,800,000, so
            // mDuration = 1,800,000 - 600,000 = 1,200,000 ms (20 minutes).
            endTime = _start_time + (30 * 60 * 1000);
            mDuration = endTime - now;
        } else if (mWarnMessageStatus == 2) {
            endTime = _start_time + (60 * 60 * 1000);
            mDuration = endTime - now;
        }

        Log.d(TAG, "==>setTimes mDuration: " + mDuration + " start: " + _start_time + " now: " + now);
        // Strings must be loaded before the first draw, which happens inside updateMessageStatus.
        initRes();
        updateMessageStatus(_start_time);
    }

    public void stop() {
        isRun = false;
    }

    private void updateMessageStatus(long start_time) {
        if (mWarnMessageStatus == 3) {
            setVisibility(GONE);
            mHandler.removeMessages(MSG_REFRESH);
        } else {
            setVisibility(VISIBLE);
            // Removing first means repeated setTimes calls never stack several once-per-second
            // loops.
            mHandler.removeMessages(MSG_REFRESH);
            mHandler.sendEmptyMessage(MSG_REFRESH);
            // Shows the text right away; the queued tick will draw again and then decrement.
            setMessageStatusRes();
        }
    }

    /**
     * 设置WarnMesage的状态及时间的显示
     */
    private void setMessageStatusRes() {
        // Only the strings for status 1 or 2 are loaded by initRes, so this branch must match the
        // one there.
        if (mWarnMessageStatus == 1) {
            if (mDuration > 0) {
                setText(mTimerRecv + " " + DateUtil.formatTime(mDuration));
            } else {
                setText(mRecvTimeout);
            }
        } else if (mWarnMessageStatus == 2) {
            if (mDuration > 0) {
                setText(mTimerHandle + " " + DateUtil.formatTime(mDuration));
            } else {
                setText(mHandleTimeout);
            }
        } else if (mWarnMessageStatus == 3) {
            setVisibility(GONE);
            mHandler.removeMessages(MSG_REFRESH);
        }

    }

    /**
     * Loads only the pair of strings for the current status; the fields for the other status keep
     * whatever they held.
     */
    private void initRes() {
        if (mWarnMessageStatus == 1) {
            mRecvTimeout = getResources().getString(R.string.netroom_warn_message_timeout_wait_recv);
            mTimerRecv = getResources().getString(R.string.netroom_warn_message_timer_wait_recv);
        } else if (mWarnMessageStatus == 2) {
            mHandleTimeout = getResources().getString(R.string.netroom_warn_message_timeout_wait_handle);
            mTimerHandle = getResources().getString(R.string.netroom_warn_message_timer_wait_handle);
        }

    }


}
