/*
 * Holds a room id and a room location and can travel inside a Parcel or an Intent. The parcel
 * constructor reads the two strings in the order writeToParcel writes them, roomId then location,
 * so both sides must change together.
 */
package com.garlarel.pms.foreigner;

import android.os.Parcel;
import android.os.Parcelable;

public class ForeignerDataBean implements Parcelable {
    private String roomId;//房间id
    private String location;//房间位置

    public ForeignerDataBean() {

    }


    /**
     * Swapping the order of either read against writeToParcel would swap the two values on the
     * receiving side.
     */
    protected ForeignerDataBean(Parcel in) {
        roomId = in.readString();
        location = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ForeignerDataBean> CREATOR = new Creator<ForeignerDataBean>() {
        @Override
        public ForeignerDataBean createFromParcel(Parcel in) {
            return new ForeignerDataBean(in);
        }

        @Override
        public ForeignerDataBean[] newArray(int size) {
            return new ForeignerDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(location);
    }


    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
