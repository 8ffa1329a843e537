package com.garlarel.pms.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IModel;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.InteractiveCreateTaskRequest;
import com.syvonex.sdk.remote.netroom.InteractiveNoCardCheckInRequest;
import com.syvonex.sdk.remote.netroom.authlogin.AuthenticationData;
import com.syvonex.sdk.remote.netroom.authlogin.FaceFeatureCompareResponse;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.remote.netroom.authlogin.VerifyTokenBean;
import com.syvonex.sdk.remote.netroom.authlogin.VerifyTokenRequest;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.garlarel.pms.BaseFragment;

import io.reactivex.Observer;

/**
 * The MVP contract for registration. The activity hosts fragments, the presenter drives the steps,
 * and the model issues network calls.
 */
public interface RegisterContract {

    interface IRegisterPresenter<M extends IRegisterModel> extends IPresenter<M>{
        void setFragment(IRegisterFragment fragment);
        void setLoginType(int loginType);
        /**
         * Returns true when the presenter handled the back step itself, and false when the
         * activity should handle exit.
         */
        boolean goBack();

        void phoneNumConfirm(String phone);
        void shortMsgConfirm(String phone, String msg);
        void reGetMsgCode();
        void nameVerifyConfirm(UpdateLandLordRequest request);
        void managerInfoVerifyConfirm(UpdateLandLordRequest request);
        void getCertificateTypes();
        void confirmVerifyNotes();
        void faceFailedConfirm();
        void gotoInstructionFragment();
        void instructionConfirm();
    }

    /**
     * The addFragment overloads taking a class return the created fragment instance. The overload
     * taking a Bundle passes it to that fragment.
     */
    interface IRegisterActivity<P extends IRegisterPresenter> extends IActivity<P>{
        void hideGoBack();
        void showGoBack();

        <F extends BaseFragment> F addFragment(Class<F> fragmentClass);
        <F extends  BaseFragment> F addFragment(Class<F> fragmentClass, Bundle bundle);
        void addFragment(Fragment fragment);
        void removeFrament(Fragment fragment);
    }

    /**
     * Every call is asynchronous. Results and errors arrive through the given Observer, not
     * through return values.
     */
    interface IRegisterModel<P extends IRegisterPresenter> extends IModel<P>{
        void getVerifyToken(Observer<CommonResponse<VerifyTokenBean>> observer, VerifyTokenRequest request);
        void getAuthenticationData(Observer<CommonResponse<AuthenticationData>> observer, String verifyToken);
        void getAuthCode(Observer<CommonMessage> observer, String phoneNumber);
        void getHouseKeeperAuthCode(Observer<CommonMessage> observer, String phoneNumber);
        void queryDictionary(Observer<CommonResponse<DictionaryBean>> observer, DictionaryRequest request);

        /**
         * Landlord and housekeeper logins use separate endpoints, and each has a matching
         * auth-code request.
         */
        void authCodeLoginLandLord(Observer<CommonResponse<LoginBean>> observer, String phoneNumber, String authCode);
        void authCodeLoginHouseKeeper(Observer<CommonResponse<LoginBean>> observer, String phoneNumber, String authCode);
        void updateLandLordInfo(Observer<CommonMessage> observer, UpdateLandLordRequest request);
        void createTask(Observer<FaceFeatureCompareResponse> observer, InteractiveCreateTaskRequest request);
        void noCardCheckIn(Observer<FaceFeatureCompareResponse> observer, InteractiveNoCardCheckInRequest request);
    }

    interface IRegisterFragment<P extends IRegisterPresenter> extends IFragment<P>{
    }
}
