/*
 * Sits between MessageFragment and MessageModel: it passes list and read-state requests to the
 * model and turns each list response into one onLandLordMessageList call. Any unsuccessful, empty
 * or failed response is reported as null data with the requested page number, which the fragment
 * takes as the end of paging.
 */
package com.garlarel.pms.main.message;

import android.util.Log;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordMessageRequest;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

import java.util.List;

public class MessagePresenter extends BaseLifecyclePresenter<MessageContract.IMessageModel, IActivity, MessageContract.IMessageFragment> implements MessageContract.IMessagePresenter<MessageContract.IMessageModel> {
    private static final String TAG = "MessagePresenter";
    private MessageContract.IMessageModel mModel;
    private MessageContract.IMessageFragment mMessageFragment;

    MessagePresenter(MessageContract.IMessageFragment fragment, MessageContract.IMessageModel model) {
        super(fragment, model);
        this.mMessageFragment = fragment;
        this.mModel = model;
    }


    @Override
    public void start() {

    }

    @Override
    public void queryLandLordMessageList(final LandLordMessageRequest request) {
        // The request is captured so the answer carries the page number that was asked for, even
        // if the fragment's mPageIndex has changed since.
        mModel.getLandLordMessageList(request, new BaseSimpleObserver<CommonResponse<CommonPage<LandLordMessageResponse>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<LandLordMessageResponse>> landLordMessageCommonResponse) {
                // Nothing is delivered when no fragment is held.
                if (mMessageFragment != null) {
                    if (landLordMessageCommonResponse.isSuccess() && landLordMessageCommonResponse.hasSuccessData()) {
                        List<CommonPage<LandLordMessageResponse>> data = landLordMessageCommonResponse.getData();
                        if (data != null && data.size() > 0) {
                            // Only the first page object in the response list is used; its data
                            // becomes the rows.
                            CommonPage<LandLordMessageResponse> messageResponsePage = data.get(0);
                            mMessageFragment.onLandLordMessageList(request.getPageNo(), messageResponsePage.getData());
                        } else {
                            mMessageFragment.onLandLordMessageList(request.getPageNo(), null);
                        }
                    } else {
                        mMessageFragment.onLandLordMessageList(request.getPageNo(), null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mMessageFragment != null) {
                    // Errors are reported too, so the fragment stops its spinner and load-more
                    // footer.
                    mMessageFragment.onLandLordMessageList(request.getPageNo(), null);
                }
            }
        });
    }

    @Override
    public void updateLandLordMessage(final String msgId) {
        // The result is only logged; the fragment has already marked the row read locally, so a
        // failed update is not undone.
        mModel.updateLandLordMessage(msgId, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (commonMessage != null) {
                    Log.i(TAG, "==> update msId: " + msgId + " " + commonMessage.isSuccess());
                }

            }
        });
    }
}
