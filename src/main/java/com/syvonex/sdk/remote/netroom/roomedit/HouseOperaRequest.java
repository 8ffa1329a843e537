/*
 * Plain mutable holder pairing a room id with an online status value. onlineStatus is a boxed
 * Integer, so it stays null until set, unlike a primitive.
 */
package com.syvonex.sdk.remote.netroom.roomedit;

public class HouseOperaRequest {
    /**
     * onlineStatus : 在线状态
     * roomId : 房屋id
     */
    private Integer onlineStatus;
    private String roomId;

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
