/*
 * Shows one type of room warning messages in a list with pull-to-refresh and load-more. Every page
 * load goes through a Handler message that reads mPageIndex only when it is delivered. Refresh,
 * load-more, becoming visible, resume and a reload broadcast all just set the index and post
 * MSG_LOAD_MSG. The presenter then calls onRoomWarnList, which replaces or appends the data and
 * decides whether more pages may exist. A broadcast receiver is registered while the fragment is
 * visible and unregistered when it is hidden or its view is destroyed.
 */
package com.garlarel.pms.warnhandle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnBean;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.warnhandle.adapter.RoomWarnAdapter;

import java.util.List;

public class WarnHandleMessageFragment extends BaseFragment<WarnHandleContract.IExceptionHandlePresenter> implements WarnHandleContract.IExceptionHandleFragment<WarnHandleContract.IExceptionHandlePresenter> {

    private static final int MSG_LOAD_MSG = 1000;
    private static final int MSG_CLEAR_NOTIFICATION = 1001;
    /**
     * Pages are numbered from 1, and onRoomWarnList treats a pageNo equal to this as a fresh list.
     */
    private static final int PAGE_START = 1;
    /**
     * Sent with each request, and also used to judge whether another page may exist.
     */
    private static final int PAGE_SIZE = 15;
    private BroadcastReceiver mRecv;
    private int mPageIndex = PAGE_START;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRoomMessageRecycleView;
    private RoomWarnAdapter mNetroomMessageAdapter;
    private String mMessageType;
    private WarnHandleContract.IExceptionHandlePresenter presenter;
    private String TAG = "WarnHandleMessageFragment";
    /**
     * A Handler built with no Looper argument uses the creating thread's Looper, so the loads and
     * notification clears it triggers run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_MSG:
                    // Reads mPageIndex when the message is delivered, not when it was posted. A
                    // refresh that resets the index before a delayed load runs therefore changes
                    // which page is fetched.
                    loadLandLordMessage(mPageIndex );
                    break;
                case MSG_CLEAR_NOTIFICATION:
                    Log.i(TAG, "==> clear notification.");
                    clearNotification();
                    break;
            }
        }
    };


    /**
     * The type travels in the arguments bundle under "type", and onCreateView reads it back from
     * there.
     */
    public static WarnHandleMessageFragment newInstance(String messageType) {
        WarnHandleMessageFragment roomMessageFragment = new WarnHandleMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", messageType);
        roomMessageFragment.setArguments(bundle);
        return roomMessageFragment;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.message_fragment;
    }

