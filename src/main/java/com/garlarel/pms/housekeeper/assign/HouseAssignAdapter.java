/*
 * Binds each verified room to one row of the assign list, showing its location, room number and
 * verify time, and drawing a filled or empty check circle from the bean's selected flag.
 */
package com.garlarel.pms.housekeeper.assign;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.garlarel.pms.R;

public class HouseAssignAdapter extends BaseQuickAdapter<VerifiedRoomBean, BaseViewHolder> {
    HouseAssignFragment mFragment;

    HouseAssignAdapter(HouseAssignFragment fragment) {
        // Starts with no data; the fragment fills it later through setNewData and addData.
        super(R.layout.house_keeper_assign_recycler_item, null);
        mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, VerifiedRoomBean bean) {
        helper.setText(R.id.house_assign_location, bean.getLocation());
        helper.setText(R.id.house_assign_room_no, bean.getRoomNo());
        helper.setText(R.id.house_assign_verify_time, bean.getVerifyTimeStr());
        if (bean.isSelected()) {
            helper.setImageResource(R.id.check_box, R.mipmap.check_circle_fill);
        } else {
            helper.setImageResource(R.id.check_box, R.mipmap.check_circle_unfill);
        }
    }

}
