package com.garlarel.pms.roomstatus;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.garlarel.pms.utils.ActivityUtil;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Verifying a guest by hand, and confirming a pending guest's check-in from its message. */
@Config(qualifiers = "w400dp-h2000dp") // room for every row of a list
public class GuestVerifyTest extends AppTestBase {

    /**
     * mSmartCheckIn is static, so its value outlives a test in the same JVM. Resetting it keeps
     * the smart check-in that openManCheck sets from reaching later tests.
     */
    @After
    public void noRoomChosen() {
        RoomStatusFragment.mSmartCheckIn = 0;
    }

    /** The manual check of 孙丽 (unverified) in order O1, whose room R1 checks guests in smartly. */
    private ManCheckActivity openManCheck() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        RoomStatusFragment.mSmartCheckIn = 1; // as the room-status cell of R1 sets it
        // The order is opened by its booker's name; the unverified guest 孙丽 is one of its guests.
        OrderDetailEditActivity d = openOrder("赵磊");
        tap(row((RecyclerView) d.findViewById(R.id.room_consumer_recycle), "孙丽").findViewById(R.id.tv_consume_man_check));
        final ManCheckActivity m = start(ManCheckActivity.class, nextStarted(d));
        // The reasons arrive asynchronously. Returning before they show would let callers tap the
        // reason picker while it is still empty.
        waitUntil("the reasons", () -> texts(m.getWindow().getDecorView()).contains("人证比对未通过"));
        return m;
    }

    @Test
    public void verifyingAGuestByHand() throws Exception {
        // Prepares the picture that pickPhoto later selects by this name, so it must exist before
        // the picker opens.
        photo("front.png", null);
        final ManCheckActivity m = openManCheck();
        tap(m.findViewById(R.id.check_in_reason_ll));
        // The reason chosen on the wheels is the one saved as manualVerifyReason "3" below.
        pickWheels(2);
        ((EditText) m.findViewById(R.id.check_in_id_card)).setText("33010619960606123X");
        tap(m.findViewById(R.id.check_in_id_card_image_normal));
        pickPhoto(m, "front.png");
        // The delete button shows only once the upload has finished. Confirming earlier is refused
        // with the upload-photo toast, as the last bad-input case shows.
        waitUntil("the uploaded photo", () -> m.findViewById(R.id.id_card_image_normal_ll_del).getVisibility() == android.view.View.VISIBLE);
        tap(m.findViewById(R.id.check_box_agree));
        tap(m.findViewById(R.id.confirm));
        confirm(m.getString(R.string.pass_check_in_dialog_title));
        // The screen closes only on success, so finishing is the signal that the save went
        // through.
        waitUntil("the verified guest", m::isFinishing);
        assertEquals(m.getString(R.string.room_order_consumer_reverse_success), ShadowToast.getTextOfLatestToast());
        // C2 is the guest record of 孙丽; the bad-input test below sees it still at verified "0".
        JsonObject g = backend.find("guests", "id", "C2");
        assertEquals("1", g.get("verified").getAsString());
        assertEquals("3", g.get("manualVerifyReason").getAsString());
        assertEquals("33010619960606123X", g.get("idCardCode").getAsString());
        assertTrue(g.get("verifiedImageUrl").getAsString().contains("/files/checkin/idcardcode/"));
    }

    @Test
    public void theManualCheckRefusesBadInput() throws Exception {
        ManCheckActivity m = openManCheck();
        // Ticking the agreement first means each confirm reaches the field checks.
        tap(m.findViewById(R.id.check_box_agree));
        // Each row puts one fault in, and each later row corrects the earlier fault. That exposes
        // the check order: phone (10 digits here), then name, then ID (last character 2 instead of
        // X), then the missing photo.
        String[][] cases = {{"1390000000", "孙丽", "33010619960606123X", m.getString(R.string.please_phone_tip)},
                {"13900000002", "", "33010619960606123X", m.getString(R.string.house_keeper_name_hint)},
                {"13900000002", "孙丽", "330106199606061232", m.getString(R.string.please_id_card_tip)},
                {"13900000002", "孙丽", "33010619960606123X", m.getString(R.string.netroom_warn_handle_upload_card_image)}};
        for (String[] c : cases) {
            ((EditText) m.findViewById(R.id.check_in_phone)).setText(c[0]);
            ((EditText) m.findViewById(R.id.check_in_name)).setText(c[1]);
            ((EditText) m.findViewById(R.id.check_in_id_card)).setText(c[2]);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // past the double-tap guard
            tap(m.findViewById(R.id.confirm));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case may close the screen or save anything.
        assertFalse(m.isFinishing());
        assertEquals("0", backend.find("guests", "id", "C2").get("verified").getAsString());
    }

    @Test
    public void confirmingAPendingGuestFromItsMessage() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // the message list's row of a type-5 message opens the screen so, its content being the check-in id
        final OrderDetailEditActivity host = openOrder("赵磊");
        ActivityUtil.gotoOrderWaitConfirmActivity(host, "M2", "C2", "");
        final OrderWaitConfirmActivity w = start(OrderWaitConfirmActivity.class, nextStarted(host));
        waitUntil("the check-in and its order", () -> texts(w.getWindow().getDecorView()).contains("赵磊、孙丽"));
        String shown = texts(w.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曙光小区3幢1单元5层501室") && shown.contains("线下预订") && shown.contains(w.getString(R.string.room_status_in)));
        assertEquals("孙丽", ((EditText) w.findViewById(R.id.check_in_name)).getText().toString());
        // The confirm button stays disabled until the agreement is ticked.
        assertFalse(w.findViewById(R.id.exception_process).isEnabled());
        tap(w.findViewById(R.id.check_box_agree));
        tap(w.findViewById(R.id.exception_process));
        // Success shows as the button's own text changing, not as a new screen.
        waitUntil("the confirmed check-in", () -> w.getString(R.string.room_order_consumer_detail_confirm_success)
                .equals(((android.widget.TextView) w.findViewById(R.id.exception_process)).getText().toString()));
        assertEquals(w.getString(R.string.room_order_add_new_exception_consumer_confirm_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1", backend.find("guests", "id", "C2").get("verified").getAsString());
        // The button stays disabled afterwards, so the same check-in cannot be confirmed twice.
        assertFalse(w.findViewById(R.id.exception_process).isEnabled());
    }
}
