package com.syvonex.sdk.remote.netroom.authlogin;

/**
 * 更换手机号请求
 */
public class UpdateMobileRequest {

    /**
     * There are no getters, so the four field names are what serialization sends as keys.
     */
    private String oldMobile;
    private String newMobile;
    private String authCode;
    private String landLordId;

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }
}
