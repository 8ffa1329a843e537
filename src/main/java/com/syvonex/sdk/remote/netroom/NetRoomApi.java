/*
 * Wraps a set of remote calls behind one eagerly created singleton. Each public method builds or
 * completes a request object, picks one of three service clients, and passes the resulting
 * Observable together with the caller's Observer to apiSubscribe, which is inherited from BaseApi.
 * The three clients live in static fields that only init fills, so init must run once before any
 * request method; otherwise the call on the still-null client throws NullPointerException. Many
 * methods read the signed-in user's id from LoginUserUtils and, depending on isType3, write it
 * into a housekeeper-id or landlord-id field, and some also switch to a separate endpoint.
 * Requests handed in by callers are changed in place, so the caller's object still carries the
 * stamped id afterwards.
 */
package com.syvonex.sdk.remote.netroom;

import com.syvonex.sdk.remote.CommonConfigResponse;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.authlogin.AuthenticationData;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateMobileRequest;
import com.syvonex.sdk.remote.netroom.authlogin.VerifyTokenBean;
import com.syvonex.sdk.remote.netroom.authlogin.VerifyTokenRequest;
import com.syvonex.sdk.remote.netroom.config.ConfigRequest;
import com.syvonex.sdk.remote.netroom.config.ConfigResponse;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.employee.EmployeeRequest;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.remote.netroom.functionsetting.FunctionUpdateRequest;
import com.syvonex.sdk.remote.netroom.home.LandLordBusinessResponse;
import com.syvonex.sdk.remote.netroom.housekeeper.AllocationRoomRequest;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperAddRequest;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdRequest;
import com.syvonex.sdk.remote.netroom.lockpwd.SendLockPwdRequest;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogBean;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogRequest;
import com.syvonex.sdk.remote.netroom.order.LocationBean;
import com.syvonex.sdk.remote.netroom.order.LocationRequest;
import com.syvonex.sdk.remote.netroom.region.RegionBean;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.remote.netroom.region.RegionManagerRequest;
import com.syvonex.sdk.remote.netroom.region.RegionRequest;
import com.syvonex.sdk.remote.netroom.roomedit.HouseOperaRequest;
import com.syvonex.sdk.remote.netroom.roomedit.HouseReplenishRequest;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomRequest;
import com.syvonex.sdk.remote.netroom.roomedit.RoomAuditRequest;
import com.syvonex.sdk.remote.netroom.roomedit.RoomDeviceStatusBean;
import com.syvonex.sdk.remote.netroom.roomedit.RoomDeviceStatusRequest;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCancelRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderCheckOutRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConfirmReport;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderConstResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetail;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderDetailRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderModifyRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckInDetailRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordQueryCheckinDetailResponse;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordVerifyCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.OrdeCheckInRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.PlotListRequest;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusCommonMessage;
import com.syvonex.sdk.remote.netroom.roomstatus.RoomStatusWarnMessage;
import com.syvonex.sdk.remote.netroom.roomstatus.SendCheckInPwdRequest;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnLandleRequest;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnRequest;
import com.syvonex.sdk.remote.util.ApiStrategy;
import com.syvonex.sdk.remote.util.BaseApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.MultipartBody;

public class NetRoomApi extends BaseApi {
    /**
     * Default client against baseUrl. Every method uses it except landLordOrderUpdate,
     * savePartnerProtocolLog and getProtocolConfig.
     */
    private static NetRoomService apiService;
    /**
     * Second client on the same baseUrl, built with getApiService(300 * 1000), that is 300000,
     * instead of the no-argument form. Only landLordOrderUpdate routes through it.
     */
    private static NetRoomService apiLongService;
    /**
     * Client on the separate basicDataUrl. Only savePartnerProtocolLog and getProtocolConfig use
     * it, so endpoints declared for them must exist on that server, not on baseUrl.
     */
    private static NetRoomService apiBasicDataService;
    /**
     * Created when the class is initialised, so getApi never returns null and needs no lazy check.
     * The service fields this instance relies on still stay null until init has been called.
     */
    private static NetRoomApi api = new NetRoomApi();

    /**
     * Builds three independent ApiStrategy instances instead of sharing one. The long client
     * differs from the default only in the argument to getApiService, and the basic-data client
     * differs only in its URL. The fields are static while this method belongs to an instance, so
     * calling init again replaces the clients seen by every holder of getApi.
     */
    public void init(String baseUrl, String basicDataUrl, String version, String client) {
        apiService = new ApiStrategy<NetRoomService>(baseUrl, version, client, NetRoomService.class).getApiService();
        apiLongService = new ApiStrategy<NetRoomService>(baseUrl, version, client, NetRoomService.class).getApiService(300 * 1000);
        apiBasicDataService = new ApiStrategy<NetRoomService>(basicDataUrl, version, client, NetRoomService.class).getApiService();
    }

    /**
     * Private so that the only instance is the one held in api and handed out by getApi.
     */
    private NetRoomApi() {
    }

    public static NetRoomApi getApi() {
        return api;
    }

    /**
     * Sends the caller's request as given. Unlike allocationRoom and queryHouseKeeperList, it does
     * not stamp the signed-in user's id here.
     */
    public void addHouseKeeper(HouseKeeperAddRequest request, Observer<CommonMessage> observer) {
        apiSubscribe(apiService.addHouseKeeper(request), observer);
    }

