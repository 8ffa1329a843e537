/*
 * Wires a BaseHouseEditActivity's fields and click handlers to the views of its layout, and undoes
 * that wiring. The two-argument constructor looks up each required view by id under the given
 * source view, casts it where a type is named, and stores it on the target. Three of those views
 * also get debounced click listeners that call back into the target. unbind clears every field it
 * set and detaches the three listeners, and it throws if called a second time. The one-argument
 * constructor uses the activity window's decor view as the source, so the lookups only succeed
 * once the layout is in place.
 */
package com.garlarel.pms.houseedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;
import com.garlarel.pms.view.switchview.SwitchView;

public class BaseHouseEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards is how a repeated unbind is detected.
   */
  private BaseHouseEditActivity target;

  /**
   * The view found for R.id.house_area, kept only so unbind can remove its click listener.
   */
  private View view2131296656;

  /**
   * The view found for R.id.house_manager, kept for the same reason.
   */
  private View view2131296699;

  /**
   * The view found for R.id.confirm, kept for the same reason.
   */
  private View view2131296399;

  @UiThread
  public BaseHouseEditActivity_ViewBinding(BaseHouseEditActivity target) {
    // Searching from the decor view lets any id anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHouseEditActivity_ViewBinding(final BaseHouseEditActivity target, View source) {
    this.target = target;

    View view;
    // headerView is stored as a plain View with no cast. findRequiredView throws if the id is
    // missing, and the quoted text names the field in that error.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target
        .houseManagerOwnerSwitch = Utils.findRequiredViewAsType(source, R.id.house_manager_owner_switch, "field 'houseManagerOwnerSwitch'", SwitchView.class);
    target.houseOwnerSwitch = Utils.findRequiredViewAsType(source, R.id.house_owner_switch, "field 'houseOwnerSwitch'", SwitchView.class);
    target.houseOwnerNameTip = Utils.findRequiredViewAsType(source, R.id.house_man_name_tip, "field 'houseOwnerNameTip'", TextView.class);
    target.houseOwnerIdTypeTip = Utils.findRequiredViewAsType(source, R.id.house_man_id_type_tip, "field 'houseOwnerIdTypeTip'", TextView.class);
    target.houseOwnerIdType = Utils.findRequiredViewAsType(source, R.id.house_man_id_type, "field 'houseOwnerIdType'", TextView.class);
    target.houseOwnerIdTip = Utils.findRequiredViewAsType(source, R.id.house_man_id_tip, "field 'houseOwnerIdTip'", TextView.class);
    target.ivHouseOwneIdType = Utils.findRequiredViewAsType(source, R.id.iv_house_man_id_type, "field 'ivHouseOwneIdType'", ImageView.class);
    target.houseOwnerUnitNameTip = Utils.findRequiredViewAsType(source, R.id.house_unit_name_tip, "field 'houseOwnerUnitNameTip'", TextView.class);
    target.houseOwnerUnitCodeTip = Utils.findRequiredViewAsType(source, R.id.house_unit_code_tip, "field 'houseOwnerUnitCodeTip'", TextView.class);
    target.ownerNameLayout = Utils.findRequiredViewAsType(source, R.id.man_name_layout, "field 'ownerNameLayout'", ConstraintLayout.class);
    target.ownerIdLayout = Utils.findRequiredViewAsType(source, R.id.owner_id_layout, "field 'ownerIdLayout'", ConstraintLayout.class);
    target.ownershipLayout = Utils.findRequiredViewAsType(source, R.id.ownership_layout, "field 'ownershipLayout'", ConstraintLayout.class);
    target.ownershipRv = Utils.findRequiredViewAsType(source, R.id.ownership_recyclerview, "field 'ownershipRv'", RecyclerView.class);
    target.houseImageLayout = Utils.findRequiredViewAsType(source, R.id.house_image_layout, "field 'houseImageLayout'", ConstraintLayout.class);
    target.houseImageRv = Utils.findRequiredViewAsType(source, R.id.house_image_recyclerview, "field 'houseImageRv'", RecyclerView.class);
    target.houseContractLayout = Utils.findRequiredViewAsType(source, R.id.house_contract_layout, "field 'houseContractLayout'", ConstraintLayout.class);
    target.houseContractRv = Utils.findRequiredViewAsType(source, R.id.house_contract_recyclerview, "field 'houseContractRv'", RecyclerView.class);
    target.houseEstateName = Utils.findRequiredViewAsType(source, R.id.house_estate_name, "field 'houseEstateName'", EditText.class);
    target.houseAreaDetil = Utils.findRequiredViewAsType(source, R.id.house_area_detil, "field 'houseAreaDetil'", EditText.class);
    target.houseBuild = Utils.findRequiredViewAsType(source, R.id.house_build, "field 'houseBuild'", EditText.class);
    target.houseUnit = Utils.findRequiredViewAsType(source, R.id.house_unit, "field 'houseUnit'", EditText.class);
    target.houseFloor = Utils.findRequiredViewAsType(source, R.id.house_floor, "field 'houseFloor'", EditText.class);
    target.houseRoomNO = Utils.findRequiredViewAsType(source, R.id.house_roomNO, "field 'houseRoomNO'", EditText.class);
    target.houseOwnerName = Utils.findRequiredViewAsType(source, R.id.house_man_name, "field 'houseOwnerName'", EditText.class);
    target.houseOwnerId = Utils.findRequiredViewAsType(source, R.id.house_man_id_code, "field 'houseOwnerId'", EditText.class);
    target.houseEstateNameTip = Utils.findRequiredViewAsType(source, R.id.house_estate_name_tip, "field 'houseEstateNameTip'", TextView.class);
    target.houseRoomnoTip = Utils.findRequiredViewAsType(source, R.id.house_roomNO_tip, "field 'houseRoomnoTip'", TextView.class);
    target.houseAreaTip = Utils.findRequiredViewAsType(source, R.id.house_area_tip, "field 'houseAreaTip'", TextView.class);
    target.addLikeTip = Utils.findRequiredViewAsType(source, R.id.add_like_tip, "field 'addLikeTip'", TextView.class);
    // house_area is both a field and a click target. The view is found once, cast to TextView for
    // the field, and also kept in view2131296656 so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.house_area, "field 'houseArea' and method 'regionSelect'");
    target.houseArea = Utils.castView(view, R.id.house_area, "field 'houseArea'", TextView.class);
    view2131296656 = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself, so a
    // quick double tap calls regionSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionSelect();
      }
    });
    // Same pattern as house_area: one lookup serves the houseManager field, the stored view and
    // the regionManagerSelect listener.
    view = Utils.findRequiredView(source, R.id.house_manager, "field 'houseManager' and method 'regionManagerSelect'");
    target.houseManager = Utils.castView(view, R.id.house_manager, "field 'houseManager'", TextView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionManagerSelect();
      }
    });
    // confirm has only a method binding and no field, so the view is kept solely for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHouseEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call fails the check above instead of
    // touching the activity again.
    this.target = null;

    // The activity's view fields are nulled so it no longer points at views of a layout that is
    // being torn down.
    target.headerView = null;
    target.houseManagerOwnerSwitch = null;
    target.houseOwnerSwitch = null;
    target.houseOwnerNameTip = null;
    target.houseOwnerIdTypeTip = null;
    target.houseOwnerIdType = null;
    target.houseOwnerIdTip = null;
    target.ivHouseOwneIdType = null;
    target.houseOwnerUnitNameTip = null;
    target.houseOwnerUnitCodeTip = null;
    target.ownerNameLayout = null;
    target.ownerIdLayout = null;
    target.ownershipLayout = null;
    target.ownershipRv = null;
    target.houseImageLayout = null;
    target.houseImageRv = null;
    target.houseContractLayout = null;
    target.houseContractRv = null;
    target.houseEstateName = null;
    target.houseAreaDetil = null;
    target.houseBuild = null;
    target.houseUnit = null;
    target.houseFloor = null;
    target.houseRoomNO = null;
    target.houseOwnerName = null;
    target.houseOwnerId = null;
    target.houseEstateNameTip = null;
    target.houseRoomnoTip = null;
    target.houseAreaTip = null;
    target.addLikeTip = null;
    target.houseArea = null;
    target.houseManager = null;

    // The anonymous listeners capture target. Removing them stops the views from calling into the
    // activity after unbind and drops their reference to it.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
