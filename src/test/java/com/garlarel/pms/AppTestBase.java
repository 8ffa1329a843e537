package com.garlarel.pms;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlarel.pms.order.LandLordOrderListActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's real screens under Robolectric against the backend stand-in, started here on
 * this machine; the pms.backend setting points every request at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The app is made for China's time zone: its "no date" filter, 1970-01-01 08:00, is the epoch there.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        backend = BackendServer.start(0);
        System.setProperty("pms.backend", "http://127.0.0.1:" + backend.port());
        // Robolectric keeps static fields between tests: start each one logged out.
        LoginUserUtils.cleanLoginBean();
        // ... and with no tap seen yet: the clock starts anew (the last tap's time would not), and
        // ButterKnife's debounce, re-enabled by a post the last test's end dropped, is open again.
        java.lang.reflect.Field tap = com.syvonex.sdk.util.TimeUtil.class.getDeclaredField("lastClickTime");
        tap.setAccessible(true);
        tap.setLong(null, Long.MIN_VALUE / 2);
        tap = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        tap.setAccessible(true);
        tap.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopBackend() {
        System.clearProperty("pms.backend");
        backend.stop();
    }

    /** The seed's verified landlord and housekeeper. */
    protected static final String LANDLORD = "13800000001", HOUSEKEEPER = "13800000002";

    /**
     * Logs in through the app's own login calls and stores the login as RegisterPresenter does
     * (J3 itself is driven through its screens in LoginTest).
     */
    protected LoginBean loginAs(String mobile, int type) throws Exception {
        final List<Object> replies = new ArrayList<>();
        BaseSimpleObserver<CommonMessage> sent = new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage m) {
                replies.add(m);
            }
        };
        if (type == LoginBean.TYPE_3) NetRoomNoLoginApi.getApi().getHouseKeeperAuthCode(sent, mobile);
        else NetRoomNoLoginApi.getApi().getAuthCode(sent, mobile);
        waitUntil("the SMS code", () -> !replies.isEmpty());
        BaseSimpleObserver<CommonResponse<LoginBean>> login = new BaseSimpleObserver<CommonResponse<LoginBean>>() {
            @Override
            public void onNext(CommonResponse<LoginBean> r) {
                replies.add(r.getData().get(0));
            }
        };
        if (type == LoginBean.TYPE_3) NetRoomNoLoginApi.getApi().authCodeLoginHouseKeeper(login, mobile, backend.lastSmsCode(mobile));
        else NetRoomNoLoginApi.getApi().authCodeLoginLandLord(login, mobile, backend.lastSmsCode(mobile));
        waitUntil("the login", () -> replies.size() == 2);
        LoginBean bean = (LoginBean) replies.get(1);
        bean.setType(type);
        bean.setMobile(mobile);
        LoginUserUtils.saveLoginBean(bean);
        return bean;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds, as replies arrive from the io threads. */
    protected void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a user does, once the previous tap's debounce (ButterKnife's, posted) is over. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The activity the app started last from the given one. */
    protected Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens an order's detail as the user does: the order list (J22), then the row showing the text. */
    protected OrderDetailEditActivity openOrder(final String rowText) throws Exception {
        final Activity list = start(LandLordOrderListActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.vf_recycle);
        waitUntil("the order row " + rowText, () -> row(rv, rowText) != null);
        tap(row(rv, rowText).findViewById(R.id.item_order_layout));
        waitUntil("the order detail", () -> shadowOf(list).peekNextStartedActivity() != null);
        return start(OrderDetailEditActivity.class, nextStarted(list));
    }

    /** The shown row of a list whose texts contain the text, or null. */
    protected static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Presses 确定 on the app's confirm dialog, which must show the message. */
    protected void confirm(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(message + " in " + texts(d.getWindow().getDecorView()), d.isShowing() && texts(d.getWindow().getDecorView()).contains(message));
        tap(d.findViewById(R.id.dialog_confirm));
    }

    /** Turns the wheels of the last picker dialog to the values (-1 leaves one) and presses 确定. */
    protected void pick(int... values) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<View> all = new ArrayList<>();
        views(d.getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : all) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        for (int i = 0; i < values.length; i++) {
            NumberPicker w = wheels.get(i);
            if (values[i] >= 0) shadowOf(w).getOnValueChangeListener().onValueChange(w, w.getValue(), values[i]);
        }
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Starts the screen the parent opened for a result; back() hands its result to the parent. */
    protected <T extends Activity> T child(Activity parent, Class<T> type) {
        return start(type, shadowOf(parent).getNextStartedActivityForResult().intent);
    }

    protected void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Puts a 1x1 PNG photo into the device's Pictures folder, carrying the text (if any) in a tEXt chunk. */
    protected static File photo(String name, String text) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        if (text != null) chunk(png, "tEXt", ("Comment\0" + text).getBytes(StandardCharsets.ISO_8859_1));
        java.util.zip.Deflater z = new java.util.zip.Deflater();
        z.setInput(new byte[]{0, 0});
        z.finish();
        byte[] idat = new byte[64];
        chunk(png, "IDAT", java.util.Arrays.copyOf(idat, z.deflate(idat)));
        chunk(png, "IEND", new byte[0]);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png.toByteArray());
        }
        return f;
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Ticks the named photo in the picture picker the parent opened, confirms, and hands the pick back. */
    protected void pickPhoto(Activity parent, String name) {
        Activity picker = child(parent, PictureSelectorActivity.class);
        List<View> all = new ArrayList<>();
        views(picker.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof ListView) {
                ListView lv = (ListView) v;
                for (int i = 0; i < lv.getCount(); i++) if (name.equals(lv.getItemAtPosition(i))) shadowOf(lv).performItemClick(i);
            }
        }
        for (View v : all) if (v instanceof Button && ((Button) v).getText().toString().startsWith("确定")) tap(v);
        back(parent, picker);
    }

    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** All visible texts of an activity, as a user reads them. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }
}
