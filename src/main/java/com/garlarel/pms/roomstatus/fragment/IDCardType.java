/*
 * Wraps a LandLordOrderConstResponse entry for ID document types, restoring this subclass from a
 * parcel and printing itself as its text. All parcel reading happens in the superclass
 * constructor.
 */
package com.garlarel.pms.roomstatus.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;

/**
 * 证件类型
 */
public class IDCardType extends LandLordOrderConstResponse {

    /**
     * Declared with the base type but creates IDCardType instances and arrays, so unparcelled
     * items keep this subclass.
     */
    public static final Parcelable.Creator<LandLordOrderConstResponse> CREATOR = new Parcelable.Creator<LandLordOrderConstResponse>() {
        @Override
        public LandLordOrderConstResponse createFromParcel(Parcel source) {
            return new IDCardType(source);
        }

        @Override
        public LandLordOrderConstResponse[] newArray(int size) {
            return new IDCardType[size];
        }
    };

    protected IDCardType(Parcel source) {
        super(source);
    }

    public IDCardType() {
    }

    @NonNull
    @Override
    public String toString() {
        // String conversion yields the superclass text instead of the default object string.
        return getText();
    }
}
