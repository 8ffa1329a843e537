/*
 * Shared base for order detail screens. It binds the views of one layout, wires a presenter and
 * model, and shows guest rows in a RecyclerView. Subclasses decide the title, view visibility,
 * adapter, edit mode and how incoming guest data is applied. Guest data arrives as an
 * Action_NewData broadcast that is turned into onNewData calls; subclasses change mCheckDetailList
 * and call refreshRecyclerView, which recounts and rebinds. The stay-in and leave-out pickers
 * write into the inherited calendars and redraw their labels and the duration.
 */
package com.garlarel.pms.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.garlarel.pms.R;
import com.garlarel.pms.order.adapter.OrderConsumerAdapter;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.Utils;
import com.garlarel.pms.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class OrderDetailBaseActivity
        extends BaseOrderActivity<OrderDetailContract.IOrderDetailPresenter>
        implements OrderDetailContract.IOrderDetailActivity<OrderDetailContract.IOrderDetailPresenter> {

    private static final String TAG = "OrderDetailBaseActivity";
    /**
     * Area code of the current room; selectInTime reads its prefix to choose the stay-in picker
     * type.
     */
    protected String areaCode;

    @BindView(R.id.room_status_bg)
    View roomStatusBg;

    @BindView(R.id.tv_room_location)
    TextView tvOrderLocation;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.iv_order_location_enter)
    ImageView ivOrderLocationEnter;

    @BindView(R.id.tv_order_edit_save)
    TextView tvOrderEditSave;

    @BindView(R.id.room_consumer_recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.cl_bottom_sub)
    ConstraintLayout clBottomSub;

    @BindView(R.id.tv_leave_out_tip)
    TextView tvLeaveOutTip;
    @BindView(R.id.tv_room_stay_in_duration)
    TextView tvRoomStayInDuration;
    @BindView(R.id.cl_leave_out)
    ConstraintLayout clLeaveOut;


    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_room_stay_in_date)
    TextView tvRoomStayInDate;
    @BindView(R.id.tv_room_stay_in_time)
    TextView tvRoomStayInTime;
    @BindView(R.id.iv_leave_in)
    ImageView ivLeaveInEnter;

    @BindView(R.id.tv_room_leave_out_date)
    TextView tvRoomLeaveOutDate;
    @BindView(R.id.tv_room_leave_out_time)
    TextView tvRoomLeaveOutTime;
    @BindView(R.id.iv_leave_out)
    ImageView ivLeaveOutEnter;

    @BindView(R.id.add_new_order)
    TextView mAddNewOrder;

    @BindView(R.id.cl_consumer_add_bar)
    ConstraintLayout clAddBar;

    @BindView(R.id.tv_add_consumer)
    TextView tvAddConsumer;

    @BindView(R.id.tv_cancel_all)
    TextView tvCancelAll;
    @BindView(R.id.tv_exit_all)
    TextView tvExitAll;

    @BindView(R.id.tv_order_origin)
    TextView tvOrderOrigin;
    @BindView(R.id.iv_consumer_origin)
    ImageView ivConsumerOrigin;

    @BindView(R.id.tv_consumer_total)
    TextView tvConsumerTotal;
    @BindView(R.id.tv_consumer_check)
    TextView tvConsumerCheck;


    /**
     * One-shot flag: onBackPressed notifies the parent once and clears it.
     */
    protected boolean needRefreshParent;
    /**
     * Both counts are reset to zero and recomputed on every refreshRecyclerView call.
     */
    protected int waitCount;
    protected int checkInCount;

    protected OrderDetailContract.IOrderDetailPresenter presenter;

    /**
     * Guest rows shown by this screen; subclasses edit the list and then pass it to
     * refreshRecyclerView.
     */
    protected ArrayList<CheckInDetailBean> mCheckDetailList = new ArrayList();

    protected abstract String getToolbarTitle();

    protected abstract void setActivityStatus();

    /**
     * Model and presenter reference each other: the presenter receives the model in its
     * constructor, and the model receives the presenter through setPresenter.
     */
    @Override
    protected OrderDetailContract.IOrderDetailPresenter initPresenter() {
        OrderDetailModel orderDetailModel = new OrderDetailModel();
        presenter = new OrderDetailPresenter(this, orderDetailModel);
        orderDetailModel.setPresenter(presenter);
        return presenter;
    }

    @CallSuper
    @Override
    public void onInitTitleBar() {

        // setActivityStatus runs last, so a subclass can adjust the views after the title and the
        // back handler are set.
        setToolbarTitle(getToolbarTitle());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon notifies the parent before the normal back path runs.
                ViewUtil.notifyRefresh(OrderDetailBaseActivity.this);
                onBackPressed();
            }
        });

        setActivityStatus();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.order_detail_activtiy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter and the receiver are set up after super.onCreate, so values a subclass reads
        // before calling this are ready when getOrderConsumerAdapter runs.
        super.onCreate(savedInstanceState);

        initRecyclerView();
        initReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mRecv is cleared after unregistering so the receiver is never unregistered twice.
        if (null != mRecv) {
            unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    /**
     * Null until initReceiver runs, and null again after onDestroy.
     */
    private BroadcastReceiver mRecv;

    @Override
    public void onBackPressed() {
        if (needRefreshParent) {
            needRefreshParent = false;
            ViewUtil.notifyRefresh(this);
        }
        super.onBackPressed();
    }

    private void initReceiver() {
        // The null check keeps a second call from registering another receiver.
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }

                    if ("com.garlarel.pms.Action_NewData".equals(intent.getAction())) {
                        CheckInDetailBean bean = intent.getParcelableExtra("detail");
                        // Missing extras fall back to type 1 and position 0. The bean may be null,
                        // and the subclass must handle that.
                        int type = intent.getIntExtra("type", 1);
                        int pos = intent.getIntExtra("position", 0);
                        onNewData(type, pos, bean);
                    }
                }
            };

            IntentFilter filter = new IntentFilter("com.garlarel.pms.Action_NewData");
            registerReceiver(mRecv, filter);
        }
    }

    protected abstract void onNewData(int type, int position, CheckInDetailBean bean);

    private OrderConsumerAdapter mAdapter;

    /**
     * Called once, from initRecyclerView; the subclass supplies the row handling.
     */
    protected abstract OrderConsumerAdapter getOrderConsumerAdapter();

    private void initRecyclerView() {
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mAdapter = getOrderConsumerAdapter();
        // Rows slide in from the right, and load-more paging is switched off because the whole
        // list is always passed in at once.
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mAdapter.setEnableLoadMore(false);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * Recounts before rebinding: status -10 counts as waiting, 10 as checked in, and null as
     * neither. Example: statuses [-10, 10, 10, null] give a total of 4, waitCount 1 and
     * checkInCount 2. A null list shows a total of 0 and hides the checked-in count.
     */
    public void refreshRecyclerView(List<CheckInDetailBean> list) {

        waitCount = 0;
        checkInCount = 0;

        if (list != null) {
            tvConsumerTotal.setText(String.valueOf(list.size()));
            for (CheckInDetailBean bean : list) {
                if (bean.getStatus() != null && -10 == bean.getStatus()) {
                    waitCount++;
                }

                if (bean.getStatus() != null && 10 == bean.getStatus()) {
                    checkInCount++;
                }
            }
            tvConsumerCheck.setText(String.valueOf(checkInCount));
        } else {
            tvConsumerTotal.setText(String.valueOf(0));
            tvConsumerCheck.setVisibility(View.INVISIBLE);
        }

        mAdapter.setNewData(list);
    }

    @OnClick({R.id.iv_leave_in, R.id.tv_room_stay_in_date, R.id.tv_room_stay_in_time})
    public void selectInTime() {

        if (notEdit()) {
            return;
        }

        // Area codes starting with "3303" switch the stay-in picker to type 3. All other codes,
        // and an empty one, use type 0, the same as the leave-out picker.
        int timeType = 0;
        if (!TextUtils.isEmpty(areaCode) && areaCode.startsWith("3303")) {
            timeType = 3;
        }


        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date replaces the whole stay-in time, and then the labels and the
                // duration are redrawn.
                mPlanSteyInDate.setTime(date);
                updateStayInTime();
                updateStayInDuration();
            }
        }, timeType)
                .setDate(mPlanSteyInDate)
                .build()
                .show();
    }

    /**
     * Always uses picker type 0, whatever the area code.
     */
    @OnClick({R.id.iv_leave_out, R.id.tv_room_leave_out_date, R.id.tv_room_leave_out_time})
    public void selectOutTime() {
        if (notEdit()) {
            return;
        }

        Utils.getTimePickerBuilderYMDHM(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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

        orderOriginSelect();
    }

    @Override
    protected void onOrderOriginSelected(String origin) {
        tvOrderOrigin.setText(origin);
    }

    /**
     * Date and time are formatted separately, and the time is placed into a string resource with a
     * placeholder.
     */
    public void updateStayInTime() {
        String date = DateUtil.formatMMDD(mPlanSteyInDate.getTime());
        String time = DateUtil.formatEHM(mPlanSteyInDate.getTime());
        tvRoomStayInDate.setText(date);
        tvRoomStayInTime.setText(getString(R.string.room_consumer_stay_in_time, time));
    }

    public void updateLeaveOutTime() {
        String date = DateUtil.formatMMDD(mPlanLeaveOutDate.getTime());
        String time = DateUtil.formatEHM(mPlanLeaveOutDate.getTime());
        tvRoomLeaveOutDate.setText(date);
        tvRoomLeaveOutTime.setText(getString(R.string.room_consumer_leave_out_time, time));
    }

    /**
     * The duration is computed on every call but written only once the leave-out tip is hidden;
     * until then the label keeps its previous text.
     */
    public void updateStayInDuration() {
        int duration = DateUtil.getStayInDuration(mPlanSteyInDate, mPlanLeaveOutDate);
        if (tvLeaveOutTip.getVisibility() != View.VISIBLE) {
            tvRoomStayInDuration.setText(getString(R.string.room_consumer_stay_in_duration, duration));
        }
    }

    @OnClick({R.id.tv_room_location, R.id.iv_order_location_enter})
    public void chooseLocation() {
        showChooseLocationActivity();
    }

    /**
     * When this returns true, the stay-in, leave-out and origin pickers return without opening.
     */
    protected abstract boolean notEdit();
}
