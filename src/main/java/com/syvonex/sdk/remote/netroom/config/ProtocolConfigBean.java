/*
 * Parcelable holder for five strings: an about-page URL, the service agreement URL and version,
 * and the privacy agreement URL and version. ProtocolConfigUtils keeps one of these in memory and
 * stores it as JSON in shared preferences. Fastjson therefore relies on the public no-arg
 * constructor and the getter and setter pairs to write and rebuild it. The Parcel constructor and
 * writeToParcel must keep the five fields in the same order.
 */
package com.syvonex.sdk.remote.netroom.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户端使用的协议相关链接配置
 */
public class ProtocolConfigBean implements Parcelable {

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
     * Leaves every field null. ProtocolConfigUtils uses such an empty instance when nothing stored
     * can be parsed.
     */
    public ProtocolConfigBean() {
    }

    /**
     * Reads wenxinUrl, serviceUrl, serviceVersion, privacyUrl and privacyVersion, in that order.
     * This must match writeToParcel exactly, because a Parcel holds values by position and not by
     * name.
     */
    protected ProtocolConfigBean(Parcel in) {
        wenxinUrl = in.readString();
        serviceUrl = in.readString();
        serviceVersion = in.readString();
        privacyUrl = in.readString();
        privacyVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. All five strings are written, null ones included, since
        // Parcel.writeString accepts null.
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
     * Android calls createFromParcel to rebuild a bean, and newArray to make an array of the given
     * size filled with nulls.
     */
    public static final Creator<ProtocolConfigBean> CREATOR = new Creator<ProtocolConfigBean>() {
        @Override
        public ProtocolConfigBean createFromParcel(Parcel in) {
            return new ProtocolConfigBean(in);
        }

        @Override
        public ProtocolConfigBean[] newArray(int size) {
            return new ProtocolConfigBean[size];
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
