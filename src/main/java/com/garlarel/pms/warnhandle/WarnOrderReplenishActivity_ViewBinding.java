/*
 * Connects WarnOrderReplenishActivity to its layout. The constructor finds each required view
 * under the given root and stores it in the activity's package-private fields. For the header
 * image, image area, delete button, confirm button and agreement checkbox, it also attaches click
 * listeners that call the matching activity handler. Those five clickable views are kept here so
 * unbind can detach their listeners. unbind nulls every bound field and listener, and it may run
 * only once per binding.
 */
package com.garlarel.pms.warnhandle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class WarnOrderReplenishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private WarnOrderReplenishActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other four view
   * fields.
   */
  private View view2131296804;

  private View view2131296367;

  private View view2131296754;

  private View view2131296399;

  private View view2131296364;

  @UiThread
  public WarnOrderReplenishActivity_ViewBinding(WarnOrderReplenishActivity target) {
    // Uses the window's decor view as the search root, so every bound view must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnOrderReplenishActivity_ViewBinding(final WarnOrderReplenishActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any bound view fails here
    // during binding rather than later on use.
    view = Utils.findRequiredView(source, R.id.iv_consumer_header, "field 'mConsumerHeader' and method 'openHeaderImage'");
    target.mConsumerHeader = Utils.castView(view, R.id.iv_consumer_header, "field 'mConsumerHeader'", ImageView.class);
    view2131296804 = view;
    // Debounced listeners drop rapid repeat taps before calling the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHeaderImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_in_id_card_header_ll, "field 'mChekcInIdCardHeaderLl' and method 'chooseCardImageNormal'");
    target.mChekcInIdCardHeaderLl = view;
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCardImageNormal();
      }
    });
    // Views without a click handler are only assigned to fields and are not kept here.
    target.mAddCheckInIdCard = Utils.findRequiredView(source, R.id.add_check_in_id_card_header, "field 'mAddCheckInIdCard'");
    target.mCardImageNormal = Utils.findRequiredViewAsType(source, R.id.check_in_id_card_header, "field 'mCardImageNormal'", ImageView.class);
    target.mUploadHeaderTips = Utils.findRequiredViewAsType(source, R.id.upload_header_tips, "field 'mUploadHeaderTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_header_ll_del, "field 'mCardImageNormalDel' and method 'delCardImageNormal'");
    target.mCardImageNormalDel = view;
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCardImageNormal();
      }
    });
    target.mCheckInName = Utils.findRequiredViewAsType(source, R.id.check_in_name, "field 'mCheckInName'", EditText.class);
    target.mCheckInIdCardType = Utils.findRequiredViewAsType(source, R.id.check_in_id_card_type, "field 'mCheckInIdCardType'", TextView.class);
    target.mCheckInIdCard = Utils.findRequiredViewAsType(source, R.id.check_in_id_card, "field 'mCheckInIdCard'", EditText.class);
    target.mCheckInPhone = Utils.findRequiredViewAsType(source, R.id.check_in_phone, "field 'mCheckInPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'doConfirm'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_agree, "field 'ivCheckBoxAgree' and method 'onCheckInChecked'");
    target.ivCheckBoxAgree = Utils.castView(view, R.id.check_box_agree, "field 'ivCheckBoxAgree'", ImageView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInChecked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnOrderReplenishActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsumerHeader = null;
    target.mChekcInIdCardHeaderLl = null;
    target.mAddCheckInIdCard = null;
    target.mCardImageNormal = null;
    target.mUploadHeaderTips = null;
    target.mCardImageNormalDel = null;
    target.mCheckInName = null;
    target.mCheckInIdCardType = null;
    target.mCheckInIdCard = null;
    target.mCheckInPhone = null;
    target.mConfirm = null;
    target.ivCheckBoxAgree = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
