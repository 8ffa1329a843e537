/*
 * Shared base for guest lists whose rows can have a top divider. Subclasses choose the row layout
 * and must call this convert so that the first row hides line_h_1.
 */
package com.garlarel.pms.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.garlarel.pms.R;

import java.util.List;

/**
 * 消费者列表
 */

public abstract class OrderConsumerAdapter extends BaseQuickAdapter<CheckInDetailBean, BaseViewHolder> {

    public OrderConsumerAdapter(int layoutResId, @Nullable List<CheckInDetailBean> data) {
        super(layoutResId, data);
    }

    @CallSuper
    @Override
    protected void convert(BaseViewHolder helper, CheckInDetailBean item) {
        if (helper.getAdapterPosition() == 0) {
            View horizontal = helper.getView(R.id.line_h_1);
            // The null check lets row layouts without line_h_1 use this adapter. Rows at other
            // positions keep the divider as the layout sets it.
            if (horizontal != null) horizontal.setVisibility(View.GONE);
        }
    }
}
