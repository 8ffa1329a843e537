package com.syvonex.sdk.remote.netroom;

/**
 * Face-compare payload without an ID card; sent as fastjson text, so every field has a getter.
 */
public class InteractiveNoCardCheckInRequest {

    private String equipmentSN;
    /**
     * The ID number and the name are sent with the face image so the server can compare them.
     */
    private String idCardCode;
    private String name;
    /**
     * The face image as Base64 text, which is by far the largest field.
     */
    private String imgBase64;

    public InteractiveNoCardCheckInRequest() {
        // Every new request carries this fixed device serial until setEquipmentSN replaces it.
        equipmentSN = "GB8ZA2L80K";
    }

    public String getEquipmentSN() {
        return equipmentSN;
    }

    public void setEquipmentSN(String equipmentSN) {
        this.equipmentSN = equipmentSN;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }
}
