/*
 * Screen step where the user types a four-character code sent by text message. A watcher on the
 * input field copies each character into one of four display boxes and calls the presenter once
 * four or more characters are present. A 60-second countdown starts on resume or when the fragment
 * is shown again. While it runs, the confirm button is disabled and shows the seconds left; when
 * it ends, the button becomes a request for a new code. The phone number comes from setMobile and
 * is written to tvMobile on resume and on unhide.
 */
package com.garlarel.pms.register.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.KeyboardUtils;
import com.garlarel.pms.utils.MyCountDown;

public class ShortMsgFragment extends BaseRegisterFragment {
    private static final String TAG = "ShortMsgFragment";
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ed_auth_code)
    EditText edauthCode;
    @BindView(R.id.auth_code_0)
    TextView authCode0;
    @BindView(R.id.auth_code_1)
    TextView authCode1;
    @BindView(R.id.auth_code_2)
    TextView authCode2;
    @BindView(R.id.auth_code_3)
    TextView authCode3;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Created in onViewCreated and null before that. countDownRestart checks for null, but
     * onResume, onPause and onHiddenChanged use it directly, so they rely on the view having been
     * created first.
     */
    private MyCountDown countDown;
    /**
     * Set to true by onFinish; doConfirm asks for a new code only while this is true.
     */
    private boolean isCountDownFinish;
    /**
     * Set by setMobile but copied to tvMobile only in onResume and when the fragment becomes
     * visible, so a later setMobile shows nothing until one of those runs.
     */
    private String mobile;
    @Override
    protected int getPageLayoutID() {
        return R.layout.register_short_msg_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.showKeyboard(edauthCode);
        edauthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Each box shows the character at its own index or is cleared. For example,
                    // text "12" puts "1" and "2" in boxes 0 and 1 and clears boxes 2 and 3, so
                    // deleting characters also empties the boxes.
                    int length = s.length();
                    if (length > 0) {
                        authCode0.setText(String.valueOf(s.charAt(0)));
                    } else {
                        authCode0.setText("");
                    }
                    if (length > 1) {
                        authCode1.setText(String.valueOf(s.charAt(1)));
                    } else {
                        authCode1.setText("");
                    }
                    if (length > 2) {
                        authCode2.setText(String.valueOf(s.charAt(2)));
                    } else {
                        authCode2.setText("");
                    }
                    if (length > 3) {
                        authCode3.setText(String.valueOf(s.charAt(3)));
                    } else {
                        authCode3.setText("");
                    }
                    // Every change that leaves four or more characters sends the whole text to the
                    // presenter; for "1234", shortMsgConfirm receives "1234" as its second
                    // argument.
                    if (length > 3) {
                        presenter.shortMsgConfirm("", s.toString());
                    }
                }
            }
        });

        // The countdown runs 60,000 ms in total, with a tick every 1,000 ms.
        countDown = new MyCountDown(60 * 1000, 1000, new MyCountDown.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so it goes back to disabled when the
                // countdown is started again after onFinish enabled it.
                confirm.setEnabled(false);
                // Integer division drops the remainder: 59,400 ms left shows 59 followed by the
                // count_down_s string.
                confirm.setText((millisUntilFinished / 1000) + ResUtil.getString(R.string.count_down_s));
            }

            @Override
            public void onFinish() {
                isCountDownFinish = true;
                confirm.setText(R.string.re_get_msg_code);
                confirm.setEnabled(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start here and cancel in onPause tie the countdown to the fragment being in the
        // foreground; each resume calls start again.
        countDown.start();
        tvMobile.setText(mobile);
    }

    @Override
    public void onPause() {
        super.onPause();
        countDown.cancel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, " onHiddenChanged hidden " + hidden);
        // Hiding clears the input. That runs afterTextChanged with empty text, which blanks all
        // four boxes.
        if (hidden) {
            countDown.cancel();
            edauthCode.setText("");
        } else {
            tvMobile.setText(mobile);
            countDown.start();
        }

    }

    @OnClick(R.id.confirm)
    public void doConfirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        // Clicks before the first onFinish do nothing here; the new-code request goes to the
        // presenter only once a countdown has ended.
        if (isCountDownFinish) {
            presenter.reGetMsgCode();
        }
    }

    /**
     * Lets callers start the countdown again. Before onViewCreated, countDown is null and the call
     * does nothing.
     */
    public void countDownRestart() {
        if (countDown != null) {
            countDown.start();
        }
    }

    public void setMobile(String v) {
        mobile = v;
    }
}
