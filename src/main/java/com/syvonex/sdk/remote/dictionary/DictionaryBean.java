/*
 * Holds one dictionary entry (a display text, its value and a short text) as returned by the
 * dictionary query, and is Parcelable so it can be passed between Android components.
 */
package com.syvonex.sdk.remote.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

public class DictionaryBean implements Parcelable {
    private String text;
    private String value;
    private String simpleText;

    public DictionaryBean() {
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

    public String getSimpleText() {
        return simpleText;
    }

    public void setSimpleText(String simpleText) {
        this.simpleText = simpleText;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them (text, value,
     * simpleText). Reordering either side would swap fields after a round trip.
     */
    protected DictionaryBean(Parcel in) {
        text = in.readString();
        value = in.readString();
        simpleText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(value);
        dest.writeString(simpleText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DictionaryBean> CREATOR = new Creator<DictionaryBean>() {
        @Override
        public DictionaryBean createFromParcel(Parcel in) {
            return new DictionaryBean(in);
        }

        @Override
        public DictionaryBean[] newArray(int size) {
            return new DictionaryBean[size];
        }
    };
}
