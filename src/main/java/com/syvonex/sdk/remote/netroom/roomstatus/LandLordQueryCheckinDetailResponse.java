/*
 * Holds the full detail of one check-in and passes it between components as a Parcelable. It
 * carries check-in and check-out times as raw longs and as text, the guest's identity card code,
 * type and image URLs, and the landlord's id and card code. It also carries the address, mobile,
 * real name, verification image URL, order id, status as an int and as text, guest type, English
 * name and verified flag. The Parcel constructor and writeToParcel keep the same field sequence,
 * which differs from the order of the declarations.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LandLordQueryCheckinDetailResponse implements Parcelable {

    /**
     * Kept next to checkinTimeStr, but this class never formats one from the other, so callers
     * must set both to keep them consistent.
     */
    private long checkinTime;
    private String checkinTimeStr;

    private long checkoutTime;
    private String checkoutTimeStr;

    private String id;
    private String idCardCode;


    /**
     * Not created up front, so it is null until it is set or read from a parcel. writeStringList
     * and createStringArrayList carry a null list through as null.
     */
    private ArrayList<String> idCardImageUrlList;

    /**
     * Paired with idCardTypeStr. Neither is derived from the other here, so changing one does not
     * update the other.
     */
    private int idCardType;
    private String idCardTypeStr;

    private String landLordId;
    private String landLordIdCardCode;

    private String location;

    private String mobile;


    private String realName;

    private String verifiedImageUrl;
    private String orderId;
    private int guestType;
    /**
     * status and statusStr are stored separately; setStatus does not refresh statusStr.
     */
    private int status;
    private String statusStr;
    private int verified;
    private String englishName;

    /**
     * Leaves every int and long at 0 and every string and the list null.
     */
    public LandLordQueryCheckinDetailResponse() {

    }

    /**
     * The read order must match writeToParcel: times, id and card code, the image URL list, card
     * type, landlord fields, contact and verification strings, then statusStr, guestType,
     * englishName, status and verified.
     */
    protected LandLordQueryCheckinDetailResponse(Parcel in) {
        this.checkinTime = in.readLong();
        this.checkinTimeStr = in.readString();
        this.checkoutTime = in.readLong();
        this.checkoutTimeStr = in.readString();

        this.id = in.readString();
        this.idCardCode = in.readString();

        // Always builds a new list from the parcel rather than filling an existing one, so any
        // list held before is replaced.
        this.idCardImageUrlList = in.createStringArrayList();

        this.idCardType = in.readInt();
        this.idCardTypeStr = in.readString();

        this.landLordId = in.readString();
        this.landLordIdCardCode = in.readString();

        this.location = in.readString();
        this.mobile = in.readString();
        this.realName = in.readString();
        this.verifiedImageUrl = in.readString();
        this.orderId = in.readString();

        this.statusStr = in.readString();
        // Read right after statusStr and before englishName, matching the writeInt that follows
        // writeString(statusStr) in writeToParcel.
        guestType = in.readInt();
        // englishName is followed by status and verified, the last values read and written. New
        // fields should be added after them on both sides.
        this.englishName = in.readString();
        this.status = in.readInt();
        this.verified = in.readInt();


    }

    public static final Creator<LandLordQueryCheckinDetailResponse> CREATOR = new Creator<LandLordQueryCheckinDetailResponse>() {
        @Override
        public LandLordQueryCheckinDetailResponse createFromParcel(Parcel in) {
            return new LandLordQueryCheckinDetailResponse(in);
        }

        @Override
        public LandLordQueryCheckinDetailResponse[] newArray(int size) {
            return new LandLordQueryCheckinDetailResponse[size];
        }
    };

    public long getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(long checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckinTimeStr() {
        return checkinTimeStr;
    }

    public void setCheckinTimeStr(String checkinTimeStr) {
        this.checkinTimeStr = checkinTimeStr;
    }

    public long getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getCheckoutTimeStr() {
        return checkoutTimeStr;
    }

    public void setCheckoutTimeStr(String checkoutTimeStr) {
        this.checkoutTimeStr = checkoutTimeStr;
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

    public ArrayList<String> getIdCardImageUrlList() {
        return idCardImageUrlList;
    }

    public void setIdCardImageUrlList(ArrayList<String> idCardImageUrlList) {
        this.idCardImageUrlList = idCardImageUrlList;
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

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public String getLandLordIdCardCode() {
        return landLordIdCardCode;
    }

    public void setLandLordIdCardCode(String landLordIdCardCode) {
        this.landLordIdCardCode = landLordIdCardCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getVerifiedImageUrl() {
        return verifiedImageUrl;
    }

    public void setVerifiedImageUrl(String verifiedImageUrl) {
        this.verifiedImageUrl = verifiedImageUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public int getGuestType() {
        return guestType;
    }

    public void setGuestType(int guestType) {
        this.guestType = guestType;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only numbers, strings and a string list are written, with no file
        // descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a read at the same position in the Parcel constructor. If guestType
        // were moved after englishName here but not there, the constructor would read guestType's
        // int where englishName's string was expected, and every later value would be misread.
        dest.writeLong(this.checkinTime);
        dest.writeString(this.checkinTimeStr);
        dest.writeLong(this.checkoutTime);
        dest.writeString(this.checkoutTimeStr);

        dest.writeString(this.id);
        dest.writeString(this.idCardCode);

        // Written as a count followed by each string. A null list is written as count -1 and comes
        // back as null.
        dest.writeStringList(this.idCardImageUrlList);

        dest.writeInt(this.idCardType);
        dest.writeString(this.idCardTypeStr);

        dest.writeString(this.landLordId);
        dest.writeString(this.landLordIdCardCode);

        dest.writeString(this.location);
        dest.writeString(this.mobile);
        dest.writeString(this.realName);
        dest.writeString(this.verifiedImageUrl);
        dest.writeString(this.orderId);
        dest.writeString(this.statusStr);
        dest.writeInt(this.guestType);
        dest.writeString(this.englishName);
        // status and verified are written last, as ints, after englishName.
        dest.writeInt(this.status);
        dest.writeInt(this.verified);

    }
}
