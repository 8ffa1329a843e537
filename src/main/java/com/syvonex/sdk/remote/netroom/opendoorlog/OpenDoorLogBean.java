/*
 * Holds one unlock log entry as plain fields and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes the thirteen fields in a fixed sequence, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the
 * two lists together define one wire layout. Nothing is checked or converted: time values stay as
 * strings, and the two int fields are copied exactly as given.
 */
package com.syvonex.sdk.remote.netroom.opendoorlog;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenDoorLogBean implements Parcelable {

    /**
     * checkinId : 住户ID
     * id : 开锁日志id
     * idCardCode : 住户证件号码
     * idCardTypeStr : 证件类型字符串
     * openTime : 开锁时间
     * openTimeStr : 开锁时间字符串
     * openType : 开锁方式
     * openTypeStr : 开锁方式字符串
     * orderId : 订单编号
     * realName : 住户姓名
     * reason : 开锁原因
     * reasonStr : 开锁原因字符串
     * roomId : 房间ID
     */
    private String checkinId;
    private String id;
    private String idCardCode;
    private String idCardTypeStr;
    private String openTime;
    private String openTimeStr;
    /**
     * openType and reason are the only primitive fields. After the no-arg constructor both hold 0
     * until they are set, while every String field starts as null.
     */
    private int openType;
    private String openTypeStr;
    private String orderId;
    private String realName;
    private int reason;
    private String reasonStr;
    private String roomId;

    public String getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(String checkinId) {
        this.checkinId = checkinId;
    }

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

    public String getIdCardTypeStr() {
        return idCardTypeStr;
    }

    public void setIdCardTypeStr(String idCardTypeStr) {
        this.idCardTypeStr = idCardTypeStr;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getOpenTypeStr() {
        return openTypeStr;
    }

    public void setOpenTypeStr(String openTypeStr) {
        this.openTypeStr = openTypeStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getReasonStr() {
        return reasonStr;
    }

    public void setReasonStr(String reasonStr) {
        this.reasonStr = reasonStr;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and ints. None of them is a file
        // descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is never needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor. Adding, removing or
        // reordering a field here without the same change there shifts every later read. For
        // example, openType is the seventh value, so reading it sixth would take the slot written
        // for openTimeStr. Null strings pass through writeString and come back as null.
        dest.writeString(this.checkinId);
        dest.writeString(this.id);
        dest.writeString(this.idCardCode);
        dest.writeString(this.idCardTypeStr);
        dest.writeString(this.openTime);
        dest.writeString(this.openTimeStr);
        dest.writeInt(this.openType);
        dest.writeString(this.openTypeStr);
        dest.writeString(this.orderId);
        dest.writeString(this.realName);
        dest.writeInt(this.reason);
        dest.writeString(this.reasonStr);
        dest.writeString(this.roomId);
    }

    /**
     * Java drops the implicit default constructor once the Parcel constructor is declared, so this
     * explicit one is needed for plain construction. It leaves strings null and ints 0.
     */
    public OpenDoorLogBean() {
    }

    /**
     * Rebuilds an instance by reading values strictly in writeToParcel's order, alternating
     * readString and readInt exactly where the writer used writeString and writeInt. It is
     * protected, so outside the package only subclasses and CREATOR reach it.
     */
    protected OpenDoorLogBean(Parcel in) {
        this.checkinId = in.readString();
        this.id = in.readString();
        this.idCardCode = in.readString();
        this.idCardTypeStr = in.readString();
        this.openTime = in.readString();
        this.openTimeStr = in.readString();
        this.openType = in.readInt();
        this.openTypeStr = in.readString();
        this.orderId = in.readString();
        this.realName = in.readString();
        this.reason = in.readInt();
        this.reasonStr = in.readString();
        this.roomId = in.readString();
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparceling. createFromParcel
     * delegates to the protected constructor. newArray only allocates a null-filled array of the
     * requested size, which typed-array reads then fill.
     */
    public static final Creator<OpenDoorLogBean> CREATOR = new Creator<OpenDoorLogBean>() {
        @Override
        public OpenDoorLogBean createFromParcel(Parcel source) {
            return new OpenDoorLogBean(source);
        }

        @Override
        public OpenDoorLogBean[] newArray(int size) {
            return new OpenDoorLogBean[size];
        }
    };
}
