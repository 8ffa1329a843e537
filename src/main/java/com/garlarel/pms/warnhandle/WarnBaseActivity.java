/*
 * Abstract base screen for handling one warning record, built on the order-editing activity.
 * onCreate sets the keyboard mode and resets the planned stay-in and leave-out calendars. It then
 * asks the RoomStatusPresenter for the "CheckinSource" constants, sets up two lists through
 * adapters that subclasses supply, and registers a broadcast receiver that forwards incoming
 * detail items to onNewData. Click handlers open date-time pickers that write into the two
 * calendars and refresh the date, time and duration labels. The pickers and the order-origin
 * picker are skipped when a subclass's notEdit returns true.
 */
package com.garlarel.pms.warnhandle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.garlarel.pms.R;
import com.garlarel.pms.order.BaseOrderActivity;
import com.garlarel.pms.order.adapter.OrderConsumerAdapter;
import com.garlarel.pms.roomstatus.IRoomStatusActivity;
import com.garlarel.pms.roomstatus.RoomStatusModel;
import com.garlarel.pms.roomstatus.RoomStatusPresenter;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.Utils;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.warnhandle.adapter.BaseWarnAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class WarnBaseActivity extends BaseOrderActivity implements IRoomStatusActivity {

    private static final String TAG = "WarnBaseActivity";
    /**
     * Created in initPresenter and used by onCreate to request constants, so it must be set before
     * onCreate reaches that call.
     */
    protected RoomStatusPresenter mPresenter;

    protected ArrayList<CheckInDetailBean> mCheckDetailList = new ArrayList<>();
    protected ArrayList<CheckInDetailBean> mWarnUnHandleList = new ArrayList<>();
    /**
     * Recomputed from scratch by refreshRecyclerView: the number of details with status -10 and
     * with status 10.
     */
    protected int waitCount;
    protected int checkInCount;

    @BindView(R.id.room_status_bg)
    View roomStatusBg;
    @BindView(R.id.view)
    View mLineView;
    @BindView(R.id.netroom_warn_landle_rv)
    RecyclerView mWarnHandleRecyclerView;
    @BindView(R.id.netroom_warn_unlandle_rv)
    RecyclerView mWarnUnHandleRecyclerView;
    @BindView(R.id.warn_handle_timer_ll)
    View mWarnHandleTimerLl;
    @BindView(R.id.warn_handle_timer_tv)
    TextView mWarnHandleTimerTv;

    private BaseWarnAdapter mWarnUnHandleAdapter;

    private OrderConsumerAdapter mWarnHandleAdapter;

    @Override
    protected IPresenter initPresenter() {
        RoomStatusModel mModel = new RoomStatusModel();
        mPresenter = new RoomStatusPresenter(this, mModel);
        return mPresenter;
    }

    @CallSuper
    @Override
    public void onInitTitleBar() {
        // The title text and the page state come from the subclass, and they are applied before
        // the toolbar background color is set.
        setToolbarTitle(getToolbarTitle());
        setActivityStatus();
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 返回刷新异常界面
                ViewUtil.notifyRefresh(WarnBaseActivity.this, "reload");
                // Only this toolbar icon sends the "reload" notification; the system back button
                // goes straight to onBackPressed and sends nothing.
                onBackPressed();
            }
        });
    }

    // 由子类设置页面状态
    protected abstract void setActivityStatus();

    protected abstract String getToolbarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭Activity默认隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Both inherited calendars start at the current moment, so each picker opens on "now"
        // until the user chooses a time.
        mPlanSteyInDate = Calendar.getInstance();
        mPlanLeaveOutDate = Calendar.getInstance();
        mPresenter.getLandLordOrderConst("CheckinSource");

        // Both adapters come from abstract getters, so any subclass state those getters use must
        // already be ready at this point in onCreate.
        initRecyclerView();
        initReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes unregistering happen at most once, and clearing the field lets
        // initReceiver register again.
        if (mRecv != null) {
            unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    @Override
    public void onCommonResult(RoomStatusCommonMessage msg) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckInDetail(LandLordQueryCheckinDetailResponse checkInDetailList) {
    }

    @Override
    public void onUserOrderList(int total, List<LandLordOrderListPageResponse> list) {
    }

    @Override
    public void onLandLordConst(String paraType, List<LandLordOrderConstResponse> mList) {
    }

    /**
     * The handled list uses a vertical layout and the unhandled list a grid. Load-more is turned
     * off on both, so each adapter shows only the items it is given, with no paging.
     */
    private void initRecyclerView() {
        RecyclerViewUtil mRecyclerUtil = new RecyclerViewUtil(WarnBaseActivity.this);

        mWarnHandleRecyclerView.setLayoutManager(mRecyclerUtil.getVerticalLayout());
        mWarnHandleAdapter = getWarnHandleAdapter();
        mWarnHandleAdapter.openLoadAnimation(5);
        mWarnHandleAdapter.setEnableLoadMore(false);
        mWarnHandleAdapter.bindToRecyclerView(mWarnHandleRecyclerView);

        mWarnUnHandleRecyclerView.setLayoutManager(mRecyclerUtil.getGridLayout(3, 1));
        mWarnUnHandleAdapter = getWarnUnHandleAdapter();
        mWarnUnHandleAdapter.openLoadAnimation(5);
        mWarnUnHandleAdapter.setEnableLoadMore(false);
        mWarnUnHandleAdapter.bindToRecyclerView(mWarnUnHandleRecyclerView);
    }

    protected abstract BaseWarnAdapter getWarnUnHandleAdapter();

    protected abstract OrderConsumerAdapter getWarnHandleAdapter();

    /**
     * The list is only counted here; no adapter is updated. The parameter shadows the field of the
     * same name, so the field stays unchanged. Example: statuses [-10, 10, null, -10] give
     * waitCount 2 and checkInCount 1. A null list leaves both counts at 0.
     */
    public void refreshRecyclerView(List<CheckInDetailBean> mCheckDetailList) {

        // 记录异常信息中已确认和待入住异常信息
        waitCount = 0;
        checkInCount = 0;
        if (mCheckDetailList != null) {
            for (CheckInDetailBean bean : mCheckDetailList) {
                // The status is a boxed value, so it is checked for null before being compared; a
                // null status is not counted.
                if (bean.getStatus() != null && -10 == bean.getStatus()) {
                    waitCount += 1;
                }
                if (bean.getStatus() != null && 10 == bean.getStatus()) {
                    checkInCount += 1;
                }
            }
        }
    }

    /**
     * 强制编辑之前可编辑区域的弹出
     * @return true : 强制不编辑
     */
    protected abstract boolean notEdit();

    @OnClick({R.id.iv_leave_in, R.id.tv_room_stay_in_date, R.id.tv_room_stay_in_time})
    public void selectInTime() {
        // When the subclass blocks editing, no picker opens and the stay-in calendar keeps its
        // value.
        if (notEdit()) {
            return;
        }
        // The picker opens on the current stay-in value. On selection it overwrites the calendar,
        // then refreshes the date and time labels and the duration.
        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPlanSteyInDate.setTime(date);
                updateStayInTime();
                updateStayInDuration();
            }
        }, 0)
                .setDate(mPlanSteyInDate)
                .build()
                .show();
    }

    @OnClick(R.id.tv_leave_out_tip)
    public void tvLeaveOutTip() {
        // The tip is hidden before updateStayInDuration runs, because that method writes the
        // duration only while the tip is not visible. These visibility changes happen even when
        // notEdit is true, since that check sits inside selectOutTime.
        tvLeaveOutTip.setVisibility(View.INVISIBLE);
        clLeaveOut.setVisibility(View.VISIBLE);
        selectOutTime();
        updateStayInDuration();
    }

    @OnClick({R.id.iv_leave_out, R.id.tv_room_leave_out_date, R.id.tv_room_leave_out_time, 2131296386})
    public void selectOutTime() {
        if (notEdit()) {
            return;
        }
        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same flow as the stay-in picker, but for the leave-out calendar and its labels.
                mPlanLeaveOutDate.setTime(date);
                updateLeaveOutTime();
                updateStayInDuration();
            }
        }, 0)
                .setDate(mPlanLeaveOutDate)
                .build()
                .show();
    }

    @OnClick({R.id.iv_consumer_origin, R.id.tv_order_origin})
    protected void showOrderOriginPicker() {
        if (notEdit()) {
            return;
        }
        // Checked against notEdit like the time pickers; the choice comes back through
        // onOrderOriginSelected.
        orderOriginSelect();
    }

    @Override
    protected void onOrderOriginSelected(String originName) {
        tvOrderOrigin.setText(originName);
    }

    /**
     * 更新预计入住时间
     */
    public void updateStayInTime() {
        // Both strings come from the same calendar instant; the time is placed into a formatted
        // resource string.
        String stayInDate = DateUtil.formatMMDD(mPlanSteyInDate.getTime());
        String stayInTime = DateUtil.formatEHM(mPlanSteyInDate.getTime());
        Log.d(TAG, "==> " + stayInDate + " " + stayInTime);
        tvRoomStayInDate.setText(stayInDate);
        tvRoomStayInTime.setText(getString(R.string.room_consumer_exception_stay_in_time, stayInTime));
    }

    /**
     * 更新预计离店时间
     */
    public void updateLeaveOutTime() {
        String leaveOutDate = DateUtil.formatMMDD(mPlanLeaveOutDate.getTime());
        String leaveOutTime = DateUtil.formatEHM(mPlanLeaveOutDate.getTime());
        Log.d(TAG, "==> " + leaveOutDate + " " + leaveOutTime);
        tvRoomLeaveOutDate.setText(leaveOutDate);
        tvRoomLeaveOutTime.setText(getString(R.string.room_consumer_exception_leave_out_time, leaveOutTime));
    }

    /**
     * 更新入住时长
     */
    public void updateStayInDuration() {
        // The duration is computed on every call but shown only after the leave-out tip has been
        // hidden; while the tip is visible, the value is dropped and the old text stays.
        int duration = DateUtil.getStayInDuration(mPlanSteyInDate, mPlanLeaveOutDate);
        if(tvLeaveOutTip.getVisibility() != View.VISIBLE) {
            tvRoomStayInDuration.setText(getString(R.string.room_consumer_stay_in_duration, duration));
        }
    }

    @OnClick({R.id.tv_room_location, R.id.iv_order_location_enter})
    public void chooseLocation() {
        // Unlike the pickers, this handler does not check notEdit.
        showChooseLocationActivity();
    }

    @BindView(R.id.tv_room_stay_in_date)
    TextView tvRoomStayInDate;
    @BindView(R.id.tv_room_stay_in_time)
    TextView tvRoomStayInTime;
    @BindView(R.id.tv_room_stay_in_duration)
    TextView tvRoomStayInDuration;
    @BindView(R.id.tv_room_leave_out_date)
    TextView tvRoomLeaveOutDate;
    @BindView(R.id.tv_room_leave_out_time)
    TextView tvRoomLeaveOutTime;

    @BindView(R.id.order_header)
    View orderHeader;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;       // 订单状态
    @BindView(R.id.tv_order_origin)
    TextView tvOrderOrigin;
    @BindView(R.id.iv_consumer_origin)
    ImageView ivConsumerOrigin;
    @BindView(R.id.tv_room_location)
    TextView tvOrderLocation;

    @BindView(R.id.tv_order_edit_save)
    TextView tvOrderEdit;

    @BindView(R.id.empty_order_content)
    View tvEmptyOrderView;
    @BindView(R.id.iv_order_location_enter)
    ImageView ivOrderLocationEnter;
    @BindView(R.id.iv_leave_in)
    ImageView ivLeaveInEnter;
    @BindView(R.id.iv_leave_out)
    ImageView ivLeaveOutEnter;
    @BindView(R.id.add_consumer_refresh)
    TextView tvConsumerRefresh;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.exception_handle)
    TextView btExceptionProcess;
    @BindView(R.id.cl_leave_out)
    ConstraintLayout clLeaveOut;
    @BindView(R.id.tv_leave_out_tip)
    TextView tvLeaveOutTip;


    /**
     * Created and registered once by initReceiver, then unregistered and cleared in onDestroy.
     */
    private BroadcastReceiver mRecv;
    private void initReceiver() {
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "com.garlarel.pms.Action_NewData".equals(intent.getAction())) {
                        // getParcelableExtra returns null when the intent has no "detail" extra,
                        // so onNewData can receive a null bean. Missing "type" and "position"
                        // extras default to 1 and 0.
                        CheckInDetailBean bean = intent.getParcelableExtra("detail");
                        int type = intent.getIntExtra("type", 1);
                        int position = intent.getIntExtra("position", 0);
                        // The first argument gets the "type" extra and the second the "position"
                        // extra, whatever onNewData's parameter names suggest.
                        onNewData(type, position, bean);
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.garlarel.pms.Action_NewData");
            // Registered without a handler, so onReceive and thus onNewData run on the main
            // thread.
            registerReceiver(mRecv, filter);
        }
    }

    /**
     * Subclasses apply each broadcast item here; the bean may be null, as noted in the receiver.
     */
    protected abstract void onNewData(int position, int listPosition, CheckInDetailBean bean);

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_warn_handle;
    }
}
