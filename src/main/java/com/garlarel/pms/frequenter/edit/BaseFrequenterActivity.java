/*
 * Provides the common name, phone and ID code form for adding and editing a frequenter. A confirm
 * click first runs Saripaar on the @NotEmpty fields. It then checks, in order, for a space in the
 * name, the mobile format and the ID format. Only when every check passes does it build a
 * FrequenterRequest from the three texts and hand it to the subclass's submitFrequenter. The
 * validator is created in onCreate, and onConfirm depends on it. Subclasses decide which buttons
 * show and which server call receives the request.
 */
package com.garlarel.pms.frequenter.edit;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterRequest;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.syvonex.sdk.util.ValidatorUtils;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.ThemeUtil;

import java.util.List;

/**
 * 基础常客页
 */
public abstract class BaseFrequenterActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    protected TextView tvConfirm;
    @BindView(R.id.tv_modify)
    protected TextView tvModify;
    @BindView(R.id.tv_delete)
    protected TextView tvDelete;
    @NotEmpty
    @BindView(R.id.order_new_consumer_name)
    protected EditText           mConsumerName;
    @NotEmpty
    @BindView(R.id.order_new_consumer_phone)
    protected EditText           mConsumerPhone;
    @BindView(R.id.order_new_consumer_id_code)
    protected EditText           mConsumerIdCode;

    /**
     * This stays null until initValidator runs in onCreate, which is why onConfirm tests it before
     * use.
     */
    protected Validator validator;

    private String TAG = "BaseFrequenterActivity";

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(getTitle());
        setToolbarBackground(ThemeUtil.getColorPrimary());
        // The back icon closes the page without submitting anything.
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.frequenter_add_activity;
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter is used; the subclasses call the server API directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.frequenter_info_title);
        initValidator();
        // Besides the phone character filter, the length filter caps the field at 11 characters,
        // so longer input is cut off at entry.
        mConsumerPhone.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER,
                new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // When TimeUtil.checkDoubleClick reports a repeated click, the tap is dropped, so a quick
        // double tap does not validate and submit twice.
        if (TimeUtil.checkDoubleClick()) {
            return;
        }

        if (validator != null) {
            // The outcome arrives in the listener that initValidator set, not as a return value.
            validator.validate();
        }
    }

    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                String name = mConsumerName.getText().toString();
                String phone = mConsumerPhone.getText().toString();
                String idCard = mConsumerIdCode.getText().toString();
                // The three checks run in order, and the first failure shows its toast and
                // returns, so at most one message appears. For example, a name containing a space
                // is rejected before the phone is looked at.
                if (ValidatorUtils.hasSpace(name)) {
                    ResUtil.showToast(R.string.room_consumer_name_empty);
                    return;
                }
                if (ValidatorUtils.notMobile(phone)) {
                    ResUtil.showToast(R.string.please_phone_tip);
                    return;
                }
                if (ValidatorUtils.notIdCard(idCard)) {
                    ResUtil.showToast(R.string.please_id_card_tip);
                    return;
                }
                submission();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // Whichever required field is empty, the user sees the same generic message.
                ResUtil.showToast(R.string.must_fill_message);
            }
        });
    }

    /**
     * The texts are read again here, so the request carries whatever the fields hold at the moment
     * validation succeeded.
     */
    private void submission() {
        FrequenterRequest request = new FrequenterRequest();
        request.setName(mConsumerName.getText().toString());
        request.setMobile(mConsumerPhone.getText().toString());
        request.setIdCardCode(mConsumerIdCode.getText().toString());

        submitFrequenter(request);
    }

    /**
     * 提交常客
     * @param request 添加或者修改的常客
     */
    protected abstract void submitFrequenter(FrequenterRequest request);
}
