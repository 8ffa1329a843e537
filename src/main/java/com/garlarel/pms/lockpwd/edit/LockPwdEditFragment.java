package com.garlarel.pms.lockpwd.edit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdRequest;
import com.garlarel.pms.R;
import com.garlarel.pms.lockpwd.LockpwdContract;

/**
 * 修改智能锁密码：只改密码，用途和有效时间只读显示。与添加共用表单布局和绑定。
 */
public class LockPwdEditFragment extends LockPwdAddFragment {

    private LockPwdBean lockPwdBean;

    /**
     * The reason is kept, so no reasons are asked for.
     */
    @Override
    public void setPresenter(LockpwdContract.ILockpwdPresenter presenter) {
        // Unlike the add form, setFragment and getLockPwdReasons are not called here.
        this.presenter = presenter;
    }

    /**
     * Called by the activity right after adding the fragment, so the view may not exist yet.
     */
    public void setLockPwdBean(LockPwdBean lockPwdBean) {
        this.lockPwdBean = lockPwdBean;
        if (getView() != null) {
            showLockPwdBean();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (lockPwdBean != null) {
            showLockPwdBean();
        }
    }

    private void showLockPwdBean() {
        // Both callers check that lockPwdBean is set.
        edtPwd.setText(lockPwdBean.getPwd());
        // Disabled fields take no clicks, so the pickers never open and reason and the times stay
        // unset.
        tvReason.setEnabled(false);
        tvStartTime.setEnabled(false);
        tvEndTime.setEnabled(false);
        // These two types show a tip in both time fields instead of a range.
        if (lockPwdBean.getType() == LockPwdBean.TYPE_1 || lockPwdBean.getType() == LockPwdBean.TYPE_2) {
            tvReason.setText(lockPwdBean.getTypeStr());
            int tip = lockPwdBean.getType() == LockPwdBean.TYPE_1 ? R.string.lock_pwd_time_tip1 : R.string.lock_pwd_time_tip2;
            tvStartTime.setText(tip);
            tvEndTime.setText(tip);
        } else {
            tvReason.setText(lockPwdBean.getReasonStr());
            tvStartTime.setText(lockPwdBean.getStartTimeStr());
            tvEndTime.setText(lockPwdBean.getEndTimeStr());
        }
    }

    @Override
    protected void submit() {
        // No time check: only the id and the new password are sent.
        LockPwdRequest request = new LockPwdRequest();
        request.setLockPwdId(lockPwdBean.getId());
        request.setPwd(edtPwd.getText().toString());
        presenter.updateLockPwd(request);
    }
}
