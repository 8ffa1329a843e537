package com.syvonex.sdk.remote.netroom.roomedit;

import java.util.List;

/**
 * 房审请求 (add, update, detail and room update)
 */
public class RoomAuditRequest {

    /**
     * 个人 (also the landlord type)
     */
    public static final Integer OWNER_TYPE_1 = 1;
    /**
     * 单位 (also the landlord type)
     */
    public static final Integer OWNER_TYPE_2 = 2;

    private String id;
    private String auditRoomId;
    /**
     * gmtModify is a primitive, so it goes out as 0 unless the caller copies it in, for example
     * from NoVerifiedRoomBean.getGmtModify().
     */
    private long gmtModify;
    private String landLordId;
    private String areaCode;
    private String address;
    private String plotName;
    private String build;
    private String unit;
    private String floor;
    private String roomCode;
    private String policeId;
    /**
     * sameOne is false when never set.
     */
    private boolean sameOne;
    /**
     * ownerType and ownerIdCardType are boxed, so unset they stay null instead of 0. ownerType
     * takes OWNER_TYPE_1 or OWNER_TYPE_2 directly.
     */
    private Integer ownerType;
    /**
     * Name fields for both owner kinds sit side by side, and nothing here clears the ones that do
     * not match ownerType.
     */
    private String ownerName;
    private String ownerUnitName;
    private String ownerUnitCode;
    private Integer ownerIdCardType;
    private String ownerIdCardCode;
    /**
     * The list setters store the caller's list itself, so changing that list before sending
     * changes what is sent.
     */
    private List<String> certifyImageUrlList;
    private List<String> houseTypeImageUrlList;
    private List<String> leaseContractImageUrlList;

    public void setId(String id) {
        this.id = id;
    }

    public void setAuditRoomId(String auditRoomId) {
        this.auditRoomId = auditRoomId;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Getters exist only for the five room-position fields, so callers can read those back from
     * the request.
     */
    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setPoliceId(String policeId) {
        this.policeId = policeId;
    }

    public void setSameOne(boolean sameOne) {
        this.sameOne = sameOne;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerUnitName(String ownerUnitName) {
        this.ownerUnitName = ownerUnitName;
    }

    public void setOwnerUnitCode(String ownerUnitCode) {
        this.ownerUnitCode = ownerUnitCode;
    }

    public void setOwnerIdCardType(Integer ownerIdCardType) {
        this.ownerIdCardType = ownerIdCardType;
    }

    public void setOwnerIdCardCode(String ownerIdCardCode) {
        this.ownerIdCardCode = ownerIdCardCode;
    }

    public void setCertifyImageUrlList(List<String> certifyImageUrlList) {
        this.certifyImageUrlList = certifyImageUrlList;
    }

    public void setHouseTypeImageUrlList(List<String> houseTypeImageUrlList) {
        this.houseTypeImageUrlList = houseTypeImageUrlList;
    }

    public void setLeaseContractImageUrlList(List<String> leaseContractImageUrlList) {
        this.leaseContractImageUrlList = leaseContractImageUrlList;
    }
}
