/*
 * Renders check-in records as list rows. Each row shows the one order location shared by all rows,
 * plus the record's source, times, guest summary and a status label. Tapping a row passes that
 * row's record to the single registered listener, if there is one. setUpdateList changes one
 * record's status in place and redraws the list so the new label shows.
 */
package com.garlarel.pms.roomstatus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInBean;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.domain.RoomCheckInOrder;

import java.util.List;

public class RoomStatusOrderListAdapter extends BaseQuickAdapter<CheckInBean, BaseViewHolder> {

    private String TAG = RoomStatusOrderListAdapter.class.getSimpleName();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private RoomCheckInOrder mCheckInOrder;

    public RoomStatusOrderListAdapter(Context context, RoomCheckInOrder checkInOrder) {
        // No initial data is passed here, so rows appear only once data is supplied through the
        // base adapter.
        super(R.layout.item_user_order, null);
        mContext = context;
        mCheckInOrder = checkInOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckInBean orderItem) {
        // A non-recyclable holder is not reused for another row, so a row whose status matches no
        // branch below cannot keep a label from an earlier record.
        helper.setIsRecyclable(false);
        TextView textView;
        helper.setText(R.id.room_consumer_location, mCheckInOrder.getLocation());
        helper.setText(R.id.room_consumer_origin, orderItem.getSourceTypeStr());
        helper.setText(R.id.room_consumer_check_in, orderItem.getCheckinTimeStr());
        helper.setText(R.id.room_consumer_check_out, orderItem.getCheckoutTimeStr());
        // The guest text is blank when the name is empty or null. Otherwise a name "A" with 3
        // guests gives "A (共 3 人)".
        helper.setText(R.id.room_consumer_people, TextUtils.isEmpty(orderItem.getKeymanName()) ? "" : orderItem.getKeymanName() + " (共 " + orderItem.getCheckinNum() + " 人)");
        textView = (TextView) helper.getView(R.id.room_consumer_status);
        // Only codes 10, -10, 20 and -20 set a label, each with its own string; -20 reuses the
        // background of 20.
        if (orderItem.getStatus() == 10) {
            textView.setText(mContext.getString(R.string.room_status_in));
            textView.setBackgroundResource(R.drawable.shape_btn_room_status_in_dark);
        } else if (orderItem.getStatus() == -10) {
            textView.setText(mContext.getString(R.string.room_status_wait));
            textView.setBackgroundResource(R.drawable.shape_btn_room_status_wait);
        } else if (orderItem.getStatus() == 20) {
            textView.setText(mContext.getString(R.string.room_status_exit));
            textView.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
        } else if (orderItem.getStatus() == -20) {
            textView.setText(mContext.getString(R.string.room_status_cancel));
            textView.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
        }

        helper.getView(R.id.item_order_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(orderItem);
                }
            }
        });
    }

    /**
     * Updates the first record whose id equals the given one, so id must be non-null. It then
     * refreshes every row and stops; an id that matches nothing changes nothing.
     */
    public void setUpdateList(String id, int status) {
        List<CheckInBean> dataList = getData();
        if (null != dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                CheckInBean checkInBean = dataList.get(i);
                if (id.equals(checkInBean.getId())) {
                    Log.d(TAG, "==> " +checkInBean.getStatus());
                    checkInBean.setStatus(status);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void setItemClickListner(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(CheckInBean checkInBean);
    }
}
