/*
 * Shows the province field of each RegionManagerBean as one list row, highlighting rows whose
 * status flag is true and drawing the rest in the default color.
 */
package com.garlarel.pms.view.regionselector;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;

import java.util.List;

public class RegionManagerAdapter extends BaseQuickAdapter<RegionManagerBean, BaseViewHolder> {

    /**
     * The layout given here must contain R.id.textview, the only view convert writes to.
     */
    public RegionManagerAdapter(int layoutResId, @Nullable List<RegionManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionManagerBean item) {
        helper.setText(R.id.textview, item.getProvince());
        helper.setTextColor(R.id.textview,
                ResUtil.getColor(item.isStatus() ? R.color.color_27b7dc : R.color.color_333333));
    }
}
