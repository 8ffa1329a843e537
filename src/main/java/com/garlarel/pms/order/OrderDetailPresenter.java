/*
 * Order-detail presenter that passes its view and model to the lifecycle base class. It keeps the
 * view both as the contract interface and as an Activity, and it does nothing with a fragment.
 */
package com.garlarel.pms.order;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;

/**
 * 类功能描述：订单详情Presenter
 */

public class OrderDetailPresenter extends
        BaseLifecyclePresenter<OrderDetailContract.IOrderDetailModel, OrderDetailContract.IOrderDetailActivity, OrderDetailContract.IOrderDetailFragment>
        implements OrderDetailContract.IOrderDetailPresenter<OrderDetailContract.IOrderDetailModel>
{

    private static final String TAG = "OrderDetailPresenter";

    private OrderDetailContract.IOrderDetailActivity iActivity;
    private Activity actContext;


    public OrderDetailPresenter(OrderDetailContract.IOrderDetailActivity iActivity, OrderDetailContract.IOrderDetailModel iModel) {
        super(iActivity, iModel);
        // The cast requires the view passed in to be an Activity; any other implementation fails
        // here with a ClassCastException.
        actContext = (Activity)iActivity;
        this.iActivity = iActivity;

    }

    @Override
    public void setFragment(OrderDetailContract.IOrderDetailFragment iFragment) {

    }

}
