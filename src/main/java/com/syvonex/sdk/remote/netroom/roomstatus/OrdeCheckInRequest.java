package com.syvonex.sdk.remote.netroom.roomstatus;

import java.util.ArrayList;

/**
 * 订单入住请求
 */
public class OrdeCheckInRequest {

    /**
     * LandLordOrderCheckInRequest inherits these fields and Gson writes them too, so a change here
     * changes both bodies.
     */
    private String roomId;
    private long checkinTime;
    private long checkoutTime;
    private int sourceType;
    /**
     * Held by reference, not copied: later edits to the list show up in the body.
     */
    private ArrayList<CheckInDetailBean> checkinList;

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

    public void setCheckinList(ArrayList<CheckInDetailBean> checkinList) {
        this.checkinList = checkinList;
    }
}
