package com.garlarel.pms.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ViewUtil;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;

/** The app's refresh broadcasts reach the lists that listen for them, which then reload. */
public class BroadcastTest extends AppTestBase {

    /**
     * Sets the id field and one other on the given row and returns that same object, which the
     * caller then adds under the new id.
     */
    private static JsonObject copy(JsonObject row, String idField, String id, String field, String value) {
        row.addProperty(idField, id);
        row.addProperty(field, value);
        return row;
    }

    @Test
    public void broadcastsReloadTheHouseRoomStatusAndMessageLists() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        MainActivity main = start(MainActivity.class, new Intent());
        XTabLayout tabs = main.findViewById(R.id.main_bottom_tab);

        // A house sent for verification: reload_no_verify_house.
        RecyclerView houses = main.findViewById(R.id.nvf_recycle);
        waitUntil("the houses", () -> houses.getAdapter().getItemCount() == 1);
        backend.add("audits", copy(backend.find("audits", "id", "A1"), "id", "A9", "roomCode", "502"));
        // The action and extra names must match what the list's receiver registers for, or it
        // never reloads.
        main.sendBroadcast(new Intent("com.garlarel.pms.Action_Event").putExtra("com.garlarel.pms.Action_EXTRA", "reload_no_verify_house"));
        waitUntil("the new house", () -> houses.getAdapter().getItemCount() == 2);

        // An order changed elsewhere: refresh.
        tabs.getTabAt(2).select();
        ViewGroup panel = main.findViewById(R.id.scrollable_panel_view);
        // The rooms list is the second child of the panel's first child, so a layout change here
        // breaks this lookup.
        RecyclerView rooms = (RecyclerView) ((ViewGroup) panel.getChildAt(0)).getChildAt(1);
        waitUntil("the rooms", () -> rooms.getAdapter().getItemCount() == 2);
        backend.add("rooms", copy(backend.find("rooms", "roomId", "R1"), "roomId", "R9", "roomCode", "701"));
        // With no key the refresh broadcast carries the plain refresh event, which the room status
        // list reloads on.
        ViewUtil.notifyRefresh(main);
        waitUntil("the new room", () -> rooms.getAdapter().getItemCount() == 3);

        // A new message: reload.
        tabs.getTabAt(3).select();
        // getChildAt(0) is the pager's first attached page; the messages list is taken from it.
        RecyclerView messages = ((ViewPager) main.findViewById(R.id.message_viewpager)).getChildAt(0).findViewById(R.id.netroom_message);
        waitUntil("the messages", () -> messages.getAdapter().getItemCount() == 4);
        backend.add("messages", copy(backend.find("messages", "id", "M4"), "id", "M9", "summary", "新通知"));
        // The message list reloads on the "reload" key, not on the plain refresh.
        ViewUtil.notifyRefresh(main, "reload");
        waitUntil("the new message", () -> messages.getAdapter().getItemCount() == 5);
    }
}
