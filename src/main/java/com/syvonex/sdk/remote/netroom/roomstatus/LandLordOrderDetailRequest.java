package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 订单详情请求
 */
public class LandLordOrderDetailRequest {

    /**
     * Sent as JSON key orderId; set it before the call, since a null id is omitted.
     */
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
