/*
 * Defines the MVP contracts for the user screens: a presenter, a model that makes the network
 * calls, and fragment and activity views that receive the results. A view calls presenter methods
 * with plain arguments. The presenter passes them to the same-named model method together with an
 * RxJava Observer. When that observer gets a reply, the matching on... method is called on the
 * view. The results therefore arrive asynchronously rather than as return values.
 */
package com.garlarel.pms.main.user;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;

import io.reactivex.Observer;

public interface UserContract {
    /**
     * Every method here returns void except checkNewVersion; the meaning of its int result is left
     * to the implementation.
     */
    interface IUserPresenter<M extends IUserModel> extends IPresenter<M> {
        /**
         * 退出登录
         * @param token
         */
        public void logout(String token);

        /**
         * 获取用户详细信息
         * @param userId
         */
        public void getUerDetail(String userId);

        /**
         * 检测应用更新
         * @param version
         */
        public int checkNewVersion(int version);

        /**
         * 获取手机号码验证码
         * @param phoneNumber
         */
        public void genVerification(String phoneNumber, int type);

        /**
         * 修改绑定手机号码
         * @param userId
         * @param phoneNumber
         * @param verifyCode
         */
        public void changePhoneNumber(String userId, String phoneNumber, String verifyCode);
    }

    /**
     * Each method takes the Observer that receives the server's reply.
     */
    interface IUserModel<P extends IUserPresenter> extends IModel<P> {
        /**
         * 退出登录
         * @param token
         * @param observer
         */
        public void logout(String token, Observer<CommonMessage> observer);

        /**
         * 获取用户详细信息
         * @param userId
         * @param observer
         */
        public void getUerDetail(String userId, Observer<CommonResponse<LandLordInfoDetailResponse>> observer);

        /**
         * 检测应用是否更新
         * @param version
         * @param observer
         */
        public void checkNewVersion(int version, Observer<CommonResponse<LandLordVersionResponse>> observer);

        /**
         * 获取手机验证码
         * @param phoneNumber
         * @param observer
         */
        public void genVerification(String phoneNumber, int type, Observer<CommonMessage> observer);

        /**
         * 修改手机号码
         * @param oldPhone
         * @param phoneNumber
         * @param verifyCode
         * @param observer
         */
        public void changePhoneNumber(String oldPhone, String phoneNumber, String verifyCode, Observer<CommonMessage> observer);
    }

    /**
     * Fragment views get logout, user-detail and version results. Verification and phone-change
     * results are declared only on IUserActivity.
     */
    interface IUserFragment<P extends IUserPresenter> extends IFragment<P> {
        public void onLogout(CommonMessage message);
        public void onUserDetail(LandLordInfoDetailResponse response);
        public void onNewVersion(LandLordVersionResponse response);


    }

    interface IUserActivity<P extends IUserPresenter> extends IActivity<P> {
        public void onUserDetail(LandLordInfoDetailResponse response);
        public void onNewVersion(LandLordVersionResponse response);
        /**
         * Receives a boolean rather than the raw CommonMessage, so the presenter decides what
         * counts as success.
         */
        public void onGenVerification(boolean result);
        public void onPhoneNumberChange(CommonMessage message);

    }

}
