/*
 * Connects VerifyNotesFragment's confirm button to doConfirm. Because the fragment has no bound
 * fields, unbind has only the target and the click listener to clear.
 */
package com.garlarel.pms.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class VerifyNotesFragment_ViewBinding implements Unbinder {
  private VerifyNotesFragment target;

  private View confirmView;

  @UiThread
  public VerifyNotesFragment_ViewBinding(final VerifyNotesFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with the confirm id; the quoted text names doConfirm in
    // that error.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'doConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
