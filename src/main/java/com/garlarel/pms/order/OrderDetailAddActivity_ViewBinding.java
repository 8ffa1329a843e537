/*
 * Connects three click targets of the add-order layout to OrderDetailAddActivity: add guest, the
 * leave-out tip and confirm. Each uses a debouncing listener and is added on top of the base
 * bindings. The views are kept in fields so unbind can clear their listeners.
 */
package com.garlarel.pms.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class OrderDetailAddActivity_ViewBinding extends OrderDetailBaseActivity_ViewBinding {
    private OrderDetailAddActivity target;

    private View view7f080341;

    private View view7f080369;

    private View view7f080391;

    @UiThread
    public OrderDetailAddActivity_ViewBinding(OrderDetailAddActivity target) {
        // Uses the window's decor view as the root in which the views are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailAddActivity_ViewBinding(final OrderDetailAddActivity target, View source) {
        // The base fields are bound first. findRequiredView throws when a view id is not in the
        // layout.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_consumer, "method 'addConsumer'");
        view7f080341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addConsumer();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leave_out_tip, "method 'tvLeaveOutTip'");
        view7f080369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvLeaveOutTip();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
        view7f080391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind throws. Each view's listener is cleared before the base unbinds
        // its own views.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f080341.setOnClickListener(null);
        view7f080341 = null;
        view7f080369.setOnClickListener(null);
        view7f080369 = null;
        view7f080391.setOnClickListener(null);
        view7f080391 = null;

        super.unbind();
    }
}
