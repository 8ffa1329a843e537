package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 房态分页查询请求
 */
public class LandLordOrderRequest {

    private String landLordId;
    private String houseKeeperId;
    private String plotName;
    private String location;
    /**
     * The time bounds are primitive longs and are still sent as 0 when unset; String filters left
     * null are omitted.
     */
    private long timeBegin;
    private long timeEnd;
    /**
     * pageNo and pageSize are 0 until set.
     */
    private int pageNo;
    private int pageSize;

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTimeBegin(long timeBegin) {
        this.timeBegin = timeBegin;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
