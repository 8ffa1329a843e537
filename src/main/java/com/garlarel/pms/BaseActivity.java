package com.garlarel.pms;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonex.sdk.mvp.IActivity;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.utils.KeyboardUtils;
import com.garlarel.pms.utils.NetworkUtil;
import com.garlarel.pms.view.CommonAlertDialog;
import com.garlarel.pms.view.TitleBarFragment;

/**
 * Base of every screen. onCreate puts the page layout under a title bar (a TitleBarFragment),
 * binds the views, builds the presenter and starts watching the network. The title bar's view is
 * made when the activity starts, so onInitTitleBar runs after the subclass's onCreate, once the
 * default title (the activity title) is set.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity<P>,
        TitleBarFragment.OnInitTitleBarListener {

    /**
     * Runtime permissions the app needs: photos, device Wi-Fi scan and calling a guest.
     */
    protected static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE
    };

    /**
     * The container of the title bar.
     */
    protected View mActionBar;

    private ViewGroup mContentView;
    private TitleBarFragment mTitleBarFragment;
    private Unbinder mUnbinder;
    private CommonAlertDialog mCommonAlertDialog;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChange(NetworkUtil.isNetAvailable(context));
        }
    };

    protected abstract int getPageLayoutID();

    protected abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super because this class's setContentView inflates into mContentView, which is
        // still null at this point.
        super.setContentView(R.layout.base_activity);
        mActionBar = findViewById(R.id.base_title_bar);
        // mContentView must be found before the next line, since the override clears and fills it.
        mContentView = findViewById(R.id.base_content);
        setContentView(getPageLayoutID());
        // Bound after the page layout is inflated, so the page's @BindView fields can be found.
        mUnbinder = ButterKnife.bind(this);
        initPresenter();

        // A recreated activity gets its title bar back from the fragment manager.
        FragmentManager fm = getSupportFragmentManager();
        // The fragment added to the title bar container is found by that container's id.
        mTitleBarFragment = (TitleBarFragment) fm.findFragmentById(R.id.base_title_bar);
        if (mTitleBarFragment == null) {
            mTitleBarFragment = new TitleBarFragment();
            // commitNow runs the add at once, so the fragment is in the manager before onCreate
            // returns and the setters below can reach it.
            fm.beginTransaction().add(R.id.base_title_bar, mTitleBarFragment).commitNow();
        }
        // Set on both a new and a restored fragment.
        mTitleBarFragment.setInitTitleBarListener(this);

        // CONNECTIVITY_ACTION is sticky, so the receiver also fires right after registering; that
        // gives onNetworkChange its first call. Unregistered in onDestroy.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Puts the layout into the page area under the title bar, replacing the page shown before.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Only usable once onCreate has found mContentView. A second call replaces the page, but
        // views bound earlier still point at the old ones.
        mContentView.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentView, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        unregisterReceiver(mNetworkReceiver);
        // After this the bound view fields are null. A second unbind throws.
        mUnbinder.unbind();
    }

    /**
     * Runs once the title bar shows the activity title. The back icon closes the screen.
     */
    @Override
    public void onInitTitleBar() {
        // Subclasses that override this call super first, then may set their own back handling.
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called with the network state when the activity starts and on every change after.
     */
    public void onNetworkChange(boolean isConnected) {
    }

    /**
     * These setters all reach the title bar, which exists only after onCreate has run; calling
     * them earlier throws a NullPointerException.
     */
    public void setToolbarTitle(CharSequence title) {
        mTitleBarFragment.setToolbarTitle(title);
    }

    public void setToolbarTitle(String title) {
        mTitleBarFragment.setToolbarTitle(title);
    }

    public void setToolbarTitle(@StringRes int resId) {
        // getText keeps any styling in the resource string.
        mTitleBarFragment.setToolbarTitle(getText(resId));
    }

    public void setToolbarBackground(@ColorInt int color) {
        mTitleBarFragment.setToolbarBackground(color);
    }

    public void setLeftIconClickListener(View.OnClickListener listener) {
        mTitleBarFragment.setLeftIconClickListener(listener);
    }

    public void setRightIconVisibility(int visibility) {
        mTitleBarFragment.setRightIconVisibility(visibility);
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        mTitleBarFragment.setRightIconClickListener(listener);
    }

    public void setRightIconClickDrawable(Drawable drawable) {
        mTitleBarFragment.setRightIconClickDrawable(drawable);
    }

    public void hideSoftInputFromWindow() {
        View view = getCurrentFocus();
        // With no focused view, the decor view's window is used to hide the keyboard.
        KeyboardUtils.hideKeyboard(view != null ? view : getWindow().getDecorView());
    }

    public void showToast(@StringRes int resId) {
        // ResUtil gets its context in MyApplication.onCreate.
        ResUtil.showToast(resId);
    }

    public void showToast(String text) {
        ResUtil.showToast(text);
    }

    /**
     * Runs posted work on the main thread. A caller that posts delayed work removes it in its own
     * onDestroy.
     */
    public Handler getUIHandler() {
        return mUIHandler;
    }

    public void showCommonDialog(String message, CommonAlertDialog.OnResultListener listener) {
        getCommonAlertDialog().showConfirmDialog(message, listener);
    }

    public void showCommonDialog(String title, String message, String confirm, String cancel,
                                 CommonAlertDialog.OnResultListener listener) {
        getCommonAlertDialog().showConfirmDialog(title, message, confirm, cancel, listener);
    }

    /**
     * One dialog per activity, made on first use and reused for every later call.
     */
    private CommonAlertDialog getCommonAlertDialog() {
        if (mCommonAlertDialog == null) {
            mCommonAlertDialog = new CommonAlertDialog(this);
        }
        return mCommonAlertDialog;
    }

    /**
     * Creates the fragment, hands it args and adds it to the container; with anim it fades in.
     * The fragment's view is made after the transaction runs, so the caller can give it its
     * presenter first.
     */
    public <F extends BaseFragment> F addFragment(Class<F> fragmentClass, @IdRes int containerId, Bundle args,
                                                  boolean anim) {
        F fragment;
        try {
            // Needs a public no-argument constructor; otherwise the failure is rethrown as
            // IllegalStateException.
            fragment = fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        fragment.setArguments(args);
        FragmentTransaction ft = beginTransaction(anim);
        ft.add(containerId, fragment);
        // Allows adding after onSaveInstanceState without an exception; such an add is not kept in
        // the saved state.
        ft.commitAllowingStateLoss();
        return fragment;
    }

    public <F extends BaseFragment> F addFragmentWithAnim(Class<F> fragmentClass, @IdRes int containerId, Bundle args) {
        return addFragment(fragmentClass, containerId, args, true);
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = beginTransaction(false);
        // A null fragment commits an empty transaction.
        if (fragment != null) {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hideFragment(Fragment fragment) {
        FragmentTransaction ft = beginTransaction(false);
        if (fragment != null) {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void hideFragmentWithAnim(Fragment fragment) {
        FragmentTransaction ft = beginTransaction(true);
        if (fragment != null) {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void removeFragmentWithAnim(Fragment fragment) {
        FragmentTransaction ft = beginTransaction(true);
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    private FragmentTransaction beginTransaction(boolean anim) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (anim) {
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return ft;
    }
}
