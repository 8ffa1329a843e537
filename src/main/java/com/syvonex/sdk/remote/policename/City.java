package com.syvonex.sdk.remote.policename;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市
 */
public class City implements Parcelable {

    private String id;
    private String provinceid;
    private String cityid;
    private String city;
    private String code;
    private int status;
    private long gmtCreate;
    private long gmtModify;

    public City() {
    }

    /**
     * Must read in the same order as writeToParcel; both sides change together when a field
     * changes.
     */
    protected City(Parcel in) {
        id = in.readString();
        provinceid = in.readString();
        cityid = in.readString();
        city = in.readString();
        code = in.readString();
        status = in.readInt();
        gmtCreate = in.readLong();
        gmtModify = in.readLong();
    }

    /**
     * Parcelable lookup point; Android finds it by the field name CREATOR.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(provinceid);
        dest.writeString(cityid);
        dest.writeString(city);
        dest.writeString(code);
        dest.writeInt(status);
        dest.writeLong(gmtCreate);
        dest.writeLong(gmtModify);
    }
}
