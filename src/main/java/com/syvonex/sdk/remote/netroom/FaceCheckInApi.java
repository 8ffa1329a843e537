/*
 * Singleton client for face check-in calls. Each public method serialises its request to JSON with
 * fastjson and encrypts that JSON string with AESUtil. It then sends the ciphertext as a
 * text/plain body through the NetRoomService proxy and lets BaseApi.apiSubscribe deliver the
 * FaceFeatureCompareResponse to the caller's observer. The proxy is built once in the private
 * constructor, with an interceptor that adds a JSON content-type header to every request.
 */
package com.syvonex.sdk.remote.netroom;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvonex.sdk.remote.netroom.authlogin.FaceFeatureCompareResponse;
import com.syvonex.sdk.remote.util.AESUtil;
import com.syvonex.sdk.remote.util.ApiStrategy;
import com.syvonex.sdk.remote.util.BaseApi;

import io.reactivex.Observer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FaceCheckInApi extends BaseApi {

    private static final String TAG = FaceCheckInApi.class.getSimpleName();
    private static NetRoomService apiService;
    private static String defUrl = "http://devicecore.vendor.example/";
    /**
     * Declared after defUrl so that static initialisation has already set the base URL when the
     * constructor runs.
     */
    private static FaceCheckInApi api = new FaceCheckInApi();

    private FaceCheckInApi() {
        // Copies each outgoing request through its builder to add the header, then passes the copy
        // down the chain.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Content-Type", "application/json");
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
        ApiStrategy<NetRoomService> apiStrategy = new ApiStrategy<>(defUrl, NetRoomService.class);
        apiService = apiStrategy.getApiService(interceptor);
    }

    public static FaceCheckInApi getApi() {
        return api;
    }

    public void createTask(Observer<FaceFeatureCompareResponse> subscriber, InteractiveCreateTaskRequest request) {
        String data = JSON.toJSONString(request);
        try {
            // The request body is the encrypted string, not the plain JSON.
            String encryptData = AESUtil.aesEncrypt(data);
            Log.d(TAG, "==> " + encryptData);
            apiSubscribe(apiService.createTask(RequestBody.create(MediaType.parse("text/plain"), encryptData)), subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow as createTask, but sends the encrypted request to the face-feature
     * comparison endpoint.
     */
    public void noCardCheckIn(Observer<FaceFeatureCompareResponse> subscriber, InteractiveNoCardCheckInRequest request) {
        String data = JSON.toJSONString(request);
        try {
            String encryptData = AESUtil.aesEncrypt(data);
            Log.d(TAG, "==> " + encryptData);
            apiSubscribe(apiService.faceFeatureCompare(RequestBody.create(MediaType.parse("text/plain"), encryptData)), subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
