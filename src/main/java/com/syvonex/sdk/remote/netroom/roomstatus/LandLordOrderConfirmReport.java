/*
 * Carries a single checkinId string for a check-in, in addition to whatever fields BaseRequest
 * itself defines.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import com.syvonex.sdk.remote.netroom.BaseRequest;

public class LandLordOrderConfirmReport extends BaseRequest {
    private String checkinId;

    public String getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(String checkinId) {
        this.checkinId = checkinId;
    }
}
