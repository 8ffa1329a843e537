/*
 * Connects MainActivity's layout views to its fields and click methods. The constructor finds the
 * pager, tab bar, date-choose and search views under a root view, and wires the two icons to
 * chooseData and orderSearch through debouncing click listeners. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.garlarel.pms.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;
import com.garlarel.pms.view.CustomViewPager;

import org.pritadex.tablayout.XTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View houseDateChooseView;
  private View searchIconView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mBottomTab = Utils.findRequiredViewAsType(source, R.id.main_bottom_tab, "field 'mBottomTab'", XTabLayout.class);
    // This one view backs both the mDataChoose field and the chooseData click, so it is kept so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.house_date_choose, "field 'mDataChoose' and method 'chooseData'");
    target.mDataChoose = Utils.castView(view, R.id.house_date_choose, "field 'mDataChoose'", ImageView.class);
    houseDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseData();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'mOrderSearch' and method 'orderSearch'");
    target.mOrderSearch = Utils.castView(view, R.id.search_icon, "field 'mOrderSearch'", ImageView.class);
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomTab = null;
    target.mDataChoose = null;
    target.mOrderSearch = null;

    houseDateChooseView.setOnClickListener(null);
    houseDateChooseView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
