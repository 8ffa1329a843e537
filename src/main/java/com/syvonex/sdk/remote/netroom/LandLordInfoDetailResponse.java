/*
 * Landlord detail record with identity, contact, unit and image-URL fields, made Parcelable so it
 * can travel between Android components. The Parcel constructor and writeToParcel form a pair that
 * must list the same fields in the same order with matching read and write calls. The two URL
 * lists use the string-list methods, which rebuild them as ArrayList instances.
 */
package com.syvonex.sdk.remote.netroom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LandLordInfoDetailResponse implements Parcelable {
    private String id;

    /**
     * Kept as an ArrayList so the Parcel string-list calls can write it and recreate it directly.
     */
    private ArrayList<String> busLicImagUrlList;

    /**
     * 身份证件号码(房东创建和地址出租方更新时必填，房东收款时，非必填,
     * <p>
     * 当证件类型为居民身份证时，需要录入身份证号码）
     */
    private String idCardCode;

    private ArrayList<String> idCardImageUrlList;

    /**
     * ID document type code, held as a string.
     */
    private String idCardType;


    /**
     * Text form of idCardType. The two fields are stored independently, and nothing in this class
     * keeps them in step.
     */
    private String idCardTypeStr;


    private String mobile;


    private String realName;


    /**
     * Plain int code, so an unset value reads as 0 after construction.
     */
    private int sex;


    private int type;


    private String unitCode;


    private String unitName;


    private String verifiedImageUrl;

    /**
     * Written last and read last in the Parcel, so any new field must be added at the same
     * position on both sides.
     */
    private int changeStatus;

    public LandLordInfoDetailResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. sex, type and changeStatus use
     * readInt; every other field is a string or a string list.
     */
    protected LandLordInfoDetailResponse(Parcel in) {
        id = in.readString();
        busLicImagUrlList = in.createStringArrayList();
        idCardCode = in.readString();
        idCardImageUrlList = in.createStringArrayList();
        idCardType = in.readString();
        idCardTypeStr = in.readString();
        mobile = in.readString();
        realName = in.readString();
        sex = in.readInt();
        type = in.readInt();
        unitCode = in.readString();
        unitName = in.readString();
        verifiedImageUrl = in.readString();
        changeStatus = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeStringList accepts a null list, and createStringArrayList then returns null, so an
        // absent list comes back as null after the round trip.
        dest.writeStringList(busLicImagUrlList);
        dest.writeString(idCardCode);
        dest.writeStringList(idCardImageUrlList);
        dest.writeString(idCardType);
        dest.writeString(idCardTypeStr);
        dest.writeString(mobile);
        dest.writeString(realName);
        dest.writeInt(sex);
        dest.writeInt(type);
        dest.writeString(unitCode);
        dest.writeString(unitName);
        dest.writeString(verifiedImageUrl);
        dest.writeInt(changeStatus);
    }

    /**
     * Returns 0 because no file descriptors are held, so no special contents flag is reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate the object and its arrays from a
     * Parcel.
     */
    public static final Creator<LandLordInfoDetailResponse> CREATOR = new Creator<LandLordInfoDetailResponse>() {
        @Override
        public LandLordInfoDetailResponse createFromParcel(Parcel in) {
            return new LandLordInfoDetailResponse(in);
        }

        @Override
        public LandLordInfoDetailResponse[] newArray(int size) {
            return new LandLordInfoDetailResponse[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getBusLicImagUrlList() {
        return busLicImagUrlList;
    }

    public void setBusLicImagUrlList(ArrayList<String> busLicImagUrlList) {
        this.busLicImagUrlList = busLicImagUrlList;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public ArrayList<String> getIdCardImageUrlList() {
        return idCardImageUrlList;
    }

    public void setIdCardImageUrlList(ArrayList<String> idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getVerifiedImageUrl() {
        return verifiedImageUrl;
    }

    public void setVerifiedImageUrl(String verifiedImageUrl) {
        this.verifiedImageUrl = verifiedImageUrl;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }
}
