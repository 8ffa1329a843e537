package com.syvonex.sdk.remote.netroom;

/**
 * 消息已读请求
 */
public class LandLordMessageUpdateRequest {

    /**
     * The id of the message to mark read, as given by LandLordMessageResponse.getId().
     */
    private String msgId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
