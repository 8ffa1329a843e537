/*
 * Holds one constant entry as three strings: a value, its full text and a shorter simpleText, and
 * passes it between components as a Parcelable. writeToParcel writes simpleText, text and value in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

public class LandLordOrderConstResponse implements Parcelable {
    private String simpleText;
    private String text;
    private String value;

    public LandLordOrderConstResponse() {
    }

    /**
     * All three fields are strings, so a change in read order would raise no error and would only
     * swap the texts. Any edit must be made here and in writeToParcel together.
     */
    protected LandLordOrderConstResponse(Parcel in) {
        this.simpleText = in.readString();
        this.text = in.readString();
        this.value = in.readString();
    }

    public static final Creator<LandLordOrderConstResponse> CREATOR = new Creator<LandLordOrderConstResponse>() {
        @Override
        public LandLordOrderConstResponse createFromParcel(Parcel in) {
            return new LandLordOrderConstResponse(in);
        }

        @Override
        public LandLordOrderConstResponse[] newArray(int size) {
            return new LandLordOrderConstResponse[size];
        }
    };

    public String getSimpleText() {
        return simpleText;
    }

    public void setSimpleText(String simpleText) {
        this.simpleText = simpleText;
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

    @Override
    public int describeContents() {
        // Returns 0 because the entry holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.simpleText);
        dest.writeString(this.text);
        dest.writeString(this.value);
    }
}
