/*
 * Drives the registration and login flow: phone number, SMS code, an instruction page, and then
 * either a manager-info form or, when loginType equals LoginBean.TYPE_3, a name check followed by
 * a face liveness check. Each step's fragment is added through the activity and pushed onto a
 * local stack, so goBack can hide or remove the top fragment and show the one beneath it. The
 * request field is set by managerInfoVerifyConfirm or nameVerifyConfirm, and confirmVerifyNotes
 * and noCardCheckIn both read it, so one of those setters must run first. A verified login or a
 * successful landlord update ends the flow by opening MainActivity and finishing the host
 * activity.
 */
package com.garlarel.pms.register;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.InteractiveNoCardCheckInRequest;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.SavePartnerProtocolLogRequest;
import com.syvonex.sdk.remote.netroom.authlogin.FaceFeatureCompareResponse;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.authlogin.UpdateLandLordRequest;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigUtils;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.FileUtils;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.register.fragment.FailedFragment;
import com.garlarel.pms.register.fragment.InstructionFragment;
import com.garlarel.pms.register.fragment.ManagerInfoFragment;
import com.garlarel.pms.register.fragment.NameVerifyFragment;
import com.garlarel.pms.register.fragment.PhoneNumFragment;
import com.garlarel.pms.register.fragment.SenseInteractiveLivenessFragment;
import com.garlarel.pms.register.fragment.ShortMsgFragment;
import com.garlarel.pms.register.fragment.VerifyNotesFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;

