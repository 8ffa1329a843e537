/*
 * Groups a landLordId, a houseKeeperId and a list of room ids into one request object. The
 * accessors store and return references, so the caller shares the list and it is not copied.
 */
package com.syvonex.sdk.remote.netroom.housekeeper;

import java.util.List;

public class AllocationRoomRequest {

    private String landLordId;
    private String houseKeeperId;

    private List<String> roomIds;

    public String getLandLordId() {
        return landLordId;
    }

    public void setLandLordId(String landLordId) {
        this.landLordId = landLordId;
    }

    public String getHouseKeeperId() {
        return houseKeeperId;
    }

    public void setHouseKeeperId(String houseKeeperId) {
        this.houseKeeperId = houseKeeperId;
    }

    public List<String> getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
    }
}
