/*
 * Parcelable dictionary entry that pairs display text with a value and a shorter text form.
 * toString returns the display text, so components that render items through toString, such as an
 * ArrayAdapter, show that text.
 */
package com.syvonex.sdk.remote.netroom.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DictionaryBean implements Parcelable {

    private String text;
    private String value;
    private String simpleText;

    public DictionaryBean() {
    }

    /**
     * Returns the text field unchanged, so the result is null whenever text has not been set or
     * unparcelled.
     */
    @NonNull
    @Override
    public String toString() {
        return getText();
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
     * Reads text, value and simpleText in the order writeToParcel writes them. Any change to one
     * method must be made in the other.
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
     * Android uses CREATOR to rebuild entries, and newArray gives an array of the given size
     * filled with nulls.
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
