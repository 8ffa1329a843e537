/*
 * Binds the rows of the newly added guest list: the name chosen by guest type, the ID number or a
 * dash, the phone, and modify and delete buttons whose taps go to the adapter's child-click
 * listener.
 */
package com.garlarel.pms.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.garlarel.pms.R;

/**
 * 订单详情中点击新增后消费者添加列表子项
 */

public class OrderConsumerAddAdapter extends OrderConsumerAdapter {

    public OrderConsumerAddAdapter() {
        super(R.layout.order_detail_consumer_add_recycler_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInDetailBean item) {
        // Runs the base bind first so the first row's divider is hidden.
        super.convert(helper, item);
        if (item.getGuestType() == 2) {//旅客类型： 1 国内旅客  2 国际旅客
            helper.setText(R.id.tv_customer_name, item.getEnglishName());
        } else {
            helper.setText(R.id.tv_customer_name, item.getRealName());
        }
        String idCode = item.getIdCardCode();
        // An empty or null ID shows a dash, so the ID field is never blank.
        helper.setText(R.id.tv_consume_id_card, TextUtils.isEmpty(idCode) ? "—" : idCode);
        helper.setText(R.id.tv_consume_phone, item.getMobile());

        helper.addOnClickListener(R.id.tv_consume_modify);
        helper.addOnClickListener(R.id.tv_consume_delete);
    }


}