public class RegisterPresenter extends BaseLifecyclePresenter<RegisterContract.IRegisterModel, RegisterContract
        .IRegisterActivity, RegisterContract.IRegisterFragment> implements RegisterContract.IRegisterPresenter<RegisterContract
        .IRegisterModel> {
    private static final String TAG = "RegisterPresenter";

    /**
     * Sent as the business type in the protocol log request after a successful SMS login.
     */
    private static final String BIZ_TYPE = "basic-wyf-app";

    /**
     * 业务处理失败
     */
    public static final String PROCESS_FAILED = "-10";
    /**
     * 姓名错误
     */
    public static final String PROCESS_NAME_ERROR = "101";
    /**
     * 身份证没有数据
     */
    public static final String PROCESS_NO_DATA = "20";
    /**
     * 超过允许次数
     */
    public static final String PROCESS_OUT_LIMIT = "30";

    private RegisterContract.IRegisterActivity mActivity;

    /**
     * The same object as mActivity, cast to Activity in the constructor so it can be used for
     * toasts, progress dialogs, push binding and finish().
     */
    private Activity actContext;

    private PhoneNumFragment phoneNumFragment;
    private ShortMsgFragment shortMsgFragment;
    private InstructionFragment instructionFragment;
    private ManagerInfoFragment managerInfoFragment;
    private NameVerifyFragment nameVerifyFragment;
    private VerifyNotesFragment verifyNotesFragment;
    private FailedFragment failedFragment;
    private SenseInteractiveLivenessFragment mSenseInteractiveLivensessFragment;
    /**
     * Stays 0 until setLoginType is called; each branch compares it with LoginBean.TYPE_3 to pick
     * the housekeeper endpoints and pages.
     */
    private int loginType;

    /**
     * Kept so reGetMsgCode can resend to the number from the last phoneNumConfirm or
     * shortMsgConfirm call.
     */
    private String mobile;
    /**
     * The top entry is the fragment currently shown; a size above 1 means a back step is possible.
     */
    private Stack<Fragment> fragments = new Stack<>();

    /**
     * Form data from the manager-info or name-verify step, later completed and sent by
     * updateLandLordInfo.
     */
    private UpdateLandLordRequest request;

    public RegisterPresenter(RegisterContract.IRegisterActivity registerActivity, RegisterContract
            .IRegisterModel registerModel) {
        super(registerActivity, registerModel);
        // Throws ClassCastException if the view passed in is not an Activity.
        actContext = (Activity) registerActivity;
        this.mActivity = registerActivity;

    }

    /**
     * Hides the current top before pushing but does not show frag itself; every caller first adds
     * frag through mActivity.addFragment.
     */
    private void pushFragment(Fragment frag) {
        if (fragments.size() > 0) {
            Fragment f = this.fragments.get(this.fragments.size() - 1);
            mActivity.hideFragment(f);
        }
        this.fragments.push(frag);
        // The back button appears only from the second entry on; after start the stack holds only
        // the phone page, so no button is shown.
        if (this.fragments.size() > 1) {
            this.mActivity.showGoBack();
        }

    }

    /**
     * Pops only when at least two entries exist and returns false otherwise, so the first page is
     * never popped.
     */
    @Override
    public boolean goBack() {

        boolean back = false;

        if (this.fragments.size() > 1) {
            Fragment current = this.fragments.get(this.fragments.size() - 1);
            // The liveness fragment is removed from the activity, while other pages are only
            // hidden and can be shown again later.
            if (current instanceof SenseInteractiveLivenessFragment) {
                this.mActivity.removeFrament(current);
            } else {
                this.mActivity.hideFragment(current);
            }

            // The entry below the top is shown before the pop, because index size - 2 points to it
            // only while the top is still on the stack.
            this.mActivity.showFragment(this.fragments.get(this.fragments.size() - 2));
            this.fragments.pop();
            back = true;
        }

        // Runs whether or not anything was popped, so the button is hidden whenever one or no
        // entry remains.
        if (this.fragments.size() <= 1) {
            this.mActivity.hideGoBack();
        }
        return back;
    }

    @Override
    public void start() {
        Fragment fragment = mActivity.addFragment(PhoneNumFragment.class);
        ((PhoneNumFragment) fragment).setPresenter(this);
        phoneNumFragment = ((PhoneNumFragment) fragment);


        pushFragment(phoneNumFragment);
    }


    @Override
    public void phoneNumConfirm(final String mobile) {
        this.mobile = mobile;
        ProgressObserver observer = new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    phoneNumFragment.countDownRestart();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }

        };
        if (loginType == LoginBean.TYPE_3) {
            //房管家
            model.getHouseKeeperAuthCode(observer, mobile);
        } else {
            model.getAuthCode(observer, mobile);
        }

    }

    @Override
    public void reGetMsgCode() {
        // Requests the code from the endpoint matching loginType. Failures are not toasted, and the
        // countdown restarts on any response.
        BaseSimpleObserver observer = new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                shortMsgFragment.countDownRestart();

            }
        };
        if (loginType == LoginBean.TYPE_3) {
            //房管家
            model.getHouseKeeperAuthCode(observer, mobile);
        } else {
            model.getAuthCode(observer, mobile);
        }
    }

    @Override
    public void shortMsgConfirm(final String mobile, String code) {
        this.mobile = mobile;
        BaseSimpleObserver observer = new BaseSimpleObserver<CommonResponse<LoginBean>>() {
            @Override
            public void onNext(CommonResponse<LoginBean> response) {
                if (response.hasSuccessData()) {
                    LoginBean loginBean = response.getData().get(0);
                    loginBean.setType(loginType);
                    loginBean.setMobile(mobile);
                    LoginUserUtils.saveLoginBean(loginBean);
                    PushManager.getInstance().bindAlias(actContext, loginBean.getUserId());
                    if (loginBean.isVerified()) {
                        toMainActivity();
                    } else {
                        instructionFragment = (InstructionFragment) mActivity.addFragment(InstructionFragment
                                .class);
                        instructionFragment.setPresenter(RegisterPresenter.this);
                        pushFragment(instructionFragment);
                    }

                    // Logs protocol acceptance with a fixed version string, BIZ_TYPE, the mobile
                    // and the configured privacy and service versions, for verified and unverified
                    // users alike. The result is only logged.
                    NetRoomApi.getApi().savePartnerProtocolLog(new SavePartnerProtocolLogRequest("1.5.0", BIZ_TYPE, mobile, ProtocolConfigUtils.getInstance()
                            .getPrivacyVersion(), ProtocolConfigUtils.getInstance().getServiceVersion()), new BaseSimpleObserver<CommonMessage>() {
                        @Override
                        public void onNext(@NotNull CommonMessage command) {
                            if (!command.isSuccess()) {
                                LogUtils.e(TAG, "savePartnerProtocolLog failed: " + command.getMessage());
                            } else {
                                LogUtils.d(TAG, "savePartnerProtocolLog ok!");
                            }
                        }
                    });

                }
                // Checked independently of hasSuccessData, so a successful response with no data
                // shows nothing and the user stays on the SMS page.
                if (!response.isSuccess()) {
                    ResUtil.showToast(response.getMessage());
                }

            }
        };
        if (loginType == LoginBean.TYPE_3) {
            //房管家
            model.authCodeLoginHouseKeeper(observer, mobile, code);
        } else {
            model.authCodeLoginLandLord(observer, mobile, code);
        }


    }


    @Override
    public void instructionConfirm() {
        if (loginType == LoginBean.TYPE_3) {
            nameVerifyFragment = (NameVerifyFragment) mActivity.addFragment(NameVerifyFragment.class);
            nameVerifyFragment.setPresenter(this);
            pushFragment(nameVerifyFragment);
        } else {
            managerInfoFragment = ((ManagerInfoFragment) mActivity.addFragment(ManagerInfoFragment.class));
            managerInfoFragment.setPresenter(this);
            pushFragment(managerInfoFragment);
        }
    }

    @Override
    public void getCertificateTypes() {

        model.queryDictionary(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> response) {
                if (response.isSuccess() || response.getData() == null) {
                    // The form may not have been created yet, since it exists only after
                    // instructionConfirm has taken the non-housekeeper branch.
                    if (managerInfoFragment != null) {
                        managerInfoFragment.setCertificateTypes(response.getData());
                    }
                } else {
                    LogUtils.d(TAG, "failed response " + response.toString());

                }

            }
        }, new DictionaryRequest("IdCardType"));

    }

    @Override
    public void managerInfoVerifyConfirm(UpdateLandLordRequest request) {
        this.request = request;
        confirmVerifyNotes();
    }

    @Override
    public void nameVerifyConfirm(UpdateLandLordRequest request) {
        this.request = request;
        initSenseInteractiveLivenessFrament();
    }

    @Override
    public void confirmVerifyNotes() {
        this.request.setMobile(LoginUserUtils.getInstence().getMobile());
        this.request.setId(LoginUserUtils.getInstence().getUserId());

        updateLandLordInfo();
    }

    @Override
    public void gotoInstructionFragment() {
        instructionFragment = (InstructionFragment) mActivity.addFragment(InstructionFragment.class);
        instructionFragment.setPresenter(this);
        pushFragment(instructionFragment);

    }

    @Override
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }


    //修改房东信息
    private void updateLandLordInfo() {
        // On success the submitted name and ID number are saved locally before leaving; on failure
        // only a toast is shown and the page stays.
        model.updateLandLordInfo(new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    saveLoginInfo();
                    toMainActivity();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        }, request);
    }

    private void toMainActivity() {
        MainActivity.open(actContext, null);
        // Finishing removes the registration activity, so back from MainActivity does not return
        // to it.
        actContext.finish();
    }

    //    本地保存登录信息
    private void saveLoginInfo() {
        // Reads the stored login, copies realName and idCardCode from request into it and saves it
        // back.
        LoginBean loginInfo = LoginUserUtils.getInstence();
        loginInfo.setUserName(request.getRealName());
        loginInfo.setIdCardCode(request.getIdCardCode());
        LoginUserUtils.saveLoginBean(loginInfo);
    }

    private void initSenseInteractiveLivenessFrament() {
        // A new liveness fragment is created on every call.
        mSenseInteractiveLivensessFragment = new SenseInteractiveLivenessFragment();

        mSenseInteractiveLivensessFragment.setOnInteractiveResultListener(new SenseInteractiveLivenessFragment
                .OnInteractiveResultListener() {
            @Override
            public void onInteractive(int code, String message, byte[] imageDatas) {
                // Only code 1000 passes the image bytes on to the server comparison; any other
                // code shows the generic liveness failure text.
                if (code == 1000) {//挑战成功
                    noCardCheckIn(imageDatas);
                } else {
                    if (mSenseInteractiveLivensessFragment != null) {
                        mSenseInteractiveLivensessFragment.recognizeFailed(ResUtil.getString(R.string
                                .netroom_sense_interactive_fail));
                    }
                }
            }
        });

        // Added and pushed like the other pages, so goBack can later remove it.
        mActivity.addFragment(mSenseInteractiveLivensessFragment);
        pushFragment(mSenseInteractiveLivensessFragment);
    }

    private void noCardCheckIn(byte[] imageDatas) {
        // The local request shadows the field; this.request supplies the name and ID number.
        InteractiveNoCardCheckInRequest request = new InteractiveNoCardCheckInRequest();
        request.setIdCardCode(this.request.getIdCardCode());
        request.setName(this.request.getRealName());

        // If imageDatas is null or cannot be decoded, no image is set and imageString2 stays
        // empty.
        String imageString = "";
        if (imageDatas != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageDatas, 0, imageDatas.length);
            if (bitmap != null && !bitmap.isRecycled()) {
                imageString = FileUtils.bitmapToBase64(bitmap);
                request.setImgBase64(imageString);
            }
        }
        // A final copy is needed so the anonymous observer can store the same Base64 string in the
        // landlord request.
        final String imageString2 = imageString;
        model.noCardCheckIn(new Observer<FaceFeatureCompareResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FaceFeatureCompareResponse response) {
                Log.d(TAG, "==> " + response.isSuccess() + " " + response.getData());
                // Success needs all three: a successful response, non-null data and a positive
                // compare result. The captured image is then attached to the landlord request,
                // which is submitted.
                if (response.isSuccess() && response.getData() != null && response.getData()
                        .isCompareResult()) {
                    // check success
                    mActivity.removeFrament(mSenseInteractiveLivensessFragment);
                    RegisterPresenter.this.request.setVerifiedImageBase64(imageString2);
                    confirmVerifyNotes();
                } else {
                    //check fail
                    if (mSenseInteractiveLivensessFragment != null) {
                        // The default is the name-error text, and data.statusCode can replace it:
                        // "30" gives out-of-limit, "101" name error, "20" no data and "-10"
                        // process failure. For example, statusCode "20" shows person_no_data,
                        // while an unlisted code or null data keeps the default.
                        String resultMsg = ResUtil.getString(R.string.name_error);
                        if (response.getData() != null) {
                            if (PROCESS_OUT_LIMIT.equals(response.getData().getStatusCode())) {
                                resultMsg = ResUtil.getString(R.string.process_out_limit);
                            } else if (PROCESS_NAME_ERROR.equals(response.getData().getStatusCode())) {
                                resultMsg = ResUtil.getString(R.string.name_error);
                            } else if (PROCESS_NO_DATA.equals(response.getData().getStatusCode())) {
                                resultMsg = ResUtil.getString(R.string.person_no_data);
                            } else if (PROCESS_FAILED.equals(response.getData().getStatusCode())) {
                                resultMsg = ResUtil.getString(R.string.process_fail);
                            }


                        }
                        mSenseInteractiveLivensessFragment.recognizeFailed(resultMsg);

                    }


                }
            }

            @Override
            public void onError(Throwable e) {

                verifyNotesFragment = (VerifyNotesFragment) mActivity.addFragment(VerifyNotesFragment.class);
                verifyNotesFragment.setPresenter(RegisterPresenter.this);
                pushFragment(verifyNotesFragment);

            }

            @Override
            public void onComplete() {

            }
        }, request);
    }

    @Override
    public void faceFailedConfirm() {

        goBack();//人脸失败先退回到 房管家提交信息的界面
        goBack();

    }


    @Override
    public void setFragment(RegisterContract.IRegisterFragment registerFragment) {

    }
}
