/*
 * Shows a list of locations with one text row per item, and reports a tap on a row's text to an
 * optional listener, passing that row's item.
 */
package com.garlarel.pms.order.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.order.LocationBean;
import com.garlarel.pms.R;

/**
 * 类描述： 位置列表
 */

public class LocationListAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    private String TAG = "LocationListAdapter";

    private Context mContext;

    public interface OnItemClickListener
    {
        void onItemClick(LocationBean locationBean);
    }

    private LocationListAdapter.OnItemClickListener mOnItemClickListener;

    public LocationListAdapter(Context context){
        // Starts with no list, so rows appear only once data is given to the adapter.
        super(R.layout.item_location, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LocationBean item) {

        // A holder that is not recyclable keeps each row's view, and the listener bound to its
        // item, from being reused for another position.
        helper.setIsRecyclable(false);
        helper.setText(R.id.item_location, item.getLocation());
        helper.getView(R.id.item_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so it can be set or replaced after rows are
                // bound. With none set, taps do nothing.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setItemClickListner(OnItemClickListener clickListner) {
        this.mOnItemClickListener = clickListner;
    }
}
