package com.syvonex.sdk.remote.netroom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息 (type 3 room warning, 5 order to confirm, 6 order; status -5 unread, 10 read)
 */
public class LandLordMessageResponse implements Parcelable {

    private String id;
    private int type;
    private int status;
    private String content;
    private String summary;
    private long readTime;
    private long gmtCreate;
    private int handleTag;

    public LandLordMessageResponse() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A new field must go in at the same
     * place in both, or every later field is read wrongly.
     */
    protected LandLordMessageResponse(Parcel in) {
        id = in.readString();
        type = in.readInt();
        status = in.readInt();
        content = in.readString();
        summary = in.readString();
        readTime = in.readLong();
        gmtCreate = in.readLong();
        handleTag = in.readInt();
    }

    public static final Creator<LandLordMessageResponse> CREATOR = new Creator<LandLordMessageResponse>() {
        @Override
        public LandLordMessageResponse createFromParcel(Parcel in) {
            return new LandLordMessageResponse(in);
        }

        @Override
        public LandLordMessageResponse[] newArray(int size) {
            return new LandLordMessageResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field.
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(content);
        dest.writeString(summary);
        dest.writeLong(readTime);
        dest.writeLong(gmtCreate);
        dest.writeInt(handleTag);
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status is the only field with a setter, so a message can be marked read (10) locally after
     * the read request.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public long getReadTime() {
        return readTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getHandleTag() {
        return handleTag;
    }
}
