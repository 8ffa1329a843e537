/*
 * Parcelable holder for a token and a ticket id, so both can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the two strings in the same order, token
 * first.
 */
package com.syvonex.sdk.remote.netroom.authlogin;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyTokenBean implements Parcelable {
    private String token;
    private String ticketId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Leaves both fields null, and only subclasses or classes in the same package can call it.
     */
    protected VerifyTokenBean() {
    }

    /**
     * Sets only the ticket id, so the token stays null until setToken is called.
     */
    public VerifyTokenBean(String ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * Reads the token and then the ticket id, matching the order in writeToParcel. Swapping either
     * side would exchange the two values on the receiving end.
     */
    protected VerifyTokenBean(Parcel in) {
        token = in.readString();
        ticketId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(ticketId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyTokenBean> CREATOR = new Creator<VerifyTokenBean>() {
        @Override
        public VerifyTokenBean createFromParcel(Parcel in) {
            return new VerifyTokenBean(in);
        }

        @Override
        public VerifyTokenBean[] newArray(int size) {
            return new VerifyTokenBean[size];
        }
    };
}
