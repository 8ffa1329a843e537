/*
 * Binds the police field of each RegionManagerBean into the textview of its row and colors it by
 * the bean's status flag.
 */
package com.garlarel.pms.view.regionselector;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;

import java.util.List;

public class RegionManagerPoliceAdapter extends BaseQuickAdapter<RegionManagerBean, BaseViewHolder> {

    /**
     * data may be null per its annotation; layoutResId must name a layout holding R.id.textview,
     * which convert writes into.
     */
    public RegionManagerPoliceAdapter(int layoutResId, @Nullable List<RegionManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionManagerBean item) {
        helper.setText(R.id.textview, item.getPolice());
        helper.setTextColor(R.id.textview,
                ResUtil.getColor(item.isStatus() ? R.color.color_27b7dc : R.color.color_333333));
    }
}
