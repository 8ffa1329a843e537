/*
 * Holds one room's address parts (plot name, building, unit, floor, room code and id, location and
 * area code), a smart-check-in flag and the room's list of CheckInBean check-ins. It passes
 * between components as a Parcelable. The check-in list is written second, between build and
 * floor, and the Parcel constructor reads it at that same position. toString builds a one-line
 * text of the fields for display or logging.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LandLordOrderResponse implements Parcelable {
    private String build, floor, plotName, roomCode, roomId, unit, location, areaCode;
    /**
     * Not created up front, so it stays null for a bean made with the no-argument constructor
     * until setCheckinList is called.
     */
    private ArrayList<CheckInBean> checkinList;
    private int smartCheckin;

    public LandLordOrderResponse() {
    }

    protected LandLordOrderResponse(Parcel in) {
        // A null Parcel leaves every string and the list null and smartCheckin at 0.
        if (in != null) {
            this.build = in.readString();
            // Builds a new list from the parcel, unlike readTypedList, which fills an existing
            // one. When a null list was written, Android's writeTypedList records a count of -1
            // and createTypedArrayList returns null, so null round-trips as null.
            this.checkinList = in.createTypedArrayList(CheckInBean.CREATOR);
            this.floor = in.readString();
            this.plotName = in.readString();
            this.roomCode = in.readString();
            this.roomId = in.readString();
            this.unit = in.readString();
            this.location = in.readString();
            // smartCheckin is read as an int just before areaCode, mirroring writeInt and then
            // writeString in writeToParcel.
            this.smartCheckin = in.readInt();
            this.areaCode = in.readString();
        }
    }

    public static final Creator<LandLordOrderResponse> CREATOR = new Creator<LandLordOrderResponse>() {
        @Override
        public LandLordOrderResponse createFromParcel(Parcel in) {
            return new LandLordOrderResponse(in);
        }

        @Override
        public LandLordOrderResponse[] newArray(int size) {
            return new LandLordOrderResponse[size];
        }
    };

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public ArrayList<CheckInBean> getCheckinList() {
        return checkinList;
    }

    public void setCheckinList(ArrayList<CheckInBean> checkinList) {
        this.checkinList = checkinList;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getSmartCheckin() {
        return smartCheckin;
    }

    public void setSmartCheckin(int smartCheckin) {
        this.smartCheckin = smartCheckin;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.build);
        // Must stay between build and floor, since the constructor reads the list at exactly that
        // point.
        dest.writeTypedList(this.checkinList);
        dest.writeString(this.floor);
        dest.writeString(this.plotName);
        dest.writeString(this.roomCode);
        dest.writeString(this.roomId);
        dest.writeString(this.unit);
        dest.writeString(this.location);
        dest.writeInt(this.smartCheckin);
        dest.writeString(this.areaCode);
    }

    /**
     * Lists every field except location. checkinList is shown through the list's own toString,
     * which in turn calls toString on each CheckInBean. smartCheckin is quoted even though it is
     * an int, so a value of 1 prints as ", smartCheckin='1'".
     */
    @Override
    public String toString() {
        return "LandLordOrderResponse{" +
                "build='" + build + '\'' +
                ", checkinList=" + checkinList +
                ", floor='" + floor + '\'' +
                ", plotName='" + plotName + '\'' +
                ", roomCode='" + roomCode + '\'' +
                ", roomId='" + roomId + '\'' +
                ", unit='" + unit + '\'' +
                ", smartCheckin='" + smartCheckin + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }
}
