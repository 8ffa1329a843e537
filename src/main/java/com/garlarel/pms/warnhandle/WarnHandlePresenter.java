/*
 * Presenter for the room-warning screen that passes paged warning-list queries and warning updates
 * to the model and sends list results back to the fragment view. Which constructor is used decides
 * the view it serves. Only the fragment receives list results, so a presenter built with the
 * activity drops them. Results arrive through BaseSimpleObserver callbacks passed to the model.
 */
package com.garlarel.pms.warnhandle;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

public class WarnHandlePresenter extends BaseLifecyclePresenter<WarnHandleContract.IExceptionHandleModel, WarnHandleContract.IExceptionHandleActivity, WarnHandleContract.IExceptionHandleFragment> implements WarnHandleContract.IExceptionHandlePresenter<WarnHandleContract.IExceptionHandleModel> {

    private static final String TAG = WarnHandlePresenter.class.getSimpleName();
    /**
     * Kept here as well as passed to the base class, and every request in this presenter goes
     * through it.
     */
    private WarnHandleContract.IExceptionHandleModel mModel;
    private WarnHandleContract.IExceptionHandleActivity mMessageActivity;
    private WarnHandleContract.IExceptionHandleFragment mMessageFragment;

    WarnHandlePresenter(WarnHandleContract.IExceptionHandleActivity activity, WarnHandleContract.IExceptionHandleModel iExceptionHandleModel) {
        super(activity, iExceptionHandleModel);
        mMessageActivity = activity;
        mModel = iExceptionHandleModel;
    }

    /**
     * Only a presenter built this way delivers list results, because onNext returns early while
     * mMessageFragment is null.
     */
    WarnHandlePresenter(WarnHandleContract.IExceptionHandleFragment fragment, WarnHandleContract.IExceptionHandleModel iExceptionHandleModel) {
        super(fragment, iExceptionHandleModel);
        mMessageFragment = fragment;
        mModel = iExceptionHandleModel;
    }

    @Override
    public void getRoomWarnList(String roomId, String beginDate, final int page, int pageSize) {
        // The request is filled with paging values only. The page parameter is final so the
        // callback can tell the fragment which page the rows belong to.
        WarnRequest request = new WarnRequest();
        request.setPageNo(page);
        request.setPageSize(pageSize);
        mModel.queryRoomWarnList(request, new BaseSimpleObserver<CommonResponse<CommonPage<WarnBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<WarnBean>> commonResponse) {
                // A presenter built with the activity constructor leaves mMessageFragment null, so
                // its responses are thrown away here.
                if(mMessageFragment == null){
                    return;
                }
                if (commonResponse.isSuccess() && commonResponse.hasSuccessData()) {
                    // The page object is the first element of the response's data list, and its
                    // inner list holds this page's rows.
                    CommonPage<WarnBean> data = commonResponse.getData().get(0);
                    mMessageFragment.onRoomWarnList(page, data.getData());
                } else {
                    // On failure or empty data the fragment is still called with null rows, so it
                    // can finish handling that page.
                    mMessageFragment.onRoomWarnList(page,null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base observer, so no view callback is made on failure.
                super.onError(e);
            }
        });
    }

    @Override
    public void updateRoomWarn(String warnId) {
        // The response is received but not passed to any view.
        mModel.updateRoomWarn(warnId, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {

            }
        });
    }

    @Override
    public void start() {

    }
}
