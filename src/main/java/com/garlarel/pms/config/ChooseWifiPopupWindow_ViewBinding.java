/*
 * Links a ChooseWifiPopupWindow to its inflated views: it assigns recyclerView and sends every
 * touch on rootLayout to doDismiss. unbind undoes both, and a second call to unbind throws.
 */
package com.garlarel.pms.config;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class ChooseWifiPopupWindow_ViewBinding implements Unbinder {
  private ChooseWifiPopupWindow target;

  private View rootLayoutView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ChooseWifiPopupWindow_ViewBinding(final ChooseWifiPopupWindow target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView, so a
    // layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    rootLayoutView = Utils.findRequiredView(source, R.id.rootLayout, "method 'doDismiss'");
    rootLayoutView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.doDismiss(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWifiPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to the popup window.
    rootLayoutView.setOnTouchListener(null);
    rootLayoutView = null;
  }
}
