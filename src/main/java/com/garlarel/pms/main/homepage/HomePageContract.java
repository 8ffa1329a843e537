/*
 * Declares the three roles of the home page's MVP split: the view receives business counts, the
 * presenter asks for them, and the model fetches them with a request and an RxJava observer.
 */
package com.garlarel.pms.main.homepage;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.BaseRequest;
import com.syvonex.sdk.remote.netroom.home.LandLordBusinessResponse;

import io.reactivex.Observer;

public interface HomePageContract {
    //视图
    interface IHomePageFragment<P extends IHomePagePresenter> extends IFragment<P> {
        /**
         * Receives the first business record, or null when the fetch failed, which the fragment
         * shows as zeros.
         */
        void onBusinessCount(LandLordBusinessResponse response);
    }

    //Presenter
    interface IHomePagePresenter<M extends IHomePageModel> extends IPresenter<M>{
        void getBusinessCount();
    }

    //Model(Data)
    interface IHomePageModel<P extends IHomePagePresenter> extends IModel<P>{
        void getLandLordOrderList(BaseRequest baseRequest,
                                  Observer<CommonResponse<LandLordBusinessResponse>> rxObserver);
    }
}