    @Override
    public void setPresenter(WarnHandleContract.IExceptionHandlePresenter presenter) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to "0" when the key is missing. With no arguments at all, mMessageType
            // stays null and is sent to the presenter as null.
            mMessageType = bundle.getString("type", "0");
        }

        mSwipeRefreshLayout = rootView.findViewById(R.id.nvf_swipeLayout);

        mRoomMessageRecycleView = rootView.findViewById(R.id.netroom_message);
        mRoomMessageRecycleView.setLayoutManager(new LinearLayoutManager(actContext, LinearLayoutManager.VERTICAL, false));
        mNetroomMessageAdapter = new RoomWarnAdapter(actContext);
        mRoomMessageRecycleView.setAdapter(mNetroomMessageAdapter);

        mNetroomMessageAdapter.setItemClickListner(mOnItemClick);
        mNetroomMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before posting the load. For example, after page 1 the load
                // asks for page 2, and onRoomWarnList appends the result.
                mPageIndex++;
                mHandler.sendEmptyMessage(MSG_LOAD_MSG);
            }
        }, mRoomMessageRecycleView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more off during a refresh so it cannot fire against the old list
                // while page 1 reloads. onRoomWarnList turns it back on based on the new page's
                // size.
                mNetroomMessageAdapter.setEnableLoadMore(false);
                mPageIndex = PAGE_START;
                mHandler.sendEmptyMessage(MSG_LOAD_MSG);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, isVisibleToUser + " setUserVisibleHint " + this);
        // Skips all work while actContext is null, because both loading and receiver registration
        // use it.
        if (actContext != null) {
            if (isVisibleToUser) {
                mPageIndex = PAGE_START;
                // The load runs 200 ms later with the index just reset to 1, and the notification
                // clear runs after 1000 ms.
                mHandler.sendEmptyMessageDelayed(MSG_LOAD_MSG, 200);
                init();

                mHandler.sendEmptyMessageDelayed(MSG_CLEAR_NOTIFICATION, 1000);
            } else {
                // Hiding the fragment unregisters the receiver, so reload broadcasts are ignored
                // until it becomes visible again.
                unInit();
            }
        }
    }

    @Override
    protected WarnHandleContract.IExceptionHandlePresenter initPresenter() {
        WarnHandleModel warnHandleModel = new WarnHandleModel();
        presenter = new WarnHandlePresenter(this, warnHandleModel);
        warnHandleModel.setPresenter(presenter);

        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // While visible, each resume reloads page 1. It registers the receiver only if none is
        // registered yet.
        if (getUserVisibleHint()) {
            Log.i(TAG, "==>　onResume." + getUserVisibleHint());
            mPageIndex = PAGE_START;
            mHandler.sendEmptyMessage(MSG_LOAD_MSG);
            if (mRecv == null) {
                init();
            }
        }

    }

    @Override
    public void onRoomWarnList(int pageNo, List<WarnBean> messageBeanList) {
        if (messageBeanList != null) {
            // A first page replaces the adapter's data, and any later page is appended.
            if (pageNo == PAGE_START) {
                mNetroomMessageAdapter.setNewData(messageBeanList);
            } else {
                mNetroomMessageAdapter.addData(messageBeanList);
            }
            int size = messageBeanList.size();
            // With PAGE_SIZE 15, a page of 15 items gives 15 % 15 == 0 and keeps load-more on,
            // while 7 or 0 items turn it off. When the last page holds exactly 15 items, one more
            // request is made; it returns an empty list and turns load-more off.
            if (size == 0) {
                mNetroomMessageAdapter.setEnableLoadMore(false);
            } else if (size % PAGE_SIZE == 0) {
                mNetroomMessageAdapter.setEnableLoadMore(true);
            } else {
                mNetroomMessageAdapter.setEnableLoadMore(false);
            }
        } else {
            mNetroomMessageAdapter.setEnableLoadMore(false);
        }


        Log.i(TAG, "==> pageIndex: " + mPageIndex + " pageNo: " + pageNo);

        // Runs in every case, including a null list, so neither the swipe spinner nor the
        // load-more footer is left running.
        mSwipeRefreshLayout.setRefreshing(false);
        mNetroomMessageAdapter.loadMoreComplete();
    }



    private void loadLandLordMessage(int pageNo) {
        // Does nothing while presenter is null. The user id is read from the login singleton each
        // time a page is requested.
        if (presenter != null) {
            Log.i(TAG, "==> loadLandLordMessage: " + pageNo);
            presenter.getRoomWarnList(LoginUserUtils.getInstence().getUserId(), mMessageType, pageNo, PAGE_SIZE);
        }
    }

    /**
     * The click handler reads the warning's type and does nothing else with it.
     */
    private RoomWarnAdapter.OnItemClickListener mOnItemClick = new RoomWarnAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(WarnBean warnBean) {

            warnBean.getWarnType();


        }

    };




    private void init() {
        // Creates the receiver only once, then registers it with actContext for the Action_Event
        // action.
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if ("com.garlarel.pms.Action_Event".equals(action)) {
                        String command = intent.getStringExtra("com.garlarel.pms.Action_EXTRA");
                        // Only the "reload" command in the Action_EXTRA extra is handled. It
                        // resets to page 1, reloads after 1000 ms, and clears the notification
                        // only while the fragment is visible.
                        if ("reload".equals(command)) {
                            mNetroomMessageAdapter.setEnableLoadMore(false);
                            mPageIndex = PAGE_START;
                            mHandler.sendEmptyMessageDelayed(MSG_LOAD_MSG, 1000);

                            if (getUserVisibleHint()) {
                                mHandler.sendEmptyMessageDelayed(MSG_CLEAR_NOTIFICATION, 1000);
                            }
                        }
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter("com.garlarel.pms.Action_Event");
        actContext.registerReceiver(mRecv, intentFilter);
    }

    private void unInit() {
        // The null check lets both hiding and onDestroyView call this without unregistering the
        // same receiver twice.
        if (mRecv != null) {
            actContext.unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    private void clearNotification() {
        ActivityUtil.sendCommand(actContext, "clear_notification", "");
    }


}
