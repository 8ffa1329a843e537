/*
 * Connects the modify tip view of ManagerDetailActivity to its modifyManager method, and removes
 * that link again in unbind.
 */
package com.garlarel.pms.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class ManagerDetailActivity_ViewBinding implements Unbinder {
  private ManagerDetailActivity target;

  private View view2131296935;

  @UiThread
  public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailActivity_ViewBinding(final ManagerDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.modify_manager_tip, "method 'modifyManager'");
    view2131296935 = view;
    // Taps pass through DebouncingOnClickListener before they reach modifyManager.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyManager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDetailActivity target = this.target;
    // Unbinding may happen only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
