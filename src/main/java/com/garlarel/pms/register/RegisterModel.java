package com.garlarel.pms.register;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.FaceCheckInApi;
import com.syvonex.sdk.remote.netroom.InteractiveCreateTaskRequest;
import com.syvonex.sdk.remote.netroom.InteractiveNoCardCheckInRequest;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.remote.netroom.authlogin.AuthenticationData;
import com.syvonex.sdk.remote.netroom.authlogin.FaceFeatureCompareResponse;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.remote.netroom.authlogin.VerifyTokenBean;
import com.syvonex.sdk.remote.netroom.authlogin.VerifyTokenRequest;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;

import io.reactivex.Observer;

/**
 * Each method forwards directly to an API singleton. NetRoomNoLoginApi serves the auth-code and
 * login calls made before sign-in. NetRoomApi serves token, authentication, dictionary and
 * landlord-update calls. FaceCheckInApi serves face check-in tasks.
 */
public class RegisterModel extends BaseModel<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterModel<RegisterContract.IRegisterPresenter> {

    private static final String TAG = "RegisterModel";

    @Override
    public void getVerifyToken(Observer<CommonResponse<VerifyTokenBean>> observer, VerifyTokenRequest request) {
        NetRoomApi.getApi().getVerifyToken(observer, request);
    }

    @Override
    public void getAuthenticationData(Observer<CommonResponse<AuthenticationData>> observer, String verifyToken) {
        NetRoomApi.getApi().getAuthenticationData(observer, verifyToken);
    }

    @Override
    public void getAuthCode(Observer<CommonMessage> observer, String phoneNumber) {
        NetRoomNoLoginApi.getApi().getAuthCode(observer, phoneNumber);
    }

    @Override
    public void getHouseKeeperAuthCode(Observer<CommonMessage> observer, String phoneNumber) {
        NetRoomNoLoginApi.getApi().getHouseKeeperAuthCode(observer, phoneNumber);
    }

    @Override
    public void queryDictionary(Observer<CommonResponse<DictionaryBean>> observer, DictionaryRequest body) {
        NetRoomApi.getApi().queryDictionary(observer, body);
    }

    @Override
    public void authCodeLoginLandLord(Observer<CommonResponse<LoginBean>> observer, String phoneNumber, String authCode) {
        NetRoomNoLoginApi.getApi().authCodeLoginLandLord(observer, phoneNumber, authCode);
    }

    @Override
    public void authCodeLoginHouseKeeper(Observer<CommonResponse<LoginBean>> observer, String phoneNumber, String authCode) {
        NetRoomNoLoginApi.getApi().authCodeLoginHouseKeeper(observer, phoneNumber, authCode);
    }

    @Override
    public void updateLandLordInfo(Observer<CommonMessage> observer, UpdateLandLordRequest request){
        NetRoomApi.getApi().updateLandLordInfo(observer, request);
    }

    @Override
    public void createTask(Observer<FaceFeatureCompareResponse> observer, InteractiveCreateTaskRequest request) {
        FaceCheckInApi.getApi().createTask(observer, request);
    }

    @Override
    public void noCardCheckIn(Observer<FaceFeatureCompareResponse> observer, InteractiveNoCardCheckInRequest request) {
        FaceCheckInApi.getApi().noCardCheckIn(observer, request);
    }

}
