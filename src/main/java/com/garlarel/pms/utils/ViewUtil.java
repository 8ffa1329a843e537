/*
 * Builds guest-information rows for a room-status screen in code, appends them to a ViewGroup the
 * caller owns, and sends the app's refresh broadcasts. Two read-only builders show name, ID
 * number, phone and a verification badge. One of them adds two action buttons whose state follows
 * the bean, a status argument and a flag. Two editable builders add numbered input blocks with a
 * minus icon; after every add or remove, a private pass walks all of the parent's children,
 * rewrites each title from its position, then tells an optional listener. The class keeps no
 * state: the parent's child order, plus the ids and tags set on the views, ties the pieces
 * together.
 */
package com.garlarel.pms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonex.sdk.remote.netroom.roomstatus.CheckInDetailBean;
import com.syvonex.sdk.util.IdcardUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.roomstatus.IRoomStatusModel;

/**
 * Holds only static helpers and caches nothing between calls, so every row built here lives only
 * in the ViewGroup it was added to. The ids and tags set on its children are how other code finds
 * it later.
 */
public class ViewUtil {

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private ViewUtil() {
    }

    /**
     * Appends one read-only guest row to parent: a vertical card with a top divider, a horizontal
     * line holding name, ID number and phone on the left and a verification badge on the right,
     * then a bottom divider. Each call builds new views, so calling it twice for the same bean
     * yields two rows. consumerBean is read right away, so it must not be null.
     */
    public static void addViewNewConsumer(final Context context, final ViewGroup parent, CheckInDetailBean consumerBean) {
        LinearLayout newConsumerItemLayout = new LinearLayout(context);
        // The white background is fixed here; unlike the menu variant, this row never changes
        // colour based on the bean's status.
        newConsumerItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        newConsumerItemLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        newConsumerItemLayout.setLayoutParams(parentParams);

        // getDimension returns pixels as a float and the int cast truncates, so for example 10.8
        // px becomes 10.
        int margin = (int) context.getResources().getDimension(R.dimen.room_order_consumer_info_margin);
        int consumerDividerMargin = (int) context.getResources().getDimension(R.dimen.room_status_margin_20);

        View topDivider = new View(context);
        // A height of 1 is a raw pixel, not dp, so the divider stays one device pixel thick at any
        // density; its side margins inset it by consumerDividerMargin.
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        topDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        topDividerParams.leftMargin = consumerDividerMargin;
        topDividerParams.rightMargin = consumerDividerMargin;
        topDivider.setLayoutParams(topDividerParams);


        // This horizontal line puts the text column on the left and the badge on the right. Its
        // top, bottom and left margins use margin but the right does not, so the badge's own right
        // margin sets the gap at that end.
        LinearLayout consumerParentLayout = new LinearLayout(context);
        consumerParentLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerParentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerParentLayoutParams.weight = 1;
        consumerParentLayoutParams.leftMargin = margin;
        consumerParentLayoutParams.topMargin = margin;
        consumerParentLayoutParams.bottomMargin = margin;
        consumerParentLayout.setLayoutParams(consumerParentLayoutParams);

        LinearLayout consumerChildLayout = new LinearLayout(context);
        consumerChildLayout.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 inside the horizontal consumerParentLayout lets this text column take all the
        // width the badge leaves free, which pushes the badge to the right edge.
        LinearLayout.LayoutParams consumerChildLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerChildLayoutParams.weight = 1;
        consumerChildLayout.setLayoutParams(consumerChildLayoutParams);

        AppCompatTextView room_consumer_name = new AppCompatTextView(context);
        room_consumer_name.setText(consumerBean.getRealName());
        // setTextSize(float) uses scaled pixels, so 17 here and 12 below follow the user's font
        // scale setting.
        room_consumer_name.setTextSize(17);
        // Fake bold thickens the stroke on the existing paint instead of switching to a bold
        // typeface.
        room_consumer_name.getPaint().setFakeBoldText(true);
        room_consumer_name.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_name.setLayoutParams(nameParams);
        consumerChildLayout.addView(room_consumer_name);

        // Label and value sit side by side on their own horizontal line under the name; the phone
        // line below has the same shape.
        LinearLayout room_consumer_idcard = new LinearLayout(context);
        room_consumer_idcard.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams idcardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        idcardParams.rightMargin = margin;
        room_consumer_idcard.setLayoutParams(idcardParams);

        AppCompatTextView room_consumer_idcard_title = new AppCompatTextView(context);
        room_consumer_idcard_title.setText(context.getResources().getText(R.string.room_consumer_idcard));
        room_consumer_idcard_title.setTextSize(12);
        room_consumer_idcard_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titleidCardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Titles get twice the base margin on their right, so a 10 px base gives a 20 px gap
        // before the value; the phone title reuses the same number.
        int idcardMargin = margin * 2;
        titleidCardParams.rightMargin = idcardMargin;
        room_consumer_idcard_title.setLayoutParams(titleidCardParams);

        AppCompatTextView room_consumer_idcard_content = new AppCompatTextView(context);
        room_consumer_idcard_content.setId(R.id.room_consumer_name);
        room_consumer_idcard_content.setEnabled(false);
        room_consumer_idcard_content.setTextSize(12);
        room_consumer_idcard_content.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams contentIdcardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_idcard_content.setLayoutParams(contentIdcardParams);

        room_consumer_idcard.addView(room_consumer_idcard_title);
        room_consumer_idcard.addView(room_consumer_idcard_content);
        consumerChildLayout.addView(room_consumer_idcard);

        LinearLayout room_consumer_phone = new LinearLayout(context);
        room_consumer_phone.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_phone.setLayoutParams(phoneParams);

        AppCompatTextView room_consumer_phone_title = new AppCompatTextView(context);
        room_consumer_phone_title.setText(context.getResources().getText(R.string.room_consumer_phone));
        room_consumer_phone_title.setTextSize(12);
        room_consumer_phone_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titlePhoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePhoneParams.rightMargin = idcardMargin;
        room_consumer_phone_title.setLayoutParams(titlePhoneParams);

        AppCompatTextView room_consumer_phone_content = new AppCompatTextView(context);
        room_consumer_phone_content.setId(R.id.room_consumer_phone);
        room_consumer_phone_content.setEnabled(false);
        room_consumer_phone_content.setTextSize(12);
        // The phone value uses its own colour, unlike the ID value above, which uses the dark text
        // colour.
        room_consumer_phone_content.setTextColor(context.getResources().getColor(R.color.color_00a3cd));
        room_consumer_phone_content.setText(consumerBean.getMobile());
        LinearLayout.LayoutParams contentPhoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_phone_content.setLayoutParams(contentPhoneParams);

        room_consumer_phone.addView(room_consumer_phone_title);
        room_consumer_phone.addView(room_consumer_phone_content);
        consumerChildLayout.addView(room_consumer_phone);

        // Despite its name, this badge is a text view whose look comes from its text plus a
        // rounded background drawable.
        AppCompatTextView room_consumer_single_verify_iamge = new AppCompatTextView(context);
        // Only a verified value of exactly 1 gives the check-in text and background; any other
        // value, including 0, gives the waiting text and background.
        if (consumerBean.getVerified() == 1) {
            room_consumer_single_verify_iamge.setText(context.getResources().getText(R.string.room_consumer_verify_checkin));
            room_consumer_single_verify_iamge.setBackground(context.getResources().getDrawable(R.drawable.shap_circle_corner_verify_checkin));
        } else {
            room_consumer_single_verify_iamge.setText(context.getResources().getText(R.string.room_consumer_verify_wait));
            room_consumer_single_verify_iamge.setBackground(context.getResources().getDrawable(R.drawable.shap_circle_corner_verify_wait));
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either shows a single dash.
        // Otherwise the raw code goes through IdcardUtil.showPartlyIdCode before it is displayed.
        if (!TextUtils.isEmpty(consumerBean.getIdCardCode())) {
            room_consumer_idcard_content.setText(IdcardUtil.showPartlyIdCode(consumerBean.getIdCardCode()));
        } else {
            room_consumer_idcard_content.setText("-");
        }
        room_consumer_single_verify_iamge.setTextSize(12);
        room_consumer_single_verify_iamge.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        room_consumer_single_verify_iamge.setGravity(Gravity.CENTER);
        // The badge gets a fixed pixel width and height from dimens rather than wrap_content, so
        // its box does not grow or shrink with its text.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.room_status_verify_status_width), (int) context.getResources().getDimension(R.dimen.room_status_verify_status_height));
        // CENTER_VERTICAL centres the badge against the taller three-line text column beside it.
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        imageParams.rightMargin = (int) context.getResources().getDimension(R.dimen.room_status_verify_status_right_margin);
        room_consumer_single_verify_iamge.setLayoutParams(imageParams);

        // The weighted text column goes in first so that the badge ends up at the right end of the
        // line.
        consumerParentLayout.addView(consumerChildLayout);
        consumerParentLayout.addView(room_consumer_single_verify_iamge);

        View bottomDivider = new View(context);
        LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        bottomDividerParams.leftMargin = consumerDividerMargin;
        bottomDividerParams.rightMargin = consumerDividerMargin;
        bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        bottomDivider.setLayoutParams(bottomDividerParams);

        // addView order is the top-to-bottom order on screen: divider, guest info, divider.
        newConsumerItemLayout.addView(topDivider);
        newConsumerItemLayout.addView(consumerParentLayout);
        newConsumerItemLayout.addView(bottomDivider);

        // The row is appended after any children parent already has; nothing is removed first.
        parent.addView(newConsumerItemLayout);
    }

    /**
     * Builds the same read-only guest row as addViewNewConsumer, plus a button bar with two
     * buttons that share onClickListener. The first button carries the whole bean as its tag and
     * the second carries bean.getId(), so the listener can tell them apart by view id and find the
     * record by tag. status picks the second button's label, the bean's own status can grey the
     * whole row, and hasOperate equal to 1 greys the second button.
     */
    public static void addViewNewConsumerMenu(final Context context, final ViewGroup parent, CheckInDetailBean consumerBean, View.OnClickListener onClickListener, int status, int hasOperate) {
        LinearLayout newConsumerItemLayout = new LinearLayout(context);
        // No background is set at this point; it is chosen near the end from the bean's status,
        // either light grey or white.
        newConsumerItemLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        newConsumerItemLayout.setLayoutParams(parentParams);

        int margin = (int) context.getResources().getDimension(R.dimen.room_order_consumer_info_margin);
        int consumerDividerMargin = (int) context.getResources().getDimension(R.dimen.room_status_margin_20);

        View topDivider = new View(context);
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        topDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        topDividerParams.leftMargin = consumerDividerMargin;
        topDividerParams.rightMargin = consumerDividerMargin;
        topDivider.setLayoutParams(topDividerParams);


        LinearLayout consumerParentLayout = new LinearLayout(context);
        consumerParentLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerParentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerParentLayoutParams.weight = 1;
        consumerParentLayoutParams.leftMargin = margin;
        consumerParentLayoutParams.topMargin = margin;
        consumerParentLayoutParams.bottomMargin = margin;
        consumerParentLayout.setLayoutParams(consumerParentLayoutParams);

        LinearLayout consumerChildLayout = new LinearLayout(context);
        consumerChildLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams consumerChildLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerChildLayoutParams.weight = 1;
        consumerChildLayout.setLayoutParams(consumerChildLayoutParams);

        AppCompatTextView room_consumer_name = new AppCompatTextView(context);
        room_consumer_name.setText(consumerBean.getRealName());
        room_consumer_name.setTextSize(17);
        room_consumer_name.getPaint().setFakeBoldText(true);
        room_consumer_name.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_name.setLayoutParams(nameParams);
        consumerChildLayout.addView(room_consumer_name);

        LinearLayout room_consumer_idcard = new LinearLayout(context);
        room_consumer_idcard.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams idcardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        idcardParams.rightMargin = margin;
        room_consumer_idcard.setLayoutParams(idcardParams);

        AppCompatTextView room_consumer_idcard_title = new AppCompatTextView(context);
        room_consumer_idcard_title.setText(context.getResources().getText(R.string.room_consumer_idcard));
        room_consumer_idcard_title.setTextSize(12);
        room_consumer_idcard_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titleidCardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int idcardMargin = margin * 2;
        titleidCardParams.rightMargin = idcardMargin;
        room_consumer_idcard_title.setLayoutParams(titleidCardParams);

        AppCompatTextView room_consumer_idcard_content = new AppCompatTextView(context);
        room_consumer_idcard_content.setId(R.id.room_consumer_name);
        room_consumer_idcard_content.setEnabled(false);
        room_consumer_idcard_content.setTextSize(12);
        room_consumer_idcard_content.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams contentIdcardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_idcard_content.setLayoutParams(contentIdcardParams);

        room_consumer_idcard.addView(room_consumer_idcard_title);
        room_consumer_idcard.addView(room_consumer_idcard_content);
        consumerChildLayout.addView(room_consumer_idcard);

        LinearLayout room_consumer_phone = new LinearLayout(context);
        room_consumer_phone.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_phone.setLayoutParams(phoneParams);

        AppCompatTextView room_consumer_phone_title = new AppCompatTextView(context);
        room_consumer_phone_title.setText(context.getResources().getText(R.string.room_consumer_phone));
        room_consumer_phone_title.setTextSize(12);
        room_consumer_phone_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titlePhoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePhoneParams.rightMargin = idcardMargin;
        room_consumer_phone_title.setLayoutParams(titlePhoneParams);

        AppCompatTextView room_consumer_phone_content = new AppCompatTextView(context);
        room_consumer_phone_content.setId(R.id.room_consumer_phone);
        room_consumer_phone_content.setEnabled(false);
        room_consumer_phone_content.setTextSize(12);
        room_consumer_phone_content.setTextColor(context.getResources().getColor(R.color.color_00a3cd));
        room_consumer_phone_content.setText(consumerBean.getMobile());
        LinearLayout.LayoutParams contentPhoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        room_consumer_phone_content.setLayoutParams(contentPhoneParams);

        room_consumer_phone.addView(room_consumer_phone_title);
        room_consumer_phone.addView(room_consumer_phone_content);
        consumerChildLayout.addView(room_consumer_phone);

        // The badge and the ID text follow the same rules as in addViewNewConsumer; the badge
        // background may be replaced with grey further down.
        AppCompatTextView room_consumer_single_verify_iamge = new AppCompatTextView(context);
        if (consumerBean.getVerified() == 1) {
            room_consumer_single_verify_iamge.setText(context.getResources().getText(R.string.room_consumer_verify_checkin));
            room_consumer_single_verify_iamge.setBackground(context.getResources().getDrawable(R.drawable.shap_circle_corner_verify_checkin));
        } else {
            room_consumer_single_verify_iamge.setText(context.getResources().getText(R.string.room_consumer_verify_wait));
            room_consumer_single_verify_iamge.setBackground(context.getResources().getDrawable(R.drawable.shap_circle_corner_verify_wait));
        }
        if (!TextUtils.isEmpty(consumerBean.getIdCardCode())) {
            room_consumer_idcard_content.setText(IdcardUtil.showPartlyIdCode(consumerBean.getIdCardCode()));
        } else {
            room_consumer_idcard_content.setText("-");
        }
        room_consumer_single_verify_iamge.setTextSize(12);
        room_consumer_single_verify_iamge.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        room_consumer_single_verify_iamge.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.room_status_verify_status_width), (int) context.getResources().getDimension(R.dimen.room_status_verify_status_height));
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        imageParams.rightMargin = (int) context.getResources().getDimension(R.dimen.room_status_verify_status_right_margin);
        room_consumer_single_verify_iamge.setLayoutParams(imageParams);

