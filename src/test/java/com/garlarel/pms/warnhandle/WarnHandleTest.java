/*
 * Drives the room-warning screens end to end against the test backend, tapping views and then
 * checking both what is shown and the records the backend keeps. Most tests reach the warning
 * screen from the messages tab through openWarningMessage; others start a screen directly from a
 * bare host activity. A screen opened for a result is started by hand from the recorded intent,
 * acted on, and then passed to giveBack, which waits for it to finish and delivers its result to
 * the screen that asked. Because of that, the steps must run in order: tap to start, start from
 * the intent, act, give back. The helpers that find views search the whole view tree depth-first.
 */
package com.garlarel.pms.warnhandle;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnLandleRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handling a room warning, matching an image to a guest, registering a person, and the dormant screens. */
public class WarnHandleTest extends AppTestBase {

    /**
     * ROOM is the warning's room title, used to find the message row and checked on screen. ID is
     * a resident ID number the form accepts, and it is also the key used to look up the saved
     * guest.
     */
    private static final String ROOM = "曙光小区3幢1单元5层501室", ID = "11010519491231002X";

    /** Messages tab, tap on the warning message M1: the warning screen with its images and guests. */
    private WarnHandleActivity openWarningMessage() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // The intent carries no extras, so the tab is chosen on the main pager afterwards; index 3
        // is the messages page.
        final MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.main_view_pager)).setCurrentItem(3);
        // A one-slot array lets the lambda keep the row it found, since a lambda cannot assign a
        // local variable.
        final View[] row = new View[1];
        waitUntil("the warning message", () -> (row[0] = find(main.getWindow().getDecorView(), R.id.item_message_layout, ROOM)) != null);
        tap(row[0]);
        final WarnHandleActivity w = start(WarnHandleActivity.class, nextStarted(main));
        // Both lists must have two rows before returning, because the tests tap image rows 0 and
        // 1.
        waitUntil("the images and guests", () -> images(w).getChildCount() == 2 && list(w, R.id.netroom_warn_landle_rv).getChildCount() == 2);
        return w;
    }

    /**
     * The search is depth-first and pre-order, so a parent with the id and text wins over its
     * children. It returns null when nothing in the tree matches.
     */
    private static View find(View v, int id, String text) {
        if (v.getId() == id && texts(v).contains(text)) return v;
        // Because the instanceof check is part of the loop condition, a leaf view never enters the
        // loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), id, text);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * The generic findViewById infers RecyclerView from the return type, so an id of another view
     * type fails with a ClassCastException here.
     */
    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static RecyclerView images(WarnHandleActivity w) {
        return list(w, R.id.netroom_warn_unlandle_rv);
    }

    /** 去处理 on an image: the match screen started for a result. */
    private ShadowActivity.IntentForResult handleImage(WarnHandleActivity w, int image) {
        // The tap starts the match screen for a result. Reading it with
        // getNextStartedActivityForResult also takes it off the queue, so each call returns the
        // next start.
        tap(images(w).getChildAt(image).findViewById(R.id.tv_consume_opera));
        return shadowOf(w).getNextStartedActivityForResult();
    }

    /** Hands a finished screen's result back to the one that started it. */
    private void giveBack(Activity to, ShadowActivity.IntentForResult started, Activity from) throws Exception {
        // The result code and intent are read only after finish is called, so they hold whatever
        // the screen set before closing.
        waitUntil("the screen to close", from::isFinishing);
        // Passing started.intent lets receiveResult find the request code of that start, so the
        // receiver's onActivityResult sees the matching code.
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** On the match screen: ticks the first guest, 确认匹配 in the notice. */
    private WarnHandleUnRegisterActivity match(ShadowActivity.IntentForResult started) {
        // The screen is built fresh from the recorded intent. It is returned so the caller can
        // wait for it to finish and hand its result back.
        WarnHandleUnRegisterActivity u = start(WarnHandleUnRegisterActivity.class, started.intent);
        tap(list(u, R.id.recycler_view_register).getChildAt(0).findViewById(R.id.check_box));
        tap(u.findViewById(R.id.tv_handle_image));
        // The notice is the most recent dialog, opened by the tap just before.
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(notice).contains("我已遵守当地治安管理要求"));
        tap(notice.findViewById(R.id.dialog_confirm));
        return u;
    }

    /** Picks one picture in the picker (S4) for the screen that asked, which uploads it. */
    private void pickPhoto(Activity from) throws Exception {
        // The picture goes in the public Pictures folder so the picker lists it. mkdirs is needed
        // because the folder may not exist in the test environment.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "face.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The caller's tap on the ID photo header has already started the picker for a result, so
        // that tap must come before this call.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, asked.intent);
        ListView files = find(picker.getWindow().getDecorView(), ListView.class);
        // Row 0 is the only picture written above.
        files.performItemClick(files.getChildAt(0), 0, 0);
        ((ViewGroup) find(picker.getWindow().getDecorView(), Button.class).getParent()).getChildAt(1).performClick(); // 确定(1/1)
        giveBack(from, asked, picker);
        // Once the upload ends, the delete control next to the ID photo becomes visible, and that
        // marks the end of this step.
        waitUntil("the upload", () -> from.findViewById(R.id.id_card_header_ll_del).getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V hit = find(((ViewGroup) v).getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Confirm is tapped on every call, so each validation step sets all three fields and then
     * reads the toast that follows.
     */
    private void fill(Activity r, String name, String id, String phone) {
        ((EditText) r.findViewById(R.id.check_in_name)).setText(name);
        ((EditText) r.findViewById(R.id.check_in_id_card)).setText(id);
        ((EditText) r.findViewById(R.id.check_in_phone)).setText(phone);
        tap(r.findViewById(R.id.confirm));
    }

    /** A reply of the app's own API call, for what the dormant screen is handed when started directly. */
    private <T> T fetch(Consumer<BaseSimpleObserver<T>> call) throws Exception {
        final List<T> got = new ArrayList<>();
        call.accept(new BaseSimpleObserver<T>() {
            @Override
            public void onNext(T t) {
                got.add(t);
            }
        });
        waitUntil("the reply", () -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void handlesARoomWarningFromItsMessageUntilItShowsHandled() throws Exception {
        WarnHandleActivity w = openWarningMessage();
        String shown = texts(w.getWindow().getDecorView());
        assertTrue(shown, shown.contains(ROOM) && shown.contains("未登记（2）") && shown.contains("已登记（2）")
                && shown.contains("赵磊") && shown.contains("孙丽") && shown.contains("去处理"));
        assertEquals(View.VISIBLE, w.findViewById(R.id.warn_handle_timer_ll).getVisibility());
        // Opening the message from the list already sets M1's status to 10 on the server.
        assertEquals(10, backend.find("messages", "id", "M1").get("status").getAsInt());

        // Each image goes through the full round: start the match screen, tick and confirm, then
        // hand the result back. giveBack waits for the match screen to close before the next image
        // is tapped.
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult started = handleImage(w, i);
            giveBack(w, started, match(started));
        }
        // The expected text has one "已处理|" per image row, so both rows must read as handled.
        waitUntil("both images handled", () -> texts(images(w)).equals("已处理|已处理|"));
        waitUntil("the countdown hidden", () -> w.findViewById(R.id.warn_handle_timer_ll).getVisibility() == View.GONE);
        // Once every image is handled, both the warning W1 and its message M1 are set to handleTag
        // 10.
        assertEquals(10, backend.find("warns", "roomWarnId", "W1").get("handleTag").getAsInt());
        assertEquals(10, backend.find("messages", "id", "M1").get("handleTag").getAsInt());
    }

    @Test
    public void matchesAWarningImageToARegisteredGuest() throws Exception {
        WarnHandleActivity w = openWarningMessage();
        ShadowActivity.IntentForResult started = handleImage(w, 0);
        assertEquals(WarnHandleUnRegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        WarnHandleUnRegisterActivity u = start(WarnHandleUnRegisterActivity.class, started.intent);
        // only the verified guest 赵磊 can be matched; 孙丽 is not verified
        assertEquals("赵磊", texts(list(u, R.id.recycler_view_register)).split("\\|")[0]);
        assertEquals(1, list(u, R.id.recycler_view_register).getChildCount());
        // Tapping without a ticked guest only shows a toast, and the handle button stays disabled.
        tap(u.findViewById(R.id.iv_register));
        assertEquals("请选择合适的人！", ShadowToast.getTextOfLatestToast());
        assertFalse(u.findViewById(R.id.tv_handle_image).isEnabled());
        // This instance is closed; match starts a new one from the same intent.
        u.finish();

        giveBack(w, started, match(started));
        JsonObject image = backend.find("warnImages", "imageId", "I1");
        // A match on this screen records handleType 8 and the guest C1. The consumer screen test
        // below records 7 instead.
        assertEquals(8, image.get("handleType").getAsInt());
        assertEquals("C1", image.get("checkinId").getAsString());
        waitUntil("the image handled", () -> texts(images(w)).equals("已处理|去处理|"));
    }

    @Test
    public void registersAnUnregisteredPersonFromAWarning() throws Exception {
        WarnHandleActivity w = openWarningMessage();
        // The tip link on the match screen opens the register form for a result. That result later
        // goes back to the match screen, not to the warning screen.
        WarnHandleUnRegisterActivity u = start(WarnHandleUnRegisterActivity.class, handleImage(w, 0).intent);
        tap(u.findViewById(R.id.tip_link));
        ShadowActivity.IntentForResult started = shadowOf(u).getNextStartedActivityForResult();
        final WarnOrderReplenishActivity r = start(WarnOrderReplenishActivity.class, started.intent);
        assertTrue(texts(r.getWindow().getDecorView()).contains("补登记"));
        // The form is used only after its list of ID types has loaded, which here is a single
        // type.
        waitUntil("the ID types", () -> texts(r.findViewById(R.id.check_in_id_card_type)).equals("居民身份证|"));
        tap(r.findViewById(R.id.check_in_id_card_header_ll));
        pickPhoto(r);
        // The agree box must be ticked first, because confirm stays disabled until then.
        tap(r.findViewById(R.id.check_box_agree));
        fill(r, "钱伟", ID, "13911112222");
        giveBack(u, started, r);

        // The saved guest is on order O1, flagged as added later and verified, and its image URL
        // points to the uploaded ID photo.
        JsonObject guest = backend.find("guests", "idCardCode", ID);
        assertEquals("O1", guest.get("orderId").getAsString());
        assertEquals("钱伟", guest.get("realName").getAsString());
        assertEquals(1, guest.get("replenishCheckin").getAsInt());
        assertEquals(1, guest.get("verified").getAsInt());
        assertTrue(guest.get("verifiedImageUrl").getAsString().contains("/files/checkin/idcardcode/"));
        // the match screen then handles the image with the new guest by itself
        waitUntil("the image handled", u::isFinishing);
        assertEquals(guest.get("id").getAsString(), backend.find("warnImages", "imageId", "I1").get("checkinId").getAsString());
    }

    /** The warning screen of W2 on R2, a room without an order, for a warning made at the given time. */
    private WarnHandleActivity openWithoutAnOrder(long created) throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // A plain activity is enough as host, because only the intent it starts is read through
        // nextStarted.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.gotoWarnHandleActivity(host, "", "", "W2", new ArrayList<String>(), new ArrayList<>(), "今天 07:00",
                "未登记人员入住", "曙光小区3幢1单元6层602室", "R2", -10, created, created);
        return start(WarnHandleActivity.class, nextStarted(host));
    }

    @Test
    public void withoutAnOrderTheLeaveOutIsAskedAndTheFormRefusesEachWrongField() throws Exception {
        // One timestamp serves as the warning's time, and it is later expected as the new order's
        // check-in time.
        long now = System.currentTimeMillis();
        final WarnHandleActivity w = openWithoutAnOrder(now);
        waitUntil("the leave-out tip", () -> w.findViewById(R.id.tv_leave_out_tip).getVisibility() == View.VISIBLE && images(w).getChildCount() == 1);
        assertEquals("该房间当前没有订单", ShadowToast.getTextOfLatestToast());
        // Until a leave-out time is chosen, the handle button only toasts.
        tap(images(w).getChildAt(0).findViewById(R.id.tv_consume_opera));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        tap(w.findViewById(R.id.tv_leave_out_tip));
        pickWheels();

        ShadowActivity.IntentForResult toMatch = handleImage(w, 0);
        WarnHandleUnRegisterActivity u = start(WarnHandleUnRegisterActivity.class, toMatch.intent);
        tap(u.findViewById(R.id.tip_link));
        ShadowActivity.IntentForResult started = shadowOf(u).getNextStartedActivityForResult();
        final WarnOrderReplenishActivity r = start(WarnOrderReplenishActivity.class, started.intent);
        waitUntil("the ID types", () -> texts(r.findViewById(R.id.check_in_id_card_type)).equals("居民身份证|"));
        assertFalse(r.findViewById(R.id.confirm).isEnabled());
        tap(r.findViewById(R.id.check_box_agree));
        // The checks run in a fixed order: photo, then name, then phone, then ID. Each later call
        // fixes the field the previous toast named.
        fill(r, "", "", "");
        assertEquals("请上传证件照片", ShadowToast.getTextOfLatestToast());
        tap(r.findViewById(R.id.check_in_id_card_header_ll));
        pickPhoto(r);
        fill(r, "", ID, "");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // The ten-digit number 2380000000 is refused as a phone number.
        fill(r, "钱伟", ID, "2380000000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(r, "钱伟", "330106199001011234", "");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // No guest is saved while any field is refused.
        assertEquals(null, backend.find("guests", "idCardCode", ID));

        // An empty phone number is accepted.
        fill(r, "钱伟", ID, "");
        giveBack(u, started, r);
        // a new order for the room, from the warning's time to the chosen leave-out
        JsonObject guest = backend.find("guests", "idCardCode", ID);
        JsonObject order = backend.find("orders", "id", guest.get("orderId").getAsString());
        assertEquals("R2", order.get("roomId").getAsString());
        assertEquals(now, order.get("checkinTime").getAsLong());
        waitUntil("the image handled", u::isFinishing);
        // The match screen's result goes back to the warning screen, which then sets W2's
        // handleTag to 10.
        giveBack(w, toMatch, u);
        assertEquals(10, backend.find("warns", "roomWarnId", "W2").get("handleTag").getAsInt());
    }

    @Test
    public void anOlderWarningWithoutAnOrderLeavesOnTheNextDay() throws Exception {
        Calendar created = Calendar.getInstance();
        // The warning is dated two months back; the expected leave-out date is one day after it,
        // in DateUtil's month and day format.
        created.add(Calendar.MONTH, -2);
        final WarnHandleActivity w = openWithoutAnOrder(created.getTimeInMillis());
        waitUntil("the leave-out tip", () -> w.findViewById(R.id.tv_leave_out_tip).getVisibility() == View.VISIBLE);
        created.add(Calendar.DATE, 1);
        assertEquals(DateUtil.formatMMDD(created.getTime()) + "|", texts(w.findViewById(R.id.tv_room_leave_out_date)));
    }

    @Test
    public void theUnhostedWarningListShowsTheLandlordsWarnings() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeWarnHandleFragment()).commitNow();
        waitUntil("the warnings", () -> list(host, R.id.netroom_message) != null && list(host, R.id.netroom_message).getChildCount() == 2);
        assertEquals("未登记人员入住|未登记人员入住|", texts(list(host, R.id.netroom_message)));
        assertTrue(texts(host.getWindow().getDecorView()).contains("全部"));

        // With 16 warnings a pull shows the first page of 15, and the list's end brings the last.
        for (int i = 0; i < 14; i++) {
            JsonObject w = backend.find("warns", "roomWarnId", "W2");
            w.addProperty("roomWarnId", "W1" + i);
            backend.add("warns", w);
        }
        RecyclerView warnings = list(host, R.id.netroom_message);
        // Reads the private refresh listener and calls it directly, the same as a pull to refresh.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(warnings.getParent(), "mListener").onRefresh();
        waitUntil("the first page", () -> warnings.getAdapter().getItemCount() == 15);
        waitUntil("the last page", () -> {
            // Each poll scrolls to the last row, which asks for the next page until the count
            // reaches 16.
            warnings.scrollToPosition(warnings.getAdapter().getItemCount() - 1);
            return warnings.getAdapter().getItemCount() == 16;
        });
    }

    @Test
    public void theUnreachedLinkScreenLinksAWarningImageToARegisteredPerson() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        CheckInDetailBean person = new CheckInDetailBean();
        person.setOrderId("O1");
        person.setRealName("钱伟");
        person.setIdCardCode(ID);
        person.setVerified(1);
        // The person is added through the app's own API first, so the unlinked list on the
        // consumer screen includes them.
        CommonMessage added = fetch(o -> NetRoomApi.getApi().replenishCheckin(person, o));
        assertTrue(added.isSuccess());
        String guestId = backend.find("guests", "idCardCode", ID).get("id").getAsString();
        CommonResponse<LandLordOrderDetail> order = fetch(o -> NetRoomApi.getApi().querryLandLordOrderDetail("O1", o));
        WarnLandleRequest request = new WarnLandleRequest();
        request.setRoomWarnId("W1");
        CommonResponse<WarnImageBean> images = fetch(o -> NetRoomApi.getApi().queryWarnImageDetail(request, o));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is opened with the first image, the first order entry, warning W1 and request
        // code 1001.
        ActivityUtil.gotoWarnHandleConsumerActivity0(host, images.getData().get(0), order.getData().get(0), "W1", 1001);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        WarnHandleConsumerActivity c = start(WarnHandleConsumerActivity.class, started.intent);
        RecyclerView unregistered = list(c, R.id.netroom_warn_landle_unregister_rv);
        assertTrue(texts(unregistered).contains("钱伟"));
        assertEquals(2, list(c, R.id.netroom_warn_landle_register_rv).getChildCount());
        // The link button stays disabled until a row is selected.
        assertFalse(c.findViewById(R.id.exception_handle).isEnabled());
        tapRow(unregistered, unregistered.getChildAt(0));
        assertTrue(c.findViewById(R.id.exception_handle).isEnabled());
        tap(c.findViewById(R.id.exception_handle));
        waitUntil("the link", c::isFinishing);
        assertEquals("入住确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        JsonObject image = backend.find("warnImages", "imageId", "I1");
        // A link from this screen records handleType 7 and the new guest's id.
        assertEquals(7, image.get("handleType").getAsInt());
        assertEquals(guestId, image.get("checkinId").getAsString());
    }
}
