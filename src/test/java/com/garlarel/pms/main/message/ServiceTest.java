package com.garlarel.pms.main.message;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.getui.DemoIntentService;
import com.garlarel.pms.getui.DemoPushService;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push, the app's service and its commands, the keep-alive job, and the boot receiver. */
public class ServiceTest extends AppTestBase {

    /**
     * Robolectric gives each test a new application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The services the app has started since the last call, oldest first. */
    private List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Drains the queue: a later call returns only services started after this one. A bare call
        // discards what is pending.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) out.add(i);
        return out;
    }

    /** The last command sent to MqttService since the last call, or null. */
    private Intent command() {
        Intent last = null;
        // Other services started meanwhile are drained and dropped too.
        for (Intent i : started()) {
            if (MqttService.class.getName().equals(i.getComponent().getClassName())) last = i;
        }
        return last;
    }

    /** Hands a command to MqttService as the system does. */
    private MqttService run(Intent command) {
        // A new MqttService each call, created and handed the command with flags 0 and start id 1,
        // so no state carries between calls.
        return Robolectric.buildService(MqttService.class, command).create().startCommand(0, 1).get();
    }

    private List<String> notificationTexts() {
        List<String> out = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            out.add(n.extras.getString(Notification.EXTRA_TEXT));
        }
        return out;
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheMessagesTab() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        start(MainActivity.class, new Intent());
        PushManager push = PushManager.getInstance();
        // Starting the main screen turns push on and registers the app's push and intent services.
        assertTrue(push.isPushTurnedOn(app));
        assertEquals(DemoPushService.class, push.getPushServiceClass());
        assertEquals(DemoIntentService.class, push.getIntentServiceClass());
        List<String> names = new ArrayList<>();
        for (Intent i : started()) names.add(i.getComponent().getClassName());
        assertTrue(names.toString(), names.contains(DemoIntentService.class.getName()) && names.contains(MqttService.class.getName()));

        // The push SDK hands its intent service a pass-through message.
        Robolectric.setupService(DemoIntentService.class)
                .onReceiveMessageData(app, new GTTransmitMessage("T1", "G1", "您有一条新的预警消息".getBytes("UTF-8")));
        // The intent service sends MqttService a command, and running it posts the notification.
        run(command());
        assertTrue(notificationTexts().contains("您有一条新的预警消息"));
        // The notification posted under id 2, and the intent saved in its content PendingIntent.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();

        // The user taps it: the messages tab, and the click reported back to the push service.
        MainActivity main = start(MainActivity.class, open);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        // The feedback carries the task and message ids of the pass-through message.
        assertEquals("T1/G1/90992", push.getFeedback());
    }

    @Test
    public void withNotificationsOffTheMainScreenLeadsToTheAppSettings() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // With notifications off, starting the main screen shows a dialog whose confirm opens this
        // app's settings page.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = start(MainActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("操作提示|请手动开启通知权限|"));
        tap(dialog.findViewById(R.id.dialog_confirm));
        Intent settings = nextStarted(main);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.garlarel.pms", settings.getDataString());
    }

    @Test
    public void serviceRunsInTheForegroundAndTheMessagesTabClearsItsNotifications() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // setup() runs create, start and resume with the messages tab chosen by "param" "3".
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("param", "3")).setup();
        MqttService service = run(command());
        assertEquals("消息服务运行中", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));

        // sendNotification only sends MqttService a command; the notification appears once that
        // command runs.
        ActivityUtil.sendNotification(app, "孙丽入住待确认", "T2", "G2");
        run(command());
        assertTrue(notificationTexts().contains("孙丽入住待确认"));
        // Back on the messages tab, the list clears the notifications.
        c.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent clear = command();
        assertEquals("clear_notification", clear.getStringExtra("name"));
        run(clear);
        assertTrue(notificationTexts().toString(), !notificationTexts().contains("孙丽入住待确认"));
    }

    @Test
    public void keepAliveJobRestartsTheServiceOnlyWhenTheAppIsGone() throws Exception {
        // Robolectric keeps statics between tests, but gives each a new application: start afresh.
        for (Field f : new Field[]{JobSchedulerManager.class.getDeclaredField("mJobManager"),
                KeepAliveJobService.class.getDeclaredField("mKeepAliveService")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        loginAs(LANDLORD, LoginBean.TYPE_1);
        start(MainActivity.class, new Intent());
        // The keep-alive job is scheduled under id 1.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(KeepAliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic() && job.isPersisted() && job.isRequireCharging());
        // Discards the services the main screen started, so the next command() sees only what the
        // job starts.
        started();

        KeepAliveJobService jobService = Robolectric.setupService(KeepAliveJobService.class);
        // With the app's process listed, the job finishes and starts nothing.
        assertTrue(jobService.onStartJob(null));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(jobService).getIsJobFinished());
        assertNull(command());

        // An empty process list makes the app look gone; the job then restarts the service.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        jobService.onStartJob(null);
        ShadowLooper.idleMainLooper();
        assertNotNull(command());
    }

    @Test
    public void bootStartsTheService() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        Intent boot = command();
        // The boot command carries an empty "name", and running it still starts the service in the
        // foreground.
        assertEquals("com.sedireco.action.Command", boot.getAction());
        assertEquals("", boot.getStringExtra("name"));
        assertNotNull(shadowOf(run(boot)).getLastForegroundNotification());
    }
}
