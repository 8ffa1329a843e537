package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 发送入住密码请求
 */
public class SendCheckInPwdRequest {

    /**
     * There are no setters; both values are fixed by the constructor.
     */
    private String checkinId;
    private String pwd;

    public SendCheckInPwdRequest(String checkinId, String pwd) {
        this.checkinId = checkinId;
        this.pwd = pwd;
    }
}
