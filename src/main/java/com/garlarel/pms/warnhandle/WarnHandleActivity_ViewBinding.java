/*
 * Adds WarnHandleActivity's click bindings on top of the base class bindings. The refresh view
 * calls refresh and the exception_handle view calls handWarn, each through a debouncing listener.
 * unbind clears those listeners and its own references before delegating to the base class, and a
 * second unbind throws IllegalStateException.
 */
package com.garlarel.pms.warnhandle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class WarnHandleActivity_ViewBinding extends WarnBaseActivity_ViewBinding {
  private WarnHandleActivity target;

  /**
   * The bound views are kept so unbind can detach their listeners.
   */
  private View view2131296294;

  private View view2131296484;

  @UiThread
  public WarnHandleActivity_ViewBinding(WarnHandleActivity target) {
    // The single-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnHandleActivity_ViewBinding(final WarnHandleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_consumer_refresh, "method 'refresh'");
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_handle, "method 'handWarn'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handWarn();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;

    super.unbind();
  }
}
