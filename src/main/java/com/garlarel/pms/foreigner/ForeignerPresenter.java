/*
 * Connects the foreign-guest view to the model. getDirectionary sends a dictionary request for a
 * key and, when a view is attached and the response reports success data, hands the key and data
 * to the view's onDirectionary. addForeignerOrderCheckIn sends a check-in request through the
 * model with a progress observer built from the given activity.
 */
package com.garlarel.pms.foreigner;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;

public class ForeignerPresenter extends BaseLifecyclePresenter<IForeignerContract.IForeignerModel, IForeignerContract.IForeignerActivity, IForeignerContract.IForeignerFragment> implements IForeignerContract.IForeignerPresenter<IForeignerContract.IForeignerModel> {
    /**
     * Typed reference to the view, used by the dictionary callback to deliver results.
     */
    private IForeignerContract.IForeignerActivity mActivity;

    public ForeignerPresenter(IForeignerContract.IForeignerActivity activityView, IForeignerContract.IForeignerModel model) {
        super(activityView, model);
        mActivity = activityView;
    }


    @Override
    public void addForeignerOrderCheckIn(Activity activity, LandLordOrderCheckInRequest landLordOrderCheckInRequest) {
        model.addForeignerOrderCheckIn(landLordOrderCheckInRequest, new ProgressObserver<CommonResponse<RoomStatusCommonMessage>>(activity) {
            @Override
            public void onNext(CommonResponse<RoomStatusCommonMessage> roomStatusCommonMessageCommonResponse) {

            }

            @Override
            protected void onError() {
                super.onError();

            }
        });
    }
    @Override
    public void getDirectionary(final String selectKey) {
        DictionaryRequest request = new DictionaryRequest(selectKey);
        model.queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> response) {
                // A detached view, a null response or one without success data produces no
                // callback.
                if (mActivity != null && response != null && response.hasSuccessData()) {
                    mActivity.onDirectionary(selectKey, response.getData());
                }
            }
        }, request);
    }
}
