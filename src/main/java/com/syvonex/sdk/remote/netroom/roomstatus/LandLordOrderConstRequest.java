/*
 * Plain holder for one selectKey string, with a getter and setter and no other logic.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

public class LandLordOrderConstRequest {
    private String selectKey;

    public String getSelectKey() {
        return selectKey;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }
}
