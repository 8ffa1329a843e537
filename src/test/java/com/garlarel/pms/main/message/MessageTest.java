package com.garlarel.pms.main.message;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.roomstatus.OrderWaitConfirmActivity;
import com.garlarel.pms.warnhandle.WarnHandleActivity;
import com.google.gson.JsonObject;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import org.junit.Test;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, its lists and what a tapped message opens. */
public class MessageTest extends AppTestBase {

    private MainActivity main;

    /** Logs in as the landlord and opens the messages tab; returns the list of the given type page. */
    private RecyclerView openMessages(int page) throws Exception {
        loginAs(LANDLORD, LoginBean.TYPE_1);
        main = start(MainActivity.class, new Intent().putExtra("param", "3"));
        ViewPager pager = main.findViewById(R.id.message_viewpager);
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = pager.getChildAt(page).findViewById(R.id.netroom_message);
        waitUntil("the messages", () -> list.getChildCount() > 0 && row(list, 0) != null);
        return list;
    }

    /** The row of the list at the given position (laid out), or null. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForLayoutPosition(position);
        return h == null ? null : h.itemView.findViewById(R.id.item_message_layout);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.netroom_message_title)).getText().toString();
    }

    /** Taps a row as a user does and returns the screen it opened. */
    private Intent open(View row) throws Exception {
        tap(row);
        waitUntil("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return nextStarted(main);
    }

    private static JsonObject message(String id, int type, String summary, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("landLordId", "L1");
        m.addProperty("type", type);
        m.addProperty("status", -5);
        m.addProperty("summary", summary);
        m.addProperty("content", "{}");
        m.addProperty("gmtCreate", time);
        return m;
    }

    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    @Test
    public void messagesListAndOpenEachType() throws Exception {
        RecyclerView list = openMessages(0);
        assertEquals("曙光小区3幢1单元5层501室|境外旅客信息报送失败|孙丽入住待确认|系统通知",
                title(row(list, 0)) + "|" + title(row(list, 1)) + "|" + title(row(list, 2)) + "|" + title(row(list, 3)));
        assertEquals(0xFF333333, ((TextView) row(list, 2).findViewById(R.id.netroom_message_title)).getCurrentTextColor());

        // Type 5 (unread): marked read here and on the server, opens the check-in to confirm.
        Intent next = open(row(list, 2));
        assertEquals(OrderWaitConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M2", next.getStringExtra("id"));
        assertEquals("C2", next.getStringExtra("order_id"));
        waitUntil("read on the server", () -> backend.find("messages", "id", "M2").get("status").getAsInt() == 10);
        assertEquals(0xFF999999, ((TextView) row(list, 2).findViewById(R.id.netroom_message_title)).getCurrentTextColor());

        // Type 3: the warning with its images.
        next = open(row(list, 0));
        assertEquals(WarnHandleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("W1", next.getStringExtra("warn_id"));
        assertEquals(2, next.getStringArrayListExtra("image_list").size());
        assertEquals("未登记人员入住", next.getStringExtra("summary"));

        // Type 6: the order whose foreigner report failed.
        next = open(row(list, 1));
        assertEquals(OrderDetailEditActivity.class.getName(), next.getComponent().getClassName());

        // Other types: the detail screen shows the content; already read, so no update call.
        next = open(row(list, 3));
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        MessageDetailActivity detail = start(MessageDetailActivity.class, next);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("系统将于本周日凌晨2点进行维护升级。"));
    }

    @Test
    public void typePagesFilterTicksPullRefreshAndLoadMore() throws Exception {
        for (int i = 0; i < 20; i++) backend.add("messages", message("N" + i, 3, "预警" + i, 4000000000000L + i));
        RecyclerView list = openMessages(1);
        // Only type 3: 21 of them, 15 a page; the next page comes when the list reaches its end.
        assertEquals("预警19", title(row(list, 0)));
        assertEquals(15, list.getAdapter().getItemCount());
        waitUntil("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 21;
        });
        assertEquals("曙光小区3幢1单元5层501室", ((NetroomMessageAdapter) list.getAdapter()).getItem(20).getSummary());

        // Pulling reloads the first page, with what arrived since.
        list.scrollToPosition(0);
        backend.add("messages", message("N20", 3, "预警20", 4000000000020L));
        pull((SwipeRefreshLayout) list.getParent());
        waitUntil("the first page again", () -> list.getAdapter().getItemCount() == 15 && "预警20".equals(title(row(list, 0))));

        // The filter ticks sit above the first row only; a tick turns on and stays on over the reload.
        View first = list.findViewHolderForLayoutPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_filter_ll).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.message_filter_ll).getVisibility());
        backend.add("messages", message("N21", 3, "预警21", 4000000000021L));
        tap(first.findViewById(R.id.wait_handle_check_box));
        waitUntil("the reload", () -> "预警21".equals(title(row(list, 0))));
        ImageView tick = list.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.wait_handle_check_box);
        assertEquals(R.mipmap.check_circle_fill, shadowOf(tick.getDrawable()).getCreatedFromResId());

        // A tap on a label flips its tick too: waiting off, handled on.
        View filters = list.findViewHolderForLayoutPosition(0).itemView;
        tap(filters.findViewById(R.id.wait_handle_tv));
        tap(filters.findViewById(R.id.handled_tv));
        assertEquals(R.mipmap.check_circle_unfill, shadowOf(((ImageView) filters.findViewById(R.id.wait_handle_check_box)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.check_circle_fill, shadowOf(((ImageView) filters.findViewById(R.id.handled_check_box)).getDrawable()).getCreatedFromResId());
    }
}
