/*
 * Drives the user-center tab. It shows the stored profile, fetches fresh details and the latest
 * version from the server, and sends menu taps to other screens. initPresenter links a UserModel
 * and a UserPresenter to each other; the presenter then calls back onUserDetail, onNewVersion and
 * onLogout. Details reload 500 ms after the fragment resumes while visible or becomes visible to
 * the user, debounced through one Handler message. Accounts for which isType3() is true see fewer
 * menu rows.
 */
package com.garlarel.pms.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.config.ConfigRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.LogUtils;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.WarmTipsActivity;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.StringUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment<UserContract.IUserPresenter> implements View.OnClickListener, UserContract.IUserFragment<UserContract.IUserPresenter> {
    /**
     * The Handler message that triggers a delayed details reload.
     */
    private static final int MSG_LOAD_DATA = 1000;

    private View mHeaderView;
    private ImageView mUserAppUpgradeImageView;
    private RoundImageView mUserHeaderImageView;
    private TextView mUserNameTextView;
    private TextView mIdCardTextView;
    private TextView mManagerChangeStatus;
    private TextView mPhoneNumberTextView;

    /**
     * Rebuilt on each avatar tap and handed to PictureSelector for a one-image preview.
     */
    protected List<LocalMedia> mHeaderImageList;
    private int themeId = R.style.picture_default_style;

    /**
     * Filled by getUserDetail from the "h5.infoReport.url" config. It stays null until that
     * request returns data, and is passed as-is to the message-backup screen.
     */
    private String mJumpUrl;

    /**
     * The last version reply; it is null until onNewVersion receives one and is handed to the
     * About screen.
     */
    private LandLordVersionResponse mResponse;

    /**
     * Set only by initPresenter; every call site checks it for null.
     */
    private UserContract.IUserPresenter mPresenter;
    private String TAG = "UserFragment";

    private TextView mAppVersionTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mHeaderView = rootView.findViewById(R.id.netroom_user_info);
        mUserHeaderImageView = rootView.findViewById(R.id.netroom_user_header);

        mUserNameTextView = rootView.findViewById(R.id.netroom_user_name);
        mIdCardTextView = rootView.findViewById(R.id.netroom_user_idcard);
        mPhoneNumberTextView = rootView.findViewById(R.id.netroom_user_phone_number);
        mAppVersionTextView = rootView.findViewById(R.id.netroom_user_app_version);

        mUserAppUpgradeImageView = rootView.findViewById(R.id.user_app_upgrade);

        // For type-3 accounts the phone-row arrow is made INVISIBLE, which keeps its space, and
        // the phone row gets no click listener, so it cannot open the change-phone screen.
        if (LoginUserUtils.getInstence().isType3()) {
            rootView.findViewById(R.id.netroom_user_phone_number_enter).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.netroom_landlord_phone).setOnClickListener(this);
        }
        // The manager row still gets a listener below, but it is GONE for type-3 accounts, so it
        // cannot be tapped.
        rootView.findViewById(R.id.netroom_hourse_manager).setVisibility(LoginUserUtils.getInstence().isType3() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.netroom_hourse_manager).setOnClickListener(this);
        mManagerChangeStatus = rootView.findViewById(R.id.manager_change_status_tv);
        rootView.findViewById(R.id.netroom_user_about).setOnClickListener(this);
        rootView.findViewById(R.id.netroom_user_permission).setVisibility(LoginUserUtils.getInstence().isType3() ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.netroom_user_permission).setOnClickListener(this);
        rootView.findViewById(R.id.netroom_person_manager).setOnClickListener(this);
        rootView.findViewById(R.id.netroom_member).setOnClickListener(this);
        if (LoginUserUtils.getInstence().isType3()) {
            rootView.findViewById(R.id.netroom_function_setting).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.netroom_function_setting).setOnClickListener(this);
        }
        rootView.findViewById(R.id.netroom_user_order).setOnClickListener(this);
        rootView.findViewById(R.id.netroom_msg_backup).setOnClickListener(this);
        rootView.findViewById(R.id.netroom_user_logout).setOnClickListener(this);

        // init fills the views from stored login data first, so the header shows something before
        // the server replies.
        init();
        getUserDetail();
        // The version check runs only here, once per view creation, while details also reload on
        // resume and on visibility changes.
        checkNewVersion();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any pending message before posting means calls from onResume and
        // setUserVisibleHint within 500 ms collapse into one reload.
        if (isVisible()) {
            LogUtils.d(TAG, "==> onResume.");
            mHandler.removeMessages(MSG_LOAD_DATA);
            mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 500);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(TAG, "==> setUserVisibleHint: " + isVisibleToUser);
        // Uses the same debounce as onResume: a second call inside 500 ms replaces the pending
        // message rather than adding another.
        if (isVisibleToUser) {
            mHandler.removeMessages(MSG_LOAD_DATA);
            mHandler.sendEmptyMessageDelayed(MSG_LOAD_DATA, 500);
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the fragment.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_LOAD_DATA) {
                getUserDetail();
            }
        }
    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.main_user_fragment;
    }

    @Override
    public void setPresenter(UserContract.IUserPresenter presenter) {

    }

    @Override
    public void onLogout(CommonMessage message) {
        //停止接收推送消息
        if (null != message) {
            if (message.isSuccess()) {
                // Order matters on success: the push alias is unbound using the user id before
                // cleanLoginBean clears the login data. Only then does the app open
                // WarmTipsActivity and close the hosting activity.
                PushManager.getInstance().unBindAlias(actContext, LoginUserUtils.getInstence().getUserId(), false);
                Toast.makeText(actContext, actContext.getResources().getText(R.string.netroom_user_logout_success), Toast.LENGTH_SHORT).show();

                LoginUserUtils.cleanLoginBean();

                Intent intent = new Intent(actContext, WarmTipsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            } else {
                Toast.makeText(actContext, message.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null message means no reply object arrived, so a generic failure text is shown.
            Toast.makeText(actContext, actContext.getResources().getText(R.string.netroom_user_logout_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected UserContract.IUserPresenter initPresenter() {
        UserModel model = new UserModel();
        // Model and presenter hold references to each other, so the model's setPresenter can only
        // run once the presenter exists.
        mPresenter = new UserPresenter(this, model);
        model.setPresenter(mPresenter);
        return mPresenter;
    }

    @Override
    public void onUserDetail(LandLordInfoDetailResponse response) {
        if (null != response) {
            RequestListener requestListener = new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                    mUserHeaderImageView.setImageResource(R.mipmap.face_success);
                    // Returning true tells Glide the failure is handled, so the fallback image set
                    // here stays on the view.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                    // False lets Glide put the loaded image into the view as usual.
                    return false;
                }
            };

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6f6f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(actContext)
                    .load(response.getVerifiedImageUrl())
                    .listener(requestListener)
                    .apply(options)
                    .into(mUserHeaderImageView);

            // The listener is replaced on each detail load and captures that response; an empty
            // image URL makes a tap do nothing.
            mUserHeaderImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(response.getVerifiedImageUrl())) {
                        mHeaderImageList = new ArrayList<>();
                        LocalMedia media = new LocalMedia();
                        media.setPath(response.getVerifiedImageUrl());
                        mHeaderImageList.add(media);

                        PictureSelector.create(actContext).themeStyle(themeId).openExternalPreview(0, mHeaderImageList);
                    }
                }
            });

            //修改经纪人状态
            if (response.getChangeStatus() == -5) {  //经纪人等待空间管理审核
                mManagerChangeStatus.setText(R.string.netroom_modify_manager_status_wait);
                mManagerChangeStatus.setTextColor(actContext.getResources().getColor(R.color.color_fc9153));
                mManagerChangeStatus.setVisibility(View.VISIBLE);
            } else if (response.getChangeStatus() == -10) {
                mManagerChangeStatus.setText(R.string.netroom_modify_manager_status_fail);
                mManagerChangeStatus.setTextColor(actContext.getResources().getColor(R.color.color_ff5257));
                mManagerChangeStatus.setVisibility(View.VISIBLE);
            } else {
                // Any other status hides the label but keeps its space. Only in this branch are
                // the server's name and ID code saved locally, so a pending (-5) or failed (-10)
                // change leaves the stored values as they were.
                mManagerChangeStatus.setText("");
                mManagerChangeStatus.setVisibility(View.INVISIBLE);
                saveLoginInfo(response.getRealName(), response.getIdCardCode());
            }
        }
    }

    @Override
    public void onNewVersion(LandLordVersionResponse response) {
        if (null != response) {
            mResponse = response;
            int currentCode = StringUtil.getPackageVersionCode(actContext);
            int newApkCode = mResponse.getFdVersion();
            // Compares integer version codes: installed 12 with server 13 shows the upgrade badge,
            // while equal or higher hides it.
            if (currentCode < newApkCode) {
                //有新版本
                mUserAppUpgradeImageView.setVisibility(View.VISIBLE);
            } else {
                mUserAppUpgradeImageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.netroom_function_setting:
                ActivityUtil.gotoFunctionSettingManager(actContext);
                break;
            case R.id.netroom_hourse_manager:
                ActivityUtil.gotoManagerDetailActivity(actContext);
                break;
            case R.id.netroom_landlord_phone:
                ActivityUtil.gotoChangePhoneNumberActivity(actContext, LoginUserUtils.getInstence().getMobile());
                break;
            case R.id.netroom_user_about:
                // mResponse may still be null if the version check has not replied yet.
                ActivityUtil.gotoAboutUsDetailActivity(actContext, mResponse);
                break;
            case R.id.netroom_user_permission:
                ActivityUtil.gotoMasterManager(actContext);
                break;
            case R.id.netroom_person_manager:
                ActivityUtil.gotoPersonManager(actContext);
                break;
            case R.id.netroom_user_order:
                ActivityUtil.gotoOrderList(actContext);
                break;
            case R.id.netroom_msg_backup:
                ActivityUtil.gotoMsgBackupActivity(actContext, mJumpUrl);
                break;
            case R.id.netroom_member:
                ActivityUtil.gotoMemberManager(actContext);
                break;
            case R.id.netroom_user_logout:
                logout();
                break;
        }
    }

    /**
     * Runs at view creation and again from saveLoginInfo after a detail refresh.
     */
    private void init() {
        mUserNameTextView.setText(LoginUserUtils.getInstence().getUserName());
        mIdCardTextView.setText(IdcardUtil.showPartlyIdCode(LoginUserUtils.getInstence().getIdCardCode()));
        mPhoneNumberTextView.setText(LoginUserUtils.getInstence().getMobile());

        mAppVersionTextView.setText(getString(R.string.netroom_user_about_version, StringUtil.getPackageVersionName(actContext)));

        // Top padding equal to the status-bar height keeps the header's content below the status
        // bar.
        mHeaderView.setPadding(0, getTitleBarHeight(), 0, 0);
    }

    private void logout() {
        // Logout is sent only after the confirmation dialog is accepted; cancelling does nothing.
        showConfirmDialog(getString(R.string.netroom_user_logout_dialog_title), new CommonAlertDialog.OnResultListener() {
            @Override
            public void onConfirm() {
                if (mPresenter != null) {
                    mPresenter.logout(LoginUserUtils.getInstence().getToken());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void getUserDetail() {
        if (mPresenter != null) {
            mPresenter.getUerDetail(LoginUserUtils.getInstence().getUserId());
        }

        // Fetched on every details reload. Only a successful reply with a non-empty list changes
        // mJumpUrl, and only its first entry is used; otherwise mJumpUrl keeps its previous value.
        ConfigRequest request = new ConfigRequest();
        request.setConfigKey("h5.infoReport.url");
        NetRoomApi.getApi().getReportConfig(request, new BaseSimpleObserver<CommonMessage>() {
            @Override
            public void onNext(CommonMessage response) {
                if (response.hasSuccessData()) {

                    List<String> list = response.getData();
                    if (null != list && list.size() > 0) {
                        mJumpUrl = list.get(0);
                        LogUtils.d(TAG, "==> target: " + mJumpUrl);
                    }
                }
            }
        });
    }

    private void checkNewVersion() {
        if (mPresenter != null) {
            // Sends the installed version code; the server's answer comes back through
            // onNewVersion.
            mPresenter.checkNewVersion(StringUtil.getPackageVersionCode(actContext));
        }
    }

    private int getTitleBarHeight() {
        int result = 0;
        // Returns the status bar's height in pixels, looked up from the platform
        // "status_bar_height" dimension. It returns 0 when that resource id is not found.
        int resourceId = actContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = actContext.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    private void saveLoginInfo(String realName, String idCardCode) {
        LoginBean loginBean;
        // Changes the shared LoginBean in place, stores it, then reruns init so the header shows
        // the new name and ID code.
        loginBean = LoginUserUtils.getInstence();
        loginBean.setUserName(realName);
        loginBean.setIdCardCode(idCardCode);
        LoginUserUtils.saveLoginBean(loginBean);
        init();
    }
}
