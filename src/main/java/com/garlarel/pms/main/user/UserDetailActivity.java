/*
 * Shows the logged-in user's real name, ID-card code and phone number, read once in onCreate from
 * the LoginUserUtils singleton. The title bar's back icon closes the screen. The page has no
 * presenter and makes no network request, so the values are whatever was last stored locally.
 */
package com.garlarel.pms.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 个人中心已认证界面
 */
public class UserDetailActivity extends BaseActivity implements CancelAdapt {
    private String TAG = "MessageDetailActivity";

    private TextView mRealNameDetailTextView;
    private TextView mIdCardDetailTextView;
    private TextView mPhoneDetailTextView;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_netroom_user_detail;
    }

    @Override
    protected IPresenter initPresenter() {
        // No presenter, because this page only displays locally stored data.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRealNameDetailTextView = findViewById(R.id.netroom_user_real_name);
        mIdCardDetailTextView = findViewById(R.id.netroom_user_idcard);
        mPhoneDetailTextView = findViewById(R.id.netroom_user_phone);

        mRealNameDetailTextView.setText(LoginUserUtils.getInstence().getUserName());
        // Shows the ID-card code as stored, whereas UserFragment passes it through
        // IdcardUtil.showPartlyIdCode first.
        mIdCardDetailTextView.setText(LoginUserUtils.getInstence().getIdCardCode());
        mPhoneDetailTextView.setText(LoginUserUtils.getInstence().getMobile());
    }

    @Override
    public void onInitTitleBar() {
        setToolbarTitle(ResUtil.getString(R.string.netroom_user_about_info));
        setToolbarBackground(ResUtil.getColor(R.color.color_46b0cf));

        setLeftIconClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                UserDetailActivity.this.finish();
            }
        });
    }

}
