/*
 * Wires ChangeHouseActivity's views and clicks. The constructor finds the old-house label, the
 * new-house label and the confirm button in a source view and stores them in the activity's
 * fields. It also attaches debouncing listeners that forward clicks to chooseLocation and
 * onConfirm. unbind reverses this, clearing both the fields and the listeners.
 */
package com.garlarel.pms.order.changehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class ChangeHouseActivity_ViewBinding implements Unbinder {
  private ChangeHouseActivity target;

  private View view2131297385;

  private View view2131296399;

  @UiThread
  public ChangeHouseActivity_ViewBinding(ChangeHouseActivity target) {
    // Searches from the window's decor view, so the required views must already be in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHouseActivity_ViewBinding(final ChangeHouseActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderOldHouse = Utils.findRequiredViewAsType(source, R.id.tv_order_old_house, "field 'tvOrderOldHouse'", TextView.class);
    // Fetched first as a plain View so that one reference can be cast into the field and also kept
    // for clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_new_house, "field 'tvOrderNewHouse' and method 'chooseLocation'");
    target.tvOrderNewHouse = Utils.castView(view, R.id.tv_order_new_house, "field 'tvOrderNewHouse'", TextView.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeHouseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderOldHouse = null;
    target.tvOrderNewHouse = null;
    target.confirm = null;

    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
