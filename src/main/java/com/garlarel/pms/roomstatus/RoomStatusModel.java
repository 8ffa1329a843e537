/*
 * Forwards every room-status and order call to the shared NetRoomApi instance, adding no logic,
 * caching or state of its own. Each method passes its id or request object and the caller's RxJava
 * Observer straight through. Results and errors therefore reach the caller only through that
 * observer. Because nothing is held, onDestroy has nothing to release and the calls can be made in
 * any order.
 */
package com.garlarel.pms.roomstatus;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordLandleWarnRequest;
import com.syvonex.sdk.remote.netroom.LandLordManualVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.LandLordQueryLandleLogRequest;
import com.syvonex.sdk.remote.netroom.LandLordQueryWarnRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderModifyRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckInDetailRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusWarnMessage;

import io.reactivex.Observer;

public class RoomStatusModel implements IRoomStatusModel {

    /**
     * Empty because the class holds no fields, subscriptions or references to release.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void getPlotList(Observer<CommonMessage> observer) {
        // The plot list comes back as a plain CommonMessage, not wrapped in a CommonResponse.
        NetRoomApi.getApi().getPlotList(observer);
    }

    @Override
    public void getLandLordOrderList(LandLordOrderRequest request, Observer<CommonResponse<CommonPage<LandLordOrderResponse>>> observer) {
        // The result is one page of orders, wrapped first in CommonPage and then in
        // CommonResponse.
        NetRoomApi.getApi().getLandLordOrderList(request, observer);
    }

    @Override
    public void getLandLordOrderDetail(String id, Observer<CommonResponse<LandLordOrderDetail>> observer) {
        // Forwards to querryLandLordOrderDetail, so searching the API for this method's own name
        // will not find the call.
        NetRoomApi.getApi().querryLandLordOrderDetail(id, observer);
    }

    @Override
    public void landLordOrderCheckIn(LandLordOrderCheckInRequest request, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().landLordOrderCheckIn(request, observer);
    }

    @Override
    public void getLandLordOrderConst(String subAgentId, Observer<CommonResponse<LandLordOrderConstResponse>> observer) {
        // Keyed by subAgentId alone; the constants arrive wrapped in CommonResponse.
        NetRoomApi.getApi().getLandLordOrderConst(subAgentId, observer);
    }

    @Override
    public void checkOutLandLordOrder(String orderId, Observer<RoomStatusCommonMessage> observer) {
        // Order-level actions such as checkout, modify and cancel answer with
        // RoomStatusCommonMessage instead of a typed CommonResponse payload.
        NetRoomApi.getApi().checkoutLandLordOrder(orderId, observer);
    }

    @Override
    public void modifyLandLordOrder(LandLordOrderModifyRequest request, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().modifyLandLordOrder(request, observer);
    }

    @Override
    public void cancelLandLordOrder(String orderId, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().cancelLandLordOrder(orderId, observer);
    }

    @Override
    public void checkOutPeople(String id, Observer<RoomStatusCommonMessage> observer) {
        // checkOutPeople and cancelCheckinPeople take a single id, while the order-level calls
        // above take an orderId or a request object.
        NetRoomApi.getApi().checkOutPeople(id, observer);
    }

    @Override
    public void cancelCheckinPeople(String id, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().cancelCheckinPeople(id, observer);
    }

    @Override
    public void landLordCheckInPeople(LandLordOrderCheckInBean request, Observer<RoomStatusCommonMessage> observer) {
        // landLordCheckInPeople and landLordCheckIn both send a LandLordOrderCheckInBean but reach
        // different API methods: landLorderCheckInPeople and landLorderCheckIn.
        NetRoomApi.getApi().landLorderCheckInPeople(request, observer);
    }

    @Override
    public void manualVerifyCheckIn(LandLordManualVerifyCheckInRequest request, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().manualVerifyCheckIn(request, observer);
    }

    @Override
    public void landLordCheckIn(LandLordOrderCheckInBean request, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().landLorderCheckIn(request, observer);
    }

    @Override
    public void landLordHandleWarn(LandLordLandleWarnRequest request, Observer<RoomStatusCommonMessage> observer) {
        // Forwards to landLordHandlWarn, whose name differs from this method's.
        NetRoomApi.getApi().landLordHandlWarn(request, observer);
    }

    @Override
    public void landLordQueryHandleLog(LandLordQueryLandleLogRequest request, Observer<RoomStatusCommonMessage> observer) {
        // The handle-log query answers with RoomStatusCommonMessage, while the warn query below
        // returns a typed RoomStatusWarnMessage inside CommonResponse.
        NetRoomApi.getApi().landLordQueryHandleLog(request, observer);
    }

    @Override
    public void landLordQueryWarn(LandLordQueryWarnRequest request, Observer<CommonResponse<RoomStatusWarnMessage>> observer) {
        // Forwards to landLordQueryRoomWarn, not to a method named like this one.
        NetRoomApi.getApi().landLordQueryRoomWarn(request, observer);
    }

    @Override
    public void landLordQueryCheckInDetail(LandLordQueryCheckInDetailRequest request, Observer<CommonResponse<LandLordQueryCheckinDetailResponse>> observer) {
        // Check-in detail is one of the few calls here with a typed CommonResponse payload instead
        // of a bare message.
        NetRoomApi.getApi().landLordQueryCheckInDetail(request, observer);
    }

    @Override
    public void landLordVerifyCheckIn(LandLordVerifyCheckInRequest request, Observer<RoomStatusCommonMessage> observer) {
        NetRoomApi.getApi().landLordVerifyCheckIn(request, observer);
    }

    @Override
    public void landLordOrderPageQuery(LandLordOrderListPageRequest request, Observer<CommonResponse<CommonPage<LandLordOrderListPageResponse>>> observer) {
        // Named landLordOrderPageQuery here but forwarded to queryUserOrderList. Paged results
        // arrive as CommonResponse of CommonPage.
        NetRoomApi.getApi().queryUserOrderList(request, observer);
    }
}
