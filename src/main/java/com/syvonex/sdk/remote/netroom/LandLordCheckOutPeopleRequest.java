/*
 * Holds the single check-in ID that this request sends.
 */
package com.syvonex.sdk.remote.netroom;

public class LandLordCheckOutPeopleRequest {

    private String checkinId;

    public String getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(String checkinId) {
        this.checkinId = checkinId;
    }
}
