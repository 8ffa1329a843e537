/*
 * Carries the fields sent to verify one check-in: its id, the guest's identity card code and type,
 * mobile, real name, a verified value and a verification image given either as base64 text or as a
 * URL. The class has only getters and setters and enforces no relation between the fields.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

public class LandLordVerifyCheckInRequest {
    private String id, idCardCode;
    /**
     * A primitive int, so it defaults to 0 when never set rather than being absent.
     */
    private int idCardType;
    /**
     * verified is a String here, while the detail response stores verified as an int, so callers
     * must convert between the two forms.
     */
    private String mobile, realName, verified, verifiedImageBase64;
    /**
     * Stored next to verifiedImageBase64 with no rule between them. Both, either or neither may be
     * set.
     */
    private String verifiedImageUrl;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getVerifiedImageBase64() {
        return verifiedImageBase64;
    }

    public void setVerifiedImageBase64(String verifiedImageBase64) {
        this.verifiedImageBase64 = verifiedImageBase64;
    }

    public String getVerifiedImageUrl() {
        return verifiedImageUrl;
    }

    public void setVerifiedImageUrl(String verifiedImageUrl) {
        this.verifiedImageUrl = verifiedImageUrl;
    }
}
