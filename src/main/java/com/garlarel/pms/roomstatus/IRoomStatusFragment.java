/*
 * Callbacks a room-status fragment receives for constants, a page of room orders and a list of
 * plots.
 */
package com.garlarel.pms.roomstatus;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.garlarel.pms.roomstatus.domain.HouseRoomHeader;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;

import java.util.List;

public interface IRoomStatusFragment extends IFragment {
    void onLandLordConst(String type, List<LandLordOrderConstResponse> response);
    /**
     * Delivers one page: its page number, nested lists of orders next to the house headers, the
     * number of rows per page and the total count.
     */
    void onLandLordOrder(int page, List<List<RoomCheckInOrder>> records, List<HouseRoomHeader> houseList, int page_rows, int total);

    /**
     * Receives the plot entries as plain strings.
     */
    void onPlotList(List<String> roomStatusCommonMessages);
}
