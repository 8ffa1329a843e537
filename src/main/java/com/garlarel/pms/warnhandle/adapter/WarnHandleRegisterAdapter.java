/*
 * Binds CheckInDetailBean guests into selectable warn_handle_register_item rows after
 * OrderConsumerAdapter's own bind. Rows show the avatar with a preview on tap, the name by guest
 * type, a masked ID number, the phone, a verified or pending badge in fixed colours, a badge only
 * when the replenish value is 2, and a check_box whose icon follows the bean's isSelected flag.
 * Taps on check_box go to the adapter's child-click listener, so the selection state lives in each
 * bean and is drawn again on the next bind.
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

public class WarnHandleRegisterAdapter extends OrderConsumerAdapter {

    private Activity mActivity;

    public WarnHandleRegisterAdapter(Activity activity) {
        super(R.layout.warn_handle_register_item, null);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInDetailBean item) {
        super.convert(helper, item);
        ImageView headerView = helper.getView(R.id.iv_consumer_header);
        String imgUrl = null;
        // A non-null verified URL is used even if empty, in which case the check below removes the
        // preview listener; otherwise the first ID-card image, if any, is taken.
        if (item.getVerifiedImageUrl() != null) {
            imgUrl = item.getVerifiedImageUrl();
        } else if (item.getIdCardImageUrlList() != null && item.getIdCardImageUrlList().length > 0) {
            imgUrl = item.getIdCardImageUrlList()[0];
        }

        GlideUtils.loaderImage(imgUrl, headerView, R.mipmap.default_header);
        // The preview listener is set only for a non-empty URL; otherwise any earlier listener
        // from a recycled view is cleared.
        if (!TextUtils.isEmpty(imgUrl)) {
            final String finalImgUrl = imgUrl;
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelectorHelper.openExternalPreview(finalImgUrl, 0, mActivity);
                }
            });
        } else {
            headerView.setOnClickListener(null);
        }
        // Guest type 2 uses the English name, every other type the real name.
        if (item.getGuestType() == 2) {
            helper.setText(R.id.tv_customer_name, item.getEnglishName());
        } else {
            helper.setText(R.id.tv_customer_name, item.getRealName());
        }
        String certificateNum = IdcardUtil.showPartlyIdCode(item.getIdCardCode());
        // A null or empty masked ID number is shown as a dash.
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
        // Unlike WarnHandleAdapter, only value 2 shows the badge here; value 1 hides it like any
        // other value.
        if (item.getReplenishCheckin() == 2) {
            //客人登记状态
            warnStatusView.setVisibility(View.VISIBLE);
            warnStatusView.setTextColor(mContext.getResources().getColor(R.color.color_7c97ff));
            warnStatusView.setBackgroundResource(R.drawable.shape_btn_warn_status_rerecord);
            warnStatusView.setText(item.getReplenishCheckinStr());
        } else {
            warnStatusView.setVisibility(View.GONE);
        }
        // Registered on every bind; changing isSelected alone does not redraw the icon until the
        // row is bound again.
        helper.addOnClickListener(R.id.check_box);
        if (item.isSelected()) {
            helper.setImageResource(R.id.check_box, R.mipmap.check_circle_fill);
        } else {
            helper.setImageResource(R.id.check_box, R.mipmap.check_circle_unfill);
        }
    }
}
