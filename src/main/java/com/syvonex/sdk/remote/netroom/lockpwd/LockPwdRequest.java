package com.syvonex.sdk.remote.netroom.lockpwd;

/**
 * 门锁密码请求 (list, add, update and delete)
 */
public class LockPwdRequest {

    private String lockPwdId;
    private String roomId;
    private String pwd;
    private int type;
    private Integer reason;
    /**
     * startTime and endTime are primitives and go out as 0 when unset, while reason stays null
     * unless set.
     */
    private long startTime;
    private long endTime;

    public void setLockPwdId(String lockPwdId) {
        this.lockPwdId = lockPwdId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
