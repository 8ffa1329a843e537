/*
 * Shows the launch screen, gets the runtime permissions, then asks the presenter for a version
 * check and schedules a two-second delayed jump to the next screen. A single handler carries both
 * download-progress updates and that delayed jump. The version answer in onNewVersion either
 * cancels the queued jump and shows an upgrade dialog or lets navigation go ahead. Separately,
 * onCreate requests a launch-banner config whose image URL fills the background, with a bundled
 * picture used on any failure. The version check starts only after permissions are settled, while
 * the banner request starts at once.
 */
package com.garlarel.pms;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.config.ConfigRequest;
import com.syvonex.sdk.remote.netroom.config.ConfigResponse;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ActivityManager;
import com.syvonex.sdk.util.LogUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.main.user.UpdateManager;
import com.garlarel.pms.main.user.UpgradeDialog;
import com.garlarel.pms.main.user.UserContract;
import com.garlarel.pms.main.user.UserModel;
import com.garlarel.pms.main.user.UserPresenter;
import com.garlarel.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseActivity implements UserContract.IUserActivity, CancelAdapt {
    private static final String TAG = "SplashActivity";
    /**
     * Message codes for the handler: one carries download progress in arg1 and arg2, the other
     * triggers navigation when the splash delay ends.
     */
    private final int MSG_UPGRADE_PROGRESS = 1000;
    private final int MSG_FLASH = 1001;

    private ProgressBar mUpgradeProgress;
    private TextView mUpgradeValueTextView;
    private RelativeLayout rlProgress;
    private ImageView defaultBg;

    private UserContract.IUserPresenter mPresenter;
    private UpgradeDialog mUpgradeDialog;

    /**
     * Index returned by the presenter's version check; onNewVersion only acts on an upgrade when
     * the response index equals it, and any other index is treated like no upgrade.
     */
    private int mWhatNewVersion;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * progress updates and navigation run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPGRADE_PROGRESS:
                    int progress = msg.arg1;
                    int max = msg.arg2;
                    mUpgradeProgress.setProgress(progress);
                    mUpgradeProgress.setMax(max);
                    // Multiplies as long so large byte counts don't overflow int before dividing,
                    // e.g. 30,000,000 of 60,000,000 gives 3,000,000,000 / 60,000,000 = 50%.
                    mUpgradeValueTextView.setText(progress * 100L / max + "%");
                    // The progress row is hidden once the download reports progress equal to max
                    // and shown for every earlier update.
                    if (progress == max) {
                        rlProgress.setVisibility(View.INVISIBLE);
                        mUpgradeProgress.setVisibility(View.INVISIBLE);
                        mUpgradeValueTextView.setVisibility(View.INVISIBLE);
                    } else {
                        rlProgress.setVisibility(View.VISIBLE);
                        mUpgradeProgress.setVisibility(View.VISIBLE);
                        mUpgradeValueTextView.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_FLASH:
                    gotoTarget();
                    break;
                default:
                    break;
            }
        }
    };

    private UpdateManager.ProgressListener mProgressListener = new UpdateManager.ProgressListener() {
        @Override
        public void onProgress(long progress, long max) {
            // Repackages download callbacks as handler messages, narrowing progress and max to int
            // for arg1 and arg2, so the view updates run on the handler's looper.
            Message msg = mHandler.obtainMessage(MSG_UPGRADE_PROGRESS, (int) progress, (int) max);
            mHandler.sendMessage(msg);
        }
    };

    @Override
    protected IPresenter initPresenter() {
        UserModel model = new UserModel();
        // Presenter and model point at each other; the model gets its presenter right after
        // construction so its results can reach this activity.
        mPresenter = new UserPresenter(this, model);
        model.setPresenter(mPresenter);
        return mPresenter;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.splash_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 先去获取权限
        requestPermission();
        // The views are looked up after the permission request, which is fine because navigation
        // and progress only arrive later through the handler.
        mUpgradeProgress = findViewById(R.id.upgrade_progress_bar);
        mUpgradeValueTextView = findViewById(R.id.upgrade_progress_bar_value);
        rlProgress = findViewById(R.id.rl_progress);

        defaultBg = findViewById(R.id.default_bg);

        initSplashBG();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        super.onNetworkChange(isConnected);
        Log.i(TAG, "==> onNetworkChange." + isConnected);
        if (isConnected) {
            // Regaining connectivity asks UpdateManager to retry the APK download.
            UpdateManager.getUpdateManager(this).reDownloadApk();
        }
    }

    /**
     * This callback and the next two are part of the user contract but have no role on the splash
     * screen.
     */
    @Override
    public void onGenVerification(boolean isSuccess) {

    }

    @Override
    public void onPhoneNumberChange(CommonMessage userResponse) {

    }

    @Override
    public void onUserDetail(LandLordInfoDetailResponse response) {

    }

    @Override
    public void onNewVersion(LandLordVersionResponse response) {
        if (null != response) {
            int currentVersion = StringUtil.getPackageVersionCode(this);
            if (response.getIndex() == mWhatNewVersion) {
                Log.i(TAG, "==> onNewVersion: " + response.getIndex());
                if (currentVersion < response.getFdVersion()) {
                    mHandler.removeMessages(MSG_FLASH);
                    showUpgradeDialog(response.getFdUpdateUrl(), response.getFdForce() == 1);
                } else {
                    if (!mHandler.hasMessages(MSG_FLASH)) {
                        gotoTarget();
                    }
                }
            } else {
                if (!mHandler.hasMessages(MSG_FLASH)) {
                    gotoTarget();
                }
            }
        } else {
            if (!mHandler.hasMessages(MSG_FLASH)) {
                gotoTarget();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user can't leave the splash during the version check or a
        // download.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showUpgradeDialog(String downLoadUrl, boolean mustUpgrade) {
        // The dialog is built once, so the mustUpgrade flag from the first call stays for later
        // calls. Confirm starts the download with the progress listener, and cancel dismisses and
        // navigates.
        if (null == mUpgradeDialog) {
            mUpgradeDialog = new UpgradeDialog(this, mustUpgrade);
            mUpgradeDialog.setOnclickListener(new UpgradeDialog.OnclickListener() {
                @Override
                public void onConfirm() {
                    UpdateManager.getUpdateManager(SplashActivity.this).downloadApk(downLoadUrl, mProgressListener);
                    mUpgradeDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    mUpgradeDialog.dismiss();
                    gotoTarget();
                }
            });
        }

        if (null != mUpgradeDialog && !mUpgradeDialog.isShowing()) {
            mUpgradeDialog.show();
        }
    }

    private void checkNewVersion() {
        // Does nothing without a presenter; otherwise it stores the request index so onNewVersion
        // can match the reply.
        if (null != mPresenter) {
            mWhatNewVersion = mPresenter.checkNewVersion(StringUtil.getPackageVersionCode(this));
            Log.d(TAG, "==> checkNewVersion: " + mWhatNewVersion);
        }
    }

    private void gotoTarget() {
        // A non-empty token plus a verified flag goes to the main screen; anything else goes to
        // the privacy notice. The splash is finished either way so it leaves the back stack.
        String token = LoginUserUtils.getInstence().getToken();
        if (!TextUtils.isEmpty(token) && LoginUserUtils.getInstence().isVerified()) {
            MainActivity.open(this, null);
        } else {
            WarmTipsActivity.open(this);
        }
        finish();
    }

    private void requestPermission() {
        // Below API 23 permissions are granted at install, so the flow goes straight to the
        // version check and the two-second timer. Otherwise only permissions not yet granted are
        // requested, with code 100 matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            for (String permission : PERMISSIONS) {
                Log.d(TAG, "==> And--M  " + permission);
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                    LogUtils.d(TAG, "==> And-- " + permission);
                }
            }
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 100);
            } else {
                // 获取新版本
                checkNewVersion();
                mHandler.sendEmptyMessageDelayed(MSG_FLASH, 2 * 1000);
            }
        } else {
            checkNewVersion();
            mHandler.sendEmptyMessageDelayed(MSG_FLASH, 2 * 1000);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean allow = true;
            for (String permission : permissions) {
                LogUtils.d(TAG, permission);
            }
            for (int result : grantResults) {
                LogUtils.d(TAG, result + "  aaa");
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allow = false;
                    //有权限未被允许，直接退出程序
                    ResUtil.showToast(R.string.permission_not_granted);
                    getUIHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.finishAllActivities();
                        }
                    }, 3 * 1000);
                }
            }

            if (allow) {
                // 获取新版本
                checkNewVersion();
                mHandler.sendEmptyMessageDelayed(MSG_FLASH, 2 * 1000);
            }
        }
    }


    private void initSplashBG() {
        // Loads the first config entry's image URL through Glide with house_bg as its error image.
        // A failed response, an empty list, an empty URL, a thrown exception or a network error
        // all show house_bg directly.
        ConfigRequest request = new ConfigRequest();
        request.setConfigKey("app.launch.banner");
        NetRoomApi.getApi().getConfig(
                request,
                new BaseSimpleObserver<CommonResponse<ConfigResponse>>() {

                    @Override
                    public void onNext(CommonResponse<ConfigResponse> response) {
                        if (response.hasSuccessData()) {
                            List<ConfigResponse> data = response.getData();
                            if (data != null && data.size() > 0
                                    && !TextUtils.isEmpty(data.get(0).getImgUrl())) {

                                try {
                                    RequestOptions options = new RequestOptions();
                                    options.error(R.mipmap.house_bg);
                                    Glide
                                            .with(SplashActivity.this)
                                            .load(data.get(0).getImgUrl())
                                            .apply(options)
                                            .into(defaultBg);
                                } catch (Exception e) {
                                    defaultBg.setImageResource(R.mipmap.house_bg);
                                }
                            } else {
                                defaultBg.setImageResource(R.mipmap.house_bg);
                            }
                        } else {
                            defaultBg.setImageResource(R.mipmap.house_bg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        defaultBg.setImageResource(R.mipmap.house_bg);
                    }
                }
        );
    }

}
