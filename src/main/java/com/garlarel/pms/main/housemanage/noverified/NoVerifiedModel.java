/*
 * Data layer for the not-verified house list. It forwards each page request, together with the
 * caller's Observer, to the NetRoomApi client without changing either. Results reach the presenter
 * only through that Observer.
 */
package com.garlarel.pms.main.housemanage.noverified;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;

import io.reactivex.Observer;

public class NoVerifiedModel extends BaseModel<NoVerifiedContract.INoVerifiedPresenter> implements
        NoVerifiedContract.INoVerifiedModel<NoVerifiedContract.INoVerifiedPresenter> {
    private static final String TAG = "RegisterModel";

    //---------------NoVerifiedModel自己的方法-----------------

    public NoVerifiedModel() {
        super();
    }

    @Override
    public void queryNoVerifiedRoomList(Observer<CommonResponse<CommonPage<NoVerifiedRoomBean>>> observer,
                                      NoVerifiedRoomRequest body) {
        // The body is the presenter's reused request object, carrying page number, page size and
        // location.
        NetRoomApi.getApi().queryNoVerifiedRoomList(observer, body);
    }


}
