package com.garlarel.pms.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.order.changehouse.ChangeHouseActivity;
import com.garlarel.pms.order.loaction.ChooseLoactionActivity;
import com.garlarel.pms.order.orderHeader.OrderHeaderActivity;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail, its guests' actions and the whole order's actions. */
@Config(qualifiers = "w400dp-h2000dp") // room for every row of a list
public class OrderActionsTest extends AppTestBase {

    /**
     * Reads a stored guest field as a string, so numeric statuses compare as text such as "20".
     */
    private String guest(String id, String field) {
        return backend.find("guests", "id", id).get(field).getAsString();
    }

    /**
     * The row is looked up again on every call, so a waitUntil that calls this sees the rows
     * rebuilt by a reload.
     */
    private static View button(OrderDetailEditActivity d, String guest, int id) {
        return row((RecyclerView) d.findViewById(R.id.room_consumer_recycle), guest).findViewById(id);
    }

    /** The order's header editor, from the detail of the order with the guest. */
    private OrderHeaderActivity openHeader(String guest) throws Exception {
        // Saving from the detail starts the header editor, and that started intent is run here.
        OrderDetailEditActivity d = openOrder(guest);
        tap(d.findViewById(R.id.tv_order_edit_save));
        return start(OrderHeaderActivity.class, nextStarted(d));
    }