        consumerParentLayout.addView(consumerChildLayout);
        consumerParentLayout.addView(room_consumer_single_verify_iamge);

        View bottomDivider = new View(context);
        LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        bottomDividerParams.leftMargin = consumerDividerMargin;
        bottomDividerParams.rightMargin = consumerDividerMargin;
        bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        bottomDivider.setLayoutParams(bottomDividerParams);

        // Both buttons use the same fixed pixel size from dimens.
        int buttonWidth = (int) context.getResources().getDimension(R.dimen.room_order_button_width);
        int buttonHeight = (int) context.getResources().getDimension(R.dimen.room_order_button_height);
        // The button bar sits below the guest info, inset by margin on all four sides.
        LinearLayout singleOrderButtonParent = new LinearLayout(context);
        singleOrderButtonParent.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams singleOrderButtonParentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        singleOrderButtonParentParams.leftMargin = margin;
        singleOrderButtonParentParams.rightMargin = margin;
        singleOrderButtonParentParams.bottomMargin = margin;
        singleOrderButtonParentParams.topMargin = margin;
        singleOrderButtonParent.setLayoutParams(singleOrderButtonParentParams);

        // setOnClickListener also makes the button clickable, so any setClickable(false) further
        // down must run after it, or it would be undone.
        AppCompatButton singleOrder = new AppCompatButton(context);
        singleOrder.setId(R.id.room_consumer_man_check);
        singleOrder.setOnClickListener(onClickListener);
        singleOrder.setText(context.getResources().getText(R.string.room_consumer_man_check));
        singleOrder.setTextSize(14);
        // The whole bean is the tag, so the click handler can read every field of the record from
        // the view it receives.
        singleOrder.setTag(consumerBean);
        // A later setBackground call on this button replaces this drawable, as the verified case
        // below does.
        singleOrder.setBackgroundDrawable(context.getDrawable(R.drawable.shap_circle_corner_disable));
        singleOrder.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams singleOrderParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        // The gap between the two buttons is a quarter of the button width, using integer
        // division: 150 px gives 37 px.
        singleOrderParams.rightMargin = buttonWidth / 4;
        singleOrder.setGravity(Gravity.CENTER);
        singleOrder.setLayoutParams(singleOrderParams);
        if (consumerBean != null) {
            room_consumer_phone_content.setText(consumerBean.getMobile());
            // A verified guest (verified == 1) gets the first button disabled, unclickable and
            // grey; any other value leaves it enabled and clickable with the background set above.
            if (consumerBean.getVerified() == 1) {
                singleOrder.setEnabled(false);
                singleOrder.setClickable(false);
                singleOrder.setBackground(context.getResources().getDrawable(R.drawable.shap_circle_corner_gray));
            } else {
                singleOrder.setEnabled(true);
                singleOrder.setClickable(true);
            }
        }
        AppCompatButton singleOrderExit = new AppCompatButton(context);
        singleOrderExit.setId(R.id.room_consumer_single_exit);
        singleOrderExit.setOnClickListener(onClickListener);
        // This is the method's status argument, not the bean's: exactly 10 selects the
        // room_consumer_sing_exit label, and any other value selects room_consumer_cancel_order.
        // Only the text differs; the id, tag and listener are the same either way.
        if (status == 10) {
            singleOrderExit.setText(context.getResources().getText(R.string.room_consumer_sing_exit));
        } else {
            singleOrderExit.setText(context.getResources().getText(R.string.room_consumer_cancel_order));
        }
        singleOrderExit.setTextSize(14);
        // Only the record id is attached here, in contrast to the full bean on the first button.
        singleOrderExit.setTag(consumerBean.getId());
        singleOrderExit.setBackgroundDrawable(context.getDrawable(R.drawable.shap_circle_corner_disable));
        singleOrderExit.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams singleOrderExitParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        singleOrderExit.setGravity(Gravity.CENTER);
        singleOrderExit.setLayoutParams(singleOrderExitParams);

