/*
 * Retrofit interface for the dictionary endpoint that POSTs the request as the body and emits the
 * wrapped response as an RxJava Observable.
 */
package com.syvonex.sdk.remote.dictionary;

import com.syvonex.sdk.remote.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DictionaryService {

    @POST("select/v1/data")
    Observable<CommonResponse<DictionaryBean>> queryDictionary(@Body DictionaryRequest request);

}
