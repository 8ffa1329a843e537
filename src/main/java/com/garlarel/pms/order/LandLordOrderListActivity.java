/*
 * Shows the signed-in user's orders as a paged list with filters for status, check-in day,
 * check-out day and a search keyword. Every filter change, search, pull-to-refresh or "refresh"
 * broadcast resets mPageIndex to PAGE_START and calls getLandLordOrderList, which builds one
 * request from the current filter fields and hands it to the inherited presenter. Results come
 * back through onUserOrderList, which replaces or extends the adapter's data and decides whether
 * more pages can load. The status picker reads options from a dictionary fetched once in onCreate,
 * and a broadcast receiver patches or reloads the list while the activity lives.
 */
package com.garlarel.pms.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.IRoomStatusActivity;
import com.garlarel.pms.roomstatus.OrderBaseActivity;
import com.garlarel.pms.roomstatus.adapter.UseOrderListAdapter;
import com.garlarel.pms.roomstatus.fragment.LandLordOrderSource;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.Utils;
import com.garlarel.pms.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class LandLordOrderListActivity extends OrderBaseActivity implements IRoomStatusActivity, View.OnClickListener, CancelAdapt {
    /**
     * Page numbers are 1-based; a request with this page number replaces the list instead of
     * appending to it.
     */
    private static final int PAGE_START = 1;
    /**
     * Used both as the request page size and, in onUserOrderList, to tell whether a full page came
     * back and another may exist.
     */
    private static final int PAGE_SIZE = 15;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UseOrderListAdapter mUserOrderListAdapter;
    private RecyclerView mUserOrderListRecycleView;
    private EditText mSearchEditText;//搜索框
    private View roomHeaderLayout;//头部布局
    private TextView mOrderTypeTextView;//订单状态
    private TextView mCheckInTimeTextView;//入住时间
    private TextView mCheckOutTimeTextView;//离店时间
    private TextView tvOrderShowAll;
    private BroadcastReceiver mRecv;
    private String mKeyWords;//搜索的关键词
    /**
     * Shared by every loader: resets set it to PAGE_START, load-more increments it before the
     * request, and getLandLordOrderList sends its current value.
     */
    private int mPageIndex = PAGE_START;
    private String TAG = "LandLordOrderListActivity";
    /**
     * Passed as-is to the request's status; null when no status has been picked or after "show
     * all".
     */
    private Integer mOrderType; //订单类型
    /**
     * The check-in day is sent only when this is positive, so the reset value set in init and by
     * "show all" leaves it out only if it parses to zero or less.
     */
    private long mCheckInTime; //入住时间
    private long mCheckOutTime; //离开时间
    /**
     * Filled from the "CheckinStatus" dictionary query; it may be replaced with whatever getData
     * returns, so readers check for null.
     */
    private List<DictionaryBean> mCheckinSourceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.netroom_user_order);
        setColorPrimary(ThemeUtil.getColorPrimary());
        init();
        // The first page is requested right after init, so the filters already hold their reset
        // values when the request is built.
        getLandLordOrderList();
        initRecv();
        // Runs asynchronously; until it succeeds the list stays empty and the status picker does
        // nothing.
        NetRoomApi.getApi().queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> response) {
                if (response.hasSuccessData()) {
                    mCheckinSourceList = response.getData();
                }
            }
        }, new DictionaryRequest("CheckinStatus"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_icon: //搜索
                hideSoftInputFromWindow();
                // A search starts again from the first page so the result replaces the old list
                // instead of being appended.
                mPageIndex = PAGE_START;
                getLandLordOrderList();
                break;
            case R.id.order_type: //订单状态
                showConsumerOriginPicker();
                break;
            case R.id.order_check_in: //入住时间
                showStayInDatePicker();
                break;
            case R.id.order_check_out: //离开时间
                showLeaveOutDatePicker();
                break;
            case R.id.order_show_all: //显示所有
                hideSoftInputFromWindow();
                mPageIndex = PAGE_START;
                mCheckInTime = DateUtil.getDateByYMDHMS("1970-01-0108:00:00").getTime();//1970-01-01
                mCheckOutTime = DateUtil.getDateByYMDHMS("1970-01-0108:00:00").getTime();//1970-01-01
                // Fresh Calendars make the date pickers open on the current day after filters are
                // cleared.
                mPlanSteyInDate = Calendar.getInstance();
                mPlanLeaveOutDate = Calendar.getInstance();
                mOrderType = null;

                // The three filter labels return to their placeholder text, and clearing the
                // search box means no keyword is sent with the following request.
                mOrderTypeTextView.setText(R.string.room_consumer_status);
                mCheckInTimeTextView.setText(R.string.room_consumer_check_in);
                mCheckOutTimeTextView.setText(R.string.room_consumer_check_out);
                mSearchEditText.setText("");
                getLandLordOrderList();
                break;
        }
    }

    /**
     * 总单状态
     *
     * @param tag
     * @param landLordConst
     */
    @Override
    public void onLandLordConst(String tag, List<LandLordOrderConstResponse> landLordConst) {
        // A null or empty response leaves the existing source list untouched rather than clearing
        // it.
        if (landLordConst != null && landLordConst.size() > 0) {
            mLandLordOrderSourceList.clear();
            for (LandLordOrderConstResponse landLordConst1 : landLordConst) {
                LandLordOrderSource landLordOrderSource = new LandLordOrderSource();
                landLordOrderSource.setText(landLordConst1.getText());
                landLordOrderSource.setSimpleText(landLordConst1.getSimpleText());
                landLordOrderSource.setValue(landLordConst1.getValue());
                mLandLordOrderSourceList.add(landLordOrderSource);
            }
        }
    }

    /**
     * 用户的总单列表
     *
     * @param pageIndex               当前的index
     * @param landLordOrderListPageVOS 返回的数据
     */
    @Override
    public void onUserOrderList(int pageIndex, List<LandLordOrderListPageResponse> landLordOrderListPageVOS) {
        if (landLordOrderListPageVOS != null) {
            // Page one replaces the adapter's data; any later page is appended to it.
            if (pageIndex == PAGE_START) {
                mUserOrderListAdapter.setNewData(landLordOrderListPageVOS);
            } else {
                mUserOrderListAdapter.addData(landLordOrderListPageVOS);
            }
            int size = landLordOrderListPageVOS.size();
            // Load-more stays on only for a non-empty page whose size is a multiple of PAGE_SIZE:
            // 15 items enables it, 7 items or 0 items disables it as the last page.
            if (size == 0) {
                mUserOrderListAdapter.setEnableLoadMore(false);
            } else if (size % PAGE_SIZE == 0) {
                mUserOrderListAdapter.setEnableLoadMore(true);
            } else {
                mUserOrderListAdapter.setEnableLoadMore(false);
            }
        } else {
            mUserOrderListAdapter.setEnableLoadMore(false);
        }
        Log.i(TAG, "==> pageIndex: " + mPageIndex + " pageNo: " + pageIndex);
        // Both the pull-to-refresh spinner and the load-more footer are ended on every callback,
        // including a null result.
        mSwipeRefreshLayout.setRefreshing(false);
        mUserOrderListAdapter.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecv != null) {
            // Nulling the field lets initRecv register a new receiver if it is ever called again.
            unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back asks for a refresh elsewhere before finishing, and returning true consumes the
            // key so the default back handling does not run too.
            ViewUtil.notifyRefresh(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        //初始化数据
        mCheckInTime = DateUtil.getDateByYMDHMS("1970-01-0108:00:00").getTime();//1970-01-01
        mCheckOutTime = DateUtil.getDateByYMDHMS("1970-01-0108:00:00").getTime();//1970-01-01
        mOrderType = null;
        // Starts empty; onLandLordConst fills it when the presenter reports the status constants.
        mLandLordOrderSourceList = new ArrayList<>();

        //初始化视图
        findViewById(R.id.search_icon).setOnClickListener(this);//搜索
        roomHeaderLayout = findViewById(R.id.room_header_layout);
        roomHeaderLayout.setBackgroundColor(ThemeUtil.getColorPrimary());
        mSearchEditText = findViewById(R.id.search_edittext);
        // Pressing the keyboard's search action reloads from the first page, like the search icon.
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageIndex = PAGE_START;
                    getLandLordOrderList();
                    hideSoftInputFromWindow();
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false;
            }
        });
        mOrderTypeTextView = findViewById(R.id.order_type);//订单类型
        mCheckInTimeTextView = findViewById(R.id.order_check_in);//入住时间
        mCheckOutTimeTextView = findViewById(R.id.order_check_out);//离开时间
        tvOrderShowAll = findViewById(R.id.order_show_all);//显示所有
        mOrderTypeTextView.setOnClickListener(this);
        mCheckInTimeTextView.setOnClickListener(this);
        mCheckOutTimeTextView.setOnClickListener(this);
        tvOrderShowAll.setOnClickListener(this);

        mSwipeRefreshLayout = findViewById(R.id.vf_swipeLayout);
        mUserOrderListRecycleView = findViewById(R.id.vf_recycle);
        mUserOrderListAdapter = new UseOrderListAdapter(this);
        mUserOrderListRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mUserOrderListRecycleView.setAdapter(mUserOrderListAdapter);
        // mOnItemClick is a field initializer, so it is already set when onCreate reaches init.
        mUserOrderListAdapter.setItemClickListner(mOnItemClick);
        mUserOrderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request so the next page is fetched;
                // onUserOrderList then appends it.
                mPageIndex++;
                getLandLordOrderList();
            }
        }, mUserOrderListRecycleView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off first so it cannot advance mPageIndex while page one
                // is reloading; onUserOrderList turns it back on when a full page arrives.
                mUserOrderListAdapter.setEnableLoadMore(false);
                mPageIndex = PAGE_START;
                getLandLordOrderList();
            }
        });
    }

    /**
     * 获取用户的总单列表
     */
    private void getLandLordOrderList() {
        LandLordOrderListPageRequest landLordOrderListPageDTO = new LandLordOrderListPageRequest();
        // The user ID goes into exactly one of two fields: the housekeeper ID for isType3 users,
        // otherwise the landlord ID.
        if (LoginUserUtils.getInstence().isType3()) {
            landLordOrderListPageDTO.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            landLordOrderListPageDTO.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        if (mCheckInTime > 0)
            landLordOrderListPageDTO.setCheckinDay(mCheckInTime);//入住时间
        if (mCheckOutTime > 0)
            landLordOrderListPageDTO.setCheckoutDay(mCheckOutTime);//离开时间
        landLordOrderListPageDTO.setStatus(mOrderType);
        // The keyword is read from the box on every request, so paging and refreshes keep the
        // current search text; an empty box sends no location.
        mKeyWords = mSearchEditText.getText().toString();
        if (!TextUtils.isEmpty(mKeyWords)) landLordOrderListPageDTO.setLocation(mKeyWords);

        landLordOrderListPageDTO.setPageNo(mPageIndex);
        landLordOrderListPageDTO.setPageSize(PAGE_SIZE);
        // The page index is passed alongside the request so the reply reaches onUserOrderList with
        // the page it belongs to.
        mPresenter.getUserOrderList(landLordOrderListPageDTO, mPageIndex);
    }

    /**
     * 订单状态
     */
    @Override
    protected void showConsumerOriginPicker() {
        // With no dictionary loaded yet, or a null result, tapping the status label shows nothing.
        if (mCheckinSourceList != null && mCheckinSourceList.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    Log.d(TAG, "==> " + options1 + " " + option2 + " " + options3);
                    if (!mCheckinSourceList.isEmpty()) {
                        mPageIndex = PAGE_START;
                        // The picked row's dictionary value must be a decimal integer string,
                        // because Integer.valueOf parses it into the status filter.
                        String value = mCheckinSourceList.get(options1).getValue();
                        mOrderType = Integer.valueOf(value);
                        mOrderTypeTextView.setText(mCheckinSourceList.get(options1).getText());
                        getLandLordOrderList();
                    }
                }
            }).setTitleText(getResources().getString(R.string.room_consumer_status)).setSelectOptions(0, 1).build();
            // The picker rows are the dictionary entries themselves, so options1 indexes
            // mCheckinSourceList directly.
            pvOptions.setPicker(mCheckinSourceList);
            pvOptions.show();
        }
    }

    /**
     * 入住时间
     */
    @Override
    protected void showStayInDatePicker() {
        hideSoftInputFromWindow();
        Utils.getTimePickerBuilderYMD(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.d(TAG, "==> " + date.getTime());
                mPageIndex = PAGE_START;
                // Storing the picked date makes the picker open on it next time, through setDate
                // below.
                mPlanSteyInDate.setTime(date);
                // The epoch milliseconds of the picked day become the check-in filter and are
                // positive for any date after 1970, so the request includes it.
                mCheckInTime = date.getTime();
                mCheckInTimeTextView.setText(TimeUtil.date2Format("yyyy-MM-dd", date));
                getLandLordOrderList();
            }
        }).setDate(mPlanSteyInDate).build().show();
    }

    /**
     * 离开时间
     */
    @Override
    protected void showLeaveOutDatePicker() {
        hideSoftInputFromWindow();
        Utils.getTimePickerBuilderYMD(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.d(TAG, "==> " + date.getTime());
                mPageIndex = PAGE_START;
                // Mirrors the check-in picker: the stored date seeds the next opening and the
                // millisecond value becomes the check-out filter.
                mPlanLeaveOutDate.setTime(date);
                mCheckOutTime = date.getTime();
                mCheckOutTimeTextView.setText(TimeUtil.date2Format("yyyy-MM-dd", date));
                getLandLordOrderList();
            }
        }).setDate(mPlanLeaveOutDate).build().show();
    }

    /**
     * 点击条目打开订单详情
     */
    private UseOrderListAdapter.OnItemClickListener mOnItemClick = new UseOrderListAdapter.OnItemClickListener() {

        // Opens the detail screen for the tapped row by its order ID.
        @Override
        public void onItemClick(LandLordOrderListPageResponse landLordOrderListItemVO) {
            OrderDetailEditActivity.open(LandLordOrderListActivity.this, landLordOrderListItemVO.getId());
        }
    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_user_order_list;
    }

    private void initRecv() {
        // The null check keeps a second call from registering another receiver for the same
        // action.
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the "com.garlarel.pms.Action_Event" action is handled; the extra picks
                    // the update, and "reverse" and "cancel" pass the JSON payload to the adapter
                    // with 20 and -20 respectively.
                    if ("com.garlarel.pms.Action_Event".equalsIgnoreCase(intent.getAction())) {
                        String extra = intent.getStringExtra("com.garlarel.pms.Action_EXTRA");
                        if ("reverse".equalsIgnoreCase(extra)) {
                            String pJson = intent.getStringExtra("com.garlarel.pms.Action_PARAM");
                            if (!TextUtils.isEmpty(pJson)) {
                                mUserOrderListAdapter.setUpdateList(pJson, 20);
                            }
                        } else if ("cancel".equalsIgnoreCase(extra)) {
                            String pJson = intent.getStringExtra("com.garlarel.pms.Action_PARAM");
                            if (!TextUtils.isEmpty(pJson)) {
                                mUserOrderListAdapter.setUpdateList(pJson, -20);
                            }
                        } else if ("refresh".equalsIgnoreCase(extra)) {
                            // A "refresh" extra reloads the first page with the current filters
                            // instead of patching rows.
                            mPageIndex = PAGE_START;
                            getLandLordOrderList();
                        }
                    }
                }
            };
            // Registered in onCreate and unregistered in onDestroy, so updates arrive only while
            // this activity exists.
            IntentFilter intentFilter = new IntentFilter("com.garlarel.pms.Action_Event");
            registerReceiver(mRecv, intentFilter);
        }
    }

}