        // The buttons are added left to right: the first button, then the second.
        singleOrderButtonParent.addView(singleOrder);
        singleOrderButtonParent.addView(singleOrderExit);

        //状态为20时整项置灰,按钮不可点
        if (consumerBean.getStatus() != null && consumerBean.getStatus() == 20) {
            // The null check comes first because comparing a null Integer with 20 would unbox it
            // and throw. In this branch every text turns grey, the badge takes the grey background
            // and both buttons stop taking clicks, while their enabled state stays as set above.
            newConsumerItemLayout.setBackgroundColor(context.getResources().getColor(R.color.color_f6f6f6));
            room_consumer_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            room_consumer_idcard_title.setTextColor(context.getResources().getColor(R.color.color_999999));
            room_consumer_idcard_content.setTextColor(context.getResources().getColor(R.color.color_999999));
            room_consumer_phone_title.setTextColor(context.getResources().getColor(R.color.color_999999));
            room_consumer_phone_content.setTextColor(context.getResources().getColor(R.color.color_999999));
            singleOrder.setTextColor(context.getResources().getColor(R.color.color_999999));
            // Only clickability changes: the button keeps its background and enabled state, but
            // taps no longer call onClickListener.
            singleOrder.setClickable(false);
            singleOrderExit.setTextColor(context.getResources().getColor(R.color.color_999999));
            singleOrderExit.setClickable(false);
            room_consumer_single_verify_iamge.setBackground(context.getResources().getDrawable(R.drawable.shap_circle_corner_gray));
        } else {
            // Any other status, including null, gives a white row.
            newConsumerItemLayout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        }

