/*
 * Connects SelectPersonActivity's annotated view fields to views in its layout and routes clicks
 * on the empty-state button to toAddPersonAct. The one-argument constructor searches the
 * activity's decor view, and the two-argument one does the lookups. Each lookup fails with an
 * exception naming the field when a view is missing or has the wrong type. unbind() reverses all
 * of this and may run only once.
 */
package com.garlarel.pms.lockpwd.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class SelectPersonActivity_ViewBinding implements Unbinder {
  private SelectPersonActivity target;

  /**
   * Kept so unbind() can detach the click listener set on it.
   */
  private View view7f0900a6;

  @UiThread
  public SelectPersonActivity_ViewBinding(SelectPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPersonActivity_ViewBinding(final SelectPersonActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.select_person_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyImg = Utils.findRequiredViewAsType(source, R.id.content_empty_img, "field 'contentEmptyImg'", ImageView.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_empty_go, "field 'contentEmptyGo' and method 'toAddPersonAct'");
    target.contentEmptyGo = Utils.castView(view, R.id.content_empty_go, "field 'contentEmptyGo'", TextView.class);
    view7f0900a6 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before toAddPersonAct runs its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddPersonAct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonActivity target = this.target;
    // A second call throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentEmpty = null;
    target.contentEmptyImg = null;
    target.contentEmptyMsg = null;
    target.contentEmptyGo = null;

    // Removing the listener drops its reference to the activity held through the final target
    // parameter.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
