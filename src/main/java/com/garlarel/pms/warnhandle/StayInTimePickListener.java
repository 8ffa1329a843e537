/*
 * Responds to a date picked for the stay-in time by storing it in the activity's mPlanSteyInDate
 * calendar and then refreshing the shown check-in time and the stay length.
 */
package com.garlarel.pms.warnhandle;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class StayInTimePickListener implements OnTimeSelectListener {

    final WarnHandleConsumerActivity activity;

    StayInTimePickListener(
            WarnHandleConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Set before the updates, which read this calendar together with mPlanLeaveOutDate.
        activity.mPlanSteyInDate.setTime(date);
        activity.updateStayInTime();
        activity.updateStayInDuration();
    }
}
