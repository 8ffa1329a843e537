/*
 * Responds to a date picked for the leave-out time by storing it in the activity's
 * mPlanLeaveOutDate calendar and then refreshing the shown checkout time and the stay length.
 */
package com.garlarel.pms.warnhandle;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class LeaveOutTimePickListener implements OnTimeSelectListener {

    final WarnHandleConsumerActivity activity;

    LeaveOutTimePickListener(WarnHandleConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The calendar is set first because both update calls read it.
        activity.mPlanLeaveOutDate.setTime(date);
        activity.updateLeaveOutTime();
        activity.updateStayInDuration();
    }
}
