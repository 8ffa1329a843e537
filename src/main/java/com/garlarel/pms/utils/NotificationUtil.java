/*
 * Builds a notification that cancels itself when tapped and opens the given PendingIntent. The
 * same drawable resource serves as both the small icon and, decoded to a bitmap, the large icon.
 */
package com.garlarel.pms.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

public class NotificationUtil {

    private NotificationUtil() {
    }

    public static Notification getNotification(Context context, String title, String content, int res, PendingIntent pendingIntent, String channelId) {
        // From API 26 the builder needs the channel id, and priority and default alerts are left
        // out because the channel governs them. Below 26 the channel id is ignored, and the
        // notification asks for high priority with all default alerts.
        if (Build.VERSION.SDK_INT >= 26) {
            return new Notification.Builder(context, channelId).setTicker(title).setAutoCancel(true)
                    .setContentTitle(title).setContentText(content)
                    .setContentIntent(pendingIntent).setWhen(System.currentTimeMillis())
                    .setSmallIcon(res).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res))
                    .build();
        } else {
            return new Notification.Builder(context).setPriority(Notification.PRIORITY_HIGH)
                    .setTicker(title).setAutoCancel(true)
                    .setContentTitle(title).setContentText(content).setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent).setWhen(System.currentTimeMillis())
                    .setSmallIcon(res).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res))
                    .build();
        }
    }
}
