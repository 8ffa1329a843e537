/*
 * Connects the order detail layout to an OrderDetailBaseActivity: it stores 27 of the layout's
 * views in the activity's fields and sends clicks on ten of them to four activity methods. The
 * constructor looks up each id under a root view. It keeps the ten clickable views in private
 * fields so that unbind can detach their listeners later. Build it on the UI thread after the
 * layout is inflated, and call unbind exactly once, since a second call throws.
 */
package com.garlarel.pms.order;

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

public class OrderDetailBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * released, which is how unbind rejects a repeat call.
   */
  private OrderDetailBaseActivity target;

  /**
   * This field and the nine below exist only so unbind can remove the click listener from each
   * clickable view and drop the reference.
   */
  private View tvRoomLocationView;

  private View ivOrderLocationEnterView;

  private View tvRoomStayInDateView;

  private View tvRoomStayInTimeView;

  private View ivLeaveInEnterView;

  private View tvRoomLeaveOutDateView;

  private View tvRoomLeaveOutTimeView;

  private View ivLeaveOutEnterView;

  private View tvOrderOriginView;

  private View ivConsumerOriginView;

  @UiThread
  public OrderDetailBaseActivity_ViewBinding(OrderDetailBaseActivity target) {
    // Binding an activity directly searches from its window's decor view, so the content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailBaseActivity_ViewBinding(final OrderDetailBaseActivity target, View source) {
    // Stored before any lookup so unbind can later reach the same activity.
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it; a missing id or a wrong type
    // stops binding with an error that quotes the description string, so that text names the field
    // to look for.
    target.mAddNewOrder = Utils.findRequiredViewAsType(source, R.id.add_new_order, "field 'mAddNewOrder'", TextView.class);
    target.roomStatusBg = Utils.findRequiredView(source, R.id.room_status_bg, "field 'roomStatusBg'");
    View view;
    // Each clickable view reuses this local: find once, cast into the activity field, keep a copy
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_room_location, "field 'tvOrderLocation' and method 'chooseLocation'");
    target.tvOrderLocation = Utils.castView(view, R.id.tv_room_location, "field 'tvOrderLocation'", TextView.class);
    tvRoomLocationView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs chooseLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseLocation();
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // The arrow icon shares chooseLocation with the location text, so tapping either opens the
    // same choice.
    view = Utils.findRequiredView(source, R.id.iv_order_location_enter, "field 'ivOrderLocationEnter' and method 'chooseLocation'");
    target.ivOrderLocationEnter = Utils.castView(view, R.id.iv_order_location_enter, "field 'ivOrderLocationEnter'", ImageView.class);
    ivOrderLocationEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseLocation();
      }
    });
    // The check-in date text, time text and arrow icon all call selectInTime, so any of the three
    // starts the same check-in picker.
    view = Utils.findRequiredView(source, R.id.tv_room_stay_in_date, "field 'tvRoomStayInDate' and method 'selectInTime'");
    target.tvRoomStayInDate = Utils.castView(view, R.id.tv_room_stay_in_date, "field 'tvRoomStayInDate'", TextView.class);
    tvRoomStayInDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectInTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_stay_in_time, "field 'tvRoomStayInTime' and method 'selectInTime'");
    target.tvRoomStayInTime = Utils.castView(view, R.id.tv_room_stay_in_time, "field 'tvRoomStayInTime'", TextView.class);
    tvRoomStayInTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectInTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leave_in, "field 'ivLeaveInEnter' and method 'selectInTime'");
    target.ivLeaveInEnter = Utils.castView(view, R.id.iv_leave_in, "field 'ivLeaveInEnter'", ImageView.class);
    ivLeaveInEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectInTime();
      }
    });
    // The stay duration gets a field but no listener, so tapping it does nothing here.
    target.tvRoomStayInDuration = Utils.findRequiredViewAsType(source, R.id.tv_room_stay_in_duration, "field 'tvRoomStayInDuration'", TextView.class);
    // The check-out date, time and arrow icon mirror the check-in trio but call selectOutTime.
    view = Utils.findRequiredView(source, R.id.tv_room_leave_out_date, "field 'tvRoomLeaveOutDate' and method 'selectOutTime'");
    target.tvRoomLeaveOutDate = Utils.castView(view, R.id.tv_room_leave_out_date, "field 'tvRoomLeaveOutDate'", TextView.class);
    tvRoomLeaveOutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_leave_out_time, "field 'tvRoomLeaveOutTime' and method 'selectOutTime'");
    target.tvRoomLeaveOutTime = Utils.castView(view, R.id.tv_room_leave_out_time, "field 'tvRoomLeaveOutTime'", TextView.class);
    tvRoomLeaveOutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOutTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_leave_out, "field 'ivLeaveOutEnter' and method 'selectOutTime'");
    target.ivLeaveOutEnter = Utils.castView(view, R.id.iv_leave_out, "field 'ivLeaveOutEnter'", ImageView.class);
    ivLeaveOutEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectOutTime();
      }
    });
    target.tvLeaveOutTip = Utils.findRequiredViewAsType(source, R.id.tv_leave_out_tip, "field 'tvLeaveOutTip'", TextView.class);
    target.clLeaveOut = Utils.findRequiredViewAsType(source, R.id.cl_leave_out, "field 'clLeaveOut'", ConstraintLayout.class);
    // The origin text and the consumer origin icon both open showOrderOriginPicker.
    view = Utils.findRequiredView(source, R.id.tv_order_origin, "field 'tvOrderOrigin' and method 'showOrderOriginPicker'");
    target.tvOrderOrigin = Utils.castView(view, R.id.tv_order_origin, "field 'tvOrderOrigin'", TextView.class);
    tvOrderOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrderOriginPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consumer_origin, "field 'ivConsumerOrigin' and method 'showOrderOriginPicker'");
    target.ivConsumerOrigin = Utils.castView(view, R.id.iv_consumer_origin, "field 'ivConsumerOrigin'", ImageView.class);
    ivConsumerOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrderOriginPicker();
      }
    });
    // Every view from here to the end is bound as a field only, with no click listener attached.
    target.tvOrderEditSave = Utils.findRequiredViewAsType(source, R.id.tv_order_edit_save, "field 'tvOrderEditSave'", TextView.class);
    target.tvAddConsumer = Utils.findRequiredViewAsType(source, R.id.tv_add_consumer, "field 'tvAddConsumer'", TextView.class);
    target.tvConsumerTotal = Utils.findRequiredViewAsType(source, R.id.tv_consumer_total, "field 'tvConsumerTotal'", TextView.class);
    target.tvConsumerCheck = Utils.findRequiredViewAsType(source, R.id.tv_consumer_check, "field 'tvConsumerCheck'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_consumer_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancelAll = Utils.findRequiredViewAsType(source, R.id.tv_cancel_all, "field 'tvCancelAll'", TextView.class);
    target.tvExitAll = Utils.findRequiredViewAsType(source, R.id.tv_exit_all, "field 'tvExitAll'", TextView.class);
    target.clAddBar = Utils.findRequiredViewAsType(source, R.id.cl_consumer_add_bar, "field 'clAddBar'", ConstraintLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.clBottomSub = Utils.findRequiredViewAsType(source, R.id.cl_bottom_sub, "field 'clBottomSub'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBaseActivity target = this.target;
    // A second unbind fails loudly here instead of running setOnClickListener on view fields that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so even if a later step throws, a repeat call is
    // still rejected.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind; any use of
    // them afterwards gets null.
    target.mAddNewOrder = null;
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
    target.tvOrderEditSave = null;
    target.tvAddConsumer = null;
    target.tvConsumerTotal = null;
    target.tvConsumerCheck = null;
    target.mRecyclerView = null;
    target.tvConfirm = null;
    target.tvCancelAll = null;
    target.tvExitAll = null;
    target.clAddBar = null;
    target.clBottom = null;
    target.clBottomSub = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable; the saved view references are then dropped.
    tvRoomLocationView.setOnClickListener(null);
    tvRoomLocationView = null;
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
    tvOrderOriginView.setOnClickListener(null);
    tvOrderOriginView = null;
    ivConsumerOriginView.setOnClickListener(null);
    ivConsumerOriginView = null;
  }
}
