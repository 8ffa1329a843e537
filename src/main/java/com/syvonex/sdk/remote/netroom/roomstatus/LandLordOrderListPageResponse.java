/*
 * Holds one row of a paged order list: the order's id and number, contact name, room code,
 * address, check-in and check-out times as raw longs and as preformatted strings, status and
 * verified flags, and the list of guest check-ins. It passes between components as a Parcelable.
 * writeToParcel writes the typed check-in list first and then the scalars. The Parcel constructor
 * must read them in that same order, down to orderNo and keymanName at the end.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LandLordOrderListPageResponse implements Parcelable {


    /**
     * Created empty at construction because the Parcel constructor fills it in place with
     * readTypedList instead of building a new list. It must therefore already exist when that read
     * runs.
     */
    private ArrayList<CheckInDetailBean> checkinList = new ArrayList<>();
    /**
     * Kept apart from checkinList; this class never sets it from checkinList.size(), so the two
     * can differ.
     */
    private int checkinNum;
    //入住时间
    private long checkinTime;
    //离住时间
    private long checkoutTime;

    private String checkoutTimeStr;
    private String checkinTimeStr;
    private String sourceTypeStr;
    private int status;
    private int verified;
    private String roomCode;
    private String location;
    private String id;
    private String orderNo;
    private String keymanName;

    public LandLordOrderListPageResponse() {
    }

    protected LandLordOrderListPageResponse(Parcel in) {
        // When in is null the constructor does nothing, leaving an empty list, zero for every
        // number and null for every string.
        if (in != null) {
            // The list is read first because writeToParcel writes it first. Every item is rebuilt
            // through CheckInDetailBean.CREATOR and added to the existing empty list.
            in.readTypedList(this.checkinList, CheckInDetailBean.CREATOR);
            this.checkinNum = in.readInt();
            this.checkinTime = in.readLong();
            this.checkoutTime = in.readLong();
            this.checkoutTimeStr = in.readString();
            this.checkinTimeStr = in.readString();
            this.sourceTypeStr = in.readString();
            this.status = in.readInt();
            this.verified = in.readInt();
            this.roomCode = in.readString();
            this.location = in.readString();
            this.id = in.readString();
            // orderNo and keymanName come last, after id, in both read and write. A new field
            // belongs after them on both sides.
            orderNo = in.readString();
            keymanName = in.readString();
        }


    }

    public ArrayList<CheckInDetailBean> getCheckinList() {
        return checkinList;
    }

    public void setCheckinList(ArrayList<CheckInDetailBean> checkinList) {
        this.checkinList = checkinList;
    }

    public int getCheckinNum() {
        return checkinNum;
    }

    public void setCheckinNum(int checkinNum) {
        this.checkinNum = checkinNum;
    }

    public long getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(long checkinTime) {
        this.checkinTime = checkinTime;
    }

    public long getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getCheckoutTimeStr() {
        return checkoutTimeStr;
    }

    public void setCheckoutTimeStr(String checkoutTimeStr) {
        this.checkoutTimeStr = checkoutTimeStr;
    }

    public String getCheckinTimeStr() {
        return checkinTimeStr;
    }

    public void setCheckinTimeStr(String checkinTimeStr) {
        this.checkinTimeStr = checkinTimeStr;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public void setSourceTypeStr(String sourceTypeStr) {
        this.sourceTypeStr = sourceTypeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<LandLordOrderListPageResponse> CREATOR = new Creator<LandLordOrderListPageResponse>() {
        @Override
        public LandLordOrderListPageResponse createFromParcel(Parcel in) {
            return new LandLordOrderListPageResponse(in);
        }

        @Override
        public LandLordOrderListPageResponse[] newArray(int size) {
            return new LandLordOrderListPageResponse[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getKeymanName() {
        return keymanName;
    }

    public void setKeymanName(String keymanName) {
        this.keymanName = keymanName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element of the list with its own writeToParcel after a count, so each
        // CheckInDetailBean must also be Parcelable in a matching order.
        dest.writeTypedList(this.checkinList);
        dest.writeInt(this.checkinNum);
        dest.writeLong(this.checkinTime);
        dest.writeLong(this.checkoutTime);
        dest.writeString(this.checkoutTimeStr);
        dest.writeString(this.checkinTimeStr);
        dest.writeString(this.sourceTypeStr);
        dest.writeInt(this.status);
        dest.writeInt(this.verified);
        dest.writeString(this.roomCode);
        dest.writeString(this.location);
        dest.writeString(this.id);
        // Must stay between id and keymanName to keep in step with the constructor's reads.
        dest.writeString(orderNo);
        dest.writeString(this.keymanName);
    }
}
