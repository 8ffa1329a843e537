package com.garlarel.pms.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.util.ActivityManager;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.view.CommonAlertDialog;

/**
 * Hosts the registration flow. Each step is a fragment placed in R.id.content_fragment, and
 * navigation is delegated to the presenter.
 */
public class RegisterActivity extends BaseActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterActivity<RegisterContract.IRegisterPresenter> {
    private static final String TAG = "RegisterActivity";
    public static final String ACTION_TYPE = "ACTION_TYPE";

    public static final String ACTION_TYPE_TOKEN_EXPIRES = "ACTION_TYPE_TOKEN_EXPIRES";
    private RegisterContract.IRegisterPresenter presenter;

    @BindView(R.id.go_back)
    ImageView mGoBack;

    /**
     * Opens from any context, including non-activity ones, hence NEW_TASK. CLEAR_TOP drops
     * activities above an existing instance. Passing a non-null actionType makes onCreate show the
     * token-expired toast.
     */
    public static void open(Context context, String actionType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (actionType != null) {
            intent.putExtra(ACTION_TYPE, actionType);
        }
        context.startActivity(intent);
    }

    /**
     * Starts without extra flags, so the caller must be able to start an activity normally.
     */
    public static void open(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String actionType = getIntent().getStringExtra(ACTION_TYPE);
        // Any non-empty ACTION_TYPE triggers the toast, not only ACTION_TYPE_TOKEN_EXPIRES.
        if (!TextUtils.isEmpty(actionType)) {
            ResUtil.showToast(R.string.sdk_token_expires);
        }
        hideGoBack();
        // presenter is assigned in initPresenter, which must run before this line or this call
        // throws.
        presenter.start();
    }

    @OnClick({R.id.go_back})
    public void goBack() {
        presenter.goBack();
    }

    @Override
    public void onBackPressed() {
        // presenter.goBack returns false when there is no earlier step. Only then does the exit
        // logic run.
        if (!presenter.goBack()) {
            // On a double press, every activity is finished. On a single press, an unverified user
            // gets a confirm dialog, and others get a press-again toast.
            if (TimeUtil.checkDoubleClick()) {
                super.onBackPressed();
                ActivityManager.finishAllActivities();
            } else {
                if (!LoginUserUtils.getInstence().isVerified()) {
                    showCommonDialog(getResources().getString(R.string.register_exit_dialog_title), new CommonAlertDialog.OnResultListener() {
                        @Override
                        public void onConfirm() {
                            RegisterActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                }
                ResUtil.showToast(R.string.clike_finish);
            }
        }
    }

    @Override
    protected RegisterContract.IRegisterPresenter initPresenter() {
        RegisterModel model = new RegisterModel();
        presenter = new RegisterPresenter(this, model);
        model.setPresenter(presenter);
        return presenter;
    }

    @Override
    public void hideGoBack() {
        mGoBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showGoBack() {
        mGoBack.setVisibility(View.VISIBLE);
    }

    @Override
    public <F extends BaseFragment> F addFragment(Class<F> fragmentClass) {
        return addFragmentWithAnim(fragmentClass, R.id.content_fragment, null);
    }

    @Override
    public <F extends BaseFragment> F addFragment(Class<F> fragmentClass, Bundle bundle) {
        return addFragmentWithAnim(fragmentClass, R.id.content_fragment, bundle);
    }

    @Override
    public void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            ft.add(R.id.content_fragment, fragment);
            ft.show(fragment);
        }
        // The commit goes ahead even with a null fragment, as an empty transaction. State loss is
        // allowed so a commit after onSaveInstanceState does not throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void removeFrament(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_activity;
    }

}
