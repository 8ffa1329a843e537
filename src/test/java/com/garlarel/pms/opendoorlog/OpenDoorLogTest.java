package com.garlarel.pms.opendoorlog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The open-door log of a room: list, paging, day and opener filters. */
public class OpenDoorLogTest extends AppTestBase {

    @Test
    public void listsPagesAndFiltersTheRoomsOpenDoorLog() throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        final OpenDoorLogActivity a = start(OpenDoorLogActivity.class, tapHouseRow("501", R.id.unlock_record));
        final RecyclerView list = a.findViewById(R.id.pwd_recycle);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() >= 10);
        String top = texts(a.getWindow().getDecorView());
        assertTrue(top, top.contains("曙光小区3幢1单元5层501室|") && top.contains("|501|") && top.contains("密码开门|保洁|"));
        // Index 9 is the tenth row, the end of the first page; reaching it asks for page 2, giving
        // 10 + 2 = 12 rows.
        list.scrollToPosition(9);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, backend.table("openDoorLogs").size());

        // opener 维修 (value 4): five records
        waitUntil("the opener picker", () -> {
            // The tap repeats until a dialog shows, because the picker may not open before its
            // choices have loaded.
            tap(a.findViewById(R.id.open_door_man_type));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The wheel index is one below the value: index 3 gives 4 here, and index 1 gives 2 below.
        pickWheels(3);
        waitUntil("the repairs", () -> list.getAdapter().getItemCount() == 5);
        assertTrue(texts(list).contains("刷卡开门|维修|"));

        // and the day four days ago: one record
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -4);
        tap(a.findViewById(R.id.open_door_time));
        // Calendar.MONTH is zero-based and is passed to the wheel unchanged.
        pickWheels(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        waitUntil("that day", () -> list.getAdapter().getItemCount() == 1);
        // %tF prints the day as yyyy-MM-dd, the start of the row's time text.
        assertTrue(texts(list).contains(String.format("%tF 18:00:00|", day)));

        tap(a.findViewById(R.id.tv_select_clear));
        waitUntil("all again", () -> list.getAdapter().getItemCount() >= 10);
        // Clearing drops both filters and hides the clear button again.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_select_clear).getVisibility());

        // nobody opened as 房东 (value 2)
        tap(a.findViewById(R.id.open_door_man_type));
        pickWheels(1);
        waitUntil("the empty list", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(texts(a.getWindow().getDecorView()).contains("暂无开门记录"));
    }
}
