/*
 * Carries one room plot's name so it can cross Android process or component boundaries as a
 * Parcelable. writeToParcel writes the single string, and the Parcel constructor reads it back
 * from the same position.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间地块
 */
public class PlotBean implements Parcelable {

    protected PlotBean(Parcel in) {
        // A null Parcel leaves plotName null instead of throwing, so the object is built empty.
        if (in != null) {
            plotName = in.readString();
        }
    }

    public static final Creator<PlotBean> CREATOR = new Creator<PlotBean>() {
        @Override
        public PlotBean createFromParcel(Parcel in) {
            return new PlotBean(in);
        }

        @Override
        public PlotBean[] newArray(int size) {
            return new PlotBean[size];
        }
    };

    /**
     * 地块名称
     */
    private String plotName;

    public PlotBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(plotName);
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }
}
