/*
 * Drives paging for the frequenter list. A keyword refresh resets one shared request to page 1,
 * size 10, with that keyword, and hands the first page to refreshRecyclerView. Load-more moves the
 * same request to the page that the last response's nextPageInfo gives and appends the result
 * through addRecyclerView. Because the request and the last page are shared, load-more keeps the
 * keyword of the last refresh, and it relies on an earlier refresh having created the request.
 * Unsuccessful responses and errors pass null to the activity.
 */
package com.garlarel.pms.frequenter;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListActivity;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListFragment;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListModel;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListPresenter;

public class FrequenterListPresenter
        extends BaseLifecyclePresenter<IFrequenterListModel, IFrequenterListActivity, IFrequenterListFragment>
        implements IFrequenterListPresenter<IFrequenterListModel> {
    private final static String TAG = "FrequenterListPresenter";

    private IFrequenterListActivity mActivity;
    private Activity actContext;

    /**
     * The page returned last by either path; its nextPageInfo decides which page load-more
     * requests next.
     */
    private CommonPage<FrequenterBean> commonPage;

    private FrequenterRequest request;

    public FrequenterListPresenter(IFrequenterListActivity activity, IFrequenterListModel model) {
        super(activity, model);
        mActivity = activity;
        // The view passed in must be an Activity, or this cast throws ClassCastException.
        actContext = (Activity) activity;
    }

    @Override
    public void loadMoreRecyclerViewList() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        // Before any page has arrived, the request is sent unchanged.
        if (commonPage != null) {
            PageInfo nextPage = commonPage.nextPageInfo();
            if (nextPage == null) {
                // A null next page means no more pages, so load-more ends without a network call.
                // Otherwise, for example after page 1 whose nextPageInfo is page 2, pageNo becomes
                // 2.
                mActivity.addRecyclerView(null);
                return;
            } else {
                request.setPageNo(nextPage.getPageNo());
            }
        }

        queryHouseKeeperList();
    }

    @Override
    public void refreshRecyclerViewList(String keyword) {
        // Created on first use and then reused, so load-more works on the same object.
        if(request == null){
            request = new FrequenterRequest();
        }
        // Every refresh restarts at page 1 with 10 rows, so each later load-more appends up to 10
        // rows.
        request.setPageNo(1);
        request.setPageSize(10);
        request.setFuzzyValue(keyword);
        model.queryFrequenterBeanList(request, new BaseSimpleObserver<CommonResponse<CommonPage<FrequenterBean>>>(){
            @Override
            public void onNext(CommonResponse<CommonPage<FrequenterBean>> value) {
                if (value.hasSuccessData()) {
                    //首页
                    commonPage = value.getData().get(0);
                    mActivity.refreshRecyclerView(commonPage.getData());
                } else {
                    mActivity.refreshRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // An error empties the list, which shows the empty-state panel and stops the
                // refresh spinner.
                mActivity.refreshRecyclerView(null);
            }
        });
    }

    /**
     * Sends the shared request as currently set and routes the result to addRecyclerView, not
     * refreshRecyclerView.
     */
    private void queryHouseKeeperList() {
        model.queryFrequenterBeanList(request, new BaseSimpleObserver<CommonResponse<CommonPage<FrequenterBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<FrequenterBean>> response) {
                if (response.hasSuccessData()) {
                    // Overwrites commonPage so that the next load-more continues from this page.
                    commonPage = response.getData().get(0);
                    mActivity.addRecyclerView(commonPage.getData());
                } else {
                    mActivity.addRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // On error, addRecyclerView(null) ends load-more; no retry follows.
                mActivity.addRecyclerView(null);
            }
        });
    }
}
