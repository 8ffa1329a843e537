/*
 * Extends the base binding with a debounced click on add_like_tip that calls addLike. The
 * superclass constructor runs first, so the shared fields are already bound when this listener is
 * added. unbind clears this class's own state first and then hands off to the base.
 */
package com.garlarel.pms.houseedit;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class HouseAddActivity_ViewBinding extends BaseHouseEditActivity_ViewBinding {
  private HouseAddActivity target;

  private View view2131296305;

  @UiThread
  public HouseAddActivity_ViewBinding(HouseAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseAddActivity_ViewBinding(final HouseAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_like_tip, "method 'addLike'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLike();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target, so a second unbind throws here before reaching the base.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;

    // Called last, as @CallSuper requires, to clear the base fields and listeners.
    super.unbind();
  }
}
