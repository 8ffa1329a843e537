/*
 * Shows a centered, non-cancelable dialog with a progress bar and a percentage label for an update
 * in progress. The views are looked up in onCreate, so setProgress only works after the dialog has
 * been shown.
 */
package com.garlarel.pms.main.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlarel.pms.R;

/**
 * 正在更新的信息提示
 */

public class UpgradeProgressDialog extends Dialog {
    private TextView tvUpgradeTips;
    private ProgressBar mProgressBar;
    private TextView mUpgradeValueTextView;

    public UpgradeProgressDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         setContentView(R.layout.dialog_upgrade_progress);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);

        tvUpgradeTips = findViewById(R.id.upgrade_progress_tips);
        mProgressBar = findViewById(R.id.upgrade_progress_bar);
        mUpgradeValueTextView = findViewById(R.id.upgrade_progress_bar_value);
    }

    /**
     * 设置进度
     * @param current
     * @param total
     */
    public void setProgress(int current, int total){
        mProgressBar.setProgress(current);
        mProgressBar.setMax(total);
        // Multiplying by 100L makes the arithmetic long, so large byte counts do not overflow int.
        // For example, 2,500,000 of 10,000,000 gives 25, shown as "25%". Integer division
        // truncates, so 999 of 1000 shows "99%".
        long rate = (current * 100L) / total;
        mUpgradeValueTextView.setText(rate + "%");
    }

}
