/*
 * Renders the area field of each RegionManagerBean in the textview of its row, with the text color
 * chosen by the bean's status flag.
 */
package com.garlarel.pms.view.regionselector;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.region.RegionManagerBean;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;

import java.util.List;

public class RegionManagerAreaAdapter extends BaseQuickAdapter<RegionManagerBean, BaseViewHolder> {

    public RegionManagerAreaAdapter(int layoutResId, @Nullable List<RegionManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionManagerBean item) {
        helper.setText(R.id.textview, item.getArea());
        // True status selects color_27b7dc, false color_333333; setting it on every bind stops
        // recycled rows keeping an old highlight.
        helper.setTextColor(R.id.textview,
                ResUtil.getColor(item.isStatus() ? R.color.color_27b7dc : R.color.color_333333));
    }
}
