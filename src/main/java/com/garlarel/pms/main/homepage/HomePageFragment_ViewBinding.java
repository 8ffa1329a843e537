/*
 * Connects HomePageFragment's @BindView fields and @OnClick methods to the views of an inflated
 * layout, and later undoes it. The constructor looks each view up by id, fills the fragment's
 * fields, and gives each clickable view a debouncing listener that calls the matching fragment
 * method, keeping that view in a field here. unbind nulls the fragment's fields, removes and drops
 * each listener, and can run only once.
 */
package com.garlarel.pms.main.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;
import com.garlarel.pms.view.SportProgressView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomePageFragment target;

  /**
   * Each of these ten fields holds one view that got a click listener, so unbind can clear it; the
   * message icon and the warning cell both appear.
   */
  private View view2131296817;

  private View view2131296815;

  private View view2131296829;

  private View view2131296827;

  private View view2131296819;

  private View view2131296821;

  private View view2131296823;

  private View view2131296831;

  private View view2131296929;

  private View view2131296825;

  /**
   * Must run on the UI thread with source holding the inflated layout. findRequiredView and
   * findRequiredViewAsType throw when an id is missing or the view has the wrong type, naming the
   * field or method from the description string, so layout and fragment must stay in step.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", RelativeLayout.class);
    target.mRoomOnlineNumber = Utils.findRequiredViewAsType(source, R.id.main_room_online_number, "field 'mRoomOnlineNumber'", TextView.class);
    target.mRoomHouseNumber = Utils.findRequiredViewAsType(source, R.id.main_room_house_number, "field 'mRoomHouseNumber'", TextView.class);
    target.mRoomOrderNumber = Utils.findRequiredViewAsType(source, R.id.main_room_order_number, "field 'mRoomOrderNumber'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_header_list, "field 'mRecycleView'", RecyclerView.class);
    target.mSportProgressView = Utils.findRequiredViewAsType(source, R.id.sportview, "field 'mSportProgressView'", SportProgressView.class);
    // The housekeeper and settings cells are both fields and tap targets, so one lookup serves
    // both and the description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_house_keeper_ll, "field 'mHouseKeeper' and method 'openHouseKeeper'");
    target.mHouseKeeper = view;
    view2131296817 = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread finishes
    // handling the current one, so a fast double tap usually calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHouseKeeper();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_func_setting_ll, "field 'mSettingView' and method 'openFuncSetting'");
    target.mSettingView = view;
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFuncSetting();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_room_status_ll, "method 'openRoomStatus'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRoomStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_room_order_ll, "method 'openRoomOrder'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRoomOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_house_manager_ll, "method 'openHouseManager'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHouseManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_manager_analyze_ll, "method 'openManagerAnalyze'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openManagerAnalyze();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_new_order_ll, "method 'addNewOrder'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_warn_handle_ll, "method 'openRoomWarnHandle'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRoomWarnHandle();
      }
    });
    // The message icon reuses openRoomWarnHandle, matching the two ids in the fragment's @OnClick.
    view = Utils.findRequiredView(source, R.id.message_icon, "method 'openRoomWarnHandle'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRoomWarnHandle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_icon_person_manager_ll, "method 'openPersonManager'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPersonManager();
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then removes each click listener so the views no
   * longer point back to the fragment. A second call throws IllegalStateException because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mActionBar = null;
    target.mRoomOnlineNumber = null;
    target.mRoomHouseNumber = null;
    target.mRoomOrderNumber = null;
    target.mRecycleView = null;
    target.mSportProgressView = null;
    target.mHouseKeeper = null;
    target.mSettingView = null;
    target.mBanner = null;

    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
