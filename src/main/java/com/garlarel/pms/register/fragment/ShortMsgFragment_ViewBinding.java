/*
 * Connects ShortMsgFragment to its layout. The constructor looks up each view by id, casts it and
 * stores it in the fragment's fields. It routes clicks on the confirm button to doConfirm. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.garlarel.pms.register.fragment;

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

public class ShortMsgFragment_ViewBinding implements Unbinder {
  private ShortMsgFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View confirmView;

  @UiThread
  public ShortMsgFragment_ViewBinding(final ShortMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.edauthCode = Utils.findRequiredViewAsType(source, R.id.ed_auth_code, "field 'edauthCode'", EditText.class);
    target.authCode0 = Utils.findRequiredViewAsType(source, R.id.auth_code_0, "field 'authCode0'", TextView.class);
    target.authCode1 = Utils.findRequiredViewAsType(source, R.id.auth_code_1, "field 'authCode1'", TextView.class);
    target.authCode2 = Utils.findRequiredViewAsType(source, R.id.auth_code_2, "field 'authCode2'", TextView.class);
    target.authCode3 = Utils.findRequiredViewAsType(source, R.id.auth_code_3, "field 'authCode3'", TextView.class);
    // The confirm view is found once and used both for the field and for the click handler, which
    // is why it is cast in a separate step.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, on top of the
    // fragment's own double-click check.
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
    ShortMsgFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail here rather than touch views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.edauthCode = null;
    target.authCode0 = null;
    target.authCode1 = null;
    target.authCode2 = null;
    target.authCode3 = null;
    target.confirm = null;

    // Removing the listener stops it from holding on to the fragment through the captured target.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
