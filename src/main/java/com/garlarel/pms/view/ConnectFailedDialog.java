package com.garlarel.pms.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garlarel.pms.R;

/**
 * 设备连接失败提示：未找到设备热点或配网失败时显示，点“知道了”关闭
 */
public class ConnectFailedDialog extends Dialog {

    public ConnectFailedDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_connect_failed);
        findViewById(R.id.connect_failed_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Same as show(). The view is built once in the constructor, so the dialog can be shown again
     * after the button closes it.
     */
    public void showDialog() {
        show();
    }
}
