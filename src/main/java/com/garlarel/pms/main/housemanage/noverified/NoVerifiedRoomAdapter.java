/*
 * Renders not-verified houses as rows showing location, source type and creation time. It can also
 * swap one row's data when an edited house arrives by broadcast.
 */
package com.garlarel.pms.main.housemanage.noverified;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomedit.NoVerifiedRoomBean;
import com.garlarel.pms.R;

import java.util.List;

public class NoVerifiedRoomAdapter extends BaseQuickAdapter<NoVerifiedRoomBean, BaseViewHolder> {
    NoVerifiedRoomAdapter() {
        super(R.layout.main_house_manage_no_verified_recycler_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoVerifiedRoomBean item) {
        helper.setText(R.id.address, item.getLocation());
        helper.setText(R.id.declare_from, item.getSourceTypeStr());
        helper.setText(R.id.declare_time, item.getGmtCreateStr());
    }

    /**
     * 更新某一项
     */
    public void updateItem(NoVerifiedRoomBean item) {
        // Finds the first row whose id equals the new item's id and replaces it at the same index;
        // with no match, nothing changes. The new item's id must be non-null, because equals is
        // called on it.
        List<NoVerifiedRoomBean> data = this.getData();
        if (data != null) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                NoVerifiedRoomBean t = data.get(i);
                if (item.getId().equals(t.getId())) {
                    data.remove(i);
                    data.add(i, item);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
