package com.garlarel.pms.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.LandLordInfoDetailResponse;
import com.syvonex.sdk.remote.netroom.LandLordVersionResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.MyCountDown;
import com.garlarel.pms.utils.ThemeUtil;

/**
 * Binds another phone number: a code is sent to the new number, then the old number ("id"), the
 * new one and the code go to the server. On success the stored login takes the new number.
 */
public class ChangePhoneNumberActivity extends BaseActivity<UserContract.IUserPresenter>
        implements UserContract.IUserActivity<UserContract.IUserPresenter> {

    private UserContract.IUserPresenter mPresenter;
    private String mOldMobile;
    private EditText etMobile;
    private EditText etCode;
    private TextView tvGetCode;
    private MyCountDown countDown;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected UserContract.IUserPresenter initPresenter() {
        // Model and presenter reference each other, so the model gets the presenter before it is
        // returned.
        UserModel model = new UserModel();
        mPresenter = new UserPresenter(this, model);
        model.setPresenter(mPresenter);
        return mPresenter;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarBackground(ThemeUtil.getColorPrimary());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改手机号");
        mOldMobile = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.change_phone_old)).setText(mOldMobile);
        etMobile = findViewById(R.id.change_phone_new);
        etCode = findViewById(R.id.change_phone_code);
        tvGetCode = findViewById(R.id.change_phone_get_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirm();
            }
        });
        // Counts 60 seconds in one-second ticks with the button disabled; at 59400 ms left it
        // shows 59 and the suffix.
        countDown = new MyCountDown(1000 * 60, 1000, new MyCountDown.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setEnabled(false);
                tvGetCode.setText(millisUntilFinished / 1000 + ResUtil.getString(R.string.count_down_s));
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(R.string.re_get_msg_code);
                tvGetCode.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from writing to the views of a destroyed page.
        countDown.cancel();
    }

    private boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ResUtil.showToast(R.string.mobile_empty);
            return false;
        }
        // Only length and the leading "1" are checked: "123456789012" passes, "0123456789" fails.
        if (mobile.length() < 11 || !mobile.startsWith("1")) {
            ResUtil.showToast(R.string.lock_pwd_mobil_tip);
            return false;
        }
        return true;
    }

    private void getCode() {
        // A quick second tap would ask for a second code.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (checkMobile(mobile)) {
            // Both the code request and the change go through the presenter; the countdown waits
            // for onGenVerification.
            mPresenter.genVerification(mobile, LoginUserUtils.getInstence().getType());
        }
    }

    private void doConfirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!checkMobile(mobile)) {
            return;
        }
        // The code is checked only after the number passes.
        if (TextUtils.isEmpty(code)) {
            ResUtil.showToast(R.string.get_msg_auth_code);
            return;
        }
        hideSoftInputFromWindow();
        mPresenter.changePhoneNumber(mOldMobile, mobile, code);
    }

    @Override
    public void onGenVerification(boolean result) {
        if (result) {
            // The countdown starts only once the server took the code request; on failure the
            // button stays usable.
            countDown.start();
        }
    }

    @Override
    public void onPhoneNumberChange(CommonMessage message) {
        // The change goes into the stored login so other screens read the new number.
        LoginBean loginBean = LoginUserUtils.getInstence();
        loginBean.setMobile(etMobile.getText().toString().trim());
        LoginUserUtils.saveLoginBean(loginBean);
        ResUtil.showToast("手机号修改成功");
        finish();
    }

    /**
     * This screen asks for neither user details nor versions.
     */
    @Override
    public void onUserDetail(LandLordInfoDetailResponse response) {
    }

    @Override
    public void onNewVersion(LandLordVersionResponse response) {
    }
}
