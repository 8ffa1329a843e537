package com.garlarel.pms.getui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.Consts;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.NotificationUtil;

/**
 * Receives the push events. A payload message is handed to MqttService, which shows it as a
 * notification that opens the message tab and reports the click back.
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Log tag for the client id line.
     */
    private static final String TAG = "DemoIntentService";
    private static final int FOREGROUND_ID = 100;

    /**
     * MainActivity starts this service in the foreground on Android O and later; it shows the
     * required notification and takes it away again at once.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel has to exist before startForeground can post on it. Creating it again on
            // later starts keeps the same channel.
            manager.createNotificationChannel(new NotificationChannel(Consts.CHANNEL_ONE_ID,
                    Consts.CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH));
            startForeground(FOREGROUND_ID, NotificationUtil.getNotification(this, getString(R.string.app_name),
                    "推送服务启动中", R.mipmap.message_notify, null, Consts.CHANNEL_ONE_ID));
            stopForeground(true);
        }
        // The push SDK's own handling of the start intent still runs after the foreground step.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.i(TAG, "==> clientId: " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message with no payload shows nothing. The bytes are decoded with the platform default
        // charset.
        if (msg.getPayload() != null) {
            ActivityUtil.sendNotification(context, new String(msg.getPayload()), msg.getTaskId(), msg.getMessageId());
        }
    }
}
