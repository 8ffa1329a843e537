/*
 * Collects a new housekeeper's name, ID card number, mobile and SMS auth code, checks them, and
 * hands an add request to the presenter given through setPresenter. onViewCreated builds the
 * Saripaar validator and a 60-second countdown that disables the get-code button. getAuthCode asks
 * the server for a code and starts the countdown only when the reply reports success. confirm runs
 * the validator, whose success callback also checks the ID card and phone format before submission
 * builds the request. The shared flag isCountDownOn blocks repeat code requests and tells onResume
 * to start the timer again after onPause cancelled it.
 */
package com.garlarel.pms.housekeeper.edit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.remote.CommonMessage;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomNoLoginApi;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperAddRequest;
import com.syvonex.sdk.remote.util.observer.ProgressObserver;
import com.syvonex.sdk.util.IdcardUtil;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.housekeeper.HouseKeeperContract;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.MyCountDown;

import java.util.List;

public class HouseKeeperAddFragment extends BaseFragment<HouseKeeperContract.IHouseKeeperPresenter> implements HouseKeeperContract.IHouseKeeperFragment<HouseKeeperContract.IHouseKeeperPresenter> {

    private static final String TAG = "HouseKeeperAddFragment";
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @NotEmpty
    @BindView(R.id.house_keeper_name)
    EditText edtName;
    @NotEmpty
    @BindView(R.id.house_keeper_id_code)
    EditText edtIdCode;
    @NotEmpty
    @BindView(R.id.house_keeper_mobile)
    EditText edtMobile;
    @NotEmpty
    @BindView(R.id.house_keeper_auth_code)
    EditText edtAuthCode;
    
    /**
     * Set from outside through setPresenter, because initPresenter returns null; submission calls
     * it, so it has to be set before a valid confirm.
     */
    HouseKeeperContract.IHouseKeeperPresenter presenter;

    Validator validator;

    private MyCountDown countDown;
    /**
     * Becomes true on the first tick and false in onFinish; getAuthCode and onResume both read it.
     */
    private boolean isCountDownOn;

    @Override
    public void setPresenter(HouseKeeperContract.IHouseKeeperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected HouseKeeperContract.IHouseKeeperPresenter initPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initValidator();

        // 设置手机号的输入限制
        edtMobile.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});

        // 设置验证码的倒计时
        countDown = new MyCountDown(60 * 1000, 1000, new MyCountDown.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountDownOn = true;
                getAuthCode.setEnabled(false);
                // Integer division drops the remainder, so 45 300 ms left shows as 45 followed by
                // the count_down_s text.
                getAuthCode.setText(millisUntilFinished / 1000 + ResUtil.getString(R.string.count_down_s));
            }

            @Override
            public void onFinish() {
                isCountDownOn = false;
                getAuthCode.setText(R.string.house_keeper_get_auth_code_tip);
                getAuthCode.setEnabled(true);
            }
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.house_keeper_add_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause cancels the timer but leaves isCountDownOn true, so a resumed screen starts the
        // countdown again here.
        if (isCountDownOn) {
            countDown.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        countDown.cancel();
    }

    @OnClick(R.id.get_auth_code)
    public void getAuthCode() {
        // While the countdown runs, taps are ignored so no second code request is sent.
        if (isCountDownOn) {
            return;
        }

        String mobile = edtMobile.getText().toString();
        // Only emptiness is checked here; length and the leading 1 are checked later, at submit.
        if (TextUtils.isEmpty(mobile)) {
            ResUtil.showToast(R.string.house_keeper_mobile_hint);
            return;
        }
        NetRoomNoLoginApi.getApi().getAuthCode(new ProgressObserver<CommonMessage>(actContext) {
            @Override
            public void onNext(CommonMessage commonMessage) {
                // The countdown starts only after the server accepts; on failure its message is
                // toasted and the button stays enabled.
                if (commonMessage.isSuccess()) {
                    countDown.start();
                } else {
                    ResUtil.showToast(commonMessage.getMessage());
                }
            }
        }, mobile);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        if (TimeUtil.checkDoubleClick()) {
            return;
        }
        if (validator == null) {
            return;
        }
        // The outcome arrives in the listener set up in initValidator, not as a return value.
        validator.validate();
    }

    /**
     * 初始化验证框架
     */
    private void initValidator() {
        // The validator reads this fragment's @NotEmpty fields, so all four inputs must be
        // non-empty to reach onValidationSucceeded.
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // Checks run in order, ID card first and then phone; the first failure shows a
                // long toast and stops the submit.
                if (!IdcardUtil.vId(edtIdCode.getText().toString())) {
                    ResUtil.showToastLong(R.string.please_id_card_tip);
                    return;
                }

                String phone = edtMobile.getText().toString();
                // Eleven digits starting with 1 pass; ten digits, or eleven starting with 2, fail.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    ResUtil.showToastLong(R.string.please_phone_tip);
                    return;
                }

                submission();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // A single generic toast is shown no matter which fields failed.
                ResUtil.showToast(R.string.must_fill_message);
            }
        });
    }

    /**
     * Reads every field again at send time and takes the landlord id from the logged-in user.
     */
    private void submission() {
        HouseKeeperAddRequest request = new HouseKeeperAddRequest();
        request.setRealName(edtName.getText().toString());
        request.setIdCardCode(edtIdCode.getText().toString());
        request.setAuthCode(edtAuthCode.getText().toString());
        request.setMobile(edtMobile.getText().toString());
        request.setLandLordId(LoginUserUtils.getInstence().getUserId());
        presenter.addHouseKeeper(request);
    }
}
