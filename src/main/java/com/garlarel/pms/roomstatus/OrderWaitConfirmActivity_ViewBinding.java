/*
 * Binds the activity's confirm button and agreement checkbox to its fields and sends their clicks
 * to doConfirm and onCheckInChecked. unbind undoes both.
 */
package com.garlarel.pms.roomstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class OrderWaitConfirmActivity_ViewBinding implements Unbinder {
    private OrderWaitConfirmActivity target;

    private View exceptionProcessView;
    private View checkBoxAgreeView;

    @UiThread
    public OrderWaitConfirmActivity_ViewBinding(OrderWaitConfirmActivity target) {
        // The one-argument form uses the window's decor view as the root in which to find both
        // views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderWaitConfirmActivity_ViewBinding(final OrderWaitConfirmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.exception_process, "field 'btExceptionProcess' and method 'doConfirm'");
        target.btExceptionProcess = Utils.castView(view, R.id.exception_process, "field 'btExceptionProcess'", Button.class);
        exceptionProcessView = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread runs, so a burst of taps triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_box_agree, "field 'ivCheckBoxAgree' and method 'onCheckInChecked'");
        target.ivCheckBoxAgree = Utils.castView(view, R.id.check_box_agree, "field 'ivCheckBoxAgree'", ImageView.class);
        checkBoxAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckInChecked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderWaitConfirmActivity target = this.target;
        // Clearing target first means a second unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btExceptionProcess = null;
        target.ivCheckBoxAgree = null;

        // Removing the listeners drops their references to the activity.
        exceptionProcessView.setOnClickListener(null);
        exceptionProcessView = null;
        checkBoxAgreeView.setOnClickListener(null);
        checkBoxAgreeView = null;
    }
}
