/*
 * Holds one houseKeeper record and serializes it as an Android Parcelable. writeToParcel writes
 * the fields in declaration order, and the protected Parcel constructor, used by CREATOR, reads
 * them back in that same order, so the two must change together. Accessors only store and return
 * values without validation, so numeric fields stay 0 and strings stay null until set.
 */
package com.syvonex.sdk.remote.netroom.housekeeper;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseKeeperBean implements Parcelable {

    private long gmtCreate;
    private String gmtCreateStr;
    private long gmtModify;
    private String gmtModifyStr;
    private String id;
    private String idCardCode;
    /**
     * The int code and idCardTypeStr are set separately; nothing here derives one from the other.
     */
    private int idCardType;
    private String idCardTypeStr;
    private String mobile;
    private String realName;
    private int sex;
    /**
     * Same split as idCardType: an int plus verifiedStr, each set on its own.
     */
    private int verified;
    /**
     * Written with writeString like the other text fields, so its full length goes into the
     * parcel.
     */
    private String verifiedImageBase64;
    private String verifiedImageUrl;
    private String verifiedStr;

    public HouseKeeperBean() {
    }


    /**
     * Reads 15 values (2 longs, 3 ints, 10 strings) in exactly the order writeToParcel writes
     * them. The fifth read must be id as a string, for example. Moving idCardType ahead of
     * idCardCode would read string bytes as an int and shift every later field.
     */
    protected HouseKeeperBean(Parcel in) {
        gmtCreate = in.readLong();
        gmtCreateStr = in.readString();
        gmtModify = in.readLong();
        gmtModifyStr = in.readString();
        id = in.readString();
        idCardCode = in.readString();
        idCardType = in.readInt();
        idCardTypeStr = in.readString();
        mobile = in.readString();
        realName = in.readString();
        sex = in.readInt();
        verified = in.readInt();
        verifiedImageBase64 = in.readString();
        verifiedImageUrl = in.readString();
        verifiedStr = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparceling. createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<HouseKeeperBean> CREATOR = new Creator<HouseKeeperBean>() {
        @Override
        public HouseKeeperBean createFromParcel(Parcel in) {
            return new HouseKeeperBean(in);
        }

        @Override
        public HouseKeeperBean[] newArray(int size) {
            return new HouseKeeperBean[size];
        }
    };

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getGmtModifyStr() {
        return gmtModifyStr;
    }

    public void setGmtModifyStr(String gmtModifyStr) {
        this.gmtModifyStr = gmtModifyStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardTypeStr() {
        return idCardTypeStr;
    }

    public void setIdCardTypeStr(String idCardTypeStr) {
        this.idCardTypeStr = idCardTypeStr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getVerifiedImageBase64() {
        return verifiedImageBase64;
    }

    public void setVerifiedImageBase64(String verifiedImageBase64) {
        this.verifiedImageBase64 = verifiedImageBase64;
    }

    public String getVerifiedImageUrl() {
        return verifiedImageUrl;
    }

    public void setVerifiedImageUrl(String verifiedImageUrl) {
        this.verifiedImageUrl = verifiedImageUrl;
    }

    public String getVerifiedStr() {
        return verifiedStr;
    }

    public void setVerifiedStr(String verifiedStr) {
        this.verifiedStr = verifiedStr;
    }

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Null strings are written as well and come back as null from readString, so
     * a null field survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gmtCreate);
        dest.writeString(this.gmtCreateStr);
        dest.writeLong(this.gmtModify);
        dest.writeString(this.gmtModifyStr);
        dest.writeString(this.id);
        dest.writeString(this.idCardCode);
        dest.writeInt(this.idCardType);
        dest.writeString(this.idCardTypeStr);
        dest.writeString(this.mobile);
        dest.writeString(this.realName);
        dest.writeInt(this.sex);
        dest.writeInt(this.verified);
        dest.writeString(this.verifiedImageBase64);
        dest.writeString(this.verifiedImageUrl);
        // Last value written, matching the last read in the constructor. A new field must be
        // appended at the same position on both sides.
        dest.writeString(this.verifiedStr);
    }
}
