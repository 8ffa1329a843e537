/*
 * Relays user-account requests from either an activity view or a fragment view to the model, and
 * delivers the replies to whichever view is attached. Each request passes an RxJava observer to
 * the model. Its callbacks null-check both view references before calling them, because each
 * constructor fills only one. Detail and version lookups turn both an unsuccessful reply and a
 * stream error into a null result, so receivers must read null as "nothing available".
 * Verification and phone-change requests go through a progress observer built on the activity
 * context, and only the activity hears back from them.
 */
package com.garlarel.pms.main.user;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.utils.SessionUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPresenter extends BaseLifecyclePresenter<UserContract.IUserModel, IActivity,
        UserContract.IUserFragment> implements UserContract.IUserPresenter<UserContract.IUserModel> {

    private static final String TAG = "MessagePresenter";

    /**
     * Model passed to either constructor; the same instance is also handed to the base presenter.
     */
    private UserContract.IUserModel mModel;
    /**
     * Set only by the activity constructor and null for a fragment-backed presenter, which is why
     * every callback checks it first.
     */
    private UserContract.IUserActivity mActivity;
    /**
     * Set only by the fragment constructor and null when the presenter serves an activity.
     */
    private UserContract.IUserFragment mUserFragment;
    /**
     * The activity view cast to an Activity and used as the context of the progress observers; the
     * fragment constructor leaves it null.
     */
    private Activity actContext;

    public UserPresenter(UserContract.IUserActivity iUserActivity, UserContract.IUserModel model) {
        super(iUserActivity, model);
        this.mModel = model;
        this.mActivity = iUserActivity;
        // The cast requires the activity view implementation to be an Activity subclass; otherwise
        // construction fails with ClassCastException.
        this.actContext = (Activity) iUserActivity;
    }

    UserPresenter(UserContract.IUserFragment iUserFragment, UserContract.IUserModel model) {
        super(iUserFragment, model);
        this.mUserFragment = iUserFragment;
        this.mModel = model;
    }

    @Override
    public void logout(String token) {
        // Only onNext is overridden, so errors are left to the base observer, and the reply goes
        // to the fragment alone; an activity-backed presenter gets no logout callback.
        mModel.logout(token, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage commonMessage) {
                if (mUserFragment != null) {
                    mUserFragment.onLogout(commonMessage);
                }
            }
        });
    }

    @Override
    public void getUerDetail(String roomGuid) {
        mModel.getUerDetail(roomGuid, new Observer<CommonResponse<LandLordInfoDetailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse<LandLordInfoDetailResponse> landLordInfoDetailResponseCommonResponse) {
                // A successful reply carries a list, and only its first element is delivered: a
                // list of two records yields just record 0, sent to each attached view.
                if (landLordInfoDetailResponseCommonResponse.hasSuccessData()) {
                    if (mActivity != null && landLordInfoDetailResponseCommonResponse.hasSuccessData()) {
                        mActivity.onUserDetail(landLordInfoDetailResponseCommonResponse.getData().get(0));
                    }
                    if (mUserFragment != null && landLordInfoDetailResponseCommonResponse.hasSuccessData()) {
                        mUserFragment.onUserDetail(landLordInfoDetailResponseCommonResponse.getData().get(0));
                    }
                } else {
                    // An unsuccessful reply is reported exactly like a stream error, as null to
                    // each attached view.
                    if (mActivity != null) {
                        mActivity.onUserDetail(null);
                    }
                    if (mUserFragment != null) {
                        mUserFragment.onUserDetail(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is neither rethrown nor logged here; the views only see a null detail.
                if (mActivity != null) {
                    mActivity.onUserDetail(null);
                }
                if (mUserFragment != null) {
                    mUserFragment.onUserDetail(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int checkNewVersion(int index) {
        // The index is read from the session when the check is requested, before the request runs,
        // and is captured for the callback.
        int myIndex = SessionUtil.getIndex();
        mModel.checkNewVersion(index, new Observer<CommonResponse<LandLordVersionResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse<LandLordVersionResponse> response) {
                // On success the first version record is stamped with the captured index before
                // delivery, fragment first and then activity. Receivers therefore see the index
                // that was current at request time, even if the session value changed meanwhile.
                if (response.hasSuccessData()) {
                    if (mUserFragment != null && response.hasSuccessData()) {
                        LandLordVersionResponse landLordVersionResponse = response.getData().get(0);
                        landLordVersionResponse.setIndex(myIndex);
                        mUserFragment.onNewVersion(landLordVersionResponse);
                    }
                    if (mActivity != null && response.hasSuccessData()) {
                        LandLordVersionResponse landLordVersionResponse = response.getData().get(0);
                        landLordVersionResponse.setIndex(myIndex);
                        mActivity.onNewVersion(landLordVersionResponse);
                    }
                } else {
                    // A failure delivers null to both possible views in the same order as the
                    // success path.
                    if (mUserFragment != null) {
                        mUserFragment.onNewVersion(null);
                    }
                    if (mActivity != null) {
                        mActivity.onNewVersion(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mUserFragment != null) {
                    mUserFragment.onNewVersion(null);
                }
                if (mActivity != null) {
                    mActivity.onNewVersion(null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
        // Returned at once while the request is still pending. The index argument is what goes to
        // the model; the returned value is the one read from the session.
        return myIndex;
    }

    /**
     * Nothing is loaded when the presenter starts; all work comes from explicit calls.
     */
    @Override
    public void start() {
    }

    @Override
    public void genVerification(String phone, int type) {
        // Built on the activity context, and only the activity view is notified of the outcome.
        ProgressObserver<CommonMessage> observer = new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage commonMessage) {
                // A rejected request shows the server's message as a toast and still reports false
                // to the activity; a success reports true with no toast.
                if (!commonMessage.isSuccess()) {
                    ResUtil.showToast(commonMessage.getMessage());
                }
                if (mActivity != null) {
                    mActivity.onGenVerification(commonMessage.isSuccess());
                }
            }

            @Override
            protected void onError() {
                // The base error handling runs first, and then the activity is told the code was
                // not sent.
                super.onError();
                if (mActivity != null) {
                    mActivity.onGenVerification(false);
                }
            }
        };
        model.genVerification(phone, type, observer);
    }

    @Override
    public void changePhoneNumber(String oldPhone, String newPhone, String verifyCode) {
        ProgressObserver<CommonMessage> observer = new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage commonMessage) {
                // Only a successful change reaches the activity. A failure shows the server
                // message as a toast and produces no callback, so the activity cannot wait on one.
                if (commonMessage.isSuccess()) {
                    if (mActivity != null) {
                        mActivity.onPhoneNumberChange(commonMessage);
                    }
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        };
        model.changePhoneNumber(oldPhone, newPhone, verifyCode, observer);
    }
}
