package com.garlarel.pms.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.GridImageAdapter;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.order.consumer.inner.AddConsumerActivity;
import com.garlarel.pms.order.loaction.ChooseLoactionActivity;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Creating an order, and the order list. */
public class OrderTest extends AppTestBase {

    /** The device's clock runs on China time, as the order list's "no day" value assumes. */
    @Rule
    public final ExternalResource chinaTime = new ExternalResource() {
        // Holds the zone that was in force, so after() can restore it and other tests keep theirs.
        private TimeZone was;

        @Override
        protected void before() {
            was = TimeZone.getDefault();
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        }

        @Override
        protected void after() {
            TimeZone.setDefault(was);
        }
    };

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Turns the year, month, day (and hour) wheels of the date picker on screen to a day. */
    private static void pickDay(Calendar day, int hour) {
        // Wheels 0 to 3 are year, month, day and hour; Calendar.MONTH is zero-based and passed
        // unchanged.
        turnWheel(0, day.get(Calendar.YEAR));
        turnWheel(1, day.get(Calendar.MONTH));
        turnWheel(2, day.get(Calendar.DAY_OF_MONTH));
        if (hour >= 0) turnWheel(3, hour);
        confirmDialog();
    }

    private Activity chooseRoom(Activity from, int row) throws Exception {
        Intent choose = awaitNext(from);
        Activity chooser = start(ChooseLoactionActivity.class, choose);
        RecyclerView places = chooser.findViewById(R.id.vf_recycle);
        waitUntil("the rooms", () -> places.getChildCount() == 2);
        tap(places.getChildAt(row).findViewById(R.id.item_location));
        // The chooser's result is delivered by hand, with the intent that started it.
        org.robolectric.Shadows.shadowOf(from).receiveResult(choose, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(chooser).getResultIntent());
        return chooser;
    }

