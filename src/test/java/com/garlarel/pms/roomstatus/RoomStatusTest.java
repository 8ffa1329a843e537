package com.garlarel.pms.roomstatus;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.order.OrderDetailAddActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.order.loaction.ChooseLoactionActivity;
import com.garlarel.pms.roomstatus.adapter.ScrollablePanelView;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.garlarel.pms.utils.ArrayUtil;
import com.garlarel.pms.utils.DateUtil;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;

import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room-status calendar, and the orders of one room on one day. */
public class RoomStatusTest extends AppTestBase {

    private MainActivity main;
    private ScrollablePanelView panel;

    /** Opens the room-status tab and waits for the given number of room rows. */
    private void openCalendar(int rooms) throws Exception {
        // Tab 2 of the bottom bar is the room-status calendar; main and panel are reused by the
        // helpers below.
        main = start(MainActivity.class, new Intent());
        ((XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(2).select();
        panel = main.findViewById(R.id.scrollable_panel_view);
        awaitRows(rooms);
    }

    private void awaitRows(int rooms) throws Exception {
        waitUntil(rooms + " rooms", () -> rowList().getAdapter().getItemCount() == rooms);
    }

    private RecyclerView rowList() {
        // This relies on the panel's layout: its first child holds the header at 0 and the room
        // rows at 1. Any change to that layout breaks these casts.
        return (RecyclerView) ((ViewGroup) panel.getChildAt(0)).getChildAt(1);
    }

    /** The scrolling date cells of the header row, beside the corner. */
    private RecyclerView headerList() {
        // Inside the header, child 0 is the corner and child 1 the scrolling dates.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) panel.getChildAt(0)).getChildAt(0)).getChildAt(1);
    }

    /** The cell of a room row (0..) on a day column (0 = first header day), scrolled into view. */
    private View cell(int room, int day) throws Exception {
        // A view holder exists only for a laid-out position, so each list is scrolled first and
        // the lookup is retried until it appears.
        rowList().scrollToPosition(room);
        waitUntil("the row", () -> rowList().findViewHolderForAdapterPosition(room) != null);
        RecyclerView cells = (RecyclerView) ((ViewGroup) rowList().findViewHolderForAdapterPosition(room).itemView).getChildAt(1);
        cells.scrollToPosition(day);
        waitUntil("the cell", () -> cells.findViewHolderForAdapterPosition(day) != null);
        return cells.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.order_item_layout);
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is private, so it is read by reflection to fire a refresh without a
        // touch gesture. Renaming the field in the support library breaks this.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void calendarShowsRoomsAndOrdersFiltersAndOpensCells() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        openCalendar(2);
        Spinner plots = main.findViewById(R.id.house_room_choose);
        assertEquals("全部", plots.getItemAtPosition(0));
        // "全部" plus the landlord's plots; the housekeeper below sees only 2 entries.
        assertEquals(4, plots.getCount());
        String shown = texts(panel);
        // texts joins a view's strings with "|", so a room row reads plot|code|.
        assertTrue(shown, shown.contains("曙光小区|3-1-501|") && shown.contains("3-1-602") && shown.contains("今天"));
        assertTrue(shown, shown.contains("赵磊|线下预订|共 2 人|"));
        // the header row holds all 30 days beside the room column
        assertEquals(30, headerList().getAdapter().getItemCount());

        // a booked cell (R1 today) opens the order; a free one (R2 today) a new order for that day
        cell(0, 2).performClick();
        Intent edit = awaitNext(main);
        assertEquals(OrderDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        // The booked R1 cell sets the smart check-in flag to 1; tapping the free R2 cell sets it
        // back to 0. The flag follows the last cell tapped.
        assertEquals(1, RoomStatusFragment.mSmartCheckIn);
        cell(1, 2).performClick();
        Intent add = nextStarted(main);
        assertEquals(OrderDetailAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("R2", add.getStringExtra("room_id"));
        // The free cell passes its own day, today here, in the "summary" extra.
        assertEquals(DateUtil.formatyyMMDD(System.currentTimeMillis()), add.getStringExtra("summary"));
        assertEquals(0, RoomStatusFragment.mSmartCheckIn);

        // a plot with no rooms in use, then all again
        plots.setSelection(2);
        // Plot 2 has no rooms in use, so the panel shows its empty text.
        waitUntil("the empty panel", () -> texts(panel).contains("暂无房源"));
        plots.setSelection(0);
        awaitRows(2);

        // location search through the chooser
        tap(main.findViewById(R.id.search_icon));
        Intent choose = nextStarted(main);
        assertEquals(ChooseLoactionActivity.class.getName(), choose.getComponent().getClassName());
        Activity chooser = start(ChooseLoactionActivity.class, choose);
        RecyclerView places = chooser.findViewById(R.id.vf_recycle);
        waitUntil("the rooms", () -> places.getAdapter().getItemCount() == 2);
        // The row's pieces joined without separators form the full address.
        assertEquals("曙光小区3幢1单元6层602室", texts(places.getChildAt(1)).replace("|", ""));
        tap(places.getChildAt(1).findViewById(R.id.item_location));
        // Robolectric does not route a result between activities, so the chooser's result is
        // handed to main by hand.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // Only the chosen room 602 remains.
        awaitRows(1);
        assertFalse(texts(panel).contains("3-1-501"));

        // date jump: the header starts on the picked day
        tap(main.findViewById(R.id.house_date_choose));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        turnWheel(0, day.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0; the header label below adds 1 for display.
        turnWheel(1, day.get(Calendar.MONTH));
        turnWheel(2, day.get(Calendar.DAY_OF_MONTH));
        confirmDialog();
        String first = DateUtil.getDoubleString(day.get(Calendar.MONTH) + 1) + "." + DateUtil.getDoubleString(day.get(Calendar.DAY_OF_MONTH));
        // The header now begins on the picked day, five days ahead, so "今天" has scrolled out of
        // it.
        waitUntil("the picked day first", () -> texts(panel).contains("|" + first + "|") && !texts(panel).contains("今天"));

        // pull to refresh drops the search and the date
        pull((SwipeRefreshLayout) panel.getParent());
        // The refresh clears both the room search and the date: both rooms and today come back.
        awaitRows(2);
        waitUntil("today again", () -> texts(panel).contains("今天"));
    }

    @Test
    public void moreRoomsLoadOnScrollAndHousekeeperSeesOnlyItsRooms() throws Exception {
        StringBuilder rooms = new StringBuilder("{\"rooms\":[");
        // This adds rooms X0 to X12, 13 in all, to a plot of its own.
        for (int i = 0; i < 13; i++) {
            rooms.append(i == 0 ? "" : ",").append("{\"roomId\":\"X").append(i).append("\",\"landLordId\":\"L1\",\"plotName\":\"新村\",")
                    .append("\"build\":\"1\",\"floor\":\"1\",\"roomCode\":\"").append(100 + i).append("\",\"onlineStatus\":10}");
        }
        reseed(rooms.append("]}").toString());
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // The first load shows 12 rows. Scrolling past the end loads the rest: 15 rows, which is
        // the 13 added rooms plus the two base rooms.
        openCalendar(12);
        rowList().scrollBy(0, 100000);
        awaitRows(15);
        // The activity is closed before logging in again, so the next calendar starts fresh.
        main.finish();

        loginAs(HOUSEKEEPER, LoginBean.TYPE_3);
        openCalendar(1);
        Spinner plots = main.findViewById(R.id.house_room_choose);
        // "全部" plus the single plot of the housekeeper's room.
        assertEquals(2, plots.getCount());
        assertEquals("曙光小区", plots.getItemAtPosition(1));
        assertTrue(texts(panel).contains("3-1-501"));
    }

    @Test
    public void aRoomsCheckInsSortByStatusThenCheckout() {
        List<CheckInBean> list = new ArrayList<>();
        for (int[] statusAndOut : new int[][]{{20, 1}, {-10, 2}, {-10, 3}, {10, 4}}) {
            CheckInBean bean = new CheckInBean();
            bean.setStatus(statusAndOut[0]);
            bean.setCheckoutTime(statusAndOut[1]);
            list.add(bean);
        }
        ArrayUtil.sortConsumerCheckInBean(list);
        StringBuilder sorted = new StringBuilder();
        for (CheckInBean bean : list) sorted.append(bean.getStatus()).append('/').append(bean.getCheckoutTime()).append(' ');
        // Status order is 10, then -10, then 20, so it is not numeric. Within status -10, checkout
        // times run upward: 2 before 3.
        assertEquals("10/4 -10/2 -10/3 20/1 ", sorted.toString());
    }

    @Test
    public void aFailedPlotListIsToldAndLeavesTheCalendarEmpty() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // The failure is set before main starts, because the plot list is fetched on launch.
        backend.failPath("plot/queryNameListByLandLord");
        main = start(MainActivity.class, new Intent());
        // panel is set by hand, since openCalendar would wait for rows that never come.
        panel = main.findViewById(R.id.scrollable_panel_view);
        waitUntil("the failure", () -> "小区列表加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(panel).contains("暂无房源"));
    }

    @Test
    public void aDayWithTwoOrdersListsBothAndANewOrderStartsAfterTheLast() throws Exception {
        reseed("{\"orders\":[{\"id\":\"O9\",\"orderNo\":\"D9\",\"roomId\":\"R1\",\"checkinTime\":\"@1 14:00\",\"checkoutTime\":\"@3 12:00\","
                + "\"sourceType\":2,\"status\":-10}],\"guests\":[{\"id\":\"C9\",\"orderId\":\"O9\",\"roomId\":\"R1\",\"realName\":\"钱勇\","
                + "\"idCardType\":\"1\",\"idCardCode\":\"330106199101011238\",\"mobile\":\"13900000009\",\"guestType\":1,\"status\":-10}]}");
        loginAs(LANDLORD, LoginBean.TYPE_1);
        openCalendar(2);
        // Day column 3 holds both O1 and O9 for R1, so a day list opens instead of an order.
        cell(0, 3).performClick();
        Intent day = nextStarted(main);
        assertEquals(RoomStatusListActivity.class.getName(), day.getComponent().getClassName());
        RoomStatusListActivity list = start(RoomStatusListActivity.class, day);
        RecyclerView rows = list.findViewById(R.id.vf_recycle);
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = texts(rows);
        // 待入住 is the label of O9, whose status is -10.
        assertTrue(shown, shown.contains("赵磊 (共 2 人)") && shown.contains("钱勇 (共 1 人)") && shown.contains("待入住"));

        tap(rows.getChildAt(0).findViewById(R.id.item_order_layout));
        assertEquals(OrderDetailEditActivity.class.getName(), awaitNext(list).getComponent().getClassName());

        tap(list.findViewById(R.id.add_new_order));
        Intent add = nextStarted(list);
        assertEquals("R1", add.getStringExtra("room_id"));
        long lastOut = backend.find("orders", "id", "O9").get("checkoutTime").getAsLong();
        // The new order's start is the last checkout in the list, passed as a long in the "title"
        // extra.
        assertEquals(lastOut, add.getLongExtra("title", 0));
        OrderDetailAddActivity order = start(OrderDetailAddActivity.class, add);
        assertTrue(texts(order.getWindow().getDecorView()).contains(DateUtil.formatMMDD(new java.util.Date(lastOut))));
    }
}
