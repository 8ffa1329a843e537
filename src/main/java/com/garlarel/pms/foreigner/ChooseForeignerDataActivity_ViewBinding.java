/*
 * Binds the activity's annotated fields to views under the given root and wires the back and clear
 * icons to gotoBack and resetData through debouncing click listeners. unbind nulls those fields
 * and detaches both listeners; a second call throws IllegalStateException because target is
 * already null.
 */
package com.garlarel.pms.foreigner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.garlarel.pms.R;

public class ChooseForeignerDataActivity_ViewBinding implements Unbinder {
  private ChooseForeignerDataActivity target;

  private View view2131296328;

  private View view2131297196;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set or the required views will not be found.
   */
  @UiThread
  public ChooseForeignerDataActivity_ViewBinding(ChooseForeignerDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseForeignerDataActivity_ViewBinding(final ChooseForeignerDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mTopActionBar'", LinearLayout.class);
    target.mSearchCommonView = Utils.findRequiredViewAsType(source, R.id.search_common_view, "field 'mSearchCommonView'", LinearLayout.class);
    target.mFrequencySpace = Utils.findRequiredView(source, R.id.frequency_space, "field 'mFrequencySpace'");
    target.mFrequencyLabelTv = Utils.findRequiredViewAsType(source, R.id.frequence_label_tv, "field 'mFrequencyLabelTv'", TextView.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'mLabelsView'", LabelsView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.vf_empty, "field 'mEmptyView'");
    // Each clicked view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'gotoBack'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'resetData'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseForeignerDataActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mSearchCommonView = null;
    target.mFrequencySpace = null;
    target.mFrequencyLabelTv = null;
    target.mLabelsView = null;
    target.mEmptyView = null;

    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
