/*
 * Request payload holding only the landlord ID whose details are requested.
 */
package com.syvonex.sdk.remote.netroom;

public class LandLordInfoDetailRequest {

    private String landLordId;

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }
}
