/*
 * Wires the views of an InnerBaseActivity to its fields and click handlers using ButterKnife's
 * runtime helpers. The constructor looks up every required view under a root view, casts it where
 * a typed field is needed, stores it on the target, and attaches debounced click listeners that
 * call methods on the target. Views that carry a listener are also kept in this object's own
 * fields so that unbind can detach them later. unbind must run once, after construction: it clears
 * the target's fields and every listener, and a second call throws.
 */
package com.garlarel.pms.order.consumer.inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InnerBaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, and that null is what marks these bindings as
   * already cleared.
   */
  private InnerBaseActivity target;

  /**
   * This field and the other *View fields hold each view that got a click listener, so that unbind
   * can remove the listener without looking the view up again.
   */
  private View ivAddFrequenterView;

  private View addForeignTipView;

  private View ivCheckRembeView;

  private View netroomAddConsumerTipView;

  private View commitAddConsumerView;

  private View netroomCheckRememberView;

  private View idCardTypeLlView;

  @UiThread
  public InnerBaseActivity_ViewBinding(InnerBaseActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerBaseActivity_ViewBinding(final InnerBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only goes into that error message.
    target.llAddFrequenter = Utils.findRequiredViewAsType(source, R.id.ll_add_frequenter, "field 'llAddFrequenter'", LinearLayout.class);
    // Looks up and casts in two steps because the same view is needed both as a typed field and as
    // the target of a click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_frequenter, "field 'ivAddFrequenter' and method 'checkAddFrequenter'");
    target.ivAddFrequenter = Utils.castView(view, R.id.iv_add_frequenter, "field 'ivAddFrequenter'", ImageView.class);
    ivAddFrequenterView = view;
    // The debouncing listener suppresses rapid repeat taps, so checkAddFrequenter is not run twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAddFrequenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_foreign_tip, "field 'tvAddForgien' and method 'addForeigner'");
    target.tvAddForgien = Utils.castView(view, R.id.add_foreign_tip, "field 'tvAddForgien'", TextView.class);
    addForeignTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addForeigner();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_name, "field 'etName'", EditText.class);
    target.orderNewConsumerIdCodeTv = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_id_code_tv, "field 'orderNewConsumerIdCodeTv'", TextView.class);
    target.idCardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'idCardType'", TextView.class);
    target.etIdCode = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_id_code, "field 'etIdCode'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_phone, "field 'etMobile'", EditText.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted here.
    target.mConsumerImageLl = Utils.findRequiredView(source, R.id.consumer_image_ll, "field 'mConsumerImageLl'");
    target.mConsumerIdCardTypeLl = Utils.findRequiredView(source, R.id.consumer_idcard_type_ll, "field 'mConsumerIdCardTypeLl'");
    target.mConsumerImageRecycleView = Utils.findRequiredViewAsType(source, R.id.consumer_recycler_view, "field 'mConsumerImageRecycleView'", RecyclerView.class);
    target.mCheckRememberLl = Utils.findRequiredView(source, R.id.ll_check_remember, "field 'mCheckRememberLl'");
    view = Utils.findRequiredView(source, R.id.iv_check_remember, "field 'ivCheckRemembe' and method 'checkRemember'");
    target.ivCheckRemembe = Utils.castView(view, R.id.iv_check_remember, "field 'ivCheckRemembe'", ImageView.class);
    ivCheckRembeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRemember();
      }
    });
    // A second view that runs the same checkAddFrequenter handler; it gets no field on the target
    // and is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.netroom_add_consumer_tip, "method 'checkAddFrequenter'");
    netroomAddConsumerTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAddFrequenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.commitAddConsumer, "method 'addConsumer'");
    commitAddConsumerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addConsumer();
      }
    });
    // Like iv_check_remember, this view also calls checkRemember, so either one toggles the same
    // behavior.
    view = Utils.findRequiredView(source, R.id.netroom_check_remember, "method 'checkRemember'");
    netroomCheckRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRemember();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_type_ll, "method 'chooseIdCardType'");
    idCardTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdCardType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerBaseActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so a later call always sees null and throws.
    this.target = null;

    target.llAddFrequenter = null;
    target.ivAddFrequenter = null;
    target.tvAddForgien = null;
    target.etName = null;
    target.orderNewConsumerIdCodeTv = null;
    target.idCardType = null;
    target.etIdCode = null;
    target.etMobile = null;
    target.mConsumerImageLl = null;
    target.mConsumerIdCardTypeLl = null;
    target.mConsumerImageRecycleView = null;
    target.mCheckRememberLl = null;
    target.ivCheckRemembe = null;

    // Removing each listener drops the anonymous class, which holds the final target, so the views
    // no longer keep the activity alive.
    ivAddFrequenterView.setOnClickListener(null);
    ivAddFrequenterView = null;
    addForeignTipView.setOnClickListener(null);
    addForeignTipView = null;
    ivCheckRembeView.setOnClickListener(null);
    ivCheckRembeView = null;
    netroomAddConsumerTipView.setOnClickListener(null);
    netroomAddConsumerTipView = null;
    commitAddConsumerView.setOnClickListener(null);
    commitAddConsumerView = null;
    netroomCheckRememberView.setOnClickListener(null);
    netroomCheckRememberView = null;
    idCardTypeLlView.setOnClickListener(null);
    idCardTypeLlView = null;
  }
}
