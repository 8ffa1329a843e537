/*
 * Shows a registration-success page. Its confirm button opens MainActivity and finishes this page,
 * and initPresenter returns null, so no presenter is attached.
 */
package com.garlarel.pms.register;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;

public class RegisterSuccessActivity extends BaseActivity {
    private static final String TAG = "RegisterSuccessActivity";

    @OnClick(R.id.confirm)
    public void doConfirm() {
        MainActivity.open(this, null);
        finish();
    }

    /**
     * Does nothing for a null context. A non-null startParam is stored under the extra key
     * "param", and nothing in this class reads it.
     */
    public static void open(Context context, String startParam) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        if (startParam != null) {
            intent.putExtra("param", startParam);
        }
        context.startActivity(intent);

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.register_success_activity;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }
}
