/*
 * Drives the housekeeper screen: it pages the housekeeper list and runs add and delete, sending
 * each request through the model and turning observer callbacks into calls on the activity view.
 * Refresh resets the shared request to page 1 with 10 rows and replaces the list. Load-more reuses
 * that request, moves it to the next page reported by the last page received, and appends. The
 * request and last page are held in fields, so refreshRecyclerViewList must run before
 * loadMoreRecyclerViewList can advance pages.
 */
package com.garlarel.pms.housekeeper;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperAddRequest;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;

public class HouseKeeperPresenter extends BaseLifecyclePresenter<HouseKeeperContract.IHouseKeeperModel, HouseKeeperContract.IHouseKeeperActivity, HouseKeeperContract.IHouseKeeperFragment> implements HouseKeeperContract.IHouseKeeperPresenter<HouseKeeperContract.IHouseKeeperModel> {
    private static final String TAG = "HouseKeeperPresenter";
    private HouseKeeperContract.IHouseKeeperActivity mActivity;
    /**
     * Last page received from either query; its nextPageInfo decides what load-more fetches next.
     */
    private CommonPage<HouseKeeperBean> commonPage;
    private Activity actContext;

    /**
     * Paging request shared by refresh and load-more, created on the first refresh.
     */
    private HouseKeeperAddRequest request;

    public HouseKeeperPresenter(HouseKeeperContract.IHouseKeeperActivity mActivity, HouseKeeperContract.IHouseKeeperModel model) {
        super(mActivity, model);
        this.mActivity = mActivity;
        // The view passed in must be an Activity instance, otherwise this cast throws
        // ClassCastException.
        actContext = (Activity) mActivity;
    }


    @Override
    public void loadMoreRecyclerViewList() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");

        if (commonPage != null) {
            PageInfo pageInfo = commonPage.nextPageInfo();
            // A null next page is taken as the end of the list; passing null to addRecyclerView
            // lets the view close its load-more state without another request.
            if (pageInfo == null) {
                mActivity.addRecyclerView(null);
                return;
            }
            // Example: after refresh fetched page 1, nextPageInfo gives page 2, so the shared
            // request now asks for page 2 with the same size of 10.
            request.setPageNo(pageInfo.getPageNo());
        }
        queryHouseKeeperList();
    }


    @Override
    public void refreshRecyclerViewList() {
        if (request == null) {
            request = new HouseKeeperAddRequest();
        }
        request.setPageNo(1);
        request.setPageSize(10);
        model.queryHouseKeeperList(request, new BaseSimpleObserver<CommonResponse<CommonPage<HouseKeeperBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<HouseKeeperBean>> response) {
                if (response.hasSuccessData()) {
                    // The page object is the first element of the response data, and it is kept so
                    // a later load-more can ask it for the next page.
                    commonPage = response.getData().get(0);
                    mActivity.refreshRecyclerView(commonPage.getData());
                } else {
                    mActivity.refreshRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                // On error the view still gets a refresh call, with no rows, so it is told the
                // refresh is over.
                mActivity.refreshRecyclerView(null);
            }
        });
    }

    private void queryHouseKeeperList() {
        model.queryHouseKeeperList(request, new BaseSimpleObserver<CommonResponse<CommonPage<HouseKeeperBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<HouseKeeperBean>> response) {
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
                mActivity.addRecyclerView(null);
            }
        });
    }

    /**
     * Success is judged by isSuccess here, as in delete; a failure only shows
     * the server message.
     */
    @Override
    public void addHouseKeeper(HouseKeeperAddRequest request) {
        model.addHouseKeeper(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    mActivity.addHouseKeeperSuccess();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteByHouseKeeperId(String houseKeeperId) {
        model.deleteByHouseKeeperId(houseKeeperId, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    mActivity.deleteHouseKeeperSuccess();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }
}
