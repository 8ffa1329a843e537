package com.garlarel.pms.lockpwd;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.EditTextUtil;

/**
 * 短信发送密码：显示（姓名和）密码，输入接收手机号，确定后回调手机号
 */
public class LockpwdSendDialog extends Dialog {
    private TextView tvName;
    private TextView tvPwd;
    private EditText edtMobile;
    private OnclickListener listener;

    public LockpwdSendDialog(Context context) {
        // Uses the R.style.Dialog theme.
        super(context, R.style.Dialog);
    }

    public void setOnclickListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lockpwd_send);
        getWindow().setGravity(Gravity.CENTER);

        tvName = findViewById(R.id.lock_pwd_send_name);
        tvPwd = findViewById(R.id.lock_pwd_send_pwd);
        edtMobile = findViewById(R.id.lock_pwd_send_mobile);
        // Input is capped at 11 characters. With the check in the confirm handler, only exactly 11
        // characters starting with "1" pass, e.g. "13800000000".
        edtMobile.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});

        findViewById(R.id.lock_pwd_send_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = edtMobile.getText().toString().trim();
                // The password is checked first; with none shown there is nothing to send.
                if (TextUtils.isEmpty(tvPwd.getText())) {
                    ResUtil.showToast(R.string.room_order_order_empty_pwd);
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ResUtil.showToast(R.string.mobile_empty);
                    return;
                }
                // "1380000" (7 characters) or "23800000000" (starts with 2) is rejected.
                if (mobile.length() < 11 || !mobile.startsWith("1")) {
                    ResUtil.showToast(R.string.lock_pwd_mobil_tip);
                    return;
                }
                // The dialog stays open until the caller has sent the password and dismisses it.
                if (listener != null) listener.onConfirm(mobile);
            }
        });
        findViewById(R.id.lock_pwd_send_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the listener is not called.
                dismiss();
            }
        });
    }

    /**
     * The setters need the views, so they are called after show().
     */
    public void setTvName(String name) {
        tvName.setText(name);
        // A null or empty name hides the name row.
        tvName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    public void setTvPwd(String pwd) {
        tvPwd.setText(pwd);
    }

    public void setTvMobile(String mobile) {
        // The input filters also apply to text set here, so a longer number is cut to 11
        // characters.
        edtMobile.setText(mobile);
    }

    //回调接口
    public interface OnclickListener {
        /**
         * Receives the trimmed number, already checked for length and leading "1".
         */
        void onConfirm(String toMobile);
    }
}
