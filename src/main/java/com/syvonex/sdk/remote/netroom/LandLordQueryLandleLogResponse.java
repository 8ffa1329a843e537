/*
 * One handling-log entry for a room alarm: its ID, the alarm it belongs to, the handling and
 * operation type codes, and free-text content. It is made Parcelable for passing between Android
 * components.
 */
package com.syvonex.sdk.remote.netroom;

import android.os.Parcel;
import android.os.Parcelable;

public class LandLordQueryLandleLogResponse implements Parcelable {

    private String id;

    private String roomWarnId;// 房间告警id

    /**
     * Primitive int, so an unset value is 0, which is outside the listed codes.
     */
    private int handleType;// 处理类型 1解警 2误报

    /**
     * Same as handleType: 0 means no code was set.
     */
    private int optType;// 操作类型 1正常解警 2案件 3误报 4纠正误报 5维修工误报

    private String content;// 处理内容

    public LandLordQueryLandleLogResponse() {
    }

    /**
     * Reads id, roomWarnId, handleType, optType and content in the same order writeToParcel writes
     * them. A mismatch would shift every later field.
     */
    protected LandLordQueryLandleLogResponse(Parcel in) {
        id = in.readString();
        roomWarnId = in.readString();
        handleType = in.readInt();
        optType = in.readInt();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(roomWarnId);
        dest.writeInt(handleType);
        dest.writeInt(optType);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Static creator that Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<LandLordQueryLandleLogResponse> CREATOR = new Creator<LandLordQueryLandleLogResponse>() {
        @Override
        public LandLordQueryLandleLogResponse createFromParcel(Parcel in) {
            return new LandLordQueryLandleLogResponse(in);
        }

        @Override
        public LandLordQueryLandleLogResponse[] newArray(int size) {
            return new LandLordQueryLandleLogResponse[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
