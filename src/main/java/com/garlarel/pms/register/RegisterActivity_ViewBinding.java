package com.garlarel.pms.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

/**
 * Binds the go_back view to mGoBack and routes its clicks to goBack.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296634;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding uses the decor view, so go_back must exist in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_back, "field 'mGoBack' and method 'goBack'");
    target.mGoBack = Utils.castView(view, R.id.go_back, "field 'mGoBack'", ImageView.class);
    view2131296634 = view;
    // The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoBack = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;
  }
}
