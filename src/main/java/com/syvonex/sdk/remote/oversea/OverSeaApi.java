/*
 * Exposes the traveler list and detail queries through a single shared instance that uses the
 * OverSeaService proxy obtained from ApiStrategy for defUrl. Each method passes the service's
 * Observable and the caller's Observer to apiSubscribe from BaseApi, so the caller receives
 * results through that Observer.
 */
package com.syvonex.sdk.remote.oversea;

import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.util.ApiStrategy;
import com.syvonex.sdk.remote.util.BaseApi;

import io.reactivex.Observer;

/**
 * @Description: 旅客信息相关API
 */
public class OverSeaApi extends BaseApi {

    private static final String TAG = "OverSeaApi";

    private static String defUrl = "http://10.0.1.110:6206";

    // defUrl must be initialized before the singleton is created
    private static OverSeaApi api = new OverSeaApi();

    /**
     * This field is set by the private constructor. Static initializers run in textual order, so
     * creating api assigns it first. This declaration has no initializer, so it does not reset
     * that value.
     */
    private static OverSeaService apiService;

    public static OverSeaApi getApi() {
        return api;
    }

    private OverSeaApi() {
        apiService = new ApiStrategy<OverSeaService>(defUrl, OverSeaService.class).getApiService();
    }

    /**
     * 获取旅客列表
     */
    public void queryForeignerList(Observer<CommonResponse<CommonPage<ForeignerBean>>> observer,
                                   ForeignerListRequest requestBody) {
        apiSubscribe(apiService.queryForeignerList(requestBody), observer);
    }

    /**
     * 查询旅客详情
     */
    public void queryForeigner(Observer<CommonResponse<ForeignerBean>> observer,
                               ForeignerRequest requestBody) {
        apiSubscribe(apiService.queryForeigner(requestBody), observer);
    }
}
