/*
 * Fetches the home page's business counts by forwarding the presenter's request and observer
 * straight to NetRoomApi.getBusinessCount, so results go to the observer and never pass through
 * this class. onDestroy drops the presenter reference after the base cleanup.
 */
package com.garlarel.pms.main.homepage;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.BaseRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.home.LandLordBusinessResponse;

import io.reactivex.Observer;

public class HomePageModel extends BaseModel<HomePageContract.IHomePagePresenter> implements
        HomePageContract.IHomePageModel<HomePageContract.IHomePagePresenter>{

    @Override public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    public void getLandLordOrderList(BaseRequest homePageRequest,
                                     Observer<CommonResponse<LandLordBusinessResponse>> observer) {
        NetRoomApi.getApi().getBusinessCount(homePageRequest, observer);
    }
}
