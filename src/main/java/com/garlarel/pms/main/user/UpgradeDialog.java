/*
 * Shows a centered, non-cancelable prompt offering an app update and passes the user's choice to a
 * registered OnclickListener. The force flag given at construction hides the cancel button, so a
 * forced update offers only the confirm action. Each click reads the listener when it happens, so
 * the listener may be set before or after the dialog is shown; with no listener, clicks do
 * nothing.
 */
package com.garlarel.pms.main.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garlarel.pms.R;

/**
 * 更新信息
 */

public class UpgradeDialog extends Dialog {
    private TextView tvConfirm;
    private TextView tvCancel;
    private OnclickListener listener;
    private boolean mForce; // 是否强制更新

    public UpgradeDialog(Context context,boolean force) {
        super(context, R.style.Dialog);
        this.mForce = force;
    }

    public void setOnclickListener(OnclickListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         setContentView(R.layout.dialog_upgrade);
        // The back key cannot dismiss the dialog, so leaving it depends on what the listener's
        // callbacks do.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);

        tvConfirm = findViewById(R.id.netroom_new_app_confirm);
        tvCancel = findViewById(R.id.netroom_new_app_cancel);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no layout space.
        tvCancel.setVisibility(mForce ? View.GONE : View.VISIBLE);

        tvConfirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (UpgradeDialog.this.listener != null) {
                    UpgradeDialog.this.listener.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (UpgradeDialog.this.listener != null) {
                    UpgradeDialog.this.listener.onCancel();
                }
            }
        });
    }

    //回调接口
    public interface OnclickListener{
        void onConfirm();
        void onCancel();
    }

}
