package com.garlarel.pms.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.StringUtil;
import com.garlarel.pms.utils.ThemeUtil;

/**
 * About us: the installed version and, when the version check of the Me tab ("detail", may be
 * null) names a newer one, its notes and an update button that downloads it with progress.
 */
public class AboutUsDetailActivity extends BaseActivity {

    private LandLordVersionResponse mResponse;
    private UpgradeProgressDialog mProgressDialog;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarBackground(ThemeUtil.getColorPrimary());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        mResponse = getIntent().getParcelableExtra("detail");
        TextView version = findViewById(R.id.about_us_version);
        version.setText(getString(R.string.netroom_user_about_version, StringUtil.getPackageVersionName(this)));

        TextView newVersion = findViewById(R.id.about_us_new_version);
        View upgrade = findViewById(R.id.about_us_upgrade);
        // The update is offered only when the server's version code is higher than the installed
        // one; with no response the page says it is up to date.
        if (mResponse != null && mResponse.getFdVersion() > StringUtil.getPackageVersionCode(this)) {
            // A null remark shows as blank notes.
            newVersion.setText("发现新版本\n" + (mResponse.getRemark() == null ? "" : mResponse.getRemark()));
            upgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quick second tap would start a second download.
                    if (!TimeUtil.checkDoubleClick()) {
                        upgrade();
                    }
                }
            });
        } else {
            newVersion.setText("已是最新版本");
            upgrade.setVisibility(View.GONE);
        }
    }

    private void upgrade() {
        mProgressDialog = new UpgradeProgressDialog(this);
        mProgressDialog.show();
        UpdateManager.getUpdateManager(this).downloadApk(mResponse.getFdUpdateUrl(), new UpdateManager.ProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Progress arriving after the page closes is dropped.
                if (isFinishing()) {
                    return;
                }
                mProgressDialog.setProgress((int) progress, (int) max);
                // The dialog closes only when the reported progress reaches max.
                if (progress == max) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }
}
