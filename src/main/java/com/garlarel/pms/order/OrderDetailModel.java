/*
 * Empty order-detail model with no data or calls of its own; it only fills the model slot of the
 * presenter's contract.
 */
package com.garlarel.pms.order;

import com.syvonex.sdk.mvp.BaseModel;

/**
 * 类功能描述：订单详情model
 */

public class OrderDetailModel extends BaseModel<OrderDetailContract.IOrderDetailPresenter>
        implements OrderDetailContract.IOrderDetailModel<OrderDetailContract.IOrderDetailPresenter> {

    private static final String TAG = "RegisterModel";

    public OrderDetailModel(){

    }


}
