/*
 * Binds CheckInDetailBean guests into item_warn_handle_consumer_unregister rows after
 * OrderConsumerAdapter's bind. The avatar is loaded with Glide from the verified image URL,
 * falling back to default_header when the load fails; the row also shows the name by guest type, a
 * masked ID number, the phone, a verified or pending badge, a badge for replenish values 1 and 2,
 * and a check_box icon drawn from isSelected. In this class only the avatar gets a click handler,
 * reporting position 0 and the bean to the OnItemClick given to setOnItemClick.
 */
package com.garlarel.pms.warnhandle.adapter;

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
import com.garlarel.pms.utils.ThemeUtil;

/**
 * @ClassName: WarnHandleUnRegisterConsumerAdapter
 * @Description: 住客未登记时adapter, 点击item事件用iv_consumer_header
 */
public class WarnHandleUnRegisterConsumerAdapter extends OrderConsumerAdapter {

    private OnItemClick mOnItemClick;

    public WarnHandleUnRegisterConsumerAdapter() {
        super(R.layout.item_warn_handle_consumer_unregister, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckInDetailBean item) {
        super.convert(helper, item);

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
                // True marks the failure as handled, so Glide shows no error drawable and
                // default_header remains.
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // False lets Glide set the loaded image on the view itself.
                return false;
            }
        };

        // into() cancels any earlier request on this view, so a reused row cannot receive the
        // previous guest's image late.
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
            // Verified guests get the theme's primary colour, pending ones color_ff8a30, each with
            // its own background.
            statusView.setTextColor(ThemeUtil.getColorPrimary());
            statusView.setText(R.string.room_consumer_verified_tip);
            statusView.setBackgroundResource(R.drawable.shape_btn_warn_status_verified);
        } else {
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_ff8a30));
            statusView.setText(R.string.room_consumer_verify_wait_tip);
            statusView.setBackgroundResource(R.drawable.shape_btn_warn_status_unverify);
        }

        TextView warnStatusView = helper.getView(R.id.tv_consumer_warn_status);
        // Values 1 and 2 show the badge with its text from getReplenishCheckinStr; anything else
        // hides it, which also clears a badge left on a reused row.
        if (item.getReplenishCheckin() == 1 ||
                item.getReplenishCheckin() == 2) {
            //客人登记状态
            warnStatusView.setVisibility(View.VISIBLE);
            warnStatusView.setTextColor(ThemeUtil.getColorPrimary());
            warnStatusView.setBackgroundResource(R.drawable.shape_btn_warn_status_rerecord);
            warnStatusView.setText(item.getReplenishCheckinStr());
        } else {
            warnStatusView.setVisibility(View.GONE);
        }
        // The check_box icon only mirrors the bean's selected flag; no child click is registered
        // for it in this class, so a changed selection shows only after a new bind.
        if (item.isSelected()) {
            helper.setImageResource(R.id.check_box, R.mipmap.check_circle_fill);
        } else {
            helper.setImageResource(R.id.check_box, R.mipmap.check_circle_unfill);
        }
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // Position 0 is passed for every row, so the bean is the only way to tell
                    // which guest was tapped.
                    mOnItemClick.onClick(0, item);
                }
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
