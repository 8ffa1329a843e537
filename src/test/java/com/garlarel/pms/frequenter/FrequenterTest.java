package com.garlarel.pms.frequenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.frequenter.edit.AddFrequenterActivity;
import com.garlarel.pms.frequenter.edit.EditFrequenterActivity;
import com.garlarel.pms.main.MainActivity;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Frequent guests, from the Me tab's entry. */
public class FrequenterTest extends AppTestBase {

    /** The landlord opens frequent guests from the Me tab; the list stays to be resumed. */
    private ActivityController<FrequenterListActivity> openFromMe() throws Exception {
        final MainActivity main = start(MainActivity.class, new Intent());
        ((XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(4).select();
        waitUntil("the Me tab", () -> main.findViewById(R.id.netroom_member) != null);
        tap(main.findViewById(R.id.netroom_member));
        Intent next = nextStarted(main);
        assertEquals(FrequenterListActivity.class.getName(), next.getComponent().getClassName());
        // A controller rather than a started activity, so the test can pause and resume the list
        // to make it reload.
        return Robolectric.buildActivity(FrequenterListActivity.class, next).setup();
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static void fill(Activity form, String name, String mobile, String idCode) {
        ((EditText) form.findViewById(R.id.order_new_consumer_name)).setText(name);
        ((EditText) form.findViewById(R.id.order_new_consumer_phone)).setText(mobile);
        ((EditText) form.findViewById(R.id.order_new_consumer_id_code)).setText(idCode);
    }

    @Test
    public void landlordPagesSearchesAddsEditsAndDeletesFrequentGuests() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // Atomic because the count is raised in observer callbacks and read from a lambda.
        final AtomicInteger added = new AtomicInteger();
        for (int i = 0; i < 10; i++) {
            FrequenterRequest r = new FrequenterRequest();
            r.setName("常客" + i);
            // Mobiles run from 13900000100 to 13900000109.
            r.setMobile("1390000010" + i);
            NetRoomApi.getApi().addFrequenter(r, new BaseSimpleObserver<CommonMessage>() {
                @Override
                public void onNext(CommonMessage m) {
                    added.incrementAndGet();
                }
            });
        }
        // The list is opened only after all ten adds have answered, so page 1 is complete.
        waitUntil("the guests", () -> added.get() == 10);
        final ActivityController<FrequenterListActivity> c = openFromMe();
        final FrequenterListActivity list = c.get();
        final RecyclerView rows = list.findViewById(R.id.recycle);
        // The seed's one guest plus these ten makes 11, so a full first page holds 10.
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 10);

        tap(list.findViewById(R.id.tool_bar_right_icon));
        final AddFrequenterActivity add = follow(list, AddFrequenterActivity.class);
        fill(add, "孙悦", "13900000002", "330106198512124565");
        tap(add.findViewById(R.id.tv_confirm));
        waitUntil("the add", add::isFinishing);
        // The new guest is stored under the logged-in landlord's account.
        assertEquals("L1", backend.find("frequenters", "name", "孙悦").get("adminAccount").getAsString());

        // Pausing and resuming makes the list reload and show the new guest.
        c.pause().resume();
        waitUntil("the new row", () -> texts(rows).contains("孙悦|13900000002"));
        rows.scrollToPosition(9);
        // Scrolling to the last row loads page 2: 1 seeded + 10 + 孙悦 = 12.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 12);
        ((EditText) list.findViewById(R.id.search_edittext)).setText("孙");
        tap(list.findViewById(R.id.search_icon));
        // The search keeps only the one guest whose name has 孙.
        waitUntil("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("孙悦|13900000002"));

        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_person_detail));
        final EditFrequenterActivity edit = follow(list, EditFrequenterActivity.class);
        EditText id = edit.findViewById(R.id.order_new_consumer_id_code);
        // The ID number is locked and not shown in full until tv_modify is tapped.
        assertFalse(id.isEnabled());
        assertFalse(id.getText().toString().equals("330106198512124565"));
        tap(edit.findViewById(R.id.tv_modify));
        assertEquals("330106198512124565", id.getText().toString());
        ((EditText) edit.findViewById(R.id.order_new_consumer_name)).setText("孙悦然");
        tap(edit.findViewById(R.id.tv_confirm));
        waitUntil("the update", edit::isFinishing);
        assertEquals("孙悦然", backend.find("frequenters", "mobile", "13900000002").get("name").getAsString());

        c.pause().resume();
        waitUntil("the changed row", () -> texts(rows).contains("孙悦然"));
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_person_detail));
        final EditFrequenterActivity del = follow(list, EditFrequenterActivity.class);
        tap(del.findViewById(R.id.tv_delete));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该常住人吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("the delete", del::isFinishing);
        assertNull(backend.find("frequenters", "mobile", "13900000002"));
        c.pause().resume();
        // The search for 孙 still applies after resuming, so deleting its only match leaves the
        // list empty.
        waitUntil("the empty search", () -> rows.getAdapter().getItemCount() == 0);
        assertTrue(texts(list.findViewById(R.id.content_empty)).contains("暂无常住人"));
    }

    @Test
    public void frequentGuestChecksAndRefusals() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // A failing page query shows the empty view, whose go button still leads to the add form.
        backend.failPath("frequenter/pageQuery");
        final FrequenterListActivity list = openFromMe().get();
        waitUntil("the failed list", () -> list.findViewById(R.id.content_empty).isShown());
        tap(list.findViewById(R.id.content_empty_go));
        final AddFrequenterActivity add = follow(list, AddFrequenterActivity.class);
        // Name, mobile, ID number and the expected toast. The cases cover: nothing filled, a space
        // in the name, a ten-digit mobile starting with 2, and an ID number whose last digit
        // differs from a valid one.
        String[][] cases = {
                {"", "13900000002", "", "请填写必填信息"},
                {"孙 悦", "13900000002", "330106198512124565", "请输入姓名"},
                {"孙悦", "2390000000", "330106198512124565", "请输入正确的手机号码"},
                {"孙悦", "13900000002", "330106198512124564", "请输入正确的身份证号码"},
        };
        for (String[] k : cases) {
            fill(add, k[0], k[1], k[2]);
            tap(add.findViewById(R.id.tv_confirm));
            // The name is the assertion message, so a failure names its case.
            assertEquals(k[0], k[3], ShadowToast.getTextOfLatestToast());
        }
        // the seed's guest again: the stand-in refuses it and the form stays
        fill(add, "赵磊", "13900000001", "330106199505051235");
        tap(add.findViewById(R.id.tv_confirm));
        waitUntil("the refusal", () -> "该常住人已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, backend.table("frequenters").size());
        // the ID number is not required
        fill(add, "孙悦", "13900000002", "");
        tap(add.findViewById(R.id.tv_confirm));
        waitUntil("the add", add::isFinishing);
        assertEquals("13900000002", backend.find("frequenters", "name", "孙悦").get("mobile").getAsString());
    }
}
