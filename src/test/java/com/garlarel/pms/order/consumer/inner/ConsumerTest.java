package com.garlarel.pms.order.consumer.inner;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.order.OrderDetailAddActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a domestic guest, and editing one. */
public class ConsumerTest extends AppTestBase {

    /**
     * The form accepts this ID-card number. The second test changes only its last digit, and that
     * number is refused.
     */
    private static final String ID = "330106198808085550";

    /** The order-detail screen of the seed's order O1 in the smart check-in room R1. */
    private OrderDetailEditActivity openO1() throws Exception {
        RoomStatusFragment.mSmartCheckIn = 1; // as a tap on R1's calendar cell leaves it
        MainActivity main = start(MainActivity.class, new Intent());
        // The edit screen is started from the intent that open(...) issued, so it gets exactly the
        // extras that open put on it.
        OrderDetailEditActivity.open(main, "O1");
        return start(OrderDetailEditActivity.class, awaitNext(main));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void save(Activity a) {
        tap(a.findViewById(R.id.commitAddConsumer));
    }

    @Test
    public void aGuestIsAddedToAnOrderWithSuggestionsAndSavedAsFrequentGuest() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        OrderDetailEditActivity order = openO1();
        tap(order.findViewById(R.id.tv_add_consumer));
        Intent add = nextStarted(order);
        // The add form is told which order the guest belongs to. The saved guest's orderId is
        // checked against this order below.
        assertEquals("O1", add.getStringExtra("order_id"));
        AddConsumerActivity form = start(AddConsumerActivity.class, add);
        // Showing the default ID type means the type list has arrived. Typing or saving before
        // then would race it.
        waitUntil("the ID types", () -> "居民身份证".equals(text(form, R.id.id_card_type)));
        // In this flow the frequent-guest row is shown and the consent row is hidden, so the save
        // below needs no consent tick.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_add_frequenter).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_check_remember).getVisibility());

        // the frequent-guest suggestions fill the form
        type(form, R.id.order_new_consumer_name, "赵");
        // The list view may not exist until the first suggestion reply comes back. Exactly one
        // frequent guest matches the typed character.
        waitUntil("the suggestions", () -> form.findViewById(R.id.recycle) != null
                && ((RecyclerView) form.findViewById(R.id.recycle)).getChildCount() == 1);
        RecyclerView names = form.findViewById(R.id.recycle);
        assertTrue(texts(names).contains("赵磊|13900000001|"));
        tapRow(names, 0);
        assertEquals("赵磊", text(form, R.id.order_new_consumer_name));
        assertEquals("13900000001", text(form, R.id.order_new_consumer_phone));

        // Typing over the suggested name makes a new guest, so the records below are looked up by
        // this name, not the suggestion's.
        type(form, R.id.order_new_consumer_name, "赵敏");
        type(form, R.id.order_new_consumer_id_code, ID);
        type(form, R.id.order_new_consumer_phone, "13911112222");
        // This tap is what makes the save also write the frequenters record checked below.
        tap(form.findViewById(R.id.netroom_add_consumer_tip));
        save(form);
        waitUntil("the save", form::isFinishing);
        JsonObject guest = backend.find("guests", "realName", "赵敏");
        assertEquals("O1", guest.get("orderId").getAsString());
        assertEquals(ID, guest.get("idCardCode").getAsString());
        assertEquals("13911112222", backend.find("frequenters", "name", "赵敏").get("mobile").getAsString());
        // The form's result hands the new guest's server id back to the order screen.
        assertEquals(guest.get("id").getAsString(), org.robolectric.Shadows.shadowOf(form).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void theGuestChecksRefuseBadNamePhoneNumberPhotoAndNoConsent() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // With 0 and an empty order_id, the guest is only drafted. Save then finishes the form at
        // once, which is why the last assert has no wait.
        RoomStatusFragment.mSmartCheckIn = 0;
        Intent draft = new Intent().putExtra("location", "曙光小区3幢1单元6层602室").putExtra("order_id", "").putExtra("type", 1)
                .putExtra("summary", false);
        AddConsumerActivity form = start(AddConsumerActivity.class, draft);
        waitUntil("the ID types", () -> "居民身份证".equals(text(form, R.id.id_card_type)));
        // A space inside the name is refused with the name message.
        type(form, R.id.order_new_consumer_name, "钱 多");
        // Each save fixes one field and expects the next message. The checks therefore run name,
        // phone, ID number, photo, consent, and reordering these steps changes which toast
        // appears.
        save(form);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.order_new_consumer_name, "钱多");
        type(form, R.id.order_new_consumer_phone, "2391111");
        save(form);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.order_new_consumer_phone, "13911113333");
        // This differs from ID only in its last digit.
        type(form, R.id.order_new_consumer_id_code, "330106198808085551");
        save(form);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.id_card_type_ll));
        // Entry 1 on the type wheel selects the Hong Kong/Macao pass. The 18-digit number is then
        // refused under that type's rule.
        turnWheel(0, 1);
        confirmDialog();
        assertEquals("港澳居民来往内地通行证", text(form, R.id.id_card_type));
        save(form);
        assertEquals("请输入正确的港澳台证件号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.order_new_consumer_id_code, "H12345678");
        save(form);
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = form.findViewById(R.id.consumer_recycler_view);
        // The first tile of the photo grid opens the picker. The upload is done once the image
        // list holds the server path.
        photos.getChildAt(0).performClick();
        photo("photo.png", null);
        pickPhoto(form, "photo.png");
        waitUntil("the upload", () -> !form.mConsumerIdCardImageList.isEmpty());
        assertTrue(form.mConsumerIdCardImageList.get(0).getPath().contains("/files/checkin/idcardcode/"));
        save(form);
        assertEquals("请勾选已征得住客同意", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.netroom_check_remember));
        save(form);
        assertTrue(form.isFinishing());
    }

    @Test
    public void aGuestIsEditedOnTheServerAndInADraftOrder() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        OrderDetailEditActivity order = openO1();
        RecyclerView guests = order.findViewById(R.id.room_consumer_recycle);
        // O1 has two guests, and the second one is C2, which is edited below.
        waitUntil("the guests", () -> guests.getAdapter().getItemCount() == 2);
        // A row's view holder exists only after layout, so the test scrolls and waits before
        // tapping.
        guests.scrollToPosition(1);
        waitUntil("the second guest", () -> guests.findViewHolderForAdapterPosition(1) != null);
        tap(guests.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_consume_modify));
        EditConsumerActivity edit = start(EditConsumerActivity.class, nextStarted(order));
        assertEquals("孙丽", text(edit, R.id.order_new_consumer_name));
        type(edit, R.id.order_new_consumer_phone, "13922223333");
        save(edit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast()); // the seed's number fails its check digit
        type(edit, R.id.order_new_consumer_id_code, "33010619960606123X");
        save(edit);
        waitUntil("the update", edit::isFinishing);
        JsonObject c2 = backend.find("guests", "id", "C2");
        assertEquals("13922223333", c2.get("mobile").getAsString());
        assertEquals("33010619960606123X", c2.get("idCardCode").getAsString());

        // a guest of an order not yet saved is changed in the order's list
        RoomStatusFragment.mSmartCheckIn = 0;
        // Here summary is a string, unlike the boolean extra in the second test.
        OrderDetailAddActivity draft = start(OrderDetailAddActivity.class, new Intent().putExtra("room_id", "R2")
                .putExtra("summary", "2030-01-01").putExtra("location", "曙光小区3幢1单元6层602室"));
        CheckInDetailBean bean = new CheckInDetailBean();
        bean.setRealName("孙强");
        bean.setIdCardType("1");
        bean.setIdCardCode(ID);
        bean.setMobile("13933334444");
        bean.setIdCardImageUrlList(new String[]{"http://127.0.0.1/files/checkin/idcardcode/p.png"});
        bean.setGuestType(1);
        // This broadcast delivers a guest to the unsaved order's list, as a finished add form
        // would. setPackage limits delivery to this app.
        draft.sendBroadcast(new Intent("com.garlarel.pms.Action_NewData").putExtra("detail", bean).putExtra("type", 1)
                .setPackage(draft.getPackageName()));
        RecyclerView list = draft.findViewById(R.id.room_consumer_recycle);
        waitUntil("the draft guest", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.tv_consume_modify));
        EditConsumerActivity change = start(EditConsumerActivity.class, nextStarted(draft));
        type(change, R.id.order_new_consumer_name, "孙强强");
        // The edit of a drafted guest needs the consent tick before it saves.
        tap(change.findViewById(R.id.netroom_check_remember));
        save(change);
        waitUntil("the changed row", () -> texts(list).contains("孙强强"));
        // There is still one row, so the edit replaced the guest rather than adding another.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
