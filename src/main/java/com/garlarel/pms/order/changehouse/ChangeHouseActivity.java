/*
 * Screen for moving an order to another room. It gets a LandLordOrderDetail from the launching
 * Intent and shows that order's current location. The user picks a new room through the location
 * chooser inherited from the base order activity, and confirm passes the order detail to
 * saveOrderHeader. The picked room id is kept in the inherited mRoomId. The system back button and
 * the toolbar back icon both go through a confirmation dialog before the screen closes.
 */
package com.garlarel.pms.order.changehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.BaseOrderActivity;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.view.CommonAlertDialog;

public class ChangeHouseActivity extends BaseOrderActivity<ChangeHouseContract.IChangeHousePresenter>
        implements ChangeHouseContract.IChangeHouseActivity<ChangeHouseContract.IChangeHousePresenter> {
    /**
     * Intent extra key under which open() stores the order detail and onCreate reads it back as a
     * Parcelable.
     */
    public static final String KEY_ACTION_ORDER_DETAIL = "action_order_detail";
    private static final String TAG = "ChangeHouseActivity";
    @BindView(R.id.tv_order_old_house) TextView tvOrderOldHouse;
    @BindView(R.id.tv_order_new_house) TextView tvOrderNewHouse;
    @BindView(R.id.confirm) Button       confirm;

    /**
     * A null activity or a null detail makes this return without starting anything.
     */
    public static void open(Activity context, LandLordOrderDetail detail) {
        if (context == null) {
            return;
        }
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(context, ChangeHouseActivity.class);
        intent.putExtra(KEY_ACTION_ORDER_DETAIL, detail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set while the base class runs its own
        // onCreate.
        mOrderDetail = getIntent().getParcelableExtra(KEY_ACTION_ORDER_DETAIL);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because tvOrderOldHouse must be bound by this point.
        tvOrderOldHouse.setText(mOrderDetail.getLocation());
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.order_change_house_activtiy;
    }

    @Override
    protected ChangeHouseContract.IChangeHousePresenter initPresenter() {
        return null;
    }

    @CallSuper
    @Override
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.order_change_house_title_tip));
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only onConfirm calls the inherited onBackPressed, so cancelling the dialog keeps the
        // screen open.
        showCommonDialog(getString(R.string.house_manager_exit_dialog_title), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                ChangeHouseActivity.super.onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tv_order_new_house)
    public void chooseLocation() {
        showChooseLocationActivity();
    }

    @Override
    protected void onChooseLocation(String roomId, String type, String location) {
        mRoomId = roomId;
        tvOrderNewHouse.setText(type);
    }

    @Override
    protected void onOrderOriginSelected(String content) {

    }

    @OnClick(R.id.confirm)
    protected void onConfirm() {
        // When TimeUtil.checkDoubleClick reports true, the tap is ignored so that rapid repeats do
        // not save more than once.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // The new room is not passed here; it is held only in mRoomId, which onChooseLocation
        // sets.
        saveOrderHeader(mOrderDetail);
    }
}
