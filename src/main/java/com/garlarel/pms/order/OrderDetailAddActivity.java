/*
 * Creates a new order for a room. The launching intent supplies the room id, location, area code,
 * a date string and an optional check-out time, from which onCreate derives default stay-in and
 * leave-out times. The user then adds, edits or deletes guest rows before submitting. Guest rows
 * live in the inherited mCheckDetailList, and every change goes through refreshRecyclerView so the
 * counts and the adapter stay in step. The leave-out row stays hidden behind a tip until tapped,
 * and confirm refuses to submit until it is shown. A successful submission returns the first id in
 * the reply as the activity result.
 */
package com.garlarel.pms.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.OrdeCheckInRequest;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.SharedPreferenceHelper;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.adapter.OrderConsumerAdapter;
import com.garlarel.pms.order.adapter.OrderConsumerAddAdapter;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 添加订单
 */

public class OrderDetailAddActivity extends OrderDetailBaseActivity {

    private static final String TAG="OrderDetailAddActivity";
    private String mLocation;

    /**
     * Epoch millis read from the "title" extra, or 0 when it is absent; any positive value
     * overrides both default dates in onCreate.
     */
    private long mOrderCheckOutTime;

    //planSteyInDate如果用户进来时是今天的话，就是当前时间点，其余则为14点
    private boolean mIsToday;

    /**
     * Returns without starting anything when context is null or houseId is empty. The title
     * argument is stored under "summary" and later parsed as a year-month-day date, while the
     * check-out time is stored under "title"; onCreate reads them back with these same keys.
     */
    public static void open(Context context, String houseId, String title, String location,String areaCode,long mOrderCheckOutTime) {
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(houseId)) {
            return;
        }

