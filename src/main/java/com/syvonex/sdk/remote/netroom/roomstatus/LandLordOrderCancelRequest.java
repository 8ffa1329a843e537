package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 取消订单请求
 */
public class LandLordOrderCancelRequest {

    /**
     * The order id as JSON key orderId; it is left out of the body while null.
     */
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
