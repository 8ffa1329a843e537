/*
 * Adds EditPersonActivity's delete and modify click bindings on top of the base bindings. The base
 * constructor runs first to bind the shared fields; this one then attaches debouncing listeners
 * that call onDelete and onModify. unbind removes these two listeners, then lets the base clear
 * its own.
 */
package com.garlarel.pms.person.edit;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class EditPersonActivity_ViewBinding extends BasePersonActivity_ViewBinding {
  /**
   * Its own reference, apart from the base one, so each class can check for a repeat unbind.
   */
  private EditPersonActivity target;

  private View view2131297349;

  private View view2131297374;

  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDelete'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onModify'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModify();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
