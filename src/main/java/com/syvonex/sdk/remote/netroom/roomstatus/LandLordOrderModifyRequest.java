package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 订单修改请求
 */
public class LandLordOrderModifyRequest {

    /**
     * Every primitive field is sent even when unset, so checkinTime, checkoutTime, sourceType and
     * gmtModify go out as 0 if they are not set.
     */
    private String id;
    private String roomId;
    private long checkinTime;
    private long checkoutTime;
    private int sourceType;
    private long gmtModify;

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCheckinTime(long checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }
}
