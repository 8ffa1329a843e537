/*
 * Connects the form's views, found by ID, to the BaseFrequenterActivity fields, and routes confirm
 * clicks to onConfirm. Each lookup is a required one: if a view is missing or has the wrong type,
 * binding fails with the quoted field name. unbind reverses this by clearing the fields and
 * detaching the click listener.
 */
package com.garlarel.pms.frequenter.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class BaseFrequenterActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null in unbind, so a second unbind call throws instead of clearing twice.
     */
    private BaseFrequenterActivity target;

    /**
     * The confirm view is kept so that unbind can remove its listener.
     */
    private View viewConfirm;

    @UiThread
    public BaseFrequenterActivity_ViewBinding(BaseFrequenterActivity target) {
        // The window's decor view is used as the root that all IDs are searched in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseFrequenterActivity_ViewBinding(final BaseFrequenterActivity target, View source) {
        this.target = target;

        View view;
        target.mConsumerName = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_name, "field 'mConsumerName'", EditText.class);
        target.mConsumerPhone = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_phone, "field 'mConsumerPhone'", EditText.class);
        target.mConsumerIdCode = Utils.findRequiredViewAsType(source, R.id.order_new_consumer_id_code, "field 'mConsumerIdCode'", EditText.class);
        // A single lookup serves both the tvConfirm field and the click source. The description
        // names both, so a failure points at each use.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        // This debouncing listener sits alongside the checkDoubleClick test inside onConfirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFrequenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConsumerName = null;
        target.mConsumerPhone = null;
        target.mConsumerIdCode = null;
        target.tvConfirm = null;
        target.tvModify = null;
        target.tvDelete = null;

        // Detaching the listener ends the view's reference to the activity through the anonymous
        // class.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