        //有该字段时,单独退订按钮为置灰
        if (hasOperate == 1) {
            // This runs after the status branch, so hasOperate == 1 greys the second button
            // whether or not the row is already grey. It changes only the text colour and
            // clickability, never the label.
            singleOrderExit.setTextColor(context.getResources().getColor(R.color.color_999999));
            singleOrderExit.setClickable(false);
        }

        // The final top-to-bottom order is divider, guest info, button bar, divider.
        newConsumerItemLayout.addView(topDivider);
        newConsumerItemLayout.addView(consumerParentLayout);
        newConsumerItemLayout.addView(singleOrderButtonParent);
        newConsumerItemLayout.addView(bottomDivider);

        parent.addView(newConsumerItemLayout);

    }

    /**
     * Appends an editable guest block: a numbered title with a minus icon, then name and phone
     * inputs filled in from bean. bean may be null, which gives an empty block. After the block is
     * added, every block in parent is renumbered and listener, if set, is told. Clicking the minus
     * removes this block, renumbers the rest and notifies listener again. A verified bean
     * (verified == 1) locks both inputs and the minus icon.
     */
    public static void addModifyNewConsumer(final Context context, final ViewGroup parent, CheckInDetailBean bean, final IRoomStatusModel.OnChangeListener listener) {
        // final because the minus click handler captures it, so that later it removes exactly this
        // block from parent.
        final LinearLayout newConsumerItemLayout = new LinearLayout(context);
        newConsumerItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The block's tag is the record id only when that id is present and non-empty, so a null
        // tag marks a block built without a stored id.
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            newConsumerItemLayout.setTag(bean.getId());
        }
        newConsumerItemLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        newConsumerItemLayout.setLayoutParams(parentParams);

        int margin = (int) context.getResources().getDimension(R.dimen.room_order_consumer_info_margin);
        int consumerDividerMargin = (int) context.getResources().getDimension(R.dimen.room_status_margin_20);

        View topDivider = new View(context);
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        topDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        topDividerParams.leftMargin = consumerDividerMargin;
        topDividerParams.rightMargin = consumerDividerMargin;
        topDivider.setLayoutParams(topDividerParams);

        // Title row: the numbered label on the left and the minus icon on the right.
        LinearLayout consumerTittleLayout = new LinearLayout(context);
        consumerTittleLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerTittleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerTittleLayoutParams.weight = 1;
        consumerTittleLayoutParams.leftMargin = margin;
        consumerTittleLayoutParams.rightMargin = margin;
        consumerTittleLayoutParams.bottomMargin = margin;
        consumerTittleLayoutParams.topMargin = margin;
        consumerTittleLayout.setLayoutParams(consumerTittleLayoutParams);

        AppCompatTextView room_consumer_index = new AppCompatTextView(context);
        // updateConsume looks up this shared id in each child of parent to write the number; the
        // text is not set here.
        room_consumer_index.setId(R.id.room_consumer_index);
        room_consumer_index.setTextSize(14);
        TextPaint paint = room_consumer_index.getPaint();
        // The tag is set whenever bean exists, even when its id is null or empty, unlike the block
        // tag above.
        if (bean != null) {
            room_consumer_index.setTag(bean.getId());
        }
        paint.setFakeBoldText(true);
        room_consumer_index.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams idcardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the title take the free width, so the minus icon sits at the right end of
        // the row.
        idcardParams.weight = 1;
        idcardParams.gravity = Gravity.CENTER;
        room_consumer_index.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_index.setLayoutParams(idcardParams);

        // This image view acts as the remove button for this block.
        AppCompatImageView room_consumer_minus = new AppCompatImageView(context);
        room_consumer_minus.setId(R.id.room_consumer_minus);
        LinearLayout.LayoutParams minusParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        minusParams.gravity = Gravity.CENTER;
        // These margins are raw pixels, not dp, so their physical size varies with screen density.
        minusParams.setMargins(12, 12, 12, 12);
        // The icon is drawn only when there is no bean or the bean is not verified; for a verified
        // bean the image view stays empty.
        if (bean == null || bean.getVerified() != 1) {
            room_consumer_minus.setImageResource(R.mipmap.minus_consumer);
        }
        room_consumer_minus.setLayoutParams(minusParams);
        // The handler removes this block, renumbers what is left so the titles stay consecutive,
        // then notifies listener. For example, with blocks 1, 2 and 3 and block 2 removed, the
        // former third block is now at index 1 and is relabelled with position 2.
        room_consumer_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(newConsumerItemLayout);
                updateConsume(parent, context);
                if (listener != null) {
                    listener.onChange();
                }
            }
        });

        consumerTittleLayout.addView(room_consumer_index);
        consumerTittleLayout.addView(room_consumer_minus);
        View middleDivider = new View(context);
        LinearLayout.LayoutParams middleDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        middleDividerParams.leftMargin = consumerDividerMargin;
        middleDividerParams.rightMargin = consumerDividerMargin;
        middleDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        middleDivider.setLayoutParams(topDividerParams);

        LinearLayout consumerNameLayout = new LinearLayout(context);
        consumerNameLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerNameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerNameLayoutParams.weight = 1;
        consumerNameLayoutParams.leftMargin = margin;
        consumerNameLayoutParams.rightMargin = margin;
        consumerNameLayoutParams.bottomMargin = margin;
        consumerNameLayoutParams.topMargin = margin;
        consumerNameLayout.setLayoutParams(consumerNameLayoutParams);

        AppCompatTextView room_consumer_name_title = new AppCompatTextView(context);
        room_consumer_name_title.setText(context.getResources().getText(R.string.room_consumer_name));
        room_consumer_name_title.setTextSize(13);
        room_consumer_name_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        // Label and input are both MATCH_PARENT with weight 1 in a horizontal row, so LinearLayout
        // shares the overflow between them and each ends up with half the width. In a 600 px row
        // each first measures 600; the 600 px excess is taken back 300 from each, leaving 300
        // apiece.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1;
        room_consumer_name_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_name_title.setLayoutParams(titleParams);

        final EditText et_room_consumer_name = new EditText(context);
        et_room_consumer_name.setId(R.id.room_consumer_name);
        et_room_consumer_name.setHint(context.getResources().getText(R.string.room_consumer_name_hint));
        // A null bean gives empty text. Otherwise the stored real name is loaded, and a null name
        // shows as empty because TextView treats null text as "".
        if (bean == null) {
            et_room_consumer_name.setText("");
        } else {
            et_room_consumer_name.setText(bean.getRealName());
        }
        et_room_consumer_name.setTextSize(13);
        et_room_consumer_name.setFocusable(true);
        et_room_consumer_name.requestFocusFromTouch();
        et_room_consumer_name.setInputType(InputType.TYPE_CLASS_TEXT);
        et_room_consumer_name.setTextColor(context.getResources().getColor(R.color.color_333333));
        // The filters are set after setText, so they only limit later edits: a loaded name longer
        // than 20 characters stays whole until it is edited. setFilters also replaces any filters
        // the view had before.
        et_room_consumer_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        LinearLayout.LayoutParams et_name_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        et_name_Params.weight = 1;
        et_room_consumer_name.setPadding(et_room_consumer_name.getPaddingLeft(), et_room_consumer_name.getPaddingTop(), 12, et_room_consumer_name.getPaddingBottom());
        // The input text is right-aligned so the value sits at the edge opposite its left-aligned
        // label.
        et_room_consumer_name.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        et_room_consumer_name.setBackgroundResource(R.drawable.selector_et_main_body);
        et_room_consumer_name.setHintTextColor(context.getResources().getColor(R.color.color_858b9c));
        et_room_consumer_name.setLayoutParams(et_name_Params);

        consumerNameLayout.addView(room_consumer_name_title);
        consumerNameLayout.addView(et_room_consumer_name);

        // Despite its name, this divider ends up between the name row and the phone row, not at
        // the bottom of the block.
        View bottomDivider = new View(context);
        LinearLayout.LayoutParams bottomDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        bottomDividerParams.leftMargin = consumerDividerMargin;
        bottomDividerParams.rightMargin = consumerDividerMargin;
        bottomDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        bottomDivider.setLayoutParams(bottomDividerParams);

        LinearLayout consumerPhoneLayout = new LinearLayout(context);
        consumerPhoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerPhoneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerPhoneLayoutParams.weight = 1;
        consumerPhoneLayoutParams.leftMargin = margin;
        consumerPhoneLayoutParams.rightMargin = margin;
        consumerPhoneLayoutParams.bottomMargin = margin;
        consumerPhoneLayoutParams.topMargin = margin;
        consumerPhoneLayout.setLayoutParams(consumerPhoneLayoutParams);

        AppCompatTextView room_consumer_phone_title = new AppCompatTextView(context);
        room_consumer_phone_title.setText(context.getResources().getText(R.string.room_consumer_phone));
        room_consumer_phone_title.setTextSize(13);
        room_consumer_phone_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titlePhoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePhoneParams.weight = 1;
        room_consumer_phone_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_phone_title.setLayoutParams(titlePhoneParams);

        EditText et_room_consumer_phone = new EditText(context);
        et_room_consumer_phone.setId(R.id.room_consumer_phone);
        et_room_consumer_phone.setHint(context.getResources().getText(R.string.room_consumer_phone_hint));
        et_room_consumer_phone.setTextSize(13);
        if (bean == null) {
            et_room_consumer_phone.setText("");
        } else {
            et_room_consumer_phone.setText(bean.getMobile());
            // For a verified bean, both inputs lose their enabled and focusable states, and the
            // minus icon is disabled so a tap no longer runs its click handler. An unverified bean
            // re-enables the icon. With no bean nothing here changes, so everything stays
            // editable.
            if (bean.getVerified() == 1) {
                et_room_consumer_name.setEnabled(false);
                et_room_consumer_name.setFocusable(false);
                et_room_consumer_phone.setEnabled(false);
                et_room_consumer_phone.setFocusable(false);
                room_consumer_minus.setEnabled(false);
            } else {
                room_consumer_minus.setEnabled(true);
            }
        }
        // TYPE_CLASS_PHONE asks for a phone keypad; the filters below decide which characters are
        // actually accepted.
        et_room_consumer_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        et_room_consumer_phone.setTextColor(context.getResources().getColor(R.color.color_333333));
        // The filters run in array order: EditTextUtil.PHONE_NUMBER_FILTER first, then an
        // 11-character cap. As with the name, the value loaded above is not passed through them.
        et_room_consumer_phone.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});
        LinearLayout.LayoutParams et_phone_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        et_phone_Params.weight = 1;
        et_room_consumer_phone.setPadding(et_room_consumer_phone.getPaddingLeft(), et_room_consumer_phone.getPaddingTop(), 12, et_room_consumer_phone.getPaddingBottom());
        et_room_consumer_phone.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        et_room_consumer_phone.setHintTextColor(context.getResources().getColor(R.color.color_858b9c));
        et_room_consumer_phone.setBackgroundResource(R.drawable.selector_et_main_body);
        et_room_consumer_phone.setLayoutParams(et_phone_Params);

        consumerPhoneLayout.addView(room_consumer_phone_title);
        consumerPhoneLayout.addView(et_room_consumer_phone);

        // The final order is divider, numbered title, middle divider, name row, divider, phone
        // row; no divider follows the phone row.
        newConsumerItemLayout.addView(topDivider);
        newConsumerItemLayout.addView(consumerTittleLayout);
        newConsumerItemLayout.addView(middleDivider);
        newConsumerItemLayout.addView(consumerNameLayout);
        newConsumerItemLayout.addView(bottomDivider);
        newConsumerItemLayout.addView(consumerPhoneLayout);

        // The block is added before renumbering because updateConsume numbers by position among
        // parent's children, so the new block must already be one of them to get its number.
        parent.addView(newConsumerItemLayout);
        //更新序号
        updateConsume(parent, context);
        // listener is optional. It fires once per added block, after numbering, so it sees the
        // final titles.
        if (listener != null) {
            listener.onChange();
        }
    }

    /**
     * Follows the same pattern as addModifyNewConsumer for an exception guest, with an extra
     * ID-number input between name and phone. Renumbering is done by updateExceptionConsumer, so
     * titles use the room_exception_consumer prefix. The inputs always stay editable here; a
     * verified value affects only the minus icon's image. Only a top divider is added, with none
     * between the inner rows.
     */
    public static void addNewExceptionConsumer(final Context context, final ViewGroup parent, CheckInDetailBean bean, final IRoomStatusModel.OnChangeListener listener) {
        final LinearLayout newConsumerItemLayout = new LinearLayout(context);
        newConsumerItemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            newConsumerItemLayout.setTag(bean.getId());
        }
        newConsumerItemLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        newConsumerItemLayout.setLayoutParams(parentParams);

        int margin = (int) context.getResources().getDimension(R.dimen.room_order_consumer_info_margin);
        int consumerDividerMargin = (int) context.getResources().getDimension(R.dimen.room_status_margin_20);

        View topDivider = new View(context);
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        topDivider.setBackgroundColor(context.getResources().getColor(R.color.color_e6e6e6));
        topDividerParams.leftMargin = consumerDividerMargin;
        topDividerParams.rightMargin = consumerDividerMargin;
        topDivider.setLayoutParams(topDividerParams);

        LinearLayout consumerTittleLayout = new LinearLayout(context);
        consumerTittleLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerTittleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerTittleLayoutParams.weight = 1;
        consumerTittleLayoutParams.leftMargin = margin;
        consumerTittleLayoutParams.rightMargin = margin;
        consumerTittleLayoutParams.bottomMargin = margin;
        consumerTittleLayoutParams.topMargin = margin;
        consumerTittleLayout.setLayoutParams(consumerTittleLayoutParams);

        // Unlike the modify block, this title gets no tag.
        AppCompatTextView room_consumer_index = new AppCompatTextView(context);
        room_consumer_index.setId(R.id.room_consumer_index);
        room_consumer_index.setTextSize(14);
        TextPaint paint = room_consumer_index.getPaint();
        paint.setFakeBoldText(true);
        room_consumer_index.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams idcardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        idcardParams.weight = 1;
        idcardParams.gravity = Gravity.CENTER;
        room_consumer_index.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_index.setLayoutParams(idcardParams);

        AppCompatImageView room_consumer_minus = new AppCompatImageView(context);
        room_consumer_minus.setId(R.id.room_consumer_minus);
        LinearLayout.LayoutParams minusParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        minusParams.gravity = Gravity.CENTER;
        minusParams.setMargins(12, 12, 12, 12);
        if (bean == null || bean.getVerified() != 1) {
            room_consumer_minus.setImageResource(R.mipmap.minus_consumer);
        }
        room_consumer_minus.setLayoutParams(minusParams);
        // Removal renumbers with updateExceptionConsumer, so the remaining titles keep the
        // exception prefix.
        room_consumer_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(newConsumerItemLayout);
                updateExceptionConsumer(parent, context);
                if (listener != null) {
                    listener.onChange();
                }
            }
        });

        consumerTittleLayout.addView(room_consumer_index);
        consumerTittleLayout.addView(room_consumer_minus);

        // Label-plus-input row; the ID and phone rows below repeat this shape and its equal split
        // of width.
        LinearLayout consumerNameLayout = new LinearLayout(context);
        consumerNameLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerNameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerNameLayoutParams.weight = 1;
        consumerNameLayoutParams.leftMargin = margin;
        consumerNameLayoutParams.rightMargin = margin;
        consumerNameLayoutParams.bottomMargin = margin;
        consumerNameLayoutParams.topMargin = margin;
        consumerNameLayout.setLayoutParams(consumerNameLayoutParams);

        AppCompatTextView room_consumer_name_title = new AppCompatTextView(context);
        room_consumer_name_title.setText(context.getResources().getText(R.string.room_consumer_name));
        room_consumer_name_title.setTextSize(13);
        room_consumer_name_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1;
        room_consumer_name_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_name_title.setLayoutParams(titleParams);

        EditText et_room_consumer_name = new EditText(context);
        et_room_consumer_name.setId(R.id.room_consumer_name);
        et_room_consumer_name.setHint(context.getResources().getText(R.string.room_consumer_name_hint));
        if (bean == null) {
            et_room_consumer_name.setText("");
        } else {
            et_room_consumer_name.setText(bean.getRealName());
        }
        et_room_consumer_name.setTextSize(13);
        et_room_consumer_name.setFocusable(true);
        //默认聚焦
        et_room_consumer_name.requestFocusFromTouch();
        et_room_consumer_name.setInputType(InputType.TYPE_CLASS_TEXT);
        et_room_consumer_name.setTextColor(context.getResources().getColor(R.color.color_333333));
        et_room_consumer_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        LinearLayout.LayoutParams et_name_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        et_name_Params.weight = 1;
        et_room_consumer_name.setPadding(et_room_consumer_name.getPaddingLeft(), et_room_consumer_name.getPaddingTop(), 12, et_room_consumer_name.getPaddingBottom());
        et_room_consumer_name.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        et_room_consumer_name.setBackgroundResource(R.drawable.selector_et_main_body);
        et_room_consumer_name.setHintTextColor(context.getResources().getColor(R.color.color_858b9c));
        et_room_consumer_name.setLayoutParams(et_name_Params);

        consumerNameLayout.addView(room_consumer_name_title);
        consumerNameLayout.addView(et_room_consumer_name);

        LinearLayout consumerIdCardLayout = new LinearLayout(context);
        consumerIdCardLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerIdCardLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerIdCardLayoutParams.weight = 1;
        consumerIdCardLayoutParams.leftMargin = margin;
        consumerIdCardLayoutParams.rightMargin = margin;
        consumerIdCardLayoutParams.bottomMargin = margin;
        consumerIdCardLayoutParams.topMargin = margin;
        consumerIdCardLayout.setLayoutParams(consumerIdCardLayoutParams);

        AppCompatTextView room_consumer_idcard_title = new AppCompatTextView(context);
        room_consumer_idcard_title.setText(context.getResources().getText(R.string.room_consumer_idcard));
        room_consumer_idcard_title.setTextSize(12);
        room_consumer_idcard_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        // Label and input split this row in half, as in the name row, because both are
        // MATCH_PARENT with weight 1.
        LinearLayout.LayoutParams titleIdCardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleIdCardParams.weight = 1;
        room_consumer_idcard_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_idcard_title.setLayoutParams(titleIdCardParams);

        // No input type is set on this field, so it keeps EditText's default text input; the
        // filters below limit which characters are accepted.
        EditText et_room_consumer_idcard = new EditText(context);
        et_room_consumer_idcard.setId(R.id.room_consumer_idcard);
        et_room_consumer_idcard.setTextSize(13);
        et_room_consumer_idcard.setTextColor(context.getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams et_idcard_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        et_idcard_Params.weight = 1;
        et_room_consumer_idcard.setLayoutParams(et_idcard_Params);
        et_room_consumer_idcard.setHint(context.getResources().getText(R.string.room_consumer_idcard_hint));
        if (bean == null) {
            et_room_consumer_idcard.setText("");
        } else {
            et_room_consumer_idcard.setText(bean.getIdCardCode());
        }
        et_room_consumer_idcard.setTextColor(context.getResources().getColor(R.color.color_333333));
        // EditTextUtil.IDCARD_NUMBER_FILTER runs first, then an 18-character cap; the value loaded
        // from the bean above is not cut by them.
        et_room_consumer_idcard.setFilters(new InputFilter[]{EditTextUtil.IDCARD_NUMBER_FILTER, new InputFilter.LengthFilter(18)});
        et_room_consumer_idcard.setPadding(et_room_consumer_idcard.getPaddingLeft(), et_room_consumer_idcard.getPaddingTop(), 12, et_room_consumer_idcard.getPaddingBottom());
        et_room_consumer_idcard.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        et_room_consumer_idcard.setHintTextColor(context.getResources().getColor(R.color.color_858b9c));
        et_room_consumer_idcard.setBackgroundResource(R.drawable.selector_et_main_body);

        consumerIdCardLayout.addView(room_consumer_idcard_title);
        consumerIdCardLayout.addView(et_room_consumer_idcard);

        LinearLayout consumerPhoneLayout = new LinearLayout(context);
        consumerPhoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams consumerPhoneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        consumerPhoneLayoutParams.weight = 1;
        consumerPhoneLayoutParams.leftMargin = margin;
        consumerPhoneLayoutParams.rightMargin = margin;
        consumerPhoneLayoutParams.bottomMargin = margin;
        consumerPhoneLayoutParams.topMargin = margin;
        consumerPhoneLayout.setLayoutParams(consumerPhoneLayoutParams);

        AppCompatTextView room_consumer_phone_title = new AppCompatTextView(context);
        room_consumer_phone_title.setText(context.getResources().getText(R.string.room_consumer_phone));
        room_consumer_phone_title.setTextSize(13);
        room_consumer_phone_title.setTextColor(context.getResources().getColor(R.color.color_858b9c));
        LinearLayout.LayoutParams titlePhoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePhoneParams.weight = 1;
        room_consumer_phone_title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        room_consumer_phone_title.setLayoutParams(titlePhoneParams);

        EditText et_room_consumer_phone = new EditText(context);
        et_room_consumer_phone.setId(R.id.room_consumer_phone);
        et_room_consumer_phone.setHint(context.getResources().getText(R.string.room_consumer_phone_hint));
        et_room_consumer_phone.setTextSize(13);
        if (bean == null) {
            et_room_consumer_phone.setText("");
        } else {
            et_room_consumer_phone.setText(bean.getMobile());
        }
        et_room_consumer_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        et_room_consumer_phone.setTextColor(context.getResources().getColor(R.color.color_333333));
        et_room_consumer_phone.setFilters(new InputFilter[]{EditTextUtil.PHONE_NUMBER_FILTER, new InputFilter.LengthFilter(11)});
        LinearLayout.LayoutParams et_phone_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        et_phone_Params.weight = 1;
        et_room_consumer_phone.setPadding(et_room_consumer_phone.getPaddingLeft(), et_room_consumer_phone.getPaddingTop(), 12, et_room_consumer_phone.getPaddingBottom());
        et_room_consumer_phone.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        et_room_consumer_phone.setHintTextColor(context.getResources().getColor(R.color.color_858b9c));
        et_room_consumer_phone.setBackgroundResource(R.drawable.selector_et_main_body);
        et_room_consumer_phone.setLayoutParams(et_phone_Params);

        consumerPhoneLayout.addView(room_consumer_phone_title);
        consumerPhoneLayout.addView(et_room_consumer_phone);

        // Only the top divider separates this block from the one above; there is none between its
        // inner rows or below it.
        newConsumerItemLayout.addView(topDivider);
        newConsumerItemLayout.addView(consumerTittleLayout);
        newConsumerItemLayout.addView(consumerNameLayout);
        newConsumerItemLayout.addView(consumerIdCardLayout);
        newConsumerItemLayout.addView(consumerPhoneLayout);

        // The block is appended before renumbering so that updateExceptionConsumer counts it among
        // parent's children.
        parent.addView(newConsumerItemLayout);
        //更新序号
        updateExceptionConsumer(parent, context);
        if (listener != null) {
            listener.onChange();
        }
    }

    /**
     * Walks every child of parentLayout, finds a room_consumer_index view inside it, and writes
     * the room_consumer string followed by Utils.numberToChinese of the child's 1-based position.
     * Children without that id are skipped but still count toward the position: with a header view
     * at index 0, the first block would get number 2.
     */
    private static void updateConsume(ViewGroup parentLayout, Context context) {
        int childCount = parentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parentLayout.getChildAt(i);
            // findViewById checks the child itself and then its descendants, returning the first
            // match or null.
            TextView indexTextView = childAt.findViewById(R.id.room_consumer_index);
            if (indexTextView != null) {
                // The concatenation turns the CharSequence resource into a plain String, so any
                // styling it carried is dropped.
                indexTextView.setText(context.getResources().getText(R.string.room_consumer) + Utils.numberToChinese(i + 1));
            }
        }
    }

    /**
     * Same walk as updateConsume, but with the room_exception_consumer prefix. If both kinds of
     * block share one parent, each renumbering pass overwrites every index title with its own
     * prefix.
     */
    private static void updateExceptionConsumer(ViewGroup parentLayout, Context context) {
        int childCount = parentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parentLayout.getChildAt(i);
            TextView indexTextView = childAt.findViewById(R.id.room_consumer_index);
            if (indexTextView != null) {
                indexTextView.setText(context.getResources().getText(R.string.room_exception_consumer) + Utils.numberToChinese(i + 1));
            }
        }
    }

    /**
     * Broadcasts the app's event action with its extra set to "refresh". sendBroadcast returns at
     * once; receivers registered for this action get the intent later, and if none is registered
     * it is simply dropped.
     */
    public static void notifyRefresh(Context context) {
        Intent intent = new Intent("com.garlarel.pms.Action_Event");
        intent.putExtra("com.garlarel.pms.Action_EXTRA", "refresh");
        context.sendBroadcast(intent);
    }

    /**
     * Same action, with the caller's param in place of "refresh"; a null param puts a null extra.
     */
    public static void notifyRefresh(Context context, String param) {
        Intent intent = new Intent("com.garlarel.pms.Action_Event");
        intent.putExtra("com.garlarel.pms.Action_EXTRA", param);
        context.sendBroadcast(intent);
    }

    /**
     * Carries two extras: type, under the same key the other overloads use for their value, and
     * param, under a second key. A receiver that reads only the first key handles all three
     * overloads alike.
     */
    public static void notifyRefresh(Context context, String type, String param) {
        Intent intent = new Intent("com.garlarel.pms.Action_Event");
        intent.putExtra("com.garlarel.pms.Action_EXTRA", type);
        intent.putExtra("com.garlarel.pms.Action_PARAM", param);
        context.sendBroadcast(intent);
    }

}
