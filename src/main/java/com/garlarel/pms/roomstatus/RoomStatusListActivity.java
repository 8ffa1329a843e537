/*
 * Shows the orders of one room on one date as a vertical list, and lets the user open an order for
 * editing or start a new one. onCreate reads the room/date record and the order list from the
 * launching intent, and init binds both to the adapter. A broadcast receiver is registered for the
 * activity's lifetime and updates rows in place when a reverse or cancel event arrives.
 * addNewOrder works out the new order's start date and the latest checkout time from the same
 * list, then opens the add screen.
 */
package com.garlarel.pms.roomstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;
import com.garlarel.pms.R;
import com.garlarel.pms.order.OrderDetailAddActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.roomstatus.adapter.RoomStatusOrderListAdapter;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;

import java.util.ArrayList;
import java.util.Calendar;

import me.jessyan.autosize.internal.CancelAdapt;

public class RoomStatusListActivity extends OrderBaseActivity implements IRoomStatusActivity, CancelAdapt {
    private String TAG = "RoomStatusListActivity";

    private RoomStatusOrderListAdapter mRoomStatusOrderListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mUserOrderListRecycleView;

    private TextView mAddNewOrder;

    private BroadcastReceiver mRecv;

    /**
     * Room and date that the list belongs to. It is handed to the adapter and supplies the room
     * id, date, location and area code for a new order. It is null when the intent lacks the
     * extras.
     */
    private RoomCheckInOrder mCheckInOrder;

    /**
     * Tapping a row opens the edit screen with that order's id.
     */
    private RoomStatusOrderListAdapter.OnItemClickListener mOnItemClick = new RoomStatusOrderListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(CheckInBean item) {
            //去订单编辑页
            OrderDetailEditActivity.open(RoomStatusListActivity.this, item.getId());
        }
    };

    /**
     * Orders shown in the list and scanned by addNewOrder and canCreateNewOrder. It stays null
     * when the intent has no "detail" extra.
     */
    private ArrayList<CheckInBean> mRoomStatusOrderList;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_room_status_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.netroom_status_order_list_title);

        Intent intent = getIntent();
        if (intent != null) {
            // "location" is read only when "detail" is present, so a caller must supply both
            // extras together. Otherwise both fields stay null and the add button does nothing.
            if (intent.hasExtra("detail")) {
                mCheckInOrder = intent.getParcelableExtra("location");
                mRoomStatusOrderList = intent.getParcelableArrayListExtra("detail");
            }
        }

        // init must run after the extras are read, because it hands both fields to the adapter.
        init();
        initRecv();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering pairs with the null check in initRecv, so this
        // instance never registers the same receiver twice.
        if (mRecv != null) {
            unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    private void init() {
        mAddNewOrder = findViewById(R.id.add_new_order);
        mAddNewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewOrder();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.vf_swipeLayout);
        mUserOrderListRecycleView = (RecyclerView) findViewById(R.id.vf_recycle);
        mRoomStatusOrderListAdapter = new RoomStatusOrderListAdapter(this, mCheckInOrder);
        mUserOrderListRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mUserOrderListRecycleView.setAdapter(mRoomStatusOrderListAdapter);
        mRoomStatusOrderListAdapter.setNewData(mRoomStatusOrderList);
        mRoomStatusOrderListAdapter.setItemClickListner(mOnItemClick);

        // Pull-to-refresh is off; here the list changes through the broadcast updates rather than
        // by reloading.
        mSwipeRefreshLayout.setEnabled(false);

        mAddNewOrder.setVisibility(View.VISIBLE);
    }

    private void addNewOrder() {
        // With no orders nothing happens. Otherwise the latest checkout time is found: checkout
        // times 100, 300 and 200 give 300, and the value stays 0 if none is positive.
        if (mRoomStatusOrderList != null && mRoomStatusOrderList.size() > 0) {
            long lastCheckoutTime = 0;
            for (CheckInBean item : mRoomStatusOrderList) {
                if (lastCheckoutTime < item.getCheckoutTime()) {
                    lastCheckoutTime = item.getCheckoutTime();
                }
            }

            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH) + 1;
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            // The date has no zero padding, so month 3 and day 5 give Y-3-5, not Y-03-05. When
            // canCreateNewOrder is true the new order starts on this date; otherwise it starts on
            // the room record's date.
            String today = "" + mYear + "-" + mMonth + "-" + mDay;
            //跳转到新增订单界面
            OrderDetailAddActivity.open(this, mCheckInOrder.getRoomId(), !canCreateNewOrder() ? mCheckInOrder.getDateIndicate() : today, mCheckInOrder.getLocation(), mCheckInOrder.getAreaCode(), lastCheckoutTime);
        }
    }

    /**
     * 是否以当天日期新建订单：
     * 列表中存在状态为 10 或 -10 的订单，或房态日期为当天时返回 true
     */
    private boolean canCreateNewOrder() {
        // The scan stops at the first order with status 10 or -10 and returns true without
        // checking the date.
        boolean haveOne = false;

        if (mRoomStatusOrderList != null) {
            for (CheckInBean item : mRoomStatusOrderList) {
                if (item.getStatus() == 10
                        || item.getStatus() == -10) {
                    haveOne = true;
                    break;
                }
            }
        }

        if (!haveOne) {
            // If no such status exists and mCheckInOrder is null, the result stays false.
            if (mCheckInOrder != null) {
                String dateIndicate = mCheckInOrder.getDateIndicate();
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH) + 1;
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // Built in the same unpadded form as in addNewOrder, so the match holds only when
                // dateIndicate is written the same way. The comparison ignores case.
                String today = "" + mYear + "-" + mMonth + "-" + mDay;
                if (today.equalsIgnoreCase(dateIndicate)) {
                    haveOne = true;
                } else {
                    haveOne = false;
                }
            }
        }

        return haveOne;
    }

    private void initRecv() {
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the shared event action is handled. The extra picks the operation, and
                    // the param string is passed to the adapter with 20 for reverse or -20 for
                    // cancel. Empty or missing params are ignored, as are other extra values.
                    if ("com.garlarel.pms.Action_Event".equalsIgnoreCase(intent.getAction())) {
                        String action = intent.getStringExtra("com.garlarel.pms.Action_EXTRA");

                        if ("reverse".equalsIgnoreCase(action)) {
                            String state = intent.getStringExtra("com.garlarel.pms.Action_PARAM");
                            if (!TextUtils.isEmpty(state)) {
                                mRoomStatusOrderListAdapter.setUpdateList(state, 20);
                            }
                        } else if ("cancel".equalsIgnoreCase(action)) {
                            String state = intent.getStringExtra("com.garlarel.pms.Action_PARAM");
                            if (!TextUtils.isEmpty(state)) {
                                mRoomStatusOrderListAdapter.setUpdateList(state, -20);
                            }
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter("com.garlarel.pms.Action_Event");
            // The receiver is registered from onCreate and removed in onDestroy, so events reach
            // the adapter for as long as the activity exists, even while it is in the background.
            registerReceiver(mRecv, intentFilter);
        }
    }
}
