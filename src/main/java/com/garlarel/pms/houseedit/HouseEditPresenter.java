/*
 * Connects the house edit activity, an optional list fragment and the model. Each action method
 * gives the model a BaseSimpleObserver whose onNext reads the response and calls back into the
 * activity or fragment. A successful add or room update broadcasts a reload event and closes the
 * activity. The audit room list shares one request object and the last page received between
 * refresh and load more. Refresh should therefore run first, so that load more advances from a
 * known page.
 */
package com.garlarel.pms.houseedit;

import android.content.Intent;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.PageInfo;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.houseedit.HouseEditContract.IHouseEditActivity;
import com.garlarel.pms.houseedit.HouseEditContract.IHouseEditFragment;
import com.garlarel.pms.houseedit.HouseEditContract.IHouseEditModel;
import com.garlarel.pms.houseedit.HouseEditContract.IHouseEditPresenter;

public class HouseEditPresenter extends BaseLifecyclePresenter<IHouseEditModel, IHouseEditActivity, IHouseEditFragment> implements IHouseEditPresenter<IHouseEditModel> {
    private static final String TAG = "RegisterPresenter";
    protected IHouseEditFragment mFragment;
    protected IHouseEditActivity mActivity;
    protected BaseActivity actContext;
    /**
     * The paging request is reused across calls and created lazily by whichever of refresh or load
     * more runs first.
     */
    private NoVerifiedRoomRequest request;
    /**
     * Holds the last page returned by a successful list query, and load more reads its next page
     * info. It stays null until a query succeeds.
     */
    private CommonPage<NoVerifiedRoomBean> commonPage;

    HouseEditPresenter(IHouseEditActivity activity, IHouseEditModel model) {
        super(activity, model);
        this.mActivity = activity;
        // The activity passed in must also be a BaseActivity, or this cast throws
        // ClassCastException; this reference is used to broadcast and to finish.
        this.actContext = (BaseActivity) mActivity;
    }

    public void setFragment(IHouseEditFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void addRoomAudit(RoomAuditRequest request) {
        model.addRoomAudit(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    // Broadcasts the reload_no_verify_house event so any registered receiver can
                    // reload, then closes this screen.
                    Intent intent = new Intent("com.garlarel.pms.Action_Event");
                    intent.putExtra("com.garlarel.pms.Action_EXTRA", "reload_no_verify_house");
                    actContext.sendBroadcast(intent);
                    actContext.finish();
                } else {
                    // On a rejected submit the form is restored so the user can try again, and the
                    // server's message is shown.
                    mActivity.resetUI();
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }

            @Override
            protected void onError() {
                // The base observer's error handling runs first, then the form is restored so the
                // submit can be retried.
                super.onError();
                mActivity.resetUI();
            }
        });
    }

    @Override
    public void getIdTypes() {
        model.queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> dictionaryBeanCommonResponse) {
                // The whole data list becomes the ID type choices; nothing changes when the query
                // fails or returns no data.
                if (dictionaryBeanCommonResponse.hasSuccessData()) {
                    mActivity.setIdTypes(dictionaryBeanCommonResponse.getData());
                }
            }
        }, new DictionaryRequest("IdCardType"));
    }

    @Override
    public void updateRoomAudit(RoomAuditRequest request) {
        model.updateRoomAudit(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                // On success the activity refreshes its own copy of the room. Unlike addRoomAudit,
                // a failure only shows the message and does not reset the form.
                if (commonMessage.isSuccess()) {
                    mActivity.updateNoVerifyedRoomBean();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void queryRoomAuditDetail(String id) {
        model.queryRoomAuditDetail(id, new BaseSimpleObserver<CommonResponse<NoVerifiedRoomBean>>() {
            @Override
            public void onNext(CommonResponse<NoVerifiedRoomBean> noVerifiedRoomBeanCommonResponse) {
                if (noVerifiedRoomBeanCommonResponse.hasSuccessData()) {
                    // Only the first element of the response data is used as the room.
                    mActivity.setNoVerifiedRoomBean(noVerifiedRoomBeanCommonResponse.getData().get(0));
                }

            }
        });
    }

    @Override
    public void queryRoomDetail(String id) {
        model.queryRoomDetail(id, new BaseSimpleObserver<CommonResponse<NoVerifiedRoomBean>>() {
            @Override
            public void onNext(CommonResponse<NoVerifiedRoomBean> noVerifiedRoomBeanCommonResponse) {
                if (noVerifiedRoomBeanCommonResponse.hasSuccessData()) {
                    mActivity.setNoVerifiedRoomBean(noVerifiedRoomBeanCommonResponse.getData().get(0));
                }

            }
        });
    }

    @Override
    public void updateRoom(RoomAuditRequest request) {
        model.updateRoom(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage.isSuccess()) {
                    Intent intent = new Intent("com.garlarel.pms.Action_Event");
                    intent.putExtra("com.garlarel.pms.Action_EXTRA", "reload_no_verify_house");
                    actContext.sendBroadcast(intent);
                    actContext.finish();
                } else {
                    // On failure only the message is shown; the activity stays open and its form
                    // is not reset.
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void refreshAuditRoomData() {
        if (request == null) {
            request = new NoVerifiedRoomRequest();
        }
        // Refresh always restarts at page 1 with 10 rows per page, overwriting any page number a
        // previous load more set.
        request.setPageNo(1);
        request.setPageSize(10);
        model.queryAuditRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<NoVerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<NoVerifiedRoomBean>> response) {
                if (response.hasSuccessData()) {
                    // Kept so that the next load more can ask this page for the following one.
                    commonPage = response.getData().get(0);
                    if (mFragment != null) {
                        mFragment.refreshRecyclerView(commonPage.getData());
                    }
                } else {
                    if (mFragment != null) {
                        // Passing null tells the fragment that the refresh produced nothing.
                        mFragment.refreshRecyclerView(null);
                    }
                }
            }
        }, request);
    }

    @Override
    public void loadMoreAuditRoomData() {
        LogUtils.d(TAG, "loadMoreVerifiedRoomData: ");
        if (request == null) {
            request = new NoVerifiedRoomRequest();
        }

        // If no page has been received yet, the query runs with whatever page number the request
        // already holds.
        if (commonPage != null) {
            PageInfo pageInfo = commonPage.nextPageInfo();
            if (pageInfo != null) {
                // Only the page number advances; the page size stays at the value refresh set, 10.
                request.setPageNo(pageInfo.getPageNo());
            } else {
                if (mFragment != null) {
                    // With no next page, the fragment gets null and no query is made. This early
                    // return happens only when a fragment is attached; otherwise the query below
                    // still runs with the current page.
                    mFragment.addRecyclerView(null);
                    return;
                }
            }
        }
        queryVerifiedRoomList();
    }

    /**
     * Runs the same query as refresh, but the results are appended through addRecyclerView. It
     * also replaces commonPage, so the following load more moves on from this page.
     */
    private void queryVerifiedRoomList() {
        model.queryAuditRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<NoVerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<NoVerifiedRoomBean>> response) {
                if (response.hasSuccessData()) {
                    commonPage = response.getData().get(0);
                    if (mFragment != null) {
                        mFragment.addRecyclerView(commonPage.getData());
                    }
                } else {
                    if (mFragment != null) {
                        mFragment.addRecyclerView(null);
                    }
                }
            }
        }, request);
    }
}
