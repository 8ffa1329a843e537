/*
 * Lets the user pick which kind of device to connect: a cat eye, a third-generation gateway or a
 * fifth-generation gateway. It opens ConnectGuideActivity with type 1, 2 or 3 to match. The
 * gateway SN and verification code arrive as intent extras set by open. They are passed on only
 * for the two gateway types, which show a toast and stop when either value is missing. The cat eye
 * needs neither value.
 */
package com.garlarel.pms.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;

/**
 * 功能描述: 开始连接网络模块
 */
public class ConnectNetworkActivity extends BaseActivity {
    private static final String TAG = "ConnectNetworkActivity"; // 打印标记

    private String dmGateWaySN;     //录入的网关的SN码
    private String dmGateWayCode;   //录入的网关的验证码

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_connect_network;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        setToolbarTitle(ResUtil.getString(R.string.dev_connect_network));
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * sn and code may be null here. They are checked only when a gateway option is tapped.
     */
    public static void open(Context context, String sn, String code){
        Log.d(TAG,"open: " + sn + ", " + code);
        if(context == null) return;
        Intent intent = new Intent(context, ConnectNetworkActivity.class);
        intent.putExtra(KeyManager.DM_SERIAL_NUMBER, sn);
        intent.putExtra(KeyManager.DM_VERIFY_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once here. getStringExtra returns null when an extra is absent, and the gateway
        // handlers treat that as missing.
        dmGateWaySN = getIntent().getStringExtra(KeyManager.DM_SERIAL_NUMBER);
        dmGateWayCode = getIntent().getStringExtra(KeyManager.DM_VERIFY_CODE);
    }

    @OnClick(R.id.catEyeIv)
    public void configCatEye(){
        // Passes a null SN and code, because the cat-eye path does not use them.
        ConnectGuideActivity.open(this, 1, null, null);
    }

    @OnClick(R.id.sG3Iv)
    public void configSG3(){
        // TextUtils.isEmpty treats both null and "" as empty, so either missing value shows the
        // toast and stops here.
        if(TextUtils.isEmpty(dmGateWaySN) || TextUtils.isEmpty(dmGateWayCode)){
            ResUtil.showToast(R.string.gateway_info_empty);
            return;
        }
        ConnectGuideActivity.open(this, 2, dmGateWaySN, dmGateWayCode);
    }

    @OnClick(R.id.sG5Iv)
    public void configSG5(){
        if(TextUtils.isEmpty(dmGateWaySN) || TextUtils.isEmpty(dmGateWayCode)){
            ResUtil.showToast(R.string.gateway_info_empty);
            return;
        }
        // Same check as configSG3; only the type number differs.
        ConnectGuideActivity.open(this, 3, dmGateWaySN, dmGateWayCode);
    }
}
