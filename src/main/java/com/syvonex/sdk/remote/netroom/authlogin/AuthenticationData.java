package com.syvonex.sdk.remote.netroom.authlogin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Real-name data of a verified token.
 */
public class AuthenticationData implements Parcelable {

    private String realName;
    private String idCardCode;

    public AuthenticationData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field must be added at the same
     * place in both.
     */
    protected AuthenticationData(Parcel in) {
        realName = in.readString();
        idCardCode = in.readString();
    }

    public static final Creator<AuthenticationData> CREATOR = new Creator<AuthenticationData>() {
        @Override
        public AuthenticationData createFromParcel(Parcel in) {
            return new AuthenticationData(in);
        }

        @Override
        public AuthenticationData[] newArray(int size) {
            return new AuthenticationData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeString(realName);
        dest.writeString(idCardCode);
    }
}
