package com.syvonex.sdk.remote.netroom;

/**
 * 退出登录请求
 */
public class LandLordLogoutRequest {

    /**
     * The session token for the logout.
     */
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
