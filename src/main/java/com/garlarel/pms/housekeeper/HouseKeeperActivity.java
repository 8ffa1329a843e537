package com.garlarel.pms.housekeeper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.housekeeper.assign.HouseAssignFragment;
import com.garlarel.pms.housekeeper.edit.HouseKeeperAddFragment;
import com.garlarel.pms.housekeeper.edit.HouseKeeperEditFragment;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

/**
 * 管家管理：管家列表，添加、查看（删除）管家，以及给管家分配房源
 */
public class HouseKeeperActivity extends BaseActivity<HouseKeeperContract.IHouseKeeperPresenter>
        implements HouseKeeperContract.IHouseKeeperActivity<HouseKeeperContract.IHouseKeeperPresenter> {

    @BindView(R.id.hk_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.hk_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_img)
    ImageView contentEmptyImg;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;
    @BindView(R.id.content_empty_go)
    TextView contentEmptyGo;

    private HouseKeeperContract.IHouseKeeperPresenter presenter;
    private HouseKeeperAdapter mAdapter;
    private HouseKeeperAddFragment addFragment;
    private HouseKeeperEditFragment editFragment;
    private HouseAssignFragment assignFragment;

    /**
     * A null context is ignored.
     */
    public static void open(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(context, HouseKeeperActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.house_keeper_activity;
    }

    @Override
    protected HouseKeeperContract.IHouseKeeperPresenter initPresenter() {
        HouseKeeperModel model = new HouseKeeperModel();
        presenter = new HouseKeeperPresenter(this, model);
        // Model and presenter refer to each other; the model gets its presenter before any request
        // is made.
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightIconClickDrawable(getDrawable(R.mipmap.add_new_person));
        setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick second tap is ignored, so the add form is not added twice.
                if (TimeUtil.checkDoubleClick()) return;
                showAddFragment();
            }
        });
        setTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // The shared empty layout is given this screen's image, text and button label.
        contentEmptyImg.setImageResource(R.mipmap.person_null);
        contentEmptyMsg.setText("暂无管家");
        contentEmptyGo.setText("添加管家");
        // Needs presenter, which only initPresenter assigns.
        presenter.refreshRecyclerViewList();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        mRecyclerView.setLayoutManager(new RecyclerViewUtil(this).getVerticalLayout());
        mAdapter = new HouseKeeperAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreRecyclerViewList();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more stays off until page 1 is back, so the two cannot mix.
                mAdapter.setEnableLoadMore(false);
                presenter.refreshRecyclerViewList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseKeeperBean bean = mAdapter.getItem(position);
                // The double-click check runs after the null check. A second tap on a row button
                // is dropped, so the same fragment does not open twice.
                if (bean == null || TimeUtil.checkDoubleClick()) return;
                if (view.getId() == R.id.house_keeper_item_detail) {
                    showEditFragment(bean.getId());
                } else if (view.getId() == R.id.house_keeper_item_assign) {
                    showAssignFragment(bean.getId());
                }
            }
        });
    }

    @Override
    public void refreshRecyclerView(List<HouseKeeperBean> list) {
        // A null or empty first page shows the empty view with its add button.
        contentEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        mAdapter.setNewData(list);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addRecyclerView(List<HouseKeeperBean> list) {
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void addHouseKeeperSuccess() {
        ResUtil.showToast("添加管家成功");
        setTitleBar();
        removeFragmentWithAnim(addFragment);
        hideSoftInputFromWindow();
        // The next add starts from a blank form.
        addFragment = null;
        // Page 1 is reloaded so the new housekeeper appears in the list.
        presenter.refreshRecyclerViewList();
    }

    @Override
    public void deleteHouseKeeperSuccess() {
        ResUtil.showToast("删除管家成功");
        removeEditFragment();
        presenter.refreshRecyclerViewList();
    }

    @Override
    public void onBackPressed() {
        // Back closes the open overlay before it closes the activity. Add, edit and assign are
        // checked in that order.
        if (addFragment != null && addFragment.isVisible()) {
            // Hidden, not removed, so the half-filled form comes back on the next "+".
            setTitleBar();
            hideSoftInputFromWindow();
            hideFragmentWithAnim(addFragment);
            return;
        }
        // The edit fragment is removed, not hidden, and a new one is made for the next row.
        if (editFragment != null && editFragment.isVisible()) {
            removeEditFragment();
            return;
        }
        if (assignFragment != null && assignFragment.isVisible()) {
            // HouseAssignFragment also comes back here after a successful assignment.
            setTitleBar();
            removeFragmentWithAnim(assignFragment);
            assignFragment = null;
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.content_empty_go)
    public void toAddHouseKeeper() {
        if (TimeUtil.checkDoubleClick()) return;
        showAddFragment();
    }

    private void setTitleBar() {
        setToolbarTitle(R.string.home_menu_house_keeper);
        setRightIconVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the right icon.
     */
    private void setTitleBarAs(String title) {
        setToolbarTitle(title);
        setRightIconVisibility(View.INVISIBLE);
    }

    private void showAddFragment() {
        setTitleBarAs("添加管家");
        // An add fragment that was only hidden is shown again with its earlier input. A new one is
        // made only after a successful add or on first use.
        if (addFragment == null) {
            addFragment = addFragmentWithAnim(HouseKeeperAddFragment.class, R.id.house_keeper_content, null);
            addFragment.setPresenter(presenter);
        } else {
            showFragment(addFragment);
        }
    }

    private void showEditFragment(String houseKeeperId) {
        setTitleBarAs("管家详情");
        // A new detail fragment each time; the earlier reference is replaced.
        editFragment = addFragmentWithAnim(HouseKeeperEditFragment.class, R.id.house_keeper_content, null);
        editFragment.setPresenter(presenter);
        editFragment.setHouseKeeperId(houseKeeperId);
    }

    private void removeEditFragment() {
        setTitleBar();
        removeFragmentWithAnim(editFragment);
        editFragment = null;
    }

    private void showAssignFragment(String houseKeeperId) {
        setTitleBarAs("分配房源");
        Bundle args = new Bundle();
        args.putString(HouseAssignFragment.PARAM_KEY_HOUSEKEEPER_ID, houseKeeperId);
        // The assign fragment gets the housekeeper id only through its arguments and is given no
        // presenter here.
        assignFragment = addFragmentWithAnim(HouseAssignFragment.class, R.id.house_keeper_content, args);
    }
}
