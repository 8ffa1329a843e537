package com.syvonex.sdk.remote.netroom.roomedit;

/**
 * 房屋分页查询请求 (onlineStatus null: all)
 */
public class VerifiedRoomRequest {

    private String landLordId;
    private String houseKeeperId;
    private String location;
    /**
     * Integer rather than int so that null, meaning all, is left out of the JSON instead of being
     * sent as 0.
     */
    private Integer onlineStatus;
    /**
     * Primitive, so always sent; 0 until set.
     */
    private int pageNo;
    private int pageSize;

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
