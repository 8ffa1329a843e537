package com.garlarel.pms.lockpwd.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

/**
 * Copies the form's views into the fragment's fields and wires the reason, start time, end time
 * and confirm views to their click methods; unbind undoes both.
 */
public class LockPwdAddFragment_ViewBinding implements Unbinder {
  private LockPwdAddFragment target;

  private View lockPwdReasonView;

  private View lockPwdStartTimeView;

  private View lockPwdEndTimeView;

  private View confirmView;

  @UiThread
  public LockPwdAddFragment_ViewBinding(final LockPwdAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so the layout must hold all five ids.
    view = Utils.findRequiredView(source, R.id.lock_pwd_reason, "field 'tvReason' and method 'chooseReason'");
    target.tvReason = Utils.castView(view, R.id.lock_pwd_reason, "field 'tvReason'", TextView.class);
    lockPwdReasonView = view;
    // A debouncing listener drops a click that follows another too closely, on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReason();
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.lock_pwd_value, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lock_pwd_start_time, "field 'tvStartTime' and method 'chooseStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.lock_pwd_start_time, "field 'tvStartTime'", TextView.class);
    lockPwdStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_pwd_end_time, "field 'tvEndTime' and method 'chooseEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.lock_pwd_end_time, "field 'tvEndTime'", TextView.class);
    lockPwdEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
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
    LockPwdAddFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.edtPwd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are cleared so the views no longer reach the fragment.
    lockPwdReasonView.setOnClickListener(null);
    lockPwdReasonView = null;
    lockPwdStartTimeView.setOnClickListener(null);
    lockPwdStartTimeView = null;
    lockPwdEndTimeView.setOnClickListener(null);
    lockPwdEndTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
