package com.syvonex.sdk.remote.netroom.order;

/**
 * 房间模糊查询请求
 */
public class LocationRequest {

    private String landLordId;
    private String houseKeeperId;
    private String location;
    /**
     * onlineStatus is a primitive, so it goes out as 0 when unset. It cannot be left null like the
     * String filters.
     */
    private int onlineStatus;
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

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
