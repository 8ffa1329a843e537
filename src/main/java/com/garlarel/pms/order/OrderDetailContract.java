/*
 * Defines the order detail MVP roles: a presenter typed by its model, with model, activity and
 * fragment interfaces each tied back to that presenter type.
 */
package com.garlarel.pms.order;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;

public interface OrderDetailContract {

  interface IOrderDetailPresenter<M extends IOrderDetailModel> extends IPresenter<M> {


    /**
     * This is the only member added on top of the base interfaces; it hands the presenter a
     * fragment.
     */
    void setFragment(IOrderDetailFragment f);

  }

  interface IOrderDetailModel<P extends IOrderDetailPresenter> extends IModel<P> {


  }

  interface IOrderDetailActivity<P extends IOrderDetailPresenter> extends IActivity<P> {


  }

  interface IOrderDetailFragment<P extends IOrderDetailPresenter> extends IFragment<P> {


  }

}
