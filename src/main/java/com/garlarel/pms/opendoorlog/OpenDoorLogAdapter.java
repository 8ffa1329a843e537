/*
 * Binds door-open records into list rows, copying each record's time, open type and reason strings
 * into that row's three text views; it starts with no data and is filled by the activity.
 */
package com.garlarel.pms.opendoorlog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.opendoorlog.OpenDoorLogBean;
import com.garlarel.pms.R;

public class OpenDoorLogAdapter extends BaseQuickAdapter<OpenDoorLogBean, BaseViewHolder> {

    OpenDoorLogAdapter() {
        super(R.layout.open_door_log_recycler_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenDoorLogBean item) {
        helper.setText(R.id.open_door_time_str, item.getOpenTimeStr());
        helper.setText(R.id.open_door_type_str, item.getOpenTypeStr());
        helper.setText(R.id.open_door_reason_str, item.getReasonStr());
    }
}
