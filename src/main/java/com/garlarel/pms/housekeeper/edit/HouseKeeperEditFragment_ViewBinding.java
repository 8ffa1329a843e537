/*
 * Connects HouseKeeperEditFragment to its layout: the constructor looks up the three text views
 * and the confirm button by id and stores them in the fragment. A debouncing click listener on
 * confirm calls the fragment's confirm. unbind clears the fields and detaches the listener exactly
 * once.
 */
package com.garlarel.pms.housekeeper.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class HouseKeeperEditFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HouseKeeperEditFragment target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View confirmView;

  @UiThread
  public HouseKeeperEditFragment_ViewBinding(final HouseKeeperEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.house_keeper_name, "field 'edtName'", TextView.class);
    target.edtIdCode = Utils.findRequiredViewAsType(source, R.id.house_keeper_id_code, "field 'edtIdCode'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.house_keeper_mobile, "field 'edtMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    // Debounced here, and confirm also checks for double clicks before it opens the dialog.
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
    HouseKeeperEditFragment target = this.target;
    // A second unbind throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtIdCode = null;
    target.edtMobile = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
