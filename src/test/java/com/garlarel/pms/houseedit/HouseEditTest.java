package com.garlarel.pms.houseedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a house, adding one like an earlier audit, editing a pending house, and supplementing a verified one. */
public class HouseEditTest extends AppTestBase {

    // ---- helpers shared with HouseManageTest ----

    static View withText(View v, String text) {
        // Hidden subtrees are skipped, so only text the user could see is found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against the CharSequence directly, so styled text also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Depth first: the first visible match in child order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the shown text (or the row holding it) in the latest dialog, once it is there. */
    private void choose(String... texts) throws Exception {
        for (String t : texts) {
            // Each level is waited on, because the next level's names arrive only after the
            // previous tap.
            waitUntil(t, () -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t) != null);
            View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            tap(v);
        }
    }

    /** The screen the given one started, run. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The landlord's main screen on the houses tab. */
    private MainActivity housesTab() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        MainActivity main = start(MainActivity.class, new Intent());
        ((org.pritadex.tablayout.XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(1).select();
        waitUntil("the verified houses", () -> rows(main, R.id.vf_recycle).getChildCount() > 0);
        return main;
    }

    /**
     * Shared with HouseManageTest.
     */
    public static RecyclerView rows(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Adds a picture to a photo grid through the picker screen, as the user picks file name. */
    void addPhoto(Activity a, int grid, String name) throws Exception {
        // No OCR text, since the grid only needs an image.
        photo(name, null);
        RecyclerView rv = rows(a, grid);
        int before = rv.getAdapter().getItemCount();
        // The grid's last shown cell is the one tapped to open the picker.
        tap(rv.getChildAt(rv.getChildCount() - 1));
        pickPhoto(a, name);
        // The upload has finished once the grid holds one more item than before.
        waitUntil("the uploaded photo", () -> rv.getAdapter().getItemCount() > before);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a region or police-station picker (once its first level has arrived) and picks the names. */
    private void pick(View field, String... names) throws Exception {
        // The field is clicked again on each poll until the dialog titled 请选择所在地区 shows. A click
        // before the first level arrives would open no picker.
        waitUntil("the picker", () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && withText(d.getWindow().getDecorView(), "请选择所在地区") != null) return true;
            field.performClick();
            return false;
        });
        choose(names);
    }

    // ---- the jobs ----

    @Test
    public void addAHouseWithRegionPoliceAndPhotosThenItIsPendingAudit() throws Exception {
        MainActivity main = housesTab();
        tap(main.findViewById(R.id.tool_bar_right_icon));
        HouseAddActivity add = follow(main, HouseAddActivity.class);
        // The province is not picked here, yet it appears first in the area text.
        pick(add.findViewById(R.id.house_area), "杭州市", "西湖区", "北山街道");
        pick(add.findViewById(R.id.house_manager), "浙江省公安厅", "杭州市公安局", "西湖区分局", "北山派出所");
        // The area text joins the four levels with dashes.
        assertEquals("浙江省-杭州市-西湖区-北山街道", text(add, R.id.house_area));
        assertEquals("北山派出所", text(add, R.id.house_manager));
        type(add, R.id.house_area_detil, "北山街道曙光路90号");
        type(add, R.id.house_estate_name, "曙光小区");
        type(add, R.id.house_build, "5");
        type(add, R.id.house_floor, "7");
        type(add, R.id.house_roomNO, "701");
        type(add, R.id.house_man_name, "陈红");
        type(add, R.id.house_man_id_code, "330302197505051231");
        addPhoto(add, R.id.house_image_recyclerview, "room.png");
        tap(add.findViewById(R.id.confirm));
        waitUntil("the screen to close", add::isFinishing);

        JsonObject a = backend.find("audits", "roomCode", "701");
        assertEquals("330106001", a.get("areaCode").getAsString());
        assertEquals("33010601", a.get("policeId").getAsString());
        assertEquals("陈红", a.get("ownerName").getAsString());
        // The owner switch was left alone, so the manager is not recorded as the owner.
        assertFalse(a.get("sameOne").getAsBoolean());
        assertTrue(a.getAsJsonArray("houseTypeImageUrlList").get(0).getAsString().endsWith(".png"));
        // the pending-audit tab reloads on the app's broadcast
        RecyclerView pending = rows(main, R.id.nvf_recycle);
        // One pending house was seeded, so the new one makes 2.
        waitUntil("the new house in the pending list", () -> pending.getAdapter().getItemCount() == 2);
        // The row joins estate, building 幢, floor 层 and room 室.
        assertTrue(texts(pending).contains("曙光小区5幢7层701室"));
    }

    @Test
    public void addingRefusesMissingOrWrongInputWithTheAppsMessages() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        HouseAddActivity add = start(HouseAddActivity.class, new Intent());
        tap(add.findViewById(R.id.confirm));
        // An empty form is refused before any field-specific check runs.
        assertEquals("请填写必填信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.house_area_detil, "北山街道曙光路90号");
        type(add, R.id.house_estate_name, "曙光小区");
        type(add, R.id.house_floor, "7");
        type(add, R.id.house_roomNO, "701");
        type(add, R.id.house_man_name, "陈红");
        type(add, R.id.house_man_id_code, "330302197505051236");
        tap(add.findViewById(R.id.confirm));
        // The ID number fails its check, so the owner's fields are validated before area and
        // police station.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // the manager owns it: owner fields go, the ID check with them
        tap(add.findViewById(R.id.house_manager_owner_switch));
        // The switch hides the owner fields, and the owner ID check no longer blocks confirm.
        assertEquals(View.GONE, add.findViewById(R.id.owner_id_layout).getVisibility());
        tap(add.findViewById(R.id.confirm));
        // After the owner fields, the checks run in order: area first, then police station.
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.house_area), "杭州市", "西湖区", "北山街道");
        tap(add.findViewById(R.id.confirm));
        assertEquals("请选择管辖派出所", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.house_manager), "浙江省公安厅", "杭州市公安局", "西湖区分局", "北山派出所");
        // The add call fails, so the server-busy toast shows, the screen stays open and the audit
        // table keeps only its seeded row.
        backend.failPath("auditRoom/add");
        tap(add.findViewById(R.id.confirm));
        // Confirm is enabled again only once the failed call has answered.
        waitUntil("the refusal", () -> add.findViewById(R.id.confirm).isEnabled());
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, backend.table("audits").size());
        // back asks before dropping what was typed
        add.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已填写的信息尚未保存，确定退出吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addAHouseLikeAnEarlierAudit() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        HouseAddActivity add = start(HouseAddActivity.class, new Intent());
        tap(add.findViewById(R.id.add_like_tip));
        RecyclerView audits = rows(add, R.id.audit_recycle);
        // The seed holds one earlier audit to copy from.
        waitUntil("the earlier audits", () -> audits.getChildCount() == 1);
        assertTrue(texts(audits).contains("文三公寓2幢1单元4层402室"));
        tapRow(audits, 0);
        HouseAddLikeActivity like = follow(add, HouseAddLikeActivity.class);
        waitUntil("the copied house", () -> text(like, R.id.house_estate_name).equals("文三公寓"));
        // The copied area is shown without dashes, unlike on the add screen.
        assertEquals("浙江省杭州市西湖区西溪街道", text(like, R.id.house_area));
        assertEquals("西溪派出所", text(like, R.id.house_manager));
        type(like, R.id.house_roomNO, "403");
        tap(like.findViewById(R.id.confirm));
        waitUntil("the screen to close", like::isFinishing);
        JsonObject a = backend.find("audits", "roomCode", "403");
        assertEquals("文三公寓", a.get("plotName").getAsString());
        assertEquals("330106002", a.get("areaCode").getAsString());
        assertEquals("33010602", a.get("policeId").getAsString());
        // The copy adds a second audit and leaves the seeded one in place.
        assertEquals(2, backend.table("audits").size());
    }

    @Test
    public void editAPendingHouseAndTheListShowsTheChange() throws Exception {
        MainActivity main = housesTab();
        ((TabLayout) main.findViewById(R.id.house_manage_top_tab)).getTabAt(1).select();
        RecyclerView pending = rows(main, R.id.nvf_recycle);
        waitUntil("the pending houses", () -> pending.getChildCount() == 1);
        tapRow(pending, 0);
        HouseEditActivity edit = follow(main, HouseEditActivity.class);
        // Floor 4 marks that the seeded house has loaded into the form.
        waitUntil("the house", () -> text(edit, R.id.house_floor).equals("4"));
        type(edit, R.id.house_floor, "5");
        type(edit, R.id.house_roomNO, "502");
        tap(edit.findViewById(R.id.confirm));
        waitUntil("the screen to close", edit::isFinishing);
        JsonObject a = backend.find("audits", "id", "A1");
        assertEquals("5", a.get("floor").getAsString());
        assertEquals("502", a.get("roomCode").getAsString());
        // Fields that were not edited, such as the police station, are kept.
        assertEquals("33010602", a.get("policeId").getAsString());
        // The pending list picks up the change without a manual reload.
        waitUntil("the changed row", () -> texts(pending).contains("文三公寓2幢1单元5层502室"));
    }

    @Test
    public void supplementAVerifiedHouseWithPoliceStationAndPhotos() throws Exception {
        MainActivity main = housesTab();
        RecyclerView verified = rows(main, R.id.vf_recycle);
        type(main, R.id.search_edittext, "五马");
        ((EditText) main.findViewById(R.id.search_edittext)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the house waiting to be completed", () -> verified.getAdapter().getItemCount() == 1);
        tap(verified.getChildAt(0).findViewById(R.id.house_modify));
        HousePartlyEditActivity edit = follow(main, HousePartlyEditActivity.class);
        waitUntil("the house", () -> text(edit, R.id.house_estate_name).equals("五马公寓"));
        assertEquals("浙江省-温州市-鹿城区-五马街道", text(edit, R.id.house_area));
        // The room number of a verified house cannot be edited.
        assertFalse(edit.findViewById(R.id.house_roomNO).isEnabled());
        tap(edit.findViewById(R.id.confirm));
        // A verified house still lacking a police station cannot be saved.
        assertEquals("请选择管辖派出所", ShadowToast.getTextOfLatestToast());
        pick(edit.findViewById(R.id.house_manager), "浙江省公安厅", "温州市公安局", "鹿城区分局", "五马派出所");
        addPhoto(edit, R.id.ownership_recyclerview, "deed.png");
        tap(edit.findViewById(R.id.confirm));
        waitUntil("the screen to close", edit::isFinishing);
        JsonObject r = backend.find("rooms", "roomId", "R3");
        assertEquals("33030201", r.get("policeId").getAsString());
        assertEquals(1, r.getAsJsonArray("certifyImageUrlList").size());
        assertEquals(5, r.get("onlineStatus").getAsInt());
    }
}
