/*
 * Looks up the tab bar and pager views in the fragment's layout and assigns them to its fields,
 * then sets those fields back to null on unbind.
 */
package com.garlarel.pms.main.housemanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class HouseManageFragment_ViewBinding implements Unbinder {
  private HouseManageFragment target;

  @UiThread
  public HouseManageFragment_ViewBinding(HouseManageFragment target, View source) {
    this.target = target;

    // These are required lookups, so binding fails if the layout lacks either id.
    target.mTopTab = Utils.findRequiredViewAsType(source, R.id.house_manage_top_tab, "field 'mTopTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.house_manage_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails with the exception above instead
    // of running twice.
    this.target = null;

    target.mTopTab = null;
    target.mViewPager = null;
  }
}