    /**
     * Reuses AllocationRoomRequest as the body for deletion. It carries the signed-in user's id as
     * landlord id, plus the housekeeper id passed in.
     */
    public void deleteByHouseKeeperId(String houseKeeperId, Observer<CommonMessage> observer) {
        AllocationRoomRequest request = new AllocationRoomRequest();
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        request.setHouseKeeperId(houseKeeperId);
        apiSubscribe(apiService.deleteByHouseKeeperId(request), observer);
    }

    /**
     * Reuses HouseKeeperAddRequest with only its id set, which serves as the lookup key for a
     * single housekeeper.
     */
    public void queryHouseKeeperById(String id, Observer<CommonResponse<HouseKeeperBean>> observer) {
        HouseKeeperAddRequest request = new HouseKeeperAddRequest();
        request.setId(id);
        apiSubscribe(apiService.queryHouseKeeperById(request), observer);
    }

    /**
     * Overwrites any landlord id the caller set with the signed-in user's id. The allocation is
     * therefore always sent for the current login, whatever the request held before.
     */
    public void allocationRoom(AllocationRoomRequest request, Observer<CommonMessage> observer) {
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.allocationRoom(request), observer);
    }

    /**
     * Like allocationRoom, it replaces the landlord id on the caller's request before sending.
     * This ties the paged list to the signed-in user.
     */
    public void queryHouseKeeperList(HouseKeeperAddRequest request, Observer<CommonResponse<CommonPage<HouseKeeperBean>>> observer) {
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.queryHouseKeeperList(request), observer);
    }


    /**
     * Takes the observer first, unlike the housekeeper methods above. Parameter order varies
     * across this class, so check each signature when adding calls.
     */
    public void getVerifyToken(Observer<CommonResponse<VerifyTokenBean>> observer, VerifyTokenRequest verifyTokenRequest) {
        apiSubscribe(apiService.getVerifyToken(verifyTokenRequest), observer);
    }

    /**
     * Wraps the raw token in a VerifyTokenBean constructed with null and then given the token.
     * This is the same bean type that getVerifyToken delivers, and it is what the service's
     * getAuthenticationData takes as its argument.
     */
    public void getAuthenticationData(Observer<CommonResponse<AuthenticationData>> observer, String token) {
        VerifyTokenBean verifyTokenBean = new VerifyTokenBean(null);
        verifyTokenBean.setToken(token);
        apiSubscribe(apiService.getAuthenticationData(verifyTokenBean), observer);
    }

    /**
     * updateLandLordInfo and changeLandLordInfo take the same UpdateLandLordRequest but call
     * different endpoints. Neither adds the user id, so the caller's request is sent unchanged.
     */
    public void updateLandLordInfo(Observer<CommonMessage> observer, UpdateLandLordRequest request) {
        apiSubscribe(apiService.updateLandLordInfo(request), observer);
    }

    public void changeLandLordInfo(Observer<CommonMessage> observer, UpdateLandLordRequest request) {
        apiSubscribe(apiService.changeLandLordInfo(request), observer);
    }

    /**
     * When isType3 is true, the user id goes into houseKeeperId and queryVerifiedRoomListHK is
     * called; otherwise it goes into landLordId and queryVerifiedRoomList is called. Only one of
     * the two id fields is written per call, so a request object reused across users could still
     * hold the other field from earlier.
     */
    public void queryVerifiedRoomList(Observer<CommonResponse<CommonPage<VerifiedRoomBean>>> observer, VerifiedRoomRequest request) {
        // Declared as a raw Observable so that either branch's result can be assigned. As a
        // result, the compiler does not check it against the observer's generic type.
        Observable queryVerifiedRoom;
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
            queryVerifiedRoom = apiService.queryVerifiedRoomListHK(request);
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
            queryVerifiedRoom = apiService.queryVerifiedRoomList(request);
        }
        apiSubscribe(queryVerifiedRoom, observer);
    }

    /**
     * Passes the caller's HouseOperaRequest straight through. No user id is stamped here.
     */
    public void updateOnlineStatus(Observer<CommonMessage> observer, HouseOperaRequest houseOperaRequest) {
        apiSubscribe(apiService.updateOnlineStatus(houseOperaRequest), observer);
    }

    /**
     * Always stamps the landlord id and uses the landlord endpoint, with no isType3 branch, unlike
     * queryVerifiedRoomList above.
     */
    public void queryTagVerifiedRoomList(Observer<CommonResponse<CommonPage<VerifiedRoomBean>>> observer, VerifiedRoomRequest request) {
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.queryTagVerifiedRoomList(request), observer);
    }

    /**
     * queryNoVerifiedRoomList and queryAuditRoomList share the request type, the landlord-id
     * stamping and the page type. They differ only in the service endpoint they call.
     */
    public void queryNoVerifiedRoomList(Observer<CommonResponse<CommonPage<NoVerifiedRoomBean>>> observer, NoVerifiedRoomRequest request) {
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.queryNoVerifiedRoomList(request), observer);
    }

    /**
     * Same shape as queryNoVerifiedRoomList, with the signed-in user's id overwriting the
     * request's landlord id.
     */
    public void queryAuditRoomList(Observer<CommonResponse<CommonPage<NoVerifiedRoomBean>>> observer, NoVerifiedRoomRequest request) {
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.queryAuditRoomList(request), observer);
    }

    /**
     * Builds its own PlotListRequest, so the only field this method sets is whichever id isType3
     * selects. The result arrives as a plain CommonMessage. The overload further down that takes a
     * LocationRequest returns a typed LocationBean instead.
     */
    public void getPlotList(Observer<CommonMessage> observer) {
        Observable queryPlotNameList;
        PlotListRequest request = new PlotListRequest();
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
            queryPlotNameList = apiService.queryPlotNameListByHouseKeeperId(request);
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
            queryPlotNameList = apiService.getPlotNameList(request);
        }
        apiSubscribe(queryPlotNameList, observer);
    }

    /**
     * 订单列表
     *
     * @param request
     * @param observer
     */
    public void getLandLordOrderList(LandLordOrderRequest request, Observer<CommonResponse<CommonPage<LandLordOrderResponse>>> observer) {
        // Same isType3 branching as queryVerifiedRoomList. A true result sends the housekeeper id
        // to getLandLordOrderHK; otherwise the landlord id goes to getLandLordOrder. The caller's
        // request is modified in place.
        Observable landLordOrder;
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
            landLordOrder = apiService.getLandLordOrderHK(request);
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
            landLordOrder = apiService.getLandLordOrder(request);
        }
        apiSubscribe(landLordOrder, observer);
    }

    /***
     * 订单详情
     * @param orderId
     * @param observer
     */
    public void querryLandLordOrderDetail(String orderId, Observer<CommonResponse<LandLordOrderDetail>> observer) {
        // Sends only the order id. No user id is added, so the lookup depends on the id alone.
        LandLordOrderDetailRequest request = new LandLordOrderDetailRequest();
        request.setOrderId(orderId);
        apiSubscribe(apiService.getLandLordOrderDetail(request), observer);
    }

    public void landLordOrderCheckIn(LandLordOrderCheckInRequest request, Observer<RoomStatusCommonMessage> observer) {
        // Passes the caller's check-in request through unchanged, reporting through
        // RoomStatusCommonMessage.
        apiSubscribe(apiService.landLordOrderCheckIn(request), observer);
    }

    /***
     * 订单入住/续住
     * @param observer
     */
    public void addLandLordOrder(OrdeCheckInRequest request, Observer<CommonMessage> observer) {
        // Despite the method's own name, this calls the service's addlandLordOrderCheckIn, whose
        // name has a lower-case l. Keep both names in step when renaming either side.
        // replenishCheckinOrder sends the same request type to a different endpoint.
        apiSubscribe(apiService.addlandLordOrderCheckIn(request), observer);
    }

    /***
     * 入住人员渠道列表
     * @param observer
     */
    public void getLandLordOrderConst(String orderSelectKey, Observer<CommonResponse<LandLordOrderConstResponse>> observer) {
        // The given key is the only field set on the request.
        LandLordOrderConstRequest request = new LandLordOrderConstRequest();
        request.setSelectKey(orderSelectKey);
        apiSubscribe(apiService.getLandLordOrderConst(request), observer);
    }

    public void sendCheckInPwd(String checkInId, String pwd, Observer<CommonMessage> observer) {
        // The id and password go positionally into the SendCheckInPwdRequest constructor, so the
        // argument order here must match that constructor's parameter order.
        apiSubscribe(apiService.sendCheckInPwd(new SendCheckInPwdRequest(checkInId, pwd)), observer);
    }

    /***
     * 退房
     * @param observer
     */
    public void checkoutLandLordOrder(String orderId, Observer<RoomStatusCommonMessage> observer) {
        // checkoutLandLordOrder and landLordOrderCheckOutAll build the same request from an order
        // id. They differ only in endpoint and observer type; this one reports through
        // RoomStatusCommonMessage.
        LandLordOrderCheckOutRequest request = new LandLordOrderCheckOutRequest();
        request.setOrderId(orderId);
        apiSubscribe(apiService.landLordOrderCheckOut(request), observer);
    }

    /***
     *  退所有房
     * @param observer
     */
    public void landLordOrderCheckOutAll(String orderId, Observer<CommonMessage> observer) {
        // Same request as checkoutLandLordOrder, but sent to landLordOrderCheckOutAll and reported
        // as a plain CommonMessage.
        LandLordOrderCheckOutRequest request = new LandLordOrderCheckOutRequest();
        request.setOrderId(orderId);
        apiSubscribe(apiService.landLordOrderCheckOutAll(request), observer);
    }

    /***
     *  订单修改
     * @param observer
     */
    public void modifyLandLordOrder(LandLordOrderModifyRequest request, Observer<RoomStatusCommonMessage> observer) {
        // modifyLandLordOrder and landLordOrderUpdate take the same LandLordOrderModifyRequest.
        // This one uses the default client and reports through RoomStatusCommonMessage.
        apiSubscribe(apiService.landLordOrderModify(request), observer);
    }

    public void landLordOrderUpdate(LandLordOrderModifyRequest request, Observer<CommonMessage> observer) {
        // The only call routed through apiLongService, the client built with getApiService(300 *
        // 1000). Switching it to apiService would drop that setting for this request.
        apiSubscribe(apiLongService.landLordOrderUpdate(request), observer);
    }

    /*** 取消订单
     * @param observer
     */
    public void cancelLandLordOrder(String orderId, Observer<RoomStatusCommonMessage> observer) {
        // cancelLandLordOrder and landLordOrderCancelAll mirror the check-out pair above. Both use
        // the same request built from the order id and differ only in endpoint and observer type.
        LandLordOrderCancelRequest request = new LandLordOrderCancelRequest();
        request.setOrderId(orderId);
        apiSubscribe(apiService.landLordOrderCancel(request), observer);
    }

    /***
     * 取消所有订单
     * @param observer
     */
    public void landLordOrderCancelAll(String orderId, Observer<CommonMessage> observer) {
        // Sent to landLordOrderCancelAll and reported as a plain CommonMessage rather than a
        // RoomStatusCommonMessage.
        LandLordOrderCancelRequest request = new LandLordOrderCancelRequest();
        request.setOrderId(orderId);
        apiSubscribe(apiService.landLordOrderCancelAll(request), observer);
    }

    /***
     * 退房人数
     * @param observer
     */
    public void checkOutPeople(String checkinPeople, Observer<RoomStatusCommonMessage> observer) {
        // The argument, despite its name, is placed in checkinId. The same request type and field
        // serve all four check-out and cancel methods in this group, which differ only in endpoint
        // and observer type.
        LandLordCheckOutPeopleRequest request = new LandLordCheckOutPeopleRequest();
        request.setCheckinId(checkinPeople);
        apiSubscribe(apiService.checkOutPeople(request), observer);
    }

    /***
     * 退某个入住人员
     * @param observer
     */
    public void checkOutSinglePeople(String checkinPeopleId, Observer<CommonMessage> observer) {
        LandLordCheckOutPeopleRequest request = new LandLordCheckOutPeopleRequest();
        request.setCheckinId(checkinPeopleId);
        // Same body as checkOutPeople, but sent to checkOutSinglePeople with a CommonMessage
        // result.
        apiSubscribe(apiService.checkOutSinglePeople(request), observer);
    }

    /***
     *  取消入住人数
     * @param observer
     */
    public void cancelCheckinPeople(String checkinPeopleId, Observer<RoomStatusCommonMessage> observer) {
        LandLordCheckOutPeopleRequest request = new LandLordCheckOutPeopleRequest();
        request.setCheckinId(checkinPeopleId);
        // cancelCheckinPeople and cancelCheckInPeople differ only in the case of one letter. This
        // one calls the service's cancelCheckinPeople and reports a RoomStatusCommonMessage, so
        // take care to pick the right one when calling.
        apiSubscribe(apiService.cancelCheckinPeople(request), observer);
    }

    /***
     *  取消入住某个人员
     * @param observer
     */
    public void cancelCheckInPeople(String checkinPeopleId, Observer<CommonMessage> observer) {
        LandLordCheckOutPeopleRequest request = new LandLordCheckOutPeopleRequest();
        request.setCheckinId(checkinPeopleId);
        // The capital-I variant, which calls the service's cancelCheckInPeople and reports a plain
        // CommonMessage.
        apiSubscribe(apiService.cancelCheckInPeople(request), observer);
    }

    /****
     *  入住状态更新
     * @param request
     * @param observer
     */
    public void manualVerifyCheckIn(LandLordManualVerifyCheckInRequest request, Observer<RoomStatusCommonMessage> observer) {
        // Passes the caller's request through without adding a user id.
        apiSubscribe(apiService.manualVerifyCheckIn(request), observer);
    }

    /**
     * 房东手动录入入住人
     *
     * @param checkInPeople
     * @param observer
     */
    public void landLorderCheckInPeople(LandLordOrderCheckInBean checkInPeople, Observer<RoomStatusCommonMessage> observer) {
        // landLorderCheckInPeople and landLorderCheckIn take the same LandLordOrderCheckInBean and
        // carry the same doc text. This one calls the service's landLordCheckInPeople.
        apiSubscribe(apiService.landLordCheckInPeople(checkInPeople), observer);
    }

    /***
     *  补录入住人
     * @param checkInPeople
     * @param observer
     */
    public void addCheckInPeople(CheckInDetailBean checkInPeople, Observer<CommonMessage> observer) {
        // addCheckInPeople, updateCheckInPeople and replenishCheckin all send a CheckInDetailBean,
        // each to its own endpoint.
        apiSubscribe(apiService.addCheckInPeople(checkInPeople), observer);
    }

    /***
     *  修改补录的入住人
     * @param checkInPeople
     * @param observer
     */
    public void updateCheckInPeople(CheckInDetailBean checkInPeople, Observer<CommonMessage> observer) {
        // Same bean type as addCheckInPeople, sent to the update endpoint.
        apiSubscribe(apiService.updateCheckInPeople(checkInPeople), observer);
    }

    /**
     * 房东手动录入入住人
     *
     * @param checkInPeople
     * @param observer
     */
    public void landLorderCheckIn(LandLordOrderCheckInBean checkInPeople, Observer<RoomStatusCommonMessage> observer) {
        // Calls the service's landLordCheckIn, unlike landLorderCheckInPeople above, which uses
        // the same argument type.
        apiSubscribe(apiService.landLordCheckIn(checkInPeople), observer);
    }

    /**
     * 房东查询入住人
     *
     * @param observer
     */
    public void landLordQueryCheckInDetail(LandLordQueryCheckInDetailRequest detailRequest, Observer<CommonResponse<LandLordQueryCheckinDetailResponse>> observer) {
        // Passes the detail request through unchanged.
        apiSubscribe(apiService.landLordQueryCheckinDetail(detailRequest), observer);
    }

    /***
     *  入住校验
     * @param request
     * @param orderCheckObserver
     */
    public void landLordVerifyCheckIn(LandLordVerifyCheckInRequest request, Observer<RoomStatusCommonMessage> orderCheckObserver) {
        // Calls the service method landLordVeryCheckin; its spelling differs from this wrapper's
        // name.
        apiSubscribe(apiService.landLordVeryCheckin(request), orderCheckObserver);
    }

    /***
     *  查询系统消息
     * @param landLordMessageRequest
     * @param msgObserver
     */
    public void queryLandlordMessage(LandLordMessageRequest landLordMessageRequest, Observer<CommonResponse<CommonPage<LandLordMessageResponse>>> msgObserver) {
        // Sends the caller's message query as given; paging fields come from the caller.
        apiSubscribe(apiService.landLordMessageQuery(landLordMessageRequest), msgObserver);
    }

    /***
     * 修改消息状态
     * @param msgId
     * @param msgObserver
     */
    public void updateLandlordMessage(String msgId, Observer<CommonMessage> msgObserver) {
        // Sets only the message id on a fresh request.
        LandLordMessageUpdateRequest request = new LandLordMessageUpdateRequest();
        request.setMsgId(msgId);
        apiSubscribe(apiService.landLordMessageUpdate(request), msgObserver);
    }

    /****
     * 房东处理警告
     * @param landLordLandleWarnRequest
     * @param observer
     */
    public void landLordHandlWarn(LandLordLandleWarnRequest landLordLandleWarnRequest, Observer<RoomStatusCommonMessage> observer) {
        // Picks the userType value from isType3: 4 when it is true, 2 otherwise. For example, with
        // isType3 false, the request goes out with userType 2. No user id is stamped; the rest of
        // the request is the caller's.
        if (LoginUserUtils.getInstence().isType3()) {
            landLordLandleWarnRequest.setUserType(4);
        } else {
            landLordLandleWarnRequest.setUserType(2);
        }
        apiSubscribe(apiService.landLordHandlWarn(landLordLandleWarnRequest), observer);
    }

    /****
     * 房东查询处理记录
     * @param landLordQueryLandleLogRequest
     * @param observer
     */
    public void landLordQueryHandleLog(LandLordQueryLandleLogRequest landLordQueryLandleLogRequest, Observer<RoomStatusCommonMessage> observer) {
        // Calls the service method landLordQueyHandlLog. The result is typed as
        // RoomStatusCommonMessage rather than a paged response.
        apiSubscribe(apiService.landLordQueyHandlLog(landLordQueryLandleLogRequest), observer);
    }

    /****
     * 房东查询房间告警
     * @param landLordQueryWarnRequest
     * @param observer
     */
    public void landLordQueryRoomWarn(LandLordQueryWarnRequest landLordQueryWarnRequest, Observer<CommonResponse<RoomStatusWarnMessage>> observer) {
        // Calls landLordQueyRoomWarn with the caller's request and returns a
        // RoomStatusWarnMessage.
        apiSubscribe(apiService.landLordQueyRoomWarn(landLordQueryWarnRequest), observer);
    }

    /****
     * 退出登录
     * @param token
     * @param observer
     */
    public void landLordLogout(String token, Observer<CommonMessage> observer) {
        // Sends only the given token, which is not necessarily the one held by LoginUserUtils.
        LandLordLogoutRequest request = new LandLordLogoutRequest();
        request.setToken(token);
        apiSubscribe(apiService.landLordLogout(request), observer);
    }

    /****
     * 房东详情
     * @param landLordId
     * @param observer
     */
    public void landLordQueryDetail(String landLordId, Observer<CommonResponse<LandLordInfoDetailResponse>> observer) {
        // Looks up the landlord id passed in, not the signed-in user's id.
        LandLordInfoDetailRequest request = new LandLordInfoDetailRequest();
        request.setLandLordId(landLordId);
        apiSubscribe(apiService.landLordQueryDetail(request), observer);
    }

    public void addRoomAudit(RoomAuditRequest request, Observer<CommonMessage> observer) {
        // addRoomAudit and updateRoomAudit send the caller's RoomAuditRequest unchanged, each to
        // its own endpoint.
        apiSubscribe(apiService.addRoomAudit(request), observer);
    }

    public void updateRoomAudit(RoomAuditRequest request, Observer<CommonMessage> observer) {
        apiSubscribe(apiService.updateRoomAudit(request), observer);
    }

    public void queryRoomAuditDetail(String auditRoomId, Observer<CommonResponse<NoVerifiedRoomBean>> observer) {
        // Reuses RoomAuditRequest with only auditRoomId set as the key.
        RoomAuditRequest request = new RoomAuditRequest();
        request.setAuditRoomId(auditRoomId);
        apiSubscribe(apiService.queryRoomAuditDetail(request), observer);
    }

    public void queryRoomDetail(String roomId, Observer<CommonResponse<NoVerifiedRoomBean>> observer) {
        // Reuses HouseReplenishRequest with only roomId set. The result is the same
        // NoVerifiedRoomBean type as queryRoomAuditDetail.
        HouseReplenishRequest request = new HouseReplenishRequest();
        request.setRoomId(roomId);
        apiSubscribe(apiService.queryRoomDetail(request), observer);
    }

    public void updateRoom(RoomAuditRequest request, Observer<CommonMessage> observer) {
        // Sends the RoomAuditRequest type used by the audit methods above to a separate updateRoom
        // endpoint.
        apiSubscribe(apiService.updateRoom(request), observer);
    }

    public void queryProList(Observer<CommonResponse<RegionBean>> observer) {
        // The province list takes no request. The city, area and street calls below take a
        // RegionRequest that the caller fills, since nothing here adds to it.
        apiSubscribe(apiService.queryProList(), observer);
    }

    public void queryCityList(Observer<CommonResponse<RegionBean>> observer, RegionRequest request) {
        // All three lower region levels share RegionRequest and the RegionBean response, differing
        // only in endpoint.
        apiSubscribe(apiService.queryCityList(request), observer);
    }

    public void queryAreaList(Observer<CommonResponse<RegionBean>> observer, RegionRequest request) {
        apiSubscribe(apiService.queryAreaList(request), observer);
    }

    public void queryStreetList(Observer<CommonResponse<RegionBean>> observer, RegionRequest request) {
        apiSubscribe(apiService.queryStreetList(request), observer);
    }

    public void uploadImage(String roomId, MultipartBody.Part part, Observer<CommonMessage> observer) {
        // The id string and the multipart part go to the service as separate arguments. The caller
        // builds the part itself.
        apiSubscribe(apiService.uploadImage(roomId, part), observer);
    }

    public void uploadVisaImage(String visaImage, MultipartBody.Part part, Observer<CommonMessage> observer) {
        // Same shape as uploadImage, with the first string going to uploadVisaImage.
        apiSubscribe(apiService.uploadVisaImage(visaImage, part), observer);
    }

    public void queryDictionary(Observer<CommonResponse<DictionaryBean>> observer, DictionaryRequest request) {
        // Passes the caller's dictionary request through unchanged.
        apiSubscribe(apiService.queryDictionary(request), observer);
    }

    public void queryLockPwdList(String roomId, Observer<CommonResponse<LockPwdBean>> observer) {
        // Builds a LockPwdRequest holding only the room id.
        LockPwdRequest request = new LockPwdRequest();
        request.setRoomId(roomId);
        apiSubscribe(apiService.queryLockPwdList(request), observer);
    }

    public void addLockPwd(LockPwdRequest request, Observer<CommonMessage> observer) {
        // addLockPwd and updatePwd send the caller's LockPwdRequest as given.
        apiSubscribe(apiService.addLockPwd(request), observer);
    }

    public void updatePwd(LockPwdRequest request, Observer<CommonMessage> observer) {
        apiSubscribe(apiService.updatePwd(request), observer);
    }

    public void deletePwd(String pwdId, Observer<CommonMessage> observer) {
        // Reuses LockPwdRequest with only lockPwdId set for deletion.
        LockPwdRequest request = new LockPwdRequest();
        request.setLockPwdId(pwdId);
        apiSubscribe(apiService.deletePwd(request), observer);
    }

    public void sendPwd(SendLockPwdRequest request, Observer<CommonMessage> observer) {
        // Passes the caller's SendLockPwdRequest through unchanged.
        apiSubscribe(apiService.sendPwd(request), observer);
    }

    public void queryOpenDoorLogList(OpenDoorLogRequest request, Observer<CommonResponse<CommonPage<OpenDoorLogBean>>> observer) {
        // No user id is added; filters and paging come from the caller.
        apiSubscribe(apiService.queryOpenDoorLogList(request), observer);
    }


    public void queryUserOrderList(LandLordOrderListPageRequest request, Observer<CommonResponse<CommonPage<LandLordOrderListPageResponse>>> observer) {
        // A ternary form of the isType3 switch between housekeeper and landlord endpoints. Unlike
        // the if/else methods above, it does not stamp any user id, so whatever ids the request
        // carries come from the caller.
        boolean isHK = LoginUserUtils.getInstence().isType3();
        Observable queryOrderList = isHK ? apiService.queryHouseKeeperOrderList(request) : apiService.queryLandLordOrderList(request);
        apiSubscribe(queryOrderList, observer);
    }

    public void getPlotList(LocationRequest request, Observer<CommonResponse<LocationBean>> observer) {
        // An overload of the no-argument getPlotList. It chooses queryHouseKeeperRoom or
        // queryLandLordRoom by isType3, but leaves the caller's LocationRequest unmodified.
        boolean isHK = LoginUserUtils.getInstence().isType3();
        Observable queryOrderList = isHK ? apiService.queryHouseKeeperRoom(request) : apiService.queryLandLordRoom(request);
        apiSubscribe(queryOrderList, observer);
    }

    /**
     * 更换手机号
     *
     * @param observer
     * @param oldMobile
     * @param newMobile
     * @param authCode
     */
    public void changePhoneNumber(Observer<CommonMessage> observer, String oldMobile, String newMobile, String authCode) {
        // Stamps the signed-in user's id as landlord id regardless of isType3, alongside the old
        // number, new number and auth code.
        UpdateMobileRequest request = new UpdateMobileRequest();
        request.setOldMobile(oldMobile);
        request.setNewMobile(newMobile);
        request.setAuthCode(authCode);
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.updateMobile(request), observer);
    }

    public void queryEmployeeList(EmployeeRequest request, Observer<CommonResponse<CommonPage<EmployeeBean>>> observer) {
        Observable queryEmployee;
        // Same branching as queryVerifiedRoomList: a true isType3 sends the housekeeper id to
        // queryEmployeeListHK; otherwise the landlord id goes to queryEmployeeList.
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
            queryEmployee = apiService.queryEmployeeListHK(request);
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
            queryEmployee = apiService.queryEmployeeList(request);
        }

        apiSubscribe(queryEmployee, observer);
    }

    public void queryEmployeeDetail(String personnelId, Observer<CommonResponse<EmployeeBean>> observer) {
        EmployeeRequest request = new EmployeeRequest();
        // Fills one of the two id fields by isType3, but calls the same queryEmployeeDetail
        // endpoint in both cases. Only the id field that is filled differs between the two kinds
        // of user.
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        request.setPersonnelId(personnelId);
        apiSubscribe(apiService.queryEmployeeDetail(request), observer);
    }

    public void addEmployee(EmployeeRequest request, Observer<CommonMessage> observer) {
        // Same one-field stamping as queryEmployeeDetail on the caller's request, with a single
        // addEmployee endpoint.
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        apiSubscribe(apiService.addEmployee(request), observer);
    }

    public void deleteEmployee(String personnelId, Observer<CommonMessage> observer) {
        EmployeeRequest request = new EmployeeRequest();
        // Builds a fresh request, stamps the id chosen by isType3 and then the personnel id, and
        // sends it to deleteEmployee.
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        request.setPersonnelId(personnelId);
        apiSubscribe(apiService.deleteEmployee(request), observer);
    }

    public void updateEmployee(EmployeeRequest request, Observer<CommonMessage> observer) {
        // Same stamping as addEmployee, applied in place to the caller's request before
        // updateEmployee.
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        apiSubscribe(apiService.updateEmployee(request), observer);
    }

    public void addFrequenter(FrequenterRequest request, Observer<CommonMessage> observer) {
        // Stamps the signed-in user's id into adminAccount. deleteFrequenter and updateFrequenter
        // below send their request without this step.
        request.setAdminAccount(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.addFrequenter(request), observer);
    }

    public void deleteFrequenter(FrequenterRequest request, Observer<CommonMessage> observer) {
        // No user id is stamped; the caller's FrequenterRequest goes out as given.
        apiSubscribe(apiService.deleteFrequenter(request), observer);
    }

    public void updateFrequenter(FrequenterRequest request, Observer<CommonMessage> observer) {
        apiSubscribe(apiService.updateFrequenter(request), observer);
    }

    public void queryFrequenterBeanList(FrequenterRequest request, Observer<CommonResponse<CommonPage<FrequenterBean>>> observer) {
        // Stamps adminAccount as addFrequenter does, so the list is requested for the signed-in
        // user.
        request.setAdminAccount(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.queryFrequenterBeanList(request), observer);
    }

    public void queryWarnConfig(BaseRequest request, Observer<CommonMessage> observer) {
        // Writes the landlord id regardless of isType3. queryWarnConfig and updateWarnConfig have
        // no housekeeper branch.
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.queryWarnConfig(request), observer);
    }

    public void updateWarnConfig(FunctionUpdateRequest request, Observer<CommonMessage> observer) {
        // Same landlord-only stamping as queryWarnConfig, applied to the caller's
        // FunctionUpdateRequest.
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        apiSubscribe(apiService.updateWarnConfig(request), observer);
    }

    public void queryRoomWarn(WarnRequest warnRequest, Observer<CommonResponse<CommonPage<WarnBean>>> observer) {
        // Stamps housekeeper or landlord id by isType3, but uses a single queryRoomWarn endpoint
        // for both. The three WarnLandleRequest methods below follow the same rule.
        if (LoginUserUtils.getInstence().isType3()) {
            warnRequest.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            warnRequest.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        apiSubscribe(apiService.queryRoomWarn(warnRequest), observer);
    }

    public void queryWarnImageDetail(WarnLandleRequest warnLandleRequest, Observer<CommonResponse<WarnImageBean>> observer) {
        // Same one-field stamping as queryRoomWarn before calling queryWarnImageDetail.
        if (LoginUserUtils.getInstence().isType3()) {
            warnLandleRequest.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            warnLandleRequest.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        apiSubscribe(apiService.queryWarnImageDetail(warnLandleRequest), observer);
    }

    /**
     * 告警处理
     *
     * @param warnLandleRequest
     * @param observer
     */
    public void handleWarnImage(WarnLandleRequest warnLandleRequest, Observer<CommonMessage> observer) {
        // Stamps the id chosen by isType3 into the caller's request, then calls handleWarnImage.
        if (LoginUserUtils.getInstence().isType3()) {
            warnLandleRequest.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            warnLandleRequest.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        apiSubscribe(apiService.handleWarnImage(warnLandleRequest), observer);
    }

    /**
     * 一键消除告警
     *
     * @param warnLandleRequest
     * @param observer
     */
    public void handleAllWarnImage(WarnLandleRequest warnLandleRequest, Observer<CommonMessage> observer) {
        // Same stamping as handleWarnImage, but sent to handleAllWarnImage.
        if (LoginUserUtils.getInstence().isType3()) {
            warnLandleRequest.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
        } else {
            warnLandleRequest.setLandLordId(LoginUserUtils.getInstence().getUserId());
        }
        apiSubscribe(apiService.handleAllWarnImage(warnLandleRequest), observer);
    }


    public void queryRoomDeviceStatus(RoomDeviceStatusRequest request, Observer<CommonResponse<RoomDeviceStatusBean>> observer) {
        // Passes the caller's request through unchanged.
        apiSubscribe(apiService.queryRoomDeviceStatus(request), observer);
    }


    /**
     * 报修确认
     *
     * @param report
     * @param observer
     */
    public void confirmReport(LandLordOrderConfirmReport report, Observer<CommonMessage> observer) {
        // Sends the report object itself as the body, with no id added.
        apiSubscribe(apiService.confirmReport(report), observer);
    }

    /**
     * 房东、服务端首页的各个房间数量
     *
     * @param request
     * @param observer
     */
    public void getBusinessCount(BaseRequest request, Observer<CommonResponse<LandLordBusinessResponse>> observer) {
        Observable businessCount;
        // A true isType3 sends the housekeeper id to getHouseKeeperBusinessCount; otherwise the
        // landlord id goes to getLandLordBusinessCount. Both fill the same
        // LandLordBusinessResponse type.
        if (LoginUserUtils.getInstence().isType3()) {
            request.setHouseKeeperId(LoginUserUtils.getInstence().getUserId());
            businessCount = apiService.getHouseKeeperBusinessCount(request);
        } else {
            request.setLandLordId(LoginUserUtils.getInstence().getUserId());
            businessCount = apiService.getLandLordBusinessCount(request);
        }

        apiSubscribe(businessCount, observer);
    }


    /***
     * 订单详情根据room查询
     * @param roomId
     * @param observer
     */
    public void querryLandLordOrderByRoomId(String roomId, Observer<CommonResponse<LandLordOrderDetail>> observer) {
        // Builds a bare BaseRequest holding only roomId. It reuses the LandLordOrderDetail
        // response type of querryLandLordOrderDetail, but calls a separate endpoint.
        BaseRequest request = new BaseRequest();
        request.setRoomId(roomId);
        apiSubscribe(apiService.getLandLordOrderDetailByRoomId(request), observer);
    }

    /***
     * 补录入住人
     * @param checkInDetailBean
     * @param observer
     */
    public void replenishCheckin(CheckInDetailBean checkInDetailBean, Observer<CommonMessage> observer) {
        // Same CheckInDetailBean as addCheckInPeople, sent to replenishCheckin.
        apiSubscribe(apiService.replenishCheckin(checkInDetailBean), observer);
    }

    /***
     * 查询房间是否存在服管入住
     * @param request
     * @param observer
     */
    public void queryFgCheckinFlag(BaseRequest request, Observer<CommonMessage> observer) {
        // Passes the caller's BaseRequest through; the result is a plain CommonMessage.
        apiSubscribe(apiService.queryFgCheckinFlag(request), observer);
    }

    /***
     * 补录入住
     * @param request
     * @param observer
     */
    public void replenishCheckinOrder(OrdeCheckInRequest request, Observer<CommonMessage> observer) {
        // Same OrdeCheckInRequest as addLandLordOrder, sent to replenishCheckinOrder.
        apiSubscribe(apiService.replenishCheckinOrder(request), observer);
    }

    /****
     * 获取房东告警设置
     * @param configRequest
     * @param observer
     */
    public void getConfig(ConfigRequest configRequest, Observer<CommonResponse<ConfigResponse>> observer) {
        // getConfig and getReportConfig take the same ConfigRequest. This one returns a typed
        // ConfigResponse, while getReportConfig returns a plain CommonMessage.
        apiSubscribe(apiService.getConfig(configRequest), observer);
    }

    /****
     * 获取上报配置
     * @param configRequest
     * @param observer
     */
    public void getReportConfig(ConfigRequest configRequest, Observer<CommonMessage> observer) {
        // Untyped result; callers read what they need from the CommonMessage.
        apiSubscribe(apiService.getReportConfig(configRequest), observer);
    }

    /**
     * 运营平台-省列表
     *
     * @param observer
     * @param request
     */
    public void getProvinceList(Observer<CommonResponse<RegionManagerBean>> observer, RegionManagerRequest request) {
        // The four region-manager calls share RegionManagerRequest and the RegionManagerBean
        // response. Each sends the caller's request to its own endpoint.
        apiSubscribe(apiService.getProvinceList(request), observer);
    }

    /**
     * 运营平台-市列表
     *
     * @param observer
     * @param request
     */
    public void getCityList(Observer<CommonResponse<RegionManagerBean>> observer, RegionManagerRequest request) {
        // Same shape as getProvinceList, sent to getCityList.
        apiSubscribe(apiService.getCityList(request), observer);
    }

    /**
     * 运营平台-区域列表
     *
     * @param observer
     * @param request
     */
    public void getAreaList(Observer<CommonResponse<RegionManagerBean>> observer, RegionManagerRequest request) {
        // Same shape as getProvinceList, sent to getAreaList.
        apiSubscribe(apiService.getAreaList(request), observer);
    }

    /**
     * 运营平台-派出所列表
     *
     * @param observer
     * @param request
     */
    public void getPoliceList(Observer<CommonResponse<RegionManagerBean>> observer, RegionManagerRequest request) {
        // Same shape as getProvinceList, sent to getPoliceList.
        apiSubscribe(apiService.getPoliceList(request), observer);
    }

    /*****
     * 合作方协议数据
     * @param observer
     */
    public void savePartnerProtocolLog(SavePartnerProtocolLogRequest request, Observer<CommonMessage> observer) {
        // Goes through apiBasicDataService, so the request reaches basicDataUrl rather than
        // baseUrl.
        apiSubscribe(apiBasicDataService.savePartnerProtocolLog(request), observer);
    }

    /**
     * 获取合作方协议标题和协议
     * @param configRequest
     * @param observer
     */
    public void getProtocolConfig(ConfigRequest configRequest, Observer<CommonConfigResponse<ProtocolConfigResponse>> observer) {
        // Also uses the basic-data client. It is the only method here whose result is wrapped in
        // CommonConfigResponse rather than CommonResponse or CommonMessage.
        apiSubscribe(apiBasicDataService.getProtocolConfig(configRequest), observer);
    }
}
