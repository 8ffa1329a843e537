/*
 * Declares the Retrofit HTTP API the client uses for login and tokens, regions and dictionaries,
 * housekeepers, guests and employees, room audits, door locks, check-in orders, warnings and
 * messages. Retrofit builds the implementation at runtime. Each method maps to one POST endpoint,
 * and the return type decides how the converter parses the reply. Every call returns an RxJava
 * Observable that sends nothing until it is subscribed, and each new subscription sends a fresh
 * request. Several paths are declared twice with different reply types, so a caller can pick the
 * envelope it reads.
 */
package com.syvonex.sdk.remote.netroom;

import com.syvonex.sdk.remote.CommonConfigResponse;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.authlogin.AuthCodeRequest;
import com.syvonex.sdk.remote.netroom.authlogin.AuthenticationData;
import com.syvonex.sdk.remote.netroom.authlogin.FaceFeatureCompareResponse;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface NetRoomService {


    /**
     * Sends one multipart part named noCardFaceCompareMsg that carries the caller-built
     * RequestBody as is, with its own content type, since no converter runs on a RequestBody part.
     * The reply is parsed straight into FaceFeatureCompareResponse, not the CommonResponse
     * envelope.
     */
    @Multipart
    @POST("/nocard/faceCompare")
    Observable<FaceFeatureCompareResponse> faceFeatureCompare(@Part("noCardFaceCompareMsg") RequestBody gson);

    /**
     * Same multipart shape and reply type as faceFeatureCompare, but the part is named
     * noCardCreateTaskMsg and goes to a different path.
     */
    @Multipart
    @POST("/nocard/createTask")
    Observable<FaceFeatureCompareResponse> createTask(@Part("noCardCreateTaskMsg") RequestBody gson);

    /**
     * Relative path, so it lands under the base URL's path. The VerifyTokenBean inside the reply
     * is exactly the body type getAuthenticationData takes, so the two calls can be chained.
     */
    @POST("rpcbasic/getToken")
    Observable<CommonResponse<VerifyTokenBean>> getVerifyToken(@Body VerifyTokenRequest request);

    /**
     * 房东登录
     * <p>
     * 公共
     *
     * @param request
     */
    @POST("/user/getAuthCode")
    Observable<CommonMessage> getAuthCode(@Body AuthCodeRequest request);

    //同上面
    @POST("/landLord/login")
    Observable<CommonResponse<LoginBean>> authCodeLoginLandLord(@Body AuthCodeRequest request);

    /**
     * Posts the token bean itself as the body, under the same relative rpcbasic prefix as
     * getVerifyToken.
     */
    @POST("rpcbasic/getAuthenticationData")
    Observable<CommonResponse<AuthenticationData>> getAuthenticationData(@Body VerifyTokenBean token);

    //同上面
    @POST("/houseKeeper/getHouseKeeperAuthCode")
    Observable<CommonMessage> getHouseKeeperAuthCode(@Body AuthCodeRequest request);
    //同上面
    @POST("/houseKeeper/login")
    Observable<CommonResponse<LoginBean>> authCodeLoginHouseKeeper(@Body AuthCodeRequest request);

    /**
     * 字典
     * `   QUERY_COUNTRY COUNTRY
     * `   QUERY_NATION ETHNIC
     * `   QUERY_CERT TYPE_CERT
     *
     * @param request
     * @return
     */
    @POST("select/local/data")
    Observable<CommonResponse<DictionaryBean>> queryDictionary(@Body DictionaryRequest request);

    /**
     * 区域
     */
    @POST("/region/queryProList")
    Observable<CommonResponse<RegionBean>> queryProList();

    /**
     * The city, area and street lookups share RegionRequest and RegionBean. queryProList above
     * takes no argument, so Retrofit sends it with an empty POST body.
     */
    @POST("/region/queryCityList")
    Observable<CommonResponse<RegionBean>> queryCityList(@Body RegionRequest request);

    @POST("/region/queryAreaList")
    Observable<CommonResponse<RegionBean>> queryAreaList(@Body RegionRequest request);

    @POST("/region/queryStreetList")
    Observable<CommonResponse<RegionBean>> queryStreetList(@Body RegionRequest request);

    /**
     * 房东
     */

    @POST("/landLord/allocationRoom") //房东分配房间给房管 {roomId:roomId,houseKeeperId:houseKeeperId}
    Observable<CommonMessage> allocationRoom(@Body AllocationRoomRequest request);

    /**
     * changeLandLordInfo and updateLandLordInfo post the same UpdateLandLordRequest and differ
     * only in path.
     */
    @POST("/landLord/changeInfo") //房东更新个人信息
    Observable<CommonMessage> changeLandLordInfo(@Body UpdateLandLordRequest request);

    @POST("/landLord/update") //房东修改资料
    Observable<CommonMessage> updateLandLordInfo(@Body UpdateLandLordRequest request);

    /**
     * Uses its own UpdateMobileRequest, and the reply is only the CommonMessage envelope.
     */
    @POST("/landLord/updateMobile") //房东更新电话号码
    Observable<CommonMessage> updateMobile(@Body UpdateMobileRequest request);

    /**
     * 上传个人图片
     *
     * @param sedPath
     * @param file
     * @return
     */
    @Multipart
    @POST("/uploadImage")
    Observable<CommonMessage> uploadImage(@Header("sedPath") String sedPath, @Part MultipartBody.Part file);

    /**
     * As with uploadImage, the file must come as a prebuilt MultipartBody.Part that carries its
     * own part headers, because the annotation gives no name. The certificate type goes in the
     * query string as type, and Retrofit leaves it out when it is null, just as it drops a null
     * sedPath header in uploadImage.
     */
    @Multipart
    @POST("/ocr/passport")
    Observable<CommonMessage> uploadVisaImage(@Query("type") String cerType, @Part MultipartBody.Part file);

    /**
     * 房管
     */

    @POST("/houseKeeper/queryDetailById")  // 房管根据房管id查询房管详情
    Observable<CommonResponse<HouseKeeperBean>> queryHouseKeeperById(@Body HouseKeeperAddRequest houseKeeperAddRequest);

    /**
     * Reuses AllocationRoomRequest, the body type of allocationRoom, rather than a dedicated
     * delete request.
     */
    @POST("/houseKeeper/deleteByHouseKeeperId")  //房东通过房管id删除房管
    Observable<CommonMessage> deleteByHouseKeeperId(@Body AllocationRoomRequest allocationRoomRequest);

    /**
     * HouseKeeperAddRequest also drives queryHouseKeeperById and queryHouseKeeperList, so one
     * class serves add, detail and paged search.
     */
    @POST("/landLord/addHouseKeeper")  //房东添加房管
    Observable<CommonMessage> addHouseKeeper(@Body HouseKeeperAddRequest houseKeeperAddRequest);

    /**
     * 房客
     */
    @POST("/frequenter/pageQuery")
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<FrequenterBean>>> queryFrequenterBeanList(@Body FrequenterRequest frequenterRequest);

    /**
     * Add, update and delete send the same FrequenterRequest that the paged query uses. They
     * return only CommonMessage, so a refreshed list has to come from queryFrequenterBeanList
     * again.
     */
    @POST("/frequenter/add")
    Observable<CommonMessage> addFrequenter(@Body FrequenterRequest frequenterRequest);

    @POST("/frequenter/update")
    Observable<CommonMessage> updateFrequenter(@Body FrequenterRequest frequenterRequest);

    @POST("/frequenter/delete")
    Observable<CommonMessage> deleteFrequenter(@Body FrequenterRequest frequenterRequest);

    /**
     * 员工
     */
    @POST("/personnel/add")
    Observable<CommonMessage> addEmployee(@Body EmployeeRequest employeeRequest);

    /**
     * Every employee call takes EmployeeRequest, and only the detail and list calls return typed
     * payloads.
     */
    @POST("/personnel/update")
    Observable<CommonMessage> updateEmployee(@Body EmployeeRequest employeeRequest);

    @POST("/personnel/delete")
    Observable<CommonMessage> deleteEmployee(@Body EmployeeRequest employeeRequest);

    /**
     * Returns a single EmployeeBean, whereas the two pageQuery calls below wrap EmployeeBean in
     * CommonPage.
     */
    @POST("/personnel/queryDetail")
    Observable<CommonResponse<EmployeeBean>> queryEmployeeDetail(@Body EmployeeRequest employeeRequest);

    /**
     * queryEmployeeListHK sends the same request and parses the same page type; the two differ
     * only in path prefix.
     */
    @POST("/landLord/personnel/pageQuery")
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<EmployeeBean>>> queryEmployeeList(@Body EmployeeRequest employeeRequest);

    @POST("/houseKeeper/personnel/pageQuery")
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<EmployeeBean>>> queryEmployeeListHK(@Body EmployeeRequest employeeRequest);


    /**
     * 房屋安防
     */
    @POST("/landLord/room/pageQuery") //房东分页查询房屋
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<VerifiedRoomBean>>> queryVerifiedRoomList(@Body VerifiedRoomRequest verifiedRoomRequest);


    /**
     * Same request and page type as queryVerifiedRoomList and queryTagVerifiedRoomList; only the
     * path differs.
     */
    @POST("/houseKeeper/room/pageQuery") //房管运营房屋分页查询
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<VerifiedRoomBean>>> queryVerifiedRoomListHK(@Body VerifiedRoomRequest verifiedRoomRequest);

    /**
     * Both audit listings parse CommonPage of NoVerifiedRoomBean. This one uses the shared
     * roomAudit path, and queryNoVerifiedRoomList uses the landlord prefix.
     */
    @POST("/roomAudit/pageQuery") //获取房审列表   房东&房管共用
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<NoVerifiedRoomBean>>> queryAuditRoomList(@Body NoVerifiedRoomRequest request);

    @POST("/landLord/auditRoom/pageQuery") //房东分页查询未审核列表
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<NoVerifiedRoomBean>>> queryNoVerifiedRoomList(@Body NoVerifiedRoomRequest romRequest);

    /**
     * HouseOperaRequest appears in no other method of this interface.
     */
    @POST("/room/updateOnlineStatus") //房管上下架运营房屋
    Observable<CommonMessage> updateOnlineStatus(@Body HouseOperaRequest houseOperaRequest);

    /**
     * Takes RoomAuditRequest, the same body that addRoomAudit and updateRoomAudit send, and parses
     * a single NoVerifiedRoomBean.
     */
    @POST("/roomAudit/queryDetail") //查询房审详情
    Observable<CommonResponse<NoVerifiedRoomBean>> queryRoomAuditDetail(@Body RoomAuditRequest roomAuditRequest);

    @POST("/landLord/auditRoom/add")  //添加房审信息
    Observable<CommonMessage> addRoomAudit(@Body RoomAuditRequest roomAuditRequest);

    @POST("/landLord/auditRoom/update") //修改房审信息
    Observable<CommonMessage> updateRoomAudit(@Body RoomAuditRequest roomAuditRequest);

    /**
     * Sends RoomAuditRequest to the room path, not the audit path. queryRoomDetail reads back a
     * NoVerifiedRoomBean but takes a HouseReplenishRequest.
     */
    @POST("/room/update") //房主或房管补充照片
    Observable<CommonMessage> updateRoom(@Body RoomAuditRequest roomAuditRequest);

    @POST("/room/queryDetail") //房屋补充照片详情
    Observable<CommonResponse<NoVerifiedRoomBean>> queryRoomDetail(@Body HouseReplenishRequest replenishRequest);

    /**
     * Posts to the update path yet parses a RoomDeviceStatusBean from the reply, so a single call
     * both sends the request and yields the status object.
     */
    @POST("/device/updateDeviceStatus")
    Observable<CommonResponse<RoomDeviceStatusBean>> queryRoomDeviceStatus(@Body RoomDeviceStatusRequest rdRequest);

    /*
     * 更新APP的配置文件
     * @param request
     * @return*/
    @POST("/application/getConfig") //更新APP的配置文件
    Observable<CommonConfigResponse<ProtocolConfigResponse>> getProtocolConfig(@Body ConfigRequest request);

    /**
     * Three methods post the same ConfigRequest to this path and differ only in parsing.
     * getProtocolConfig reads CommonConfigResponse of ProtocolConfigResponse, this one reads the
     * untyped CommonMessage, and getConfig reads CommonResponse of ConfigResponse. Each
     * subscription still sends its own request.
     */
    @POST("/application/getConfig") //更新APP的配置文件
    Observable<CommonMessage> getReportConfig(@Body ConfigRequest request);


    /*
     * APP的配置文件
     * @param request
     * @return*/
    @POST("/application/getConfig") //APP的配置文件
    Observable<CommonResponse<ConfigResponse>> getConfig(@Body ConfigRequest request);

    /*
     * 房东版本号
     * @param request
     * @return*/
    @POST("/clientApp/fdUpgrade") //房东版本号
    Observable<CommonResponse<LandLordVersionResponse>> checkNewVersion(@Body LandLordVersionRequest request);

    /**
     * The four queryList lookups share RegionManagerRequest and RegionManagerBean, which are
     * separate from the RegionRequest and RegionBean used by the region calls above.
     */
    @POST("/city/queryList") //获取城市列表
    Observable<CommonResponse<RegionManagerBean>> getCityList(@Body RegionManagerRequest request);

    @POST("/province/queryList") //获取省份列表
    Observable<CommonResponse<RegionManagerBean>> getProvinceList(@Body RegionManagerRequest request);

    @POST("/area/queryList") //获取区域列表
    Observable<CommonResponse<RegionManagerBean>> getAreaList(@Body RegionManagerRequest request);

    @POST("/police/queryList") //获取派出所列表
    Observable<CommonResponse<RegionManagerBean>> getPoliceList(@Body RegionManagerRequest request);

    /**
     * 房东房屋管控
     */

    @POST("/data/getLandLordBusinessCount") ///获取房东管控数据
    Observable<CommonResponse<LandLordBusinessResponse>> getLandLordBusinessCount(@Body BaseRequest request);

    /**
     * Same BaseRequest body and LandLordBusinessResponse as getLandLordBusinessCount, under the
     * housekeeper path.
     */
    @POST("/data/getHouseKeeperBusinessCount") //房管管控数据
    Observable<CommonResponse<LandLordBusinessResponse>> getHouseKeeperBusinessCount(@Body BaseRequest request);


    /*
     * 房东房屋一键直租
     * @param request
     * @return*/
    @POST("/netHouse/order/update") //房东房屋一键直租图片配置
    Observable<CommonMessage> landLordOrderUpdate(@Body LandLordOrderModifyRequest landLordOrderRequest);


    /**
     * The reply is a plain CommonMessage, so the caller reads any flag out of that envelope
     * itself.
     */
    @POST("/room/queryFgCheckinFlag") //获取房屋是否需要登记入住标识
    Observable<CommonMessage> queryFgCheckinFlag(@Body BaseRequest request);

    /*
     * 房东房屋管控布防
     * @param request
     * @return*/
    @POST("/landLord/updateWarnConfig") //房东房屋管控布防
    Observable<CommonMessage> updateWarnConfig(@Body FunctionUpdateRequest landLordOrderRequest);

    /*
     * 房东房屋管控详情查询
     * @param request
     * @return*/
    @POST("/landLord/queryWarnConfig") //房东房屋管控详情查询
    Observable<CommonMessage> queryWarnConfig(@Body BaseRequest request);

    /*
     * 房屋安防设置
     * @param request
     * @return*/

    @POST("/landLord/openDoorLog/pageQuery") //房屋安防信息列表
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<OpenDoorLogBean>>> queryOpenDoorLogList(@Body OpenDoorLogRequest logRequest);

    /*
     * 房屋密码列表
     * @param request
     * @return*/
    @POST("/landLord/lockPwd/queryList") //房屋密码列表
    Observable<CommonResponse<LockPwdBean>> queryLockPwdList(@Body LockPwdRequest pwdRequest);

    /**
     * Add, update and delete reuse LockPwdRequest, the body of queryLockPwdList, whose reply is
     * one LockPwdBean rather than a page.
     */
    @POST("/landLord/lockPwd/add") //房屋新增密码
    Observable<CommonMessage> addLockPwd(@Body LockPwdRequest pwdRequest);

    @POST("/landLord/lockPwd/update") //房屋修改密码
    Observable<CommonMessage> updatePwd(@Body LockPwdRequest pwdRequest);

    /**
     * The only lock call with its own body type.
     */
    @POST("/landLord/lockPwd/sendPwd") //房屋分享密码
    Observable<CommonMessage> sendPwd(@Body SendLockPwdRequest sendPwdRequest);

    @POST("/landLord/lockPwd/delete") //房屋删除密码
    Observable<CommonMessage> deletePwd(@Body LockPwdRequest pwdRequest);


    /**
     * 房管房屋列表
     * @param request
     * @return
     */
    @POST("/houseKeeper/room/fuzzyQueryRoom") //查询所有房间信息
    Observable<CommonResponse<LocationBean>> queryHouseKeeperRoom(@Body LocationRequest request);

    /**
     * Same LocationRequest and LocationBean as queryHouseKeeperRoom, under the landlord prefix.
     */
    @POST("/landLord/room/fuzzyQueryRoom") //查询所有房间信息
    Observable<CommonResponse<LocationBean>> queryLandLordRoom(@Body LocationRequest request);

    /**
     * 房屋订单
     */

    @POST("/landLord/checkinOrder/pageQuery") //根据条件查询房审订单列表
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<LandLordOrderListPageResponse>>> queryLandLordOrderList(@Body LandLordOrderListPageRequest listPageRequest);

    /**
     * Same request and paged response as queryLandLordOrderList, under the housekeeper prefix.
     */
    @POST("/houseKeeper/checkinOrder/pageQuery") //根据条件查询房审订单列表
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<LandLordOrderListPageResponse>>> queryHouseKeeperOrderList(@Body LandLordOrderListPageRequest listPageRequest);

    /**
     * 房东房屋一键直租
     *
     * @param request
     * @return
     */
    @POST("/home/landLord/v2")
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<LandLordOrderResponse>>> getLandLordOrder(@Body LandLordOrderRequest request);

    /**
     * Both v2 home paths take LandLordOrderRequest and parse a page of LandLordOrderResponse.
     */
    @POST("/home/houseKeeper/v2")
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<LandLordOrderResponse>>> getLandLordOrderHK(@Body LandLordOrderRequest request);


    /**
     * The leading slash makes Retrofit resolve this path against the host root, while
     * queryDictionary's select/local/data is appended to the base URL's path. The two reach the
     * same URL only when the base URL has no path segment.
     */
    @POST("/select/local/data")
    Observable<CommonResponse<LandLordOrderConstResponse>> getLandLordOrderConst(@Body LandLordOrderConstRequest request);

    /**
     * This method and landLordOrderCheckIn both post to checkinOrder/v1 with different body and
     * reply types, so what is sent depends on which request class the caller builds.
     */
    @POST("/netHouse/checkinOrder/v1") //房东添加订单详细信息
    Observable<CommonMessage> addlandLordOrderCheckIn(@Body OrdeCheckInRequest request);

    @POST("/netHouse/checkinOrder/v1") //房东确认入住
    Observable<RoomStatusCommonMessage> landLordOrderCheckIn(@Body LandLordOrderCheckInRequest stateRequest);

    /**
     * checkoutOrder is declared twice with the same request. This one parses
     * RoomStatusCommonMessage, and landLordOrderCheckOutAll parses CommonMessage.
     */
    @POST("/netHouse/checkoutOrder") //房东退房
    Observable<RoomStatusCommonMessage> landLordOrderCheckOut(@Body LandLordOrderCheckOutRequest stateRequest);

    @POST("/netHouse/checkoutOrder") //房东退房
    Observable<CommonMessage> landLordOrderCheckOutAll(@Body LandLordOrderCheckOutRequest stateRequest);

    /**
     * Same pairing as checkout: one request type, two reply types.
     */
    @POST("/netHouse/cancelOrder") //房东取消订单
    Observable<RoomStatusCommonMessage> landLordOrderCancel(@Body LandLordOrderCancelRequest stateRequest);

    @POST("/netHouse/cancelOrder") //房东取消订单带参数
    Observable<CommonMessage> landLordOrderCancelAll(@Body LandLordOrderCancelRequest stateRequest);

    /**
     * Shares LandLordOrderModifyRequest with landLordOrderUpdate, which posts it to the order
     * update path instead.
     */
    @POST("/netHouse/updateOrder") //房东修改账单
    Observable<RoomStatusCommonMessage> landLordOrderModify(@Body LandLordOrderModifyRequest stateRequest);

    /**
     * LandLordOrderDetail can be loaded through this request type or through a BaseRequest on the
     * byRoomId path below.
     */
    @POST("/netHouse/queryOrderDetail") //查询房东账单详情
    Observable<CommonResponse<LandLordOrderDetail>> getLandLordOrderDetail(@Body LandLordOrderDetailRequest landLordOrderRequest);

    @POST("/netHouse/queryOrderDetailByRoomId") //查询房东账单详情
    Observable<CommonResponse<LandLordOrderDetail>> getLandLordOrderDetailByRoomId(@Body BaseRequest request);

    /**
     * Both plot-name lookups take PlotListRequest and return CommonMessage; the second uses the
     * housekeeper path.
     */
    @POST("/plot/queryNameListByLandLord") //查询小区信息
    Observable<CommonMessage> getPlotNameList(@Body PlotListRequest plotListRequest);

    @POST("/houseKeeper/queryPlotNameListByHouseKeeperId") //模糊查询名称列表
    Observable<CommonMessage> queryPlotNameListByHouseKeeperId(@Body PlotListRequest plotListRequest);

    @POST("/basic/savePartnerProtocolLog")   //保存房东&房管签署协议日志
    Observable<CommonMessage> savePartnerProtocolLog(@Body SavePartnerProtocolLogRequest logRequest);

    /**
     * CheckInDetailBean is also the body of addCheckInPeople and replenishCheckin; the three calls
     * differ only in path.
     */
    @POST("/netHouse/checkin/updatePeople")   //修改入住者家庭信息
    Observable<CommonMessage> updateCheckInPeople(@Body CheckInDetailBean checkInDetailBean);

    @POST("/netHouse/checkin/sendPwd")   //发送入住密码
    Observable<CommonMessage> sendCheckInPwd(@Body SendCheckInPwdRequest checkInDetailBean);

    /**
     * landLordCheckIn and landLordCheckInPeople both send LandLordOrderCheckInBean and parse
     * RoomStatusCommonMessage, but to different paths. checkinPeople/v1 is also reached by
     * addCheckInPeople, which sends a CheckInDetailBean and parses CommonMessage.
     */
    @POST("/netHouse/checkin")   //房东登记入住
    Observable<RoomStatusCommonMessage> landLordCheckIn(@Body LandLordOrderCheckInBean checkInDetailBean);

    @POST("/netHouse/checkinPeople/v1")   //发送入住信息以供报备
    Observable<CommonMessage> addCheckInPeople(@Body CheckInDetailBean checkInDetailBean);

    @POST("/netHouse/verifyCheckin")   //发送入住核验码
    Observable<RoomStatusCommonMessage> landLordVeryCheckin(@Body LandLordVerifyCheckInRequest checkInDetailBean);

    @POST("/netHouse/checkinPeople/v1")   //发送入住核验码后登记人员信息
    Observable<RoomStatusCommonMessage> landLordCheckInPeople(@Body LandLordOrderCheckInBean checkInDetailBean);

    /**
     * The only check-in call whose reply carries a typed payload.
     */
    @POST("/netHouse/queryCheckinDetail")   //获取入住核验码后登报备信息
    Observable<CommonResponse<LandLordQueryCheckinDetailResponse>> landLordQueryCheckinDetail(@Body LandLordQueryCheckInDetailRequest checkInDetailBean);

    @POST("/netHouse/manualVerifyCheckin")   //房东手动验证入住
    Observable<RoomStatusCommonMessage> manualVerifyCheckIn(@Body LandLordManualVerifyCheckInRequest checkInDetailBean);

    /**
     * cancelCheckinPeople and cancelCheckInPeople differ only in letter case and reply type. Both
     * post LandLordCheckOutPeopleRequest to the same path, so the caller picks by the envelope it
     * wants.
     */
    @POST("/netHouse/cancelCheckinPeople")   //房东退房客户
    Observable<RoomStatusCommonMessage> cancelCheckinPeople(@Body LandLordCheckOutPeopleRequest checkOutPeopleRequest);

    @POST("/netHouse/cancelCheckinPeople")   //房东退房客户
    Observable<CommonMessage> cancelCheckInPeople(@Body LandLordCheckOutPeopleRequest checkOutPeopleRequest);

    /**
     * Same request type as the cancel pair. This method and checkOutSinglePeople share the
     * checkoutPeople path and differ only in reply type.
     */
    @POST("/netHouse/checkoutPeople")   //房东退房所有客户
    Observable<RoomStatusCommonMessage> checkOutPeople(@Body LandLordCheckOutPeopleRequest checkOutPeopleRequest);

    @POST("/netHouse/checkoutPeople")   //房东退房所有客户
    Observable<CommonMessage> checkOutSinglePeople(@Body LandLordCheckOutPeopleRequest checkOutPeopleRequest);

    @POST("/landLord/queryDetail")   //房东详情信息
    Observable<CommonResponse<LandLordInfoDetailResponse>> landLordQueryDetail(@Body LandLordInfoDetailRequest landLordInfoDetailRequest);

    /**
     * The lookup, the handle-log query and the handling call each use their own request type, and
     * only the lookup parses a typed payload.
     */
    @POST("/roomWarn/queryRoomWarnByRoomWarnId")   //房东查询告警信息
    Observable<CommonResponse<RoomStatusWarnMessage>> landLordQueyRoomWarn(@Body LandLordQueryWarnRequest landLordQueryWarnRequest);

    @POST("/roomWarn/queryHandleLog")   //房东查询告警处理信息
    Observable<RoomStatusCommonMessage> landLordQueyHandlLog(@Body LandLordQueryLandleLogRequest landLordQueryWarnRequest);

    @POST("/roomWarn/handleWarn")   //房东处理告警信息
    Observable<RoomStatusCommonMessage> landLordHandlWarn(@Body LandLordLandleWarnRequest landLordLogoutRequest);

    /**
     * Logout posts to the user path, not a landlord path.
     */
    @POST("/user/logout")   //房东注销
    Observable<CommonMessage> landLordLogout(@Body LandLordLogoutRequest landLordLogoutRequest);

    /**
     * landLordMessageUpdate sends a separate update request and gets back only CommonMessage.
     */
    @POST("/msg/pageQuery")   //房东查询消息列表
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<LandLordMessageResponse>>> landLordMessageQuery(@Body LandLordMessageRequest landLordQueryWarnRequest);

    @POST("/msg/updateReadMsg")   //房东同步消息数据
    Observable<CommonMessage> landLordMessageUpdate(@Body LandLordMessageUpdateRequest updateRequest);

    @POST("/netHouse/checkin/confirmReport")   //房东确认报备
    Observable<CommonMessage> confirmReport(@Body LandLordOrderConfirmReport report);

    /**
     * Paged counterpart of queryHouseKeeperById that uses the same HouseKeeperAddRequest as its
     * search body.
     */
    @POST("/landLord/queryHouseKeeper")   //房东查询房管列表
    Observable<CommonResponse<com.syvonex.sdk.remote.CommonPage<HouseKeeperBean>>> queryHouseKeeperList(@Body HouseKeeperAddRequest searchBean);

    /**
     * The three warning-image calls share WarnLandleRequest, and only queryWarnImageDetail parses
     * a typed WarnImageBean.
     */
    @POST("/roomWarn/handleWarnImage")   //处理单张告警图片
    Observable<CommonMessage> handleWarnImage(@Body WarnLandleRequest request);

    @POST("/roomWarn/handleAllWarnImage")   //处理全部单张告警图片
    Observable<CommonMessage> handleAllWarnImage(@Body WarnLandleRequest request);

    @POST("/roomWarn/queryWarnImageDetail")   //查询告警图片详情
    Observable<CommonResponse<WarnImageBean>> queryWarnImageDetail(@Body WarnLandleRequest request);

    /**
     * The imported CommonPage is the same type that other paged methods spell out in full.
     */
    @POST("/landLord/roomWarn/pageQuery")   //查询房间告警信息列表
    Observable<CommonResponse<CommonPage<WarnBean>>> queryRoomWarn(@Body WarnRequest request);

    /**
     * Sends the same VerifiedRoomRequest as queryVerifiedRoomList, to the tag path.
     */
    @POST("/landLord/room/tag/pageQuery")   //按标签分页查询房屋
    Observable<CommonResponse<CommonPage<VerifiedRoomBean>>> queryTagVerifiedRoomList(@Body VerifiedRoomRequest request);
    @POST("/netHouse/replenishCheckin")   //补充入住人员信息
    Observable<CommonMessage> replenishCheckin(@Body CheckInDetailBean checkInDetailBean);
    /**
     * Reuses OrdeCheckInRequest, the body of addlandLordOrderCheckIn, on a separate replenish
     * path.
     */
    @POST("/netHouse/replenishCheckinOrder")   //补充入住人员信息订单
    Observable<CommonMessage> replenishCheckinOrder(@Body OrdeCheckInRequest ordeCheckInRequest);

}
