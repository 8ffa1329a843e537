/*
 * Connects BasePersonActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that on unbind. The constructor looks up each view in the given root, casts it to the
 * field's type and assigns it. It also attaches debouncing click listeners that call
 * personTypeSelect and onConfirm. unbind clears the fields and removes those two listeners, and
 * may be called only once.
 */
package com.garlarel.pms.person.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class BasePersonActivity_ViewBinding implements Unbinder {
  private BasePersonActivity target;

  /**
   * Keeps the type field view so unbind can remove its click listener.
   */
  private View view2131297056;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view2131297321;

  @UiThread
  public BasePersonActivity_ViewBinding(BasePersonActivity target) {
    // Uses the activity's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePersonActivity_ViewBinding(final BasePersonActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the field and as the click source; the text
    // names what needs the view if it is missing.
    view = Utils.findRequiredView(source, R.id.order_new_consumer_type, "field 'mConsumerType' and method 'personTypeSelect'");
    target.mConsumerType = Utils.castView(view, R.id.order_new_consumer_type, "field 'mConsumerType'", EditText.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personTypeSelect();
      }
    });
    target.mConsumerName = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_name, "field 'mConsumerName'", EditText.class);
    target.mConsumerPhone = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_phone, "field 'mConsumerPhone'", EditText.class);
    target.mConsumerIdCode = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_id_code, "field 'mConsumerIdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.mCardImageRecycleView = Utils.findRequiredViewAsType(source, R.id.vf_recycle, "field 'mCardImageRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePersonActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsumerType = null;
    target.mConsumerName = null;
    target.mConsumerPhone = null;
    target.mConsumerIdCode = null;
    target.tvConfirm = null;
    target.tvModify = null;
    target.tvDelete = null;
    target.mCardImageRecycleView = null;

    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
  }
}
