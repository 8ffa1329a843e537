package com.garlarel.pms.lockpwd;

import android.app.Activity;

import com.syvonex.sdk.mvp.BaseLifecyclePresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.ResUtil;

/**
 * 智能锁密码的presenter：列表、原因、添加、修改、发送和删除密码
 */
public class LockpwdPresenter extends BaseLifecyclePresenter<LockpwdContract.ILockpwdModel,
        LockpwdContract.ILockpwdActivity, LockpwdContract.ILockpwdFragment>
        implements LockpwdContract.ILockpwdPresenter<LockpwdContract.ILockpwdModel> {

    private LockpwdContract.ILockpwdActivity mActivity;
    private LockpwdContract.ILockpwdFragment mFragment;
    private Activity actContext;
    /**
     * The room of the last list load; a new password is added to this room.
     */
    private String roomId;

    public LockpwdPresenter(LockpwdContract.ILockpwdActivity activity, LockpwdContract.ILockpwdModel model) {
        super(activity, model);
        this.mActivity = activity;
        // The activity must also be an Activity, or the cast fails here. It is the context for the
        // progress observers below.
        actContext = (Activity) activity;
    }

    @Override
    public void setFragment(LockpwdContract.ILockpwdFragment fragment) {
        // May stay null; the reasons result is then dropped.
        mFragment = fragment;
    }

    @Override
    public void refreshLockPwdBeanData(String roomId) {
        // Stored before the request, so even a failed load sets the room used by addLockPwd.
        this.roomId = roomId;
        model.queryLockPwdList(roomId, new BaseSimpleObserver<CommonResponse<LockPwdBean>>() {
            @Override
            public void onNext(CommonResponse<LockPwdBean> response) {
                // Always called back, because the activity stops its refresh spinner there.
                mActivity.refreshRecyclerView(response.hasSuccessData() ? response.getData() : null);
            }

            @Override
            protected void onError() {
                // The base error handling runs first. The null list then lets the activity stop
                // its spinner.
                super.onError();
                mActivity.refreshRecyclerView(null);
            }
        });
    }

    @Override
    public void getLockPwdReasons() {
        model.queryLockPwdReason(new BaseSimpleObserver<CommonResponse<DictionaryBean>>() {
            @Override
            public void onNext(CommonResponse<DictionaryBean> response) {
                // Without a fragment the reasons are discarded.
                if (mFragment != null) {
                    mFragment.setLockPwdReasons(response.hasSuccessData() ? response.getData() : null);
                }
            }
        });
    }

    @Override
    public void addLockPwd(LockPwdRequest lockPwdRequest) {
        // Any roomId already in the request is overwritten. It is null if no list was loaded yet.
        lockPwdRequest.setRoomId(roomId);
        model.addLockPwd(lockPwdRequest, new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    mActivity.addLockPwdSuccess();
                } else {
                    // On failure the server's message is shown and no success callback runs.
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }

    @Override
    public void updateLockPwd(LockPwdRequest lockPwdRequest) {
        // Unlike add, the request's roomId is left as the caller set it.
        model.updatePwd(lockPwdRequest, new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    mActivity.updateLockPwdSuccess();
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }

    @Override
    public void sendPwdMessage(String toMobile, String pwdId) {
        model.sendPwd(toMobile, pwdId, new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    mActivity.sendPwdSuccess();
                } else {
                    // The send dialog stays open so the number can be corrected.
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }

    @Override
    public void deletePassword(String id, final int position) {
        // position is captured at call time and handed back unchanged on success.
        model.deletePwd(id, new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage message) {
                if (message.isSuccess()) {
                    mActivity.deletePwdSuccess(position);
                } else {
                    ResUtil.showToast(message.getMessage());
                }
            }
        });
    }
}
