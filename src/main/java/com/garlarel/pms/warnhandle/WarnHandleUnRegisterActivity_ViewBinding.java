/*
 * Binds WarnHandleUnRegisterActivity's view fields and click handlers from its layout and clears
 * them again. The constructor finds each required view by id, casts it to the field's type and
 * stores it in the activity. It also attaches debounced click listeners that call the activity's
 * handler methods. Views that carry listeners are also kept here so unbind can detach them. unbind
 * works once, and a second call throws.
 */
package com.garlarel.pms.warnhandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class WarnHandleUnRegisterActivity_ViewBinding implements Unbinder {
  private WarnHandleUnRegisterActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131296842;

  private View view2131296841;

  private View view2131297354;

  private View view2131297285;

  @UiThread
  public WarnHandleUnRegisterActivity_ViewBinding(WarnHandleUnRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnHandleUnRegisterActivity_ViewBinding(final WarnHandleUnRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_unregister, "field 'ivUnregister' and method 'onIvUnregisterClicked'");
    target.ivUnregister = Utils.castView(view, R.id.iv_unregister, "field 'ivUnregister'", ImageView.class);
    view2131296842 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives right after another, so one
    // tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvUnregisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register, "field 'ivRegister' and method 'onIvRegisterClicked'");
    target.ivRegister = Utils.castView(view, R.id.iv_register, "field 'ivRegister'", ImageView.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handle_image, "field 'tvHandleImage' and method 'tvHandleImageClick'");
    target.tvHandleImage = Utils.castView(view, R.id.tv_handle_image, "field 'tvHandleImage'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHandleImageClick();
      }
    });
    // These two views have no click handler, so only their fields are set.
    target.tvWarnUnHandleTv = Utils.findRequiredViewAsType(source, R.id.netroom_warn_unlandle_tv, "field 'tvWarnUnHandleTv'", TextView.class);
    target.rvRegister = Utils.findRequiredViewAsType(source, R.id.recycler_view_register, "field 'rvRegister'", RecyclerView.class);
    // tip_link is looked up only to attach its click handler, and the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tip_link, "method 'orderReplenish'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderReplenish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnHandleUnRegisterActivity target = this.target;
    // Clearing target before anything else makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the bound views after
    // unbind.
    target.ivUnregister = null;
    target.ivRegister = null;
    target.tvHandleImage = null;
    target.tvWarnUnHandleTv = null;
    target.rvRegister = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // handler callbacks.
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
  }
}
