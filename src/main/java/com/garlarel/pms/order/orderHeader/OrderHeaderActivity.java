/*
 * Shows an existing order's header (room location, planned check-in and check-out times, stay
 * length and order source) in an editable form, filled from a LandLordOrderDetail carried in the
 * launching Intent. open builds that Intent, onCreate reads it back, and setOrderDetailView copies
 * the order into the inherited calendars mPlanSteyInDate and mPlanLeaveOutDate and into the
 * labels. The click handlers open pickers that write into those calendars or fields and then
 * refresh the matching labels, so each date label and the stay length follow the calendars.
 * Confirm hands the same order object to saveOrderHeader, and leaving the page asks for
 * confirmation first.
 */
package com.garlarel.pms.order.orderHeader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.BaseOrderActivity;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.Utils;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.Date;

public class OrderHeaderActivity extends BaseOrderActivity<OrderHeaderContract.IOrderHeaderPresenter>
        implements OrderHeaderContract.IOrderHeaderActivity<OrderHeaderContract.IOrderHeaderPresenter> {

    @BindView(R.id.tv_order_location)
    TextView tvOrderLocation;

    @BindView(R.id.tv_order_leave_in)
    TextView tvOrderLeaveIn;

    @BindView(R.id.iv_leave_in)
    ImageView ivLeaveIn;

    @BindView(R.id.tv_order_leave_out)
    TextView tvOrderLeaveOut;

    @BindView(R.id.iv_leave_out)
    ImageView ivLeaveOut;

    @BindView(R.id.tv_room_stay_in_duration)
    TextView tvRoomStayInDuration;

    @BindView(R.id.tv_order_consumer_origin)
    TextView tvOrderOrigin;

    @BindView(R.id.iv_order_consumer_origin)
    ImageView ivOrderOrigin;

    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Intent extra key for the parcelable order; onCreate reads it back with this key, and the
     * area code with the literal "areaCode" key.
     */
    public static final String KEY_ACTION_ORDER_DETAIL = "action_order_detail";
    private static final String TAG = "OrderHeaderActivity";

    /**
     * Does nothing when either the activity or the order is null, so the page is never started
     * from here without an order; areaCode may still be null, which leaves the check-in picker in
     * mode 0.
     */
    public static void open(Activity activity, LandLordOrderDetail orderDetail,String areaCode) {
        if (activity == null || orderDetail == null) {
            return;
        }
        Log.d(TAG, "open: " + areaCode);
        Intent intent = new Intent(activity, OrderHeaderActivity.class);
        intent.putExtra(KEY_ACTION_ORDER_DETAIL, orderDetail);
        intent.putExtra("areaCode", areaCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // The extras are read before super.onCreate so mOrderDetail and areaCode are already set
        // while the base class initialises; setOrderDetailView runs afterwards and dereferences
        // mOrderDetail without a check, relying on open never starting the page without one.
        mOrderDetail = getIntent().getParcelableExtra(KEY_ACTION_ORDER_DETAIL);
        areaCode = getIntent().getStringExtra("areaCode");
        super.onCreate(icicle);
        setOrderDetailView();
    }

    @Override
    @CallSuper
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.order_header_title_tip));
        setToolbarBackground(ThemeUtil.getColorPrimary());
        // 左侧图标
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The page is left only when the dialog is confirmed, through the superclass back handling;
     * cancelling does nothing and keeps the user on the page.
     */
    @Override
    public void onBackPressed() {
        showCommonDialog(getString(R.string.house_manager_exit_dialog_title),
                new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        OrderHeaderActivity.super.onBackPressed();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Loads both calendars from the order's check-in and check-out millis, then refreshes both
     * date labels and the stay length from them, and copies the source type and room id into the
     * inherited fields.
     */
    private void setOrderDetailView() {
        tvOrderLocation.setText(mOrderDetail.getLocation());
        mPlanSteyInDate.setTimeInMillis(mOrderDetail.getCheckinTime());
        mPlanLeaveOutDate.setTimeInMillis(mOrderDetail.getCheckoutTime());
        updateStayInTime();
        updateLeaveOutTime();
        updateStayInDuration();

        mOrderOrigin = mOrderDetail.getSourceType();
        // An empty source text leaves whatever the label already shows.
        if (!TextUtils.isEmpty(mOrderDetail.getSourceTypeStr())) {
            tvOrderOrigin.setText(mOrderDetail.getSourceTypeStr());
        }
        mRoomId = mOrderDetail.getRoomId();

        // With status 10 the check-in time is locked: the label is disabled and greyed and its
        // arrow hidden, so the check-in time cannot be picked; any other status re-enables both.
        if (mOrderDetail.getStatus() == 10) {
            tvOrderLeaveIn.setEnabled(false);
            tvOrderLeaveIn.setTextColor(getResources().getColor(R.color.color_858B9C));
            findViewById(R.id.iv_leave_in).setVisibility(View.INVISIBLE);
        } else {
            tvOrderLeaveIn.setEnabled(true);
            tvOrderLeaveIn.setTextColor(getResources().getColor(R.color.color_79828b));
            findViewById(R.id.iv_leave_in).setVisibility(View.VISIBLE);
        }
        // The check-out label is never disabled, so only its colour is set, the same for every
        // status.
        tvOrderLeaveOut.setTextColor(getResources().getColor(R.color.color_79828b));
    }

    @OnClick({R.id.tv_order_location,R.id.iv_order_location})
    public void chooseLocation() {
        showChooseLocationActivity();
    }

    /**
     * Receives the room picked in the location chooser; the new areaCode replaces the one from the
     * Intent and decides the check-in picker's mode from then on.
     */
    @Override
    public void onChooseLocation(String roomId, String location,String areaCode) {
        mRoomId = roomId;
        tvOrderLocation.setText(location);
        this.areaCode = areaCode;
        Log.d(TAG, "onChooseLocation: " + areaCode);
    }

    @OnClick({R.id.tv_order_leave_in, R.id.iv_leave_in})
    public void selectInTime() {
        // Mode is 0 unless the area code starts with "3303": "330301" gives 3, while "110000" or a
        // null or empty code keeps 0.
        int lagunageMode = 0;
        if (TextUtils.isEmpty(areaCode)){
            //说明用户之前没有做过选择
        }else {
            if (areaCode.startsWith("3303")){
                lagunageMode = 3;
            }
        }
        // The picker opens at the current check-in value; a pick overwrites the calendar and
        // refreshes the check-in label and stay length only, so the two dates are not checked
        // against each other here.
        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPlanSteyInDate.setTime(date);
                updateStayInTime();
                updateStayInDuration();
            }
        },lagunageMode).setDate(mPlanSteyInDate).build().show();
    }

    @OnClick({R.id.tv_order_leave_out, R.id.iv_leave_out})
    public void selectOutTime() {
        // Same flow as selectInTime but for the check-out calendar, and always with mode 0
        // whatever the area code.
        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPlanLeaveOutDate.setTime(date);
                updateLeaveOutTime();
                updateStayInDuration();
            }
        }, 0).setDate(mPlanLeaveOutDate).build().show();
    }

    /**
     * Each label is rendered from its calendar's millis, so it must be refreshed after every
     * change to that calendar to stay in step.
     */
    public void updateStayInTime() {
        String stayInTime = DateUtil.formatyyMMDDHHmm(mPlanSteyInDate.getTimeInMillis());
        tvOrderLeaveIn.setText(stayInTime);
    }

    public void updateLeaveOutTime() {
        String leaveOutTime = DateUtil.formatyyMMDDHHmm(mPlanLeaveOutDate.getTimeInMillis());
        tvOrderLeaveOut.setText(leaveOutTime);
    }

    /**
     * Recomputed after either date changes; the day count from DateUtil is formatted into the
     * stay-length string resource.
     */
    private void updateStayInDuration() {
        int days = DateUtil.getStayInDuration(mPlanSteyInDate, mPlanLeaveOutDate);
        tvRoomStayInDuration.setText(getString(R.string.room_consumer_stay_in_duration, days));
    }

    @OnClick({R.id.tv_order_consumer_origin, R.id.iv_order_consumer_origin})
    protected void showOrderOriginPicker() {
        super.orderOriginSelect();
    }

    /**
     * Only the label changes here; this class sets mOrderOrigin nowhere but setOrderDetailView.
     */
    @Override
    protected void onOrderOriginSelected(String ele) {
        tvOrderOrigin.setText(ele);
    }

    @OnClick(R.id.confirm)
    protected void onConfirm() {
        // A repeat tap is dropped when checkDoubleClick reports one, so the order is not submitted
        // twice.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // Passes the order loaded in onCreate; the edited values sit in the inherited fields this
        // class writes (both calendars, mRoomId, areaCode).
        saveOrderHeader(mOrderDetail);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.order_header_activtiy;
    }

    @Override
    protected OrderHeaderContract.IOrderHeaderPresenter initPresenter() {
        return null;
    }
}
