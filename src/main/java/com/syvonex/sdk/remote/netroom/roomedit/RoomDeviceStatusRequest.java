package com.syvonex.sdk.remote.netroom.roomedit;

/**
 * 房间设备状态请求
 */
public class RoomDeviceStatusRequest {

    /**
     * Sent as JSON key roomId; left out of the body while null.
     */
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
