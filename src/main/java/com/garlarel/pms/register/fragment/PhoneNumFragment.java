/*
 * Runs a phone-number and SMS-code login screen that switches between two login types and passes
 * the input to the presenter. onViewCreated sets up text watchers that keep the confirm button and
 * the clear icons in step with the fields. It also builds a 60-second countdown that locks the
 * get-code button; countDownRestart starts it and onDestroyView cancels it. The get-code button
 * validates the number and calls presenter.phoneNumConfirm, while confirm checks agreement,
 * network and number before calling presenter.shortMsgConfirm. loginType is shared state sent to
 * the presenter at creation and on every switch.
 */
package com.garlarel.pms.register.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.ActivityUtil;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.KeyboardUtils;
import com.garlarel.pms.utils.MyCountDown;
import com.garlarel.pms.utils.NetworkUtil;

public class PhoneNumFragment extends BaseRegisterFragment {

    @BindView(R.id.login_switch)
    TextView loginSwitch;
    @BindView(R.id.title_welcome)
    TextView mHelloWelcome;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.icon_delete)
    ImageView mIconDelete;
    @BindView(R.id.verify_num)
    EditText verifyNum;
    @BindView(R.id.icon_delete_verify)
    ImageView mIconDeleteVerify;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.general_verify)
    TextView mGeneralVerify;
    /**
     * Current login type; starts at TYPE_1 and loginSwitch toggles it only between TYPE_1 and
     * TYPE_3, sending each change to the presenter.
     */
    int loginType = LoginBean.TYPE_1;
    @BindView(R.id.agreeIv)
    ImageView agreeIv;
    private MyCountDown countDown;
    /**
     * Agreement state; it starts true, so confirm works until the user taps agreeIv to withdraw
     * consent.
     */
    private boolean isAgree = true;

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_phone_num_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.showKeyboard(phoneNum);
        // The initial enabled state follows the same rule as the watcher below: text made only of
        // spaces trims to empty and keeps confirm disabled.
        confirm.setEnabled(!TextUtils.isEmpty(phoneNum.getText().toString().trim()));

        // 限制焦点在手机号输入框时，只允许输入数字，并且数字最多11位
        phoneNum.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});
        // After each edit, confirm is enabled and the clear icon shown only while the trimmed
        // number is non-empty; INVISIBLE keeps the icon's layout space, so the field does not
        // shift.
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = phoneNum.getText().toString().trim();
                confirm.setEnabled(!TextUtils.isEmpty(content));

                mIconDelete.setVisibility(TextUtils.isEmpty(content) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Only the clear icon tracks the code field; confirm's enabled state does not depend on
        // whether a code was typed.
        verifyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = verifyNum.getText().toString().trim();
                mIconDeleteVerify.setVisibility(TextUtils.isEmpty(content) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The countdown is 60000 ms with 1000 ms ticks; each tick disables the get-code button and
        // shows whole seconds left, e.g. 42500 ms remaining shows 42 plus the count_down_s suffix.
        // onFinish re-enables it with the retry text, and the countdown is only built here, not
        // started.
        countDown = new MyCountDown(1000 * 60, 1000, new MyCountDown.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                mGeneralVerify.setEnabled(false);
                mGeneralVerify.setText(millisUntilFinished / 1000 + ResUtil.getString(R.string.count_down_s));
            }

            @Override
            public void onFinish() {
                mGeneralVerify.setText(R.string.re_get_msg_code);
                mGeneralVerify.setEnabled(true);
            }
        });

        // Tell the presenter the default type, so requests made before any switch use TYPE_1.
        presenter.setLoginType(loginType);
    }

    @OnClick(R.id.login_switch)
    public void loginSwitch() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        // Toggle from TYPE_3 back to TYPE_1, otherwise to TYPE_3, restyling the title, switch
        // label, confirm button and get-code button for the chosen type.
        if (loginType == LoginBean.TYPE_3) {
            loginType = LoginBean.TYPE_1;
            loginSwitch.setText(R.string.title_login_switch3);
            confirm.setText(R.string.title_login_type1);
            confirm.setBackgroundResource(R.drawable.selector_btn_landlord_login);
            mGeneralVerify.setBackgroundResource(R.drawable.selector_btn_landlord_gen_verify);
            mHelloWelcome.setText(R.string.title_hello_landlord);
        } else {
            loginType = LoginBean.TYPE_3;
            loginSwitch.setText(R.string.title_login_switch1);
            confirm.setText(R.string.title_login_type3);
            confirm.setBackgroundResource(R.drawable.selector_btn_house_keeper_login);
            mGeneralVerify.setBackgroundResource(R.drawable.selector_btn_house_keeper_gen_verify);
            mHelloWelcome.setText(R.string.title_hello_house_keeper);
        }
        // Clear any code typed under the previous type; the phone number is kept, so confirm's
        // enabled state is recomputed from it.
        verifyNum.setText("");
        confirm.setEnabled(!TextUtils.isEmpty(phoneNum.getText().toString().trim()));


        presenter.setLoginType(loginType);
    }

    @OnClick(R.id.icon_delete)
    public void iconDelete() {
        // unbind sets this field to null, so the check avoids touching a released view.
        if (phoneNum != null)
            phoneNum.setText("");
    }

    @OnClick(R.id.icon_delete_verify)
    public void iconVerifyDelete() {
        if (verifyNum != null)
            verifyNum.setText("");
    }

    @OnClick(R.id.general_verify)
    public void generalVerify() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        if (!NetworkUtil.isNetAvailable(actContext)) {
            ResUtil.showToast(R.string.room_order_no_network);
            return;
        }
        String phoneNumber = phoneNum.getText().toString();
        // An invalid number stops here; checkMobile has already shown the matching toast.
        if (!checkMobile(phoneNumber)) {
            return;
        }

        // The presenter requests the code; the countdown is not started here, only through
        // countDownRestart.
        presenter.phoneNumConfirm(phoneNumber);
    }

    @OnClick(R.id.confirm)
    public void doConfirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        // Checks run in the order agreement, network, empty, format; each shows its own toast and
        // the first failure stops the confirm.
        if (!isAgree) {
            ResUtil.showToast(R.string.please_read_protocol);
            return;
        }

        if (!NetworkUtil.isNetAvailable(actContext)) {
            ResUtil.showToast(R.string.room_order_no_network);
            return;
        }

        final String mPhoneNum = phoneNum.getText().toString().trim();

        if (TextUtils.isEmpty(mPhoneNum)) {
            ResUtil.showToast(R.string.get_msg_auth_code);
            return;
        }

        // A valid number has at least 11 characters and starts with 1, so a 10-digit number or one
        // starting with 2 shows lock_pwd_mobil_tip; the input filter already caps the length at
        // 11.
        if (mPhoneNum.length() < 11 || !mPhoneNum.startsWith("1")) {
            ResUtil.showToast(R.string.lock_pwd_mobil_tip);
            return;
        }
        if (!checkMobile(mPhoneNum)) {
            return;
        }
        // Hide the keyboard before passing the trimmed number and trimmed code to the presenter.
        hideSoftInputFromWindow();

        presenter.shortMsgConfirm(mPhoneNum, verifyNum.getText().toString().trim());
    }

    /**
     * 切换是否同意协议
     */
    @OnClick(R.id.agreeIv)
    protected void agreePolicy() {
        // Each tap flips consent and swaps the checkbox icon to match.
        if (isAgree) {
            isAgree = false;
            agreeIv.setImageResource(R.mipmap.icon_disagree_protocol);
        } else {
            isAgree = true;
            agreeIv.setImageResource(R.mipmap.icon_agree_protocol);
        }
    }

    @OnClick(R.id.user_instruction)
    protected void gotoInstruction() {
        ActivityUtil.gotoInstructionActivity(actContext);
    }

    /**
     * 阅读政策
     */
    @OnClick(R.id.policyTv)
    protected void gotoPolicy() {
        ActivityUtil.gotoPrivacyActivity(actContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so no further ticks update the destroyed view.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Starts the 60-second lock on the get-code button; does nothing if onViewCreated has not yet
     * built the countdown.
     */
    public void countDownRestart() {
        if (countDown != null) {
            countDown.start();
        }
    }

    /**
     * 校验手机号
     */
    private boolean checkMobile(String phoneNum) {
        // Results build up in can rather than returning early, so an empty string shows both the
        // mobile_empty and lock_pwd_mobil_tip toasts. It returns true only for a non-empty string
        // of at least 11 characters starting with 1.
        boolean can = true;
        if (TextUtils.isEmpty(phoneNum)) {
            ResUtil.showToast(R.string.mobile_empty);
            can = false;
        }

        if (phoneNum.length() < 11 || !phoneNum.startsWith("1")) {
            ResUtil.showToast(R.string.lock_pwd_mobil_tip);
            can = false;
        }
        return can;
    }
}
