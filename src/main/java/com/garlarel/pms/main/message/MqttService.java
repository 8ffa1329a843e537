package com.garlarel.pms.main.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.roomstatus.Consts;
import com.garlarel.pms.utils.NotificationUtil;

/**
 * The app's long-running service, in the foreground from its start. It takes the commands of
 * ActivityUtil (action com.sedireco.action.Command): "name"/"param" commands, of which it knows
 * clear_notification, and "notification"/"task_id"/"message_id", which it posts as a notification
 * that opens the message tab of MainActivity; a posted message also reloads the message lists.
 */
public class MqttService extends Service {

    /**
     * Message notifications count up from here, starting at 2, so they never replace the
     * foreground notification.
     */
    private static final int FOREGROUND_ID = 1;
    private static final String TAB_MESSAGE = "3";

    private NotificationManager mNotificationManager;
    /**
     * Also the request code of each notification's PendingIntent. Distinct codes keep
     * FLAG_UPDATE_CURRENT from overwriting the extras of earlier notifications.
     */
    private int mNotificationId = FOREGROUND_ID;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(Consts.CHANNEL_ONE_ID,
                    Consts.CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        startForeground(FOREGROUND_ID, NotificationUtil.getNotification(this, getString(R.string.app_name),
                "消息服务运行中", R.mipmap.message_notify, mainIntent(null, null, null), Consts.CHANNEL_ONE_ID));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY restarts can pass a null intent.
        if (intent != null && Consts.ACTION_COMMAND.equals(intent.getAction())) {
            if (intent.hasExtra(Consts.EXTRA_NOTIFICATION)) {
                notifyMessage(intent.getStringExtra(Consts.EXTRA_NOTIFICATION),
                        intent.getStringExtra(Consts.EXTRA_NOTIFICATION_TASK_ID),
                        intent.getStringExtra(Consts.EXTRA_NOTIFICATION_MESSAGE_ID));
            } else if (Consts.COMMAND_CLEAR_NOTIFICATION.equals(intent.getStringExtra(Consts.EXTRA_COMMAND_NAME))) {
                // The foreground notification stays while the service runs.
                mNotificationManager.cancelAll();
            }
        }
        return START_STICKY;
    }

    private void notifyMessage(String content, String taskId, String messageId) {
        // ++ runs before mainIntent is evaluated, so the notification and its PendingIntent share
        // the new id.
        mNotificationManager.notify(++mNotificationId, NotificationUtil.getNotification(this,
                getString(R.string.app_name), content, R.mipmap.message_notify,
                mainIntent(TAB_MESSAGE, taskId, messageId), Consts.CHANNEL_ONE_ID));
        Intent reload = new Intent(Consts.ACTION_EVENT);
        reload.putExtra(Consts.ACTION_EXTRA, Consts.RELOAD);
        sendBroadcast(reload);
    }

    /**
     * Opens MainActivity; with a tab it carries "param" (the tab) and the push ids that
     * MainActivity reports back.
     */
    private PendingIntent mainIntent(String tab, String taskId, String messageId) {
        Intent intent = new Intent(this, MainActivity.class);
        if (tab != null) {
            intent.putExtra(Consts.PARAM, tab);
            intent.putExtra(Consts.EXTRA_NOTIFICATION_TASK_ID, taskId);
            intent.putExtra(Consts.EXTRA_NOTIFICATION_MESSAGE_ID, messageId);
        }
        // SINGLE_TOP delivers to an open MainActivity on top through onNewIntent instead of
        // stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same request code.
        return PendingIntent.getActivity(this, mNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
