/*
 * Connects the three device-type images of ConnectNetworkActivity to their click handlers:
 * catEyeIv to configCatEye, sG3Iv to configSG3 and sG5Iv to configSG5, each through a debouncing
 * listener. Only listeners are bound, not fields, so unbind just detaches them and clears the
 * stored views. A second call to unbind throws.
 */
package com.garlarel.pms.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class ConnectNetworkActivity_ViewBinding implements Unbinder {
  private ConnectNetworkActivity target;

  private View catEyeIvView;

  private View sG3IvView;

  private View sG5IvView;

  @UiThread
  public ConnectNetworkActivity_ViewBinding(ConnectNetworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectNetworkActivity_ViewBinding(final ConnectNetworkActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, and the message names the handler.
    view = Utils.findRequiredView(source, R.id.catEyeIv, "method 'configCatEye'");
    catEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configCatEye();
      }
    });
    view = Utils.findRequiredView(source, R.id.sG3Iv, "method 'configSG3'");
    sG3IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configSG3();
      }
    });
    view = Utils.findRequiredView(source, R.id.sG5Iv, "method 'configSG5'");
    sG5IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.configSG5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectNetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops later taps from reaching the activity once it is unbound.
    catEyeIvView.setOnClickListener(null);
    catEyeIvView = null;
    sG3IvView.setOnClickListener(null);
    sG3IvView = null;
    sG5IvView.setOnClickListener(null);
    sG5IvView = null;
  }
}
