package com.syvonex.sdk.remote.netroom;

/**
 * Common body of the requests keyed by owner and room (landlord or housekeeper, room, order).
 */
public class BaseRequest {

    /**
     * Callers set only the fields a request needs, and unset ones stay null. There are no getters
     * in this class.
     */
    private String landLordId;
    private String houseKeeperId;
    private String roomId;
    private String orderId;

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
