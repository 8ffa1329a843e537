/*
 * Presenter for the change-house screen that only hands its activity and model to
 * BaseLifecyclePresenter. It uses the raw contract types and defines no methods of its own.
 */
package com.garlarel.pms.order.changehouse;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;

public class ChangeHousePresenter
        extends
        BaseLifecyclePresenter<ChangeHouseContract.IChangeHouseModel, ChangeHouseContract.IChangeHouseActivity, ChangeHouseContract.IChangeHouseFragment>
        implements ChangeHouseContract.IChangeHousePresenter<ChangeHouseContract.IChangeHouseModel> {


    public ChangeHousePresenter(ChangeHouseContract.IChangeHouseActivity iActivity, ChangeHouseContract.IChangeHouseModel iModel) {
        super(iActivity, iModel);
    }

}
