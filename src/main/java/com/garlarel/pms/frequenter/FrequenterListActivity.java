/*
 * Shows a searchable, paged list of frequenter records backed by a presenter and model that
 * initPresenter creates and wires to each other. Resume, the keyboard search action, the search
 * icon and pull-to-refresh all read the search box and call presenter.refreshRecyclerViewList.
 * Scrolling to the end calls loadMoreRecyclerViewList. The presenter answers through
 * refreshRecyclerView, which replaces the rows and toggles the empty-state panel, or through
 * addRecyclerView, which appends a page or stops further loading. A row's detail view opens the
 * edit screen, and the toolbar's right icon or the empty-state button opens the add screen.
 */
package com.garlarel.pms.frequenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListActivity;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListPresenter;
import com.garlarel.pms.frequenter.edit.AddFrequenterActivity;
import com.garlarel.pms.frequenter.edit.EditFrequenterActivity;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

/**
 * 常用人员列表
 */
public class FrequenterListActivity extends BaseActivity<IFrequenterListPresenter> implements IFrequenterListActivity<IFrequenterListPresenter> {
    /**
     * Empty-state panel: refreshRecyclerView shows it when the first page has no rows and hides it
     * otherwise.
     */
    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;
    @BindView(R.id.content_empty_img)
    ImageView contentEmptyImg;
    @BindView(R.id.content_empty_msg)
    TextView contentEmptyMsg;
    @BindView(R.id.content_empty_go)
    TextView contentEmptyGo;
    @BindView(R.id.search_edittext)
    protected EditText etSearch;
    @BindView(R.id.search_icon)
    protected ImageView ivSearchIcon;
    @BindView(R.id.recycle)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private FrequenterListAdapter mAdapter;
    /**
     * Same instance that initPresenter returns; the load-more listener and refreshRecyclerViewList
     * call through this field.
     */
    private IFrequenterListPresenter presenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.frequenter_list_activity;
    }

    public static void open(Context context) {
        // A null context returns quietly instead of throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FrequenterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected IFrequenterListPresenter initPresenter() {
        // Presenter and model reference each other: the presenter receives the model in its
        // constructor, and the model gets the presenter through setPresenter.
        FrequenterListModel model = new FrequenterListModel();
        presenter = new FrequenterListPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightIconClickDrawable(getDrawable(R.mipmap.add_new_person));
        setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFrequenterActivity.open(FrequenterListActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.frequenter_manager_title);
        etSearch.setHint(R.string.netroom_person_manager_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query. Returning false leaves the event to the
                // default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //根据输入查询
                    refreshRecyclerViewList();
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });

        ivSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queries with the current text but, unlike the keyboard action, does not hide the
                // soft keyboard.
                refreshRecyclerViewList();
            }
        });

        initRecyclerView();

        contentEmptyMsg.setText(R.string.frequenter_null);
        contentEmptyGo.setText(R.string.frequenter_add_title);
        contentEmptyImg.setImageResource(R.mipmap.person_null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新数据源
        refreshRecyclerViewList();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        mAdapter = new FrequenterListAdapter();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The presenter advances its own page state and answers through addRecyclerView.
                presenter.loadMoreRecyclerViewList();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);

        mRecyclerView.setAdapter(mAdapter);
        // Whole-row taps do nothing; only the detail child view reacts, through the child-click
        // listener below.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more stays off while the first page reloads and is turned back on in
                // refreshRecyclerView. Clearing the search box makes the refresh fetch the
                // unfiltered list.
                mAdapter.setEnableLoadMore(false);
                etSearch.setText("");
                refreshRecyclerViewList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FrequenterBean bean = mAdapter.getItem(position);
                // A null item is ignored.
                if(bean == null){
                    return;
                }

                int id = view.getId();
                // tv_person_detail is the only child view that FrequenterListAdapter registers for
                // clicks.
                if (id == R.id.tv_person_detail) {
                    EditFrequenterActivity.open(FrequenterListActivity.this, bean);
                }
            }
        });
    }

    @Override
    public void addRecyclerView(List<FrequenterBean> data) {
        //追加数据源
        if (data != null && data.size() > 0) {
            // A non-empty page is appended, and loadMoreComplete lets the next page be requested.
            // Null or empty data calls loadMoreEnd, which stops further load-more requests.
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void refreshRecyclerView(List<FrequenterBean> data) {
        //更新数据源
        if (data != null && data.size() > 0) {
            // Null and empty lists both show the empty-state panel.
            contentEmpty.setVisibility(View.GONE);
        } else {
            contentEmpty.setVisibility(View.VISIBLE);
        }
        // Replaces all rows, not appends. Load-more is then re-enabled and the pull-to-refresh
        // spinner stops, which undoes the state set in onRefresh.
        mAdapter.setNewData(data);

        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 根据输入刷新列表
     */
    private void refreshRecyclerViewList() {
        // An empty box sends an empty keyword.
        String nameKeyWords = etSearch.getText().toString();
        presenter.refreshRecyclerViewList(nameKeyWords);
    }

    @OnClick(R.id.content_empty_go)
    public void toAddPersonAct() {
        // When TimeUtil.checkDoubleClick returns true the tap is dropped. This is on top of the
        // debouncing listener attached in the view binding.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        AddFrequenterActivity.open(this);
    }
}
