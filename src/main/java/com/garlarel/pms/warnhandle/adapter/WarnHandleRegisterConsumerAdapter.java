/*
 * Binds CheckInDetailBean guests into item_warn_handle_consumer_register rows after
 * OrderConsumerAdapter's bind, loading the avatar with Glide from the verified image URL only,
 * with no ID-card fallback. The rest of the row shows the name by guest type, a masked ID number,
 * the phone, a verified or pending badge, and a badge when the replenish value is 2. A tap on the
 * avatar calls the OnItemClick set through setOnItemClick with position 0 and the bound bean, and
 * a tap on iv_consumer_call opens the phone dialer with the guest's number.
 */
package com.garlarel.pms.warnhandle.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.util.IdcardUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.adapter.OrderConsumerAdapter;

public class WarnHandleRegisterConsumerAdapter extends OrderConsumerAdapter {

    private OnItemClick mOnItemClick;

    public WarnHandleRegisterConsumerAdapter() {
        super(R.layout.item_warn_handle_consumer_register, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckInDetailBean item) {
        super.convert(helper, item);

        // Centre-crops the image, shows color_f6f6f6 while loading and caches both original and
        // transformed data on disk (DiskCacheStrategy.ALL).
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Final so the failure callback below can set the fallback image on it.
        final ImageView header = helper.getView(R.id.iv_consumer_header);

        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                header.setImageResource(R.mipmap.default_header);
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        // Glide ties the request to mContext's lifecycle, and into() replaces any earlier request
        // on this view, so a recycled row does not show the previous guest's image.
        Glide.with(mContext)
                .load(item.getVerifiedImageUrl())
                .listener(listener)
                .apply(options)
                .into(header);
        if (item.getGuestType() == 2) {
            helper.setText(R.id.tv_customer_name, item.getEnglishName());
        } else {
            helper.setText(R.id.tv_customer_name, item.getRealName());
        }
        String certificateNum = IdcardUtil.showPartlyIdCode(item.getIdCardCode());
        helper.setText(R.id.tv_consume_id_card, TextUtils.isEmpty(certificateNum) ? "—" : certificateNum);
        helper.setText(R.id.tv_consume_phone, item.getMobile());
        //登记状态
        TextView statusView = helper.getView(R.id.tv_customer_status);
        if (item.isVerified()) {
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_7c97ff));
            statusView.setText(R.string.room_consumer_verified_tip);
            statusView.setBackgroundResource(R.drawable.shape_btn_warn_status_verified);
        } else {
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_ff8a30));
            statusView.setText(R.string.room_consumer_verify_wait_tip);
            statusView.setBackgroundResource(R.drawable.shape_btn_warn_status_unverify);
        }

        TextView warnStatusView = helper.getView(R.id.tv_consumer_warn_status);
        if (item.getReplenishCheckin() == 2) {
            //客人登记状态
            warnStatusView.setVisibility(View.VISIBLE);
            warnStatusView.setTextColor(mContext.getResources().getColor(R.color.color_7c97ff));
            warnStatusView.setBackgroundResource(R.drawable.shape_btn_warn_status_rerecord);
            warnStatusView.setText(item.getReplenishCheckinStr());
        } else {
            warnStatusView.setVisibility(View.GONE);
        }

        ImageView callImg = helper.getView(R.id.iv_consumer_call);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // Position is always passed as 0, not the row's adapter position, so receivers
                    // can only tell rows apart by the bean.
                    mOnItemClick.onClick(0, item);
                }
            }
        });

        callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer with tel: plus the mobile number; the user
                // still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getMobile()));
                mContext.startActivity(intent);
            }
        });
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int position, CheckInDetailBean item);
    }
}
