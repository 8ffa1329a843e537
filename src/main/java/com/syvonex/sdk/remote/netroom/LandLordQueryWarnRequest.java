/*
 * Holds a room alarm ID and an operation type code for querying alarm records. It has the same
 * shape as LandLordQueryLandleLogRequest.
 */
package com.syvonex.sdk.remote.netroom;

public class LandLordQueryWarnRequest {


    private String roomWarnId;// 房间告警id

    private String optType;// 操作类型 1正常解警 2案件 3误报 4纠正误报 5维修工误报

    public String getRoomWarnId() {
        return roomWarnId;
    }

    public void setRoomWarnId(String roomWarnId) {
        this.roomWarnId = roomWarnId;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }
}
