/*
 * Shows a searchable, paged list of employees with pull-to-refresh, load-more and an empty-state
 * panel, and gets its data through the presenter. On each resume, search action, search-icon tap
 * or pull-to-refresh, the current search text goes to the presenter's refreshRecyclerViewList,
 * which answers through refreshRecyclerView. Scrolling to the end calls loadMoreRecyclerViewList,
 * which answers through addRecyclerView. onCreate uses the bound views right after super.onCreate,
 * so they must be bound by then. Every listener calls the presenter field, so initPresenter must
 * have run before any of them fires.
 */
package com.garlarel.pms.person;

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
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.person.edit.AddPersonActivity;
import com.garlarel.pms.person.edit.EditPersonActivity;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

public class PersonListActivity extends BaseActivity<PersonListContract.IPersonListPresenter> implements PersonListContract.IPersonListActivity<PersonListContract.IPersonListPresenter> {

    /**
     * A null context is ignored and nothing opens.
     */
    public static void open(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(context, PersonListActivity.class));
    }

    private PersonListAdapter mAdapter;
    /**
     * Set in initPresenter and kept here so the listeners below can call the list methods. It is
     * null until initPresenter runs.
     */
    private PersonListContract.IPersonListPresenter presenter;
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

    @BindView(R.id.vf_recycle)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.vf_swipeLayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getPageLayoutID() {
        return R.layout.person_manager_activity;
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right toolbar icon opens the add-person screen, the same screen as the empty-state
        // button.
        setRightIconClickDrawable(getDrawable(R.mipmap.add_new_person));
        setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPersonActivity.open(PersonListActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.netroom_person_manager_title);
        etSearch.setHint(R.string.netroom_person_manager_search);
        // A search runs only for IME_ACTION_SEARCH. Returning false leaves the editor's default
        // handling of the action in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshRecyclerViewList();
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });
        ivSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshRecyclerViewList();
            }
        });
        initRecyclerView();
        // The empty-state texts are set once here; refreshRecyclerView only switches the panel's
        // visibility.
        contentEmptyMsg.setText(R.string.netroom_person_null);
        contentEmptyGo.setText(R.string.netroom_add_person_title);
        contentEmptyImg.setImageResource(R.mipmap.person_null);
    }

    @Override
    protected PersonListContract.IPersonListPresenter initPresenter() {
        // The presenter gets the model first, then the model gets the presenter back, so the two
        // point at each other before the presenter is returned.
        PersonListModel model = new PersonListModel();
        presenter = new PersonListPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the add or edit screens shows
        // current data. The search text typed before leaving still filters the list.
        refreshRecyclerViewList();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);
        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this);
        mRecyclerView.setLayoutManager(recyclerViewUtil.getVerticalLayout());
        // true makes every row show its detail button and report taps on it to the child-click
        // listener below.
        mAdapter = new PersonListAdapter(true);
        // Fires when the list is scrolled to its end. The presenter answers through
        // addRecyclerView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreRecyclerViewList();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(5);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a whole row does nothing; only the detail button opens a screen.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh runs, so a page-append cannot race the
                // reload; refreshRecyclerView switches it back on. Clearing the search text means
                // a pull always reloads the unfiltered list.
                mAdapter.setEnableLoadMore(false);
                etSearch.setText("");
                refreshRecyclerViewList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeBean bean = mAdapter.getItem(position);
                // If the position has no item, the tap is ignored.
                if (bean == null) return;
                if (view.getId() == R.id.tv_person_detail) {//人员详情
                    EditPersonActivity.open(PersonListActivity.this, bean.getId());
                }
            }
        });
    }

    /**
     * Appends one page. A null or empty page means there are no more pages, so load-more is ended
     * instead of completed.
     */
    @Override
    public void addRecyclerView(List<EmployeeBean> data) {
        if (data != null && data.size() > 0) {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void refreshRecyclerView(List<EmployeeBean> data) {
        // A null or empty result shows the empty-state panel over the list. The list is replaced,
        // load-more is re-enabled and the refresh spinner stops in every case, including an error
        // reported as null.
        if (data != null && data.size() > 0) {
            contentEmpty.setVisibility(View.GONE);
        } else {
            contentEmpty.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(data);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void refreshRecyclerViewList() {
        // The text may be empty, and it is passed on as the fuzzy filter unchanged.
        String fuzzyValue = etSearch.getText().toString();
        presenter.refreshRecyclerViewList(fuzzyValue);
    }

    @OnClick(R.id.content_empty_go)
    public void toAddPersonAct() {
        // A tap is dropped when TimeUtil.checkDoubleClick reports true.
        if (TimeUtil.checkDoubleClick()) return;
        AddPersonActivity.open(this);
    }
}
