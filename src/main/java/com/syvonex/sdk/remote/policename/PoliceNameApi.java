/*
 * Wraps the province, city, area and police-station list lookups in one shared instance. Each
 * lookup posts a PoliceNameRequest through the PoliceNameService obtained from ApiStrategy, and
 * apiSubscribe delivers the CommonResponse to the caller's Observer. All four calls use the same
 * service bound to defUrl.
 */
package com.syvonex.sdk.remote.policename;

import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.util.ApiStrategy;
import com.syvonex.sdk.remote.util.BaseApi;

import io.reactivex.Observer;

/**
 * @Description: 派出所名单api
 */
public class PoliceNameApi extends BaseApi {

    private static final String TAG = "PoliceNameApi";

    private static String defUrl = "http://10.0.1.100:8203";

    // defUrl must be initialized before the singleton is created
    private static PoliceNameApi api = new PoliceNameApi();

    /**
     * This field is static but is filled only by the private constructor, which runs while api is
     * initialized. The declaration has no initializer, so it keeps that value.
     */
    private static PoliceNameService apiService;

    public static PoliceNameApi getApi() {
        return api;
    }

    private PoliceNameApi() {
        apiService = new ApiStrategy<PoliceNameService>(defUrl, PoliceNameService.class).getApiService();
    }

    /**
     * 查询省份列表
     */
    public void queryProvinceList(Observer<CommonResponse<Province>> observer, PoliceNameRequest body) {
        apiSubscribe(apiService.queryProvinceList(body), observer);
    }

    /**
     * 查询城市列表
     */
    public void queryCityList(Observer<CommonResponse<City>> observer, PoliceNameRequest body) {
        apiSubscribe(apiService.queryCityList(body), observer);
    }

    /**
     * 查询地区列表
     */
    public void queryAreaList(Observer<CommonResponse<Area>> observer, PoliceNameRequest body) {
        apiSubscribe(apiService.queryAreaList(body), observer);
    }

    /**
     * 查询派出所列表
     */
    public void queryPoliceList(Observer<CommonResponse<Police>> observer, PoliceNameRequest body) {
        apiSubscribe(apiService.queryPoliceList(body), observer);
    }
}
