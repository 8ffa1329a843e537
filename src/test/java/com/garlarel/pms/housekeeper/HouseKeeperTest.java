package com.garlarel.pms.housekeeper;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Housekeepers and room assignment, from the home screen's shortcut. */
public class HouseKeeperTest extends AppTestBase {

    /** The landlord opens housekeeper management from the home screen. */
    private HouseKeeperActivity openFromHome() throws Exception {
        // The home screen hides the housekeeper shortcut for TYPE_3 users (see HomePageTest), so
        // only a TYPE_1 login can reach it here.
        loginAs(LANDLORD, LoginBean.TYPE_1);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.iv_menu_icon_house_keeper_ll));
        // The tap does not start the activity; it is started by hand from the recorded intent, so
        // it gets exactly the extras the home screen set.
        Intent next = nextStarted(main);
        assertEquals(HouseKeeperActivity.class.getName(), next.getComponent().getClassName());
        final HouseKeeperActivity hk = start(HouseKeeperActivity.class, next);
        // The list loads asynchronously from the backend; waiting for the seeded housekeeper's
        // name makes sure row 0 exists before callers tap it.
        waitUntil("the housekeeper list", () -> texts(hk.findViewById(R.id.hk_recycle)).contains("李明"));
        return hk;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * on a position that is off screen or not yet bound.
     */
    static View row(RecyclerView list, int position, int child) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    /**
     * The id must name an EditText, or the cast fails.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void landlordAddsViewsAndDeletesAHousekeeper() throws Exception {
        final HouseKeeperActivity hk = openFromHome();
        tap(hk.findViewById(R.id.tool_bar_right_icon));
        final View form = hk.findViewById(R.id.house_keeper_content);
        type(form, R.id.house_keeper_name, "陈静");
        // This differs from the ID number the other test expects to be refused only in its last
        // character.
        type(form, R.id.house_keeper_id_code, "330106199303031236");
        type(form, R.id.house_keeper_mobile, "13800000009");
        tap(form.findViewById(R.id.get_auth_code));
        // The form needs the code the backend actually issued, so it is read back only after the
        // request has reached the backend.
        waitUntil("the SMS code", () -> backend.lastSmsCode("13800000009") != null);
        type(form, R.id.house_keeper_auth_code, backend.lastSmsCode("13800000009"));
        tap(form.findViewById(R.id.confirm));
        waitUntil("the new housekeeper", () -> texts(hk.findViewById(R.id.hk_recycle)).contains("陈静"));
        assertEquals("添加管家成功", ShadowToast.getTextOfLatestToast());
        // The new housekeeper must belong to the logged-in landlord, L1.
        assertEquals("L1", backend.find("houseKeepers", "mobile", "13800000009").get("landLordId").getAsString());

        RecyclerView list = hk.findViewById(R.id.hk_recycle);
        // The newly added housekeeper is listed first, so row 0 is the one just created.
        tap(row(list, 0, R.id.house_keeper_item_detail));
        waitUntil("the detail", () -> texts(hk.findViewById(R.id.house_keeper_content)).contains("330106199303031236"));
        // In the detail view the confirm button deletes, and only after the dialog below is
        // confirmed.
        tap(hk.findViewById(R.id.house_keeper_content).findViewById(R.id.confirm));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该管家吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("the deletion", () -> !texts(hk.findViewById(R.id.hk_recycle)).contains("陈静"));
        assertEquals("删除管家成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("houseKeepers", "mobile", "13800000009"));
        // Only the new housekeeper goes; the seeded H1 must survive the deletion.
        assertNotNull(backend.find("houseKeepers", "id", "H1"));
    }

    /**
     * Compares the resource the drawable was loaded from rather than its pixels, which is enough
     * to tell the filled check icon from the empty one.
     */
    private static int checkIcon(RecyclerView list, int position) {
        return shadowOf(((ImageView) row(list, position, R.id.check_box)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void landlordAssignsRoomsAndTheHousekeeperThenSeesJustThose() throws Exception {
        final HouseKeeperActivity hk = openFromHome();
        // Without an add, row 0 is the seeded H1, which starts with R1 assigned.
        tap(row((RecyclerView) hk.findViewById(R.id.hk_recycle), 0, R.id.house_keeper_item_assign));
        final RecyclerView rooms = hk.findViewById(R.id.hka_recycle);
        // The landlord has four rooms; all are offered, with the assigned ones pre-checked.
        waitUntil("the rooms", () -> rooms.getAdapter().getItemCount() == 4);
        assertTrue(texts(rooms).contains("曙光小区3幢1单元5层501室"));
        assertEquals(R.mipmap.check_circle_fill, checkIcon(rooms, 0));
        assertEquals(R.mipmap.check_circle_unfill, checkIcon(rooms, 1));
        // Each tap toggles its row: R1 is unchecked and R2 checked, leaving R2 as the only choice.
        tapRow(rooms, 0);
        tapRow(rooms, 1);
        assertEquals(R.mipmap.check_circle_unfill, checkIcon(rooms, 0));
        assertEquals(R.mipmap.check_circle_fill, checkIcon(rooms, 1));
        tap(hk.findViewById(R.id.house_keeper_content).findViewById(R.id.confirm));
        waitUntil("the assignment", () -> "分配成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful assignment closes the room panel.
        assertNull(hk.findViewById(R.id.hka_recycle));
        // The stored list is replaced, not merged: R1 is gone, not kept next to R2.
        assertEquals("[\"R2\"]", backend.find("houseKeepers", "id", "H1").get("roomIds").toString());

        loginAs(HOUSEKEEPER, LoginBean.TYPE_3);
        final MainActivity main = start(MainActivity.class, new Intent());
        ((XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(1).select();
        // The housekeeper's list follows the new assignment, showing R2's room and no longer R1's
        // "501".
        waitUntil("the housekeeper's rooms", () -> texts(main.findViewById(R.id.vf_recycle)).contains("602"));
        assertFalse(texts(main.findViewById(R.id.vf_recycle)).contains("501"));
    }

    @Test
    public void housekeeperChecksAndRefusals() throws Exception {
        final HouseKeeperActivity hk = openFromHome();
        // assignment with nothing chosen
        tap(row((RecyclerView) hk.findViewById(R.id.hk_recycle), 0, R.id.house_keeper_item_assign));
        final RecyclerView rooms = hk.findViewById(R.id.hka_recycle);
        waitUntil("the rooms", () -> rooms.getAdapter().getItemCount() == 4);
        // Unchecks the only pre-checked room, so nothing is chosen.
        tapRow(rooms, 0);
        tap(hk.findViewById(R.id.house_keeper_content).findViewById(R.id.confirm));
        assertEquals("请选择要分配的房源", ShadowToast.getTextOfLatestToast());
        // The empty choice is refused before any request, so H1 keeps R1.
        assertEquals("[\"R1\"]", backend.find("houseKeepers", "id", "H1").get("roomIds").toString());
        hk.onBackPressed();
        // The panel is removed by work posted to the main looper; idling it lets the next check
        // see the removal.
        ShadowLooper.idleMainLooper();
        assertNull(hk.findViewById(R.id.hka_recycle));

        // the add form's checks, in the order the code makes them
        tap(hk.findViewById(R.id.tool_bar_right_icon));
        View form = hk.findViewById(R.id.house_keeper_content);
        // With no mobile typed, asking for a code is refused at once.
        tap(form.findViewById(R.id.get_auth_code));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.confirm));
        assertEquals("请填写必填信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.house_keeper_name, "陈静");
        // Every field is now filled, but the ID number and the mobile are both wrong; the ID
        // number's toast shows that it is checked first.
        type(form, R.id.house_keeper_id_code, "330106199303031235");
        type(form, R.id.house_keeper_mobile, "23800000009");
        type(form, R.id.house_keeper_auth_code, "000000");
        tap(form.findViewById(R.id.confirm));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.house_keeper_id_code, "330106199303031236");
        tap(form.findViewById(R.id.confirm));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // an existing housekeeper's phone, then a code never issued: the stand-in refuses both
        type(form, R.id.house_keeper_mobile, HOUSEKEEPER);
        tap(form.findViewById(R.id.confirm));
        waitUntil("the refusal", () -> "该手机号已是房管".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.house_keeper_mobile, "13800000009");
        tap(form.findViewById(R.id.confirm));
        // The exact refusal text for a code that was never issued is not checked; only that the
        // toast changed and nothing was stored.
        waitUntil("the refusal", () -> !"该手机号已是房管".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.find("houseKeepers", "mobile", "13800000009"));
        // the code button counts down once the stand-in has sent the code
        final TextView code = form.findViewById(R.id.get_auth_code);
        tap(code);
        // The button is disabled while it counts down.
        waitUntil("the countdown", () -> !code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒后重新获取"));
        assertNotNull(backend.lastSmsCode("13800000009"));
    }
}
