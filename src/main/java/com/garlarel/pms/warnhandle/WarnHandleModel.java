/*
 * Forwards each presenter request directly to the SDK's NetRoomApi, passing the caller's Observer
 * so results go back to the caller asynchronously. It holds no state beyond the inherited
 * presenter reference.
 */
package com.garlarel.pms.warnhandle;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnRequest;

import io.reactivex.Observer;

public class WarnHandleModel extends BaseModel<WarnHandleContract.IExceptionHandlePresenter> implements WarnHandleContract.IExceptionHandleModel<WarnHandleContract.IExceptionHandlePresenter> {

    @Override
    public void queryRoomWarnList(WarnRequest request, Observer<CommonResponse<CommonPage<WarnBean>>> observer) {
     NetRoomApi.getApi().queryRoomWarn(request,observer);
    }

    @Override
    public void updateRoomWarn(String id, Observer<CommonMessage> observer) {
        // A warning is updated through NetRoomApi's updateLandlordMessage, identified by its id
        // alone.
        NetRoomApi.getApi().updateLandlordMessage(id,observer);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter reference after the base cleanup, so the model no longer refers to
        // the presenter once it is destroyed.
        presenter = null;
    }
}
