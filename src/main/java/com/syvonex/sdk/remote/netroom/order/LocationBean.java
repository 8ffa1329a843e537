package com.syvonex.sdk.remote.netroom.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间位置
 */
public class LocationBean implements Parcelable {

    private String roomId;
    private String location;
    private String areaCode;

    public LocationBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. All are strings, so swapping
     * two lines would silently exchange values.
     */
    protected LocationBean(Parcel in) {
        roomId = in.readString();
        location = in.readString();
        areaCode = in.readString();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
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
        dest.writeString(areaCode);
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLocation() {
        return location;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
