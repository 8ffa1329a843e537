package com.syvonex.sdk.remote.netroom.lockpwd;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门锁密码 (status 10 active, -10 waiting, -20 expired)
 */
public class LockPwdBean implements Parcelable {

    /**
     * Fixed passwords; any other type is a temporary password given for a reason.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    /**
     * 保洁
     */
    public static final Integer REASON_1 = 1;
    /**
     * 维修
     */
    public static final Integer REASON_2 = 2;

    private String id;
    private String pwd;
    /**
     * type and status are primitives and read as 0 when the reply lacks them. 0 is none of the
     * listed statuses (10, -10, -20) and neither fixed type.
     */
    private int type;
    private String typeStr;
    /**
     * reason is boxed because fixed passwords carry none, so it stays null rather than 0.
     */
    private Integer reason;
    private String reasonStr;
    /**
     * Start and end times arrive only as display strings, while LockPwdRequest sends them as long
     * values.
     */
    private String startTimeStr;
    private String endTimeStr;
    private int status;
    private String statusStr;

    public LockPwdBean() {
    }

    protected LockPwdBean(Parcel in) {
        id = in.readString();
        pwd = in.readString();
        type = in.readInt();
        typeStr = in.readString();
        // readValue pairs with writeValue, which writes a type tag first, so a null reason
        // survives the round trip. Plain readInt and writeInt could not carry null.
        reason = (Integer) in.readValue(Integer.class.getClassLoader());
        reasonStr = in.readString();
        startTimeStr = in.readString();
        endTimeStr = in.readString();
        status = in.readInt();
        statusStr = in.readString();
    }

    public static final Creator<LockPwdBean> CREATOR = new Creator<LockPwdBean>() {
        @Override
        public LockPwdBean createFromParcel(Parcel in) {
            return new LockPwdBean(in);
        }

        @Override
        public LockPwdBean[] newArray(int size) {
            return new LockPwdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pwd);
        dest.writeInt(type);
        dest.writeString(typeStr);
        dest.writeValue(reason);
        dest.writeString(reasonStr);
        dest.writeString(startTimeStr);
        dest.writeString(endTimeStr);
        dest.writeInt(status);
        dest.writeString(statusStr);
    }

    public String getId() {
        return id;
    }

    public String getPwd() {
        return pwd;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public Integer getReason() {
        return reason;
    }

    public String getReasonStr() {
        return reasonStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
