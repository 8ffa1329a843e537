/*
 * Binds WarnBean warnings into item_netroom_message rows, showing each warning's type text and an
 * icon that Consts picks from the warn type, and forwards a tap on item_message_layout to the
 * listener stored by setItemClickListner, reporting the bean bound at that row.
 */
package com.garlarel.pms.warnhandle.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomwarn.WarnBean;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.Consts;

public class RoomWarnAdapter extends BaseQuickAdapter<WarnBean, BaseViewHolder> {

    private static final int MESSAGE_TYPE = 0x0000;
    private String TAG = "RoomWarnAdapter";
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public RoomWarnAdapter( Context mContext) {
        // No data list is passed here, so rows come from data set on the adapter later.
        super(R.layout.item_netroom_message, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WarnBean item) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        helper.setIsRecyclable(false);
        helper.setText(R.id.netroom_message_title, item.getWarnTypeStr());
        helper.setImageResource(R.id.netroom_message_type, Consts.getMessageDrawble(item.getWarnType()));
        View itemMessage = helper.getView(R.id.item_message_layout);
        // A new listener is made on every bind so it captures the bean currently bound to this
        // row.
        itemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setItemClickListner(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(WarnBean bean);
    }
}
