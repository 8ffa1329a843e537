/*
 * Data operations for room status: order calendars, landlord constants, pre-registration and
 * check-in, order listing, detail, change and cancel, warnings and their handling, and
 * verification and check-out. Every method returns void and hands its result to the RxJava
 * Observer passed in, so callers get results through that observer's callbacks rather than a
 * return value. Queries answer with a CommonResponse that wraps either a CommonPage or a single
 * object. Action calls answer with a RoomStatusCommonMessage. Several actions take a plain String
 * as the request, and its contents are up to the implementation.
 */
package com.garlarel.pms.roomstatus;

import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordLandleWarnRequest;
import com.syvonex.sdk.remote.netroom.LandLordManualVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.LandLordQueryLandleLogRequest;
import com.syvonex.sdk.remote.netroom.LandLordQueryWarnRequest;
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

public interface IRoomStatusModel extends IModel {
    /**
     * 房态日历
     *
     * @param request
     * @param observer
     */
    void landLordOrderPageQuery(LandLordOrderListPageRequest request, Observer<CommonResponse<CommonPage<LandLordOrderListPageResponse>>> observer);

    /**
     * 房东常量
     *
     * @param type
     * @param observer
     */
    void getLandLordOrderConst(String type, Observer<CommonResponse<LandLordOrderConstResponse>> observer);

    /**
     * 增加房东预登记
     *
     * @param request
     * @param observer
     */
    void landLordOrderCheckIn(LandLordOrderCheckInRequest request, Observer<RoomStatusCommonMessage> observer);

    /**
     * Takes no request at all; the observer receives a plain CommonMessage rather than a
     * CommonResponse.
     */
    void getPlotList(Observer<CommonMessage> observer);

    /**
     * 入住人员登记
     *
     * @param request
     * @param observer
     */
    void landLordCheckInPeople(LandLordOrderCheckInBean request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 房东登记入住
     *
     * @param request
     * @param observer
     */
    void landLordCheckIn(LandLordOrderCheckInBean request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 订单列表
     *
     * @param request
     * @param observer
     */
    void getLandLordOrderList(LandLordOrderRequest request, Observer<CommonResponse<CommonPage<LandLordOrderResponse>>> observer);

    /**
     * 订单详情
     *
     * @param orderId
     * @param observer
     */
    void getLandLordOrderDetail(String orderId, Observer<CommonResponse<LandLordOrderDetail>> observer);

    /**
     * 房东取消订单
     *
     * @param request
     * @param observer
     */
    void cancelLandLordOrder(String request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 修改订单
     *
     * @param request
     * @param observer
     */
    void modifyLandLordOrder(LandLordOrderModifyRequest request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 查找告警信息
     *
     * @param request
     * @param observer
     */
    void landLordQueryWarn(LandLordQueryWarnRequest request, Observer<CommonResponse<RoomStatusWarnMessage>> observer);

    /**
     * 告警处理记录
     *
     * @param request
     * @param observer
     */
    void landLordQueryHandleLog(LandLordQueryLandleLogRequest request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 入住详情
     *
     * @param request
     * @param observer
     */
    void landLordQueryCheckInDetail(LandLordQueryCheckInDetailRequest request, Observer<CommonResponse<LandLordQueryCheckinDetailResponse>> observer);

    /**
     * 处理告警
     *
     * @param request
     * @param observer
     */
    void landLordHandleWarn(LandLordLandleWarnRequest request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 验证房东登记信息
     *
     * @param request
     * @param observer
     */
    void landLordVerifyCheckIn(LandLordVerifyCheckInRequest request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 人工核验
     *
     * @param request
     * @param observer
     */
    void manualVerifyCheckIn(LandLordManualVerifyCheckInRequest request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 住客取消入住信息
     *
     * @param request
     * @param observer
     */
    void cancelCheckinPeople(String request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 房东订单退房
     *
     * @param request
     * @param observer
     */
    void checkOutLandLordOrder(String request, Observer<RoomStatusCommonMessage> observer);

    /**
     * 离店人员
     *
     * @param request
     * @param observer
     */
    void checkOutPeople(String request, Observer<RoomStatusCommonMessage> observer);


    /**
     * A listener with a single callback. Nothing in this interface calls it; whoever holds a
     * listener decides when onChange fires.
     */
    interface OnChangeListener {
        /**
         * Carries no data, so a listener has to read any changed state itself.
         */
        void onChange();
    }
}
