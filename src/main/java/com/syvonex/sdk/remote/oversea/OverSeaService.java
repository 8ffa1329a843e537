package com.syvonex.sdk.remote.oversea;

import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 旅客信息相关API
 */
public interface OverSeaService {

    /**
     * 查询旅客列表
     */
    @POST("/gafgcollect/pageQuery")
    Observable<CommonResponse<CommonPage<ForeignerBean>>> queryForeignerList(@Body ForeignerListRequest body);

    /**
     * 查询旅客详情
     */
    @POST("/gafgcollect/query")
    Observable<CommonResponse<ForeignerBean>> queryForeigner(@Body ForeignerRequest body);
}
