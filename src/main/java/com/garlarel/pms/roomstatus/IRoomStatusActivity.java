/*
 * Callbacks that a room-status activity receives with the data loaded for it. Each method hands
 * over one kind of result, such as an order page, a list of constants, check-in details, an order
 * detail or a general result message.
 */
package com.garlarel.pms.roomstatus;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;

import java.util.List;

public interface IRoomStatusActivity extends IActivity {
    /**
     * 房态
     *
     * @param page
     * @param headerList
     */
    void onUserOrderList(int page, List<LandLordOrderListPageResponse> headerList);

    /**
     * 房东常量
     *
     * @param type
     * @param responseList
     */
    void onLandLordConst(String type, List<LandLordOrderConstResponse> responseList);

    /**
     * 入住人员信息
     *
     * @param detail
     */
    void onCheckInDetail(LandLordQueryCheckinDetailResponse detail);

    /**
     * Receives the detail of a single order.
     */
    void onRoomDetail(LandLordOrderDetail response);

    /**
     * Receives the outcome of an action that reports only a general result message.
     */
    void onCommonResult(RoomStatusCommonMessage msg);
}
