package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 订单详情 (status 10 checked in, 20 checked out, -10 waiting, -20 cancelled)
 */
public class LandLordOrderDetail implements Parcelable {

    /**
     * Field names match the JSON keys Gson fills; a field whose name has no key in the reply keeps
     * its default value.
     */
    private String id;
    private String orderNo;
    private String roomId;
    private String location;
    private int status;
    private int sourceType;
    private String sourceTypeStr;
    private long checkinTime;
    private long checkoutTime;
    private long gmtModify;
    private ArrayList<CheckInDetailBean> checkinList;

    public LandLordOrderDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field that is added, removed or moved
     * must change in both places, or every later value is read from the wrong offset.
     */
    protected LandLordOrderDetail(Parcel in) {
        id = in.readString();
        orderNo = in.readString();
        roomId = in.readString();
        location = in.readString();
        // status is an int, so a reply without it reads as 0, which is none of the listed states.
        status = in.readInt();
        sourceType = in.readInt();
        sourceTypeStr = in.readString();
        checkinTime = in.readLong();
        checkoutTime = in.readLong();
        gmtModify = in.readLong();
        // A list written as null comes back null rather than empty, so callers of getCheckinList
        // must check for null.
        checkinList = in.createTypedArrayList(CheckInDetailBean.CREATOR);
    }

    public static final Creator<LandLordOrderDetail> CREATOR = new Creator<LandLordOrderDetail>() {
        @Override
        public LandLordOrderDetail createFromParcel(Parcel in) {
            return new LandLordOrderDetail(in);
        }

        @Override
        public LandLordOrderDetail[] newArray(int size) {
            return new LandLordOrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderNo);
        dest.writeString(roomId);
        dest.writeString(location);
        dest.writeInt(status);
        dest.writeInt(sourceType);
        dest.writeString(sourceTypeStr);
        dest.writeLong(checkinTime);
        dest.writeLong(checkoutTime);
        dest.writeLong(gmtModify);
        dest.writeTypedList(checkinList);
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getStatus() {
        return status;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public long getCheckinTime() {
        return checkinTime;
    }

    public long getCheckoutTime() {
        return checkoutTime;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public ArrayList<CheckInDetailBean> getCheckinList() {
        return checkinList;
    }
}
