package com.syvonex.sdk.remote.netroom.roomedit;

/**
 * 房审分页查询请求
 */
public class NoVerifiedRoomRequest {

    private String landLordId;
    private String location;
    private int pageNo;
    private int pageSize;

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
