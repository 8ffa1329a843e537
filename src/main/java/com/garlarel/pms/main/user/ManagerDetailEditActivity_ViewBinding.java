package com.garlarel.pms.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;
import com.garlarel.pms.view.switchview.SwitchView;

/**
 * Copies the form's views into the activity's fields and wires room_approve_id_confirm to
 * doConfirm. unbind undoes both.
 */
public class ManagerDetailEditActivity_ViewBinding implements Unbinder {
  private ManagerDetailEditActivity target;

  private View confirmView;

  @UiThread
  public ManagerDetailEditActivity_ViewBinding(ManagerDetailEditActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailEditActivity_ViewBinding(final ManagerDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // Kept as a plain View; no cast is made.
    target.mManagerHeader = Utils.findRequiredView(source, R.id.manager_header, "field 'mManagerHeader'");
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must match every field below.
    target.edtManName = Utils.findRequiredViewAsType(source, R.id.house_man_name, "field 'edtManName'", EditText.class);
    target.edtManIdCode = Utils.findRequiredViewAsType(source, R.id.house_man_id_code, "field 'edtManIdCode'", EditText.class);
    target.mChangeReason = Utils.findRequiredViewAsType(source, R.id.house_manager_change_reason_et, "field 'mChangeReason'", EditText.class);
    target.tvManIdType = Utils.findRequiredViewAsType(source, R.id.house_man_id_type, "field 'tvManIdType'", TextView.class);
    target.edtUnitName = Utils.findRequiredViewAsType(source, R.id.house_unit_name, "field 'edtUnitName'", EditText.class);
    target.edtUnitCode = Utils.findRequiredViewAsType(source, R.id.house_unit_code, "field 'edtUnitCode'", EditText.class);
    target.managerTypeSwitch = Utils.findRequiredViewAsType(source, R.id.house_manager_switch, "field 'managerTypeSwitch'", SwitchView.class);
    target.houseManagerUnit = Utils.findRequiredViewAsType(source, R.id.house_manager_unit, "field 'houseManagerUnit'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_manager_id_card_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvManagerIdCardTip = Utils.findRequiredViewAsType(source, R.id.house_manager_id_card_tip, "field 'tvManagerIdCardTip'", TextView.class);
    // Kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.room_approve_id_confirm, "method 'doConfirm'");
    confirmView = view;
    // A debouncing listener drops a second confirm tap that follows too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDetailEditActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity must not touch them again.
    target.mManagerHeader = null;
    target.edtManName = null;
    target.edtManIdCode = null;
    target.mChangeReason = null;
    target.tvManIdType = null;
    target.edtUnitName = null;
    target.edtUnitCode = null;
    target.managerTypeSwitch = null;
    target.houseManagerUnit = null;
    target.recyclerView = null;
    target.tvManagerIdCardTip = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
