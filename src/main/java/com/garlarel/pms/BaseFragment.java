package com.garlarel.pms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvonex.sdk.mvp.IFragment;
import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.utils.KeyboardUtils;
import com.garlarel.pms.view.CommonAlertDialog;

/**
 * Base of every fragment. actContext is set on attach; onCreateView inflates the page layout into
 * rootView, binds the views and builds the presenter; the bindings are cleared with the view.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IFragment<P> {

    protected Activity actContext;
    protected View rootView;
    private Unbinder mUnbinder;

    protected abstract int getPageLayoutID();

    protected abstract P initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. actContext stays null until attach.
        actContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getPageLayoutID(), container, false);
        // Views are bound before initPresenter runs. Each new view gets its own binding.
        mUnbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are null from here on, though the fragment itself may live on.
        mUnbinder.unbind();
    }

    /**
     * Shows the title in the host's title bar.
     */
    public void setToolbarTitle(CharSequence title) {
        // Does nothing when the host is not a BaseActivity or the fragment is not attached.
        if (actContext instanceof BaseActivity) {
            ((BaseActivity) actContext).setToolbarTitle(title);
        }
    }

    public void hideSoftInputFromWindow() {
        // rootView is null before onCreateView.
        KeyboardUtils.hideKeyboard(rootView);
    }

    public void showConfirmDialog(String message, CommonAlertDialog.OnResultListener listener) {
        // A new dialog every call, unlike the one shared dialog in BaseActivity.
        new CommonAlertDialog(actContext).showConfirmDialog(message, listener);
    }
}
