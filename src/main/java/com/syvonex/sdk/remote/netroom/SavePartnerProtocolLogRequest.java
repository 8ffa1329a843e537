/*
 * Immutable request carrying five strings: an app version, a business type, a login account, and
 * privacy and service agreement versions. All are set once in the constructor and can only be read
 * through getters afterwards.
 */
package com.syvonex.sdk.remote.netroom;

public class SavePartnerProtocolLogRequest {

    private final String apkVersion;
    private final String bizType;
    private final String loginAccount;
    private final String privacyVersion;
    private final String serviceVersion;

    /**
     * Each argument is stored as given, with no null or format check, so any of the five may be
     * null.
     */
    public SavePartnerProtocolLogRequest(String apkVersion, String bizType, String loginAccount, String privacyVersion, String serviceVersion) {
        this.apkVersion = apkVersion;
        this.bizType = bizType;
        this.loginAccount = loginAccount;
        this.privacyVersion = privacyVersion;
        this.serviceVersion = serviceVersion;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getBizType() {
        return bizType;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

}
