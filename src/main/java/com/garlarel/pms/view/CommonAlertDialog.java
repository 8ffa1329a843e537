package com.garlarel.pms.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlarel.pms.R;

/**
 * 通用确认对话框：标题、提示语，确定和取消两个按钮；点任一按钮先关闭对话框再回调
 */
public class CommonAlertDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvConfirm;
    private final TextView tvCancel;
    /**
     * Null means a tap only closes the dialog.
     */
    private OnResultListener listener;

    public CommonAlertDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_common_alert);
        tvTitle = findViewById(R.id.dialog_title);
        tvMessage = findViewById(R.id.dialog_message);
        tvConfirm = findViewById(R.id.dialog_confirm);
        tvCancel = findViewById(R.id.dialog_cancel);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the callback runs, so
                // the callback may show this dialog again with new text.
                dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onCancel();
            }
        });
    }

    /**
     * Shows the message under the default title with 确定/取消.
     */
    public void showConfirmDialog(String message, OnResultListener listener) {
        showConfirmDialog("提示", message, "确定", "取消", listener);
    }

    /**
     * All four texts are set on each call, so nothing carries over from a previous show.
     */
    public void showConfirmDialog(String title, String message, String confirm, String cancel, OnResultListener listener) {
        // The listener is replaced on every show, so a listener given to an earlier show is no
        // longer called.
        this.listener = listener;
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
        show();
    }

    public interface OnResultListener {
        void onConfirm();

        void onCancel();
    }
}
