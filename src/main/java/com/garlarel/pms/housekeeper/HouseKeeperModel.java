/*
 * Passes housekeeper list, add and delete calls straight to the shared NetRoomApi instance,
 * handing each request and the presenter's observer through unchanged, so results reach the
 * observer rather than a return value.
 */
package com.garlarel.pms.housekeeper;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperAddRequest;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;

import io.reactivex.Observer;

public class HouseKeeperModel
        extends BaseModel<HouseKeeperContract.IHouseKeeperPresenter> implements HouseKeeperContract.IHouseKeeperModel<HouseKeeperContract.IHouseKeeperPresenter> {
    private static final String TAG = "RegisterModel";


    @Override
    public void queryHouseKeeperList(HouseKeeperAddRequest request, Observer<CommonResponse<CommonPage<HouseKeeperBean>>> observer) {
        // Paging travels inside the request, and this method adds nothing to it, so the caller
        // must already have set the page number and size.
        NetRoomApi.getApi().queryHouseKeeperList(request, observer);
    }

    @Override
    public void addHouseKeeper(HouseKeeperAddRequest request, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().addHouseKeeper(request, observer);
    }

    @Override
    public void deleteByHouseKeeperId(String houseKeeperId, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().deleteByHouseKeeperId(houseKeeperId, observer);
    }
}
