/*
 * Binds FrequenterListActivity's annotated view fields by id from a root view and attaches the
 * empty-state button's click handler; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as that root. Every lookup is required, so a missing id or a view
 * of the wrong type fails at bind time, and the quoted field name appears in the message. unbind
 * may run only once.
 */
package com.garlarel.pms.frequenter;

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

public class FrequenterListActivity_ViewBinding implements Unbinder {
  private FrequenterListActivity target;

  /**
   * Kept so unbind can detach the click listener that was set on this view.
   */
  private View contentEmptyGoView;

  @UiThread
  public FrequenterListActivity_ViewBinding(FrequenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrequenterListActivity_ViewBinding(final FrequenterListActivity target, View source) {
    this.target = target;

    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyImg = Utils.findRequiredViewAsType(source, R.id.content_empty_img, "field 'contentEmptyImg'", ImageView.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
    View view;
    // Looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.content_empty_go, "field 'contentEmptyGo' and method 'toAddPersonAct'");
    target.contentEmptyGo = Utils.castView(view, R.id.content_empty_go, "field 'contentEmptyGo'", TextView.class);
    contentEmptyGoView = view;
    // A Butterknife debouncing listener forwards the click to toAddPersonAct.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddPersonAct();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequenterListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEmpty = null;
    target.contentEmptyImg = null;
    target.contentEmptyMsg = null;
    target.contentEmptyGo = null;
    target.etSearch = null;
    target.ivSearchIcon = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listener drops the anonymous handler's reference to the activity.
    contentEmptyGoView.setOnClickListener(null);
    contentEmptyGoView = null;
  }
}
