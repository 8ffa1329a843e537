package com.garlarel.pms.houseedit.addlike;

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

public class AuditRoomListFragment_ViewBinding implements Unbinder {
  private AuditRoomListFragment target;

  @UiThread
  public AuditRoomListFragment_ViewBinding(AuditRoomListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.audit_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.audit_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditRoomListFragment target = this.target;
    // A binder can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentEmpty = null;
    target.contentEmptyMsg = null;
  }
}
