/*
 * Connects the fragment's tab strip and pager fields to views in the inflated layout, and clears
 * those fields again on unbind. A required view that is missing or of the wrong type makes the
 * constructor fail.
 */
package com.garlarel.pms.warnhandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class HomeWarnHandleFragment_ViewBinding implements Unbinder {
  private HomeWarnHandleFragment target;

  @UiThread
  public HomeWarnHandleFragment_ViewBinding(HomeWarnHandleFragment target, View source) {
    this.target = target;

    target.mTopTab = Utils.findRequiredViewAsType(source, R.id.message_top_tab, "field 'mTopTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWarnHandleFragment target = this.target;
    // Unbind works once; a second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTab = null;
    target.mViewPager = null;
  }
}
