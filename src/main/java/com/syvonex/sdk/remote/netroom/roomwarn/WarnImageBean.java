/*
 * Holds one captured image tied to a personnel alarm: big and normal image URLs, image id, room
 * alarm id, an integer handling type with its description, and an order id. It implements
 * Parcelable so it can be passed in Intents or Bundles, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.syvonex.sdk.remote.netroom.roomwarn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人员报警图片
 */
public class WarnImageBean implements Parcelable {

    /**
     * Reads seven values in the same sequence writeToParcel writes them: four strings, the int
     * handling type, then two more strings. Any change to the field order must be made in both
     * methods.
     */
    protected WarnImageBean(Parcel in) {
        bigImageUrl = in.readString();
        imageId = in.readString();
        imageUrl = in.readString();
        roomWarnId = in.readString();
        handleType = in.readInt();
        handleTypeStr = in.readString();
        orderId = in.readString();
    }

    /**
     * This is the framework's entry point for unparcelling. newArray only allocates an array of
     * the given size, filled with nulls.
     */
    public static final Creator<WarnImageBean> CREATOR = new Creator<WarnImageBean>() {
        @Override
        public WarnImageBean createFromParcel(Parcel in) {
            return new WarnImageBean(in);
        }

        @Override
        public WarnImageBean[] newArray(int size) {
            return new WarnImageBean[size];
        }
    };

    /**
     * 大图链接
     */
    private String bigImageUrl;
    /**
     * 图片id
     */
    private String imageId;
    /**
     * 图片链接
     */
    private String imageUrl;
    /**
     * 房间报警id
     */
    private String roomWarnId;
    /**
     * 抓拍处理类型
     */
    private int handleType;

    /**
     * 处理类型描述
     */
    private String handleTypeStr;

    /**
     * 订单id
     */
    private String orderId;

    public WarnImageBean() {
    }

    /**
     * The flags argument is ignored and every field is written unconditionally. A null string is
     * written as null, and readString returns null for it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bigImageUrl);
        dest.writeString(imageId);
        dest.writeString(imageUrl);
        dest.writeString(roomWarnId);
        dest.writeInt(handleType);
        dest.writeString(handleTypeStr);
        dest.writeString(orderId);
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRoomWarnId() {
        return roomWarnId;
    }

    public void setRoomWarnId(String roomWarnId) {
        this.roomWarnId = roomWarnId;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public String getHandleTypeStr() {
        return handleTypeStr;
    }

    public void setHandleTypeStr(String handleTypeStr) {
        this.handleTypeStr = handleTypeStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
