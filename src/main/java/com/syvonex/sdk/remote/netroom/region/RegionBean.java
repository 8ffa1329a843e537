package com.syvonex.sdk.remote.netroom.region;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行政区划 (text and code); status and index are the picker state
 */
public class RegionBean implements Parcelable {

    private String text;
    /**
     * value holds the code, and RegionRequest carries such a code to fetch the level below.
     */
    private String value;
    /**
     * status and index are travelling with the region data, so the picker state survives a parcel
     * round trip.
     */
    private boolean status;
    private Integer index;

    public RegionBean() {
    }

    protected RegionBean(Parcel in) {
        text = in.readString();
        value = in.readString();
        // A boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        status = in.readByte() != 0;
        // index is boxed and goes through readValue so a null index survives the round trip.
        index = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeValue(index);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