    /**
     * The hour is read in the default time zone, matching the hour picked on the wheel.
     */
    private int hourOf(String order, String field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(backend.find("orders", "id", order).get(field).getAsLong());
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /** Two orders on room 602 (R2), checked in with a foreign guest and waiting, added to the seed for these jobs. */
    public static final String ORDERS_ON_R2 = "{\"orders\":["
            + "{\"id\":\"O2\",\"orderNo\":\"D0000000002\",\"roomId\":\"R2\",\"checkinTime\":\"@-1 14:00\",\"checkoutTime\":\"@1 12:00\",\"sourceType\":2,\"status\":10},"
            + "{\"id\":\"O3\",\"orderNo\":\"D0000000003\",\"roomId\":\"R2\",\"checkinTime\":\"@3 14:00\",\"checkoutTime\":\"@5 12:00\",\"sourceType\":2,\"status\":-10}"
            + "],\"guests\":["
            + "{\"id\":\"C3\",\"orderId\":\"O2\",\"roomId\":\"R2\",\"englishName\":\"MILLER,ANNA\",\"realName\":\"安娜\",\"idCardType\":\"93\",\"idCardCode\":\"X87654321\",\"nationality\":\"USA\",\"sex\":\"2\",\"birthday\":\"1992-03-04\",\"validityTime\":\"2031-05-06\",\"visaType\":\"L\",\"mobile\":\"13900000003\",\"visaNo\":\"V7654321\",\"issuePlace\":\"3100\",\"visaValidityTime\":\"2031-01-01\",\"entryPort\":\"310\",\"entryTime\":\"@-1\",\"stayTime\":\"30\",\"guestType\":2,\"status\":10,\"verified\":0,\"confirmReportTag\":0,\"replenishCheckin\":0,\"idCardImageUrlList\":[\"{base}/files/passport1.png\"]},"
            + "{\"id\":\"C4\",\"orderId\":\"O3\",\"roomId\":\"R2\",\"realName\":\"钱多\",\"idCardType\":\"1\",\"idCardCode\":\"330106198707071235\",\"mobile\":\"13900000004\",\"guestType\":1,\"status\":-10,\"verified\":0,\"confirmReportTag\":0,\"replenishCheckin\":0,\"idCardImageUrlList\":[]},"
            + "{\"id\":\"C5\",\"orderId\":\"O3\",\"roomId\":\"R2\",\"realName\":\"吴凡\",\"idCardType\":\"1\",\"idCardCode\":\"330106199808081236\",\"mobile\":\"13900000005\",\"guestType\":1,\"status\":-10,\"verified\":0,\"confirmReportTag\":0,\"replenishCheckin\":0,\"idCardImageUrlList\":[]}"
            + "]}";

    @Before
    public void ordersOnR2() throws Exception {
        // Runs before every test here, so each one starts from the same orders O2 and O3.
        reseed(ORDERS_ON_R2);
    }

    @Test
    public void theDetailShowsTheOrderAndCheckingOneGuestOutReloadsIt() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        final OrderDetailEditActivity d = openOrder("赵磊");
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains(d.getString(R.string.room_status_in)) && shown.contains("曙光小区3幢1单元5层501室")
                && shown.contains("赵磊") && shown.contains("孙丽") && shown.contains("线下预订"));
        final android.widget.TextView checkedIn = d.findViewById(R.id.tv_consumer_check);
        // Two guests are checked in, 赵磊 and 孙丽; the count is the sign that the reload has
        // finished.
        assertEquals("2", checkedIn.getText().toString());
        tap(button(d, "孙丽", R.id.tv_consume_single_exit));
        confirm(d.getString(R.string.room_order_single_exit_dialog_title));
        // The reload is asynchronous, so wait for the count to fall from 2 to 1.
        waitUntil("the reloaded order", () -> "1".equals(checkedIn.getText().toString()));
        // Only the guest who checked out changes; the other stays at 10.
        assertEquals("20", guest("C2", "status"));
        assertEquals("10", guest("C1", "status"));
    }

    @Test
    public void cancellingAWaitingGuestAndConfirmingAForeignersReport() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        final OrderDetailEditActivity d = openOrder("钱多");
        assertTrue(texts(d.getWindow().getDecorView()).contains(d.getString(R.string.room_status_wait)));
        tap(button(d, "吴凡", R.id.tv_consume_single_cancel));
        confirm(d.getString(R.string.room_order_cancel_dialog_title));
        // one waiting guest is left, who cannot be cancelled on his own
        waitUntil("the reloaded order", () -> button(d, "钱多", R.id.tv_consumer_single_cancel_ll).getVisibility() != View.VISIBLE);
        // 吴凡 (C5) moves from -10 to -20, while 钱多 (C4) is still waiting at -10.
        assertEquals("-20", guest("C5", "status"));
        assertEquals("-10", guest("C4", "status"));

        final OrderDetailEditActivity f = openOrder("安娜");
        assertTrue(button(f, "MILLER,ANNA", R.id.tv_consumer_confirm_report_ll).isEnabled());
        assertEquals(f.getString(R.string.foreigner_check_success), ((TextView) button(f, "MILLER,ANNA", R.id.tv_warning_tip)).getText().toString());
        tap(button(f, "MILLER,ANNA", R.id.tv_consumer_confirm_report_ll));
        confirm(f.getString(R.string.foreigner_report_confirm));
        waitUntil("the reloaded order", () -> !button(f, "MILLER,ANNA", R.id.tv_consumer_confirm_report_ll).isEnabled());
        assertEquals("1", guest("C3", "confirmReportTag"));
    }

    @Test
    public void sendingAGuestsDoorPassword() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        OrderDetailEditActivity d = openOrder("赵磊");
        tap(button(d, "赵磊", R.id.tv_consume_send_pwd));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the first guest's password, 135790.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("135790"));
        EditText mobile = dialog.findViewById(R.id.lock_pwd_send_mobile);
        assertEquals("13900000001", mobile.getText().toString());
        // Order of checks: an empty number gives mobile_empty, and a ten-digit number gives the
        // format tip.
        mobile.setText("");
        tap(dialog.findViewById(R.id.lock_pwd_send_confirm));
        assertEquals(d.getString(R.string.mobile_empty), ShadowToast.getTextOfLatestToast());
        mobile.setText("2391111222");
        tap(dialog.findViewById(R.id.lock_pwd_send_confirm));
        assertEquals(d.getString(R.string.lock_pwd_mobil_tip), ShadowToast.getTextOfLatestToast());
        mobile.setText("13911112222");
        tap(dialog.findViewById(R.id.lock_pwd_send_confirm));
        waitUntil("the sent password", () -> !dialog.isShowing());
        // The SMS goes to the number typed, not to the stored 13900000001.
        assertTrue(backend.smsLog().toString(), backend.smsLog().contains("13911112222: 您的房间门锁密码为135790，请妥善保管。"));
        // the same dialog, opened for the second guest, sends hers
        tap(button(d, "孙丽", R.id.tv_consume_send_pwd));
        // No number is typed, so the SMS goes to the second guest's stored number, 13900000002,
        // with her own password.
        tap(dialog.findViewById(R.id.lock_pwd_send_confirm));
        waitUntil("the second password", () -> !dialog.isShowing());
        assertTrue(backend.smsLog().toString(), backend.smsLog().contains("13900000002: 您的房间门锁密码为246801，请妥善保管。"));
        // a guest of a room without a door lock has no password to send
        OrderDetailEditActivity f = openOrder("安娜");
        tap(button(f, "MILLER,ANNA", R.id.tv_consume_send_pwd));
        assertEquals(f.getString(R.string.room_order_order_empty_pwd), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extendingTheStayAndEditingTheHeader() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        final OrderDetailEditActivity d = openOrder("安娜");
        tap(d.findViewById(R.id.iv_prolong));
        // -1 leaves the year, month and day wheels untouched, so only the hour moves, to 20.
        pickWheels(-1, -1, -1, 20);
        waitUntil("the saved stay", d::isFinishing);
        assertEquals(20, hourOf("O2", "checkoutTime"));
        // Extending the stay keeps the order's source, sourceType 2.
        assertEquals("2", backend.find("orders", "id", "O2").get("sourceType").getAsString());

        final OrderHeaderActivity h = openHeader("安娜");
        tap(h.findViewById(R.id.tv_order_leave_out));
        pickWheels(-1, -1, -1, 18);
        // only the time changes, once the sources are in: the order keeps its own
        waitUntil("the sources", () -> !((List<?>) ReflectionHelpers.getField(h, "mOrderOriginList")).isEmpty());
        tap(h.findViewById(R.id.confirm));
        waitUntil("the saved header", h::isFinishing);
        assertEquals(18, hourOf("O2", "checkoutTime"));
        assertEquals("2", backend.find("orders", "id", "O2").get("sourceType").getAsString());

        final OrderHeaderActivity k = openHeader("安娜");
        waitUntil("the sources", () -> { // the picker lists them once the dictionary is in
            tap(k.findViewById(R.id.tv_order_consumer_origin));
            pickWheels(0);
            return texts(k.getWindow().getDecorView()).contains("线下预订");
        });
        tap(k.findViewById(R.id.confirm));
        waitUntil("the saved header", k::isFinishing);
        assertEquals("1", backend.find("orders", "id", "O2").get("sourceType").getAsString());
    }

    @Test
    public void aHeaderLeavingBeforeItsStayIsRefused() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        OrderHeaderActivity h = openHeader("钱多");
        Calendar in = Calendar.getInstance();
        in.setTimeInMillis(backend.find("orders", "id", "O3").get("checkinTime").getAsLong());
        tap(h.findViewById(R.id.tv_order_leave_out));
        // O3 checks in at 14:00, so 12:00 on that same day is two hours before check-in.
        pickWheels(in.get(Calendar.YEAR), in.get(Calendar.MONTH), in.get(Calendar.DAY_OF_MONTH), 12);
        tap(h.findViewById(R.id.confirm));
        assertEquals(h.getString(R.string.room_consumer_leave_after_stay_in), ShadowToast.getTextOfLatestToast());
        assertFalse(h.isFinishing());
        // The refusal leaves the stored check-out untouched; it is still 12:00.
        assertEquals(12, hourOf("O3", "checkoutTime"));
    }

    @Test
    public void changingAnOrdersRoomOpensTheNewOrder() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        OrderDetailEditActivity d = openOrder("钱多");
        tap(d.findViewById(R.id.iv_change));
        final ChangeHouseActivity c = start(ChangeHouseActivity.class, nextStarted(d));
        tap(c.findViewById(R.id.tv_order_new_house));
        // The room chooser runs as a child of the change screen, and back() hands its result over.
        ChooseLoactionActivity rooms = child(c, ChooseLoactionActivity.class);
        final RecyclerView list = rooms.findViewById(R.id.vf_recycle);
        waitUntil("the rooms", () -> row(list, "501室") != null);
        tap(row(list, "501室").findViewById(R.id.item_location));
        back(c, rooms);
        assertTrue(texts(c.getWindow().getDecorView()).contains("曙光小区3幢1单元5层501室"));
        tap(c.findViewById(R.id.confirm));
        confirm(c.getString(R.string.room_order_detail_change_tip));
        // Confirming is asynchronous; the new order's detail is started only after the change has
        // been saved.
        waitUntil("the new order", () -> shadowOf(c).peekNextStartedActivity() != null);
        Intent next = nextStarted(c);
        assertEquals(OrderDetailEditActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailEditActivity n = start(OrderDetailEditActivity.class, next);
        String shown = texts(n.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曙光小区3幢1单元5层501室") && shown.contains("钱多") && shown.contains("吴凡"));
        // The old order is closed at -20, and its guest C4 now belongs to the new order on R1.
        assertEquals("-20", backend.find("orders", "id", "O3").get("status").getAsString());
        assertEquals("R1", backend.find("orders", "id", n.getOrderDetail().getId()).get("roomId").getAsString());
        assertEquals(n.getOrderDetail().getId(), guest("C4", "orderId"));
    }

    @Test
    public void cancellingAWholeOrderAndCheckingOneOut() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        final OrderDetailEditActivity d = openOrder("钱多");
        tap(d.findViewById(R.id.tv_cancel_all));
        confirm(d.getString(R.string.room_order_all_cancel_dialog_title));
        waitUntil("the cancelled order", d::isFinishing);
        assertEquals("-20", backend.find("orders", "id", "O3").get("status").getAsString());
        assertEquals("-20", guest("C5", "status"));
        assertStatusInList("O3", R.string.room_status_cancel);

        final OrderDetailEditActivity f = openOrder("安娜");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the double-tap guard
        tap(f.findViewById(R.id.tv_exit_all));
        confirm(f.getString(R.string.room_order_all_exit_dialog_title));
        waitUntil("the checked-out order", f::isFinishing);
        assertEquals("20", guest("C3", "status"));
        assertStatusInList("O2", R.string.room_status_exit);
    }

    /** The order list shows the order (found by its check-out time) with the status. */
    private void assertStatusInList(String order, int status) throws Exception {
        // Started afresh, so the check does not depend on the detail that has just finished.
        final Activity list = start(LandLordOrderListActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.vf_recycle);
        // Each order has its own check-out time, so that text picks out its row.
        final String out = backend.find("orders", "id", order).get("checkoutTimeStr").getAsString();
        waitUntil("the order row", () -> row(rv, out) != null);
        assertTrue(texts(row(rv, out)).contains(list.getString(status)));
    }
}
