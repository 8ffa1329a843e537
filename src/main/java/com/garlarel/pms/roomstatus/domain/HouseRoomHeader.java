package com.garlarel.pms.roomstatus.domain;

/**
 * One room row of the room status table.
 */
public class HouseRoomHeader {
    /**
     * Every field is a String with no check or default, so an unset field stays null and its
     * getter returns null.
     */
    private String roomId;          // 房间ID
    private String roomCode;        // 房间编号
    private String plotName;        // 小区
    private String build;           // 幢
    private String unit;            // 单元
    private String floor;           // 层
    private String location;        // 地址
    private String areaCode;        // 房源所属地区Code

    /**
     * roomId, floor, location and areaCode can be set but have no getter here, so nothing in this
     * class reads them back.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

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

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
