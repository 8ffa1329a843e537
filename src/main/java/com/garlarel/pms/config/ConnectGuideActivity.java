/*
 * Guides the user through connecting a device of the type chosen earlier (1 cat eye, 2 or 3
 * gateway). It shows the matching guide picture and lets the user toggle a selection. It then
 * searches the Wi-Fi scan list for the device's own network. On the first matching SSID it starts
 * StartConnectNetworkActivity and passes the type, the Wi-Fi info captured at creation and, for
 * gateways, the SN and code from the intent. If nothing matches, it shows a ConnectFailedDialog.
 * WifiAdmin is initialised in onCreate and released in onDestroy.
 */
package com.garlarel.pms.config;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.util.ResUtil;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.view.ConnectFailedDialog;

import java.util.List;

/**
 * 功能描述: 连接设备引导
 */
public class ConnectGuideActivity extends BaseActivity {

    @BindView(R.id.guideIv)
    ImageView guideIv;
    @BindView(R.id.selectIv)
    ImageView selectIv;
    @BindView(R.id.nextBtn)
    Button nextBtn;

    /**
     * Static, so any other open call changes it for every instance; onCreate reads it back from
     * the intent's "type" extra, so a screen the system restores keeps its type. Anything other
     * than 1 or 2 is treated as 3.
     */
    private static int mType;       //当前选择的设备类型：猫眼,网关3代或网关5代   1：猫眼，2：网关3代，3：网关5代
    private boolean isSelect;       //记录按钮的选择状态

    /**
     * Null for the cat-eye type, because ConnectNetworkActivity opens this screen with a null SN
     * and code.
     */
    private String dmGateWaySN;     //录入的网关的SN码
    private String dmGateWayCode;   //录入的网关的验证码
    /**
     * Captured in onCreate right after WifiAdmin.init and passed on unchanged to the next screen.
     */
    private WifiInfo oldWifiInfo;   //之前连接的wifi信息

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_connect_guide;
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
     * With a null context it returns without starting anything and without changing mType.
     */
    public static void open(Context context, int type, String sn, String code){
        if(context == null) return;
        mType = type;

        Intent intent = new Intent(context, ConnectGuideActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(KeyManager.DM_SERIAL_NUMBER, sn);
        intent.putExtra(KeyManager.DM_VERIFY_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the current static value when the intent has no "type" extra.
        mType = getIntent().getIntExtra("type", mType);
        // Reads guideIv, so the views must already be bound when super.onCreate returns.
        initialData();
        // init must come before getConnectedWifiInfo. The matching deInit runs in onDestroy.
        WifiAdmin.init(this,null);
        oldWifiInfo = WifiAdmin.getConnectedWifiInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WifiAdmin.deInit(this);
    }

    private void initialData() {
        //首先显示当前设备的引导图
        if(mType == 1) {
            guideIv.setImageResource(R.mipmap.icon_guide_cat_eye);
        }else if(mType == 2){
            guideIv.setImageResource(R.mipmap.icon_guide_s_g3);
        }else{
            guideIv.setImageResource(R.mipmap.icon_guide_s_g5);
        }

        //记录录入的网关的SN码和验证码
        dmGateWaySN = getIntent().getStringExtra(KeyManager.DM_SERIAL_NUMBER);
        dmGateWayCode = getIntent().getStringExtra(KeyManager.DM_VERIFY_CODE);
    }

    @OnClick(R.id.selectLayout)
    public void changeMode() {
        // Each tap flips isSelect and swaps both the tick icon and the Next button background to
        // match the new state.
        if(!isSelect){
            isSelect = true;
            selectIv.setImageResource(R.mipmap.icon_dev_select);
            nextBtn.setBackgroundResource(R.drawable.back_next_btn);
        }else{
            isSelect = false;
            selectIv.setImageResource(R.mipmap.icon_dev_un_select);
            nextBtn.setBackgroundResource(R.drawable.disable_next_btn);
        }
    }

    @OnClick(R.id.nextBtn)
    public void connectDevice() {
        // While nothing is selected, the Next button does nothing.
        if(isSelect) getWifiList();
    }

    //获取当前环境的Wifi列表
    private void getWifiList(){
        List<ScanResult> list = WifiAdmin.getWifiList();
        // Example: for type 1 and the SSIDs "", "HomeNet", "BatCam-A1", the empty SSID is skipped,
        // "HomeNet" contains neither marker, and "BatCam-A1" opens the next screen. No later
        // results are examined.
        if(list != null && list.size()>0){
            for(int i=0; i<list.size(); i++){
                ScanResult result = list.get(i);
                if(result.SSID.isEmpty()) continue;

                //选择当前连接的是猫眼设备
                if(mType == 1 && result.SSID.contains(KeyManager.BAT_CAM)){
                    StartConnectNetworkActivity.open(this, result.SSID, mType, oldWifiInfo, null, null, result);
                    return;
                }

                //选择当前连接的是网关设备
                if((mType == 2 || mType == 3) && result.SSID.contains(KeyManager.EZVIZ)){
                    StartConnectNetworkActivity.open(this, result.SSID, mType, oldWifiInfo, dmGateWaySN, dmGateWayCode, result);
                    return;
                }
            }
        }

        //如果没有找到对应的Wifi，则显示一个链接失败的Dialog
        new ConnectFailedDialog(this).showDialog();
    }
}
