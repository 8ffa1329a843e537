/*
 * Extends the shared form binding by routing delete and modify clicks to onDelete and onModify.
 * The superclass constructor runs first and binds the common fields and confirm. unbind detaches
 * these two listeners, then calls the superclass to clear the rest.
 */
package com.garlarel.pms.frequenter.edit;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.pms.R;

public class EditFrequenterActivity_ViewBinding extends BaseFrequenterActivity_ViewBinding {
    /**
     * This field is separate from the superclass's target, and each unbind checks its own copy.
     */
    private EditFrequenterActivity target;

    private View viewDelete;
    private View viewModify;

    @UiThread
    public EditFrequenterActivity_ViewBinding(EditFrequenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditFrequenterActivity_ViewBinding(final EditFrequenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Only a click handler is bound here, since the tvDelete and tvModify fields are already
        // set by the superclass constructor.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDelete'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onModify'");
        viewModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onModify();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before the superclass is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewModify.setOnClickListener(null);
        viewModify = null;

        // The superclass runs last, clearing the shared fields and the confirm listener after this
        // class's own.
        super.unbind();
    }
}
