/*
 * Connects an AddForeignConsumerActivity to the views in its window layout and routes clicks on
 * those views to the activity's handler methods. The constructor looks up every view by id from
 * one root. It stores each view in a field of the activity, or keeps it here when only a click
 * handler is needed, and attaches a debounced click listener that calls the matching activity
 * method. unbind reverses that work: it clears the activity's view fields, detaches every
 * listener, and drops the references this class holds. Construction must happen after the
 * activity's layout is in place, and unbind may run only once per instance.
 */
package com.garlarel.pms.foreigner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class AddForeignConsumerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks the binding as
   * already cleared.
   */
  private AddForeignConsumerActivity target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener. For
   * method-only bindings this is the only reference held anywhere in this class.
   */
  private View view2131296295;

  private View view2131296757;

  private View view2131296525;

  private View view2131296556;

  private View view2131296553;

  private View view2131296364;

  private View view2131296849;

  private View view2131296394;

  private View view2131297014;

  private View view2131296528;

  private View view2131296302;

  private View view2131296523;

  private View view2131296516;

  private View view2131296535;

  private View view2131296511;

  private View view2131296567;

  private View view2131296538;

  private View view2131296545;

  private View view2131296550;

  private View view2131296563;

  private View view2131296308;

  private View view2131297457;

  /**
   * Uses the window's decor view as the search root, so every required id must already be in the
   * inflated content. Calling this before the activity's content view is set makes the first
   * lookup fail.
   */
  @UiThread
  public AddForeignConsumerActivity_ViewBinding(AddForeignConsumerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view may be passed as the root, as long as every id looked up below exists beneath it. The
   * first missing id or wrong view type aborts construction partway, leaving earlier fields
   * assigned and earlier listeners attached.
   */
  @UiThread
  public AddForeignConsumerActivity_ViewBinding(final AddForeignConsumerActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener, or a
    // listener alone. Each value is copied into its own field right away, because the next lookup
    // overwrites it.
    View view;
    // The description string is used only in the error message Butter Knife throws when the id is
    // not found under the root.
    view = Utils.findRequiredView(source, R.id.add_consumer_tip, "field 'mAddCustomerTextView' and method 'addCustomer'");
    // castView checks the view found above against TextView and throws with the given description
    // if the class does not match. That way a layout change shows up here rather than as a
    // ClassCastException later.
    target.mAddCustomerTextView = Utils.castView(view, R.id.add_consumer_tip, "field 'mAddCustomerTextView'", TextView.class);
    view2131296295 = view;
    // The anonymous listener captures the final target parameter, so each attached listener keeps
    // the activity reachable through its view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomer();
      }
    });
    // Container views are bound as plain View with no cast, so any layout type is accepted for
    // these ids.
    target.mForeignerErrorTips = Utils.findRequiredView(source, R.id.foreigner_error_tips_ll, "field 'mForeignerErrorTips'");
    target.mForeignerErrorTipsTextView = Utils.findRequiredViewAsType(source, R.id.foreigner_error_tips, "field 'mForeignerErrorTipsTextView'", TextView.class);
    target.mAddForeignerTitle = Utils.findRequiredViewAsType(source, R.id.add_foreigner_title, "field 'mAddForeignerTitle'", TextView.class);
    target.mFirstPage = Utils.findRequiredView(source, R.id.add_foreign_page_one, "field 'mFirstPage'");
    target.mForeignerIdCardType = Utils.findRequiredViewAsType(source, R.id.foreigner_id_card_type, "field 'mForeignerIdCardType'", TextView.class);
    target.mForeignerIdCardImageRL = Utils.findRequiredView(source, R.id.foreigner_id_card_image_rl, "field 'mForeignerIdCardImageRL'");
    // The field is typed as a plain View, so the found view is assigned directly without castView.
    // The same reference is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.id_card_ll_del, "field 'mForeignerIdCardLLDel' and method 'removeIdcardImage'");
    target.mForeignerIdCardLLDel = view;
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeIdcardImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_id_card_image, "field 'mForeignerIdCardImageView' and method 'viewIdCardImage'");
    target.mForeignerIdCardImageView = Utils.castView(view, R.id.foreigner_id_card_image, "field 'mForeignerIdCardImageView'", ImageView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewIdCardImage();
      }
    });
    // Bound without listeners; the activity reads and writes these fields directly for text input.
    target.mForeignerRealNameEditText = Utils.findRequiredViewAsType(source, R.id.foreigner_real_name, "field 'mForeignerRealNameEditText'", EditText.class);
    target.mForeignerChinaNameEditText = Utils.findRequiredViewAsType(source, R.id.foreigner_china_name, "field 'mForeignerChinaNameEditText'", EditText.class);
    target.mForeignerPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.foreigner_phone_number, "field 'mForeignerPhoneNumberEditText'", EditText.class);
    target.mForeignerIdCardCodeEditText = Utils.findRequiredViewAsType(source, R.id.foreigner_id_card_code, "field 'mForeignerIdCardCodeEditText'", EditText.class);
    // The requested class here is TextView, so the lookup accepts any TextView subclass at this
    // id.
    target.mForeignerIdCardDurationEditText = Utils.findRequiredViewAsType(source, R.id.foreigner_id_card_duration, "field 'mForeignerIdCardDurationEditText'", TextView.class);
    target.mForeignerCountryTextView = Utils.findRequiredViewAsType(source, R.id.foreigner_country, "field 'mForeignerCountryTextView'", TextView.class);
    target.mForeignerSexTextView = Utils.findRequiredViewAsType(source, R.id.foreigner_sex, "field 'mForeignerSexTextView'", TextView.class);
    target.mForeignerBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.foreigner_birthday, "field 'mForeignerBirthdayTextView'", TextView.class);
    // Second page root, bound the same way as the first page root above. The activity can switch
    // between the two views through these fields.
    target.mSecondPage = Utils.findRequiredView(source, R.id.add_foreign_page_second, "field 'mSecondPage'");
    target.mForeignerVisaType = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_type, "field 'mForeignerVisaType'", TextView.class);
    target.mForeignerVisaImageRL = Utils.findRequiredView(source, R.id.foreigner_visa_image_rl, "field 'mForeignerVisaImageRL'");
    view = Utils.findRequiredView(source, R.id.foreigner_visa_image, "field 'mForeignerVisaImageView' and method 'viewVisaImage'");
    target.mForeignerVisaImageView = Utils.castView(view, R.id.foreigner_visa_image, "field 'mForeignerVisaImageView'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewVisaImage();
      }
    });
    // Bound without a listener; taps on this area are handled by the add_visa_image_rl container
    // bound further down.
    target.mAddFrogienerVisaImageView = Utils.findRequiredViewAsType(source, R.id.add_visa_image_id, "field 'mAddFrogienerVisaImageView'", ImageView.class);
    target.mForeignerVisaCode = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_code, "field 'mForeignerVisaCode'", EditText.class);
    target.mForeignerVisaAddress = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_address, "field 'mForeignerVisaAddress'", TextView.class);
    target.mForeignerVisaDuration = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_duration, "field 'mForeignerVisaDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.foreigner_visa_enter_ll, "field 'mForeignerVisaEnterLL' and method 'chooseForeignerEnterType'");
    target.mForeignerVisaEnterLL = view;
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForeignerEnterType();
      }
    });
    target.mForeignerVisaEnter = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_enter, "field 'mForeignerVisaEnter'", TextView.class);
    target.mForeignerVisaEnterDate = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_enter_date, "field 'mForeignerVisaEnterDate'", TextView.class);
    target.mForeignerVisaStayInDuration = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_stay_in_duration, "field 'mForeignerVisaStayInDuration'", EditText.class);
    target.mForeignerVisaStayInOver = Utils.findRequiredViewAsType(source, R.id.foreigner_visa_stay_in_over, "field 'mForeignerVisaStayInOver'", TextView.class);
    target.mFooter = Utils.findRequiredView(source, R.id.footer, "field 'mFooter'");
    // The agreement check box is an ImageView with a click handler. Its checked state is not
    // tracked in this class; onCheckInChecked on the activity receives each tap.
    view = Utils.findRequiredView(source, R.id.check_box_agree, "field 'ivCheckBoxAgree' and method 'onCheckInChecked'");
    target.ivCheckBoxAgree = Utils.castView(view, R.id.check_box_agree, "field 'ivCheckBoxAgree'", ImageView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInChecked();
      }
    });
    // The last-page, commit and next-page buttons are each stored in an activity field and also
    // hold a listener. This lets the activity change their visibility or text while clicks still
    // reach lastPage, addForeigner and nextPage.
    view = Utils.findRequiredView(source, R.id.lastPage, "field 'mLastPage' and method 'lastPage'");
    target.mLastPage = Utils.castView(view, R.id.lastPage, "field 'mLastPage'", TextView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.commitAddForeignerConsumer, "field 'mAddForeignerConsumer' and method 'addForeigner'");
    target.mAddForeignerConsumer = Utils.castView(view, R.id.commitAddForeignerConsumer, "field 'mAddForeignerConsumer'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addForeigner();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPage, "field 'mNextPage' and method 'nextPage'");
    target.mNextPage = Utils.castView(view, R.id.nextPage, "field 'mNextPage'", TextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextPage();
      }
    });
    // From here to the end of the constructor, bindings are method-only. No activity field is
    // assigned, so the only code path to these views is the listener each one carries.
    view = Utils.findRequiredView(source, R.id.foreigner_id_card_type_ll, "method 'chooseForgienerIdCardType'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForgienerIdCardType();
      }
    });
    // The tap target for adding an ID card image is this container, not the ImageView bound
    // earlier; that ImageView routes to viewIdCardImage instead.
    view = Utils.findRequiredView(source, R.id.add_id_card_image_rl, "method 'chooseIdCardImage'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdCardImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_id_card_duration_ll, "method 'chooseIdCardDuration'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIdCardDuration();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_country_ll, "method 'chooseForeignerCountry'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForeignerCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_sex_ll, "method 'chooseForeignerSex'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForeignerSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_birthday_ll, "method 'chooseForeignerBirthday'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForeignerBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_visa_type_ll, "method 'chooseForeignerVisaType'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForeignerVisaType();
      }
    });
    // Visa address, duration, entry date and stay-over selectors each use their row container as
    // the click target. The activity methods then fill in the matching TextView fields bound
    // above.
    view = Utils.findRequiredView(source, R.id.foreigner_visa_address_ll, "method 'chooseForeignerVisaAddress'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseForeignerVisaAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_visa_duration_ll, "method 'chooseVisaDuration'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisaDuration();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_visa_enter_date_ll, "method 'chooseVisaEnterDate'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisaEnterDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner_visa_stay_in_over_ll, "method 'chooseVisaStayInOver'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisaStayInOver();
      }
    });
    // Mirrors the ID card image pair above: this container starts image selection, and visa_ll_del
    // below removes the chosen image.
    view = Utils.findRequiredView(source, R.id.add_visa_image_rl, "method 'chooseVisaImage'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisaImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_ll_del, "method 'removeVisaImage'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeVisaImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the null check and all later assignments refer to the
    // same activity even though the field is cleared next.
    AddForeignConsumerActivity target = this.target;
    // A second unbind call finds the field already null and throws, so duplicate calls are
    // reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before the view fields are nulled, so this object stops pointing at the
    // activity even if a later step throws.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity no longer keeps
    // references to views from this layout. The list must match the constructor's assignments one
    // for one.
    target.mAddCustomerTextView = null;
    target.mForeignerErrorTips = null;
    target.mForeignerErrorTipsTextView = null;
    target.mAddForeignerTitle = null;
    target.mFirstPage = null;
    target.mForeignerIdCardType = null;
    target.mForeignerIdCardImageRL = null;
    target.mForeignerIdCardLLDel = null;
    target.mForeignerIdCardImageView = null;
    target.mForeignerRealNameEditText = null;
    target.mForeignerChinaNameEditText = null;
    target.mForeignerPhoneNumberEditText = null;
    target.mForeignerIdCardCodeEditText = null;
    target.mForeignerIdCardDurationEditText = null;
    target.mForeignerCountryTextView = null;
    target.mForeignerSexTextView = null;
    target.mForeignerBirthdayTextView = null;
    target.mSecondPage = null;
    target.mForeignerVisaType = null;
    target.mForeignerVisaImageRL = null;
    target.mForeignerVisaImageView = null;
    target.mAddFrogienerVisaImageView = null;
    target.mForeignerVisaCode = null;
    target.mForeignerVisaAddress = null;
    target.mForeignerVisaDuration = null;
    target.mForeignerVisaEnterLL = null;
    target.mForeignerVisaEnter = null;
    target.mForeignerVisaEnterDate = null;
    target.mForeignerVisaStayInDuration = null;
    target.mForeignerVisaStayInOver = null;
    target.mFooter = null;
    target.ivCheckBoxAgree = null;
    target.mLastPage = null;
    target.mAddForeignerConsumer = null;
    target.mNextPage = null;

    // Detaching each listener removes the only path from the view back to the activity through the
    // captured target. Nulling the field afterwards lets this binding object release the view too.
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    // These views had no activity field, so detaching the listener here is the only cleanup they
    // receive.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    // Last of the listener removals. After this, neither the activity nor this object holds any
    // view, listener or cross reference created by the constructor.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
