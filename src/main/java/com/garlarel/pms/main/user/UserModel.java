/*
 * Implements the user model by passing each request to the SDK's API singletons. The caller's
 * Observer goes through unchanged, so replies return straight to the presenter. Logout, detail
 * lookup and phone change use NetRoomApi, while the version check and verification codes use
 * NetRoomNoLoginApi.
 */
package com.garlarel.pms.main.user;

import com.syvonex.sdk.mvp.BaseModel;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;

import io.reactivex.Observer;

public class UserModel extends BaseModel<UserContract.IUserPresenter> implements UserContract.IUserModel<UserContract.IUserPresenter> {

    @Override
    public void logout(String token, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().landLordLogout(token, observer);
    }

    @Override
    public void getUerDetail(String userId, Observer<CommonResponse<LandLordInfoDetailResponse>> observer) {
        NetRoomApi.getApi().landLordQueryDetail(userId, observer);
    }

    @Override
    public void checkNewVersion(int version, Observer<CommonResponse<LandLordVersionResponse>> observer) {
        NetRoomNoLoginApi.getApi().checkNewVersion(version, observer);
    }

    @Override
    public void genVerification(String phoneNumber, int type, Observer<CommonMessage> observer) {
        if (type == LoginBean.TYPE_3) {
            //空间管理员获取验证码
            NetRoomNoLoginApi.getApi().getHouseKeeperAuthCode(observer, phoneNumber);
        } else {
            // Any type other than LoginBean.TYPE_3 uses the general auth-code request.
            NetRoomNoLoginApi.getApi().getAuthCode(observer, phoneNumber);
        }
    }

    @Override
    public void changePhoneNumber(String userId, String phoneNumber, String verifyCode, Observer<CommonMessage> observer) {
        NetRoomApi.getApi().changePhoneNumber(observer, userId, phoneNumber, verifyCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference after the base teardown, so the model no longer holds the
        // presenter it was paired with in UserFragment.initPresenter.
        presenter = null;
    }
}
