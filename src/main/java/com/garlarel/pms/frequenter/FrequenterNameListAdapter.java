/*
 * Binds each FrequenterBean to a frequenter_name_list_recycler_item row showing only the name and
 * mobile number, with no clickable child views; row taps are handled by the host fragment.
 */
package com.garlarel.pms.frequenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.frequenter.FrequenterBean;
import com.garlarel.pms.R;

public class FrequenterNameListAdapter  extends BaseQuickAdapter<FrequenterBean, BaseViewHolder> {

    public FrequenterNameListAdapter(){
        super(R.layout.frequenter_name_list_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrequenterBean item) {
        helper.setText(R.id.tv_person_name, item.getName());
        helper.setText(R.id.tv_person_mobile, item.getMobile());
    }
}
