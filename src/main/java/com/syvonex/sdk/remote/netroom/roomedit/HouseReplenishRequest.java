package com.syvonex.sdk.remote.netroom.roomedit;

/**
 * 房屋详情请求
 */
public class HouseReplenishRequest {

    /**
     * Null until setRoomId is called. The request has no other field.
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
