/*
 * Wraps a LandLordOrderConstResponse entry for check-in reasons or accommodation types so it can
 * be parcelled back as this subclass and printed as its text. The parcel constructor leaves all
 * reading to the superclass.
 */
package com.garlarel.pms.roomstatus.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;

/**
 * 入住事由/住宿类型
 */
public class CheckInReasonType extends LandLordOrderConstResponse {
    /**
     * Typed with the base class so it fits where a base creator is expected, yet it builds
     * CheckInReasonType objects and arrays.
     */
    public static final Parcelable.Creator<LandLordOrderConstResponse> CREATOR = new Parcelable.Creator<LandLordOrderConstResponse>() {
        @Override
        public LandLordOrderConstResponse createFromParcel(Parcel source) {
            return new CheckInReasonType(source);
        }

        @Override
        public LandLordOrderConstResponse[] newArray(int size) {
            return new CheckInReasonType[size];
        }
    };

    protected CheckInReasonType(Parcel source) {
        super(source);
    }

    public CheckInReasonType() {
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the superclass text, so string conversion shows that label.
        return getText();
    }
}
