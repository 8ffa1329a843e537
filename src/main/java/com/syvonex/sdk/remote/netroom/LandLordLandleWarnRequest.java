/*
 * Request payload for handling a room alarm. It names the alarm and the message, the person
 * handling it, and the handling type.
 */
package com.syvonex.sdk.remote.netroom;

public class LandLordLandleWarnRequest {

    /**
     * Boxed Integer, so a field left unset stays null rather than 0 and can be told apart from a
     * real code.
     */
    private Integer handleType;// 处理类型 1解警 2误报

    private String msgId;// 消息Id

    private String roomWarnId;// 房间告警id

    private String userId;// 处理人Id

    /**
     * Boxed for the same reason as handleType.
     */
    private Integer userType;// 处理人类型 0用户 1后台

    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRoomWarnId() {
        return roomWarnId;
    }

    public void setRoomWarnId(String roomWarnId) {
        this.roomWarnId = roomWarnId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
