package com.syvonex.sdk.remote.netroom.frequenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常住客
 */
public class FrequenterBean implements Parcelable {

    private String id;
    private String adminAccount;
    private String name;
    private String mobile;
    private String idCardCode;
    /**
     * gmtModify is a primitive long, so a reply without it holds 0.
     */
    private long gmtModify;

    public FrequenterBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. gmtModify is last and uses readLong to match
     * writeLong.
     */
    protected FrequenterBean(Parcel in) {
        id = in.readString();
        adminAccount = in.readString();
        name = in.readString();
        mobile = in.readString();
        idCardCode = in.readString();
        gmtModify = in.readLong();
    }

    public static final Creator<FrequenterBean> CREATOR = new Creator<FrequenterBean>() {
        @Override
        public FrequenterBean createFromParcel(Parcel in) {
            return new FrequenterBean(in);
        }

        @Override
        public FrequenterBean[] newArray(int size) {
            return new FrequenterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(adminAccount);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(idCardCode);
        dest.writeLong(gmtModify);
    }

    public String getId() {
        return id;
    }

    /**
     * adminAccount names the owning account, the same key FrequenterRequest sends.
     */
    public String getAdminAccount() {
        return adminAccount;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public long getGmtModify() {
        return gmtModify;
    }
}
