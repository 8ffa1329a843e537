package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 退房请求
 */
public class LandLordOrderCheckOutRequest {

    /**
     * The body is just orderId; while it is null, Gson sends an empty object.
     */
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
