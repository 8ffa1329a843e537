/*
 * Holds four figures for a landlord and passes them between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel share one layout: a string followed by three ints, in
 * field order.
 */
package com.syvonex.sdk.remote.netroom.home;

import android.os.Parcel;
import android.os.Parcelable;

public class LandLordBusinessResponse implements Parcelable {

    /**
     * Kept as a String, so any formatting comes from whoever sets it. Nothing here computes it
     * from the room counts.
     */
    private String checkinRate;
    private int checkinRoomNum;
    private int onlineRoomNum;
    private int totalOrderNum;

    public LandLordBusinessResponse() {
    }


    /**
     * Reads the string and then the three ints, in the order writeToParcel writes them. Reading an
     * int first would take the string's bytes as a number and misalign the rest.
     */
    protected LandLordBusinessResponse(Parcel in) {
        checkinRate = in.readString();
        checkinRoomNum = in.readInt();
        onlineRoomNum = in.readInt();
        totalOrderNum = in.readInt();
    }

    public static final Creator<LandLordBusinessResponse> CREATOR = new Creator<LandLordBusinessResponse>() {
        @Override
        public LandLordBusinessResponse createFromParcel(Parcel in) {
            return new LandLordBusinessResponse(in);
        }

        @Override
        public LandLordBusinessResponse[] newArray(int size) {
            return new LandLordBusinessResponse[size];
        }
    };

    public String getCheckinRate() {
        return checkinRate;
    }

    public void setCheckinRate(String checkinRate) {
        this.checkinRate = checkinRate;
    }

    public int getCheckinRoomNum() {
        return checkinRoomNum;
    }

    public void setCheckinRoomNum(int checkinRoomNum) {
        this.checkinRoomNum = checkinRoomNum;
    }

    public int getOnlineRoomNum() {
        return onlineRoomNum;
    }

    public void setOnlineRoomNum(int onlineRoomNum) {
        this.onlineRoomNum = onlineRoomNum;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkinRate);
        dest.writeInt(this.checkinRoomNum);
        dest.writeInt(this.onlineRoomNum);
        dest.writeInt(this.totalOrderNum);
    }
}
