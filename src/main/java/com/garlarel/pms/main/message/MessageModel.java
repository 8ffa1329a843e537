/*
 * Model for the message screen. Each call passes its request and observer straight to NetRoomApi,
 * so results arrive on the observer that MessagePresenter supplies.
 */
package com.garlarel.pms.main.message;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordMessageRequest;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;

import io.reactivex.Observer;

public class MessageModel extends BaseModel<MessageContract.IMessagePresenter> implements MessageContract.IMessageModel<MessageContract.IMessagePresenter> {

    @Override
    public void getLandLordMessageList(LandLordMessageRequest request, Observer<CommonResponse<CommonPage<LandLordMessageResponse>>> observer) {
        NetRoomApi.getApi().queryLandlordMessage(request, observer);
    }

    @Override
    public void updateLandLordMessage(String msgId, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().updateLandlordMessage(msgId, observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference that MessageFragment.initPresenter set, after the base
        // cleanup has run.
        presenter = null;
    }

}
