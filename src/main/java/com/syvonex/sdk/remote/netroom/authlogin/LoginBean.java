package com.syvonex.sdk.remote.netroom.authlogin;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Logged-in user: the login reply (Gson) and the copy kept in the preferences (fastjson).
 */
public class LoginBean implements Parcelable {

    /**
     * 房东
     */
    public static final int TYPE_1 = 1;
    /**
     * 房管家
     */
    public static final int TYPE_3 = 3;

    private String userId;
    private String userName;
    private String idCardCode;
    private String mobile;
    private String token;
    private int type;

    public LoginBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A parcel carries no field
     * names, so reordering either side shifts every later value.
     */
    protected LoginBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        idCardCode = in.readString();
        mobile = in.readString();
        token = in.readString();
        // type travels as a plain int, so a bean whose type was never set arrives as 0, which is
        // neither TYPE_1 nor TYPE_3.
        type = in.readInt();
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            return new LoginBean(in);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(idCardCode);
        dest.writeString(mobile);
        dest.writeString(token);
        dest.writeInt(type);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public void setIdCardCode(String idCardCode) {
        this.idCardCode = idCardCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True only for TYPE_3. TYPE_1 and an unset 0 both give false.
     */
    public boolean isType3() {
        return type == TYPE_3;
    }

    /**
     * Verified once the real-name check has filled in the ID card number.
     */
    public boolean isVerified() {
        // TextUtils.isEmpty treats null and zero-length alike, so a reply without the ID card
        // field counts as unverified.
        return !TextUtils.isEmpty(idCardCode);
    }
}
