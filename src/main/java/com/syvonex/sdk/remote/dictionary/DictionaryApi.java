/*
 * Exposes one shared client for the dictionary lookup endpoint: the constructor builds the service
 * proxy through ApiStrategy, and queryDictionary passes the resulting observable to
 * BaseApi.apiSubscribe, which connects it to the caller's observer.
 */
package com.syvonex.sdk.remote.dictionary;

import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.util.ApiStrategy;
import com.syvonex.sdk.remote.util.BaseApi;

import io.reactivex.Observer;

public class DictionaryApi extends BaseApi {

    private static final String TAG = DictionaryApi.class.getSimpleName();
    private static DictionaryService apiService;
    private static String defUrl = "http://10.0.1.100:8203/";
    /**
     * Must stay below defUrl because static fields initialise in order, so the constructor sees
     * the base URL already assigned.
     */
    private static DictionaryApi api = new DictionaryApi();

    private DictionaryApi() {
        ApiStrategy<DictionaryService> apiStrategy = new ApiStrategy<>(defUrl, DictionaryService.class);
        apiService = apiStrategy.getApiService();
    }

    public static DictionaryApi getApi() {
        return api;
    }

    public void queryDictionary(Observer<CommonResponse<DictionaryBean>> subscriber, DictionaryRequest request) {
        apiSubscribe(apiService.queryDictionary(request), subscriber);
    }

}
