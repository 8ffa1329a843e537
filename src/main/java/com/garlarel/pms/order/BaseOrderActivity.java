/*
 * Shared base for screens that edit an order header: room, planned check-in and check-out dates,
 * and order source. On creation it requests the order-source dictionary. If a subclass has set
 * mOrderDetail before super.onCreate, it also seeds the fields from that order. Subclasses react
 * to source and location choices through the two abstract hooks, then call saveOrderHeader. That
 * method validates the dates and sends an update, asking for confirmation first when the room
 * differs.
 */
package com.garlarel.pms.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderModifyRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class BaseOrderActivity<P extends IPresenter> extends BaseActivity<P> {

    private static final String TAG = "BaseOrderActivity";

    protected LandLordOrderDetail mOrderDetail;
    protected String mRoomId;
    /**
     * Both calendars start at the current time; onCreate overwrites them for an existing order.
     */
    public Calendar mPlanSteyInDate;
    public Calendar mPlanLeaveOutDate;

    /**
     * Source type code sent with the update; it stays 1 until the dictionary or an existing order
     * replaces it.
     */
    protected int mOrderOrigin;
    /**
     * Options for the source picker; the list is empty until the dictionary response arrives, and
     * while empty the picker selection is ignored.
     */
    private List<DictionaryBean> mOrderOriginList;

    protected String areaCode;

    public BaseOrderActivity() {
        mOrderDetail = null;
        mRoomId = null;
        mPlanSteyInDate = Calendar.getInstance();
        mPlanLeaveOutDate = Calendar.getInstance();
        mOrderOrigin = 1;
        mOrderOriginList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //订单来源
        NetRoomApi.getApi().queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> commonResponse) {
                // This callback runs after the request is sent, so the seeding from mOrderDetail
                // below has already run by the time it checks.
                if(commonResponse.hasSuccessData()) {
                    mOrderOriginList = commonResponse.getData();
                    // A new order takes the first dictionary entry as its source; an order being
                    // edited keeps its own. getValue must parse as an int or this throws.
                    if (mOrderDetail == null) {
                        mOrderOrigin = Integer.parseInt(mOrderOriginList.get(0).getValue());
                    }
                }
            }
        }, new DictionaryRequest("CheckinSource"));

        // A subclass must set mOrderDetail before calling super.onCreate for these fields to be
        // seeded.
        if (mOrderDetail != null) {
            mOrderOrigin = mOrderDetail.getSourceType();
            mPlanSteyInDate.setTimeInMillis(mOrderDetail.getCheckinTime());
            mPlanLeaveOutDate.setTimeInMillis(mOrderDetail.getCheckoutTime());
            mRoomId = mOrderDetail.getRoomId();
        }
    }

    public void orderOriginSelect() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d(TAG, "==> " + options1 + " " + options2 + " " + options3);
                // options1 indexes the same list passed to setPicker, so the chosen row maps
                // straight to a dictionary entry; its text goes to the subclass and its value is
                // parsed as the source code.
                if (!mOrderOriginList.isEmpty()) {
                    onOrderOriginSelected(mOrderOriginList.get(options1).getText());

                    mOrderOrigin = Integer.parseInt(mOrderOriginList.get(options1).getValue());
                }
            }
        }).setTitleText(getResources().getString(R.string.room_order_origin)).build();
        // The picker gets the list as it stands when opened, so reopening it after the dictionary
        // arrives shows the loaded entries.
        pickerView.setPicker(mOrderOriginList);
        pickerView.show();
    }

    public void showChooseLocationActivity() {
        // 1001 is the request code that onActivityResult matches to read back the chosen location.
        ActivityUtil.gotoChooseLocation(this,
                1001,
                getResources().getString(R.string.room_order_choose_location));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1001 is handled. The local areaCode shadows the field and
        // goes only to the hook, so the field is set only if the subclass does so.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                String location = data.getStringExtra("location");
                String roomId = data.getStringExtra("room_id");
                String areaCode = data.getStringExtra("areaCode");
                onChooseLocation(roomId, location, areaCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void onChooseLocation(String roomId, String location, String areaCode);

    protected abstract void onOrderOriginSelected(String orderOrigin);

    protected void saveOrderHeader(LandLordOrderDetail orderDetail) {
        // For example, a check-out equal to or earlier than check-in shows a toast, and nothing is
        // sent.
        if (mPlanLeaveOutDate.getTimeInMillis() <= mPlanSteyInDate.getTimeInMillis()) {
            ResUtil.showToast(R.string.room_consumer_leave_after_stay_in);
            return;
        }

        // mRoomId is compared with the room on the order passed in; when mRoomId is null or the
        // rooms match, the header is updated without a dialog.
        if (mRoomId != null && !mRoomId.equals(orderDetail.getRoomId())) {
            // 房间改变 需要新建订单
            showCommonDialog(getString(R.string.room_order_detail_change_tip), new CommonAlertDialog.OnResultListener() {
                @Override
                public void onConfirm() {
                    // Cancelling the dialog sends nothing and leaves the screen open.
                    changeOrderHeader(orderDetail, ResUtil.getString(R.string.room_order_detail_change_wait_msg));
                }
                @Override
                public void onCancel() {}
            });
        } else {
            // 房间没有改变 更新订单头
            updateOrderHeader(orderDetail, null);
        }
    }

    /**
     * Builds the request from the activity's current room, dates and source. orderDetail supplies
     * only the id and the gmtModify value. On success it signals a refresh and closes; on failure
     * it shows the server message and the screen stays open.
     */
    private void updateOrderHeader(LandLordOrderDetail orderDetail, String progressMessage) {
        LandLordOrderModifyRequest req = new LandLordOrderModifyRequest();
        req.setRoomId(mRoomId);
        req.setCheckinTime(mPlanSteyInDate.getTimeInMillis());
        req.setCheckoutTime(mPlanLeaveOutDate.getTimeInMillis());
        req.setId(orderDetail.getId());
        req.setSourceType(mOrderOrigin);
        req.setGmtModify(orderDetail.getGmtModify());

        NetRoomApi.getApi().landLordOrderUpdate(req, new ProgressObserver<CommonMessage> (this, progressMessage) {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    ViewUtil.notifyRefresh(BaseOrderActivity.this);
                    finish();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }

    /**
     * Sends the same request as updateOrderHeader but reads the first element of the response data
     * as an order id. It then opens the edit screen for that id, signals a refresh and closes.
     */
    private void changeOrderHeader(LandLordOrderDetail orderDetail, String progressMessage) {
        LandLordOrderModifyRequest req = new LandLordOrderModifyRequest();
        req.setRoomId(mRoomId);
        req.setCheckinTime(mPlanSteyInDate.getTimeInMillis());
        req.setCheckoutTime(mPlanLeaveOutDate.getTimeInMillis());
        req.setId(orderDetail.getId());
        req.setSourceType(mOrderOrigin);
        req.setGmtModify(orderDetail.getGmtModify());

        NetRoomApi.getApi().landLordOrderUpdate(req, new ProgressObserver<CommonMessage> (this, progressMessage) {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    String orderId = commonMessage.getData().get(0);
                    OrderDetailEditActivity.open(BaseOrderActivity.this, orderId);
                    ViewUtil.notifyRefresh(BaseOrderActivity.this);
                    finish();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }
}