    @Test
    public void anOrderIsCreatedForTheChosenRoomWithTimesSourceAndGuest() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // A static field keeps its value across tests in the same process, so it is set before the
        // main screen starts.
        RoomStatusFragment.mSmartCheckIn = 0;
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.iv_menu_icon_new_order_ll));
        OrderDetailAddActivity order = start(OrderDetailAddActivity.class, nextStarted(main));
        tap(order.findViewById(R.id.tv_room_location));
        chooseRoom(order, 1);
        assertEquals("曙光小区3幢1单元6层602室", text(order, R.id.tv_room_location));
        tap(order.findViewById(R.id.tv_leave_out_tip));
        // Confirming without turning the wheels keeps the picker's preset time.
        confirmDialog();
        tap(order.findViewById(R.id.tv_order_origin));
        turnWheel(0, 1);
        confirmDialog();
        assertEquals("线上平台", text(order, R.id.tv_order_origin));

        tap(order.findViewById(R.id.tv_add_consumer));
        AddConsumerActivity form = start(AddConsumerActivity.class, nextStarted(order));
        ((EditText) form.findViewById(R.id.order_new_consumer_name)).setText("周杰");
        ((EditText) form.findViewById(R.id.order_new_consumer_id_code)).setText("33010619900101123X");
        ((EditText) form.findViewById(R.id.order_new_consumer_phone)).setText("13912345678");
        RecyclerView photos = form.findViewById(R.id.consumer_recycler_view);
        // The first cell of the photo grid opens the picker.
        photos.getChildAt(0).performClick();
        photo("photo.png", null);
        pickPhoto(form, "photo.png");
        // The upload is asynchronous; the grid holds one image once it is done.
        waitUntil("the upload", () -> ((GridImageAdapter) photos.getAdapter()).getList().size() == 1);
        tap(form.findViewById(R.id.netroom_check_remember));
        tap(form.findViewById(R.id.commitAddConsumer));
        RecyclerView guests = order.findViewById(R.id.room_consumer_recycle);
        waitUntil("the guest row", () -> texts(guests).contains("周杰"));
        assertEquals("1", text(order, R.id.tv_consumer_total));

        tap(order.findViewById(R.id.tv_confirm));
        waitUntil("the saved order", order::isFinishing);
        // If several orders are on R2, the last one read is kept.
        JsonObject saved = null;
        for (JsonElement o : backend.table("orders")) {
            if ("R2".equals(o.getAsJsonObject().get("roomId").getAsString())) saved = o.getAsJsonObject();
        }
        assertEquals(2, saved.get("sourceType").getAsInt());
        JsonObject guest = backend.find("guests", "realName", "周杰");
        assertEquals(saved.get("id").getAsString(), guest.get("orderId").getAsString());
        // The guest keeps the uploaded image's URL under /files/checkin/idcardcode/.
        assertTrue(guest.get("idCardImageUrlList").toString().contains("/files/checkin/idcardcode/"));

        // the calendar and the order list show it
        ((org.pritadex.tablayout.XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(2).select();
        // Tab 2 of the bottom bar is the calendar, which shows the new guest.
        waitUntil("the calendar", () -> texts(main.findViewById(R.id.scrollable_panel_view)).contains("周杰"));
        tap(main.findViewById(R.id.iv_menu_icon_room_order_ll));
        LandLordOrderListActivity list = start(LandLordOrderListActivity.class, nextStarted(main));
        waitUntil("the order list", () -> texts(list.findViewById(R.id.vf_recycle)).contains("周杰(1)"));
    }

    @Test
    public void theOrderChecksRefuseMissingOrEarlyLeaveOutAndNoGuest() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        Calendar today = Calendar.getInstance();
        // Opened directly with room R1 and today as the check-in day.
        OrderDetailAddActivity order = start(OrderDetailAddActivity.class, new Intent().putExtra("room_id", "R1")
                .putExtra("summary", com.garlarel.pms.utils.DateUtil.formatyyMMDD(today.getTimeInMillis()))
                .putExtra("location", "曙光小区3幢1单元5层501室").putExtra("areaCode", "330106001"));
        tap(order.findViewById(R.id.tv_confirm));
        // Checks run in this order: a missing leave time, then a leave time not after check-in,
        // then no guest.
        assertEquals("请选择离店时间", ShadowToast.getTextOfLatestToast());
        tap(order.findViewById(R.id.tv_leave_out_tip));
        // Hour 0 of today is earlier than check-in, so it is refused.
        pickDay(today, 0);
        tap(order.findViewById(R.id.tv_confirm));
        assertEquals("离店时间需晚于入住时间", ShadowToast.getTextOfLatestToast());
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        tap(order.findViewById(R.id.tv_room_leave_out_date));
        // Two days later at 12:00 passes the time check, leaving only the guest check.
        pickDay(later, 12);
        tap(order.findViewById(R.id.tv_confirm));
        assertEquals("请添加住客", ShadowToast.getTextOfLatestToast());

        // the room is taken until tomorrow noon: the stand-in's refusal is shown, nothing is stored
        CheckInDetailBean bean = new CheckInDetailBean();
        bean.setRealName("吴刚");
        bean.setGuestType(1);
        // The broadcast is limited to this package, so only this app adds the guest.
        order.sendBroadcast(new Intent("com.garlarel.pms.Action_NewData").putExtra("detail", bean).putExtra("type", 1)
                .setPackage(order.getPackageName()));
        waitUntil("the guest row", () -> "1".equals(text(order, R.id.tv_consumer_total)));
        tap(order.findViewById(R.id.tv_confirm));
        // R1 already has an order over this span, so nothing is stored and confirm stays enabled
        // for another try.
        waitUntil("the refusal", () -> "该房间在所选时间段已有订单".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.find("guests", "realName", "吴刚"));
        assertTrue(order.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void theOrderListSearchesFiltersPagesAndOpensAnOrder() throws Exception {
        StringBuilder orders = new StringBuilder("{\"orders\":[");
        // 16 waiting orders on R2, N0 to N15: check-in on day 3 + i at 14:00 and check-out on day
        // 4 + i at 12:00.
        for (int i = 0; i < 16; i++) {
            orders.append(i == 0 ? "" : ",").append("{\"id\":\"N").append(i).append("\",\"orderNo\":\"DN").append(i)
                    .append("\",\"roomId\":\"R2\",\"checkinTime\":\"@").append(3 + i).append(" 14:00\",\"checkoutTime\":\"@")
                    .append(4 + i).append(" 12:00\",\"sourceType\":1,\"status\":-10}");
        }
        reseed(orders.append("]}").toString());
        loginAs(LANDLORD, LoginBean.TYPE_1);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.iv_menu_icon_room_order_ll));
        LandLordOrderListActivity list = start(LandLordOrderListActivity.class, nextStarted(main));
        RecyclerView rows = list.findViewById(R.id.vf_recycle);
        // Page 1 holds 15 rows; the seed's order plus these 16 makes 17, so scrolling to index 14
        // fetches the last two.
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 15);
        rows.scrollToPosition(14);
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 17);

        EditText search = list.findViewById(R.id.search_edittext);
        search.setText("501");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the seed's order is on room 501.
        waitUntil("the search", () -> rows.getAdapter().getItemCount() == 1);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("曙光小区3幢1单元5层501室") && shown.contains("赵磊(2)") && shown.contains("已入住"));

        tap(list.findViewById(R.id.order_show_all));
        // Show all also clears the search text.
        waitUntil("all again", () -> rows.getAdapter().getItemCount() == 15 && "".equals(search.getText().toString()));
        tap(list.findViewById(R.id.order_type));
        // Index 0 is 已入住, which only the seed's order matches.
        turnWheel(0, 0);
        confirmDialog();
        assertEquals("已入住", text(list, R.id.order_type));
        waitUntil("the checked-in orders", () -> rows.getAdapter().getItemCount() == 1);

        tap(list.findViewById(R.id.order_show_all));
        Calendar day = Calendar.getInstance();
        // Day +5 matches N2 alone, whose check-in is day 3 + 2 at 14:00.
        day.add(Calendar.DAY_OF_MONTH, 5);
        tap(list.findViewById(R.id.order_check_in));
        pickDay(day, -1);
        waitUntil("the orders of that day", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains(com.garlarel.pms.utils.DateUtil.formatyyMMDD(day.getTimeInMillis()) + " 14:00"));

        tap(rows.getChildAt(0).findViewById(R.id.item_order_layout));
        assertEquals(OrderDetailEditActivity.class.getName(), awaitNext(list).getComponent().getClassName());
        // Both are finished before the login changes, so none of the landlord's screens are left
        // open.
        main.finish();
        list.finish();

        // the housekeeper sees the orders of its room R1 only
        loginAs(HOUSEKEEPER, LoginBean.TYPE_3);
        LandLordOrderListActivity hk = start(LandLordOrderListActivity.class, new Intent());
        RecyclerView hkRows = hk.findViewById(R.id.vf_recycle);
        // The housekeeper sees only the one order on R1, none of the 16 on R2.
        waitUntil("the housekeeper's orders", () -> hkRows.getAdapter().getItemCount() == 1);
    }
}
