/*
 * Version-check result holding a force flag, an update URL, a version number, a remark and an
 * index. It is made Parcelable for passing between Android components.
 */
package com.syvonex.sdk.remote.netroom;

import android.os.Parcel;
import android.os.Parcelable;

public class LandLordVersionResponse implements Parcelable {

    private int fdForce;

    private String fdUpdateUrl;

    /**
     * Stored as an int, so it can be compared numerically with LandLordVersionRequest's
     * versionCode.
     */
    private int fdVersion;

    private String remark;

    private int index;

    public LandLordVersionResponse() {
    }

    /**
     * Reads fdForce, fdUpdateUrl, fdVersion and remark in the order writeToParcel writes them.
     * Both sides must stay in step whenever fields change.
     */
    protected LandLordVersionResponse(Parcel in) {
        fdForce = in.readInt();
        fdUpdateUrl = in.readString();
        fdVersion = in.readInt();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fdForce);
        dest.writeString(fdUpdateUrl);
        dest.writeInt(fdVersion);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no contents flags are set.
        return 0;
    }

    /**
     * Android finds this static creator by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LandLordVersionResponse> CREATOR = new Creator<LandLordVersionResponse>() {
        @Override
        public LandLordVersionResponse createFromParcel(Parcel in) {
            return new LandLordVersionResponse(in);
        }

        @Override
        public LandLordVersionResponse[] newArray(int size) {
            return new LandLordVersionResponse[size];
        }
    };

    public int getFdForce() {
        return fdForce;
    }

    public void setFdForce(int fdForce) {
        this.fdForce = fdForce;
    }

    public String getFdUpdateUrl() {
        return fdUpdateUrl;
    }

    public void setFdUpdateUrl(String fdUpdateUrl) {
        this.fdUpdateUrl = fdUpdateUrl;
    }

    public int getFdVersion() {
        return fdVersion;
    }

    public void setFdVersion(int fdVersion) {
        this.fdVersion = fdVersion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
