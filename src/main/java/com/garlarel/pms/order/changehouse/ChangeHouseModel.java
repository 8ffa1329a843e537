/*
 * Model for the change-house screen; it adds no behavior beyond BaseModel.
 */
package com.garlarel.pms.order.changehouse;

import com.syvonex.sdk.mvp.BaseModel;

public class ChangeHouseModel extends BaseModel<ChangeHouseContract.IChangeHousePresenter> implements ChangeHouseContract.IChangeHouseModel<ChangeHouseContract.IChangeHousePresenter> {
    private static final String TAG = "RegisterModel";

}
