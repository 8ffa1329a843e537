/*
 * Lazily creates one shared manager bound to the application's JobScheduler, and uses it to
 * schedule or cancel the periodic KeepAliveJobService job. Scheduling is skipped on Android
 * versions before Lollipop and while a job service instance has already started in this process.
 * Stopping cancels every job this app has scheduled, not only the one with JOB_ID.
 */
package com.garlarel.pms.main.message;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.garlarel.pms.MyApplication;

/**
 * description: JobScheduler相关操作管理类
 */
public class JobSchedulerManager {

    private static final int JOB_ID = 1;

    private static JobSchedulerManager mJobManager;
    private JobScheduler mJobScheduler;

    /**
     * Built from the application instance, so the manager holds no activity context.
     */
    private JobSchedulerManager(Context context) {
        mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static final JobSchedulerManager getJobSchedulerInstance() {
        if (mJobManager == null) {
            mJobManager = new JobSchedulerManager(MyApplication.getInstance());
        }
        return mJobManager;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startJobScheduler() {
        // Does nothing when onStartJob has already run in this process or when the device lacks
        // JobScheduler.
        if (KeepAliveJobService.isJobServiceAlive() || isBelowLOLLIPOP()) {
            return;
        }
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(MyApplication.getInstance(), KeepAliveJobService.class));
        // Requests a 10-second period; from Android 7.0 onward the system raises any period below
        // its 15-minute minimum.
        builder.setPeriodic(10 * 1000);
        // The job survives reboots and runs only while the device is charging.
        builder.setPersisted(true);
        builder.setRequiresCharging(true);
        JobInfo jobInfo = builder.build();
        mJobScheduler.schedule(jobInfo);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void stopJobScheduler() {
        if (isBelowLOLLIPOP()) {
            return;
        }

        mJobScheduler.cancelAll();
    }

    private boolean isBelowLOLLIPOP() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
