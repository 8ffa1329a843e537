/*
 * Plain holder for one checkinId string, with a getter and setter and no other logic.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

public class LandLordQueryCheckInDetailRequest {
    private String checkinId;

    public String getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(String checkinId) {
        this.checkinId = checkinId;
    }
}
