/*
 * Fetches one page of verified rooms for the assign screen by handing the request and observer to
 * the shared NetRoomApi; the results go to the observer.
 */
package com.garlarel.pms.housekeeper.assign;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;

import io.reactivex.Observer;

public class HouseAssignModel
        extends BaseModel<HouseAssignContract.IHouseAssignPresenter> implements HouseAssignContract.IHouseAssignModel<HouseAssignContract.IHouseAssignPresenter> {
    private static final String TAG = "RegisterModel";

    @Override
    public void queryTagVerifiedRoomList(Observer<CommonResponse<CommonPage<VerifiedRoomBean>>> observer, VerifiedRoomRequest request) {
        // The observer comes first here, unlike the housekeeper model methods, where the request
        // leads.
        NetRoomApi.getApi().queryTagVerifiedRoomList(observer, request);
    }

}
