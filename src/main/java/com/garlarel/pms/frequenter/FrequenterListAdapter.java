/*
 * Binds each FrequenterBean to a person_list_recycler_item row showing its name and mobile number,
 * plus a fixed icon and a visible detail view.
 */
package com.garlarel.pms.frequenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.garlarel.pms.R;

public class FrequenterListAdapter  extends BaseQuickAdapter<FrequenterBean, BaseViewHolder> {

    public FrequenterListAdapter(){
        super(R.layout.person_list_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrequenterBean item) {
        helper.setText(R.id.tv_person_name, item.getName());
        helper.setText(R.id.tv_person_mobile, item.getMobile());

        ImageView ivPersonIcon = (ImageView) helper.getView(R.id.icon_person);
        // The same icon is used for every row, whatever the bean holds.
        ivPersonIcon.setImageResource(R.mipmap.icon_others);

        TextView tvPersonDetail =  helper.getView(R.id.tv_person_detail);
        // The detail view is forced visible on every row.
        tvPersonDetail.setVisibility(View.VISIBLE);

        // Registers the detail view for child clicks, so FrequenterListActivity's
        // OnItemChildClickListener receives its taps.
        helper.addOnClickListener(R.id.tv_person_detail);
    }
}
