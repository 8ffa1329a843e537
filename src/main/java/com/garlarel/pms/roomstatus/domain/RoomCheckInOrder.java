/*
 * Holds one room's check-in order, filled in through setters or rebuilt from an Android Parcel,
 * and exposes each field through a getter and a setter. writeToParcel writes all eighteen fields,
 * and the Parcel constructor reads them back in the same fixed order; CREATOR uses that
 * constructor to rebuild a copy on the receiving side. Any new field must be added to both methods
 * at the same position.
 */
package com.garlarel.pms.roomstatus.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomCheckInOrder implements Parcelable {
    private String id;
    private int sourceType;             // 来源类型
    private String orderNo;             // 订单号
    private String roomId;              // 房间ID
    private String roomCode;            // 房间编号
    private String guestName;           // 客人姓名
    private int status;                 // 入住状态
    private long checkInTime;           // 入住时间
    private long checkOutTime;          // 退房时间
    private int verified;               // 核验状态
    private String sourceTypeStr;       // 来源类型描述
    private int checkinNum;             // 房间该订单入住间夜数
    private String location;            // 房号
    private String dateIndicate;        // 入住日期提示语，如 15:00入住
    /**
     * Written to and read from the parcel like the other fields, so a copy rebuilt by CREATOR
     * keeps the list position that was stored before writing.
     */
    private int position;               // recycleview position
    private int orderDiffWbNum;
    private int smartCheckin;           // 在线入住：1允许，0不允许

    private String areaCode;            // 房源所属地区Code

    /**
     * Parcel data carries no field names, so these reads must match writeToParcel one for one in
     * type and order. For example, reading checkInTime with readInt instead of readLong would
     * shift checkOutTime and every later field onto the wrong bytes.
     */
    protected RoomCheckInOrder(Parcel in) {
        id = in.readString();
        sourceType = in.readInt();
        orderNo = in.readString();
        roomId = in.readString();
        roomCode = in.readString();
        guestName = in.readString();
        status = in.readInt();
        checkInTime = in.readLong();
        checkOutTime = in.readLong();
        verified = in.readInt();
        sourceTypeStr = in.readString();
        checkinNum = in.readInt();
        location = in.readString();
        dateIndicate = in.readString();
        position = in.readInt();
        orderDiffWbNum = in.readInt();
        smartCheckin = in.readInt();
        areaCode = in.readString();
    }

    /**
     * Leaves every String null and every number zero. smartCheckin therefore starts at 0, the
     * value its field comment gives for not allowed, until a setter changes it.
     */
    public RoomCheckInOrder() {
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so its name and its
     * public static final modifiers must stay.
     */
    public static final Creator<RoomCheckInOrder> CREATOR = new Creator<RoomCheckInOrder>() {
        @Override
        public RoomCheckInOrder createFromParcel(Parcel in) {
            return new RoomCheckInOrder(in);
        }

        @Override
        public RoomCheckInOrder[] newArray(int size) {
            // Returns an array with size slots, all of them null.
            return new RoomCheckInOrder[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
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

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getSourceTypeStr() {
        return sourceTypeStr;
    }

    public void setSourceTypeStr(String sourceTypeStr) {
        this.sourceTypeStr = sourceTypeStr;
    }

    public int getCheckinNum() {
        return checkinNum;
    }

    public void setCheckinNum(int checkinNum) {
        this.checkinNum = checkinNum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDateIndicate() {
        return dateIndicate;
    }

    public void setDateIndicate(String dateIndicate) {
        this.dateIndicate = dateIndicate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOrderDiffWbNum() {
        return orderDiffWbNum;
    }

    public void setOrderDiffWbNum(int orderDiffWbNum) {
        this.orderDiffWbNum = orderDiffWbNum;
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
        // Zero means no field holds a file descriptor that needs special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format that the Parcel constructor reads back. flags is
        // unused because no field is itself a Parcelable.
        dest.writeString(this.id);
        dest.writeInt(this.sourceType);
        dest.writeString(this.orderNo);
        dest.writeString(this.roomId);
        dest.writeString(this.roomCode);
        dest.writeString(this.guestName);
        dest.writeInt(this.status);
        // Both times are written as 64-bit longs and read back with readLong, so values beyond int
        // range are not truncated.
        dest.writeLong(this.checkInTime);
        dest.writeLong(this.checkOutTime);
        dest.writeInt(this.verified);
        dest.writeString(this.sourceTypeStr);
        dest.writeInt(this.checkinNum);
        dest.writeString(this.location);
        dest.writeString(this.dateIndicate);
        dest.writeInt(this.position);
        dest.writeInt(this.orderDiffWbNum);
        // smartCheckin and areaCode come last here and last in the constructor. A new field
        // appended after areaCode in both places leaves the existing order intact.
        dest.writeInt(this.smartCheckin);
        dest.writeString(this.areaCode);
    }
}
