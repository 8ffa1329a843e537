/*
 * Shows one order's check-in details as a read-only page so a room warning image can be handled by
 * linking it to one guest. onCreate reads the order detail, the image summary and the warn id from
 * the Intent extras, builds both guest lists, and fills the page. Guests whose getReplenishCheckin
 * is 1 go to a list where a click selects at most one of them; the rest go to a second list that
 * only displays them. The submit button is enabled only while a guest is selected. On submit a
 * request with handle type 7 is sent, and on success the activity finishes with RESULT_OK.
 */
package com.garlarel.pms.warnhandle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnLandleRequest;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.BaseOrderActivity;
import com.garlarel.pms.roomstatus.IRoomStatusActivity;
import com.garlarel.pms.roomstatus.RoomStatusModel;
import com.garlarel.pms.roomstatus.RoomStatusPresenter;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.warnhandle.adapter.WarnHandleRegisterConsumerAdapter;
import com.garlarel.pms.warnhandle.adapter.WarnHandleUnRegisterConsumerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WarnHandleConsumerActivity extends BaseOrderActivity implements
        IRoomStatusActivity {

    private static final String TAG = "WarnHandleConsumerActivity";


    /**
     * On a failed load the listener puts the default header in place and returns true, which tells
     * Glide the failure is handled so it does not apply its own error handling to the view.
     * onResourceReady returns false so Glide shows the loaded image as usual.
     */
    RequestListener listener = new RequestListener() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                    boolean isFirstResource) {
            ivConsumerHeader.setImageResource(R.mipmap.default_header);
            return true;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,
                                       DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    @BindView(R.id.cl_leave_out)
    ConstraintLayout clLeaveOut;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    //房源地址输入框
    @BindView(R.id.tv_room_location)
    TextView tvOrderLocation;

    //入住时间显示框
    @BindView(R.id.tv_room_stay_in_time)
    TextView tvRoomStayInTime;
    @BindView(R.id.tv_room_stay_in_date)
    TextView tvRoomStayInDate;
    //退房时间显示框
    @BindView(R.id.tv_room_leave_out_date)
    TextView tvRoomLeaveOutDate;
    @BindView(R.id.tv_room_leave_out_time)
    TextView tvRoomLeaveOutTime;
    @BindView(R.id.room_status_bg)
    View roomStatusBg;

    @BindView(R.id.tv_leave_out_tip)
    TextView tvLeaveOutTip;

    //入住天数
    @BindView(R.id.tv_room_stay_in_duration)
    TextView tvRoomStayInDuration;

    //房源来源显示框
    @BindView(R.id.tv_order_origin)
    TextView tvOrderOrigin;
    //出租状态
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_order_edit_save)
    TextView tvOrderEdit;
    @BindView(R.id.netroom_warn_landle_unregister_rv)
    RecyclerView mWarnHandleUnRegisterRecyclerView;
    @BindView(R.id.netroom_warn_landle_register_rv)
    RecyclerView mWarnHandleRegisterRecyclerView;

    @BindView(R.id.iv_order_location_enter)
    ImageView ivOrderLocationEnter;
    @BindView(R.id.iv_leave_in)
    ImageView ivLeaveInEnter;
    @BindView(R.id.iv_leave_out)
    ImageView ivLeaveOutEnter;
    @BindView(R.id.iv_consumer_origin)
    ImageView ivConsumerOrigin;
    @BindView(R.id.iv_consumer_header)
    ImageView ivConsumerHeader;
    @BindView(R.id.exception_handle)
    TextView btExceptionProcess;

    /**
     * Kept as a typed reference to the same presenter that initPresenter returns to the base
     * class.
     */
    protected RoomStatusPresenter mPresenter;
    /**
     * Set only by initUI when the "detail" extra is present, and read by submmit for the order id.
     */
    protected LandLordOrderDetail mCheckInDetail;
    /**
     * This counter and the next are rebuilt by refreshRecyclerView from guest status codes.
     */
    protected int waitCount;
    protected int checkInCount;
    /**
     * Guests with getReplenishCheckin equal to 1. resetCheckBox and hasChecked read their
     * selection flags to drive the submit button.
     */
    protected ArrayList<CheckInDetailBean> mWarnHandleUnRegisterList = new ArrayList<>();
    /**
     * All other guests. This list is only displayed.
     */
    protected ArrayList<CheckInDetailBean> mWarnHandleRegisterList = new ArrayList<>();

    /**
     * Comes from the "summary" extra. It supplies the header image URL, the preview image path and
     * the image id that submmit sends.
     */
    private WarnImageBean mWarnImageBean;

    private WarnHandleRegisterConsumerAdapter mWarnHandleAdapter;
    private WarnHandleUnRegisterConsumerAdapter mWarnUnHandleAdapter;
    /**
     * The guest from the first list that was clicked last. It keeps that guest even after a second
     * click deselects it, and submmit sends its id as the checkin id.
     */
    private CheckInDetailBean mCheckInDetailBean;
    private String mRoomWarnId;
    @Override
    protected IPresenter initPresenter() {
        RoomStatusModel model = new RoomStatusModel();
        mPresenter = new RoomStatusPresenter(this, model);
        return mPresenter;
    }

    @CallSuper
    @Override
    public void onInitTitleBar() {

        setToolbarTitle(getString(R.string.netroom_warn_handle_consumer));

        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_exception_handle_consumer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when a keyboard appears, and keeps the keyboard
        // hidden when the page opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LandLordOrderDetail checkInDetail = null;
        Intent intent = getIntent();
        // With no Intent, all three extras stay null. initRecyclerView then reads mWarnImageBean
        // without a null check, so the "summary" extra must be present.
        if (intent != null) {
            checkInDetail = intent.getParcelableExtra("detail");
            mWarnImageBean = intent.getParcelableExtra("summary");
            mRoomWarnId = intent.getStringExtra("warn_id");
        }
        // Both calendars must exist before initUI, which sets their times from the order detail.
        mPlanSteyInDate = Calendar.getInstance();
        mPlanLeaveOutDate = Calendar.getInstance();
        // Runs before initUI so both adapters are bound before initUI gives them data.
        initRecyclerView();
        initUI(checkInDetail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void initRecyclerView() {

        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);

        mWarnHandleUnRegisterRecyclerView.setLayoutManager(
                recyclerViewUtil.getVerticalLayout());
        mWarnUnHandleAdapter = new WarnHandleUnRegisterConsumerAdapter();
        mWarnUnHandleAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mWarnUnHandleAdapter.setEnableLoadMore(false);
        mWarnUnHandleAdapter.bindToRecyclerView(mWarnHandleUnRegisterRecyclerView);
        // A click records the tapped guest and flips its selection while clearing every other one.
        // It then redraws the list and re-evaluates whether the submit button is enabled.
        mWarnHandleUnRegisterRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCheckInDetailBean = mWarnUnHandleAdapter.getData().get(position);
                resetCheckBox(position);
                mWarnUnHandleAdapter.notifyDataSetChanged();
                updateBottomUI();
            }
        });


        mWarnHandleRegisterRecyclerView.setLayoutManager(
                recyclerViewUtil.getVerticalLayout());
        mWarnHandleAdapter = new WarnHandleRegisterConsumerAdapter();
        mWarnHandleAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mWarnHandleAdapter.setEnableLoadMore(false);
        mWarnHandleAdapter.bindToRecyclerView(mWarnHandleRegisterRecyclerView);
        // Crops to fill the view, shows a plain color while loading, and caches both the source
        // and the transformed image on disk.
        RequestOptions mRequestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty or null URL skips the network request and shows the default header straight
        // away.
        if (!TextUtils.isEmpty(mWarnImageBean.getImageUrl())) {
            Glide.with(this).load(mWarnImageBean.getImageUrl())
                    .listener(listener).apply(mRequestOptions)
                    .into(ivConsumerHeader);
        } else {
            ivConsumerHeader.setImageResource(R.mipmap.default_header);
        }

        mWarnUnHandleAdapter.notifyDataSetChanged();
    }

    /**
     * Counts guests with status -10 into waitCount and status 10 into checkInCount. A null status
     * falls into neither count, and a null list leaves both counts at 0. For example, statuses 10,
     * -10, 10 and null give waitCount 1 and checkInCount 2. The list itself is not shown anywhere
     * by this method.
     */
    public void refreshRecyclerView(List<CheckInDetailBean> list) {
        waitCount = 0;
        checkInCount = 0;
        if (list != null) {
            for (CheckInDetailBean bean : list) {
                if (bean.getStatus() != null
                        && -10 == bean.getStatus()) {
                    waitCount++;
                }

                if (bean.getStatus() != null
                        && 10 == bean.getStatus()) {
                    checkInCount++;
                }
            }
        }

    }

    @OnClick(R.id.iv_consumer_header)
    protected void showConsumerHeader() {
        // Builds a one-item preview list holding the large image path and opens the external
        // preview at index 0.
        ArrayList<LocalMedia> pictureBeans = new ArrayList<>();

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(mWarnImageBean.getBigImageUrl());

        pictureBeans.add(localMedia);

        PictureSelectorHelper.openExternalPreview(pictureBeans, 0, this);
    }

    @OnClick(R.id.exception_handle)
    protected void submmit() {
        WarnLandleRequest request = new WarnLandleRequest();
        // This handle type identifies this kind of handling in the request. The order id below
        // comes from mCheckInDetail, so this path expects the "detail" extra to have been given.
        request.setHandleType(7);
        request.setRoomWarnId(mRoomWarnId);
        request.setImageId(mWarnImageBean.getImageId());
        request.setOrderId(mCheckInDetail.getId());
        // The checkin id is sent only after a guest has been clicked at least once.
        if (mCheckInDetailBean != null) {
            request.setCheckinId(mCheckInDetailBean.getId());
        }
        NetRoomApi.getApi().handleWarnImage(request
                , new ProgressObserver<CommonMessage>(this) {
                    @Override
                    public void onNext(CommonMessage value) {
                        // On success the caller gets RESULT_OK with no data and the page closes.
                        // On failure the server message is shown in a toast and the page stays
                        // open so the user can retry.
                        if (value.isSuccess()) {
                            ResUtil.showToast(R.string.room_order_wait_check_in_success);
                            setResult(RESULT_OK, null);
                            finish();
                        } else {
                            ResUtil.showToast(value.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onOrderOriginSelected(String source) {
        tvOrderOrigin.setText(source);
    }

    // --------------- Selecting Check In Time ------------------

    /**
     * 更新预计入住的日期和时间
     */
    public void updateStayInTime() {
        // Formats the same moment twice, as a month-day date and as a weekday-hour-minute time.
        // These go into the two views, and the time is placed inside a localized label.
        String stayInDate = DateUtil.formatMMDD(mPlanSteyInDate.getTime());
        String stayInTime = DateUtil.formatEHM(mPlanSteyInDate.getTime());
        LogUtils.d(TAG, "==> " + stayInDate + " " + stayInTime);
        tvRoomStayInDate.setText(stayInDate);
        tvRoomStayInTime.setText(getString(R.string.room_consumer_exception_stay_in_time,
                stayInTime));
    }

    /**
     * 更新预计退房的日期和时间
     */
    public void updateLeaveOutTime() {
        // Same two-part formatting as updateStayInTime, applied to the checkout calendar.
        String leaveOutDate = DateUtil.formatMMDD(mPlanLeaveOutDate.getTime());
        String leaveOutTime = DateUtil.formatEHM(mPlanLeaveOutDate.getTime());
        LogUtils.d(TAG, "==> " + leaveOutDate + " " + leaveOutTime);
        tvRoomLeaveOutDate.setText(leaveOutDate);
        tvRoomLeaveOutTime.setText(getString(R.string.room_consumer_exception_leave_out_time,
                leaveOutTime));
    }

    /**
     * 更新预计入住天数
     */
    public void updateStayInDuration() {
        // The day count comes from DateUtil using both calendars. Both picker listeners call this
        // after changing either calendar, so the count stays in step with the two shown times.
        int leaveInDays = DateUtil.getStayInDuration(mPlanSteyInDate, mPlanLeaveOutDate);
        tvRoomStayInDuration.setText(getString(R.string.room_consumer_stay_in_duration,
                leaveInDays));
    }


    @OnClick({R.id.tv_room_stay_in_date, R.id.tv_room_stay_in_time, R.id.iv_leave_in})
    public void selectInTime() {

    }

    @OnClick({R.id.tv_room_leave_out_date, R.id.tv_room_leave_out_time, R.id.iv_leave_out})
    public void selectOutTime() {


    }

    /**
     * 展示住客来访来源渠道
     */
    @OnClick({R.id.tv_order_origin, R.id.iv_consumer_origin})
    protected void showOrderOriginPicker() {
    }


    /**
     * 点击选择房源的位置，点击位置选择地址信息
     */
    @OnClick({R.id.tv_room_location, R.id.iv_order_location_enter})
    public void chooseLocation() {
        showChooseLocationActivity();
    }


    /**
     * 通过订单详情填充UI信息
     *
     * @param detail 订单详情
     */
    private void initUI(LandLordOrderDetail detail) {


        // 房源地址
        tvOrderLocation.setEnabled(false);
        ivOrderLocationEnter.setVisibility(View.GONE);
        // 预计入住时间
        tvRoomStayInDate.setEnabled(false);
        tvRoomStayInTime.setEnabled(false);
        ivLeaveInEnter.setVisibility(View.INVISIBLE);
        // 预计退房时间
        tvRoomLeaveOutDate.setEnabled(false);
        tvRoomLeaveOutTime.setEnabled(false);
        ivLeaveOutEnter.setVisibility(View.INVISIBLE);
        // 住客来源
        tvOrderOrigin.setEnabled(false);
        ivConsumerOrigin.setVisibility(View.INVISIBLE);
        tvOrderEdit.setVisibility(View.GONE);
        // The control for refreshing or adding guests is hidden, but it still takes up its layout
        // space.
        View mRefreshContainer = findViewById(R.id.add_consumer_refresh);
        mRefreshContainer.setVisibility(View.INVISIBLE);

        // With no detail, the times keep the current moment, the lists stay empty and the submit
        // button ends up disabled.
        if (detail != null) {
            // 根据订单详情信息填充页面
            mCheckInDetail = detail;

            // 重置入住和退房时间
            mPlanSteyInDate.setTimeInMillis(mCheckInDetail.getCheckinTime());
            // Both times are epoch milliseconds taken from the order. The three update calls
            // afterwards redraw the dates, the times and the day count.
            mPlanLeaveOutDate.setTimeInMillis(mCheckInDetail.getCheckoutTime());
            updateStayInTime();
            updateLeaveOutTime();
            updateStayInDuration();

            // 设置住客来源
            if (!TextUtils.isEmpty(mCheckInDetail.getSourceTypeStr())) {
                tvOrderOrigin.setText(mCheckInDetail.getSourceTypeStr());
            }
            tvOrderLocation.setText(mCheckInDetail.getLocation());
            // 设置状态栏颜色
            if (mCheckInDetail.getStatus() == 10) {
                setToolbarBackground(ThemeUtil.getColorPrimary());
            } else if (mCheckInDetail.getStatus() == -10) {
                setToolbarBackground(ThemeUtil.getColorWait());
            } else if (mCheckInDetail.getStatus() == 20) {
                setToolbarBackground(ThemeUtil.getColorExit());
            } else if (mCheckInDetail.getStatus() == -20) {
                setToolbarBackground(ThemeUtil.getColorExit());
            }

            List<CheckInDetailBean> checkInList = mCheckInDetail.getCheckinList();
            // Both lists are cleared before they are refilled, so running this again does not
            // duplicate guests.
            mWarnHandleUnRegisterList.clear();
            mWarnHandleRegisterList.clear();
            // The split is made only when the order has guests. For a null or empty guest list,
            // neither adapter gets data and the empty-state text is not shown.
            if (checkInList != null && checkInList.size() > 0) {
                for (CheckInDetailBean bean : checkInList) {
                    if (bean.getReplenishCheckin() == 1) {
                        mWarnHandleUnRegisterList.add(bean);
                    } else {
                        mWarnHandleRegisterList.add(bean);
                    }
                }
                // If no guest needs to be picked, the header image and the selectable list are
                // hidden and an empty-state message takes their place.
                if (mWarnHandleUnRegisterList.isEmpty()) {
                    ivConsumerHeader.setVisibility(View.GONE);
                    findViewById(R.id.netroom_warn_unlandle_empty_tv).setVisibility(View.VISIBLE);
                    mWarnHandleUnRegisterRecyclerView.setVisibility(View.GONE);
                }
                mWarnUnHandleAdapter.setNewData(mWarnHandleUnRegisterList);
                mWarnHandleAdapter.setNewData(mWarnHandleRegisterList);
            }
        }
        // Runs on every path so the button state matches the selections at start, which means
        // disabled when nothing is selected.
        updateBottomUI();
    }

    /**
     * The button is enabled with white text while a guest is selected, and disabled with grey text
     * otherwise.
     */
    private void updateBottomUI() {
        boolean hasChecked = hasChecked();
        btExceptionProcess.setEnabled(hasChecked);
        btExceptionProcess.setTextColor(
                hasChecked ? getResources().getColor(R.color.color_ffffff) :
                        getResources().getColor(R.color.color_858B9C));
    }

    @Override
    protected void onChooseLocation(String province, String city, String area) {
    }

    @Override
    public void onUserOrderList(int status, List<LandLordOrderListPageResponse> list) {

    }

    @Override
    public void onRoomDetail(LandLordOrderDetail orderDetailResponses) {

    }

    @Override
    public void onCheckInDetail(LandLordQueryCheckinDetailResponse checkInDetail) {

    }

    @Override
    public void onCommonResult(RoomStatusCommonMessage response) {
    }

    @Override
    public void onLandLordConst(String type, List<LandLordOrderConstResponse> list) {

    }


    /**
     * Makes the selection in the first list behave like a toggleable single choice: the bean at
     * index flips, and every other bean is cleared. For example, flags F,T,F become F,F,F with
     * index 1, and F,F,T with index 2. An index at or beyond the list size changes nothing.
     */
    private void resetCheckBox(int index) {

        int count = mWarnHandleUnRegisterList.size();
        CheckInDetailBean bean;

        if (count > 0 && count > index) {
            for (int i = 0; i < count; i++) {
                bean = mWarnHandleUnRegisterList.get(i);
                if (index == i) {
                    bean.setSelected(!bean.isSelected());
                } else {
                    bean.setSelected(false);
                }
            }
        }
    }

    /**
     * Scans the first list and stops at the first selected guest. Because resetCheckBox keeps at
     * most one flag set, this amounts to "is one guest chosen".
     */
    private boolean hasChecked() {
        int count = mWarnHandleUnRegisterList.size();
        for (int i = 0; i < count; i++) {
            if (mWarnHandleUnRegisterList.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }
}
