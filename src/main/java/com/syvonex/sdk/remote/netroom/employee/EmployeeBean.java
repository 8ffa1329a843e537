/*
 * Holds one employee record as plain fields and lets Android move it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two form one
 * paired format. The accessors only store and return values with no checks, so any object field,
 * the list included, may be null.
 */
package com.syvonex.sdk.remote.netroom.employee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EmployeeBean implements Parcelable {

    /**
     * The long and its String counterpart are set separately; nothing in this class keeps them in
     * step.
     */
    private long gmtCreate;
    private String gmtCreateStr;
    private long gmtModify;
    private String gmtModifyStr;
    private String houseKeeperId;
    private String id;
    private String idCardCode;
    private String landLordId;
    private String mobile;
    private String realName;
    private int status;
    private int type;
    private String typeStr;
    /**
     * The setter stores the caller's list reference and the getter returns it, so the list is
     * shared, not copied.
     */
    private List<String> idCardImageUrlList;

    public EmployeeBean() {
    }


    /**
     * Reads 14 values (2 longs, 9 strings, 2 ints, 1 string list) in exactly the order
     * writeToParcel writes them. Reading status before realName, for example, would read a
     * string's bytes as an int and shift every later field.
     */
    protected EmployeeBean(Parcel in) {
        gmtCreate = in.readLong();
        gmtCreateStr = in.readString();
        gmtModify = in.readLong();
        gmtModifyStr = in.readString();
        houseKeeperId = in.readString();
        id = in.readString();
        idCardCode = in.readString();
        landLordId = in.readString();
        mobile = in.readString();
        realName = in.readString();
        status = in.readInt();
        type = in.readInt();
        typeStr = in.readString();
        // createStringArrayList builds a new ArrayList from the written entries; if a null list
        // was written, it returns null.
        idCardImageUrlList = in.createStringArrayList();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparceling. createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel in) {
            return new EmployeeBean(in);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            return new EmployeeBean[size];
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

    public String getHouseKeeperId() {
        return houseKeeperId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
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

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public List<String> getIdCardImageUrlList() {
        return idCardImageUrlList;
    }

    public void setIdCardImageUrlList(List<String> idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
    }

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Null strings are written too, and readString returns them as null, so null
     * fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.gmtCreate);
        dest.writeString(this.gmtCreateStr);
        dest.writeLong(this.gmtModify);
        dest.writeString(this.gmtModifyStr);
        dest.writeString(this.houseKeeperId);
        dest.writeString(this.id);
        dest.writeString(this.idCardCode);
        dest.writeString(this.landLordId);
        dest.writeString(this.mobile);
        dest.writeString(this.realName);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.typeStr);
        // Written last to match the last read in the Parcel constructor. A new field must be added
        // at the same position on both sides.
        dest.writeStringList(this.idCardImageUrlList);
    }
}
