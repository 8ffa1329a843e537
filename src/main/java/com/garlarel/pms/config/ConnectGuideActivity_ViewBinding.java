/*
 * Wires ConnectGuideActivity's views: it fills guideIv, selectIv and nextBtn, sends clicks on
 * nextBtn to connectDevice and sends clicks on selectLayout to changeMode. The one-argument
 * constructor searches the activity's whole decor view. unbind clears the fields and the
 * listeners, and calling it twice throws.
 */
package com.garlarel.pms.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class ConnectGuideActivity_ViewBinding implements Unbinder {
  private ConnectGuideActivity target;

  private View connectDeviceView;

  private View changeModeView;

  @UiThread
  public ConnectGuideActivity_ViewBinding(ConnectGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectGuideActivity_ViewBinding(final ConnectGuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideIv = Utils.findRequiredViewAsType(source, R.id.guideIv, "field 'guideIv'", ImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    // The Next button is both a bound field and a click source, so one lookup serves both.
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'connectDevice'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    connectDeviceView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, which helps
    // keep a fast double tap from starting the Wi-Fi search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connectDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLayout, "method 'changeMode'");
    changeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectGuideActivity target = this.target;
    // Guards against a second unbind, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideIv = null;
    target.selectIv = null;
    target.nextBtn = null;

    // Detaching the listeners stops later clicks from calling into the activity after its fields
    // were cleared.
    connectDeviceView.setOnClickListener(null);
    connectDeviceView = null;
    changeModeView.setOnClickListener(null);
    changeModeView = null;
  }
}
