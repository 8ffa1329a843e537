/*
 * Groups the marker interfaces for the change-house screen's activity, fragment, presenter and
 * model. Each interface only ties the type parameters together and adds no methods.
 */
package com.garlarel.pms.order.changehouse;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;

public interface ChangeHouseContract {
  interface IChangeHouseActivity<P extends IChangeHousePresenter> extends IActivity<P> {
  }

  interface IChangeHouseFragment<P extends IChangeHousePresenter> extends IFragment<P> {

  }

  interface IChangeHousePresenter<M extends IChangeHouseModel> extends IPresenter<M> {

  }

  interface IChangeHouseModel<P extends IChangeHousePresenter> extends IModel<P> {

  }
}
