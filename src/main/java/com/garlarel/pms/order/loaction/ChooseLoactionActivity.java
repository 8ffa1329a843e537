/*
 * Lets the user pick a location from a paged server list and returns the choice to the calling
 * screen. Each load goes through getPlotList to the presenter with the current page and search
 * text. The result comes back through onPlotList, which either replaces the list (page 1) or
 * appends to it, and decides whether more pages can be loaded. The search action, the search icon,
 * pull-to-refresh and load-more all work by changing mPageIndex before calling getPlotList.
 * Tapping an item finishes the activity with RESULT_OK and the location data.
 */
package com.garlarel.pms.order.loaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.order.LocationBean;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.order.adapter.LocationListAdapter;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

public class ChooseLoactionActivity extends BaseActivity implements IPlotContract.IPlotActivity, View.OnClickListener {

    private IPlotContract.IPlotPresenter mPresenter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mUserOrderListRecycleView;

    /**
     * Page numbers start at 1. Load-more increments this value, while search and refresh reset it
     * to PAGE_START.
     */
    private int mPageIndex = PAGE_START;

    private static final int PAGE_START = 1; // 页面开始索引

    private String TAG = ChooseLoactionActivity.class.getSimpleName();

    private LocationListAdapter mLocationListAdapter;

    private EditText mSearchEditText;

    private View mLocationSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A caller can override the screen title with a "title" extra; without it the default
        // title resource is used.
        if (intent != null && intent.hasExtra("title")) {
            String title = intent.getStringExtra("title");
            setTitle(title);
        } else {
            setTitle(R.string.room_order_choose_location);
        }

        findViewById(R.id.search_icon).setOnClickListener(this);
        mLocationSearch = findViewById(R.id.location_search);
        mLocationSearch.setBackgroundColor(ThemeUtil.getColorPrimary());
        mSearchEditText = (EditText) findViewById(R.id.search_edittext);
        mSearchEditText.setHint(R.string.room_order_search_location);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard search action the list is cleared and page 1 is requested with
                // the typed text. Returning false leaves the editor's default action handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageIndex = PAGE_START;
                    mLocationListAdapter.setNewData(null);
                    hideSoftInputFromWindow();
                    getPlotList();
                }
                return false;
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.vf_swipeLayout);

        mUserOrderListRecycleView = (RecyclerView) findViewById(R.id.vf_recycle);
        mLocationListAdapter = new LocationListAdapter(this);
        mUserOrderListRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mUserOrderListRecycleView.setAdapter(mLocationListAdapter);
        mLocationListAdapter.setItemClickListner(mOnItemClick);
        mLocationListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the presenter receives the next page
                // number.
                mPageIndex++;
                getPlotList();
            }
        }, mUserOrderListRecycleView);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the search text, so it always reloads the unfiltered list.
                // Load-more is turned off while page 1 is fetched and is turned back on by
                // onPlotList.
                mSearchEditText.setText("");
                mPageIndex = PAGE_START;
                mLocationListAdapter.setEnableLoadMore(false);
                getPlotList();
            }
        });

        // Initial load; getPlotList does nothing if initPresenter has not yet set mPresenter.
        getPlotList();
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected IPresenter initPresenter() {
        // Creates the model and presenter and keeps the presenter, which getPlotList needs to send
        // requests.
        IPlotContract.IPlotModel model = new PlotModel();
        mPresenter = new PlotPresenter(this, model);
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_icon) {
            // The search icon resets mPageIndex to PAGE_START before a new query.
            mPageIndex = PAGE_START;
            mLocationListAdapter.setNewData(null);
            getPlotList();
        }
    }

    @Override
    public void onPlotList(int pageNo, List beanList) {
        if (beanList != null) {
            // Page 1 replaces the adapter's data, and any later page is appended.
            if (pageNo == PAGE_START) {
                mLocationListAdapter.setNewData(beanList);
            } else {
                mLocationListAdapter.addData(beanList);
            }
            int size = beanList.size();
            if (size == 0) {
                mLocationListAdapter.setEnableLoadMore(false);
            } else if (size % 30 == 0) {
                mLocationListAdapter.setEnableLoadMore(true);
            } else {
                // 全部获取完成
                mLocationListAdapter.setEnableLoadMore(false);
            }

        } else {
            // A null list is what the presenter sends when the response has no success data, so
            // paging stops.
            mLocationListAdapter.setEnableLoadMore(false);
        }
        Log.i(TAG, "==> pageIndex: " + mPageIndex + " pageNo: " + pageNo);

        // Runs for every result, so the refresh spinner and the load-more indicator are always
        // reset.
        mSwipeRefreshLayout.setRefreshing(false);
        mLocationListAdapter.loadMoreComplete();
    }

    private LocationListAdapter.OnItemClickListener mOnItemClick = new LocationListAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(LocationBean bean) {
            // 返回小区定位，需要返回 location, room_id, areaCode;
            Intent intent = new Intent();
            // The caller reads the result through these three extras: "location", "room_id" and
            // "areaCode".
            intent.putExtra("location", bean.getLocation());
            intent.putExtra("room_id", bean.getRoomId());
            intent.putExtra("areaCode", bean.getAreaCode());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_choose_location;
    }

    private void getPlotList() {
        if (mPresenter != null) {
            // Sends the raw text, possibly empty, and the presenter decides whether to filter by
            // it.
            mPresenter.getPlotList(mPageIndex, mSearchEditText.getText().toString());
        }
    }
}
