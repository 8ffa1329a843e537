/*
 * Request body for creating an interactive task that pairs a device serial with an ID card code.
 * FaceCheckInApi.createTask serialises it to JSON and encrypts it; equipmentSN keeps a fixed
 * default unless set.
 */
package com.syvonex.sdk.remote.netroom;

public class InteractiveCreateTaskRequest {
    private String equipmentSN = "GB8ZA2L80K";
    private String idCardCode;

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
}
