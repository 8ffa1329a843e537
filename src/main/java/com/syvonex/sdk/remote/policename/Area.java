package com.syvonex.sdk.remote.policename;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区
 */
public class Area implements Parcelable {

    private String id;
    private String cityid;
    private String areaid;
    private String area;
    private String code;
    private int status;
    private long gmtCreate;
    private long gmtModify;

    public Area() {
    }

    /**
     * Reads in the order writeToParcel writes. A new field has to be added at the same place in
     * both, or later values shift.
     */
    protected Area(Parcel in) {
        id = in.readString();
        cityid = in.readString();
        areaid = in.readString();
        area = in.readString();
        code = in.readString();
        status = in.readInt();
        gmtCreate = in.readLong();
        gmtModify = in.readLong();
    }

    /**
     * Required by Parcelable; Android looks it up by the name CREATOR.
     */
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cityid);
        dest.writeString(areaid);
        dest.writeString(area);
        dest.writeString(code);
        dest.writeInt(status);
        dest.writeLong(gmtCreate);
        dest.writeLong(gmtModify);
    }
}
