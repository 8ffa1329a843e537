/*
 * Carries the parameters for handling a personnel-alarm image on top of the shared BaseRequest
 * fields: image id, handling type, room alarm id, message id and check-in id.
 */
package com.syvonex.sdk.remote.netroom.roomwarn;

import com.syvonex.sdk.remote.netroom.BaseRequest;

/**
 * 处理报警人员图片请求
 */

public class WarnLandleRequest extends BaseRequest{

    /**
     * 图片id
     */
    private String imageId;
    /**
     * 处理类型
     */
    private Integer handleType;

    /**
     * 房间报警id
     */
    private String roomWarnId;

    /**
     * 消息ID
     */
    private String msgId;

    /**
     * 入住id
     */
    private String checkinId;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * handleType is a boxed Integer, so it stays null until set. This differs from the int
     * handleType in WarnImageBean, which is 0 by default.
     */
    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public String getRoomWarnId() {
        return roomWarnId;
    }

    public void setRoomWarnId(String roomWarnId) {
        this.roomWarnId = roomWarnId;
    }

    public String getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(String checkinId) {
        this.checkinId = checkinId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
