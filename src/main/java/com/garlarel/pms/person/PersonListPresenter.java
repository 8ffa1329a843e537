/*
 * Keeps one EmployeeRequest and the last page received, and both refresh and load-more use them.
 * Refresh resets the request to page 1, size 10, with the search text, and has the view replace
 * its list. Load-more moves the page number to the one after the last page and has the view
 * append. Refresh must run first, because it creates the request that load-more changes. In both
 * paths the page is the first element of the response data.
 */
package com.garlarel.pms.person;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;

public class PersonListPresenter extends BaseLifecyclePresenter<PersonListContract.IPersonListModel, PersonListContract.IPersonListActivity, PersonListContract.IPersonListFragment> implements PersonListContract.IPersonListPresenter<PersonListContract.IPersonListModel> {

    private static final String TAG = "PersonListPresenter";
    /**
     * Cast to Activity at construction, so the view passed in must be an Activity or a
     * ClassCastException follows.
     */
    private PersonListContract.IPersonListActivity mActivity;
    private Activity actContext;
    private EmployeeRequest request;
    /**
     * The last page received, from either path. It is used to work out the next page number.
     */
    private CommonPage<EmployeeBean> commonPage;

    public PersonListPresenter(PersonListContract.IPersonListActivity mActivity, PersonListContract.IPersonListModel model) {
        super(mActivity, model);
        this.mActivity = mActivity;
        this.actContext = (Activity) mActivity;
    }

    @Override
    public void loadMoreRecyclerViewList() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        // Before any page has arrived, the current request is sent unchanged.
        if (commonPage != null) {//如果有数据
            PageInfo nextPage = commonPage.nextPageInfo();
            // With no next page, the view ends load-more and no query is sent.
            if (nextPage == null) {//没有下一页
                mActivity.addRecyclerView(null);
                return;
            }
            request.setPageNo(nextPage.getPageNo());
        }
        queryHouseKeeperList();
    }

    @Override
    public void refreshRecyclerViewList(String fuzzyValue) {
        // The request is reused, so later load-more calls keep the same filter and page size. For
        // example, refreshing with "li" sends page 1, size 10, filter "li"; the next load-more
        // sends the page number nextPageInfo gives, with filter "li".
        if (request == null) request = new EmployeeRequest();
        request.setPageNo(1);
        request.setPageSize(10);
        request.setFuzzyValue(fuzzyValue);
        model.queryEmployeerList(request, new BaseSimpleObserver<CommonResponse<CommonPage<EmployeeBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<EmployeeBean>> value) {
                if (value.hasSuccessData()) {
                    // Only the first element of the response data is read.
                    commonPage = value.getData().get(0);
                    mActivity.refreshRecyclerView(commonPage.getData());
                } else {
                    mActivity.refreshRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // An error shows the empty state, through the same path as an unsuccessful
                // response.
                mActivity.refreshRecyclerView(null);
            }
        });
    }

    private void queryHouseKeeperList() {
        model.queryEmployeerList(request, new BaseSimpleObserver<CommonResponse<CommonPage<EmployeeBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<EmployeeBean>> value) {
                if (value.hasSuccessData()) {
                    // Replacing commonPage here lets the next load-more move on from this page.
                    commonPage = value.getData().get(0);
                    mActivity.addRecyclerView(commonPage.getData());
                } else {
                    mActivity.addRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // An error ends load-more, just as a response with no data does.
                mActivity.addRecyclerView(null);
            }
        });
    }

}
