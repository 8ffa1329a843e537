/*
 * Drives the houses tab of MainActivity, with its verified and pending-audit lists, against the
 * test backend, checking rows, buttons and backend state. housesTab logs a landlord in and opens
 * the tab; the row, text and count helpers then read the verified list, while search and pull act
 * on a list's page as the screen's own controls do. seedMoreRooms restarts the backend with extra
 * rooms so the list has a second page, and must run before logging in because it replaces the
 * server and its port. failPath makes the backend refuse a path, which the last tests use to reach
 * the error toast and the empty view.
 */
package com.garlarel.pms.main.housemanage;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.houseedit.HouseAddActivity;
import com.garlarel.pms.houseedit.HouseEditTest;
import com.garlarel.pms.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import standin.backend.BackendServer;

import static com.garlarel.pms.houseedit.HouseEditTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The verified houses, device status, offline/online, and the pending-audit list. */
public class HouseManageTest extends AppTestBase {

    /**
     * Logs in as the landlord; the housekeeper test logs in itself and calls housesTabOf.
     */
    private MainActivity housesTab() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        return housesTabOf(start(MainActivity.class, new Intent()));
    }

    /**
     * Selects index 1 of the bottom tabs, the houses tab; the wait ends at the first laid-out row,
     * so the first page of rooms has arrived.
     */
    private MainActivity housesTabOf(MainActivity main) throws Exception {
        ((org.pritadex.tablayout.XTabLayout) main.findViewById(R.id.main_bottom_tab)).getTabAt(1).select();
        waitUntil("the verified houses", () -> rows(main, R.id.vf_recycle).getChildCount() > 0);
        return main;
    }

    private void search(MainActivity main, int list, String words) throws Exception {
        // The search box sits on the page three parents above the list, so this helper depends on
        // that nesting; the verified and pending lists each have their own box.
        View page = (View) main.findViewById(list).getParent().getParent().getParent();
        EditText box = page.findViewById(R.id.search_edittext);
        box.setText(words);
        // IME_ACTION_SEARCH is the keyboard's search key; an empty box followed by it is how the
        // first test drops its search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The user's pull on a list: the layout's refresh listener runs. */
    private static void pull(MainActivity main, int swipe) {
        // Calls the private listener directly, without touch events, so the layout's refreshing
        // flag is not set by this pull.
        SwipeRefreshLayout s = main.findViewById(swipe);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(s, "mListener")).onRefresh();
    }

    private static int count(RecyclerView rv) {
        // The adapter's count includes rows not laid out on screen, unlike getChildCount.
        return rv.getAdapter().getItemCount();
    }

    private static View row(MainActivity main, int i) {
        // findViewByPosition returns null for a position that is not laid out, which one of the
        // waits below checks for.
        return rows(main, R.id.vf_recycle).getLayoutManager().findViewByPosition(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Restarts the stand-in with the seed plus n more verified rooms like R2 (for paging). */
    private void seedMoreRooms(int n) throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend-seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray rooms = seed.getAsJsonObject("tables").getAsJsonArray("rooms");
        for (int i = 0; i < n; i++) {
            // Copies the second seed room, index 1, so each new room shares its data apart from id
            // and code.
            JsonObject r = rooms.get(1).getAsJsonObject().deepCopy();
            // With n = 8 the new rooms are R10 to R17, with codes 701 to 708.
            r.addProperty("roomId", "R1" + i);
            r.addProperty("roomCode", String.valueOf(701 + i));
            rooms.add(r);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The old server is stopped first and pms.backend.seed is read while the new one starts,
        // so the property is cleared and the file deleted right after, even if the start fails.
        backend.stop();
        System.setProperty("pms.backend.seed", file.toString());
        try {
            backend = BackendServer.start(0);
        } finally {
            System.clearProperty("pms.backend.seed");
            Files.delete(file);
        }
        // The new server has a new port, so requests made after this must use it, hence the call
        // before logging in.
        System.setProperty("pms.backend", "http://127.0.0.1:" + backend.port());
    }

    @Test
    public void verifiedHousesPageSearchFilterAndRefresh() throws Exception {
        // Eight extra rooms plus the seed's verified ones give 12 rows, more than one page of 10.
        seedMoreRooms(8);
        MainActivity main = housesTab();
        RecyclerView list = rows(main, R.id.vf_recycle);
        waitUntil("the first page", () -> count(list) == 10);
        assertEquals("曙光小区3幢1单元5层501室", text(row(main, 0), R.id.address));
        // The button shows 下架 for a room with onlineStatus 10, as the offline test below shows.
        assertEquals("下架", text(row(main, 0), R.id.house_opera));
        // Scrolling to the last loaded row makes the list fetch the next page, bringing the total
        // to 12.
        list.scrollToPosition(9);
        waitUntil("the second page", () -> count(list) == 12);

        search(main, R.id.vf_recycle, "文三");
        waitUntil("the search result", () -> count(list) == 1);
        assertEquals("文三公寓2幢1单元3层301室", text(row(main, 0), R.id.address));
        // The searched room shows 上架, the label the offline test finds on a room with onlineStatus
        // -10.
        assertEquals("上架", text(row(main, 0), R.id.house_opera));

        tap(main.findViewById(R.id.filter_icon_ll));
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The filter wheel is the first child of the dialog's custom view.
        NumberPicker wheel = (NumberPicker) ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(picker).getView()).getChildAt(0);
        // setValueInternal with true also calls the wheel's change listener; index 1 picks the 待审核
        // filter checked below.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The filter keeps the search, and no house on 文三 waits; a search with the box empty drops it.
        waitUntil("no waiting house on 文三", () -> count(list) == 0);
        assertEquals("待审核", text(main.getWindow().getDecorView(), R.id.filter_type));
        search(main, R.id.vf_recycle, "");
        // Both conditions, since the count can change before the row is laid out.
        waitUntil("the houses waiting to be completed", () -> count(list) == 1 && row(main, 0) != null
                && text(row(main, 0), R.id.address).startsWith("五马公寓"));
        assertEquals("编辑", text(row(main, 0), R.id.house_modify));

        // The pull resets the filter as well as reloading: the label returns to 全部 and the first
        // page of 10 comes back.
        pull(main, R.id.vf_swipeLayout);
        waitUntil("all houses again", () -> count(list) == 10);
        assertEquals("全部", text(main.getWindow().getDecorView(), R.id.filter_type));
    }

    @Test
    public void aHousekeeperSeesOnlyTheirRoomsWithoutFilterOrSwitches() throws Exception {
        loginAs(HOUSEKEEPER, LoginBean.TYPE_3);
        MainActivity main = housesTabOf(start(MainActivity.class, new Intent()));
        RecyclerView list = rows(main, R.id.vf_recycle);
        // housesTabOf already waited for a laid-out row, so the single row can be checked at once.
        assertEquals(1, count(list));
        assertEquals("曙光小区3幢1单元5层501室", text(row(main, 0), R.id.address));
        // For a housekeeper the filter is gone from the layout, and each row hides both the online
        // switch and the edit button.
        assertEquals(View.GONE, main.findViewById(R.id.filter_icon_ll).getVisibility());
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.house_opera).getVisibility());
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.house_modify).getVisibility());
    }

    @Test
    public void refreshAHousesDeviceStatus() throws Exception {
        MainActivity main = housesTab();
        View r1 = row(main, 0);
        // The first row is R1, showing its seeded connect time before any refresh.
        assertEquals("2024-05-01 08:00:00", text(r1, R.id.dev_status_update_time));
        tap(r1.findViewById(R.id.dev_status_update_tv));
        // Waits until the time no longer starts like the seeded value, that is, the reply has
        // replaced it.
        waitUntil("the new status", () -> !text(r1, R.id.dev_status_update_time).startsWith("2024"));
        JsonObject room = backend.find("rooms", "roomId", "R1");
        // The shown time must match what the backend now stores for R1.
        assertEquals(room.get("doorLockLastConnectTime").getAsString(), text(r1, R.id.dev_status_update_time));
        assertEquals("85%", text(r1, R.id.lock_electricity));
        assertEquals("70%", text(r1, R.id.cat_eye_electricity));
    }

    @Test
    public void takeAHouseOfflineAfterConfirmingThenOnlineAgain() throws Exception {
        MainActivity main = housesTab();
        // Taking a room offline asks first; the dialog's message is checked before confirming.
        tap(row(main, 0).findViewById(R.id.house_opera));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定下架该房源吗？"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("the house offline", () -> text(row(main, 0), R.id.house_opera).equals("上架"));
        assertEquals(-10, backend.find("rooms", "roomId", "R1").get("onlineStatus").getAsInt());

        // The latest dialog is kept so that, after the next tap, its not showing proves going
        // online brings up no confirm dialog.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        tap(row(main, 0).findViewById(R.id.house_opera));
        assertFalse(confirm.isShowing());
        waitUntil("the house online", () -> text(row(main, 0), R.id.house_opera).equals("下架"));
        assertEquals(10, backend.find("rooms", "roomId", "R1").get("onlineStatus").getAsInt());

        // From here the backend refuses room/updateOnlineStatus, so the next offline request
        // fails.
        backend.failPath("room/updateOnlineStatus");
        tap(row(main, 0).findViewById(R.id.house_opera));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil("the refusal", () -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure both the button and the backend keep the online state.
        assertEquals("下架", text(row(main, 0), R.id.house_opera));
        assertEquals(10, backend.find("rooms", "roomId", "R1").get("onlineStatus").getAsInt());
    }

    @Test
    public void pendingAuditListSearchAndRefresh() throws Exception {
        MainActivity main = housesTab();
        ((TabLayout) main.findViewById(R.id.house_manage_top_tab)).getTabAt(1).select();
        // Index 1 of the top tabs, selected above, holds the pending-audit list.
        RecyclerView list = rows(main, R.id.nvf_recycle);
        waitUntil("the pending houses", () -> list.getChildCount() == 1);
        // texts joins each visible text with '|', so the address and the source label and value of
        // the pending row appear in this order.
        assertTrue(texts(list).contains("文三公寓2幢1单元4层402室|申报来源：|APP录入|"));

        search(main, R.id.nvf_recycle, "曙光");
        View page = (View) list.getParent().getParent().getParent();
        // No pending house matches 曙光, so the list empties and the empty view shows its message.
        waitUntil("no match", () -> count(list) == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_empty).getVisibility());
        assertEquals("暂无待审核房源", text(page, R.id.content_empty_msg));

        // The pull brings the pending house back although the test leaves 曙光 in the box, and the
        // empty view goes away.
        pull(main, R.id.nvf_swipeLayout);
        waitUntil("the pending houses again", () -> count(list) == 1);
        assertEquals(View.GONE, page.findViewById(R.id.content_empty).getVisibility());
    }

    @Test
    public void aFailedListShowsTheEmptyViewThatLeadsToAddingAHouse() throws Exception {
        MainActivity main = housesTab();
        // The next verified-rooms list request fails.
        backend.failPath("landLord/room/pageQuery");
        pull(main, R.id.vf_swipeLayout);
        RecyclerView list = rows(main, R.id.vf_recycle);
        // A failed request shows as an empty list with the empty view.
        waitUntil("the empty list", () -> count(list) == 0);
        View page = (View) list.getParent().getParent().getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_empty).getVisibility());
        // The empty view's go button starts HouseAddActivity.
        tap(page.findViewById(R.id.content_empty_go));
        assertEquals(HouseAddActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
