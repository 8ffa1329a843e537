package com.syvonex.sdk.remote.policename;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省份
 */
public class Province implements Parcelable {

    private String id;
    private String provinceid;
    private String province;
    private String code;
    private int status;
    private long gmtCreate;
    private long gmtModify;

    public Province() {
    }

    /**
     * Mirrors the write order of writeToParcel exactly; a mismatch shifts every later field.
     */
    protected Province(Parcel in) {
        id = in.readString();
        provinceid = in.readString();
        province = in.readString();
        code = in.readString();
        status = in.readInt();
        gmtCreate = in.readLong();
        gmtModify = in.readLong();
    }

    /**
     * Parcelable lookup point; Android finds it by the field name CREATOR.
     */
    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel in) {
            return new Province(in);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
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
        dest.writeString(province);
        dest.writeString(code);
        dest.writeInt(status);
        dest.writeLong(gmtCreate);
        dest.writeLong(gmtModify);
    }
}
