/*
 * Lets the user pick verified rooms and assign them to one housekeeper, whose id arrives in the
 * fragment arguments. The presenter loads pages of rooms: refreshRecyclerView replaces the adapter
 * data and addRecyclerView appends to it, and both rebuild the roomIds set from each bean's
 * selected flag. Tapping a row flips that flag and updates roomIds and the row's check icon
 * together, so the set tracks the selections. Confirm sends roomIds with the housekeeper id
 * through NetRoomApi.allocationRoom and leaves the screen on success.
 */
package com.garlarel.pms.housekeeper.assign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.housekeeper.AllocationRoomRequest;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.RecyclerViewUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HouseAssignFragment extends BaseFragment<HouseAssignContract.IHouseAssignPresenter> implements HouseAssignContract.IHouseAssignFragment<HouseAssignContract.IHouseAssignPresenter> {

    public static final String PARAM_KEY_HOUSEKEEPER_ID = "housekeeper_id";
    private static final String TAG = "HouseKeeperAddFragment";
    /**
     * Held with its concrete contract type so the listeners below can call refresh and load-more
     * on it.
     */
    HouseAssignContract.IHouseAssignPresenter presenter;
    @BindView(R.id.hka_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.hka_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;
    private HouseAssignAdapter mAdapter;

    private String houseKeeperId;
    /**
     * Ids of the rooms currently ticked; as a set, it stores a room ticked twice only once.
     */
    private Set<String> roomIds = new HashSet<>();

    @Override
    protected HouseAssignContract.IHouseAssignPresenter initPresenter() {
        HouseAssignModel model = new HouseAssignModel();
        presenter = new HouseAssignPresenter(this, model);
        // The model gets its presenter only after the presenter exists, since each refers to the
        // other.
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.house_keeper_assign_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arg = getArguments();
        if (arg != null) {
            // Without arguments the id stays null and is passed on as is to refresh and
            // allocation.
            houseKeeperId = arg.getString(PARAM_KEY_HOUSEKEEPER_ID);
        }
        contentEmpty.setVisibility(View.GONE);
        initRecyclerView();
        // The first page is requested only after initRecyclerView, so the adapter exists when
        // refreshRecyclerView runs.
        presenter.refreshRecyclerViewList(houseKeeperId);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        RecyclerViewUtil viewUtil = new RecyclerViewUtil(getActivity());
        mRecyclerView.setLayoutManager(viewUtil.getVerticalLayout());
        mAdapter = new HouseAssignAdapter(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more carries no housekeeper id; the presenter reuses the request built by
                // the last refresh.
                presenter.loadMoreRecyclerViewList();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(5);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean itself is changed, so the selection survives when the adapter rebinds
                // the row.
                VerifiedRoomBean bean = mAdapter.getData().get(position);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                    roomIds.remove(bean.getRoomId());
                } else {
                    bean.setSelected(true);
                    roomIds.add(bean.getRoomId());
                }
                ImageView view1 = view.findViewById(R.id.check_box);
                view1.setImageResource(bean.isSelected() ? R.mipmap.check_circle_fill : R.mipmap.check_circle_unfill);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is paused during a pull-to-refresh and turned back on in
                // refreshRecyclerView.
                mAdapter.setEnableLoadMore(false);
                presenter.refreshRecyclerViewList(houseKeeperId);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VerifiedRoomBean item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
            }
        });
    }

    @Override
    public void addRecyclerView(List<VerifiedRoomBean> list) {
        // A null or empty list marks the last page, and loadMoreEnd ends paging for the adapter.
        if (list == null || list.size() <= 0) {
            //数据加载完成
            mAdapter.loadMoreEnd(true);
        } else {
            // Example: if a new page holds room R with selected false, R is dropped from roomIds
            // even if it was added earlier.
            initRoomId(list);
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void refreshRecyclerView(List<VerifiedRoomBean> list) {
        if (list == null || list.size() <= 0) {
            contentEmpty.setVisibility(View.VISIBLE);
            contentEmptyMsg.setText(R.string.house_keeper_assign_null);
        } else {
            contentEmpty.setVisibility(View.GONE);
        }
        // Clearing first means that after a refresh the set matches only the new list; initRoomId
        // ignores a null list.
        roomIds.clear();
        initRoomId(list);
        mAdapter.setNewData(list);
        // Re-enables the load-more that onRefresh turned off, and stops the swipe spinner on both
        // paths.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // A repeated tap within TimeUtil's double-click window is ignored and sends nothing.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // Nothing is sent when no room is ticked; the user gets a tip instead.
        if (roomIds.size() <= 0) {
            ResUtil.showToast(R.string.house_keeper_assign_null_tip);
            return;
        }
        allocationRoom();
    }

    private void allocationRoom() {
        AllocationRoomRequest request = new AllocationRoomRequest();
        request.setHouseKeeperId(houseKeeperId);
        // The set is copied into a list for the request, so the room ids follow the set's
        // iteration order.
        request.setRoomIds(new ArrayList<>(roomIds));
        NetRoomApi.getApi().allocationRoom(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    ResUtil.showToast(R.string.house_keeper_assign_success_tip);
                    // On success the screen is left through onBackPressed; on failure the server
                    // message is shown and the selection stays.
                    actContext.onBackPressed();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }

    /**
     * Syncs roomIds with the selected flags of the given rooms, adding ticked ids and removing
     * unticked ones; a null list does nothing.
     */
    private void initRoomId(List<VerifiedRoomBean> rooms) {
        if (rooms == null) {
            return;
        }
        for (VerifiedRoomBean r : rooms) {
            if (r.isSelected()) {
                roomIds.add(r.getRoomId());
            } else {
                roomIds.remove(r.getRoomId());
            }
        }
    }

    /**
     * Does nothing, because the presenter is set in initPresenter instead.
     */
    @Override
    public void setPresenter(HouseAssignContract.IHouseAssignPresenter presenter) {

    }
}
