/*
 * Fills each list row from an EmployeeBean: name, mobile number and an icon picked by the
 * employee's type. When the adapter is built with editFlag set, it also shows the row's detail
 * button and routes taps on it to the adapter's child-click listener.
 */
package com.garlarel.pms.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.employee.EmployeeBean;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.garlarel.pms.R;

public class PersonListAdapter extends BaseQuickAdapter<EmployeeBean, BaseViewHolder> {
    /**
     * Stays false with the no-argument constructor.
     */
    private boolean editFlag;

    public PersonListAdapter() {
        super(R.layout.person_list_recycler_item);
    }

    public PersonListAdapter(boolean editFlag) {
        super(R.layout.person_list_recycler_item);
        this.editFlag = editFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean item) {
        helper.setText(R.id.tv_person_name, item.getRealName()).setText(R.id.tv_person_mobile, item.getMobile());
        ImageView ivIcon = helper.getView(R.id.icon_person);
        // The type is compared with the integer values of LockPwdBean.REASON_1 and REASON_2. Any
        // other type, including one matching neither, gets the generic icon.
        if (item.getType() == LockPwdBean.REASON_1.intValue()) {
            ivIcon.setImageResource(R.mipmap.icon_cleaner);
        } else if (item.getType() == LockPwdBean.REASON_2.intValue()) {
            ivIcon.setImageResource(R.mipmap.icon_repair);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_others);
        }
        // When editFlag is false, visibility is not touched, so the button keeps the visibility
        // set in the row layout.
        if (editFlag) {
            TextView textView = helper.getView(R.id.tv_person_detail);
            textView.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_person_detail);
        }
    }
}
