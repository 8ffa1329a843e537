package com.garlarel.pms.main.message;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.LandLordMessageResponse;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.Consts;

/**
 * Lists messages with their summary and type icon, unread ones darker; row clicks go to a listener.
 * The message counterpart of RoomWarnAdapter (same row layout). The message type of the list is
 * not needed for the rows, each of which carries its own type.
 */
public class NetroomMessageAdapter extends BaseQuickAdapter<LandLordMessageResponse, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public NetroomMessageAdapter(Context context, String messageType) {
        // The list starts empty; rows are set later.
        super(R.layout.item_netroom_message, null);
        // Ids by position: a reload rebinds the same row views, so the filter ticks keep their state.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow rows, not messages.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LandLordMessageResponse item) {
        // Holders are kept out of the recycled pool, so each row's visibility and listeners are
        // set on its own views.
        helper.setIsRecyclable(false);
        helper.setText(R.id.netroom_message_title, item.getSummary());
        helper.setTextColor(R.id.netroom_message_title,
                item.getStatus() == Consts.MSG_STATUS_UNREAD ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        helper.setImageResource(R.id.netroom_message_type, Consts.getMessageDrawble(item.getType()));
        // The filter ticks above the first row report to the fragment's child click listener.
        helper.getView(R.id.message_filter_ll).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.wait_handle_check_box)
                .addOnClickListener(R.id.wait_handle_tv)
                .addOnClickListener(R.id.handled_check_box)
                .addOnClickListener(R.id.handled_tv);
        // A new listener each bind captures this row's item.
        helper.getView(R.id.item_message_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the row click is ignored.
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
        void onItemClick(LandLordMessageResponse bean);
    }
}
