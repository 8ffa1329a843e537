package com.syvonex.sdk.remote.netroom;

/**
 * 消息列表分页查询请求
 */
public class LandLordMessageRequest {

    private String landLordId;
    private String houseKeeperId;
    /**
     * Integer, not int, so the type filter can stay null. pageNo and pageSize are ints and start
     * at 0 until set.
     */
    private Integer type;
    private int pageNo;
    private int pageSize;

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Read back so a caller can step to the next page.
     */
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
