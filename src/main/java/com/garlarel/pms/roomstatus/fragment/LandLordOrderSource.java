/*
 * Wraps a LandLordOrderConstResponse entry for order sources so it can be rebuilt from a parcel as
 * this subclass and printed as its text. The parcel constructor passes straight to the superclass,
 * which does all the reading.
 */
package com.garlarel.pms.roomstatus.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;

/**
 * 订单来源
 */
public class LandLordOrderSource extends LandLordOrderConstResponse {
    /**
     * Typed as a creator of the base class, yet it returns LandLordOrderSource objects and arrays,
     * so the subclass and its toString survive unparcelling.
     */
    public static final Parcelable.Creator<LandLordOrderConstResponse> CREATOR = new Parcelable.Creator<LandLordOrderConstResponse>() {
        @Override
        public LandLordOrderConstResponse createFromParcel(Parcel source) {
            return new LandLordOrderSource(source);
        }

        @Override
        public LandLordOrderConstResponse[] newArray(int size) {
            return new LandLordOrderSource[size];
        }
    };

    protected LandLordOrderSource(Parcel source) {
        super(source);
    }

    public LandLordOrderSource() {
    }

    @NonNull
    @Override
    public String toString() {
        // Uses the superclass text as the printed form of the object.
        return getText();
    }
}
