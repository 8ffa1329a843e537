/*
 * Extends the common room-status message with the fields of one alarm: its sequence id, an integer
 * handling flag and that flag's text description. The int flag is 0 when unset, while both strings
 * are null.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 单个报警消息详情
 */
public class RoomStatusWarnMessage extends RoomStatusCommonMessage{

    /**
     * 报警顺序号
     */
    private String id;

    /**
     * 报警处理标志
     */
    private int handleTag;

    /**
     * 报警处理标志描述
     */
    private String handleTagStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHandleTag() {
        return handleTag;
    }

    public void setHandleTag(int handleTag) {
        this.handleTag = handleTag;
    }

    public String getHandleTagStr() {
        return handleTagStr;
    }

    public void setHandleTagStr(String handleTagStr) {
        this.handleTagStr = handleTagStr;
    }
}
