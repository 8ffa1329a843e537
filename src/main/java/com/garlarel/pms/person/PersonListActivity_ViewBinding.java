/*
 * Looks up each of the activity's annotated views by id under a root view, casts it to the field's
 * type and stores it in that field. The empty-state button also gets a click listener that calls
 * toAddPersonAct. unbind reverses this: it clears every field and detaches that listener, and it
 * may run only once per binding.
 */
package com.garlarel.pms.person;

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

public class PersonListActivity_ViewBinding implements Unbinder {
  private PersonListActivity target;

  private View contentEmptyGoView;

  @UiThread
  public PersonListActivity_ViewBinding(PersonListActivity target) {
    // The window's decor view is used as the root, so any id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonListActivity_ViewBinding(final PersonListActivity target, View source) {
    this.target = target;

    View view;
    target.contentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'contentEmpty'", LinearLayout.class);
    target.contentEmptyImg = Utils.findRequiredViewAsType(source, R.id.content_empty_img, "field 'contentEmptyImg'", ImageView.class);
    target.contentEmptyMsg = Utils.findRequiredViewAsType(source, R.id.content_empty_msg, "field 'contentEmptyMsg'", TextView.class);
    // A missing id fails at bind time, and the error carries the quoted field and method
    // description.
    view = Utils.findRequiredView(source, R.id.content_empty_go, "field 'contentEmptyGo' and method 'toAddPersonAct'");
    target.contentEmptyGo = Utils.castView(view, R.id.content_empty_go, "field 'contentEmptyGo'", TextView.class);
    // Kept so that unbind can remove the listener it sets.
    contentEmptyGoView = view;
    // This listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddPersonAct();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vf_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vf_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonListActivity target = this.target;
    // A second unbind finds target already null and throws.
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

    // Dropping the listener releases its reference to the activity.
    contentEmptyGoView.setOnClickListener(null);
    contentEmptyGoView = null;
  }
}
