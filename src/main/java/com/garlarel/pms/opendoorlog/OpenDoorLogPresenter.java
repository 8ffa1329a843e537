/*
 * Drives the door-opening log screen for one room. initData stores the room id and triggers a
 * first refresh. A refresh rebuilds page one and replaces the list, and load-more moves the shared
 * request to the next page and appends. Both paths share the request and the last received page as
 * fields, so filters set by a refresh stay in force for later load-more calls. Failed or empty
 * list responses still call the view, passing null.
 */
package com.garlarel.pms.opendoorlog;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;

import java.util.List;

public class OpenDoorLogPresenter extends BaseLifecyclePresenter<OpenDoorLogContract.IOpenDoorLogModel,
        OpenDoorLogContract.IOpenDoorLogActivity,
        OpenDoorLogContract.IOpenDoorLogFragment>
        implements OpenDoorLogContract.IOpenDoorLogPresenter<OpenDoorLogContract.IOpenDoorLogModel> {
    private static final String TAG = "OpenDoorLogPresenter";

    private OpenDoorLogContract.IOpenDoorLogActivity mActivity;
    private Activity actContext;

    private OpenDoorLogRequest request;
    private CommonPage<OpenDoorLogBean> commonPage;
    private String roomId;

    public OpenDoorLogPresenter(OpenDoorLogContract.IOpenDoorLogActivity mActivity, OpenDoorLogContract.IOpenDoorLogModel mModel) {
        super(mActivity, mModel);
        this.mActivity = mActivity;
        // The cast assumes the view passed in is an Android Activity; any other implementation
        // throws ClassCastException here.
        actContext = (Activity) mActivity;
    }

    @Override
    public void initData(String roomId) {
        this.roomId = roomId;
        // The first load has no time filter and no reason filter.
        refreshRecyclerViewList(null, null);
    }

    @Override
    public void loadMoreRecyclerViewList() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        // Before any page has arrived commonPage is null, so the current request is sent again
        // unchanged.
        if(commonPage != null) {
            PageInfo pageInfo = commonPage.nextPageInfo();
            // When there is no next page, the view receives null and no query is sent.
            if (pageInfo == null) {
                mActivity.addRecyclerView(null);
                return;
            }
            request.setPageNo(pageInfo.getPageNo());
        }
        queryOpenDoorLogList();

    }

    @Override
    public void refreshRecyclerViewList(Long openTime, Integer reason) {
        // The request is built once with the room id and then reused, so initData must set roomId
        // before the first refresh.
        if (this.request == null) {
            request = new OpenDoorLogRequest();
            request.setRoomId(roomId);
        }
        // Resetting to page 1 with size 10 discards the paging position left by load-more, and
        // both filters are overwritten each time, even with null.
        request.setPageNo(1);
        request.setPageSize(10);
        request.setOpenTime(openTime);
        request.setReason(reason);
        model.queryOpenDoorLogList(request,
                new BaseSimpleObserver<CommonResponse<CommonPage<OpenDoorLogBean>>>(){

                    @Override
                    public void onNext(CommonResponse<CommonPage<OpenDoorLogBean>> commonRespons) {
                        if(commonRespons.hasSuccessData()) {
                            // Only the first element of the data list is read. It holds the page
                            // whose rows replace the list, and its paging info feeds the next
                            // load-more.
                            commonPage = commonRespons.getData().get(0);
                            mActivity.refreshRecyclerView(commonPage.getData());
                        } else {
                            mActivity.refreshRecyclerView(null);
                        }
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mActivity.refreshRecyclerView(null);
                    }
                });

    }

    /**
     * Makes the same call as refresh but appends rows instead of replacing them, using whatever
     * page number the caller has set on the shared request.
     */
    private void queryOpenDoorLogList() {
        model.queryOpenDoorLogList(request,
                new BaseSimpleObserver<CommonResponse<CommonPage<OpenDoorLogBean>>>(){
                    @Override
                    public void onNext(CommonResponse<CommonPage<OpenDoorLogBean>> commonRespons) {
                        if(commonRespons.hasSuccessData()) {
                            commonPage = commonRespons.getData().get(0);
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

    @Override
    public void getLockPwdReasons() {
        model.queryLockPwdReason(new BaseSimpleObserver<CommonResponse<DictionaryBean>>(){
            @Override
            public void onNext(CommonResponse<DictionaryBean> commonResponse) {
                // When the response is unsuccessful, the view is not called at all, and no error
                // handler is overridden here.
                if(commonResponse.hasSuccessData()) {
                    List<DictionaryBean> reasons = commonResponse.getData();
                    mActivity.setLockPwdReasons(reasons);
                }
            }
        });
    }



}
