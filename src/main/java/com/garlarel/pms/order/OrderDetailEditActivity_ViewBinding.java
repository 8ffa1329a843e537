/*
 * Wires click handling for the order edit screen. The base binding first sets up the shared views,
 * then this binding finds nine views in the given root and sends each tap to a no-argument method
 * on the activity. unbind detaches the same nine views and then hands off to the base. Two pairs
 * of views share a handler: tv_prolong and iv_prolong both call onTvProlong, and tv_change_houses
 * and iv_change both call changeHouses. The binding must be built on the UI thread after the
 * layout is inflated, and unbind may run only once.
 */
package com.garlarel.pms.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class OrderDetailEditActivity_ViewBinding extends OrderDetailBaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the binding as already released, which makes a second
   * unbind throw.
   */
  private OrderDetailEditActivity target;

  /**
   * Each view field is kept only so unbind can remove its listener and drop the reference.
   */
  private View viewAddNewOrder;

  private View viewTvExitAll;

  private View viewTvCancelAll;

  private View viewTvOrderEditSave;

  private View viewTvAddConsumer;

  private View viewTvProlong;

  private View viewIvProlong;

  private View viewTvChangeHouses;

  private View viewIvChange;

  @UiThread
  public OrderDetailEditActivity_ViewBinding(OrderDetailEditActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailEditActivity_ViewBinding(final OrderDetailEditActivity target, View source) {
    // The base binding runs first, so its views are bound before these listeners are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error that names the method from this description if
    // add_new_order is missing, so a wrong layout shows up at bind time rather than on the first
    // click.
    view = Utils.findRequiredView(source, R.id.add_new_order, "method 'addNewOrder'");
    viewAddNewOrder = view;
    // DebouncingOnClickListener ignores further taps until it re-enables clicks on the main
    // thread, so a fast double tap runs addNewOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addNewOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_all, "method 'tvCancelAllClick'");
    viewTvCancelAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvCancelAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_all, "method 'tvExitAllClick'");
    viewTvExitAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvExitAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_edit_save, "method 'tvOrderEditSaveClick'");
    viewTvOrderEditSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvOrderEditSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_consumer, "method 'addConsumer'");
    viewTvAddConsumer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addConsumer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prolong, "method 'onTvProlong'");
    viewTvProlong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvProlong();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prolong, "method 'onTvProlong'");
    viewIvProlong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvProlong();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_houses, "method 'changeHouses'");
    viewTvChangeHouses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeHouses();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'changeHouses'");
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeHouses();
      }
    });
  }

  @Override
  public void unbind() {
    // Checking target first makes a second unbind fail at once, instead of calling
    // setOnClickListener on fields that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAddNewOrder.setOnClickListener(null);
    viewAddNewOrder = null;
    viewTvCancelAll.setOnClickListener(null);
    viewTvCancelAll = null;
    viewTvExitAll.setOnClickListener(null);
    viewTvExitAll = null;
    viewTvOrderEditSave.setOnClickListener(null);
    viewTvOrderEditSave = null;
    viewTvAddConsumer.setOnClickListener(null);
    viewTvAddConsumer = null;
    viewTvProlong.setOnClickListener(null);
    viewTvProlong = null;
    viewIvProlong.setOnClickListener(null);
    viewIvProlong = null;
    viewTvChangeHouses.setOnClickListener(null);
    viewTvChangeHouses = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;

    // The parent's views are released only after this class's listeners are gone, the reverse of
    // the order used when binding.
    super.unbind();
  }
}
