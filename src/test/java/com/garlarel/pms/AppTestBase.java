package com.garlarel.pms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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
        backend = BackendServer.start(0);
        System.setProperty("pms.backend", "http://127.0.0.1:" + backend.port());
        // Robolectric keeps static fields between tests: start each one logged out.
        LoginUserUtils.cleanLoginBean();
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

    /** The activity the app started last from the given one. */
    protected Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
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

    /** A tap as a user makes it, a second after the last (the app's double-click guard keeps its time in a static field). */
    protected static void tap(View v) {
        ReflectionHelpers.setStaticField(TimeUtil.class, "lastClickTime", SystemClock.elapsedRealtime() - 1000);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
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
