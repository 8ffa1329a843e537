/*
 * Describes a police station record (ids, area id, name, code, integer status and two long
 * timestamps) and makes it Parcelable so it can be handed between Android components. The Parcel
 * constructor and writeToParcel must list the fields in the same order, with matching read and
 * write types. CREATOR rebuilds instances from a Parcel.
 */
package com.syvonex.sdk.remote.policename;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 派出所
 */
public class Police implements Parcelable {

    private String id;
    private String areaid;
    private String policeid;
    private String police;
    private String code;
    private int status;
    private long gmtCreate;
    private long gmtModify;

    /**
     * The no-argument constructor is protected, so only this package and subclasses can call it.
     * Elsewhere, instances come from CREATOR or from a subclass.
     */
    protected Police() {

    }


    /**
     * Reads five strings, one int for status and two longs for the timestamps. Reading gmtCreate
     * with readInt instead of readLong would misalign every later value.
     */
    protected Police(Parcel in) {
        id = in.readString();
        areaid = in.readString();
        policeid = in.readString();
        police = in.readString();
        code = in.readString();
        status = in.readInt();
        gmtCreate = in.readLong();
        gmtModify = in.readLong();
    }

    public static final Creator<Police> CREATOR = new Creator<Police>() {
        @Override
        public Police createFromParcel(Parcel in) {
            return new Police(in);
        }

        @Override
        public Police[] newArray(int size) {
            return new Police[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The write order here is the contract the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(areaid);
        dest.writeString(policeid);
        dest.writeString(police);
        dest.writeString(code);
        dest.writeInt(status);
        dest.writeLong(gmtCreate);
        dest.writeLong(gmtModify);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getPoliceid() {
        return policeid;
    }

    public void setPoliceid(String policeid) {
        this.policeid = policeid;
    }

    public String getPolice() {
        return police;
    }

    public void setPolice(String police) {
        this.police = police;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }
}
