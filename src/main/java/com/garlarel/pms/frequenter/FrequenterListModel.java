/*
 * Forwards the frequenter list query to the shared NetRoomApi instance. It holds no state of its
 * own and leaves all result handling to the observer passed in by the presenter.
 */
package com.garlarel.pms.frequenter;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListModel;
import com.garlarel.pms.frequenter.FrequenterListContract.IFrequenterListPresenter;

import io.reactivex.Observer;

public class FrequenterListModel extends BaseModel<IFrequenterListPresenter> implements IFrequenterListModel<IFrequenterListPresenter> {
    private static final String TAG = "RegisterModel";

    @Override
    public void queryFrequenterBeanList(FrequenterRequest request, Observer<CommonResponse<CommonPage<FrequenterBean>>> response) {
        // The request is sent as given, with the page number, page size and fuzzy value set by the
        // caller.
        NetRoomApi.getApi().queryFrequenterBeanList(request, response);
    }
}
