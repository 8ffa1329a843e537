/*
 * Runs as the periodic scheduled job and restarts MqttService when no process named after the
 * app's package is running. onStartJob records the instance in a static field that
 * JobSchedulerManager reads, then hands the job parameters to a main-thread Handler. The handler
 * checks the running processes, starts the service if needed, and reports the job finished.
 * onStopJob drops any pending message for the job.
 */
package com.garlarel.pms.main.message;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

/**
 * description: JobScheduler任务服务
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class KeepAliveJobService extends JobService {

    /**
     * True once onStartJob has run in this process; JobSchedulerManager uses it to avoid
     * rescheduling.
     */
    public static boolean isJobServiceAlive() {
        return mKeepAliveService != null;
    }

    /**
     * JobService实例，非常重要，用于判断JobService是否正在运行
     */
    private static volatile Service mKeepAliveService = null;

    private static final int MESSAGE_ID_TASK = 1;
    private static final String TAG = "KeepAliveService";
    /**
     * Created in a field initializer on the thread that constructs the service, so messages are
     * handled on that thread's looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (!isAPPALive(getApplicationContext(), getPackageName())) {
                Intent intent = new Intent(getApplicationContext(), MqttService.class);
                // From Android 8.0, starting a background service needs startForegroundService,
                // and the started service must then call startForeground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            }
            // Passes the parameters carried in msg.obj and requests no retry.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i(TAG, "==> onStartJob");
        mKeepAliveService = KeepAliveJobService.this;
        Message message = Message.obtain(mHandler, MESSAGE_ID_TASK, params);
        mHandler.sendMessage(message);

        // True tells the system the work continues after return; it ends when the handler calls
        // jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Drops a queued task that has not run yet, so jobFinished is not called for a job the
        // system has already stopped.
        mHandler.removeMessages(MESSAGE_ID_TASK);
        Log.i(TAG, "==> onStopJob");
        // 返回false：不重新调度该任务
        return false;
    }

    private boolean isAPPALive(Context context, String packageName) {
        boolean isAPPRunning = false;
        // 获取Activity管理器,该管理器的作用为：与正在运行的Activity进行交互、获取有关Applications Services、内容提供程序、进程的当前状态信息
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获得正在运行进程的列表
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = manager.getRunningAppProcesses();
        // getRunningAppProcesses returns null when no process runs; on newer Android versions it
        // lists only this app's own processes.
        if (appProcessInfoList == null) return false;
        for (ActivityManager.RunningAppProcessInfo appInfo : appProcessInfoList) {
            // 进程名
            String pName = appInfo.processName;
            // Matches only a process whose name is exactly the package name; processes with a
            // suffixed name do not count.
            if (packageName.equals(pName)) {
                isAPPRunning = true;
                break;
            }
        }
        return isAPPRunning;
    }

}
