/*
 * Asks the model for landlord business counts with a fresh BaseRequest and forwards the result to
 * the fragment: the first record of a successful response, or null after an error. The fragment is
 * kept in its own field next to the base class's view and model, and each use checks it for null.
 */
package com.garlarel.pms.main.homepage;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.BaseRequest;
import com.syvonex.sdk.remote.netroom.home.LandLordBusinessResponse;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;

public class HomePagePresenter extends BaseLifecyclePresenter<HomePageContract.IHomePageModel, IActivity, HomePageContract.IHomePageFragment>
        implements HomePageContract.IHomePagePresenter<HomePageContract.IHomePageModel>{

    private static final String TAG = "MyTaskPresenter";
    
    private HomePageContract.IHomePageFragment fragment;

    HomePagePresenter(HomePageContract.IHomePageFragment fragment, HomePageContract.IHomePageModel model) {
        super(fragment, model);
        this.fragment = fragment;
    }

    @Override
    public void start() {

    }

    @Override
    public void getBusinessCount() {
        model.getLandLordOrderList(new BaseRequest(),
                new BaseSimpleObserver<CommonResponse<LandLordBusinessResponse>>(){
            @Override
            public void onNext(CommonResponse<LandLordBusinessResponse> response) {
                // A response without success data sends nothing, leaving the fragment's state as
                // it was; only onError passes null.
                if(response != null && response.hasSuccessData()) {
                    // Only the first element of the data list is used.
                    LandLordBusinessResponse business = response.getData().get(0);
                    if(fragment != null) {
                        fragment.onBusinessCount(business);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(fragment != null)
                    fragment.onBusinessCount(null);
            }
        });
    }
}
