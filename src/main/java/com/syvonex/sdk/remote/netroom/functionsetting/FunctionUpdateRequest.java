/*
 * Plain holder of two strings, landLordId and receiveObject, read and set through unchecked
 * accessors. Both stay null until set.
 */
package com.syvonex.sdk.remote.netroom.functionsetting;

public class FunctionUpdateRequest {

    private String landLordId;
    private String receiveObject;

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public String getReceiveObject() {
        return receiveObject;
    }

    public void setReceiveObject(String receiveObject) {
        this.receiveObject = receiveObject;
    }
}
