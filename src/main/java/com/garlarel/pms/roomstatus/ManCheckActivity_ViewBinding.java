/*
 * Binds ManCheckActivity's ID-card image views, their delete areas, the confirm button, the agree
 * checkbox and two picker rows from a view tree. Each view is found by id and, where the activity
 * has a field for it, stored there after a type check. Every one of these views gets a debounced
 * click listener that forwards to a handler method on the activity. The clickable views are also
 * kept in private fields so unbind can later detach each listener and clear the activity's fields;
 * unbind may run only once.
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

public class ManCheckActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and nulled by unbind, so null means the
     * bindings are already cleared.
     */
    private ManCheckActivity target;

    /**
     * Views held only so unbind can remove their click listeners; the last two have no matching
     * field on the activity.
     */
    private View view2131296368;
    private View view2131296755;
    private View view2131296369;
    private View view2131296756;
    private View view2131296366;
    private View view2131296754;
    private View view2131296399;
    private View view2131296364;
    private View view2131296375;
    private View view2131296371;

    /**
     * Binds against the window's decor view, so the activity's layout must already be attached or
     * findRequiredView fails for the first missing id.
     */
    @UiThread
    public ManCheckActivity_ViewBinding(ManCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManCheckActivity_ViewBinding(final ManCheckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the quoted text names the field and
        // method so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.check_in_id_card_image_normal, "field 'mCardImageNormal' and method 'chooseCardImageNormal'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // activity field.
        target.mCardImageNormal = Utils.castView(view, R.id.check_in_id_card_image_normal, "field 'mCardImageNormal'", ImageView.class);
        view2131296368 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
        // double tap reaches chooseCardImageNormal once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCardImageNormal();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_image_normal_ll_del, "field 'mCardImageNormalDel' and method 'delCardImageNormal'");
        // Delete areas are stored as plain View, so no cast is needed.
        target.mCardImageNormalDel = view;
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCardImageNormal();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_in_id_card_image_reverse, "field 'mCardImageReverse' and method 'chooseCardImageReverse'");
        target.mCardImageReverse = Utils.castView(view, R.id.check_in_id_card_image_reverse, "field 'mCardImageReverse'", ImageView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCardImageReverse();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_image_reverse_ll_del, "field 'mCardImageReverseDel' and method 'delCardImageReverse'");
        target.mCardImageReverseDel = view;
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCardImageReverse();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_in_id_card_header, "field 'mCardImageHeader' and method 'chooseCardHeader'");
        target.mCardImageHeader = Utils.castView(view, R.id.check_in_id_card_header, "field 'mCardImageHeader'", ImageView.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCardHeader();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_header_ll_del, "field 'mCardImageHeaderDel' and method 'delCardHeader'");
        target.mCardImageHeaderDel = view;
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delCardHeader();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'btConfirm' and method 'doConfirm'");
        target.btConfirm = Utils.castView(view, R.id.confirm, "field 'btConfirm'", Button.class);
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
        // This row only gets a click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.check_in_reason_ll, "method 'showCheckInReasonPicker'");
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCheckInReasonPicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_in_id_card_type_ll, "method 'showIDCardTypePicker'");
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showIDCardTypePicker();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and then nulling the field makes a second unbind call hit the
        // IllegalStateException above.
        ManCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references keeps it from holding the view tree after
        // unbinding.
        target.mCardImageNormal = null;
        target.mCardImageNormalDel = null;
        target.mCardImageReverse = null;
        target.mCardImageReverseDel = null;
        target.mCardImageHeader = null;
        target.mCardImageHeaderDel = null;
        target.btConfirm = null;
        target.ivCheckBoxAgree = null;

        // Each listener captures the activity, so removing it stops the views from keeping the
        // activity reachable.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
    }
}