        Log.d(TAG, "open: "+areaCode);
        Intent intent = new Intent(context, OrderDetailAddActivity.class);
        intent.putExtra("room_id", houseId);
        intent.putExtra("summary", title);
        intent.putExtra("location", location);
        intent.putExtra("title",mOrderCheckOutTime);
        intent.putExtra("areaCode",areaCode);
        context.startActivity(intent);
    }

    /**
     * Back never reaches the base onBackPressed, so the base needRefreshParent notification does
     * not run; the screen closes only through the exit dialog's confirm button or a successful
     * submit.
     */
    @Override
    public void onBackPressed() {
        hideSoftInputFromWindow();
        exitConfirm();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming KEYCODE_BACK here also shows the exit dialog, and returning true stops the
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitConfirm();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getToolbarTitle()
    {
        return ResUtil.getString(R.string.room_add_order_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Intent values are read before super.onCreate, so the room id, area code and planned
        // stay-in date are already set when the base setup runs.
        Intent intent = getIntent();
        if (intent != null) {
            mRoomId = intent.getStringExtra("room_id");
            // The room id is also saved in shared preferences under "room_id", and
            // onChooseLocation repeats this whenever the room changes.
            SharedPreferenceHelper.getInstance().getSharedPreferences().edit().putString("room_id",mRoomId).apply();
            mLocation = intent.getStringExtra("location");
            areaCode = intent.getStringExtra("areaCode");
            String md = intent.getStringExtra("summary");
            mOrderCheckOutTime = intent.getLongExtra("title", 0L);

            // The summary extra is parsed as a year-month-day date, and its year, month and day
            // seed the planned stay-in date.
            Date date = DateUtil.getDateByYMD(md);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Today is detected by matching the formatted current time against a year-month-day
            // string rebuilt from the parsed date. The month gets +1 because Calendar.MONTH counts
            // from 0, so month index 2 is written as 3.
            if (DateUtil.formatyyMMDD(System.currentTimeMillis()).equals(year + "-" + DateUtil.getDoubleString(month+1) + "-" + DateUtil.getDoubleString(day))) {
                mIsToday = true;
            }

            // Days other than today default to a 14:00:00 stay-in; today uses the current hour and
            // minute instead, and that five-argument set leaves the seconds field as it was.
            if (!mIsToday) {
                mPlanSteyInDate.set(year, month, day,14,0,0);
            } else {
                Date now = new Date(System.currentTimeMillis());
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(now);
                mPlanSteyInDate.set(year,month,day,nowCalendar.get(Calendar.HOUR_OF_DAY),nowCalendar.get(Calendar.MINUTE));
            }
        }

        super.onCreate(savedInstanceState);

        // A positive check-out time replaces the date taken from the summary: both calendars jump
        // to it, so the mIsToday branch above has no lasting effect.
        if (mOrderCheckOutTime > 0) {
            mPlanSteyInDate.setTimeInMillis(mOrderCheckOutTime);
            mPlanLeaveOutDate.setTimeInMillis(mOrderCheckOutTime);
        }
        // Leave-out takes the stay-in day of month plus one at 12:00:00, but its year and month
        // come from stay-in only when a check-out time was applied above. Calendar is lenient by
        // default, so day 31 plus one becomes day 32 and rolls into day 1 of the next month.
        // Example: stay-in at 09:30 on day 10 gives leave-out 12:00:00 on day 11.
        mPlanLeaveOutDate.set(Calendar.DAY_OF_MONTH,mPlanSteyInDate.get(Calendar.DAY_OF_MONTH) + 1);
        mPlanLeaveOutDate.set(Calendar.HOUR_OF_DAY,12);
        mPlanLeaveOutDate.set(Calendar.MINUTE,0);
        mPlanLeaveOutDate.set(Calendar.SECOND,0);
        // Only the two date labels are drawn here; the duration is not written yet because the
        // leave-out row is still hidden.
        updateStayInTime();
        updateLeaveOutTime();

        tvOrderLocation.setText(mLocation);

        // An empty location is replaced by a placeholder prompt shown in grey.
        if (TextUtils.isEmpty(mLocation)) {
            tvOrderLocation.setText(getResources().getText(R.string.home_menu_new_order_location));
            tvOrderLocation.setTextColor(getResources().getColor(R.color.color_858b9c));
        }
        // Leave-out starts hidden behind a tip. confirm rejects submission while the tip is
        // visible, and updateStayInDuration writes nothing until the tip is hidden.
        tvLeaveOutTip.setVisibility(View.VISIBLE);
        clLeaveOut.setVisibility(View.INVISIBLE);

    }

    /**
     * Called from the base title-bar setup: it applies the theme colours, hides the status label
     * and the save button, and shows the confirm button used by confirm().
     */
    @Override
    protected void setActivityStatus() {
        setToolbarBackground(ThemeUtil.getColorPrimary());
        roomStatusBg.setBackgroundResource(ThemeUtil.getOrderHeaderBgColor());
        tvOrderStatus.setVisibility(View.GONE);
        ivOrderLocationEnter.setVisibility(View.VISIBLE);
        tvOrderEditSave.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the guest screen for the current location; onNewData appends any bean that arrives
     * with type 1.
     */
    @OnClick(R.id.tv_add_consumer)
    public void addConsumer() {
        ActivityUtil.gotoAddNewConsumerActivity(this, mLocation, "", 1, false);
    }

    /**
     * Builds the add-mode adapter, whose row buttons act on mCheckDetailList by position.
     */
    @Override
    protected OrderConsumerAdapter getOrderConsumerAdapter() {

        OrderConsumerAddAdapter addAdapter = new OrderConsumerAddAdapter();

        addAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckInDetailBean bean = addAdapter.getItem(position);
                if (bean == null) {
                    return;
                }

                // Guest type 1 opens the local editor and type 2 the foreigner screen, both
                // passing the row position and 2, the edit type that onNewData handles. Any other
                // guest type does nothing.
                if (view.getId() == R.id.tv_consume_modify) {
                    if (bean.getGuestType() == 1) {
                        ActivityUtil.gotoEditConsumerActivity(OrderDetailAddActivity.this,
                                bean, position, 2);
                    } else if (bean.getGuestType() == 2) {
                        ActivityUtil.gotoAddForeignerActivity(OrderDetailAddActivity.this,
                                bean, position, bean.getId(), bean.getOrderId(), 2);
                    }
                }

                // Delete removes the row from the list and redraws, so totals are recounted at
                // once.
                if (view.getId() == R.id.tv_consume_delete) {
                    mCheckDetailList.remove(position);
                    refreshRecyclerView(mCheckDetailList);
                }
            }
        });

        return addAdapter;
    }

    /**
     * Null beans are dropped. Type 1 appends, type 2 replaces the row at position and is skipped
     * when position is negative, and every other type is ignored.
     */
    @Override
    protected void onNewData(int type, int position, CheckInDetailBean bean) {
        if (bean == null) {
            return;
        }

        if (type == 1) {
            onResultConsumerAdd(bean);
        }

        if (type == 2) {
            if (position < 0) {
                return;
            }
            onResultConsumerEdit(bean, position);
        }
    }

    /**
     * Switching room saves the new id, shows the location and keeps the area code used by the
     * stay-in picker.
     */
    @Override
    protected void onChooseLocation(String roomId, String location,String areaCode) {
        mRoomId = roomId;
        SharedPreferenceHelper.getInstance().getSharedPreferences().edit().putString("room_id",mRoomId).apply();
        tvOrderLocation.setText(location);
        this.areaCode=areaCode;
        Log.d(TAG, "onChooseLocation: "+areaCode);
        // Stay-in restarts at the current moment with a fresh Calendar, while leave-out keeps its
        // old value, so the shown duration may change.
        mPlanSteyInDate=Calendar.getInstance();
        updateStayInTime();
        updateStayInDuration();
    }

    /**
     * Reveals the leave-out row and opens its picker. The duration is written at once from the
     * default leave-out date, before the user picks anything.
     */
    @OnClick(R.id.tv_leave_out_tip)
    public void tvLeaveOutTip() {
        tvLeaveOutTip.setVisibility(View.INVISIBLE);
        clLeaveOut.setVisibility(View.VISIBLE);
        selectOutTime();
        updateStayInDuration();
    }

    /**
     * Checks run in this order, and each stops with a toast except the first: a repeat tap inside
     * the double-click window, leave-out not yet revealed, leave-out not strictly after stay-in
     * (equal times are rejected), then an empty guest list.
     */
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        if (tvLeaveOutTip.getVisibility() == View.VISIBLE) {
            ResUtil.showToast(R.string.room_consumer_leave_out_time_please);
            return;
        }

        if (mPlanLeaveOutDate.getTimeInMillis() <= mPlanSteyInDate.getTimeInMillis()) {
            showToast(R.string.room_consumer_leave_after_stay_in);
            return;
        }

        if (null == mCheckDetailList || mCheckDetailList.size() <= 0) {
            showToast(R.string.room_consumer_add_please);
            return;
        }

        submission();
    }

    private void submission() {

        // The button stays disabled until the reply or an error arrives, so a second request
        // cannot start meanwhile.
        findViewById(R.id.tv_confirm).setEnabled(false);

        OrdeCheckInRequest checkInRequest = new OrdeCheckInRequest();
        checkInRequest.setCheckinList(mCheckDetailList);
        // Both times are sent as epoch milliseconds taken from the two calendars.
        checkInRequest.setCheckinTime(mPlanSteyInDate.getTimeInMillis());
        checkInRequest.setCheckoutTime(mPlanLeaveOutDate.getTimeInMillis());
        checkInRequest.setRoomId(mRoomId);
        checkInRequest.setSourceType(mOrderOrigin);

        NetRoomApi.getApi()
                .addLandLordOrder(checkInRequest,
                        new ProgressObserver<CommonMessage>(this) {
                            @Override
                            public void onNext(CommonMessage listCommonMessage) {
                                // On success the parent is told to refresh. When the reply carries
                                // data, its first entry goes back as "id" with RESULT_OK;
                                // otherwise the screen finishes with no result set. A failed reply
                                // shows the server message and leaves the screen open.
                                if (listCommonMessage.isSuccess()) {
                                    ViewUtil.notifyRefresh(OrderDetailAddActivity.this);

                                    if (listCommonMessage.hasSuccessData()) {
                                        String id = listCommonMessage.getData().get(0);
                                        Intent intent = new Intent();
                                        intent.putExtra("id",id);
                                        setResult(Activity.RESULT_OK, intent);
                                    }

                                    finish();
                                } else {
                                    ResUtil.showToast(listCommonMessage.getMessage());
                                }
                                // The button is re-enabled after every reply, including after
                                // finish has been requested.
                                findViewById(R.id.tv_confirm).setEnabled(true);
                            }

                            @Override
                            protected void onError() {
                                super.onError();
                                // The button is also re-enabled on error so the user can retry.
                                findViewById(R.id.tv_confirm).setEnabled(true);
                            }
                        });
    }

    private void onResultConsumerAdd(CheckInDetailBean bean) {
        mCheckDetailList.add(bean);
        refreshRecyclerView(mCheckDetailList);
    }

    private void onResultConsumerEdit(CheckInDetailBean bean, int pos) {
        // set replaces the row in place, so pos must be a current index of mCheckDetailList.
        mCheckDetailList.set(pos, bean);
        refreshRecyclerView(mCheckDetailList);
    }

    /**
     * Only the confirm button closes the screen; cancel leaves everything as it is.
     */
    protected void exitConfirm() {
        showCommonDialog(getString(R.string.house_manager_exit_dialog_title),
                new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returning false lets the stay-in, leave-out and origin pickers open, since the base checks
     * this before showing each one.
     */
    @Override
    protected boolean notEdit() {
        return false;
    }
}
