/*
 * Drives the verified room list and room status changes between the fragment and the model. One
 * VerifiedRoomRequest is kept and reused. Refresh resets it to page 1 with 10 rows plus the given
 * keyword and status, while load-more changes only its page number, so later pages keep the last
 * filter. commonPage holds the latest page response and decides whether a next page exists. Each
 * query outcome, failures included, is passed to a fragment callback.
 */
package com.garlarel.pms.main.housemanage.verified;

import android.text.TextUtils;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.roomedit.HouseOperaRequest;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;

public class VerifiedPresenter
        extends BaseLifecyclePresenter<VerifiedContract.IVerifiedModel, IActivity, VerifiedContract.IVerifiedFragment>
        implements VerifiedContract.IVerifiedPresenter<VerifiedContract.IVerifiedModel> {

    private static final String TAG = "VerifiedPresenter";

    /**
     * The last page returned by either query; it is null until one succeeds, and load-more then
     * queries with the request as it stands.
     */
    private CommonPage<VerifiedRoomBean> commonPage;
    private VerifiedContract.IVerifiedFragment mFragment;
    private VerifiedRoomRequest request;

    VerifiedPresenter(VerifiedContract.IVerifiedFragment mFragment, VerifiedContract.IVerifiedModel model) {
        super(mFragment, model);
        this.mFragment = mFragment;
    }


    @Override
    public void loadMoreVerifiedRoomData() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        // Example: after page 1 arrives, nextPageInfo supplies the next page number, which is set
        // on request. A null result means no more pages and ends paging in the fragment.
        if (commonPage != null) {
            PageInfo pageInfo = commonPage.nextPageInfo();
            if (pageInfo == null) {
                mFragment.addRecyclerView(null);
                return;
            } else {
                request.setPageNo(pageInfo.getPageNo());
            }
        }
        queryVerifiedRoomList();
    }

    @Override
    public void refreshVerifiedRoomData(String location, int onlineStatus) {
        if (request == null) {
            request = new VerifiedRoomRequest();
        }
        // Every refresh starts over at page 1, so a new filter never continues an old page count.
        request.setPageNo(1);
        request.setPageSize(10);
        request.setLocation(location);
        // 0 is the all option and is sent as a null status.
        if (onlineStatus != 0) {
            request.setOnlineStatus(onlineStatus);
        } else {
            request.setOnlineStatus(null);
        }

        model.queryVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<VerifiedRoomBean>>>() {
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
                // Null makes the fragment show the empty state and stop its spinner.
                mFragment.refreshRecyclerView(null);
            }
        }, request);
    }

    @Override
    public void houseOpera(final String roomId, final int onlineStatus) {
        LogUtils.d(TAG, "==> houseOpera: " + roomId + " " + onlineStatus);
        HouseOperaRequest request = new HouseOperaRequest();
        request.setRoomId(roomId);
        request.setOnlineStatus(onlineStatus);

        model.houseOpera(new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                // On success the fragment shows the requested status without a reload; a failure
                // message is shown as a toast only when it is not empty.
                if (message.isSuccess()) {

                    mFragment.updateHouseStatus(roomId, onlineStatus);

                } else if (!TextUtils.isEmpty(message.getMessage())) {
                    ResUtil.showToast(message.getMessage());
                }
            }
        }, request);
    }

    private void queryVerifiedRoomList() {
        model.queryVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<VerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<VerifiedRoomBean>> response) {
                if (response.isSuccess()) {
                    // Replacing commonPage here lets the next load-more compute the page after
                    // this one.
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


    @Override
    public void setFragment(VerifiedContract.IVerifiedFragment fragment) {

    }

    /**
     * The body is empty, so the fragment's onResume call does nothing.
     */
    @Override
    public void start() {

    }
}
