/*
 * Binds FrequenterNameListFragment's RecyclerView by id from the given root view and clears it in
 * unbind. The lookup is required, so a missing id or a view of the wrong type fails at bind time.
 */
package com.garlarel.pms.frequenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class FrequenterNameListFragment_ViewBinding implements Unbinder {
  private FrequenterNameListFragment target;

  @UiThread
  public FrequenterNameListFragment_ViewBinding(FrequenterNameListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequenterNameListFragment target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
