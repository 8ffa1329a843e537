package com.syvonex.sdk.remote.netroom.opendoorlog;

/**
 * 开门记录分页查询请求
 */
public class OpenDoorLogRequest {

    private String roomId;
    /**
     * openTime and reason are boxed so either filter can be left null. The paging fields default
     * to 0.
     */
    private Long openTime;
    private Integer reason;
    private int pageNo;
    private int pageSize;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
