package com.garlarel.pms.houseedit.addlike;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.houseedit.HouseAddLikeActivity;
import com.garlarel.pms.houseedit.HouseEditContract;
import com.garlarel.pms.utils.RecyclerViewUtil;

import java.util.List;

/**
 * 选择已登记的房源，以其为模板添加新房源
 */
public class AuditRoomListFragment extends BaseFragment<HouseEditContract.IHouseEditPresenter>
        implements HouseEditContract.IHouseEditFragment<HouseEditContract.IHouseEditPresenter> {

    @BindView(R.id.audit_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.audit_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;

    private HouseEditContract.IHouseEditPresenter presenter;
    private BaseQuickAdapter<NoVerifiedRoomBean, BaseViewHolder> mAdapter;

    /**
     * The host sets the presenter right after adding the fragment, which may be before or after
     * the view exists; the first load starts once both are there.
     */
    @Override
    public void setPresenter(HouseEditContract.IHouseEditPresenter presenter) {
        this.presenter = presenter;
        // Registering the fragment first means the results of the load below come back to this
        // fragment.
        presenter.setFragment(this);
        // mAdapter is only set in onViewCreated, so a non-null adapter means the view is ready and
        // the load can start here.
        if (mAdapter != null) {
            presenter.refreshAuditRoomData();
        }
    }

    @Override
    protected HouseEditContract.IHouseEditPresenter initPresenter() {
        // No presenter is built here; it only arrives through setPresenter.
        return null;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.house_audit_room_list_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view stays hidden until the first result decides whether the list is empty.
        contentEmpty.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        mRecyclerView.setLayoutManager(new RecyclerViewUtil(getActivity()).getVerticalLayout());
        // The rows look like the pending-audit list's.
        mAdapter = new BaseQuickAdapter<NoVerifiedRoomBean, BaseViewHolder>(R.layout.main_house_manage_no_verified_recycler_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, NoVerifiedRoomBean item) {
                helper.setText(R.id.address, item.getLocation());
                helper.setText(R.id.declare_from, item.getSourceTypeStr());
                helper.setText(R.id.declare_time, item.getGmtCreateStr());
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreAuditRoomData();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, such as the load-more
                // footer.
                NoVerifiedRoomBean bean = mAdapter.getItem(position);
                if (bean != null) {
                    HouseAddLikeActivity.open(actContext, bean.getId());
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is off during a refresh and turned back on in refreshRecyclerView, so
                // a page 2 request cannot mix with page 1.
                mAdapter.setEnableLoadMore(false);
                presenter.refreshAuditRoomData();
            }
        });
        // The presenter was set before the view existed, so the first load starts here instead.
        if (presenter != null) {
            presenter.refreshAuditRoomData();
        }
    }

    @Override
    public void refreshRecyclerView(List<NoVerifiedRoomBean> list) {
        // A null or empty first page shows the empty view. setNewData still runs, so the old rows
        // are cleared.
        if (list != null && list.size() > 0) {
            contentEmpty.setVisibility(View.GONE);
        } else {
            contentEmpty.setVisibility(View.VISIBLE);
            contentEmptyMsg.setText("暂无已登记的房源");
        }
        mAdapter.setNewData(list);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addRecyclerView(List<NoVerifiedRoomBean> list) {
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        } else {
            // A null or empty page ends paging; true hides the end-of-list footer instead of
            // showing it.
            mAdapter.loadMoreEnd(true);
        }
    }
}
