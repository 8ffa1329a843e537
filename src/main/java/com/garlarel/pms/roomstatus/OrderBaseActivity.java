/*
 * Abstract base for room order screens: subclasses assign the shown view fields, and this class
 * keeps the planned stay-in and leave-out calendars, the order-source list and the presenter.
 * onCreate hides the keyboard, starts both calendars at the current time and asks the presenter
 * for the CheckinSource constants. The date pickers write the chosen minute into a calendar,
 * refresh its date and time labels, then refresh the guest-count and nights summary through
 * updateConsumerInfo. The order-source picker writes a label that getOrderOrigin later maps back
 * to a numeric value. Both the toolbar back arrow and the hardware back key call
 * ViewUtil.notifyRefresh before the screen closes.
 */
package com.garlarel.pms.roomstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.fragment.LandLordOrderSource;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class OrderBaseActivity extends BaseActivity implements IRoomStatusActivity, CancelAdapt {

    protected String mOrderId;

    protected ImageView mLeaveInEnter;

    protected TextView mRoomCodeTextView;

    protected TextView mRoomConsumerOrign;

    protected TextView mRoomConsumerStayInDate;
    protected TextView mRoomConsumerStayInTime;
    protected TextView mRoomConsumerLeaveOutDate;
    protected TextView mRoomConsumerLeaveOutTime;
    protected TextView mRoomConsumerStayInDuration;
    protected TextView mRoomConsumerTotalNumber;

    /**
     * Planned stay-in moment; starts at now in onCreate and is overwritten by the picker with
     * seconds set to zero.
     */
    protected Calendar mPlanSteyInDate;
    protected Calendar mPlanLeaveOutDate;
    /**
     * Becomes true only after a leave-out pick passes both checks in showLeaveOutDatePicker;
     * nothing in this class sets it back to false.
     */
    protected boolean mPlanLeaveOutDateSelected;
    /**
     * Its child count is used as the number of guests in updateConsumerInfo.
     */
    protected LinearLayout mConsumerContentLayout;

    protected ImageView mMoreImageView;
    protected View mChooseLeaveOutView;

    private int mColorPrimary = ThemeUtil.getColorPrimary();

    protected RoomStatusPresenter mPresenter;

    /**
     * Null-checked before every use; serves as the options of the origin picker and as the lookup
     * table in getOrderOrigin.
     */
    protected ArrayList<LandLordOrderSource> mLandLordOrderSourceList;

    protected LandLordOrderDetail mCheckInDetail;

    protected ImageView mLeaveOutEnter;

    public static final int DEFAULT_LEAVE_OUT_HOUR = 14;

    private String TAG = "OrderBaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPresenter is read a few lines below, so it must already be set when super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // With both calendars at now, getStayInDuration returns 0 until a leave-out time is
        // chosen, because the end of the stay-in day is later than now.
        mPlanSteyInDate = Calendar.getInstance();
        mPlanLeaveOutDate = Calendar.getInstance();

        // Requests the order-source constants stored under the dictionary code CheckinSource.
        mPresenter.getLandLordOrderConst("CheckinSource");
    }

    @Override
    protected IPresenter initPresenter() {
        // Stores the presenter in mPresenter as well as returning it, so onCreate and the picker
        // code can call it directly.
        RoomStatusModel model = new RoomStatusModel();
        mPresenter = new RoomStatusPresenter(this, model);
        return mPresenter;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.notifyRefresh(OrderBaseActivity.this);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only triggers the refresh notification and then falls through to the
        // default handling, which still closes the screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ViewUtil.notifyRefresh(OrderBaseActivity.this);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty callbacks so each subclass overrides only the results it needs.
     */
    @Override
    public void onRoomDetail(LandLordOrderDetail bean) {

    }

    @Override
    public void onCheckInDetail(LandLordQueryCheckinDetailResponse response) {

    }

    @Override
    public void onCommonResult(RoomStatusCommonMessage result) {

    }

    @Override
    public void onUserOrderList(int totalPage, List<LandLordOrderListPageResponse> resultBeans) {

    }

    @Override
    public void onLandLordConst(String dictCode, List<LandLordOrderConstResponse> resultBeans) {

    }

    public void setColorPrimary(int colorPrimary) {
        this.mColorPrimary = colorPrimary;
    }

    /**
     * Compares the origin label with each source's text and returns that source's trimmed value
     * parsed as an int. There is no break, so the last match wins. It returns 0 when the list is
     * null or nothing matches, and Integer.valueOf throws NumberFormatException on a non-numeric
     * value.
     */
    protected int getOrderOrigin() {
        int result = 0;
        if (mLandLordOrderSourceList != null) {
            CharSequence originName = mRoomConsumerOrign.getText();
            for (LandLordOrderSource orderSource : mLandLordOrderSourceList) {
                if (originName.equals(orderSource.getText())) {
                    result = Integer.valueOf(orderSource.getValue().trim());
                }
            }
        }
        return result;
    }

    /**
     * Leaves the current label untouched when the detail has no source string.
     */
    protected void initOrderOrigin() {
        if (mCheckInDetail != null) {
            if (!TextUtils.isEmpty(mCheckInDetail.getSourceTypeStr()))
                mRoomConsumerOrign.setText(mCheckInDetail.getSourceTypeStr());
        }
    }

    /**
     * Fills the stay-in date label with DateUtil.formatMMDD and puts the DateUtil.formatEHM time
     * into a formatted resource string.
     */
    private void updateStayInTime() {
        String stayInDate = DateUtil.formatMMDD(mPlanSteyInDate.getTime());
        String stayIntTime = DateUtil.formatEHM(mPlanSteyInDate.getTime());
        Log.d(TAG, "==> " + stayInDate + " " + stayIntTime);
        mRoomConsumerStayInDate.setText(stayInDate);
        mRoomConsumerStayInTime.setText(getString(R.string.room_consumer_stay_in_time, stayIntTime));
    }

    private void updateLeaveOutTime() {
        String leaveOutData = DateUtil.formatMMDD(mPlanLeaveOutDate.getTime());
        String leaveOutTime = DateUtil.formatEHM(mPlanLeaveOutDate.getTime());
        Log.d(TAG, "==> " + leaveOutData + " " + leaveOutTime);
        mRoomConsumerLeaveOutDate.setText(leaveOutData);
        mRoomConsumerLeaveOutTime.setText(getString(R.string.room_consumer_leave_out_time, leaveOutTime));
    }

    /**
     * The range runs from today to the same day next year. set(y, m, d) changes only the date
     * fields, so both ends keep the current time of day. The type array turns off the seconds
     * column.
     */
    protected void showStayInDatePicker() {
        hideSoftInputFromWindow();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(startDate.get(Calendar.YEAR) + 1, startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                int h = calendar.get(Calendar.HOUR_OF_DAY);
                int mm = calendar.get(Calendar.MINUTE);
                // Seconds are forced to 0, but MILLISECOND keeps whatever the calendar already
                // held.
                mPlanSteyInDate.set(y, m, d, h, mm, 0);
                updateStayInTime();
                // The nights count depends on the stay-in day, so the summary is recomputed after
                // each pick.
                updateConsumerInfo();
                Log.d(TAG, "==> " + date.getTime());
            }
        }).setRangDate(startDate, endDate).isCenterLabel(true).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(getResources().getString(R.string.room_order_choose_year),
                        getResources().getString(R.string.room_order_choose_month),
                        getResources().getString(R.string.room_order_choose_day),
                        getResources().getString(R.string.room_order_choose_hour),
                        getResources().getString(R.string.room_order_choose_minute), "").build();
        pvTime.setDate(mPlanSteyInDate);
        pvTime.show();
    }

    protected void showLeaveOutDatePicker() {
        hideSoftInputFromWindow();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int month = startDate.get(Calendar.MONTH);
        startDate.set(startDate.get(Calendar.YEAR), month, startDate.get(Calendar.DAY_OF_MONTH));
        // Calendar is lenient, so a day of month past the end rolls into the next month; on the
        // 30th of a 30-day month the end becomes the 1st of the following month, one year ahead.
        endDate.set(startDate.get(Calendar.YEAR) + 1, month, startDate.get(Calendar.DAY_OF_MONTH) + 2);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A leave-out time not after the stay-in moment, or not in the future, only shows
                // a toast; the calendar, the flag and the labels stay as they were.
                if (date.getTime() <= mPlanSteyInDate.getTime().getTime()) {
                    showToast(R.string.room_consumer_leave_after_stay_in);
                    return;
                } else if (date.getTime() <= System.currentTimeMillis()) {
                    showToast(R.string.room_consumer_leave_after_now);
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                int h = calendar.get(Calendar.HOUR_OF_DAY);
                int mm = calendar.get(Calendar.MINUTE);
                mPlanLeaveOutDate.set(y, m, d, h, mm, 0);
                mPlanLeaveOutDateSelected = true;
                Log.d(TAG, "==> " + date.getTime());
                // On the first valid pick the choose placeholder is hidden and the date and time
                // labels are shown in its place.
                if (mChooseLeaveOutView != null)
                    mChooseLeaveOutView.setVisibility(View.GONE);
                mRoomConsumerLeaveOutDate.setVisibility(View.VISIBLE);
                mRoomConsumerLeaveOutTime.setVisibility(View.VISIBLE);

                updateLeaveOutTime();
                updateConsumerInfo();
            }
        }).setRangDate(startDate, endDate).isCenterLabel(true).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(getResources().getString(R.string.room_order_choose_year),
                        getResources().getString(R.string.room_order_choose_month),
                        getResources().getString(R.string.room_order_choose_day),
                        getResources().getString(R.string.room_order_choose_hour),
                        getResources().getString(R.string.room_order_choose_minute), "").build();
        // Opens the picker on the currently planned leave-out time.
        pvTime.setDate(mPlanLeaveOutDate);
        pvTime.show();
        pvTime.show();
    }

    protected void showConsumerOriginPicker() {
        // Does nothing until a non-empty source list is available.
        if (mLandLordOrderSourceList != null && mLandLordOrderSourceList.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(OrderBaseActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                        Log.d(TAG, "==> " + options1 + " " + option2 + " " + options3);
                    if (!mLandLordOrderSourceList.isEmpty()) {
                        // The label takes the source's toString(), while getOrderOrigin matches
                        // the label against getText(), so the two must give the same string for
                        // the lookup to find it.
                        mRoomConsumerOrign.setText(mLandLordOrderSourceList.get(options1).toString());
                    }
                }
            }).setTitleText(getResources().getString(R.string.room_consumer_origin)).setSelectOptions(0, 1).build();

            pvOptions.setPicker(mLandLordOrderSourceList);//一级选择器
            pvOptions.show();
        }
    }

    /**
     * The guest count comes from the children of mConsumerContentLayout and the nights from
     * getStayInDuration.
     */
    public void updateConsumerInfo() {
        int consumerCount = mConsumerContentLayout.getChildCount();
        int days = getStayInDuration();
        mRoomConsumerTotalNumber.setText(getString(R.string.room_add_consumer_total_number, consumerCount));
        mRoomConsumerStayInDuration.setText(getString(R.string.room_consumer_stay_in_duration, days));
    }

    /**
     * Counts nights from the instant DateUtil.getDateByYMDHMS returns for the stay-in date at
     * 23:59:59 up to the leave-out time, rounding any part day up. Say that instant is 23:59:59
     * and leave-out is noon two days after the stay-in day. The gap is 1 day plus 12h 0m 1s, so
     * the result is 1 + 1 = 2. A leave-out at or before that instant gives 0.
     */
    public int getStayInDuration() {
        long leaveOutLong = mPlanLeaveOutDate.getTimeInMillis();
        int year1 = mPlanSteyInDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added before the month is put into the date
        // string.
        int month1 = mPlanSteyInDate.get(Calendar.MONTH) + 1;
        int day1 = mPlanSteyInDate.get(Calendar.DAY_OF_MONTH);
        Date stayInDate = DateUtil.getDateByYMDHMS(year1 + "-" + DateUtil.getDoubleString(month1) + "-" + DateUtil.getDoubleString(day1)
                + "23:59:59");
        long stayInLong = stayInDate.getTime();
        int days = 0;
        if (stayInLong < leaveOutLong) {
            long diff = leaveOutLong - stayInLong;
            // One day is 86,400,000 ms; integer division keeps the whole days and the remainder
            // test below adds one for any part day.
            days = (int) (diff / (1000 * 60 * 60 * 24));
            if (diff % (1000 * 60 * 60 * 24) > 0) {
                days += 1;
            }
        }
        return days;
    }

    public boolean hasChange(ArrayList<LandLordOrderCheckInBean> list) {
        if (mCheckInDetail != null) {
            mCheckInDetail.getCheckinList();
        }
        return false;
    }

    /**
     * resolveAttribute with resolveRefs true follows references, so data holds the final
     * colorPrimary value of the current theme.
     */
    private int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

}
