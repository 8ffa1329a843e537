/*
 * Displays the city field of each RegionManagerBean as one row, coloring its text by the bean's
 * status flag so flagged entries stand out.
 */
package com.garlarel.pms.view.regionselector;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;

import java.util.List;

public class RegionManagerCityAdapter extends BaseQuickAdapter<RegionManagerBean, BaseViewHolder> {

    public RegionManagerCityAdapter(int layoutResId, @Nullable List<RegionManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionManagerBean item) {
        // The row shows only the city; the province, area and police fields of the same bean are
        // bound by the sibling adapters.
        helper.setText(R.id.textview, item.getCity());
        helper.setTextColor(R.id.textview,
                ResUtil.getColor(item.isStatus() ? R.color.color_27b7dc : R.color.color_333333));
    }
}
