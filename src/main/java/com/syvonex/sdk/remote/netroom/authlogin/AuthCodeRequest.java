package com.syvonex.sdk.remote.netroom.authlogin;

/**
 * Mobile number, and for a login the SMS code.
 */
public class AuthCodeRequest {

    private String mobile;
    private String authCode;

    /**
     * The one-argument form leaves authCode null; this is the form for asking for the SMS code.
     */
    public AuthCodeRequest(String mobile) {
        this.mobile = mobile;
    }

    public AuthCodeRequest(String mobile, String authCode) {
        this.mobile = mobile;
        this.authCode = authCode;
    }
}
