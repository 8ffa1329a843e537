/*
 * Provides one shared client for network-room endpoints that need no login. Init builds the
 * service with a header interceptor. Each request method then wraps its arguments in a request
 * object and passes the service call and the caller's Observer to apiSubscribe. Init must run
 * before any request method, because until then apiService is null and a call fails with a
 * NullPointerException.
 */
package com.syvonex.sdk.remote.netroom;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.authlogin.AuthCodeRequest;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.util.ApiStrategy;
import com.syvonex.sdk.remote.util.BaseApi;

import io.reactivex.Observer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络管控不需要登陆的接口
 */

public class NetRoomNoLoginApi extends BaseApi {

    private static final String TAG = "NetRoomNoLoginApi";

    /**
     * Static, so it is shared by every caller of getApi; each init call replaces it with a service
     * for the new url and headers.
     */
    private static NetRoomService apiService;
    /**
     * Created eagerly and paired with the private constructor, so getApi always returns this same
     * instance.
     */
    private static NetRoomNoLoginApi api = new NetRoomNoLoginApi();

    public void init(String url, final String version, final String model) {

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Adds these four headers to every request sent through the service, with version
                // and model taken from the init arguments.
                return chain.proceed(
                        chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("reqSource", "android")
                                .addHeader("version", version) // 版本号
                                .addHeader("model", model) // 型号
                                .build()
                );
            }
        };



        // The interceptor passed to getApiService is what attaches the headers above to the built
        // service.
        ApiStrategy apiStrategy = new ApiStrategy<NetRoomService>(url, NetRoomService.class);
        this.apiService = (NetRoomService) apiStrategy.getApiService(headerInterceptor);
    }

    private NetRoomNoLoginApi() {
    }

    public static NetRoomNoLoginApi getApi() {
        return api;
    }

    /**
     * 获取房东验证码
     */
    public void getAuthCode(Observer<CommonMessage> o, String phone) {
        // The phone-only constructor asks for a code to be sent; the login methods use the
        // two-argument form with the code.
        AuthCodeRequest authCodeRequest = new AuthCodeRequest(phone);
        apiSubscribe(this.apiService.getAuthCode(authCodeRequest), o);
    }

    /**
     * 通过账户和验证码来获取房东信息
     */
    public void authCodeLoginLandLord(Observer<CommonResponse<LoginBean>> o, String phone, String authcode) {
        AuthCodeRequest authCodeRequest = new AuthCodeRequest(phone, authcode);
        apiSubscribe(this.apiService.authCodeLoginLandLord(authCodeRequest), o);
    }

    /**
     * 获取管家验证码
     */
    public void getHouseKeeperAuthCode(Observer<CommonMessage> o, String phone) {
        AuthCodeRequest authCodeRequest = new AuthCodeRequest(phone);
        apiSubscribe(this.apiService.getHouseKeeperAuthCode(authCodeRequest), o);
    }

    /**
     * 通过账户和验证码来获取管家信息
     */
    public void authCodeLoginHouseKeeper(Observer<CommonResponse<LoginBean>> o, String phone, String authcode) {
        AuthCodeRequest authCodeRequest = new AuthCodeRequest(phone, authcode);
        apiSubscribe(this.apiService.authCodeLoginHouseKeeper(authCodeRequest), o);
    }

    /**
     * 检查版本更新
     */
    public void checkNewVersion(int versionCode, Observer<CommonResponse<LandLordVersionResponse>> o) {
        // The only field set on the request is the caller's version code.
        LandLordVersionRequest landLordVersionRequest = new LandLordVersionRequest();
        landLordVersionRequest.setVersionCode(versionCode);
        apiSubscribe(this.apiService.checkNewVersion(landLordVersionRequest), o);
    }
}
