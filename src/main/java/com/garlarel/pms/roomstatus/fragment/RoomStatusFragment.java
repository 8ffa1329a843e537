/*
 * Shows a room-status grid of rooms by days, loaded page by page from the presenter and filtered
 * by plot, location keyword and an optional start date. Refresh and first load ask the presenter
 * for plots, and onPlotList fills the spinner. Setting the spinner selection drives the first page
 * request through postLoadMoreData, loadLandLordOrderMore and loadOrderDataMore. onLandLordOrder
 * accepts only the reply whose request code matches the last request, then appends rows. The
 * adapter holds the same room, order and date header list objects this fragment clears and
 * refills, so those fields must be mutated in place, never reassigned. The mCanLoadMore flag keeps
 * more than one page request from being in flight.
 */
package com.garlarel.pms.roomstatus.fragment;

import android.app.Activity;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderRequest;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.houseedit.HouseAddActivity;
import com.garlarel.pms.order.OrderDetailAddActivity;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.roomstatus.IRoomStatusFragment;
import com.garlarel.pms.roomstatus.RoomStatusModel;
import com.garlarel.pms.roomstatus.RoomStatusPresenter;
import com.garlarel.pms.roomstatus.adapter.PlotArrayAdapter;
import com.garlarel.pms.roomstatus.adapter.ScrollablePanelAdapter;
import com.garlarel.pms.roomstatus.adapter.ScrollablePanelView;
import com.garlarel.pms.roomstatus.domain.DateHeader;
import com.garlarel.pms.roomstatus.domain.HouseRoomHeader;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class RoomStatusFragment extends BaseFragment implements IRoomStatusFragment, CancelAdapt {

    /**
     * Rows requested per page; each later page is appended below the rows already shown.
     */
    private static final int ROOM_STATUS_PAGE_SIZE = 12;
    private RoomStatusPresenter mPresenter;
    private Spinner mPlotSpinner;
    /**
     * Spinner position kept across plot reloads so a refresh reselects the same plot when it still
     * exists.
     */
    private int mDefaultSelectIndex = 0;
    private String mKeyWords;
    private Calendar mSearchDate = Calendar.getInstance();
    /**
     * Static, so it is shared by all instances; it is overwritten with the tapped cell's smart
     * check-in value before the order screens open.
     */
    public static int mSmartCheckIn;
    /**
     * Last page number merged into the grid; load-more asks for this value plus one.
     */
    private int mPageIndex = 1;
    private int mTotalPage;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Controls both the header length and the request time span (7 or 30 days), and which
     * presenter overload loads later pages.
     */
    private boolean mUsedForDeQing = false; // true 时日期头显示7天，否则显示30天
    /**
     * Timestamp of the latest load request, used only to log how long it took until the reply was
     * merged.
     */
    private long mStart;
    // 订单来源选项
    private ArrayList<LandLordOrderSource> mLandLordOrderSourceList;
    // 房态表
    private ScrollablePanelAdapter mScrollablePanelAdapter;     //房态表
    private ScrollablePanelView mScrollablePanelView;
    // 查找到的房源
    private ArrayList<String> mPlotList;

    /**
     * Per-room order rows handed to the adapter by reference; grown or cleared in place as pages
     * arrive.
     */
    private List<List<RoomCheckInOrder>> mEmptyRoomOrderList;

    // 每个房源所对应的房源号

    private List<HouseRoomHeader> mLandLordRoomList;

    // 时间头的开始日期
    private Calendar mHeadDateStart;
    private static final int MSG_LOAD_DATA = 1000;
    private static final int MSG_LOAD_DATA_MORE = 1001;
    /**
     * Cleared when a request is sent and set again when a reply or a retryable error arrives, so
     * scrolling cannot fire overlapping page loads.
     */
    private boolean mCanLoadMore;
    // 只用于对不同的房态表返回值做区分,用于回调的返回值
    private int mWhatOrderList;
    /**
     * When true the header starts at midnight of the picked date and requests carry a time range;
     * refresh turns it off.
     */
    private boolean mFilterOrderByDate;

    private String TAG = "RoomStatusFragment";
    /**
     * Called by the panel near its end; it requests the next page only when no request is pending.
     */
    private ScrollablePanelView.LoadMoreListener mLoadMoreListener = new ScrollablePanelView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            Log.d(TAG,"==> onLoadMore: "+mPageIndex+" "+mTotalPage+" "+mCanLoadMore);
            if (mCanLoadMore) {
                postLoadMoreData(mPageIndex + 1);
            }
        }
    };

    /**
     * A status of 0 marks an empty cell, which opens the add-order screen for that room and date.
     * Other cells open the edit screen directly when the presenter finds at most one sub-order.
     * With more sub-orders they open a list to choose from.
     */
    private ScrollablePanelAdapter.OnItemClickListener mOnItemClick = new ScrollablePanelAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RoomCheckInOrder roomCheckInOrder) {
            mSmartCheckIn = roomCheckInOrder.getSmartCheckin();
            Log.d(TAG,"==> onItemClick: "+mSmartCheckIn);
            if (roomCheckInOrder.getStatus() == 0) {
                OrderDetailAddActivity.open(actContext, roomCheckInOrder.getRoomId(), roomCheckInOrder
                        .getDateIndicate(),roomCheckInOrder.getLocation(), roomCheckInOrder.getAreaCode(), 0L);
            } else {
                ArrayList<CheckInBean> subOrderList = mPresenter.fetchSubOrderList(roomCheckInOrder);
                if (subOrderList.size() > 1) {
                    ActivityUtil.gotoRoomStatusOrderList(actContext, subOrderList, roomCheckInOrder);
                } else {
                    OrderDetailEditActivity.open(actContext, roomCheckInOrder.getId());
                }
            }
        }
    };

    /**
     * Stores the argument under the "tag" key of the fragment's arguments bundle.
     */
    public static RoomStatusFragment newInstance(String aParam) {

        RoomStatusFragment fragment = new RoomStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", aParam);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the field resets below because the views are looked up on rootView, which
        // the base class provides.
        super.onCreateView(inflater, container, savedInstanceState);

        // Resets paging and filter state, since the fragment instance can outlive its view.
        mFilterOrderByDate = false;
        mCanLoadMore = true;
        mLandLordOrderSourceList = new ArrayList<>();
        mPlotList = new ArrayList<>();
        mLandLordRoomList = new ArrayList<>();
        mEmptyRoomOrderList = new ArrayList<>();

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mPlotSpinner = rootView.findViewById(R.id.house_room_choose);
        mPlotSpinner.setOnItemSelectedListener(onItemClickListener);
        mScrollablePanelView = rootView.findViewById(R.id.scrollable_panel_view);
        mScrollablePanelAdapter = new ScrollablePanelAdapter(actContext);

        mScrollablePanelView.setLoadMoreListener(mLoadMoreListener);

        // The adapter gets the live list objects here; later clear/addAll calls on these fields
        // are what the grid displays.
        mScrollablePanelView.setBasePanelAdapter(mScrollablePanelAdapter);
        mScrollablePanelAdapter.setRoomHeaderList(mLandLordRoomList);
        mScrollablePanelAdapter.setHouseRoomOrdersList(mEmptyRoomOrderList);
        mScrollablePanelAdapter.setDateHeaderList(dateInfoList);
        // Must run here so mHeadDateStart is set before any date-filtered request or a filtered
        // setupDateHeader call uses it.
        setupDateHeader();
        // For this user type the empty-state action is hidden; otherwise tapping the panel opens
        // the add-house screen.
        if (LoginUserUtils.getInstence().isType3()) {
            TextView contentEmptyGo = rootView.findViewById(R.id.content_empty_go);
            if (contentEmptyGo != null) {
                contentEmptyGo.setVisibility(View.GONE);
            }
        } else {
            mScrollablePanelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HouseAddActivity.open(actContext);
                }
            });
        }

        mScrollablePanelAdapter.setItemClickListner(mOnItemClick);

        //房态表 业主版下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the date filter and keyword, rebuilds the header from
                // today, and reloads plots, which leads back to a page-1 load.
                mFilterOrderByDate = false;
                mCanLoadMore = true;
                mKeyWords = "";
                mScrollablePanelAdapter.updateIndicator();
                setupDateHeader();
                getPlotNameList();
            }
        });
        // Registered here and unregistered in onDestroyView, so each view lifetime has one
        // receiver.
        initRecv();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPlotNameList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field lets initRecv register a new receiver when the view is recreated.
        if (mRecv != null) {
            actContext.unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    /**
     * Position 0 is the "all plots" entry, so it also clears the location keyword; any valid
     * position restarts paging at page 1.
     */
    private AdapterView.OnItemSelectedListener onItemClickListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                mKeyWords = "";
            }
            // Guards against a selection event that arrives before mPlotList holds that position.
            if (mPlotList.size() > position) {
                mDefaultSelectIndex = position;
                mCanLoadMore = true;
                postLoadMoreData(1);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_room_status;
    }

    @Override
    protected IPresenter initPresenter() {
        RoomStatusModel model = new RoomStatusModel();
        mPresenter = new RoomStatusPresenter(this, model);
        return mPresenter;
    }

    @Override
    public void onPlotList(List<String> plotList) {
        // Stops the refresh spinner whether the plot list arrived or failed.
        mSwipeRefreshLayout.setRefreshing(false);
        if (plotList != null) {
            Log.d(TAG,"==> onPlotList."+plotList.size());
            mPlotList.clear();
            // The "all" entry is always inserted first, which is why index 0 means no plot filter
            // elsewhere.
            mPlotList.add(getString(R.string.room_order_all));
            mPlotList.addAll(plotList);

            // Example: the list shrinks from 5 entries to 3 while index 4 was saved, so selection
            // falls back to 0.
            if (mPlotList.size() <= mDefaultSelectIndex) {
                mDefaultSelectIndex = 0;
            }

            PlotArrayAdapter arrayAdapter = new PlotArrayAdapter(actContext, mPlotList);
            mPlotSpinner.setAdapter(arrayAdapter);
            // Selecting the item is what starts the page-1 order load through the spinner
            // listener.
            mPlotSpinner.setSelection(mDefaultSelectIndex);
        } else {
            // On failure the grid is emptied and shows its empty state. Paging stays enabled so a
            // later load can still run.
            Log.w(TAG,"==> onPlotList empty.");
            mEmptyRoomOrderList.clear();
            mLandLordRoomList.clear();
            setupDateHeader();
            mScrollablePanelView.setEmptyContentView(mLandLordRoomList.isEmpty());
            mScrollablePanelView.notifyDataSetChanged();
            mCanLoadMore = true;
            Toast.makeText(actContext, getResources().getText(R.string.room_order_plot_load_fail), Toast.LENGTH_SHORT
            ).show();
        }


    }

    @Override
    public void onLandLordOrder(int requestCode, List<List<RoomCheckInOrder>> orderList, List<HouseRoomHeader>
            roomList, int pageIndex, int errorCode) {
        Log.d(TAG,"==> onLandLordOrder "+requestCode+ " "+mWhatOrderList+" "+errorCode);
        // A reply counts only if it matches the code returned by the most recent presenter
        // request, so an older slower reply cannot overwrite newer filters.
        if (requestCode == mWhatOrderList && orderList != null && roomList != null) {
            // Page 1 replaces the grid and rebuilds the date header; later pages are appended to
            // the existing rows.
            if (pageIndex == 1) {
                mEmptyRoomOrderList.clear();
                mLandLordRoomList.clear();
                setupDateHeader();
            }
            mEmptyRoomOrderList.addAll(orderList);
            mLandLordRoomList.addAll(roomList);
            mScrollablePanelView.setEmptyContentView(mLandLordRoomList.isEmpty());
            mScrollablePanelView.notifyDataSetChanged();
            // Pages are taken from the reply, so the next load-more continues from the page
            // actually received.
            mPageIndex = pageIndex;
            mCanLoadMore = true;
            Log.d(TAG,"==> from request and recv data used: "+(System.currentTimeMillis()-mStart));
        } else {
            // A null result blocks further load-more calls, except for error code -100, which
            // leaves paging enabled for another try.
            if (orderList == null || roomList == null) {
                mCanLoadMore = false;
                if(errorCode == -100){
                    mCanLoadMore = true;
                }
            }
        }
    }

    /**
     * 对返回的订单选择条件的数据进行处理
     */
    @Override
    public void onLandLordConst(String type, List<LandLordOrderConstResponse> list) {
        // An empty or null list keeps the previously loaded sources.
        if (list != null && list.size() > 0) {
            mLandLordOrderSourceList.clear();
            for (LandLordOrderConstResponse response : list) {
                LandLordOrderSource source = new LandLordOrderSource();
                source.setText(response.getText());
                source.setSimpleText(response.getSimpleText());
                source.setValue(response.getValue());
                mLandLordOrderSourceList.add(source);
            }
        }
    }

    /**
     * Date headers shared with the adapter and passed to the presenter with every request;
     * setupDateHeader refills it in place.
     */
    private List<DateHeader> dateInfoList = new ArrayList<>();

    public void showDatePicker() {
        hideSoftInputFromWindow();
        // The picker opens on the last searched date. Choosing one switches on date filtering,
        // rebuilds the header from that day and reloads page 1.
        Utils.getTimePickerBuilderYMD(actContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mSearchDate.setTime(date);
                Log.d(TAG, "==> " + date.getTime());
                mFilterOrderByDate = true;
                mCanLoadMore = true;
                setupDateHeader();
                postLoadMoreData(1);
            }
        }).setDate(mSearchDate).build().show();
    }

    /**
     * 获取房态表的房源
     */
    private void getPlotNameList() {
        // Both the plot list and the order source options are reloaded; results come back through
        // onPlotList and onLandLordConst.
        if (mPresenter != null) {
            mPresenter.getPlotNameList();
            mPresenter.getLandLordOrderConst("CheckinSource");
        }
    }


    /**
     * 按当前筛选条件分页请求房态数据
     */
    private void loadOrderDataMore(String plotName, int pageIndex) {
        if (mPresenter != null) {
            LandLordOrderRequest request = new LandLordOrderRequest();
            request.setPageNo(pageIndex);
            request.setPageSize(ROOM_STATUS_PAGE_SIZE);
            // The range spans the header length. Picking the 1st of a 30-day month gives a header
            // through the 30th and an end of midnight on the next 1st.
            if (mFilterOrderByDate) {
                request.setTimeBegin(mHeadDateStart.getTimeInMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mHeadDateStart.getTimeInMillis());
                if (mUsedForDeQing) {
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, 30);
                }
                request.setTimeEnd(calendar.getTimeInMillis());
            }
            if (!TextUtils.isEmpty(plotName)) {
                request.setPlotName(plotName);
            }
            if (!TextUtils.isEmpty(mKeyWords)) {
                request.setLocation(mKeyWords);
            }
            // Cleared before sending so load-more stays blocked until onLandLordOrder answers.
            mCanLoadMore = false;
            if (mUsedForDeQing) {
                if (pageIndex == 1) {
                    // In this mode page 1 uses the overload without a context and later pages the
                    // one with it. The returned code is kept to match the reply.
                    mWhatOrderList = mPresenter.getLandLordOrderList(request, dateInfoList);
                } else {
                    mWhatOrderList = mPresenter.getLandLordOrderList(actContext, request, dateInfoList);
                }
            } else {
                mWhatOrderList = mPresenter.getLandLordOrderList(request, dateInfoList);
            }
            Log.d(TAG, "==> loadOrderData."+mWhatOrderList);
        }
    }

    /**
     * The keyword becomes the request's location filter and stays in effect until refresh or the
     * "all" spinner entry clears it.
     */
    public void searchOrder(String keyWords, Activity aActivity) {
        mKeyWords = keyWords;
        postLoadMoreData(1);
        hideSoftInputFromWindow();
    }

    private BroadcastReceiver mRecv;

    private void initRecv() {
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Only the refresh, reverse and cancel reasons reload page 1, keeping the
                    // current plot, keyword and date filters.
                    if ("com.garlarel.pms.Action_Event".equalsIgnoreCase(action)) {
                        String reason = intent.getStringExtra("com.garlarel.pms.Action_EXTRA");
                        if ("refresh".equalsIgnoreCase(reason) ||
                                "reverse".equalsIgnoreCase(reason) ||
                                "cancel".equalsIgnoreCase(reason)) {
                            postLoadMoreData(1); // refresh the data.
                        }
                    }
                }
            };

            IntentFilter inf = new IntentFilter("com.garlarel.pms.Action_Event");
            actContext.registerReceiver(mRecv, inf);
        }
    }

    private void postLoadMoreData(int pageIndex) {
        loadLandLordOrderMore(pageIndex);
    }

    /**
     * 从服务器获取房态表分页信息
     *
     * @param pageIndex 第一页直接刷新即可，其他页，需要追加显示数据
     */
    private void loadLandLordOrderMore(int pageIndex) {
        mStart = System.currentTimeMillis();
        // Reads the live spinner position, so every load uses the plot currently shown; a position
        // of -1 or beyond the list sends no request.
        int choosePlotIndex = mPlotSpinner.getSelectedItemPosition();
        if (choosePlotIndex == 0) {
            loadOrderDataMore("", pageIndex);
        } else {
            if (mPlotList != null && mPlotList.size() > choosePlotIndex && choosePlotIndex >= 0) {
                String choosePlotName = mPlotList.get(choosePlotIndex);
                loadOrderDataMore(choosePlotName, pageIndex);
            }
        }
    }

    /**
     * 时间头数据准备
     */
    private void setupDateHeader() {
        dateInfoList.clear();
        // Without a date filter the header starts two days before now, so the last two days stay
        // visible.
        if (!mFilterOrderByDate) {
            mHeadDateStart = Calendar.getInstance();
            mHeadDateStart.add(Calendar.DAY_OF_MONTH, -2);
        } else {
            // Sets the date to the picked day with hour, minute and second at 0, reusing the
            // Calendar created on an earlier unfiltered call.
            mHeadDateStart.set(mSearchDate.get(Calendar.YEAR),
                    mSearchDate.get(Calendar.MONTH),
                    mSearchDate.get(Calendar.DAY_OF_MONTH),
                    0, 0, 0
            );
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mHeadDateStart.getTimeInMillis());
        // Builds one header per day by stepping a copy of the start date, so mHeadDateStart stays
        // at the first day. Month is shifted by one because Calendar months start at 0.
        int showFreshData = mUsedForDeQing ? 7 : 30;
        for (int i = 0; i < showFreshData; i++) {
            DateHeader header = new DateHeader();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            header.setYear(DateUtil.getDoubleString(year));
            header.setMonth(DateUtil.getDoubleString(month));
            header.setDay(DateUtil.getDoubleString(day));
            dateInfoList.add(header);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public void setPresenter(IPresenter aPresenter) {
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
