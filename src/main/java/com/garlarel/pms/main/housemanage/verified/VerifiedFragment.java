/*
 * Shows the verified room list with search, a status filter, pull-to-refresh and paging, and
 * changes a room's online status from a row click. User actions update mKeyWords and mOnlineStatus
 * and then ask the presenter for page one. The presenter calls back refreshRecyclerView with a
 * fresh list, addRecyclerView with each further page and updateHouseStatus after a status change.
 * Pull-to-refresh and refresh() switch the adapter's load-more off until the new list arrives.
 * mSelectIndex lets the filter picker reopen on the last choice.
 */
package com.garlarel.pms.main.housemanage.verified;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.houseedit.HouseAddActivity;
import com.garlarel.pms.utils.RecyclerViewUtil;
import com.garlarel.pms.utils.ViewUtil;
import com.garlarel.pms.view.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class VerifiedFragment extends BaseFragment<VerifiedContract.IVerifiedPresenter>
        implements VerifiedContract.IVerifiedFragment<VerifiedContract.IVerifiedPresenter> {

    private static final String TAG = "VerifiedFragment";

    @BindView(R.id.vf_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.vf_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.content_empty)
    LinearLayout contentEmpty;

    @BindView(R.id.content_empty_go)
    TextView content_empty_go;
    @OnClick(R.id.content_empty_go)
    public void toHouseEditActivity(){

        // Returns early when checkDoubleClick reports a repeated tap, so a quick second tap does
        // not open the add screen again.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        HouseAddActivity.open(actContext);
    }

    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @OnClick(R.id.search_icon)
    public void toSearchHouse(){

        searchHourse();
    }

    @BindView(R.id.search_edittext)
    EditText mSearchEditText;

    @BindView(R.id.filter_icon_ll)
    View mHourseFilter;

    protected VerifiedRoomAdapter mAdapter;

    /**
     * Keyword sent with every refresh, including filter picks; refresh and pull-to-refresh reset
     * it to empty.
     */
    private String mKeyWords = "";
    /**
     * Status filter for refreshes; 0 is the all option, and VerifiedPresenter then sends a null
     * status.
     */
    private int mOnlineStatus = 0;
    private CommonAlertDialog mCommonAlertDialog;
    @BindView(R.id.filter_type)
    TextView mFilterType;

    private VerifiedContract.IVerifiedPresenter presenter;
    /**
     * Index into the createArray order, not a status value; it preselects the picker row on the
     * next open.
     */
    private int mSelectIndex = 0;

    @Override
    protected VerifiedContract.IVerifiedPresenter initPresenter() {
        // The presenter needs the model in its constructor, so the model is built first and only
        // then given its presenter.
        VerifiedModel model = new VerifiedModel();
        presenter = new VerifiedPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_house_manage_verified_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before any row can be clicked, because the row listener uses it for the
        // confirmation dialog.
        mCommonAlertDialog = new CommonAlertDialog(actContext);

        initRecyclerView();

        // First load uses no keyword and the current status, which is 0 on a new fragment.
        presenter.refreshVerifiedRoomData("", mOnlineStatus);

        // The filter control is hidden for isType3 logins, so they cannot pick a status from this
        // screen.
        if(LoginUserUtils.getInstence().isType3()){
            mHourseFilter.setVisibility(View.GONE);
        }else {
            mHourseFilter.setVisibility(View.VISIBLE);
        }

        LogUtils.d(TAG,"onViewCreated");
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG,"onResume " + this);
        // VerifiedPresenter.start has an empty body, so returning to the screen does not reload
        // the list.
        presenter.start();
    }

    @OnClick(R.id.filter_icon_ll)
    protected void filterHourse() {

        // A new list is built each time; its order must match the order mSelectIndex was saved
        // against.
        final List<DictionaryBean> list = createArray();

        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(actContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d(TAG, "==> " + options1 + " " + options2 + " " + options3);
                // Example: picking row 2 reads value "-10", so mOnlineStatus becomes -10, that
                // row's label replaces the filter text, and page one is fetched with the kept
                // keyword.
                if (!list.isEmpty()) {
                    mSelectIndex = options1;
                    mOnlineStatus = Integer.valueOf(list.get(options1).getValue());
                    mFilterType.setText(list.get(options1).getText());
                    presenter.refreshVerifiedRoomData(mKeyWords, mOnlineStatus);
                }
            }
        }).setTitleText(getResources().getString(R.string.netroom_filter_house_title)).build();
        mOptionsPickerView.setPicker(list);
        mOptionsPickerView.setSelectOptions(mSelectIndex);
        mOptionsPickerView.show();
    }


    private void initRecyclerView() {
        mSearchEditText.setHint(getString(R.string.house_search_hint));

        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search key triggers a query; returning false leaves the action
                // unconsumed, so the platform's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchHourse();
                }
                return false;
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_888888);

        RecyclerViewUtil util = new RecyclerViewUtil(getActivity());
        mRecyclerView.setLayoutManager(util.getVerticalLayout());

        mAdapter = new VerifiedRoomAdapter(getActivity());
        // Paging goes through the presenter, which uses the last page to decide whether a next one
        // exists.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMoreVerifiedRoomData();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(5);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListner(mOnItemClick);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the keyword, the search box and the status back to all. Load-more stays
                // off until refreshRecyclerView turns it on, so no page request can append to the
                // list being replaced.
                mKeyWords = "";
                mOnlineStatus = 0;
                mSearchEditText.setText("");
                mFilterType.setText(getString(R.string.house_filter_all));
                mAdapter.setEnableLoadMore(false);
                presenter.refreshVerifiedRoomData(mKeyWords, mOnlineStatus);
            }
        });
    }

    private VerifiedRoomAdapter.OnItemClickListener mOnItemClick = new VerifiedRoomAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(final VerifiedRoomBean bean) {

            // A room at status 10 is sent -10 only after the user confirms; a room at any other
            // status, such as -5 or 5, is sent 10 without asking.
            if (bean.getOnlineStatus() == 10) {
                mCommonAlertDialog.showConfirmDialog(ResUtil.getString(R.string.house_manager_down_dialog_title), new CommonAlertDialog.OnResultListener() {
                    @Override
                    public void onConfirm() {
                        presenter.houseOpera(bean.getRoomId(), -10);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                presenter.houseOpera(bean.getRoomId(), 10);
            }
        }
    };


    @Override
    public void addRecyclerView(List<VerifiedRoomBean> mData) {
        // A non-empty page is appended and the adapter may ask again. Null or empty ends paging;
        // the presenter sends null on errors and when no next page exists. Passing true asks the
        // adapter to hide its end footer.
        if (mData != null && mData.size() > 0) {
            mAdapter.addData(mData);
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void refreshRecyclerView(List<VerifiedRoomBean> list) {
        // Null arrives on failed or unsuccessful queries, so those also show the empty state. On
        // every path the spinner is stopped and load-more is turned back on for the new list.
        if (list != null && list.size() > 0) {
            contentEmpty.setVisibility(View.GONE);
        } else {
            contentEmpty.setVisibility(View.VISIBLE);
            if(LoginUserUtils.getInstence().isType3()){
                content_empty_go.setVisibility(View.GONE);
            }
        }
        mAdapter.setNewData(list);
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(VerifiedContract.IVerifiedPresenter presenter) {
    }

    @Override
    public void refresh() {
        mKeyWords = "";
        mSearchEditText.setText("");
        mFilterType.setText(getString(R.string.house_filter_all));
        mAdapter.setEnableLoadMore(false);
        mOnlineStatus = 0;
        presenter.refreshVerifiedRoomData(mKeyWords, mOnlineStatus);
    }

    @Override
    public void updateHouseStatus(String roomId, int OnlineStatus) {
        // Updates the matching row in place instead of reloading, then asks ViewUtil to signal a
        // refresh on actContext.
        mAdapter.updateHouseStatus(roomId, OnlineStatus);
        ViewUtil.notifyRefresh(actContext);
    }

    /**
     * The box is cleared after the query is sent, so mKeyWords holds the last search, not the
     * visible text; a status filter picked later keeps it.
     */
    private void searchHourse() {
        mKeyWords = mSearchEditText.getText().toString();
        hideSoftInputFromWindow();

        LogUtils.d(TAG, "==> " + "searchHourse: " + " " + mKeyWords);
        presenter.refreshVerifiedRoomData(mKeyWords, mOnlineStatus);
        mSearchEditText.setText("");
    }

    public static class FilterBean {
        public int status;
        public String statusStr;
    }

    /**
     * Values are status strings that the picker callback parses with Integer.valueOf. The list
     * order is all, -5, -10, 10, 5, which differs from the build order, and picker indices refer
     * to this order.
     */
    private List<DictionaryBean> createArray() {

        List<DictionaryBean> mOptionsList = new ArrayList<>();
        DictionaryBean bean0 = new DictionaryBean();
        bean0.setValue("0");
        bean0.setText(getString(R.string.house_filter_all));

        DictionaryBean bean1 = new DictionaryBean();
        bean1.setValue(String.valueOf(10));
        bean1.setText(getString(R.string.house_filter_enable));

        DictionaryBean bean2 = new DictionaryBean();
        bean2.setValue(String.valueOf(-10));
        bean2.setText(getString(R.string.house_filter_disable));

        DictionaryBean bean3 = new DictionaryBean();
        bean3.setValue(String.valueOf(5));
        bean3.setText(getString(R.string.house_filter_enabling));

        DictionaryBean bean4 = new DictionaryBean();
        bean4.setValue(String.valueOf(-5));
        bean4.setText(getString(R.string.house_filter_wait));


        mOptionsList.add(bean0);
        mOptionsList.add(bean4);
        mOptionsList.add(bean2);
        mOptionsList.add(bean1);
        mOptionsList.add(bean3);

        return mOptionsList;
    }
}
