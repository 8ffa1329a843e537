/*
 * Model for the order header screen, with no state or behaviour beyond what BaseModel provides.
 */
package com.garlarel.pms.order.orderHeader;

import com.syvonex.sdk.mvp.BaseModel;

public class OrderHeaderModel extends BaseModel<OrderHeaderContract.IOrderHeaderPresenter>
        implements OrderHeaderContract.IOrderHeaderModel<OrderHeaderContract.IOrderHeaderPresenter> {

    private static final String TAG = "RegisterModel";

    public OrderHeaderModel() {
    }
}
