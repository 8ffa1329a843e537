/*
 * Binds the six annotated view fields of LockpwdActivity to views found by id under a root view,
 * and sets them back to null in unbind. The one-argument constructor uses the window's decor view
 * as that root, so the activity's layout must be set first. Each required lookup fails at once if
 * the id is missing or the view has a different type.
 */
package com.garlarel.pms.lockpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class LockpwdActivity_ViewBinding implements Unbinder {
  private LockpwdActivity target;

  @UiThread
  public LockpwdActivity_ViewBinding(LockpwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockpwdActivity_ViewBinding(LockpwdActivity target, View source) {
    this.target = target;

    target.subTitleBar = Utils.findRequiredView(source, R.id.sub_title_bar, "field 'subTitleBar'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.pwd_location, "field 'tvLocation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pwd_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pwd_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockpwdActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleBar = null;
    target.tvLocation = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentEmpty = null;
    target.contentEmptyMsg = null;
  }
}
