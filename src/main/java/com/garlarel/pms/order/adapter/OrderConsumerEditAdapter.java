/*
 * Binds each guest row of the order edit screen. It decides which labels and action buttons show
 * from the guest's own data, the activity's order status and counts, and a shared smart check-in
 * switch. convert fills name, ID, phone and health code first, then sets the verified badge, then
 * the actions for the order status, then the foreign-guest check and report controls. Last,
 * updateMenuButtonVisiable tidies the action row. Each step can override visibility set by an
 * earlier one, so reordering the steps changes what a row shows. Taps are only registered as child
 * clicks here.
 */
package com.garlarel.pms.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.util.IdcardUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.order.OrderDetailEditActivity;
import com.garlarel.pms.roomstatus.fragment.RoomStatusFragment;
import com.garlarel.pms.utils.ThemeUtil;

/**
 * 类描述： 订单详情中修改消费者的列表子项
 */

public class OrderConsumerEditAdapter extends OrderConsumerAdapter {

    /**
     * Supplies strings, colors, the current order, and the wait and check-in counts. convert calls
     * getOrderDetail().getStatus() on every bind, so the order must be loaded before any rows are
     * bound.
     */
    private OrderDetailEditActivity mActivity;

    public OrderConsumerEditAdapter(OrderDetailEditActivity activity) {
        super(R.layout.order_detail_consumer_edit_recycler_item, null);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInDetailBean item) {
        super.convert(helper, item);
        // Holders are kept out of recycling so each bind starts from the inflated layout. This
        // matters because several branches below set a view's visibility only in some cases, such
        // as cancel and exit for order statuses other than -10 and 10.
        helper.setIsRecyclable(false);
        if (item.getGuestType() == 2) {//旅客类型： 1 国内旅客  2 国际旅客
            helper.setText(R.id.tv_customer_name, item.getEnglishName());
        } else {
            helper.setText(R.id.tv_customer_name, item.getRealName());
        }
        String idCode = item.getIdCardCode();
        helper.setText(R.id.tv_consume_id_card, TextUtils.isEmpty(idCode) ? "—" : idCode);
        String phone = item.getMobile();
        helper.setText(R.id.tv_consume_phone, TextUtils.isEmpty(phone) ? "—" : phone);
        // A missing phone shows a dash and disables the phone view, so the dash does not respond
        // to taps even when status 10 registers it as a child click below.
        helper.getView(R.id.tv_consume_phone).setEnabled(!TextUtils.isEmpty(phone));
        // Both health-code views start visible and are hidden only when the code matches none of
        // the four localized strings, for example when it is null.
        helper.setVisible(R.id.codeIv, true);
        helper.setVisible(R.id.codeTv, true);
        if (mActivity.getString(R.string.text_green_code).equals(item.getHealthCode())) {//绿码
            helper.setImageResource(R.id.codeIv, R.mipmap.icon_green_code);
            helper.setTextColor(R.id.codeTv, mActivity.getResources().getColor(R.color.color_62B41F));
        } else if (mActivity.getString(R.string.text_yellow_code).equals(item.getHealthCode())) {
            helper.setImageResource(R.id.codeIv, R.mipmap.icon_yellow_code);
            helper.setTextColor(R.id.codeTv, mActivity.getResources().getColor(R.color.color_FF8A30));
        } else if (mActivity.getString(R.string.text_red_code).equals(item.getHealthCode())) {
            helper.setImageResource(R.id.codeIv, R.mipmap.icon_red_code);
            helper.setTextColor(R.id.codeTv, mActivity.getResources().getColor(R.color.color_FF0700));
        } else if (mActivity.getString(R.string.text_no_code).equals(item.getHealthCode())) {//无码
            helper.setImageResource(R.id.codeIv, R.mipmap.icon_no_code);
            helper.setTextColor(R.id.codeTv, mActivity.getResources().getColor(R.color.color_757575));
        } else {
            helper.setVisible(R.id.codeIv, false);
            helper.setVisible(R.id.codeTv, false);
        }
        // The label text is set even when the views were just hidden. An empty health code is
        // shown with the no-code string.
        helper.setText(R.id.codeTv, mActivity.getString(R.string.text_healthy_code, TextUtils.isEmpty(item.getHealthCode()) ?
                mActivity.getString(R.string.text_no_code) : item.getHealthCode()));
        // These calls only route taps to the adapter's child-click listener; the steps below
        // decide which buttons can actually be seen.
        helper.addOnClickListener(R.id.tv_consume_modify);
        helper.addOnClickListener(R.id.tv_consume_modify_text);
        helper.addOnClickListener(R.id.tv_consume_man_check);
        helper.addOnClickListener(R.id.tv_consume_send_pwd);
        helper.addOnClickListener(R.id.tv_consume_single_cancel);
        helper.addOnClickListener(R.id.tv_consume_single_exit);
        helper.addOnClickListener(R.id.tv_consumer_confirm_report_ll);
        TextView tvCustomerStatus = helper.getView(R.id.tv_customer_status);
        ImageView ivBlackListTip = helper.getView(R.id.iv_black_lis_tip);
        TextView tvBlackListTip = helper.getView(R.id.tv_black_list_tip);
        ImageView ivWarningTip = helper.getView(R.id.iv_warning_tip);
        TextView tvWarningTip = helper.getView(R.id.tv_warning_tip);
        ImageView tvModify = helper.getView(R.id.tv_consume_modify);
        TextView tvModifyText = helper.getView(R.id.tv_consume_modify_text);
        View tvManCheck = helper.getView(R.id.tv_consume_man_check_ll);
        View tvSendPwd = helper.getView(R.id.tv_consume_send_pwd_ll);
        View tvCancelLl = helper.getView(R.id.tv_consumer_single_cancel_ll);
        ImageView ivCancel = helper.getView(R.id.iv_consume_single_cancel);
        TextView tvCancel = helper.getView(R.id.tv_consume_single_cancel);
        View tvExitLl = helper.getView(R.id.tv_consumer_single_exit_ll);
        ImageView ivExit = helper.getView(R.id.iv_consume_single_exit);
        TextView tvExit = helper.getView(R.id.tv_consume_single_exit);
        View tvConfirmLl = helper.getView(R.id.tv_consumer_confirm_report_ll);
        ImageView ivConfirm = helper.getView(R.id.iv_consumer_confirm_report_exit);
        TextView tvConfirm = helper.getView(R.id.tv_consumer_confirm_report);
        TextView tvSmartConsumerStates = helper.getView(R.id.tv_consume_status_tips);
        //智能核验是否完成（未开启智能核验时视为已完成）
        boolean isVerified = item.isVerified() || RoomStatusFragment.mSmartCheckIn <= 0;
        // isVerified decides the badge and modify button here, and below it decides man check
        // versus send password, the foreign check status and the confirm-report button.
        // mSmartCheckIn is static and read at bind time, so a change shows only after the rows are
        // bound again.
        if (isVerified) {
            tvCustomerStatus.setBackgroundResource(R.drawable.shape_btn_warn_status_verified);
            tvCustomerStatus.setText(R.string.room_consumer_verified_tip);
            tvCustomerStatus.setTextColor(ThemeUtil.getColorPrimary());
            tvModify.setEnabled(false);
            tvModify.setVisibility(View.GONE);
            tvModifyText.setVisibility(View.GONE);
        } else {
            tvCustomerStatus.setBackgroundResource(R.drawable.shape_btn_warn_status_unverify);
            tvCustomerStatus.setText(R.string.room_consumer_verify_wait_tip);
            tvCustomerStatus.setTextColor(ThemeUtil.getColorWait());
            tvModify.setEnabled(true);
            tvModify.setVisibility(View.VISIBLE);
            tvModifyText.setVisibility(View.VISIBLE);
        }
        // A null status becomes -100, which is neither 20 nor -20. This way the later checks never
        // unbox null, and they take the branch for ordinary statuses.
        int consumerStatus = -100;
        if (item.getStatus() != null) {
            consumerStatus = item.getStatus();
        }
        int orderStatus = mActivity.getOrderDetail().getStatus();
        // Order statuses 20 and -20 take the read-only branch. Every other status gets per-guest
        // actions, and exactly one of man check and send password is shown, depending on
        // isVerified.
        if (orderStatus != 20 && orderStatus != -20) {
            if (isVerified) {
                tvManCheck.setVisibility(View.GONE);
                tvSendPwd.setVisibility(View.VISIBLE);
            } else {
                tvManCheck.setVisibility(View.VISIBLE);
                tvSendPwd.setVisibility(View.GONE);
            }
            // For order status -10, cancel is offered only while more than one guest is waiting,
            // so the last waiting guest gets no cancel button here. Exit is never shown in this
            // state.
            if (orderStatus == -10) {
                if (mActivity.getWaitCount() > 1) {
                    tvCancelLl.setVisibility(View.VISIBLE);
                } else {
                    tvCancelLl.setVisibility(View.GONE);
                }
                tvExitLl.setVisibility(View.GONE);
            } else if (orderStatus == 10) {
                // For order status 10, exit is offered only when more than one guest is checked
                // in. With a single guest the exit group is hidden and its icon is swapped to the
                // disabled one.
                if (mActivity.getCheckInCount() > 1) {
                    tvExit.setEnabled(true);
                    tvExitLl.setEnabled(true);
                    ivExit.setImageResource(R.mipmap.icon_order_exit);
                    tvExitLl.setVisibility(View.VISIBLE);
                } else {
                    tvExitLl.setVisibility(View.GONE);
                    ivExit.setImageResource(R.mipmap.icon_order_exit_disable);
                }
                tvCancelLl.setVisibility(View.GONE);
                // Inside a status-10 order, a guest with status 20 or -20 gets the status tip and
                // loses every action button and warning. Other guests get a tappable phone number.
                if (consumerStatus != 20 && consumerStatus != -20) {
                    helper.addOnClickListener(R.id.tv_consume_phone);
                    tvSmartConsumerStates.setVisibility(View.GONE);
                } else {
                    tvSmartConsumerStates.setVisibility(View.VISIBLE);
                    tvModify.setVisibility(View.GONE);
                    tvModifyText.setVisibility(View.GONE);
                    tvManCheck.setVisibility(View.GONE);
                    tvSendPwd.setVisibility(View.GONE);
                    tvCancelLl.setVisibility(View.GONE);
                    tvExitLl.setVisibility(View.GONE);
                    ivWarningTip.setVisibility(View.GONE);
                    tvWarningTip.setVisibility(View.GONE);
                    tvConfirmLl.setVisibility(View.GONE);
                }
            }
        } else {
            // Read-only branch: the action buttons and the status tip are hidden. Only the cancel
            // and exit labels are hidden here, not their containers, which keep their layout
            // visibility.
            tvModify.setVisibility(View.GONE);
            tvModifyText.setVisibility(View.GONE);
            tvManCheck.setVisibility(View.GONE);
            tvSendPwd.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvExit.setVisibility(View.GONE);
            tvSmartConsumerStates.setVisibility(View.GONE);
            //证件号部分隐藏显示
            String partlyIdCode = IdcardUtil.showPartlyIdCode(idCode);
            // IdcardUtil decides how much of the ID is masked, and this replaces the full number
            // set above. An empty result falls back to a dash.
            helper.setText(R.id.tv_consume_id_card, TextUtils.isEmpty(partlyIdCode) ? "—" : partlyIdCode);
            helper.setTextColor(R.id.tv_consume_phone, mContext.getResources().getColor(R.color.color_303030));
        }
        // For foreign guests, a diffRecheck of 1 or a verified guest shows success; otherwise
        // entryRecordTag chooses the state. Example: an unverified guest with diffRecheck null and
        // entryRecordTag 0 gets the waiting icon.
        if (item.getGuestType() == 2) {//旅客类型： 1 国内旅客  2 国际旅客
            //国际旅客差异核验成功的则显示核验成功，否则已核验显示成功，未核验按入境登记标记显示
            if (item.getDiffRecheck() != null && item.getDiffRecheck() == 1) {
                updateForeignerCheckStatus(ivWarningTip, tvWarningTip, 10);
            } else {
                updateForeignerCheckStatus(ivWarningTip, tvWarningTip, isVerified ? 10 : item.getEntryRecordTag());
            }
            // Guests with status 20 or -20 skip this block, so their confirm-report group keeps
            // the visibility set by the status-10 branch or by the layout.
            if (consumerStatus != 20 && consumerStatus != -20) {
                if (isVerified) {//核验完成后
                    tvConfirmLl.setVisibility(View.VISIBLE);
                    if (item.getConfirmReportTag() > 0) {//确认报入 0：未确认 其他:已确认
                        //已确认报入 确认按钮不可用
                        updateConfirmReport(tvConfirmLl, ivConfirm, tvConfirm, false);
                        ivWarningTip.setVisibility(View.GONE);
                        tvWarningTip.setVisibility(View.GONE);
                    } else {
                        //未确认报入 确认按钮可用
                        ivWarningTip.setVisibility(View.VISIBLE);
                        tvWarningTip.setVisibility(View.VISIBLE);
                        updateConfirmReport(tvConfirmLl, ivConfirm, tvConfirm, true);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the confirm button's slot in the row,
                    // unless updateMenuButtonVisiable later finds no visible button and collapses
                    // it.
                    tvConfirmLl.setVisibility(View.INVISIBLE);
                    //未核验 隐藏确认按钮 显示核验状态
                    ivWarningTip.setVisibility(View.VISIBLE);
                    tvWarningTip.setVisibility(View.VISIBLE);

                }
            }
            // Man check is never offered to foreign guests, even when the order-status block
            // showed it for an unverified guest.
            tvManCheck.setVisibility(View.GONE);
        } else {
            // Domestic guests never get the warning or confirm-report controls.
            ivWarningTip.setVisibility(View.GONE);
            tvWarningTip.setVisibility(View.GONE);
            tvConfirmLl.setVisibility(View.GONE);

        }
        // Must run last, because it reads the visibility that every earlier step produced.
        updateMenuButtonVisiable(tvManCheck, tvSendPwd, tvCancelLl, tvExitLl, tvConfirmLl);
    }

    /**
     * payload true enables the confirm group and its label and shows the normal icon. false
     * disables both and shows the disabled icon, which is used once the report is confirmed.
     */
    private void updateConfirmReport(View viewConfirm, ImageView ivConfirm, TextView tvConfirm, boolean payload) {
        viewConfirm.setEnabled(payload);
        int imgId = payload ? R.mipmap.icon_report_confirm : R.mipmap.icon_report_confirm_disable;
        ivConfirm.setImageResource(imgId);
        tvConfirm.setEnabled(payload);
    }

    /**
     * Callers pass 10 directly for a passed recheck or a verified guest, and otherwise pass the
     * raw entry-record tag. Any tag other than 10 or -10, including 0, shows the waiting state.
     */
    private void updateForeignerCheckStatus(ImageView iv, TextView tv, int resultTag) {
        if (resultTag == 10) {//国际旅客入住登记核验标记： -10：核验失败 10：核验成功 其他:核验中
            iv.setImageResource(R.mipmap.icon_warn_success);
            tv.setText(mContext.getResources().getString(R.string.foreigner_check_success));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_67c23a));
        } else if (resultTag == -10) {
            iv.setImageResource(R.mipmap.icon_warn_fail);
            tv.setText(mContext.getResources().getString(R.string.foreigner_check_fail));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_e02020));
        } else {
            iv.setImageResource(R.mipmap.icon_warn_wait);
            tv.setText(mContext.getResources().getString(R.string.foreigner_check_wait));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_fc9153));
        }
    }

    /**
     * Tidies the action row after convert. Only VISIBLE counts as shown, so a row holding just
     * INVISIBLE placeholders is treated as empty and every group collapses to GONE. Otherwise
     * INVISIBLE placeholders are added so a lone button keeps its position. They are removed again
     * when send password and confirm report already fill the row.
     */
    protected void updateMenuButtonVisiable(View tvManCheck, View tvSendPwd, View tvCancelLl, View tvExitLl, View tvConfirmLl) {
        boolean showNothing = true;
        if (tvManCheck.getVisibility() == View.VISIBLE
                || tvSendPwd.getVisibility() == View.VISIBLE
                || tvCancelLl.getVisibility() == View.VISIBLE
                || tvExitLl.getVisibility() == View.VISIBLE
                || tvConfirmLl.getVisibility() == View.VISIBLE) {
            showNothing = false;
        }
        // Example: an unverified foreign guest in a -10 order with one waiting guest reaches this
        // point with man check, send password, cancel and exit GONE and confirm INVISIBLE. Nothing
        // is VISIBLE, so confirm collapses too.
        if (showNothing) {
            tvManCheck.setVisibility(View.GONE);
            tvSendPwd.setVisibility(View.GONE);
            tvCancelLl.setVisibility(View.GONE);
            tvExitLl.setVisibility(View.GONE);
            tvConfirmLl.setVisibility(View.GONE);
        } else {

            // Example: an unverified domestic guest in a -10 order with one waiting guest shows
            // only man check, so exit becomes an INVISIBLE placeholder beside it.
            if (tvManCheck.getVisibility() == View.VISIBLE) {//人工核验
                if (tvSendPwd.getVisibility() == View.GONE
                        && tvExitLl.getVisibility() == View.GONE) {
                    tvExitLl.setVisibility(View.INVISIBLE);
                }
            }

            // When send password is shown and both cancel and exit are gone, cancel becomes an
            // INVISIBLE placeholder.
            if (tvSendPwd.getVisibility() == View.VISIBLE) {//人工核验 后显示
                if (tvCancelLl.getVisibility() == View.GONE
                        && tvExitLl.getVisibility() == View.GONE) {
                    tvCancelLl.setVisibility(View.INVISIBLE);
                }
            }
            //同时显示发送密码和确认报入时，不再为其他按钮占位
            if (tvSendPwd.getVisibility() == View.VISIBLE && tvConfirmLl.getVisibility() == View.VISIBLE) {
                // Example: a verified foreign guest in a status-10 order with one checked-in guest
                // shows send password and confirm. The previous step made cancel INVISIBLE, and
                // this step resets it to GONE.
                if (tvCancelLl.getVisibility() != View.VISIBLE) {
                    tvCancelLl.setVisibility(View.GONE);
                }
                if (tvExitLl.getVisibility() != View.VISIBLE) {
                    tvExitLl.setVisibility(View.GONE);
                }
            }
        }
    }
}
