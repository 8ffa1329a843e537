/*
 * Binds PhoneNumFragment's view fields and click handlers to the inflated layout, and later
 * releases them. The constructor looks up each required view by id, casts it into the matching
 * fragment field, and for each clickable view keeps its own reference and attaches a
 * DebouncingOnClickListener that forwards to the fragment's method. unbind clears the fragment
 * fields and detaches every listener, and it can run only once: a second call throws.
 */
package com.garlarel.pms.register.fragment;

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

public class PhoneNumFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private PhoneNumFragment target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; user_instruction and
     * policyTv have no fragment field and are held only here.
     */
    private View iconDeleteView;
    private View iconVerifyDeleteView;
    private View confirmView;
    private View generalVerifyView;
    private View loginSwitchView;
    private View agreeIvView;
    private View userInstructionView;
    private View policyTvView;

    @UiThread
    public PhoneNumFragment_ViewBinding(final PhoneNumFragment target, View source) {
        this.target = target;

        // Holder reused for each clickable view through lookup, cast and listener setup.
        View view;
        target.mHelloWelcome = Utils.findRequiredViewAsType(source, R.id.title_welcome, "field 'mHelloWelcome'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
        // A view with both a field and a click method is looked up once, cast into the field, then
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.icon_delete, "field 'mIconDelete' and method 'iconDelete'");
        target.mIconDelete = Utils.castView(view, R.id.icon_delete, "field 'mIconDelete'", ImageView.class);
        iconDeleteView = view;
        // The debouncing listener forwards the tap to the fragment's handler; loginSwitch,
        // generalVerify and doConfirm add their own TimeUtil double-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iconDelete();
            }
        });
        target.verifyNum = Utils.findRequiredViewAsType(source, R.id.verify_num, "field 'verifyNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.icon_delete_verify, "field 'mIconDeleteVerify' and method 'iconVerifyDelete'");
        target.mIconDeleteVerify = Utils.castView(view, R.id.icon_delete_verify, "field 'mIconDeleteVerify'", ImageView.class);
        iconVerifyDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iconVerifyDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doConfirm'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.general_verify, "field 'mGeneralVerify' and method 'generalVerify'");
        target.mGeneralVerify = Utils.castView(view, R.id.general_verify, "field 'mGeneralVerify'", TextView.class);
        generalVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.generalVerify();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_switch, "field 'loginSwitch' and method 'loginSwitch'");
        target.loginSwitch = Utils.castView(view, R.id.login_switch, "field 'loginSwitch'", TextView.class);
        loginSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.agreeIv, "field 'agreeIv' and method 'agreePolicy'");
        target.agreeIv = Utils.castView(view, R.id.agreeIv, "field 'agreeIv'", ImageView.class);
        agreeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreePolicy();
            }
        });
        // These two views are only click targets: no fragment field is set, only the listener.
        view = Utils.findRequiredView(source, R.id.user_instruction, "method 'gotoInstruction'");
        userInstructionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoInstruction();
            }
        });
        view = Utils.findRequiredView(source, R.id.policyTv, "method 'gotoPolicy'");
        policyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPolicy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneNumFragment target = this.target;
        // target also serves as the bound flag, so a second unbind throws instead of running on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment sees null views, which the null checks in
        // iconDelete and iconVerifyDelete guard against.
        target.mHelloWelcome = null;
        target.phoneNum = null;
        target.mIconDelete = null;
        target.verifyNum = null;
        target.mIconDeleteVerify = null;
        target.confirm = null;
        target.mGeneralVerify = null;
        target.loginSwitch = null;
        target.agreeIv = null;

        // Each listener is detached before its reference is dropped, so the views stop routing
        // clicks to the fragment.
        iconDeleteView.setOnClickListener(null);
        iconDeleteView = null;
        iconVerifyDeleteView.setOnClickListener(null);
        iconVerifyDeleteView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        generalVerifyView.setOnClickListener(null);
        generalVerifyView = null;
        loginSwitchView.setOnClickListener(null);
        loginSwitchView = null;
        agreeIvView.setOnClickListener(null);
        agreeIvView = null;
        userInstructionView.setOnClickListener(null);
        userInstructionView = null;
        policyTvView.setOnClickListener(null);
        policyTvView = null;
    }
}
