/*
 * Binds each RegionBean to one list row by putting its text into the view with id textview and
 * tinting that view by the item's status flag.
 */
package com.garlarel.pms.view.regionselector;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.region.RegionBean;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {

    public RegionAdapter(int layoutResId, @Nullable List<RegionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean item) {
        helper.setText(R.id.textview, item.getText());
        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        helper.setTextColor(R.id.textview,
                ResUtil.getColor(item.isStatus() ? R.color.color_27b7dc : R.color.color_333333));
    }
}
