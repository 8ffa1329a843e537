/*
 * Binds the views of a WarnBaseActivity layout to the activity's fields and routes clicks on
 * twelve of them to five of its handler methods, using ButterKnife's helpers; unbind later
 * reverses all of it. The constructor looks up every id under one root view and stores the result
 * in the matching field of the target. For each clickable view it also keeps a private reference,
 * so that unbind can detach that view's listener. Construct this once the activity's content view
 * is in place, and call unbind at most once, because a second call throws.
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

/**
 * Holds the activity and the clickable views between binding and unbinding; each instance serves
 * exactly one activity.
 */
public class WarnBaseActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and the next unbind call checks it
   * for null.
   */
  private WarnBaseActivity target;

  /**
   * These twelve references exist only so that unbind can clear the click listeners of these views
   * after the target's own fields have been nulled; views bound without a listener get no such
   * field.
   */
  private View tvOrderLocationView;
  private View ivOrderLocationEnterView;
  private View tvRoomStayInDateView;
  private View tvRoomStayInTimeView;
  private View ivLeaveInEnterView;
  private View tvRoomLeaveOutDateView;
  private View tvRoomLeaveOutTimeView;
  private View ivLeaveOutEnterView;
  private View tvLeaveOutTipView;
  private View clLeaveOutView;
  private View tvOrderOriginView;
  private View ivConsumerOriginView;

  @UiThread
  public WarnBaseActivity_ViewBinding(WarnBaseActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window; if no content view has been set yet, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnBaseActivity_ViewBinding(final WarnBaseActivity target, View source) {
    this.target = target;

    View view;
    target.roomStatusBg = Utils.findRequiredView(source, R.id.room_status_bg, "field 'roomStatusBg'");
    target.tvConsumerRefresh = Utils.findRequiredViewAsType(source, R.id.add_consumer_refresh, "field 'tvConsumerRefresh'", TextView.class);
    target.orderHeader = Utils.findRequiredView(source, R.id.order_header, "field 'orderHeader'");
    // The description names both the field and the click method, so a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_room_location, "field 'tvOrderLocation' and method 'chooseLocation'");
    // castView checks the widget type right away, so a wrong type in the layout fails here with a
    // clear message instead of a ClassCastException later in the activity.
    target.tvOrderLocation = Utils.castView(view, R.id.tv_room_location, "field 'tvOrderLocation'", TextView.class);
    tvOrderLocationView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous debounced
    // click has been released on the main thread, so a quick double tap does not run
    // chooseLocation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseLocation();
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // The icon beside the location text calls the same chooseLocation, so both widgets act as one
    // touch target.
    view = Utils.findRequiredView(source, R.id.iv_order_location_enter, "field 'ivOrderLocationEnter' and method 'chooseLocation'");
    target.ivOrderLocationEnter = Utils.castView(view, R.id.iv_order_location_enter, "field 'ivOrderLocationEnter'", ImageView.class);
    ivOrderLocationEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_stay_in_date, "field 'tvRoomStayInDate' and method 'selectInTime'");
    target.tvRoomStayInDate = Utils.castView(view, R.id.tv_room_stay_in_date, "field 'tvRoomStayInDate'", TextView.class);
    tvRoomStayInDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectInTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_stay_in_time, "field 'tvRoomStayInTime' and method 'selectInTime'");
    target.tvRoomStayInTime = Utils.castView(view, R.id.tv_room_stay_in_time, "field 'tvRoomStayInTime'", TextView.class);
    tvRoomStayInTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectInTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leave_in, "field 'ivLeaveInEnter' and method 'selectInTime'");
    target.ivLeaveInEnter = Utils.castView(view, R.id.iv_leave_in, "field 'ivLeaveInEnter'", ImageView.class);
    ivLeaveInEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectInTime();
      }
    });
    // The duration text is bound without a listener, so no private reference is kept for it and
    // unbind only nulls the field.
    target.tvRoomStayInDuration = Utils.findRequiredViewAsType(source, R.id.tv_room_stay_in_duration, "field 'tvRoomStayInDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_room_leave_out_date, "field 'tvRoomLeaveOutDate' and method 'selectOutTime'");
    target.tvRoomLeaveOutDate = Utils.castView(view, R.id.tv_room_leave_out_date, "field 'tvRoomLeaveOutDate'", TextView.class);
    tvRoomLeaveOutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_leave_out_time, "field 'tvRoomLeaveOutTime' and method 'selectOutTime'");
    target.tvRoomLeaveOutTime = Utils.castView(view, R.id.tv_room_leave_out_time, "field 'tvRoomLeaveOutTime'", TextView.class);
    tvRoomLeaveOutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leave_out, "field 'ivLeaveOutEnter' and method 'selectOutTime'");
    target.ivLeaveOutEnter = Utils.castView(view, R.id.iv_leave_out, "field 'ivLeaveOutEnter'", ImageView.class);
    ivLeaveOutEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectOutTime();
      }
    });
    // The handler shares its name with the field tvLeaveOutTip; Java keeps methods and fields in
    // separate namespaces, so target.tvLeaveOutTip() calls the method.
    view = Utils.findRequiredView(source, R.id.tv_leave_out_tip, "field 'tvLeaveOutTip' and method 'tvLeaveOutTip'");
    target.tvLeaveOutTip = Utils.castView(view, R.id.tv_leave_out_tip, "field 'tvLeaveOutTip'", TextView.class);
    tvLeaveOutTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.tvLeaveOutTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_leave_out, "field 'clLeaveOut' and method 'selectOutTime'");
    target.clLeaveOut = Utils.castView(view, R.id.cl_leave_out, "field 'clLeaveOut'", ConstraintLayout.class);
    clLeaveOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_origin, "field 'tvOrderOrigin' and method 'showOrderOriginPicker'");
    target.tvOrderOrigin = Utils.castView(view, R.id.tv_order_origin, "field 'tvOrderOrigin'", TextView.class);
    tvOrderOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showOrderOriginPicker();
      }
    });
    // tvOrderEdit is bound with no click handler here, so it has no matching private View field.
    target.tvOrderEdit = Utils.findRequiredViewAsType(source, R.id.tv_order_edit_save, "field 'tvOrderEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_consumer_origin, "field 'ivConsumerOrigin' and method 'showOrderOriginPicker'");
    target.ivConsumerOrigin = Utils.castView(view, R.id.iv_consumer_origin, "field 'ivConsumerOrigin'", ImageView.class);
    ivConsumerOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showOrderOriginPicker();
      }
    });
    // The id here is the bare name view; the field mLineView takes the plain View type, so no type
    // check runs on it.
    target.mLineView = Utils.findRequiredView(source, R.id.view, "field 'mLineView'");
    target.tvEmptyOrderView = Utils.findRequiredView(source, R.id.empty_order_content, "field 'tvEmptyOrderView'");
    // The remaining views, including both recycler views, are bound as fields only; none gets a
    // listener from this class.
    target.mWarnHandleRecyclerView = Utils.findRequiredViewAsType(source, R.id.netroom_warn_landle_rv, "field 'mWarnHandleRecyclerView'", RecyclerView.class);
    target.mWarnHandleTimerLl = Utils.findRequiredView(source, R.id.warn_handle_timer_ll, "field 'mWarnHandleTimerLl'");
    target.mWarnHandleTimerTv = Utils.findRequiredViewAsType(source, R.id.warn_handle_timer_tv, "field 'mWarnHandleTimerTv'", TextView.class);
    target.mWarnUnHandleRecyclerView = Utils.findRequiredViewAsType(source, R.id.netroom_warn_unlandle_rv, "field 'mWarnUnHandleRecyclerView'", RecyclerView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.btExceptionProcess = Utils.findRequiredViewAsType(source, R.id.exception_handle, "field 'btExceptionProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any other work, so a repeated call reaches the guard
    // and throws instead of clearing twice.
    WarnBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy; activity code
    // that reads these fields after unbind gets null.
    target.roomStatusBg = null;
    target.tvConsumerRefresh = null;
    target.orderHeader = null;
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
    target.tvOrderEdit = null;
    target.ivConsumerOrigin = null;
    target.mLineView = null;
    target.tvEmptyOrderView = null;
    target.mWarnHandleRecyclerView = null;
    target.mWarnHandleTimerLl = null;
    target.mWarnHandleTimerTv = null;
    target.mWarnUnHandleRecyclerView = null;
    target.clBottom = null;
    target.btExceptionProcess = null;

    // Each anonymous listener holds the final target, so removing it breaks the path from the view
    // back to the activity; the stored references are then dropped as well.
    tvOrderLocationView.setOnClickListener(null);
    tvOrderLocationView = null;
    ivOrderLocationEnterView.setOnClickListener(null);
    ivOrderLocationEnterView = null;
    tvRoomStayInDateView.setOnClickListener(null);
    tvRoomStayInDateView = null;
    tvRoomStayInTimeView.setOnClickListener(null);
    tvRoomStayInTimeView = null;
    ivLeaveInEnterView.setOnClickListener(null);
    ivLeaveInEnterView = null;
    tvRoomLeaveOutDateView.setOnClickListener(null);
    tvRoomLeaveOutDateView = null;
    tvRoomLeaveOutTimeView.setOnClickListener(null);
    tvRoomLeaveOutTimeView = null;
    ivLeaveOutEnterView.setOnClickListener(null);
    ivLeaveOutEnterView = null;
    tvLeaveOutTipView.setOnClickListener(null);
    tvLeaveOutTipView = null;
    clLeaveOutView.setOnClickListener(null);
    clLeaveOutView = null;
    tvOrderOriginView.setOnClickListener(null);
    tvOrderOriginView = null;
    ivConsumerOriginView.setOnClickListener(null);
    ivConsumerOriginView = null;
  }
}
