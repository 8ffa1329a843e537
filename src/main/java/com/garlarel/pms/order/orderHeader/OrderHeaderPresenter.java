/*
 * Presenter for the order header screen that forwards its activity and model to
 * BaseLifecyclePresenter and adds no behaviour of its own.
 */
package com.garlarel.pms.order.orderHeader;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;

public class OrderHeaderPresenter extends BaseLifecyclePresenter<
        OrderHeaderContract.IOrderHeaderModel,
        OrderHeaderContract.IOrderHeaderActivity,
        OrderHeaderContract.IOrderHeaderFragment>
        implements OrderHeaderContract.IOrderHeaderPresenter<OrderHeaderContract.IOrderHeaderModel> {
    public OrderHeaderPresenter(OrderHeaderContract.IOrderHeaderActivity activity, OrderHeaderContract.IOrderHeaderModel model) {
        super(activity, model);

    }
}
