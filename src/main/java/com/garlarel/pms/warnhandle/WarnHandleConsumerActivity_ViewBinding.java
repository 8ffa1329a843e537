/*
 * Binds the views of the WarnHandleConsumerActivity layout to the activity's fields and routes
 * their clicks to the activity's handler methods. The constructor looks up each view under a
 * source root and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field and attaches a debouncing listener that calls one of the activity's methods.
 * Several views share a handler: the location text and its arrow both call chooseLocation. unbind
 * reverses all of this, nulling every bound field and detaching each stored listener, and it may
 * run only once.
 */
package com.garlarel.pms.warnhandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class WarnHandleConsumerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private WarnHandleConsumerActivity target;

  /**
   * Each view field of this kind keeps one clickable view so that unbind can later remove its
   * listener. Views bound without a listener get no such field.
   */
  private View view2131297397;

  private View view2131296836;

  private View view2131297396;

  private View view2131297395;

  private View view2131297398;

  private View view2131297400;

  private View view2131296805;

  private View view2131297387;

  private View view2131296810;

  private View view2131296811;

  private View view2131296804;

  private View view2131296484;

  @UiThread
  public WarnHandleConsumerActivity_ViewBinding(WarnHandleConsumerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnHandleConsumerActivity_ViewBinding(final WarnHandleConsumerActivity target,
      View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    View view;
    // Required lookups throw if the id is absent under source. The quoted text only names the
    // field and method in that error message.
    target.roomStatusBg = Utils.findRequiredView(source, R.id.room_status_bg, "field 'roomStatusBg'");
    // For a clickable view, the view is found once, cast for the field, and then reused to host
    // the listener. The local variable view is reassigned at each such step.
    view = Utils.findRequiredView(source, R.id.tv_room_location, "field 'tvOrderLocation' and method 'chooseLocation'");
    target.tvOrderLocation = Utils.castView(view, R.id.tv_room_location, "field 'tvOrderLocation'", TextView.class);
    view2131297397 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap calls
    // chooseLocation once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_location_enter, "field 'ivOrderLocationEnter' and method 'chooseLocation'");
    target.ivOrderLocationEnter = Utils.castView(view, R.id.iv_order_location_enter, "field 'ivOrderLocationEnter'", ImageView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    // The stay-in date, the stay-in time and the leave-in arrow all call selectInTime, so tapping
    // any of the three has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_room_stay_in_date, "field 'tvRoomStayInDate' and method 'selectInTime'");
    target.tvRoomStayInDate = Utils.castView(view, R.id.tv_room_stay_in_date, "field 'tvRoomStayInDate'", TextView.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_stay_in_time, "field 'tvRoomStayInTime' and method 'selectInTime'");
    target.tvRoomStayInTime = Utils.castView(view, R.id.tv_room_stay_in_time, "field 'tvRoomStayInTime'", TextView.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leave_in, "field 'ivLeaveInEnter' and method 'selectInTime'");
    target.ivLeaveInEnter = Utils.castView(view, R.id.iv_leave_in, "field 'ivLeaveInEnter'", ImageView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInTime();
      }
    });
    // Bound without a listener, so it has no stored view, and unbind only nulls the activity's
    // field.
    target.tvRoomStayInDuration = Utils.findRequiredViewAsType(source, R.id.tv_room_stay_in_duration, "field 'tvRoomStayInDuration'", TextView.class);
    // The leave-out date, the leave-out time and the leave-out arrow all share selectOutTime.
    view = Utils.findRequiredView(source, R.id.tv_room_leave_out_date, "field 'tvRoomLeaveOutDate' and method 'selectOutTime'");
    target.tvRoomLeaveOutDate = Utils.castView(view, R.id.tv_room_leave_out_date, "field 'tvRoomLeaveOutDate'", TextView.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_leave_out_time, "field 'tvRoomLeaveOutTime' and method 'selectOutTime'");
    target.tvRoomLeaveOutTime = Utils.castView(view, R.id.tv_room_leave_out_time, "field 'tvRoomLeaveOutTime'", TextView.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leave_out, "field 'ivLeaveOutEnter' and method 'selectOutTime'");
    target.ivLeaveOutEnter = Utils.castView(view, R.id.iv_leave_out, "field 'ivLeaveOutEnter'", ImageView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOutTime();
      }
    });
    target.tvLeaveOutTip = Utils.findRequiredViewAsType(source, R.id.tv_leave_out_tip, "field 'tvLeaveOutTip'", TextView.class);
    target.clLeaveOut = Utils.findRequiredViewAsType(source, R.id.cl_leave_out, "field 'clLeaveOut'", ConstraintLayout.class);
    // The origin text and the origin icon both call showOrderOriginPicker.
    view = Utils.findRequiredView(source, R.id.tv_order_origin, "field 'tvOrderOrigin' and method 'showOrderOriginPicker'");
    target.tvOrderOrigin = Utils.castView(view, R.id.tv_order_origin, "field 'tvOrderOrigin'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderOriginPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consumer_origin, "field 'ivConsumerOrigin' and method 'showOrderOriginPicker'");
    target.ivConsumerOrigin = Utils.castView(view, R.id.iv_consumer_origin, "field 'ivConsumerOrigin'", ImageView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderOriginPicker();
      }
    });
    // The field name tvOrderEdit differs from its id, tv_order_edit_save. A rename in the layout
    // must update the id here, not the field name.
    target.tvOrderEdit = Utils.findRequiredViewAsType(source, R.id.tv_order_edit_save, "field 'tvOrderEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_consumer_header, "field 'ivConsumerHeader' and method 'showConsumerHeader'");
    target.ivConsumerHeader = Utils.castView(view, R.id.iv_consumer_header, "field 'ivConsumerHeader'", ImageView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConsumerHeader();
      }
    });
    // Both recycler views and the bottom layout are bound only as fields, with no click handling.
    target.mWarnHandleUnRegisterRecyclerView = Utils.findRequiredViewAsType(source, R.id.netroom_warn_landle_unregister_rv, "field 'mWarnHandleUnRegisterRecyclerView'", RecyclerView.class);
    target.mWarnHandleRegisterRecyclerView = Utils.findRequiredViewAsType(source, R.id.netroom_warn_landle_register_rv, "field 'mWarnHandleRegisterRecyclerView'", RecyclerView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.exception_handle, "field 'btExceptionProcess' and method 'submmit'");
    // Cast to TextView, so the layout may place any TextView subclass here, such as a Button.
    target.btExceptionProcess = Utils.castView(view, R.id.exception_handle, "field 'btExceptionProcess'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before the field is cleared, so the rest of the method can still
    // null the activity's fields.
    WarnHandleConsumerActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including views bound without listeners, so the
    // activity holds no view references after unbinding.
    target.roomStatusBg = null;
    target.tvOrderLocation = null;
    target.tvOrderStatus = null;
    target.ivOrderLocationEnter = null;
    target.tvRoomStayInDate = null;
    target.tvRoomStayInTime = null;
    target.ivLeaveInEnter = null;
    target.tvRoomStayInDuration = null;
    target.tvRoomLeaveOutDate = null;
    target.tvRoomLeaveOutTime = null;
    target.ivLeaveOutEnter = null;
    target.tvLeaveOutTip = null;
    target.clLeaveOut = null;
    target.tvOrderOrigin = null;
    target.ivConsumerOrigin = null;
    target.tvOrderEdit = null;
    target.ivConsumerHeader = null;
    target.mWarnHandleUnRegisterRecyclerView = null;
    target.mWarnHandleRegisterRecyclerView = null;
    target.clBottom = null;
    target.btExceptionProcess = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // the activity, so this stops the views from keeping it reachable.
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
