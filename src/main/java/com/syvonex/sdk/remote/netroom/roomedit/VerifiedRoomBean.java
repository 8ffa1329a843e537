/*
 * Holds one verified room's address parts, room identifiers, verification time, online status and
 * two integer flags, and passes it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must move the same fields in the same order, and CREATOR is the
 * entry point Android uses to rebuild an instance from a Parcel. Selection state lives in the int
 * tag: isSelected and setSelected read and write it against a threshold of 2, while setTag
 * bypasses that mapping.
 */
package com.syvonex.sdk.remote.netroom.roomedit;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifiedRoomBean extends RoomDeviceBean implements Parcelable {

    /**
     * Android calls createFromParcel when unmarshalling a VerifiedRoomBean, which hands the Parcel
     * to the protected constructor; newArray only allocates a null-filled array of the requested
     * size for typed array reads.
     */
    public static final Creator<VerifiedRoomBean> CREATOR = new Creator<VerifiedRoomBean>() {
        @Override
        public VerifiedRoomBean createFromParcel(Parcel source) {
            return new VerifiedRoomBean(source);
        }

        @Override
        public VerifiedRoomBean[] newArray(int size) {
            return new VerifiedRoomBean[size];
        }
    };

    private String address;
    private String area;
    private String areaCode;
    private String city;
    private String plotName;
    private String province;
    private String roomCode;
    private String roomId;
    private String roomNo;
    private String street;
    private String verifyTime;
    private String verifyTimeStr;
    private String location;
    /**
     * The numeric status is kept beside onlineStatusStr, and neither setter touches the other, so
     * setting one leaves its partner unchanged.
     */
    private int onlineStatus ;
    private String onlineStatusStr;
    private int tag;// 2及以上表示选中，其余表示未选中
    /**
     * lockTag is only carried through the parcel and its accessors; no logic in this class reads
     * it.
     */
    private int lockTag;

    /**
     * Any tag of 2 or more counts as selected, so setTag(7) makes this true, while 0, 1 and
     * negative values read as unselected.
     */
    public boolean isSelected() {
        return tag >= 2;
    }

    /**
     * Sets the tag to a fixed 2 or -2 rather than toggling, so a prior custom tag such as 5 is
     * overwritten; after setSelected(false) the tag is -2, and isSelected returns false because -2
     * < 2.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            tag = 2;
        } else {
            tag = -2;
        }
    }


    public VerifiedRoomBean() {
    }

    /**
     * Reads the 17 fields in exactly the order writeToParcel writes them: 13 strings, then
     * onlineStatus, onlineStatusStr, tag and lockTag. A field added, removed or reordered on one
     * side only shifts every later read onto the wrong value.
     */
    protected VerifiedRoomBean(Parcel in) {
        this.address = in.readString();
        this.area = in.readString();
        this.areaCode = in.readString();
        this.city = in.readString();
        this.plotName = in.readString();
        this.province = in.readString();
        this.roomCode = in.readString();
        this.roomId = in.readString();
        this.roomNo = in.readString();
        this.street = in.readString();
        this.verifyTime = in.readString();
        this.verifyTimeStr = in.readString();
        this.location = in.readString();
        this.onlineStatus = in.readInt();
        this.onlineStatusStr = in.readString();
        // The tag is restored verbatim, so the selected state survives the round trip without any
        // call to setSelected.
        this.tag = in.readInt();
        this.lockTag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.area);
        dest.writeString(this.areaCode);
        dest.writeString(this.city);
        dest.writeString(this.plotName);
        dest.writeString(this.province);
        dest.writeString(this.roomCode);
        dest.writeString(this.roomId);
        dest.writeString(this.roomNo);
        dest.writeString(this.street);
        dest.writeString(this.verifyTime);
        dest.writeString(this.verifyTimeStr);
        dest.writeString(this.location);
        dest.writeInt(this.onlineStatus);
        dest.writeString(this.onlineStatusStr);
        dest.writeInt(this.tag);
        dest.writeInt(this.lockTag);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; only strings and ints are written.
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * verifyTime and verifyTimeStr are separate strings, and nothing here derives one from the
     * other.
     */
    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getVerifyTimeStr() {
        return verifyTimeStr;
    }

    public void setVerifyTimeStr(String verifyTimeStr) {
        this.verifyTimeStr = verifyTimeStr;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOnlineStatusStr() {
        return onlineStatusStr;
    }

    public void setOnlineStatusStr(String onlineStatusStr) {
        this.onlineStatusStr = onlineStatusStr;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Writes the raw value without the 2/-2 mapping that setSelected applies, so any int passed
     * here decides isSelected directly.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getLockTag() {
        return lockTag;
    }

    public void setLockTag(int lockTag) {
        this.lockTag = lockTag;
    }
}
