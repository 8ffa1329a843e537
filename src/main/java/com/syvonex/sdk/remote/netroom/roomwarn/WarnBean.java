/*
 * Describes one personnel alarm (location, guest order number, room, room alarm id, integer alarm
 * type and its description) and moves it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must use the same order of reads and writes, because Parcel data
 * carries no field names. CREATOR is how the framework rebuilds instances.
 */
package com.syvonex.sdk.remote.netroom.roomwarn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员报警信息
 */
public class WarnBean implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, the int type,
     * then the type description. Changing or adding a field on one side only shifts every later
     * value.
     */
    protected WarnBean(Parcel in) {
        location = in.readString();
        orderId = in.readString();
        roomId = in.readString();
        roomWarnId = in.readString();
        warnType = in.readInt();
        warnTypeStr = in.readString();
    }

    public static final Creator<WarnBean> CREATOR = new Creator<WarnBean>() {
        @Override
        public WarnBean createFromParcel(Parcel in) {
            return new WarnBean(in);
        }

        @Override
        public WarnBean[] newArray(int size) {
            return new WarnBean[size];
        }
    };

    /**
     * 报警位置
     */
    private String location;
    /**
     * 当前旅客订单号
     */
    private String orderId;
    /**
     * 房间id
     */
    private String roomId;

    /**
     * 房间报警id
     */
    private String roomWarnId;


    /**
     * 房间报警类型
     */
    private int warnType;

    /**
     * 报警类型描述
     */
    private String warnTypeStr;

    public WarnBean() {
    }

    /**
     * warnType is written with writeInt between the strings, so the matching read in the
     * constructor must use readInt at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeString(orderId);
        dest.writeString(roomId);
        dest.writeString(roomWarnId);
        dest.writeInt(warnType);
        dest.writeString(warnTypeStr);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomWarnId() {
        return roomWarnId;
    }

    public void setRoomWarnId(String roomWarnId) {
        this.roomWarnId = roomWarnId;
    }

    public int getWarnType() {
        return warnType;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public String getWarnTypeStr() {
        return warnTypeStr;
    }

    public void setWarnTypeStr(String warnTypeStr) {
        this.warnTypeStr = warnTypeStr;
    }
    @Override
    public int describeContents() {
        return 0;
    }

}
