/*
 * Shows one room warning and lets the user act on it. On create it reads the warning's ids,
 * location, status and times from the launching Intent, sends the warning query to the presenter,
 * and fetches the warning's image records; the first record supplies the order id. With an order
 * id the order is loaded through the presenter, otherwise it is looked up by room id, and either
 * way initUIOrderDetail fills the header, the check-in list and the stay dates, then starts a
 * one-second countdown on mHandler. Tapping an unhandled record opens the handling screen with
 * request code 1001, whose OK result reloads this screen; tapping a guest's phone asks for
 * CALL_PHONE before a confirmed call.
 */
package com.garlarel.pms.warnhandle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordQueryWarnRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnLandleRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.warnhandle.adapter.BaseWarnAdapter;
import com.garlarel.pms.warnhandle.adapter.WarnHandleAdapter;
import com.garlarel.pms.warnhandle.adapter.WarnUnHandleAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WarnHandleActivity extends WarnBaseActivity {

    private String TAG = "WarnHandleActivity";

    private String mId;
    /**
     * Warning id from the "warn_id" extra; it keys the warning query and every image query, and is
     * passed on to the handling screen.
     */
    private String mRoomWarnId;
    /**
     * Images from the "big_image_list" extra; null when the extra is absent.
     */
    protected List<LocalMedia> mCertificateImageList;

    private WarnHandleAdapter mWarnHandleAdapter;
    private WarnUnHandleAdapter mWarnUnHandleAdapter;
    /**
     * Warning status from the "status" extra, 0 when absent. Only -10 and 20 start the countdown,
     * and 20 also forces the handle-timeout state.
     */
    private int mWarnMessageStatus;
    private int mWhatQueyRoomWarn;

    /**
     * Epoch milliseconds at which the warning was read; the countdown ends one hour after it.
     */
    private long mReadTime;

    /**
     * Message code of the once-a-second countdown tick handled by mHandler.
     */
    private static final int MSG_TIMMER = 1001;

    //位置，房间ID. 预约ID
    private String mLocation, mRoomId, mOrderId;
    //是否有订单或者订单已取消、离店、特殊状态
    private boolean mIsEmptyOrder;

    //创建时间
    private long mCreateTime;

    /**
     * Set in onDestroy so that network replies arriving after the screen closes skip their UI
     * updates.
     */
    private boolean mIsDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.room_order_consumer_detail_exception_title);
        Intent intent = getIntent();
        if (intent != null) {
            mIsDestroy = false;
            mId = intent.getStringExtra("id");
            mRoomWarnId = intent.getStringExtra("warn_id");
            mCertificateImageList = intent.getParcelableArrayListExtra("big_image_list");
            mLocation = intent.getStringExtra("location");
            // The intent's location is shown until an order detail replaces it.
            tvOrderLocation.setText(mLocation);
            // The room id travels under the "detail" extra key; it drives the by-room order lookup
            // and is passed to the handling screen.
            mRoomId = intent.getStringExtra("detail");
            mWarnMessageStatus = intent.getIntExtra("status", 0);
            // A missing read time defaults to now, which gives a full one-hour countdown; a
            // missing creation time also defaults to now.
            mReadTime = intent.getLongExtra("time", System.currentTimeMillis());
            mCreateTime = intent.getLongExtra("create_time", System.currentTimeMillis());

            // The order id is not known yet; the image query's reply decides whether the order is
            // loaded by id or by room.
            queryRoomWarn();
            queryWarnImageDetail(mRoomWarnId);
            init();
        } else {
            // Without an intent there is no warning to show, so the screen closes.
            finish();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.netroom_exception_handle_activity_title);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarTitle(this.getToolbarTitle());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the toolbar arrow calls ViewUtil.notifyRefresh before finishing;
                // other ways of leaving skip that call.
                ViewUtil.notifyRefresh(WarnHandleActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is the one mOnClick uses to open the handling screen. On OK, a
        // returned "id" replaces the order id (null data keeps the old one), and refresh reloads
        // both the order and the image list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //更新单个异常
                    if (data != null) {
                        mOrderId = data.getStringExtra("id");
                    }
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void setActivityStatus() {
        // Puts the shared layout into read-only mode: refresh and edit controls hidden, stay-in
        // date, time and order origin disabled.
        tvConsumerRefresh.setVisibility(View.GONE);
        tvEmptyOrderView.setVisibility(View.GONE);
        tvOrderLocation.setEnabled(false);
        ivOrderLocationEnter.setVisibility(View.GONE);
        ivLeaveInEnter.setVisibility(View.INVISIBLE);
        tvRoomStayInDate.setEnabled(false);
        tvRoomStayInTime.setEnabled(false);
        tvOrderOrigin.setEnabled(false);
        ivConsumerOrigin.setVisibility(View.INVISIBLE);
        tvOrderEdit.setVisibility(View.GONE);
    }

    @Override
    protected boolean notEdit() {
        // Editing is blocked whenever an order is shown; only the empty-order state, set in
        // initUIOrderDetail, allows it.
        return !mIsEmptyOrder;
    }

    @Override
    protected WarnHandleAdapter getWarnHandleAdapter() {
        // The created adapter is kept so init and initUIOrderDetail can wire and fill it.
        mWarnHandleAdapter = new WarnHandleAdapter(this);
        return mWarnHandleAdapter;
    }

    @Override
    protected BaseWarnAdapter getWarnUnHandleAdapter() {
        mWarnUnHandleAdapter = new WarnUnHandleAdapter(this);
        // Attaches mOnClick so taps on unhandled records open the handling screen.
        mWarnUnHandleAdapter.setOnItemClick(mOnClick);
        return mWarnUnHandleAdapter;
    }

    @Override
    public void onRoomDetail(LandLordOrderDetail landLordOrderDetail) {
        // Skips UI work when the reply arrives after onDestroy.
        if (!mIsDestroy) {
            initUIOrderDetail(landLordOrderDetail);
        }
    }

    @Override
    public void onCommonResult(RoomStatusCommonMessage landLordOrderDetail) {

    }

    @Override
    protected void onNewData(int op, int what, CheckInDetailBean landLordOrderDetail) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroy = true;
        // Dropping all pending messages stops the countdown, so no tick touches the views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.add_consumer_refresh)
    protected void refresh() {
        loadLandLordDetail();
        queryWarnImageDetail(mRoomWarnId);
    }

    @Override
    protected void onChooseLocation(String location, String id, String address) {
    }

    private void loadLandLordDetail() {
        // Does nothing when no presenter is set.
        if (mPresenter != null) {
            mPresenter.getLandLordOrderDetail(this, mOrderId);
        }
    }

    private void queryRoomWarn() {
        if (mPresenter != null) {
            LandLordQueryWarnRequest request = new LandLordQueryWarnRequest();
            request.setRoomWarnId(mRoomWarnId);
            mWhatQueyRoomWarn = mPresenter.landLordQueryWarn(request);
        }
    }

    /**
     * Fetches the image records of a warning and fills the unhandled list and its count label. On
     * success the first record's order id becomes mOrderId, and the order is then loaded by that
     * id, or by room id when it is empty. A response without success data, or an error, sets the
     * count to 0 and loads no order.
     */
    private void queryWarnImageDetail(String id) {
        WarnLandleRequest request = new WarnLandleRequest();
        request.setRoomWarnId(id);
        NetRoomApi.getApi().queryWarnImageDetail(request, new BaseSimpleObserver<CommonResponse<WarnImageBean>>() {
            @Override
            public void onNext(CommonResponse<WarnImageBean> warnImageBeans) {
                if (warnImageBeans.isSuccess() && warnImageBeans.hasSuccessData()) {
                    List<WarnImageBean> landLordOrderImageBeans = warnImageBeans.getData();
                    if (mWarnUnHandleAdapter != null && landLordOrderImageBeans != null) {
                        // An empty list keeps any earlier mOrderId, such as one returned by the
                        // handling screen.
                        if (landLordOrderImageBeans.size() > 0) {
                            mOrderId = landLordOrderImageBeans.get(0).getOrderId();
                            LogUtils.d(TAG, "==> queryWarnImageDetail orderId: " + mOrderId);
                        }
                        mWarnUnHandleAdapter.setNewData(landLordOrderImageBeans);
                        TextView textView = findViewById(R.id.netroom_warn_unlandle_tv);
                        textView.setText(getString(R.string.netroom_exception_handle_total_unrecord, landLordOrderImageBeans.size()));
                    }
                    if (TextUtils.isEmpty(mOrderId)) {
                        loadOrderByRoomId(mRoomId);
                    } else {
                        loadLandLordDetail();
                    }
                } else {
                    TextView textView1 = findViewById(R.id.netroom_warn_unlandle_tv);
                    textView1.setText(getString(R.string.netroom_exception_handle_total_unrecord, 0));
                }
            }

            @Override
            protected void onError() {
                super.onError();
                TextView textView = findViewById(R.id.netroom_warn_unlandle_tv);
                textView.setText(getString(R.string.netroom_exception_handle_total_unrecord, 0));
            }
        });
    }
    /**
     * 更新UI
     */
    private void initUIOrderDetail(LandLordOrderDetail landLordOrderDetail) {
        // With a detail, the order's own stay times, origin, location, status and check-ins drive
        // the screen. With null the screen switches to the empty-order state, where leave-out must
        // be chosen and the visible tip blocks opening the handling screen. Both paths then redraw
        // times, duration and countdown, and tell the unhandled adapter whether an order exists.
        TextView textView = findViewById(R.id.netroom_warn_landle_tv);

        if (landLordOrderDetail != null) {
            // Stored so mOnClick can pass the order and its id on, and checkUnHandleItem can read
            // its status.
            mOrderDetail = landLordOrderDetail;
            mIsEmptyOrder = false;
            mPlanSteyInDate.setTimeInMillis(landLordOrderDetail.getCheckinTime());
            mPlanLeaveOutDate.setTimeInMillis(landLordOrderDetail.getCheckoutTime());
            if (!TextUtils.isEmpty(landLordOrderDetail.getSourceTypeStr()))
                tvOrderOrigin.setText(landLordOrderDetail.getSourceTypeStr());

            tvOrderLocation.setText(landLordOrderDetail.getLocation());
            // Status 10, -10, 20 and -20 each pick their own label and background. Any other value
            // leaves the previous label in place.
            if (landLordOrderDetail.getStatus() == 10) {
                tvOrderStatus.setText(getString(R.string.room_status_in));
                tvOrderStatus.setBackgroundResource(ThemeUtil.getOrderCheckInColor());
            } else if (landLordOrderDetail.getStatus() == -10) {
                tvOrderStatus.setText(getString(R.string.room_status_wait));
                tvOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_wait);
            } else if (landLordOrderDetail.getStatus() == 20) {
                tvOrderStatus.setText(getString(R.string.room_status_exit));
                tvOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
            } else if (landLordOrderDetail.getStatus() == -20) {
                tvOrderStatus.setText(getString(R.string.room_status_cancel));
                tvOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
            }

            mWarnUnHandleAdapter.setStatus(landLordOrderDetail.getStatus());

            ArrayList<CheckInDetailBean> checkInDetailBeans = landLordOrderDetail.getCheckinList();
            // A null or empty list shows a count of 0 without calling setNewData.
            if (checkInDetailBeans != null && checkInDetailBeans.size() > 0) {
                mWarnHandleAdapter.setNewData(checkInDetailBeans);
                textView.setText(getString(R.string.netroom_exception_handle_total_record, checkInDetailBeans.size()));
            } else {
                textView.setText(getString(R.string.netroom_exception_handle_total_record, 0));
            }

            roomStatusBg.setVisibility(View.VISIBLE);
            roomStatusBg.setBackgroundResource(ThemeUtil.getOrderHeaderBgColor());
            textView.setVisibility(View.VISIBLE);
            mWarnHandleRecyclerView.setVisibility(View.VISIBLE);
            tvRoomLeaveOutDate.setEnabled(false);
            tvRoomLeaveOutTime.setEnabled(false);
            ivLeaveOutEnter.setVisibility(View.INVISIBLE);
            mLineView.setVisibility(View.GONE);
            // Runs after mOrderDetail is stored, so it sees this order's status.
            checkUnHandleItem();
        } else {
            mIsEmptyOrder = true;
            roomStatusBg.setVisibility(View.VISIBLE);
            roomStatusBg.setBackgroundResource(ThemeUtil.getOrderHeaderBgColor());
            textView.setVisibility(View.GONE);
            clLeaveOut.setVisibility(View.INVISIBLE);
            // mOnClick checks this tip's visibility to refuse opening the handling screen.
            tvLeaveOutTip.setVisibility(View.VISIBLE);
            // Default stay runs from the warning's creation time to noon of the next day. For a
            // warning created on the 5th at 15:30, leave-out is the 6th at 12:00:00. Adding a day
            // past the month end rolls over into the next month.
            mPlanSteyInDate.setTimeInMillis(mCreateTime);
            mPlanLeaveOutDate.setTimeInMillis(mCreateTime);
            mPlanLeaveOutDate.add(Calendar.DATE, 1);
            mPlanLeaveOutDate.set(Calendar.HOUR_OF_DAY, 12);
            mPlanLeaveOutDate.set(Calendar.MINUTE, 0);
            mPlanLeaveOutDate.set(Calendar.SECOND, 0);
            tvOrderStatus.setVisibility(View.INVISIBLE);
            mWarnHandleRecyclerView.setVisibility(View.GONE);
        }

        // updateTimerView reads the unhandled adapter's data, which queryWarnImageDetail set
        // before triggering the order load that leads here.
        updateStayInTime();
        updateLeaveOutTime();
        updateStayInDuration();
        updateTimerView();
        mWarnUnHandleAdapter.setEmpryOrder(mIsEmptyOrder);
    }

    @OnClick(R.id.exception_handle)
    protected void handWarn() {
    }

    /**
     * While the tip shown for a missing order is visible, a toast asks the user to choose a time
     * instead. Otherwise it passes the warning, the order (or null), the order id or an empty
     * string, the planned stay-in and leave-out in milliseconds and the room id, with request code
     * 1001 so onActivityResult reloads.
     */
    private WarnUnHandleAdapter.OnItemClick mOnClick = new WarnUnHandleAdapter.OnItemClick() {
        @Override
        public void onClick(final int position, final WarnImageBean bean) {
            if (tvLeaveOutTip.getVisibility() == View.VISIBLE) {
                ResUtil.showToast(R.string.netroom_warn_message_choose_time);
            } else {
                String orderId = mOrderDetail != null ? mOrderDetail.getId() : "";
                final long stayInTime = mPlanSteyInDate.getTimeInMillis();
                final long leaveOutTime = mPlanLeaveOutDate.getTimeInMillis();
                ActivityUtil.gotoWarnHandleConsumerActivity(WarnHandleActivity.this, bean, mOrderDetail, mRoomWarnId, orderId, stayInTime, leaveOutTime, mRoomId, 1001);
            }
        }
    };

    private void init() {
        // A tap on a guest's phone icon or number stores that guest's mobile in mPhoneNumber and
        // runs the permission check; taps on other child views do nothing.
        mWarnHandleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckInDetailBean checkInItem = mWarnHandleAdapter.getItem(position);
                // A missing item ends the click.
                if (checkInItem == null) {
                    return;
                }
                if (view.getId() == R.id.tv_consume_phone_iv || view.getId() == R.id.tv_consume_phone) {
                    mPhoneNumber = checkInItem.getMobile();
                    requestPermission();
                }
            }
        });
    }

    /**
     * Number waiting to be called. It is kept in a field because the permission answer arrives
     * later, in onRequestPermissionsResult.
     */
    private String mPhoneNumber;

    private void requestPermission() {
        // Below Android 6.0 (M) permissions are granted at install, so the call dialog opens
        // directly. From M on, CALL_PHONE is requested under code 100 when not already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CALL_PHONE);
                LogUtils.d(TAG, "==> And-- " + Manifest.permission.CALL_PHONE);
            }
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 100);
            } else {
                callConsumer(mPhoneNumber);
            }
        } else {
            callConsumer(mPhoneNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100, used by requestPermission, is handled here.
        if (requestCode == 100) {
            boolean allGranted = grantResults.length > 0;
            // An empty grant array, as when the request is interrupted, counts as not granted and
            // does not open the call dialog.
            for (int grantResult : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != grantResult) {
                    allGranted = false;
                    ResUtil.showToast(R.string.permission_not_granted);
                }
            }
            if (allGranted) {
                callConsumer(mPhoneNumber);
            }
        }
    }

    private void callConsumer(final String phone) {
        // Asks for confirmation with the number in the title. Only onConfirm places the call
        // through ACTION_CALL with a tel: URI, which needs the CALL_PHONE permission.
        showCommonDialog(getString(R.string.room_order_call_dialog_title, phone), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void updateTimeRemain(long remain) {
        // DateUtil.formatTime turns the remaining milliseconds into the timer text.
        mWarnHandleTimerTv.setText(DateUtil.formatTime(remain));
    }

    private void loadOrderByRoomId(String roomId) {
        // Looks up the room's order when the images carried no order id. Success shows the first
        // returned detail; otherwise any server message is toasted and the empty-order state is
        // shown.
        NetRoomApi.getApi().querryLandLordOrderByRoomId(roomId, new BaseSimpleObserver<CommonResponse<LandLordOrderDetail>>() {
            @Override
            public void onNext(CommonResponse<LandLordOrderDetail> commonResponse) {
                if (mIsDestroy) {
                    return;
                }
                if (commonResponse.hasSuccessData()) {
                    LandLordOrderDetail landLordOrderDetail = commonResponse.getData().get(0);
                    initUIOrderDetail(landLordOrderDetail);
                } else {
                    if (!TextUtils.isEmpty(commonResponse.getMessage()))
                        ResUtil.showToast(commonResponse.getMessage());
                    initUIOrderDetail(null);
                }
            }
        });
    }

    /**
     * Each MSG_TIMMER tick computes the time left until one hour after mReadTime and, while time
     * remains, reschedules itself a second later. Example: read at 10:00:00 and ticked at
     * 10:59:58.5, remain is 1,500 ms, which is shown, and one more tick follows; at 11:00:00.5
     * remain is -500 ms and the loop stops with a timeout text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMMER) {
                // 阅读后一小时内需处理
                long timeout =  mReadTime + 60 * 60 * 1000;
                long now = System.currentTimeMillis();
                long remain = timeout - now;
                Log.d(TAG, "==>setTimes mDuration: " + remain + " end: " + timeout + " now: " + now);
                if (remain > 0) {
                    updateTimeRemain(remain);
                    // Removing first keeps a single pending tick, even when updateTimerView has
                    // queued another message.
                    removeMessages(MSG_TIMMER);
                    sendEmptyMessageDelayed(MSG_TIMMER, 1000);
                } else {
                    // Status 20 marks the adapter expired and any other status marks it timed out;
                    // notifyDataSetChanged redraws the rows with that flag.
                    if (mWarnMessageStatus == 20) {
                        mWarnHandleTimerTv.setText(R.string.netroom_warn_message_handle_timeout);
                        mWarnUnHandleAdapter.setExpire(true);
                    } else {
                        mWarnHandleTimerTv.setText(R.string.netroom_warn_message_timeout_wait_handle);
                        mWarnUnHandleAdapter.setTimeout(true);
                    }
                    mWarnUnHandleAdapter.notifyDataSetChanged();
                    removeMessages(MSG_TIMMER);
                }

                // For status 20 the handle-timeout state wins whatever time remains, and the loop
                // stops after this first tick.
                if (mWarnMessageStatus == 20) {
                    mWarnHandleTimerTv.setText(R.string.netroom_warn_message_handle_timeout);
                    mWarnUnHandleAdapter.setExpire(true);
                    mWarnUnHandleAdapter.notifyDataSetChanged();
                    removeMessages(MSG_TIMMER);
                }
            }
        }
    };

    /**
     * 有状态为待处理，并且状态为即将超时与已经超时的给超时的状态
     */
    private void updateTimerView() {
        LogUtils.d(TAG, "==> updateTimerView.");
        // The countdown runs only while some unhandled record is waiting and the warning status is
        // -10 or 20. When nothing waits, the timer row is hidden and pending ticks are cancelled;
        // other statuses with waiting records leave the row and ticks as they were.
        if (mWarnUnHandleAdapter.isExistsWaitHandle()) {
            if (mWarnMessageStatus == -10
                    || mWarnMessageStatus == 20) {
                mWarnHandleTimerLl.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(MSG_TIMMER);
            }
        } else {
            mWarnHandleTimerLl.setVisibility(View.GONE);
            mHandler.removeMessages(MSG_TIMMER);
        }
    }

    /**
     * 检查当前异常是否已经处理了的
     */
    private void checkUnHandleItem() {
        // For orders with status -20 or 20 (the cancel and exit labels in initUIOrderDetail), the
        // timed-out flag is cleared and the list redrawn.
        if (mOrderDetail != null) {
            if (mOrderDetail.getStatus() == -20 || mOrderDetail.getStatus() == 20) {
                mWarnUnHandleAdapter.setTimeout(false);
                mWarnUnHandleAdapter.notifyDataSetChanged();
            }
        }
    }
}
