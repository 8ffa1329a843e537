/*
 * Binds the four title bar views of a TitleBarFragment from a root view and sets them back to null
 * on unbind, following the ButterKnife binder pattern.
 */
package com.garlarel.pms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class TitleBarFragment_ViewBinding implements Unbinder {
  private TitleBarFragment target;

  @UiThread
  public TitleBarFragment_ViewBinding(TitleBarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field description appears in the message.
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", ConstraintLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolbarTitle'", TextView.class);
    target.toolBarLeftIcon = Utils.findRequiredViewAsType(source, R.id.tool_bar_left_icon, "field 'toolBarLeftIcon'", ImageView.class);
    target.toolBarRightIcon = Utils.findRequiredViewAsType(source, R.id.tool_bar_right_icon, "field 'toolBarRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBarFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks make its view setters do nothing.
    target.toolBarLayout = null;
    target.mToolbarTitle = null;
    target.toolBarLeftIcon = null;
    target.toolBarRightIcon = null;
  }
}
