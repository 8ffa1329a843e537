package com.garlarel.pms;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;

import com.garlarel.pms.order.LandLordOrderListActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.igexin.sdk.PushManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.main.user.UpdateManager;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
        // ... nor the app's other process-wide state that a new process starts fresh with: the last-tap
        // time (the clock starts again), ButterKnife's tap guard and the upgrade download.
        ReflectionHelpers.setStaticField(TimeUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(UpdateManager.class, "sUpdateManager", null);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopBackend() {
        // runs what the test left queued, such as the click debouncer's re-enabling
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("pms.backend");
        backend.stop();
    }

    /** The seed's verified landlord and housekeeper. */
    protected static final String LANDLORD = "13800000001", HOUSEKEEPER = "13800000002";

    /**
     * Logs in through the app's own login calls and stores the login as RegisterPresenter does
     * (the login itself is driven through its screens in LoginTest).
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
        PushManager.getInstance().bindAlias(RuntimeEnvironment.getApplication(), bean.getUserId());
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

    /** A user's tap: the app ignores taps less than a second apart (TimeUtil.checkDoubleClick). */
    protected static void tap(View v) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last from the given one. */
    protected Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the next activity the given one starts, and returns its intent. */
    protected Intent awaitNext(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /**
     * Restarts the stand-in with the seed plus extra rows, given as {"table": [rows]} with seed
     * times ("@N HH:mm"); call it before logging in.
     */
    protected void reseed(String extra) throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend-seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(extra).getAsJsonObject().entrySet()) {
            seed.getAsJsonObject("tables").getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        backend.stop();
        System.setProperty("pms.backend.seed", file.getPath());
        try {
            backend = BackendServer.start(0);
        } finally {
            System.clearProperty("pms.backend.seed");
        }
        System.setProperty("pms.backend", "http://127.0.0.1:" + backend.port());
    }

    /** Turns a wheel (counted among the shown ones) of the picker dialog on screen to a value. */
    protected static void turnWheel(int wheel, int value) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        NumberPicker p = wheels.get(wheel);
        int old = p.getValue();
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, p.getValue());
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the confirm button of the picker or alert dialog on screen. */
    protected static void confirmDialog() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V first(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the house tab and taps a view of the verified house row of that room number; the screen it starts. */
    protected Intent tapHouseRow(String roomNo, final int viewId) throws Exception {
        final com.garlarel.pms.main.MainActivity main = start(com.garlarel.pms.main.MainActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_view_pager)).setCurrentItem(1);
        final View[] row = new View[1];
        waitUntil("the house row " + roomNo, () -> {
            android.support.v7.widget.RecyclerView list = main.findViewById(R.id.vf_recycle);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains("|" + roomNo + "|")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].findViewById(viewId).performClick();
        return nextStarted(main);
    }

    /** Taps a row of a list near its left edge, as a finger does (down, up). */
    protected static void tapRow(View list, View row) {
        float x = row.getLeft() + 4, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens an order's detail as the user does: the order list, then the row showing the text. */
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
    protected void pickWheels(int... values) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<View> all = new ArrayList<>();
        views(d.getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : all) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        for (int i = 0; i < values.length; i++) {
            NumberPicker w = wheels.get(i);
            if (values[i] < 0) continue;
            int before = w.getValue();
            w.setValue(values[i]);
            shadowOf(w).getOnValueChangeListener().onValueChange(w, before, values[i]);
        }
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Starts the screen the parent opened for a result; back() hands its result to the parent.
     * Robolectric also keeps the intent among the parent's started ones: it is taken off there too,
     * so that a later wait for the parent's next screen does not find this one.
     */
    protected <T extends Activity> T child(Activity parent, Class<T> type) {
        Intent opened = shadowOf(parent).getNextStartedActivityForResult().intent;
        nextStarted(parent);
        return start(type, opened);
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

    /** A tap on a list row, as touch events (BRVAH's OnItemClickListener reads those). */
    protected static void tapRow(RecyclerView list, int position) {
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
