/*
 * Connects OpenDoorLogActivity's fields and click handlers to views found by id under a root view,
 * following the ButterKnife binding model. The constructor looks up each required view, assigns it
 * to the activity's fields and attaches debouncing click listeners that call the activity's
 * handlers. The date and reason controls each have a label and an icon, and both call the same
 * handler. unbind reverses all of this: it clears the fields and detaches every listener, and it
 * may run only once.
 */
package com.garlarel.pms.opendoorlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class OpenDoorLogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private OpenDoorLogActivity target;

  /**
   * Views that carry click listeners are kept so that unbind can detach them.
   */
  private View openDoorTimeView;
  private View openDoorManTypeView;
  private View tvSelectClearView;
  private View ivOpenDoorTimeView;
  private View ivOpenDoorManTypeView;

  @UiThread
  public OpenDoorLogActivity_ViewBinding(OpenDoorLogActivity target) {
    // Binding against the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoorLogActivity_ViewBinding(final OpenDoorLogActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source, with the quoted description
    // in the message, so a missing view fails at bind time instead of as a later null.
    target.subTitleBar = Utils.findRequiredView(source, R.id.sub_title_bar, "field 'subTitleBar'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.open_door_location, "field 'tvLocation'", TextView.class);
    target.tvLockSN = Utils.findRequiredViewAsType(source, R.id.open_door_lock_sn, "field 'tvLockSN'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.open_door_time, "field 'tvOpenTime' and method 'selectStartTime'");
    target.tvOpenTime = Utils.castView(view, R.id.open_door_time, "field 'tvOpenTime'", TextView.class);
    openDoorTimeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the first, so a quick double tap runs the handler once.
    openDoorTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_door_man_type, "field 'tvLockPwdReason' and method 'selectLockPwdReason'");
    target.tvLockPwdReason = Utils.castView(view, R.id.open_door_man_type, "field 'tvLockPwdReason'", TextView.class);
    openDoorManTypeView = view;
    openDoorManTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLockPwdReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_clear, "field 'tvSelectClear' and method 'selectClear'");
    target.tvSelectClear = Utils.castView(view, R.id.tv_select_clear, "field 'tvSelectClear'", TextView.class);
    tvSelectClearView = view;
    tvSelectClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClear();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pwd_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pwd_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
    // The icons only trigger handlers and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_open_door_time, "method 'selectStartTime'");
    ivOpenDoorTimeView = view;
    ivOpenDoorTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_door_man_type, "method 'selectLockPwdReason'");
    ivOpenDoorManTypeView = view;
    ivOpenDoorManTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLockPwdReason();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorLogActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing on already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity.
    this.target = null;

    target.subTitleBar = null;
    target.tvLocation = null;
    target.tvLockSN = null;
    target.tvOpenTime = null;
    target.tvLockPwdReason = null;
    target.tvSelectClear = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentEmpty = null;
    target.contentEmptyMsg = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // activity.
    openDoorTimeView.setOnClickListener(null);
    openDoorTimeView = null;
    openDoorManTypeView.setOnClickListener(null);
    openDoorManTypeView = null;
    tvSelectClearView.setOnClickListener(null);
    tvSelectClearView = null;
    ivOpenDoorTimeView.setOnClickListener(null);
    ivOpenDoorTimeView = null;
    ivOpenDoorManTypeView.setOnClickListener(null);
    ivOpenDoorManTypeView = null;
  }
}
