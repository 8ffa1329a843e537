package com.syvonex.sdk.remote.netroom.lockpwd;

/**
 * 发送门锁密码请求
 */
public class SendLockPwdRequest {

    private String mobile;
    private String lockPwdId;

    /**
     * Both values come in here, and no setter changes them afterwards.
     */
    public SendLockPwdRequest(String mobile, String lockPwdId) {
        this.mobile = mobile;
        this.lockPwdId = lockPwdId;
    }
}
