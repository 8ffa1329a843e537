/*
 * Sends the screen's two network calls through NetRoomApi: the paged verified room query and the
 * online status update, which houseOpera maps to updateOnlineStatus. It holds no state; the api is
 * fetched on each call, and results reach the caller only through the given Observer.
 */
package com.garlarel.pms.main.housemanage.verified;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomedit.HouseOperaRequest;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;

import io.reactivex.Observer;

public class VerifiedModel extends BaseModel<VerifiedContract.IVerifiedPresenter>
        implements VerifiedContract.IVerifiedModel<VerifiedContract.IVerifiedPresenter> {

    private static final String TAG = "VerifiedModel";

    @Override
    public void queryVerifiedRoomList(Observer<CommonResponse<CommonPage<VerifiedRoomBean>>> observer, VerifiedRoomRequest request) {
        NetRoomApi api = NetRoomApi.getApi();
        api.queryVerifiedRoomList(observer, request);
    }

    @Override
    public void houseOpera(Observer<CommonMessage> observer, HouseOperaRequest request) {

        NetRoomApi api = NetRoomApi.getApi();
        // The request carries the room id and the target status set by
        // VerifiedPresenter.houseOpera.
        api.updateOnlineStatus(observer, request);
    }
}
