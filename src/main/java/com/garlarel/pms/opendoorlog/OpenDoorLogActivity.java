/*
 * Shows the door-open records of one room's lock in a paged, pull-to-refresh list that can be
 * filtered by day and by reason. The activity is started through open() with the room id, name and
 * lock serial as intent extras. onCreate asks the presenter for the reason list and, when a room
 * id is present, for the first page. The presenter answers through setLockPwdReasons,
 * refreshRecyclerView and addRecyclerView. Every refresh passes both stored filters, so changing
 * one filter keeps the other, and selectClear drops both at once.
 */
package com.garlarel.pms.opendoorlog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogBean;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;
import com.garlarel.pms.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OpenDoorLogActivity extends BaseActivity<OpenDoorLogContract.IOpenDoorLogPresenter>
        implements OpenDoorLogContract.IOpenDoorLogActivity<OpenDoorLogContract.IOpenDoorLogPresenter> {

    private static final String TAG = "OpenDoorLogActivity";
    /**
     * Intent extra keys written by open() and read back in onCreate.
     */
    public static final String KEY_ACTION_ROOM_ID = "action_room_id";
    public static final String KEY_ACTION_ROOM_NAME = "action_room_name";
    public static final String KEY_ACTION_LOCK_SN = "action_lock_sn";

    @BindView(R.id.sub_title_bar)
    View subTitleBar;
    @BindView(R.id.open_door_location)
    TextView tvLocation;
    @BindView(R.id.open_door_lock_sn)
    TextView tvLockSN;
    @BindView(R.id.open_door_time)
    TextView tvOpenTime;
    @BindView(R.id.open_door_man_type)
    TextView tvLockPwdReason;
    @BindView(R.id.tv_select_clear)
    TextView tvSelectClear;
    @BindView(R.id.pwd_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.pwd_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;
    private OpenDoorLogAdapter mAdapter;
    private OpenDoorLogContract.IOpenDoorLogPresenter presenter;
    /**
     * Reason entries keyed by their display text, so a picker choice can be turned back into its
     * dictionary entry; two entries with the same text leave only the later one.
     */
    private HashMap<String, DictionaryBean> lockPwdReasons = new HashMap<>();
    /**
     * Display texts in the order received; the picker's option index points into this list.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Last picked day, kept only to preselect it the next time the date picker opens; selectClear
     * does not reset it.
     */
    private Date openDate;
    /**
     * Picked day as epoch milliseconds of the picker's Date; null means no date filter.
     */
    private Long openTime;
    /**
     * Reason value parsed from the chosen entry; null means no reason filter.
     */
    private Integer reason;
    @Override
    protected OpenDoorLogContract.IOpenDoorLogPresenter initPresenter() {
        // Model and presenter reference each other. The presenter is also kept in a field because
        // the click and refresh handlers call it directly.
        OpenDoorLogModel model = new OpenDoorLogModel();
        OpenDoorLogPresenter presenter = new OpenDoorLogPresenter(this, model);
        model.setPresenter(presenter);
        this.presenter = presenter;
        return presenter;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarTitle(ResUtil.getString(R.string.open_door_title_tip));
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public static void open(Context context, @NonNull String roomId, String roomName, String lockSN) {
        // A null context makes the call do nothing.
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, OpenDoorLogActivity.class);
        // Without a room id the activity is not started at all. Name and serial are optional and
        // only added when non-empty, so onCreate may read them back as null.
        if (!TextUtils.isEmpty(roomId)) {
            intent.putExtra(OpenDoorLogActivity.KEY_ACTION_ROOM_ID, roomId);
            if (!TextUtils.isEmpty(roomName)) {
                intent.putExtra(OpenDoorLogActivity.KEY_ACTION_ROOM_NAME, roomName);
            }
            if (!TextUtils.isEmpty(lockSN)) {
                intent.putExtra(OpenDoorLogActivity.KEY_ACTION_LOCK_SN, lockSN);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and presenter are used straight after this call, so the base onCreate must have
        // bound the layout and created the presenter by then.
        super.onCreate(savedInstanceState);
        subTitleBar.setBackgroundColor(ThemeUtil.getColorPrimary());
        initRecyclerView();
        // Reasons are requested up front so the reason picker has entries when tapped; if they
        // have not arrived yet, selectLockPwdReason asks again.
        presenter.getLockPwdReasons();
        String roomId = getIntent().getStringExtra(OpenDoorLogActivity.KEY_ACTION_ROOM_ID);
        String roomName = getIntent().getStringExtra(OpenDoorLogActivity.KEY_ACTION_ROOM_NAME);
        String lockSn = getIntent().getStringExtra(OpenDoorLogActivity.KEY_ACTION_LOCK_SN);
        // With no room id there is no initial load, and the list stays empty until a refresh.
        if (!TextUtils.isEmpty(roomId)) {
            presenter.initData(roomId);
        }
        // Missing extras arrive as null and show as blank text.
        tvLocation.setText(roomName);
        tvLockSN.setText(lockSn);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);

        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mAdapter = new OpenDoorLogAdapter();
        // Scrolling to the end asks the presenter for the next page, which comes back through
        // addRecyclerView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreRecyclerViewList();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(5);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is switched off while a reload runs so the adapter does not request
                // another page meanwhile; refreshRecyclerView switches it back on.
                mAdapter.setEnableLoadMore(false);
                presenter.refreshRecyclerViewList(openTime, reason);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OpenDoorLogBean openDoorLogBean = mAdapter.getItem(position);
                if (null == openDoorLogBean) {
                    return;
                }
            }
        });
    }

    @Override
    public void addRecyclerView(List<OpenDoorLogBean> data) {
        // An empty or null page marks the end of the data: the adapter stops asking for more and
        // nothing is appended.
        if (data == null || data.size() <= 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Appending and then completing the load lets the adapter request the following page on
        // the next scroll to the end.
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void refreshRecyclerView(List<OpenDoorLogBean> data) {
        // A refresh with no records shows the empty-state message, and the adapter data is still
        // replaced, so the old rows disappear.
        if (data == null || data.size() <= 0) {
            contentEmpty.setVisibility(View.VISIBLE);
            contentEmptyMsg.setText(R.string.open_door_log_null);
        } else {
            contentEmpty.setVisibility(View.GONE);
        }
        mAdapter.setNewData(data);
        // Re-enables the paging that onRefresh turned off and stops the spinner, whether the
        // refresh came from a swipe or from a filter change.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.iv_open_door_time, R.id.open_door_time})
    public void selectStartTime() {
        // The picker opens on the previously chosen day, or on today when none was chosen.
        Calendar startDate = Calendar.getInstance();
        if (null != this.openDate) {
            startDate.setTime(this.openDate);
        }
        Utils.getTimePickerBuilderYMD(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen day sets the label as yyyy-MM-dd and openTime as the Date's
                // milliseconds, then triggers an immediate refresh that keeps the current reason
                // filter.
                openDate = date;
                tvOpenTime.setText(TimeUtil.date2Format("yyyy-MM-dd", openDate));
                openTime = openDate.getTime();
                presenter.refreshRecyclerViewList(openTime, reason);
                tvSelectClear.setVisibility(View.VISIBLE);
            }
        }).setDate(startDate).build().show();
    }

    @Override
    public void setLockPwdReasons(List<DictionaryBean> reasons) {
        // Each call appends to the existing list and map, so the picker shows every name received
        // so far.
        for (DictionaryBean reason : reasons) {
            typeNames.add(reason.getText());
            lockPwdReasons.put(reason.getText(), reason);
        }
    }

    @OnClick({R.id.iv_open_door_man_type, R.id.open_door_man_type})
    public void selectLockPwdReason() {
        // With no reasons loaded yet, this tap only requests them and returns; the user has to tap
        // again once setLockPwdReasons has filled the list.
        if (typeNames == null || typeNames.size() <= 0) {
            presenter.getLockPwdReasons();
            return;
        }
        //条件选择器
        OptionsPickerView pvFrom = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // option1 is the row picked in the single-column list, so 2 selects the third
                // name, whose entry is then looked up by that text.
                String text = typeNames.get(option1);
                tvLockPwdReason.setText(text);
                DictionaryBean reason = lockPwdReasons.get(text);
                if (null != reason) {
                    // The entry's value must hold a decimal integer, or parseInt throws
                    // NumberFormatException; the refresh keeps the current date filter.
                    OpenDoorLogActivity.this.reason = Integer.parseInt(reason.getValue());
                    presenter.refreshRecyclerViewList(openTime, OpenDoorLogActivity.this.reason);
                }
                // The clear control is shown even when no entry matched the text.
                tvSelectClear.setVisibility(View.VISIBLE);

            }
        })
                .setSelectOptions(0, 1)
                .build();
        pvFrom.setPicker(typeNames);
        pvFrom.show();
    }

    @OnClick(R.id.tv_select_clear)
    public void selectClear() {
        // With no filter set there is nothing to clear, so no refresh is sent.
        if (null == openTime && null == reason) {
            return;
        }

        this.tvOpenTime.setText(R.string.open_door_time_tip);
        this.tvLockPwdReason.setText(R.string.open_door_man_type_tip);
        openTime = null;
        reason = null;
        // INVISIBLE keeps the control's space in the layout, so the row does not shift when it
        // hides.
        tvSelectClear.setVisibility(View.INVISIBLE);
        // Both arguments are null here, so the list reloads unfiltered.
        presenter.refreshRecyclerViewList(openTime, reason);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.open_door_log_activity;
    }
}
