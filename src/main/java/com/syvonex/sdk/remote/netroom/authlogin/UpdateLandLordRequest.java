package com.syvonex.sdk.remote.netroom.authlogin;

import java.util.List;

/**
 * 房东资料 (real-name check and profile change)
 */
public class UpdateLandLordRequest {

    private String id;
    private String mobile;
    private String realName;
    /**
     * idCardType and type are boxed, so an unset value stays null instead of 0.
     */
    private Integer idCardType;
    private String idCardCode;
    private Integer type;
    private String unitName;
    private String unitCode;
    /**
     * Most fields have only a setter, so values leave this class through reflection-based
     * serialization. Renaming a field, spelling included, renames its key.
     */
    private List<String> busLicImagUrlList;
    private List<String> idCardImageUrlList;
    private String changeRemark;
    /**
     * The image goes inside the request as Base64 text, not as a URL like the two lists above.
     */
    private String verifiedImageBase64;

    public void setId(String id) {
        this.id = id;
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

    public void setIdCardType(Integer idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setBusLicImagUrlList(List<String> busLicImagUrlList) {
        this.busLicImagUrlList = busLicImagUrlList;
    }

    public void setIdCardImageUrlList(List<String> idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
    }

    public void setChangeRemark(String changeRemark) {
        this.changeRemark = changeRemark;
    }

    public void setVerifiedImageBase64(String verifiedImageBase64) {
        this.verifiedImageBase64 = verifiedImageBase64;
    }
}
