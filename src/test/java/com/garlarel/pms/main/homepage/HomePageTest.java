/*
 * Drives the home tab of MainActivity as a logged-in user and checks what it shows against the
 * backend's own tables. openHome logs in, starts the activity and waits for the first load; the
 * other helpers all read from the main field it sets. counted recomputes the three counts and the
 * gauge from the backend's rooms and orders, so shown can be compared with it as one list of four
 * strings. pullDown starts the page's refresh with touch events, and the tests change backend data
 * or stop the backend first to see the page follow.
 */
package com.garlarel.pms.main.homepage;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.main.user.FunctionSettingActivity;
import com.garlarel.pms.person.h5.HouseMarketActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.home.LandLordBusinessResponse;
import com.syvonex.sdk.remote.netroom.roomedit.HouseOperaRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: counts, gauge, banner, refresh, shortcuts; and the market web page. */
public class HomePageTest extends AppTestBase {

    /**
     * Set by openHome; text, shown and pullDown all read it, so each test calls openHome first.
     */
    private MainActivity main;

    private void openHome(String mobile, int type) throws Exception {
        loginAs(mobile, type);
        main = start(MainActivity.class, new Intent());
        // The page shows "0" when it has no answer (see the test without one), so a changed online
        // count together with a visible banner means the first replies have reached the page.
        waitUntil("the counts and the banner", () -> !"0".equals(text(R.id.main_room_online_number))
                && main.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The three counts as the page shows them and the gauge. */
    private List<String> shown() {
        // The gauge keeps its value in a private field named progress, read here by reflection and
        // turned into a string, so the four values compare with counted as one list.
        return Arrays.asList(text(R.id.main_room_online_number), text(R.id.main_room_house_number), text(R.id.main_room_order_number),
                String.valueOf((int) ReflectionHelpers.getField(main.findViewById(R.id.sportview), "progress")));
    }

    /** The same, counted from the stand-in's rooms and orders: online rooms, rooms with guests in, orders of today. */
    private List<String> counted(List<String> roomIds) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Calendar.getInstance keeps the current milliseconds, which the hour, minute and second
        // setters leave alone; dividing by 1000 and multiplying back drops them. Example: at
        // 14:05:07.389 the calendar becomes 00:00:00.389, dayStart becomes 00:00:00.000, and
        // dayEnd, 86,399,999 ms later, is 23:59:59.999 of the same day.
        long dayStart = c.getTimeInMillis() / 1000 * 1000, dayEnd = dayStart + 24 * 3600 * 1000L - 1;
        int online = 0, in = 0, orders = 0;
        for (JsonElement e : backend.table("rooms")) {
            JsonObject room = e.getAsJsonObject();
            // Rooms outside the given ids are not the user's, so they count for nothing.
            if (!roomIds.contains(room.get("roomId").getAsString())) continue;
            // Only onlineStatus 10 counts as online; -10 is what the first test writes for a room
            // taken offline.
            online += room.get("onlineStatus").getAsInt() == 10 ? 1 : 0;
            boolean guests = false;
            for (JsonElement o : backend.table("orders")) {
                JsonObject order = o.getAsJsonObject();
                int status = order.get("status").getAsInt();
                // Orders of other rooms, and any status other than 10 or -10, are skipped; Gson
                // compares the two roomId elements by value.
                if (!order.get("roomId").equals(room.get("roomId")) || Math.abs(status) != 10) continue;
                // Only status 10 marks the room as having guests in, while a -10 order still adds
                // to today's orders below.
                guests |= status == 10;
                // An order counts for today when its stay overlaps the day: it starts no later
                // than dayEnd and ends no earlier than dayStart, so a stay from yesterday to
                // tomorrow counts too.
                orders += order.get("checkinTime").getAsLong() <= dayEnd && order.get("checkoutTime").getAsLong() >= dayStart ? 1 : 0;
            }
            in += guests ? 1 : 0;
        }
        // The rate is a whole percent by integer division: 1 room with guests out of 3 online
        // gives 33; with no room online it is 0 rather than a division by zero.
        return Arrays.asList("" + online, "" + in, "" + orders, "" + (online == 0 ? 0 : in * 100 / online));
    }

    /**
     * A user's pull on the page, scrolled to its top first, far enough to refresh. The layout then
     * tells its listener when its spinner's animation ends; Robolectric draws no frames, so that
     * call is made here.
     */
    private void pullDown() {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The scrolling content is the layout's last child; scrolled to its top it cannot scroll
        // up, so the layout takes the downward drag itself.
        swipe.getChildAt(swipe.getChildCount() - 1).scrollTo(0, 0);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Moves from y 60 to 1000 in 20-pixel steps, 48 events in all; the isRefreshing check
        // after the release shows the pull went far enough.
        for (int y = 60; y <= 1000; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(swipe.isRefreshing());
        // onRefresh runs on the test thread, and the caller then waits for the reload's replies.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    @Test
    public void theLandlordSeesHisCountsAndAPullReloadsThem() throws Exception {
        openHome(LANDLORD, LoginBean.TYPE_1);
        List<String> rooms = Arrays.asList("R1", "R2", "R3", "R4");
        assertEquals(counted(rooms), shown());
        // The header list holds 9 shortcuts for a landlord, two more than the housekeeper's 7 in
        // the next test.
        assertEquals(9, ((RecyclerView) main.findViewById(R.id.recycler_header_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_header_list).getVisibility()); // the static grid shows the shortcuts

        // R2 goes offline elsewhere; a pull shows one online room less and the new rate
        HouseOperaRequest offline = new HouseOperaRequest();
        // -10 is the offline value, which counted no longer treats as online.
        offline.setRoomId("R2");
        offline.setOnlineStatus(-10);
        final boolean[] done = {false};
        // The change goes through the app's API directly, not through the page, so only a pull can
        // make the page show it.
        NetRoomApi.getApi().updateOnlineStatus(new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage m) {
                done[0] = m.isSuccess();
            }
        }, offline);
        waitUntil("R2 offline", () -> done[0]);
        // Read before the pull, so the wait below ends on the first changed count.
        String before = text(R.id.main_room_online_number);
        pullDown();
        waitUntil("the new counts", () -> !before.equals(text(R.id.main_room_online_number)));
        assertEquals(counted(rooms), shown());
        // After the reload's reply the spinner must have stopped.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        // A rate without a decimal part goes to the gauge as it is.
        LandLordBusinessResponse whole = new LandLordBusinessResponse();
        whole.setCheckinRate("50");
        // Each HomePageFragment the activity holds gets the reply as if it had come from the
        // backend.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) ((HomePageFragment) f).onBusinessCount(whole);
        }
        // Index 3 of shown is the gauge.
        assertEquals("50", shown().get(3));
    }

    @Test
    public void theHousekeeperSeesHisRoomsOnlyAndNotTheLandlordsShortcuts() throws Exception {
        openHome(HOUSEKEEPER, LoginBean.TYPE_3);
        // Only R1 belongs to the housekeeper, so counted sees just that room and its orders.
        assertEquals(counted(Arrays.asList("R1")), shown());
        // INVISIBLE keeps the two landlord shortcuts' space in the layout while hiding them.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_menu_icon_house_keeper_ll).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_menu_icon_func_setting_ll).getVisibility());
        // Seven items, two fewer than the landlord's nine.
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.recycler_header_list)).getAdapter().getItemCount());
    }

    @Test
    public void withoutAnAnswerThePageShowsZerosAndNoBanner() throws Exception {
        openHome(LANDLORD, LoginBean.TYPE_1);
        // With the server stopped the reload fails, and the page falls back to zeros.
        backend.stop();
        pullDown();
        waitUntil("the zeros", () -> "0".equals(text(R.id.main_room_online_number)));
        assertEquals(Arrays.asList("0", "0", "0", "0"), shown());
        waitUntil("the banner hidden", () -> main.findViewById(R.id.banner).getVisibility() == View.INVISIBLE);
        // A new server is started so that stopBackend after the test has one to stop; pms.backend
        // still names the old port.
        backend = standin.backend.BackendServer.start(0);
    }

    @Test
    public void eachShortcutOpensItsScreenOrTab() throws Exception {
        openHome(LANDLORD, LoginBean.TYPE_1);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // Each pair is a shortcut's view id and either the pager page it should show or the class
        // name of the activity it should start.
        Object[][] shortcuts = {
                {R.id.iv_menu_icon_room_status_ll, 2}, {R.id.iv_menu_icon_house_manager_ll, 1},
                {R.id.iv_menu_icon_warn_handle_ll, 3}, {R.id.message_icon, 3},
                {R.id.iv_menu_icon_room_order_ll, "com.garlarel.pms.order.LandLordOrderListActivity"},
                {R.id.iv_menu_icon_new_order_ll, "com.garlarel.pms.order.OrderDetailAddActivity"},
                {R.id.iv_menu_icon_person_manager_ll, "com.garlarel.pms.person.PersonListActivity"},
                {R.id.iv_menu_icon_house_keeper_ll, "com.garlarel.pms.housekeeper.HouseKeeperActivity"},
                {R.id.iv_menu_icon_func_setting_ll, FunctionSettingActivity.class.getName()},
                {R.id.iv_menu_icon_manager_analyze_ll, HouseMarketActivity.class.getName()}};
        for (Object[] s : shortcuts) {
            // Back to page 0 before each tap, so a tab shortcut is seen moving away from home and
            // the home shortcuts are on screen.
            pager.setCurrentItem(0);
            // Going through tap keeps successive taps apart on the looper's clock, as the app
            // drops quick repeats.
            tap(main.findViewById((Integer) s[0]));
            // For an activity shortcut, nextStarted takes the intent off the started list, so the
            // next shortcut's check sees only its own.
            if (s[1] instanceof Integer) assertEquals(s[1], pager.getCurrentItem());
            else assertEquals(s[1], nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void theMarketPageOpensFromTheShortcutAndFromTheBannersLink() throws Exception {
        openHome(LANDLORD, LoginBean.TYPE_1);
        tap(main.findViewById(R.id.iv_menu_icon_manager_analyze_ll));
        Intent fromShortcut = nextStarted(main);
        // The shortcut passes an empty param, and the market screen then shows the analysis title
        // from the resources.
        assertEquals("", fromShortcut.getStringExtra("param"));
        HouseMarketActivity market = start(HouseMarketActivity.class, fromShortcut);
        assertEquals(market.getString(R.string.home_menu_manager_analyze), market.getTitle().toString());

        // The banner's first child holds one view per picture, filled once the banner's reply
        // arrives.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil("the banner's picture", () -> pages.getChildCount() > 0);
        tap(pages.getChildAt(0));
        Intent fromBanner = nextStarted(main);
        // The banner's link points at the test backend's own port, so it is built from
        // backend.port().
        String link = "http://127.0.0.1:" + backend.port() + "/h5/market.html";
        assertEquals(link, fromBanner.getStringExtra("param"));
        market = start(HouseMarketActivity.class, fromBanner);
        // Robolectric's WebView shadow records the URL the screen loaded instead of fetching it.
        assertEquals(link, shadowOf((WebView) market.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
