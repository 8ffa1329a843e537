/*
 * Connects OrderHeaderActivity to its layout: the constructor finds each required view under a
 * root, assigns it to the activity's field and routes clicks to the activity's handlers, and
 * unbind reverses all of that. Each text label and its neighbouring icon share one handler, so
 * either opens the same picker or chooser. Every view given a listener is also kept here so unbind
 * can detach it, while the stay-length label gets no listener and is only assigned. unbind may run
 * once, after which the activity's view fields are null.
 */
package com.garlarel.pms.order.orderHeader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class OrderHeaderActivity_ViewBinding implements Unbinder {
  private OrderHeaderActivity target;

  /**
   * Held only so unbind can remove their click listeners; they stay set from construction until
   * unbind.
   */
  private View tvOrderLocationView;
  private View tvOrderLeaveInView;
  private View ivLeaveInView;
  private View tvOrderLeaveOutView;
  private View ivLeaveOutView;
  private View tvOrderOriginView;
  private View ivOrderOriginView;
  private View confirmView;
  private View ivOrderLocationView;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the activity's
   * content.
   */
  @UiThread
  public OrderHeaderActivity_ViewBinding(OrderHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHeaderActivity_ViewBinding(final OrderHeaderActivity target, View source) {
    this.target = target;

    View view;
    //订单归属
    view = Utils.findRequiredView(source, R.id.tv_order_location, "field 'tvOrderLocation' and method 'chooseLocation'");
    target.tvOrderLocation = Utils.castView(view, R.id.tv_order_location, "field 'tvOrderLocation'", TextView.class);
    tvOrderLocationView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap does not open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    //计划入住时间
    view = Utils.findRequiredView(source, R.id.tv_order_leave_in, "field 'tvOrderLeaveIn' and method 'selectInTime'");
    target.tvOrderLeaveIn = Utils.castView(view, R.id.tv_order_leave_in, "field 'tvOrderLeaveIn'", TextView.class);
    tvOrderLeaveInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInTime();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_leave_in, "field 'ivLeaveIn' and method 'selectInTime'");
    target.ivLeaveIn = Utils.castView(view, R.id.iv_leave_in, "field 'ivLeaveIn'", ImageView.class);
    ivLeaveInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInTime();
      }
    });
    //计划离店时间
    view = Utils.findRequiredView(source, R.id.tv_order_leave_out, "field 'tvOrderLeaveOut' and method 'selectOutTime'");
    target.tvOrderLeaveOut = Utils.castView(view, R.id.tv_order_leave_out, "field 'tvOrderLeaveOut'", TextView.class);
    tvOrderLeaveOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOutTime();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_leave_out, "field 'ivLeaveOut' and method 'selectOutTime'");
    target.ivLeaveOut = Utils.castView(view, R.id.iv_leave_out, "field 'ivLeaveOut'", ImageView.class);
    ivLeaveOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOutTime();
      }
    });
    //计划住宿时长
    target.tvRoomStayInDuration = Utils.findRequiredViewAsType(source, R.id.tv_room_stay_in_duration, "field 'tvRoomStayInDuration'", TextView.class);
    //订单渠道
    view = Utils.findRequiredView(source, R.id.tv_order_consumer_origin, "field 'tvOrderOrigin' and method 'showOrderOriginPicker'");
    target.tvOrderOrigin = Utils.castView(view, R.id.tv_order_consumer_origin, "field 'tvOrderOrigin'", TextView.class);
    tvOrderOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderOriginPicker();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_order_consumer_origin, "field 'ivOrderOrigin' and method 'showOrderOriginPicker'");
    target.ivOrderOrigin = Utils.castView(view, R.id.iv_order_consumer_origin, "field 'ivOrderOrigin'", ImageView.class);
    ivOrderOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderOriginPicker();
      }
    });
    //确定
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    //右箭头
    view = Utils.findRequiredView(source, R.id.iv_order_location, "method 'chooseLocation'");
    ivOrderLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHeaderActivity target = this.target;
    // A second call fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are reset.
    this.target = null;

    target.tvOrderLocation = null;
    target.tvOrderLeaveIn = null;
    target.ivLeaveIn = null;
    target.tvOrderLeaveOut = null;
    target.ivLeaveOut = null;
    target.tvRoomStayInDuration = null;
    target.tvOrderOrigin = null;
    target.ivOrderOrigin = null;
    target.confirm = null;
    // Listeners are removed so the views stop holding handlers that capture the activity.
    tvOrderLocationView.setOnClickListener(null);
    tvOrderLocationView = null;
    tvOrderLeaveInView.setOnClickListener(null);
    tvOrderLeaveInView = null;
    ivLeaveInView.setOnClickListener(null);
    ivLeaveInView = null;
    tvOrderLeaveOutView.setOnClickListener(null);
    tvOrderLeaveOutView = null;
    ivLeaveOutView.setOnClickListener(null);
    ivLeaveOutView = null;
    tvOrderOriginView.setOnClickListener(null);
    tvOrderOriginView = null;
    ivOrderOriginView.setOnClickListener(null);
    ivOrderOriginView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    ivOrderLocationView.setOnClickListener(null);
    ivOrderLocationView = null;
  }
}
