/*
 * Request payload for a manually verified landlord check-in. It carries the identity fields
 * entered by hand, the reason code for manual entry, contact details, and the URLs of the ID card
 * and face-check images. Every field is a plain property with no validation, so the required-field
 * rules and allowed codes in the field comments are not checked here.
 */
package com.syvonex.sdk.remote.netroom;

public class LandLordManualVerifyCheckInRequest {

    /**
     * 房东ID
     */
    private String id;

    /**
     * 身份证件号码(房东创建和地址出租方更新时必填，房东收款时，非必填,<p>
     * 当证件类型为居民身份证时，需要录入身份证号码）
     */

    private String idCardCode;

    /**
     * 人员证件类型<p>
     * 1：居民身份证<p>
     * 2：香港身份证<p>
     * 3：港澳居民往来内地通行证<p>
     * 4：台湾同胞往来内地通行证<p>
     * 5：居住证<p>
     * 6：外国人永久居留证<p>
     * 7：外国人护照<p>
     * 8：港澳居民居住证<p>
     * 9：台湾居民居住证<p>
     * 10：台胞证<p>
     * 11：港澳台居民居住证
     */

    private String idCardType;


    /**
     * 人工录入身份证原因<p>
     * 1: 人脸识别失败<p>
     * 2: 需要更换身份证
     */

    private Integer manualVerifyReason;


    /**
     * 手机号
     */

    private String mobile;


    /**
     * 真实姓名
     */

    private String realName;


    /**
     * 证件数据URL列表(身份证)
     */

    private String[] idCardImageUrlList;


    /**
     * 人脸核验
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

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    /**
     * Boxed so an unset reason stays null rather than defaulting to 0, which is not one of the
     * listed reasons.
     */
    public Integer getManualVerifyReason() {
        return manualVerifyReason;
    }

    public void setManualVerifyReason(Integer manualVerifyReason) {
        this.manualVerifyReason = manualVerifyReason;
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

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in this
     * request.
     */
    public String[] getIdCardImageUrlList() {
        return idCardImageUrlList;
    }

    /**
     * Stores the given array reference unchanged, so later changes to that array alter this
     * request's contents.
     */
    public void setIdCardImageUrlList(String[] idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
    }

    public String getVerifiedImageUrl() {
        return verifiedImageUrl;
    }

    public void setVerifiedImageUrl(String verifiedImageUrl) {
        this.verifiedImageUrl = verifiedImageUrl;
    }
}
