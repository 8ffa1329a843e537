/*
 * Shows not-verified houses as a searchable, pull-to-refresh, paged list. The fragment builds its
 * own model and presenter and loads the first page once the view exists. It forwards pull-down,
 * search and scroll-to-end events to the presenter, which calls back refreshRecyclerView to
 * replace the list or addRecyclerView to append a page. A broadcast receiver, live between
 * onViewCreated and onDestroyView, either patches one row in place or reloads the whole list.
 */
package com.garlarel.pms.main.housemanage.noverified;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.houseedit.HouseAddActivity;
import com.garlarel.pms.houseedit.HouseEditActivity;
import com.garlarel.pms.utils.RecyclerViewUtil;

import java.util.List;

public class NoVerifiedFragment extends BaseFragment<NoVerifiedContract.INoVerifiedPresenter>
        implements NoVerifiedContract.INoVerifiedFragment<NoVerifiedContract.INoVerifiedPresenter> {
    private static final String TAG = "NoVerifiedFragment";
    @BindView(R.id.nvf_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.nvf_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.search_edittext)
    EditText mSearchEditText;

    private BroadcastReceiver mRecv;
    private NoVerifiedRoomAdapter mAdapter;
    /**
     * Location filter reused by the first load, by pull-down refreshes and by broadcast reloads; a
     * pull-down resets it to empty.
     */
    private String mKeyWords = "";

    /**
     * Kept because initPresenter builds it and the later handlers call it directly.
     */
    private NoVerifiedContract.INoVerifiedPresenter presenter;

    @OnClick(R.id.content_empty_go)
    public void toHouseEditActivity() {
        // Ignores the tap when TimeUtil.checkDoubleClick returns true.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        HouseAddActivity.open(actContext);
    }

    @OnClick(R.id.search_icon)
    public void toSearchHouse() {
        searchHourse();
    }

    @Override
    protected NoVerifiedContract.INoVerifiedPresenter initPresenter() {
        // Model and presenter reference each other: the presenter receives the model in its
        // constructor, and the model receives the presenter through setPresenter.
        NoVerifiedModel model = new NoVerifiedModel();
        presenter = new NoVerifiedPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here: the adapter must exist before the first refresh, because
        // refreshRecyclerView writes into mAdapter.
        initRecv();
        initRecyclerView();
        //第一次加载数据
        presenter.refreshNoVerifiedRoomData(mKeyWords);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and nulling the receiver lets initRecv register a fresh one if the view is
        // created again. The same actContext is used for both registering and unregistering.
        if (mRecv != null) {
            actContext.unregisterReceiver(mRecv);
            mRecv = null;
        }
    }

    private void initRecyclerView() {
        mSearchEditText.setHint(getString(R.string.house_search_hint));
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchHourse();
                }
                return false;
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        // 设置list样式
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(getActivity());
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mAdapter = new NoVerifiedRoomAdapter();
        // Reaching the end of mRecyclerView asks the presenter for the next page, and the result
        // arrives in addRecyclerView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //分页查询数据
                presenter.loadMoreNoVerifiedRoomData();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerView.setAdapter(mAdapter);
        // The position indexes the adapter's current data, so the id of the clicked row opens the
        // editor for that house.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳转
                String houseId = ((NoVerifiedRoomBean) (mAdapter.getData().get(position))).getId();
                HouseEditActivity.open(actContext, houseId);
            }
        });
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新置空搜索模块
                mKeyWords = "";
                mSearchEditText.setText("");
                // Load-more stays off until refreshRecyclerView turns it back on, so no page
                // request runs while page one reloads.
                mAdapter.setEnableLoadMore(false);
                presenter.refreshNoVerifiedRoomData(mKeyWords);
            }
        });
    }

    //-------------------------Fragment-------------------------------

    /**
     * 追加列表
     * append mData.
     */
    @Override
    public void addRecyclerView(List<NoVerifiedRoomBean> res) {
        // Example: a page of three rooms is appended and the footer returns to idle. A null list
        // (sent after a failed load or when there is no next page) or an empty list ends paging,
        // and the true argument hides the end footer.
        if (null != res && res.size() > 0) {
            mAdapter.addData(res);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 刷新列表
     * replace mData.
     */
    @Override
    public void refreshRecyclerView(List<NoVerifiedRoomBean> res) {

        // Null arrives for failed or unsuccessful responses, and an empty list arrives for an
        // empty page, so all of these show the placeholder with the no-verified message.
        if (null != res && res.size() > 0) {
            //加载成功
            contentEmpty.setVisibility(View.GONE);
        } else {
            //加载失败
            contentEmpty.setVisibility(View.VISIBLE);
            contentEmptyMsg.setText(R.string.house_no_verified_null);
        }
        // Whatever the outcome, the list is replaced, load-more is turned back on and the
        // pull-down spinner stops.
        mAdapter.setNewData(res);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 接收登记房源成功事件，重新加载登记房源列表
     */
    private void initRecv() {
        if (mRecv == null) {
            mRecv = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Example: action com.garlarel.pms.Action_Event with extra
                    // reload_no_verify_house and a detail parcel replaces the matching row. The
                    // same broadcast without detail reloads page one using mKeyWords, and any
                    // other extra is ignored. Both strings are compared ignoring case.
                    if ("com.garlarel.pms.Action_Event".equalsIgnoreCase(intent.getAction())) {
                        String extra = intent.getStringExtra("com.garlarel.pms.Action_EXTRA");
                        Log.d(TAG, "==>extra: " + extra);
                        if ("reload_no_verify_house".equalsIgnoreCase(extra)) {
                            NoVerifiedRoomBean item = intent.getParcelableExtra("detail");
                            if (item != null) {
                                //特定房源更新，原地更新模式
                                Log.d(TAG, "==> update house item: " + item.getId());
                                mAdapter.updateItem(item);
                            } else {
                                //全部重载
                                Log.d(TAG, "==> recv reload.");
                                presenter.refreshNoVerifiedRoomData(mKeyWords);
                            }
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.garlarel.pms.Action_Event");
            actContext.registerReceiver(mRecv, filter);
        }
    }

    /**
     * 查询我的未验证房源
     */
    private void searchHourse() {
        // The typed text goes straight to the presenter and the field is cleared afterwards;
        // mKeyWords is not changed here.
        String keyWords = mSearchEditText.getText().toString();
        //关闭软件盘
        hideSoftInputFromWindow();
        LogUtils.d(TAG, "==> searchHourse:  " + mKeyWords);
        presenter.refreshNoVerifiedRoomData(keyWords);
        mSearchEditText.setText("");
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_house_manage_noverified_fragment;
    }

    //------------------------------MvpView------------------------------

    @Override
    public void setPresenter(NoVerifiedContract.INoVerifiedPresenter presenter) {

    }
}
