package com.garlarel.pms.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class StartConnectNetworkActivity_ViewBinding implements Unbinder {
  private StartConnectNetworkActivity target;

  private View wifiNameView;

  private View startConnectView;

  @UiThread
  public StartConnectNetworkActivity_ViewBinding(StartConnectNetworkActivity target) {
    // Views are looked up from the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartConnectNetworkActivity_ViewBinding(final StartConnectNetworkActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrong-typed view throws, and the message names the field.
    target.deviceSsidTv = Utils.findRequiredViewAsType(source, R.id.device_ssid, "field 'deviceSsidTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wifi_name, "field 'wifiNameTv' and method 'chooseWifi'");
    target.wifiNameTv = Utils.castView(view, R.id.wifi_name, "field 'wifiNameTv'", TextView.class);
    wifiNameView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWifi();
      }
    });
    target.wifiPasswordEt = Utils.findRequiredViewAsType(source, R.id.wifi_password, "field 'wifiPasswordEt'", EditText.class);
    target.configStatusTv = Utils.findRequiredViewAsType(source, R.id.config_status, "field 'configStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_connect, "field 'startBtn' and method 'startConnect'");
    target.startBtn = Utils.castView(view, R.id.start_connect, "field 'startBtn'", Button.class);
    startConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startConnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartConnectNetworkActivity target = this.target;
    // A second unbind throws. BaseActivity calls it once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure below still counts as unbound.
    this.target = null;

    target.deviceSsidTv = null;
    target.wifiNameTv = null;
    target.wifiPasswordEt = null;
    target.configStatusTv = null;
    target.startBtn = null;

    // Clearing the listeners stops the views from holding on to the activity.
    wifiNameView.setOnClickListener(null);
    wifiNameView = null;
    startConnectView.setOnClickListener(null);
    startConnectView = null;
  }
}
