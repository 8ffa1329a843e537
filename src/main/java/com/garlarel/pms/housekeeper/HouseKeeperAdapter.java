package com.garlarel.pms.housekeeper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.housekeeper.HouseKeeperBean;
import com.garlarel.pms.R;

/**
 * One housekeeper row: name and mobile, with the detail and assign buttons reported as child
 * clicks.
 */
public class HouseKeeperAdapter extends BaseQuickAdapter<HouseKeeperBean, BaseViewHolder> {

    /**
     * The adapter starts with no rows; data arrives through setNewData and addData.
     */
    HouseKeeperAdapter() {
        super(R.layout.house_keeper_recycler_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseKeeperBean item) {
        helper.setText(R.id.house_keeper_item_name, item.getRealName())
                .setText(R.id.house_keeper_item_mobile, item.getMobile());
        // Only these two ids are reported to OnItemChildClickListener, where the activity tells
        // them apart by view id.
        helper.addOnClickListener(R.id.house_keeper_item_detail);
        helper.addOnClickListener(R.id.house_keeper_item_assign);
    }
}
