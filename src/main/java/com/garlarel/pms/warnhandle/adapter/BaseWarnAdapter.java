/*
 * Supplies a common bind step for rows of WarnImageBean items: subclasses pass their row layout
 * and data and must call this convert (enforced by @CallSuper), which hides the line_h_1 view in
 * the row at adapter position 0.
 */
package com.garlarel.pms.warnhandle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnImageBean;
import com.garlarel.pms.R;

import java.util.List;

public abstract class BaseWarnAdapter extends BaseQuickAdapter<WarnImageBean, BaseViewHolder> {

    public BaseWarnAdapter(int layoutResId, @Nullable List<WarnImageBean> data) {
        super(layoutResId, data);
    }

    @CallSuper
    @Override
    protected void convert(BaseViewHolder helper, WarnImageBean item) {
        if (helper.getAdapterPosition() == 0) {
            View lineH1View = helper.getView(R.id.line_h_1);
            // The null check lets layouts without a line_h_1 view use this adapter too.
            if (lineH1View != null) {
                lineH1View.setVisibility(View.GONE);
            }
        }
    }
}
