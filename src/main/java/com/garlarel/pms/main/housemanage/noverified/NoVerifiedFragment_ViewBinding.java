/*
 * Connects NoVerifiedFragment to its layout by giving each annotated field its view. The search
 * icon and the empty-state button get click listeners that call toSearchHouse and
 * toHouseEditActivity. unbind reverses this by nulling the fields and detaching both listeners,
 * and it may run only once.
 */
package com.garlarel.pms.main.housemanage.noverified;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class NoVerifiedFragment_ViewBinding implements Unbinder {
  private NoVerifiedFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View searchIconView;

  private View contentEmptyGoView;

  @UiThread
  public NoVerifiedFragment_ViewBinding(final NoVerifiedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nvf_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nvf_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
    View view;
    // The search icon is both a field and a click target, so it is found once and cast separately,
    // with a failure message naming both uses.
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'mSearchIcon' and method 'toSearchHouse'");
    target.mSearchIcon = Utils.castView(view, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    searchIconView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchHouse();
      }
    });
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'mSearchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.content_empty_go, "method 'toHouseEditActivity'");
    contentEmptyGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHouseEditActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoVerifiedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.contentEmpty = null;
    target.contentEmptyMsg = null;
    target.mSearchIcon = null;
    target.mSearchEditText = null;

    // Removing the listeners stops these views from keeping a callback into the fragment.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    contentEmptyGoView.setOnClickListener(null);
    contentEmptyGoView = null;
  }
}
