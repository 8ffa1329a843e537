/*
 * Holds the housekeeper id and the landlord id for a query of the plots that housekeeper or
 * landlord may view; there is no validation, so either id may be null.
 */
package com.syvonex.sdk.remote.netroom.roomstatus;

/**
 * 根据房管||房东 查询该房管||房东 有权限查看的房间地块
 */
public class PlotListRequest {

    /**
     * 房管id
     */
    private String houseKeeperId;

    /**
     * 房东id
     */
    private String landLordId;

    public String getHouseKeeperId() {
        return houseKeeperId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }
}
