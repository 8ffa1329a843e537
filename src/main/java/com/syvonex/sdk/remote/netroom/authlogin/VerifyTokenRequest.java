/*
 * Mutable request that pairs a user name with a certificate number. Either value can be replaced
 * later through its setter.
 */
package com.syvonex.sdk.remote.netroom.authlogin;

public class VerifyTokenRequest {
    /**
     * 商家登陆账号名
     */
    private String userName;
    /**
     * 身份证号
     */
    private String certificateNO;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertificateNO() {
        return certificateNO;
    }

    public void setCertificateNO(String certificateNO) {
        this.certificateNO = certificateNO;
    }

    /**
     * Both values are stored as given, with no null or format check.
     */
    public VerifyTokenRequest(String userName, String certificateNO) {
        this.userName = userName;
        this.certificateNO = certificateNO;
    }
}
