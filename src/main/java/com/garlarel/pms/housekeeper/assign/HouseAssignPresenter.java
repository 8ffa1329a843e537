/*
 * Pages verified rooms for one housekeeper and feeds them to the assign fragment. Refresh sets the
 * housekeeper id, page 1 and size 10 on a shared request and replaces the list. Load-more moves
 * that request to the next page reported by the last page received and appends. Every outcome,
 * errors included, ends in a call to the fragment, with null when there are no rows.
 */
package com.garlarel.pms.housekeeper.assign;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;

public class HouseAssignPresenter extends BaseLifecyclePresenter<HouseAssignContract.IHouseAssignModel, IActivity, HouseAssignContract.IHouseAssignFragment> implements HouseAssignContract.IHouseAssignPresenter<HouseAssignContract.IHouseAssignModel> {
    private static final String TAG = "HouseAssignPresenter";
    private HouseAssignContract.IHouseAssignFragment mFragment;
    /**
     * Last page received; load-more asks it for the next page number.
     */
    private CommonPage<VerifiedRoomBean> commonPage;
    /**
     * Created on the first refresh and reused by load-more, so the housekeeper id from refresh
     * stays on later pages.
     */
    private VerifiedRoomRequest request;

    public HouseAssignPresenter(HouseAssignContract.IHouseAssignFragment mFragment, HouseAssignContract.IHouseAssignModel model) {
        super(mFragment, model);
        this.mFragment = mFragment;
    }


    @Override
    public void loadMoreRecyclerViewList() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");

        if (commonPage != null) {
            PageInfo pageInfo = commonPage.nextPageInfo();
            // With no next page, null tells the fragment paging is over, and no request is sent.
            if (pageInfo == null) {
                mFragment.addRecyclerView(null);
                return;
            }
            // Example: after page 1 arrives, nextPageInfo yields page 2, and the request keeps the
            // housekeeper id and size 10.
            request.setPageNo(pageInfo.getPageNo());
        }
        queryVerifiedRoomList();
    }


    @Override
    public void refreshRecyclerViewList(String houseKeeperId) {
        if (request == null) {
            request = new VerifiedRoomRequest();
        }
        // The id is set on every refresh, so refreshing for another housekeeper also resets paging
        // to page 1.
        request.setHouseKeeperId(houseKeeperId);
        request.setPageNo(1);
        request.setPageSize(10);
        model.queryTagVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<VerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<VerifiedRoomBean>> response) {
                if (response.isSuccess()) {
                    // The page is the first element of the response data.
                    commonPage = response.getData().get(0);
                    mFragment.refreshRecyclerView(commonPage.getData());
                } else {
                    mFragment.refreshRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                mFragment.refreshRecyclerView(null);
            }
        }, request);
    }

    private void queryVerifiedRoomList() {
        // As with refresh, a failure passes null to the fragment so the adapter's load-more state
        // still ends.
        model.queryTagVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<VerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<VerifiedRoomBean>> response) {
                if (response.isSuccess()) {
                    commonPage = response.getData().get(0);
                    mFragment.addRecyclerView(commonPage.getData());
                } else {
                    mFragment.addRecyclerView(null);
                }
            }

            @Override
            protected void onError() {
                super.onError();
                mFragment.addRecyclerView(null);
            }
        }, request);
    }

}
