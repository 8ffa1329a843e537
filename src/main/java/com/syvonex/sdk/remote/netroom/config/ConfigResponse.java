/*
 * Parcelable holder for an image URL and a jump URL, so the pair can be passed between Android
 * components. Both fields start null when the public constructor is used and can be changed
 * through setters.
 */
package com.syvonex.sdk.remote.netroom.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigResponse implements Parcelable {

    private String imgUrl;
    private String jumpUrl;

    public ConfigResponse() {
    }

    /**
     * Reads imgUrl before jumpUrl, the same order writeToParcel uses. A Parcel keeps values by
     * position and not by name, so the two methods must stay in step.
     */
    protected ConfigResponse(Parcel in) {
        imgUrl = in.readString();
        jumpUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(jumpUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling. newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<ConfigResponse> CREATOR = new Creator<ConfigResponse>() {
        @Override
        public ConfigResponse createFromParcel(Parcel in) {
            return new ConfigResponse(in);
        }

        @Override
        public ConfigResponse[] newArray(int size) {
            return new ConfigResponse[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
