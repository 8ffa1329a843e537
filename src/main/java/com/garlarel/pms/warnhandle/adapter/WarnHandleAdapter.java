/*
 * Binds CheckInDetailBean guests into item_warn_handle_register rows, first running
 * OrderConsumerAdapter's convert and then setting this row's own views. Each row shows an avatar
 * that opens a preview of the same URL through PictureSelectorHelper, the name chosen by guest
 * type, a masked ID number, the phone, a verified or pending badge and, for replenish values 1 and
 * 2, an extra badge. The phone icon and text become child click targets only when a mobile number
 * exists, so taps on them reach the child-click listener the owner registers on the adapter.
 */
package com.garlarel.pms.warnhandle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.util.IdcardUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.adapter.OrderConsumerAdapter;
import com.garlarel.pms.utils.GlideUtils;
import com.garlarel.pms.utils.PictureSelectorHelper;
import com.garlarel.pms.utils.ThemeUtil;

public class WarnHandleAdapter extends OrderConsumerAdapter {

    private Activity mActivity;
    private OnItemClick mOnItemClick;

    public WarnHandleAdapter(Activity activity) {
        super(R.layout.item_warn_handle_register, null);
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckInDetailBean item) {
        // The base bind runs first, so values set below replace anything it wrote to the same
        // views.
        super.convert(helper, item);
        ImageView headerView = helper.getView(R.id.iv_consumer_header);
        // A non-null verified URL wins even when it is empty; otherwise the first ID-card image is
        // taken, e.g. verified null and list {a, b} gives a, and with neither imgUrl stays null.
        String imgUrl = null;
        if (item.getVerifiedImageUrl() != null) {
            imgUrl = item.getVerifiedImageUrl();
        } else if (item.getIdCardImageUrlList() != null && item.getIdCardImageUrlList().length > 0) {
            imgUrl = item.getIdCardImageUrlList()[0];
        }


        GlideUtils.loaderImage(imgUrl, headerView, R.mipmap.default_header);

        // A final copy is needed because the anonymous listener can only capture final locals; the
        // listener is attached even when the URL is null.
        final String finalImgUrl = imgUrl;
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectorHelper.openExternalPreview(finalImgUrl, 0, mActivity);
            }
        });
        // Guest type 2 shows the English name; any other value shows the real name.
        if (item.getGuestType() == 2) {
            helper.setText(R.id.tv_customer_name, item.getEnglishName());
        } else {
            helper.setText(R.id.tv_customer_name, item.getRealName());
        }

        String certificateNum = IdcardUtil.showPartlyIdCode(item.getIdCardCode());
        // TextUtils.isEmpty is also true for null, so a null or empty masked number is shown as a
        // dash.
        helper.setText(R.id.tv_consume_id_card, TextUtils.isEmpty(certificateNum) ? "—" : certificateNum);
        helper.setText(R.id.tv_consume_phone, item.getMobile());
        //登记状态
        TextView statusView = helper.getView(R.id.tv_customer_status);
        if (item.isVerified()) {
            statusView.setTextColor(ThemeUtil.getColorPrimary());
            statusView.setText(R.string.room_consumer_verified_tip);
            statusView.setBackgroundResource(R.drawable.shape_btn_warn_status_verified);
        } else {
            statusView.setTextColor(mContext.getResources().getColor(R.color.color_ff8a30));
            statusView.setText(R.string.room_consumer_verify_wait_tip);
            statusView.setBackgroundResource(R.drawable.shape_btn_warn_status_unverify);
        }

        TextView warnStatusView = helper.getView(R.id.tv_consumer_warn_status);
        // Both branches set visibility on every bind, so a reused row never keeps a badge from an
        // earlier guest.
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
        ImageView phoneCall = helper.getView(R.id.tv_consume_phone_iv);
        // With no mobile number only the disabled call icon is shown and no click target is added.
        if (!TextUtils.isEmpty(item.getMobile())) {
            helper.addOnClickListener(R.id.tv_consume_phone_iv);
            helper.addOnClickListener(R.id.tv_consume_phone);
            phoneCall.setImageResource(R.mipmap.icon_call);
        } else {
            phoneCall.setImageResource(R.mipmap.icon_call_disable);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(int position, CheckInDetailBean item);
    }
}
