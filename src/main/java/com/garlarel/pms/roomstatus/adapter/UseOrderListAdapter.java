/*
 * Shows a list of landlord orders, filling each row of item_user_order with location, source,
 * check-in and check-out times, guest names and a coloured status badge. convert binds one row at
 * a time; setUpdateList changes the status of one held order and redraws every row; row taps go to
 * the listener set through setItemClickListner.
 */
package com.garlarel.pms.roomstatus.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.remote.netroom.roomstatus.LandLordOrderListPageResponse;
import com.garlarel.pms.R;

import java.util.ArrayList;
import java.util.List;

public class UseOrderListAdapter extends BaseQuickAdapter<LandLordOrderListPageResponse, BaseViewHolder> {
    private String TAG = "UseOrderListAdapter";
    private Context mContext;

    public UseOrderListAdapter(Context context) {
        super(R.layout.item_user_order, null);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final LandLordOrderListPageResponse orderItem) {
        // The holder is kept out of reuse, so a status outside the four handled codes leaves the
        // badge with its layout defaults instead of another row's values.
        helper.setIsRecyclable(false);
        helper.setText(R.id.room_consumer_location, orderItem.getLocation());
        helper.setText(R.id.room_consumer_origin, orderItem.getSourceTypeStr());
        helper.setText(R.id.room_consumer_check_in, orderItem.getCheckinTimeStr());
        helper.setText(R.id.room_consumer_check_out, orderItem.getCheckoutTimeStr());
        ArrayList<CheckInDetailBean> guestLists = orderItem.getCheckinList();
        // With no guest list, the row shows the key person's name and the check-in count, e.g.
        // "Name(3)".
        if (guestLists == null || guestLists.size() <= 0) {
            helper.setText(R.id.room_consumer_people, orderItem.getKeymanName() + "(" + orderItem.getCheckinNum() + ")");
        } else {
            int size = guestLists.size();
            StringBuffer peopleNames = new StringBuffer();
            for (int i = 0; i < size; i++) {
                // Guest type 2 shows the English name; any other type shows the real name.
                if (guestLists.get(i).getGuestType() == 2) {
                    //外宾
                    peopleNames.append(guestLists.get(i).getEnglishName());
                } else {
                    //内宾
                    peopleNames.append(guestLists.get(i).getRealName());
                }
                // The separator goes only between names, so three guests give "A、B、C".
                if (i != size - 1) {
                    peopleNames.append("、");
                }
            }
            helper.setText(R.id.room_consumer_people, peopleNames.toString());
        }
        TextView tv = helper.getView(R.id.room_consumer_status);
        // Codes 10, -10, 20 and -20 map to in, waiting, checked out and cancelled; cancelled
        // reuses the checked-out background.
        if (orderItem.getStatus() == 10) {
            tv.setText(mContext.getString(R.string.room_status_in));
            tv.setBackgroundResource(R.drawable.shape_btn_room_status_in_dark);
        } else if (orderItem.getStatus() == -10) {
            tv.setText(mContext.getString(R.string.room_status_wait));
            tv.setBackgroundResource(R.drawable.shape_btn_room_status_wait);
        } else if (orderItem.getStatus() == 20) {
            tv.setText(mContext.getString(R.string.room_status_exit));
            tv.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
        }else if (orderItem.getStatus() == -20) {
            tv.setText(mContext.getString(R.string.room_status_cancel));
            tv.setBackgroundResource(R.drawable.shape_btn_room_status_exit);
        }
        helper.getView(R.id.item_order_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one set after binding still
                // applies, and a null one ignores the tap.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(orderItem);
                }
            }
        });
    }

    /**
     * Scans held orders in order and updates only the first whose id matches; orderId must not be
     * null, and no match changes nothing.
     */
    public void setUpdateList(String orderId, int status) {
        List<LandLordOrderListPageResponse> beans = getData();
        if(beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                LandLordOrderListPageResponse bean = beans.get(i);
                if (orderId.equals(bean.getId())) {
                    Log.d(TAG, "==> " + bean.getStatus());
                    bean.setStatus(status);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    // 监听器
    private UseOrderListAdapter.OnItemClickListener mOnItemClickListener;

    // 点击事件
    public interface OnItemClickListener {
        void onItemClick(LandLordOrderListPageResponse response);
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setItemClickListner(UseOrderListAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
