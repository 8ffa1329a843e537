/*
 * Connects HouseKeeperAddFragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes clicks on get_auth_code and confirm
 * to the fragment's methods through debouncing listeners. unbind undoes this exactly once,
 * clearing the fields and detaching the listeners so the views and the fragment are no longer
 * held.
 */
package com.garlarel.pms.housekeeper.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class HouseKeeperAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HouseKeeperAddFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View getAuthCodeView;
  private View confirmView;

  @UiThread
  public HouseKeeperAddFragment_ViewBinding(final HouseKeeperAddFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'getAuthCode'");
    target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
    getAuthCodeView = view;
    // Clicks go through a debouncing listener, so a burst of taps reaches getAuthCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthCode();
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.house_keeper_name, "field 'edtName'", EditText.class);
    target.edtIdCode = Utils.findRequiredViewAsType(source, R.id.house_keeper_id_code, "field 'edtIdCode'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.house_keeper_mobile, "field 'edtMobile'", EditText.class);
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.house_keeper_auth_code, "field 'edtAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseKeeperAddFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getAuthCode = null;
    target.edtName = null;
    target.edtIdCode = null;
    target.edtMobile = null;
    target.edtAuthCode = null;

    // Detaching the listeners drops their references to the fragment.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
