package com.syvonex.sdk.remote.policename;

import com.syvonex.sdk.remote.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 派出所服务 api
 */
public interface PoliceNameService {

    /**
     * 查询省份列表
     */
    @POST("/province/queryList")
    Observable<CommonResponse<Province>> queryProvinceList(@Body PoliceNameRequest body);

    /**
     * 查询城市列表
     */
    @POST("/city/queryList")
    Observable<CommonResponse<City>> queryCityList(@Body PoliceNameRequest body);

    /**
     * 查询地区列表
     */
    @POST("/area/queryList")
    Observable<CommonResponse<Area>> queryAreaList(@Body PoliceNameRequest body);

    /**
     * 查询派出所列表
     */
    @POST("/police/queryList")
    Observable<CommonResponse<Police>> queryPoliceList(@Body PoliceNameRequest body);
}
