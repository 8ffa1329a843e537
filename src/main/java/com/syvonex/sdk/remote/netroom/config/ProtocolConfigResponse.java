/*
 * Parcelable holder with the same five agreement-related strings as ProtocolConfigBean, declared
 * in the same order and parcelled in the same sequence. These are an about-page URL, a service
 * agreement URL and version, and a privacy agreement URL and version. Every field starts null from
 * the public constructor and can be changed through setters. The Parcel constructor and
 * writeToParcel must keep one order.
 */
package com.syvonex.sdk.remote.netroom.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户端使用的协议相关链接配置
 */
public class ProtocolConfigResponse implements Parcelable {

    /**
     * 关于页链接
     */
    private String wenxinUrl;
    /**
     * 服务协议链接
     */
    private String serviceUrl;
    /**
     * 服务协议版本号
     */

    private String serviceVersion;
    /**
     * 隐私协议链接
     */
    private String privacyUrl;
    /**
     * 隐私协议版本号
     */
    private String privacyVersion;

    /**
     * Leaves all five fields null until setters or unparcelling fill them.
     */
    public ProtocolConfigResponse() {
    }

    /**
     * Reads wenxinUrl, serviceUrl, serviceVersion, privacyUrl and privacyVersion in this order. It
     * must mirror writeToParcel, because reordering either side would silently place each string
     * in the wrong field.
     */
    protected ProtocolConfigResponse(Parcel in) {
        wenxinUrl = in.readString();
        serviceUrl = in.readString();
        serviceVersion = in.readString();
        privacyUrl = in.readString();
        privacyVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. Each string is written even when null, because Parcel.writeString
        // accepts null values.
        dest.writeString(wenxinUrl);
        dest.writeString(serviceUrl);
        dest.writeString(serviceVersion);
        dest.writeString(privacyUrl);
        dest.writeString(privacyVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to make an array of the
     * given size filled with nulls.
     */
    public static final Creator<ProtocolConfigResponse> CREATOR = new Creator<ProtocolConfigResponse>() {
        @Override
        public ProtocolConfigResponse createFromParcel(Parcel in) {
            return new ProtocolConfigResponse(in);
        }

        @Override
        public ProtocolConfigResponse[] newArray(int size) {
            return new ProtocolConfigResponse[size];
        }
    };

    public String getWenxinUrl() {
        return wenxinUrl;
    }

    public void setWenxinUrl(String wenxinUrl) {
        this.wenxinUrl = wenxinUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }
}
