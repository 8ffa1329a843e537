/*
 * Holds one guest's check-in entry for an order (name, mobile, ids, card code and check-in type)
 * and passes it between Android components as a Parcelable. The CREATOR calls the Parcel
 * constructor, which reads the fields back in exactly the order writeToParcel writes them. That
 * order is realName, mobile, id, orderId, idCardCode, then checkinType, and it differs from the
 * order the fields are declared in.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

import android.os.Parcel;
import android.os.Parcelable;

public class LandLordOrderCheckInBean implements Parcelable {
    private String id, realName, mobile, orderId, idCardCode;
    /**
     * Starts at 1 for a bean built with the no-argument constructor. writeToParcel unboxes it
     * through writeInt, so it must be non-null whenever the bean is parceled.
     */
    private Integer checkinType = 1;

    public LandLordOrderCheckInBean() {
    }


    /**
     * Declaration order does not matter here, only parcel order. All five strings are read with
     * readString, so a swapped pair would not fail and would quietly land in the wrong fields.
     */
    protected LandLordOrderCheckInBean(Parcel in) {
        this.realName = in.readString();
        this.mobile = in.readString();
        this.id = in.readString();
        this.orderId = in.readString();
        this.idCardCode = in.readString();
        this.checkinType = in.readInt();
    }

    public static final Creator<LandLordOrderCheckInBean> CREATOR = new Creator<LandLordOrderCheckInBean>() {
        @Override
        public LandLordOrderCheckInBean createFromParcel(Parcel in) {
            return new LandLordOrderCheckInBean(in);
        }

        @Override
        public LandLordOrderCheckInBean[] newArray(int size) {
            return new LandLordOrderCheckInBean[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public Integer getCheckinType() {
        return checkinType;
    }

    public void setCheckinType(Integer checkinType) {
        this.checkinType = checkinType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realName);
        dest.writeString(this.mobile);
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.idCardCode);
        // Written last and as a primitive int, matching the final readInt in the Parcel
        // constructor.
        dest.writeInt(this.checkinType);
    }
}
