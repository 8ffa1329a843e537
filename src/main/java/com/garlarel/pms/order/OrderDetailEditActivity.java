/*
 * Shows an existing landlord order and lets staff act on it and on each of its guests. open()
 * fetches the order by id and starts this screen with the result as an extra. onCreate reads that
 * extra, fills the shared base-class fields and asks the server for the room's area code.
 * Guest-row buttons, bottom bars and floating buttons each lead to a confirmation dialog, a server
 * call or another screen. After a successful change, refreshActivity reloads the order and redraws
 * it. The needReflash flag decides whether returning to the screen reloads the order from the
 * server.
 */
package com.garlarel.pms.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConfirmReport;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.SharedPreferenceHelper;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.lockpwd.LockpwdSendDialog;
import com.garlarel.pms.order.adapter.OrderConsumerAdapter;
import com.garlarel.pms.order.adapter.OrderConsumerEditAdapter;
import com.garlarel.pms.order.changehouse.ChangeHouseActivity;
import com.garlarel.pms.order.consumer.inner.EditConsumerActivity;
import com.garlarel.pms.order.orderHeader.OrderHeaderActivity;
import com.garlarel.pms.roomstatus.ManCheckActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.Utils;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailEditActivity extends OrderDetailBaseActivity {
    private static final String TAG = "OrderDetailEditActivity";
    /**
     * Starts false so the first onResume after onCreate skips the reload, because open() has just
     * fetched the data; that resume sets it true. Later resumes reload the order, for example on
     * return from the guest editor. onChooseLocation and the permission request set it back to
     * false, so the next resume skips one reload.
     */
    private boolean needReflash;
    /**
     * Intent extra key for the parcelable LandLordOrderDetail, which open() writes and onCreate
     * reads.
     */
    public static final String KEY_ACTION_ORDER_DETAIL = "action_order_detail";
    /**
     * Created lazily on first use and then reused for every guest; see showSendDialog.
     */
    private LockpwdSendDialog sendDialog;

    /**
     * Returns without doing anything on a null activity or an empty id. Otherwise it loads the
     * order first, so the screen always opens with server data. FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities above an existing instance of this screen in the task.
     */
    public static void open(final Activity activity, final String orderId) {
        if (activity == null || TextUtils.isEmpty(orderId)) return;
        NetRoomApi.getApi().querryLandLordOrderDetail(orderId, new
                ProgressObserver<CommonResponse<LandLordOrderDetail>>(activity) {

            @Override

            public void onNext(CommonResponse<LandLordOrderDetail> response) {
                if (response.hasSuccessData()) {
                    // Only the first element of the response list is used as the order.
                    LandLordOrderDetail data = response.getData().get(0);
                    Intent intent = new Intent(activity, OrderDetailEditActivity.class);
                    intent.putExtra(KEY_ACTION_ORDER_DETAIL, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    // On failure no screen opens, and the server's message is shown as a toast.
                    ResUtil.showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return ResUtil.getString(R.string.room_order_detail_title);
    }

    /**
     * These accessors expose base-class state to outside callers, such as the guest adapter
     * created in getOrderConsumerAdapter.
     */
    public LandLordOrderDetail getOrderDetail() {
        return mOrderDetail;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the order is already set while the base class
        // initialises.
        mOrderDetail = getIntent().getParcelableExtra(KEY_ACTION_ORDER_DETAIL);
        super.onCreate(savedInstanceState);
        setEditAbleFalse();
        setOrderDetailView();
        updateStayInTime();
        updateLeaveOutTime();
        updateStayInDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReflash) {
            refreshActivity();
        } else {
            needReflash = true;
        }
    }

    @Override
    protected void onNewData(int count, int checkedCount, CheckInDetailBean detailBean) {

    }

    /**
     * Restyles the screen from the order's status code. 10 is shown as checked in, 20 as checked
     * out, -10 as waiting and -20 as cancelled, going by the string resources each case sets. Any
     * other code leaves the views as they are. For 20 and -20, the edit button and both bottom
     * bars are hidden. The new-order button stays visible only when the order's checkout falls on
     * today.
     */
    @Override
    protected void setActivityStatus() {
        if (mOrderDetail == null) return;
        // Both times are reduced to day strings, so only the date is compared. For example, a
        // checkout at 09:00 today and the current time of 18:00 give equal strings.
        String nowDayStr = DateUtil.formatyyMMDD(System.currentTimeMillis());
        String exitDayStr = DateUtil.formatyyMMDD(mOrderDetail.getCheckoutTime());
        switch (mOrderDetail.getStatus()) {
            case 10:
                setToolbarBackground(ThemeUtil.getColorPrimary());
                tvOrderStatus.setText(R.string.room_status_in);
                roomStatusBg.setBackgroundResource(ThemeUtil.getOrderHeaderBgColor());
                tvOrderStatus.setBackgroundResource(ThemeUtil.getOrderCheckInColor());
                tvOrderEditSave.setTextColor(ThemeUtil.getColorPrimary());
                tvExitAll.setVisibility(View.VISIBLE);
                tvCancelAll.setVisibility(View.INVISIBLE);
                mAddNewOrder.setVisibility(View.VISIBLE);
                break;
            case 20:
                setToolbarBackground(ThemeUtil.getColorExit());
                roomStatusBg.setBackgroundResource(R.drawable.shape_activity_bg_radio_exit);
                tvOrderStatus.setText(R.string.room_status_exit);
                tvOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
                tvOrderEditSave.setVisibility(View.GONE);
                clAddBar.setVisibility(View.GONE);
                clBottom.setVisibility(View.GONE);
                if (nowDayStr.equals(exitDayStr)) {
                    mAddNewOrder.setVisibility(View.VISIBLE);
                } else {
                    mAddNewOrder.setVisibility(View.INVISIBLE);
                }
                break;
            case -10:
                setToolbarBackground(ThemeUtil.getColorWait());
                roomStatusBg.setBackgroundResource(R.drawable.shape_activity_bg_radio_wait);
                tvOrderStatus.setText(R.string.room_status_wait);
                tvOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_wait);
                tvOrderEditSave.setTextColor(ThemeUtil.getColorPrimary());
                tvExitAll.setVisibility(View.INVISIBLE);
                tvCancelAll.setVisibility(View.VISIBLE);
                mAddNewOrder.setVisibility(View.VISIBLE);
                break;
            case -20:
                setToolbarBackground(ThemeUtil.getColorExit());
                roomStatusBg.setBackgroundResource(R.drawable.shape_activity_bg_radio_exit);
                tvOrderStatus.setText(R.string.room_status_cancel);
                tvOrderStatus.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
                tvOrderEditSave.setVisibility(View.GONE);
                clAddBar.setVisibility(View.GONE);
                clBottom.setVisibility(View.GONE);
                if (nowDayStr.equals(exitDayStr)) {
                    mAddNewOrder.setVisibility(View.VISIBLE);
                } else {
                    mAddNewOrder.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    protected OrderConsumerAdapter getOrderConsumerAdapter() {
        // Builds the guest list adapter. Each child view id in a row is routed to its own action.
        // The ids are tested in separate ifs, and each tap matches exactly one of them.
        OrderConsumerEditAdapter mAdapter = new OrderConsumerEditAdapter(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A null item, for example from a stale position, ends the handler before any
                // action runs.
                final CheckInDetailBean checkInBean = (CheckInDetailBean) mAdapter.getItem(position);
                if (checkInBean == null) return;
                //入住人员修改
                if (view.getId() == R.id.tv_consume_modify || view.getId() == R.id.tv_consume_modify_text) {
                    // Guest type 1 opens the ordinary guest editor, and type 2 opens the foreigner
                    // form in mode 2. Any other type does nothing.
                    if(checkInBean.getGuestType()==1){
                        EditConsumerActivity.open(OrderDetailEditActivity.this, checkInBean, position);
                    }else if (checkInBean.getGuestType()==2){
                        ActivityUtil.gotoAddForeignerActivity(OrderDetailEditActivity.this,
                                checkInBean,position,checkInBean.getId(),checkInBean.getOrderId(),2);
                    }

                }
                //人证核对
                if (view.getId() == R.id.tv_consume_man_check) {
                    Intent intent = new Intent(OrderDetailEditActivity.this, ManCheckActivity.class);
                    intent.putExtra("detail", checkInBean);
                    startActivity(intent);
                }
                //手机号码
                if (view.getId() == R.id.tv_consume_phone || view.getId() == R.id.tv_consume_phone_iv) {
                    // The number is kept in a field because the call may only happen later, in
                    // onRequestPermissionsResult.
                    mPhoneNumber = checkInBean.getMobile();
                    requestPermission();
                }
                //发送开门密码
                if (view.getId() == R.id.tv_consume_send_pwd) {
                    // A guest without a door password gets a toast instead of the send dialog.
                    if (TextUtils.isEmpty(checkInBean.getPwd())) {
                        ResUtil.showToast(getResources().getString(R.string.room_order_order_empty_pwd));
                    } else {
                        showSendDialog(checkInBean);
                    }
                }
                //取消入住
                if (view.getId() == R.id.tv_consume_single_cancel) {
                    cancelCheckInPeople(checkInBean);
                }
                //单个人退房
                if (view.getId() == R.id.tv_consume_single_exit) {
                    checkOutSinglePeople(checkInBean);
                }
                //确认上报
                if (view.getId() == R.id.tv_consumer_confirm_report_ll) {
                    // Guests in status -10 cannot be reported yet; a toast explains why and no
                    // request is made.
                    if (checkInBean.getStatus() == -10) {
                        ResUtil.showToast(getResources().getString(R.string.room_order_order_not_checkin));
                    } else {
                        confirmReport(checkInBean);
                    }
                }
            }
        });

        return mAdapter;
    }

    /**
     * Called with the outcome of a room change. The label is updated whenever a location is given.
     * The order's room id and location are changed only when a room id is present and the order is
     * loaded.
     */
    @Override
    protected void onChooseLocation(final String newRoomId, final String newLocation, final String roomStatus) {
        // Skips the next onResume reload, so the server copy does not overwrite the room just
        // chosen.
        needReflash = false;
        if (!TextUtils.isEmpty(newLocation)) {
            tvOrderLocation.setText(newLocation);
        }
        if (!TextUtils.isEmpty(newRoomId) && mOrderDetail != null) {
            mOrderDetail.setRoomId(newRoomId);
            mOrderDetail.setLocation(newLocation);
        }
    }

    /**
     * The guest the send dialog was last opened for. The listener is created only once, so it
     * reads this field rather than a captured parameter.
     */
    private CheckInDetailBean sendBean;

    private void showSendDialog(final CheckInDetailBean checkInBean) {
        // The dialog is made once; it sends the password of the guest it was last opened for.
        sendBean = checkInBean;
        if (sendDialog == null) {
            sendDialog = new LockpwdSendDialog(this);
            sendDialog.setOnclickListener(new LockpwdSendDialog.OnclickListener() {
                @Override
                public void onConfirm(String number) {
                    // Only the password and the number confirmed in the dialog are sent. That
                    // number can differ from the guest's stored mobile if it was edited there.
                    CheckInDetailBean checkoutBean=new CheckInDetailBean();
                    checkoutBean.setPwd(sendBean.getPwd());
                    checkoutBean.setMobile(number);
                    sendCheckInPwd(checkoutBean);
                }
            });
        }
        // If the dialog is already showing, neither the dialog nor its fields are refreshed for
        // the new guest.
        if (sendDialog != null && !sendDialog.isShowing()) {
            sendDialog.show();
            // The texts are set after show().
            sendDialog.setTvPwd(checkInBean.getPwd());
            sendDialog.setTvMobile(checkInBean.getMobile());
        }
    }

    /**
     * 发送开门密码
     */
    private void sendCheckInPwd(final CheckInDetailBean checkoutBean) {
        // On success the send dialog is closed. On failure it stays open with a toast, so the user
        // can retry.
        NetRoomApi.getApi().sendCheckInPwd(checkoutBean.getMobile(), checkoutBean.getPwd(),
                new ProgressObserver<CommonMessage>(this) {
                    @Override
                    public void onNext(CommonMessage response) {
                        if (response.isSuccess()) {
                            if (sendDialog != null) {
                                sendDialog.dismiss();
                            }
                        } else {
                            ResUtil.showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 取消入住
     */
    private void cancelCheckInPeople(final CheckInDetailBean checkInBean) {
        // Asks for confirmation, then cancels one guest's check-in by guest id. On success the
        // whole order is reloaded.
        showCommonDialog(ResUtil.getString(R.string.room_order_cancel_dialog_title),
                new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        NetRoomApi.getApi().cancelCheckInPeople(checkInBean.getId(),
                                new ProgressObserver<CommonMessage>(OrderDetailEditActivity.this) {
                                    @Override
                                    public void onNext(CommonMessage response) {
                                        if (response.isSuccess()) {
                                            refreshActivity();
                                        } else {
                                            ResUtil.showToast(response.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 单人退房
     */
    private void checkOutSinglePeople(final CheckInDetailBean checkInBean) {
        // Same flow as cancelCheckInPeople, but it checks out a single guest.
        showCommonDialog(ResUtil.getString(R.string.room_order_single_exit_dialog_title),
                new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        NetRoomApi.getApi().checkOutSinglePeople(checkInBean.getId(),
                                new ProgressObserver<CommonMessage>(OrderDetailEditActivity.this) {
                                    @Override
                                    public void onNext(CommonMessage response) {
                                        if (response.isSuccess()) {
                                            refreshActivity();
                                        } else {
                                            ResUtil.showToast(response.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Confirms, then sends a report request that carries only the guest's check-in id. On success
     * the order is reloaded.
     */
    private void confirmReport(final CheckInDetailBean checkInBean) {
        showCommonDialog(ResUtil.getString(R.string.foreigner_report_confirm),
                new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        LandLordOrderConfirmReport request = new LandLordOrderConfirmReport();
                        request.setCheckinId(checkInBean.getId());
                        NetRoomApi.getApi().confirmReport(request,
                                new ProgressObserver<CommonMessage>(OrderDetailEditActivity.this) {
                                    @Override
                                    public void onNext(CommonMessage response) {
                                        if (response.isSuccess()) {
                                            refreshActivity();
                                        } else {
                                            ResUtil.showToast(response.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick(R.id.fab_add_new_order)
    protected void addNewOrder() {
        // Opens a new order for the same room. It passes the room id, the day string of this
        // order's checkout, the location, the area code and the raw checkout time.
        OrderDetailAddActivity.open(this, mOrderDetail.getRoomId(), DateUtil.formatyyMMDD(mOrderDetail.getCheckoutTime()),
                mOrderDetail.getLocation(), areaCode, mOrderDetail.getCheckoutTime());
    }

    @OnClick(R.id.tv_cancel_all)
    public void tvCancelAllClick() {
        // A click that checkDoubleClick flags is ignored, so one tap cannot trigger the dialog
        // twice.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        showCommonDialog(ResUtil.getString(R.string.room_order_all_cancel_dialog_title)
                , new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        // Cancels every guest on the order by order id. On success other screens
                        // are told through notifyRefresh with the tag "cancel", and this screen
                        // closes instead of reloading.
                        NetRoomApi.getApi().landLordOrderCancelAll(mOrderDetail.getId(), new ProgressObserver<CommonMessage>
                                (OrderDetailEditActivity.this) {
                            @Override
                            public void onNext(CommonMessage response) {
                                if (response.isSuccess()) {
                                    //通知页面刷新
                                    ViewUtil.notifyRefresh(OrderDetailEditActivity.this, "cancel", mOrderDetail.getId());
                                    finish();
                                } else {
                                    ResUtil.showToast(response.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick(R.id.tv_exit_all)
    public void tvExitAllClick() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        showCommonDialog(ResUtil.getString(R.string.room_order_all_exit_dialog_title), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                // Checks out the whole order. On success it notifies other screens with the tag
                // "reverse" and closes.
                NetRoomApi.getApi().landLordOrderCheckOutAll(mOrderDetail.getId(), new
                        ProgressObserver<CommonMessage>(OrderDetailEditActivity.this) {
                            @Override
                            public void onNext(CommonMessage response) {
                                if (response.isSuccess()) {
                                    //通知页面刷新
                                    ViewUtil.notifyRefresh(OrderDetailEditActivity.this, "reverse", mOrderDetail.getId());
                                    finish();
                                } else {
                                    ResUtil.showToast(response.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @OnClick(R.id.tv_order_edit_save)
    protected void tvOrderEditSaveClick() {
        // Order-level changes are made on the header screen, which receives the current order and
        // area code.
        OrderHeaderActivity.open(this, mOrderDetail, areaCode);
    }

    @OnClick(R.id.fab_add_consumer)
    public void addConsumer() {
        // Stores the room id in shared preferences under "room_id" before the add-guest screen
        // opens.
        SharedPreferenceHelper.getInstance().getSharedPreferences().edit().putString
                ("room_id", mOrderDetail.getRoomId()).apply();
        ActivityUtil.gotoAddConsumerActivity(this, mOrderDetail.getRoomId(), mOrderDetail.getId(),2);

    }

    @OnClick({R.id.cl_prolong_bottom, R.id.bottom_prolong})
    public void onTvProlong() {
        // The picker starts at the current planned leave time. After a selection, the leave time
        // and stay length are redrawn, the order header is saved, and needRefreshParent is set.
        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, View v) {
                needRefreshParent = true;
                mPlanLeaveOutDate.setTime(date);
                updateLeaveOutTime();
                updateStayInDuration();
                saveOrderHeader(mOrderDetail);
            }
        }, 0).setDate(mPlanLeaveOutDate).build().show();
    }

    @OnClick({R.id.tv_switch_room_bottom, R.id.cl_switch_room_bottom})
    public void changeHouses() {
        ChangeHouseActivity.open(this, mOrderDetail);
    }

    /**
     * Puts the shared layout into view mode. The header button reads as "edit", the location
     * cannot be tapped, the entry arrows are hidden and the bottom action bar is shown.
     */
    private void setEditAbleFalse() {
        tvOrderEditSave.setText(R.string.room_order_edit);
        tvOrderLocation.setEnabled(false);
        ivLeaveInEnter.setVisibility(View.GONE);
        ivLeaveOutEnter.setVisibility(View.INVISIBLE);
        ivConsumerOrigin.setVisibility(View.INVISIBLE);
        clBottomSub.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the order into the base-class fields and calendars, redraws the dates and duration,
     * and rebuilds the guest list.
     */
    private void setOrderDetailView() {
        tvOrderLocation.setText(mOrderDetail.getLocation());
        mPlanSteyInDate.setTimeInMillis(mOrderDetail.getCheckinTime());
        mPlanLeaveOutDate.setTimeInMillis(mOrderDetail.getCheckoutTime());
        updateStayInTime();
        updateLeaveOutTime();
        updateStayInDuration();
        mOrderOrigin = mOrderDetail.getSourceType();
        if (!TextUtils.isEmpty(mOrderDetail.getSourceTypeStr())) {
            tvOrderOrigin.setText(mOrderDetail.getSourceTypeStr());
        }
        mRoomId = mOrderDetail.getRoomId();
        // The base list refers to the order's own check-in list, so the adapter shows the list
        // held by the current mOrderDetail.
        mCheckDetailList = mOrderDetail.getCheckinList();
        refreshRecyclerView(mCheckDetailList);

        // Fetches the room only to learn its area code. This happens without a progress dialog.
        // When the response has no data, areaCode keeps its previous value, and later screens
        // receive that value.
        NetRoomApi.getApi().queryRoomDetail(mRoomId, new BaseSimpleObserver<CommonResponse<NoVerifiedRoomBean>>() {
            @Override
            public void onNext(CommonResponse<NoVerifiedRoomBean> response) {
                if (response.hasSuccessData()) {
                    NoVerifiedRoomBean data = response.getData().get(0);
                    areaCode = data.getAreaCode();
                    Log.d(TAG, "queryRoomDetail: " + areaCode);
                }
            }
        });
    }

    /**
     * Reloads the current order by its id and replaces mOrderDetail, then re-runs the status
     * styling and view setup in that order. On failure the old data stays on screen, and a toast
     * shows the server message.
     */
    private void refreshActivity() {
        NetRoomApi.getApi().querryLandLordOrderDetail(mOrderDetail.getId(), new
                ProgressObserver<CommonResponse<LandLordOrderDetail>>(this) {
                    @Override
                    public void onNext(CommonResponse<LandLordOrderDetail> response) {
                        if (response.hasSuccessData()) {
                            mOrderDetail = response.getData().get(0);
                            setActivityStatus();
                            setOrderDetailView();
                        } else {
                            ResUtil.showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks for confirmation before placing the call. ACTION_CALL dials directly, so this is
     * reached only after the CALL_PHONE check in requestPermission or onRequestPermissionsResult.
     */
    private void callConsumer(final String phone) {
        showCommonDialog(getString(R.string.room_order_call_dialog_title, phone),
                new CommonAlertDialog.OnResultListener() {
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

    private String mPhoneNumber;

    /**
     * Runtime permissions apply from API 23. Below that the call dialog opens at once. Request
     * code 100 is the one onRequestPermissionsResult checks.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> mPermissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager
                    .PERMISSION_GRANTED) {
                mPermissions.add(Manifest.permission.CALL_PHONE);
                LogUtils.d(TAG, "==> And-- " + Manifest.permission.CALL_PHONE);
            }

            if (mPermissions.size() > 0) {
                // The system permission prompt pauses and resumes this activity, and this keeps
                // that resume from reloading the order.
                needReflash = false;
                //有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, mPermissions.toArray(new String[mPermissions
                        .size()]), 100);
            } else {
                //说明权限都已经通过，可以做你想做的事情去
                callConsumer(mPhoneNumber);
            }
        } else {
            callConsumer(mPhoneNumber);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode == 100) {
            boolean isGranted = grantResults.length > 0;
            // Every result must be granted; one denial cancels the call. An empty result array, as
            // when the request is interrupted, cancels the call too.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    ResUtil.showToast(R.string.permission_not_granted);
                }
            }
            if (isGranted) {
                callConsumer(mPhoneNumber);
            }
        }
    }

    @Override
    protected boolean notEdit() {
        return true;
    }
}
