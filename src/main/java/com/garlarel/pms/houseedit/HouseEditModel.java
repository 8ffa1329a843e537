/*
 * Each method passes its arguments unchanged to the shared NetRoomApi instance, so paging,
 * transport and response parsing happen there. Results reach the caller only through the observer
 * it supplied. No instance state is kept, so the calls can be made in any order and any number of
 * times.
 */
package com.garlarel.pms.houseedit;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.garlarel.pms.houseedit.HouseEditContract.IHouseEditPresenter;

import io.reactivex.Observer;

public class HouseEditModel extends BaseModel<IHouseEditPresenter> implements HouseEditContract.IHouseEditModel<IHouseEditPresenter> {
    private static final String TAG = "HouseEditModel";

    /**
     * The observer comes first here and in queryAuditRoomList, following the argument order of the
     * NetRoomApi calls they wrap.
     */
    @Override
    public void queryDictionary(Observer<CommonResponse<DictionaryBean>> observer, DictionaryRequest dictionaryRequest) {
        NetRoomApi.getApi().queryDictionary(observer, dictionaryRequest);
    }

    @Override
    public void addRoomAudit(RoomAuditRequest request, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().addRoomAudit(request, observer);
    }

    @Override
    public void updateRoomAudit(RoomAuditRequest request, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().updateRoomAudit(request, observer);
    }

    @Override
    public void queryRoomAuditDetail(String id, Observer<CommonResponse<NoVerifiedRoomBean>> observer) {
        NetRoomApi.getApi().queryRoomAuditDetail(id, observer);
    }

    @Override
    public void queryAuditRoomList(Observer<CommonResponse<CommonPage<NoVerifiedRoomBean>>> observer, NoVerifiedRoomRequest request) {
        NetRoomApi.getApi().queryAuditRoomList(observer, request);
    }

    /**
     * Has the same signature as queryRoomAuditDetail but calls a different API method;
     * HousePartlyEditActivity loads its room through this one.
     */
    @Override
    public void queryRoomDetail(String id, Observer<CommonResponse<NoVerifiedRoomBean>> observer) {
        NetRoomApi.getApi().queryRoomDetail(id, observer);
    }

    /**
     * The partly edit page fills in the room id and modify time before this is called.
     */
    @Override
    public void updateRoom(RoomAuditRequest request, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().updateRoom(request, observer);
    }
}
