package com.garlarel.pms.housekeeper;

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

public class HouseKeeperActivity_ViewBinding implements Unbinder {
  private HouseKeeperActivity target;

  private View contentEmptyGoView;

  @UiThread
  public HouseKeeperActivity_ViewBinding(HouseKeeperActivity target) {
    // Binding against the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseKeeperActivity_ViewBinding(final HouseKeeperActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hk_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hk_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyImg = Utils.findRequiredViewAsType(source, R.id.content_empty_img, "field 'contentEmptyImg'", ImageView.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
    // The view is kept in contentEmptyGoView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.content_empty_go, "field 'contentEmptyGo' and method 'toAddHouseKeeper'");
    target.contentEmptyGo = Utils.castView(view, R.id.content_empty_go, "field 'contentEmptyGo'", TextView.class);
    contentEmptyGoView = view;
    // The debouncing listener drops further clicks until its posted reset runs. toAddHouseKeeper
    // also has its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddHouseKeeper();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseKeeperActivity target = this.target;
    // A binder can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentEmpty = null;
    target.contentEmptyImg = null;
    target.contentEmptyMsg = null;
    target.contentEmptyGo = null;

    // Clearing the listener stops the view from holding the activity after unbind.
    contentEmptyGoView.setOnClickListener(null);
    contentEmptyGoView = null;
  }
}
