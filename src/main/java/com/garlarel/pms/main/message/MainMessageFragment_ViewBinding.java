package com.garlarel.pms.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

/**
 * Binds MainMessageFragment's tab layout and pager fields from its inflated view in the
 * ButterKnife binder style, and clears them on unbind.
 */
public class MainMessageFragment_ViewBinding implements Unbinder {
    private MainMessageFragment target;

    @UiThread
    public MainMessageFragment_ViewBinding(MainMessageFragment target, View source) {
        this.target = target;

        // The required lookup fails if a view with this id is missing or has the wrong type.
        target.mTopTab = Utils.findRequiredViewAsType(source, R.id.message_top_tab, "field 'mTopTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMessageFragment target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTab = null;
        target.mViewPager = null;
    }
}
