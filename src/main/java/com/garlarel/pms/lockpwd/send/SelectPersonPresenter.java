/*
 * Drives paging of the employee list and the password send for SelectPersonActivity. One
 * EmployeeRequest is shared: a refresh resets it to page 1 with size 10 and the given type, and
 * each load-more changes only its page number. The last page received is kept in commonPage and
 * decides the next page number or the end of paging. Results and failures go back to the view as
 * list updates, with null meaning nothing to show.
 */
package com.garlarel.pms.lockpwd.send;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;

/**
 * describe：选人
 *
 */

public class SelectPersonPresenter extends BaseLifecyclePresenter<SelectPersonContract.ISelectPersonModel,
        SelectPersonContract.ISelectPersonActivity, SelectPersonContract.ISelectPersonFragment>
        implements SelectPersonContract.ISelectPersonPresenter<SelectPersonContract.ISelectPersonModel> {

    private static final String TAG = "SelectPersonPresenter";
    private SelectPersonContract.ISelectPersonActivity mActivity;
    private EmployeeRequest request;
    private Activity actContext;
    private CommonPage<EmployeeBean> commonPage;

    public SelectPersonPresenter(SelectPersonContract.ISelectPersonActivity activity,
                                        SelectPersonContract.ISelectPersonModel model) {
        super(activity, model);
        this.mActivity = activity;
        // The view is also kept as an Activity, so any implementation passed in must be an
        // Activity or this cast throws ClassCastException.
        actContext = (Activity) activity;
    }

    @Override
    public void loadMoreRecyclerViewList() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        // Example: after a refresh returns page 1, nextPageInfo() gives page 2 and the request
        // keeps size 10 and the type, so page 2 of the same list is queried. A null PageInfo means
        // no next page and ends paging without a request.
        if (commonPage != null) {
            PageInfo pageInfo = commonPage.nextPageInfo();
            if (pageInfo == null) {
                mActivity.addRecyclerView(null);
                return;
            } else {
                request.setPageNo(pageInfo.getPageNo());
            }
        }
        queryHouseKeeperList();
    }

    @Override
    public void refreshRecyclerViewList(Integer type) {
        // Created lazily on the first refresh and reused afterwards.
        if (request == null) {
            request = new EmployeeRequest();
        }
        request.setPageNo(1);
        request.setPageSize(10);
        request.setType(type);
        model.queryEmployeerList(request, new BaseSimpleObserver<CommonResponse<CommonPage<EmployeeBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<EmployeeBean>> response) {
                if (response.hasSuccessData()) {
                    // The response's data is a list whose first element is the page; it is stored
                    // for later load-more calls.
                    commonPage = response.getData().get(0);
                    mActivity.refreshRecyclerView(commonPage.getData());
                } else {
                    mActivity.refreshRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // Null makes the view show its empty panel and stop the refresh spinner.
                mActivity.refreshRecyclerView(null);
            }
        });
    }

    private void queryHouseKeeperList() {
        model.queryEmployeerList(request, new BaseSimpleObserver<CommonResponse<CommonPage<EmployeeBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<EmployeeBean>> response) {
                if (response.hasSuccessData()) {
                    commonPage = response.getData().get(0);
                    mActivity.addRecyclerView(commonPage.getData());
                } else {
                    mActivity.addRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // A failed page ends paging in the view until the next refresh.
                mActivity.addRecyclerView(null);
            }
        });
    }

    @Override
    public void sendPwdMessage(String reason, String grant) {
        model.sendPwd(reason, grant, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    mActivity.sendPwdSuccess();
                } else {
                    // On a non-success reply the server's message is toasted and the view is not
                    // told, so the dialog stays open.
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }
}
