/*
 * Carries one check-in registration for a room between Android components as a Parcelable. It
 * holds check-in and check-out times as both longs and display strings, the order and keyman
 * details, a source type, and verified and status codes. The Parcel constructor and writeToParcel
 * must move the same 15 fields in the same order, and CREATOR is how Android rebuilds an instance
 * from a Parcel. Beyond this round trip and plain accessors the class holds no logic.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:入住登记bean
 */
public class CheckInBean implements Parcelable{

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls
     * of the given size for typed-array unmarshalling.
     */
    public static final Creator<CheckInBean> CREATOR = new Creator<CheckInBean>() {
        @Override
        public CheckInBean createFromParcel(Parcel source) {
            return new CheckInBean(source);
        }

        @Override
        public CheckInBean[] newArray(int size) {
            return new CheckInBean[size];
        }
    };

    private int checkinNum;
    /**
     * Stored as a long and parcelled with writeLong, independently of checkinTimeStr; setting
     * either leaves the other unchanged.
     */
    private long checkinTime;
    private String checkinTimeStr;
    private long checkoutTime;
    private String checkoutTimeStr;
    private String id;
    private String keymanMobile;
    private String keymanName;
    private String orderNo;
    private String roomId;
    private int sourceType;
    private String sourceTypeStr;
    private int verified;
    private int status;
    private int orderDiffWbNum;

    public CheckInBean() {
    }

    /**
     * Order matters: int, long, string, long, then six strings, an int, a string and three ints,
     * mirroring writeToParcel. Reading a long where an int was written would misalign every field
     * after it.
     */
    protected CheckInBean(Parcel in) {
        this.checkinNum = in.readInt();
        this.checkinTime = in.readLong();
        this.checkinTimeStr = in.readString();
        this.checkoutTime = in.readLong();
        this.checkoutTimeStr = in.readString();
        this.id = in.readString();
        this.keymanMobile = in.readString();
        this.keymanName = in.readString();
        this.orderNo = in.readString();
        this.roomId = in.readString();
        this.sourceType = in.readInt();
        this.sourceTypeStr = in.readString();
        this.verified = in.readInt();
        this.status = in.readInt();
        this.orderDiffWbNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checkinNum);
        dest.writeLong(this.checkinTime);
        dest.writeString(this.checkinTimeStr);
        dest.writeLong(this.checkoutTime);
        dest.writeString(this.checkoutTimeStr);
        dest.writeString(this.id);
        dest.writeString(this.keymanMobile);
        dest.writeString(this.keymanName);
        dest.writeString(this.orderNo);
        dest.writeString(this.roomId);
        dest.writeInt(this.sourceType);
        dest.writeString(this.sourceTypeStr);
        dest.writeInt(this.verified);
        dest.writeInt(this.status);
        dest.writeInt(this.orderDiffWbNum);
    }

    @Override
    public int describeContents() {
        // Zero means the written content holds no file descriptors; only ints, longs and strings
        // are written.
        return 0;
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

    public String getCheckinTimeStr() {
        return checkinTimeStr;
    }

    public void setCheckinTimeStr(String checkinTimeStr) {
        this.checkinTimeStr = checkinTimeStr;
    }

    /**
     * As with checkinTime, the class never derives checkoutTime from its string form, so setting
     * one does not refresh the other.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeymanMobile() {
        return keymanMobile;
    }

    public void setKeymanMobile(String keymanMobile) {
        this.keymanMobile = keymanMobile;
    }

    public String getKeymanName() {
        return keymanName;
    }

    public void setKeymanName(String keymanName) {
        this.keymanName = keymanName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * sourceType and sourceTypeStr are independent, and the class never maps the code to its text.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public void setSourceTypeStr(String sourceTypeStr) {
        this.sourceTypeStr = sourceTypeStr;
    }

    /**
     * verified and status are raw ints with no range check, so any value set here is parcelled and
     * returned unchanged.
     */
    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderDiffWbNum() {
        return orderDiffWbNum;
    }

    /**
     * orderDiffWbNum is only stored, parcelled and returned; no code here derives it.
     */
    public void setOrderDiffWbNum(int orderDiffWbNum) {
        this.orderDiffWbNum = orderDiffWbNum;
    }
}
