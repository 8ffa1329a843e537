/*
 * Draws one LockPwdBean per row of the password list. Rows are recycled, so convert resets the
 * texts, colors, visibility and enabled state for each known type and status instead of trusting
 * the view's last state. The password type decides the labels, the remove icon and the update
 * button. The status decides the badge style and the send button. Update, send and remove are
 * registered as child clicks and handled by LockpwdActivity. The show/hide toggle is handled here.
 */
package com.garlarel.pms.lockpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvonex.sdk.remote.netroom.lockpwd.LockPwdBean;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.R;
import com.garlarel.pms.utils.EditTextUtil;
import com.garlarel.pms.utils.ThemeUtil;

/**
 * 智能锁密码列表的adapter
 */
public class LockpwdAdapter extends BaseQuickAdapter<LockPwdBean,BaseViewHolder>{
    /**
     * Starts with no data. Items arrive later through setNewData from the activity.
     */
    LockpwdAdapter() {
        super(R.layout.lock_pass_word_recycler_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockPwdBean item) {

        //*****************密码与操作部分****************
        EditText etPwd = helper.getView(R.id.lock_pwd);//密码

        etPwd.setText(item.getPwd());

        // The toggle has no separate flag and reads its state from its own label. When the label
        // reads the "show" string, one tap switches the label to "hide" and calls
        // setEditTextPassWold with true.
        final TextView tvShow = helper.getView(R.id.showPwd);//显示隐藏
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvShow.getText().equals(ResUtil.getString(R.string.lock_pwd_show_tip))){
                    tvShow.setText(R.string.lock_pwd_hide_tip);
                    //内容输入数字表现形式
                    EditTextUtil.setEditTextPassWold(etPwd,true);
                }else {
                    tvShow.setText(R.string.lock_pwd_show_tip);
                    EditTextUtil.setEditTextPassWold(etPwd,false);
                }
            }
        });

        // Registering these ids routes their taps to the activity's OnItemChildClickListener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.updatePwd);//修改密码
        helper.addOnClickListener(R.id.sendPwd);//发送密码
        helper.addOnClickListener(R.id.lock_pwd_remove);//删除

        TextView tvUpdatePwd = helper.getView(R.id.updatePwd);//修改密码
        TextView tvSendPwd = helper.getView(R.id.sendPwd);//发送密码
        ImageView imgRemove = helper.getView(R.id.lock_pwd_remove);//删除

        //恢复默认的文本
        TextView lockPwdStatus = helper.getView(R.id.lock_pwd_status);
        lockPwdStatus.setText(item.getStatusStr());


        //恢复操作部分默认的UI
        if(item.getType() == LockPwdBean.TYPE_1){
            helper.setText(R.id.lock_pwd_typeStr,item.getTypeStr());
            helper.setText(R.id.lock_pwd_startTime,R.string.lock_pwd_time_tip1);
            helper.setText(R.id.lock_pwd_endTime,R.string.lock_pwd_time_tip1);
            imgRemove.setVisibility(View.INVISIBLE);

            tvUpdatePwd.setTextColor(ThemeUtil.getColorPrimary());
            tvUpdatePwd.setEnabled(true);
        } else if (item.getType() == LockPwdBean.TYPE_2){
            helper.setText(R.id.lock_pwd_typeStr,item.getTypeStr());
            helper.setText(R.id.lock_pwd_startTime,R.string.lock_pwd_time_tip2);
            helper.setText(R.id.lock_pwd_endTime,R.string.lock_pwd_time_tip2);
            imgRemove.setVisibility(View.INVISIBLE);

            tvUpdatePwd.setTextColor(ThemeUtil.getColorExit());
            tvUpdatePwd.setEnabled(false);
        } else {
            helper.setText(R.id.lock_pwd_typeStr, item.getReasonStr());
            helper.setText(R.id.lock_pwd_startTime, item.getStartTimeStr());
            helper.setText(R.id.lock_pwd_endTime, item.getEndTimeStr());
            imgRemove.setVisibility(View.VISIBLE);

            tvUpdatePwd.setTextColor(ThemeUtil.getColorPrimary());
            tvUpdatePwd.setEnabled(true);
        }

        //恢复默认的样式--激活
        if (item.getStatus() == 10){
            lockPwdStatus.setTextColor(ThemeUtil.getColorPrimary());
            lockPwdStatus.setBackgroundResource(R.drawable.shap_corner5_stroke_in);

            tvSendPwd.setTextColor(ThemeUtil.getColorPrimary());
            tvSendPwd.setEnabled(true);
        }

        //恢复默认的样式--待激活
        if (item.getStatus() == -10){
            lockPwdStatus.setTextColor(ThemeUtil.getColorWait());
            lockPwdStatus.setBackgroundResource(R.drawable.shap_corner5_stroke_wait);

            tvSendPwd.setTextColor(ThemeUtil.getColorExit());
            tvSendPwd.setEnabled(false);
        }

        //恢复默认的样式--失效
        if (item.getStatus() == -20){
            lockPwdStatus.setTextColor(ThemeUtil.getColorExit());
            lockPwdStatus.setBackgroundResource(R.drawable.shap_corner5_stroke_exit);

            tvSendPwd.setTextColor(ThemeUtil.getColorExit());
            tvSendPwd.setEnabled(false);
        }

    }
}
