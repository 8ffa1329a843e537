/*
 * A thin model that forwards both queries to the shared remote API singleton, handing over the
 * caller's observer so that the presenter's observer receives the response.
 */
package com.garlarel.pms.opendoorlog;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogRequest;

import io.reactivex.Observer;

/** 开门记录
 */

public class OpenDoorLogModel extends BaseModel<OpenDoorLogContract.IOpenDoorLogPresenter>
        implements OpenDoorLogContract.IOpenDoorLogModel<OpenDoorLogContract.IOpenDoorLogPresenter> {
    private static final String TAG = "RegisterModel";

    @Override
    public void queryOpenDoorLogList(OpenDoorLogRequest request,
                                     Observer<CommonResponse<CommonPage<OpenDoorLogBean>>> observer) {
        NetRoomApi.getApi().queryOpenDoorLogList(request, observer);
    }

    @Override
    public void queryLockPwdReason(Observer<CommonResponse<DictionaryBean>> observer) {
        // Reasons are stored as dictionary entries under this type code, so the reason list is
        // whatever entries the server returns for it.
        DictionaryRequest request = new DictionaryRequest("OpenDoorReason");
        NetRoomApi.getApi().queryDictionary(observer, request);
    }

}
