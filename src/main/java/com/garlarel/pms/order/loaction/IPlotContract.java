/*
 * Declares the model, presenter and view roles for the paged location query: the presenter turns a
 * page number and search text into a request for the model, and the results go back to the view
 * through onPlotList.
 */
package com.garlarel.pms.order.loaction;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.order.LocationBean;
import com.syvonex.sdk.remote.netroom.order.LocationRequest;

import io.reactivex.Observer;

import java.util.List;

public interface IPlotContract {

    interface IPlotModel<P extends IPlotPresenter> extends IModel<P> {
        void getPlotList(LocationRequest locationRequest, Observer<CommonResponse<LocationBean>> observer);
    }

    interface IPlotPresenter<M extends IPlotModel> extends IPresenter<M> {
        void getPlotList(int pageNo, String location);
    }

    interface IPlotActivity<P extends IPlotPresenter>  extends IActivity<P>{
        /**
         * beanList is null when the request returned no success data; pageNo echoes the page that
         * was requested.
         */
        void onPlotList(int pageNo, List<LocationBean> beanList);
    }

    interface ICommonFragment<P extends IPlotPresenter> extends IFragment<P> {

    }

}
