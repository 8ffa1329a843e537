package com.garlarel.pms.lockpwd.edit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syvonex.sdk.remote.netroom.dictionary.DictionaryBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdRequest;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.garlarel.pms.BaseFragment;
import com.garlarel.pms.R;
import com.garlarel.pms.lockpwd.LockpwdContract;
import com.garlarel.pms.utils.DateUtil;
import com.garlarel.pms.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加智能锁密码：用途、密码和有效时间都必填，结束时间须晚于开始时间
 */
public class LockPwdAddFragment extends BaseFragment<LockpwdContract.ILockpwdPresenter>
        implements LockpwdContract.ILockpwdFragment<LockpwdContract.ILockpwdPresenter> {

    /**
     * Saripaar checks the shown text of these fields, and the reason and time fields only get text
     * from their pickers, so passing validation means reason, startTime and endTime are set.
     */
    @NotEmpty
    @BindView(R.id.lock_pwd_reason)
    TextView tvReason;
    @NotEmpty
    @BindView(R.id.lock_pwd_value)
    EditText edtPwd;
    @NotEmpty
    @BindView(R.id.lock_pwd_start_time)
    TextView tvStartTime;
    @NotEmpty
    @BindView(R.id.lock_pwd_end_time)
    TextView tvEndTime;

    LockpwdContract.ILockpwdPresenter presenter;
    private Validator validator;
    private List<DictionaryBean> reasons;
    private DictionaryBean reason;
    private Calendar startTime;
    private Calendar endTime;

    /**
     * The activity calls this right after adding the fragment; the reasons are asked for here, so
     * they may arrive before the view exists and are only kept until the picker opens.
     */
    @Override
    public void setPresenter(LockpwdContract.ILockpwdPresenter presenter) {
        this.presenter = presenter;
        presenter.setFragment(this);
        presenter.getLockPwdReasons();
    }

    @Override
    protected LockpwdContract.ILockpwdPresenter initPresenter() {
        // No presenter is built here; the activity hands it over through setPresenter.
        return null;
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.lock_pass_word_add_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created with the view; confirm ignores clicks until the validator exists.
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                hideSoftInputFromWindow();
                submit();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                ResUtil.showToast(R.string.must_fill_message);
            }
        });
    }

    /**
     * Adds a password for the chosen reason; the presenter adds the room of the list on screen.
     */
    protected void submit() {
        // Equal times are rejected too; only an end strictly after the start goes on.
        if (!endTime.after(startTime)) {
            ResUtil.showToast("结束时间须晚于开始时间");
            return;
        }
        LockPwdRequest request = new LockPwdRequest();
        request.setPwd(edtPwd.getText().toString());
        // The dictionary value must be a whole-number string, or Integer.valueOf throws
        // NumberFormatException.
        request.setReason(Integer.valueOf(reason.getValue()));
        request.setStartTime(startTime.getTimeInMillis());
        request.setEndTime(endTime.getTimeInMillis());
        presenter.addLockPwd(request);
    }

    @Override
    public void setLockPwdReasons(List<DictionaryBean> list) {
        reasons = list;
    }

    @OnClick(R.id.lock_pwd_reason)
    public void chooseReason() {
        if (reasons == null || reasons.isEmpty()) {
            // The first request failed or is still running: ask again.
            presenter.getLockPwdReasons();
            return;
        }
        hideSoftInputFromWindow();
        OptionsPickerView pickerView = new OptionsPickerBuilder(actContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list the picker was given, so it stays in range.
                reason = reasons.get(options1);
                tvReason.setText(reason.getText());
            }
        }).setTitleText("密码用途").build();
        pickerView.setPicker(reasons);
        pickerView.show();
    }

    @OnClick(R.id.lock_pwd_start_time)
    public void chooseStartTime() {
        chooseTime(true);
    }

    @OnClick(R.id.lock_pwd_end_time)
    public void chooseEndTime() {
        chooseTime(false);
    }

    private void chooseTime(final boolean start) {
        hideSoftInputFromWindow();
        // The picker opens at the current choice, or at now before anything is chosen.
        Calendar shown = start ? startTime : endTime;
        Utils.getTimePickerBuilderYMDHM(actContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new Calendar per choice, so startTime and endTime never share one instance.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                setTime(start, calendar);
            }
        }, 0).setDate(shown != null ? shown : Calendar.getInstance()).build().show();
    }

    private void setTime(boolean start, Calendar calendar) {
        String text = DateUtil.formatyyMMDDHHmm(calendar.getTimeInMillis());
        if (start) {
            startTime = calendar;
            tvStartTime.setText(text);
        } else {
            endTime = calendar;
            tvEndTime.setText(text);
        }
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // A quick second tap is dropped, so one confirm sends one request.
        if (TimeUtil.checkDoubleClick() || validator == null) {
            return;
        }
        validator.validate();
    }
}
