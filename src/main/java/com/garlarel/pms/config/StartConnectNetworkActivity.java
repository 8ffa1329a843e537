package com.garlarel.pms.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvonex.sdk.mvp.IPresenter;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.TimeUtil;
import com.xm.sdk.bean.DevAPInfo;
import com.xm.sdk.interfaces.ConfigWIFIListener;
import com.xm.sdk.interfaces.match.ConfigDeviceSSID;
import com.garlarel.pms.BaseActivity;
import com.garlarel.pms.R;
import com.garlarel.pms.adapter.WifiAdapter;
import com.garlarel.pms.view.ConnectFailedDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 开始配网。手机先连上设备热点，再把家里Wi-Fi的名称和密码发给设备，并显示结果
 */
public class StartConnectNetworkActivity extends BaseActivity implements ConfigWIFIListener {

    /**
     * How long joining the hotspot and the device's answer may take together.
     */
    private static final long CONFIG_TIMEOUT = 60 * 1000;

    @BindView(R.id.device_ssid)
    TextView deviceSsidTv;
    @BindView(R.id.wifi_name)
    TextView wifiNameTv;
    @BindView(R.id.wifi_password)
    EditText wifiPasswordEt;
    @BindView(R.id.config_status)
    TextView configStatusTv;
    @BindView(R.id.start_connect)
    Button startBtn;

    private int mType;                 //设备类型 1：猫眼，2：网关3代，3：网关5代
    private String mDeviceSsid;        //设备热点名称
    private ScanResult mDeviceResult;  //设备热点
    private WifiInfo oldWifiInfo;      //之前连接的wifi信息
    private String dmGateWaySN;
    private String dmGateWayCode;
    private ScanResult mHomeResult;    //所选的家里Wi-Fi（按之前连接的Wi-Fi时为空）

    private ConfigDeviceSSID mConfig;
    /**
     * True from the start tap until the hotspot is joined, so the config is sent only once.
     */
    private boolean mWaitingForDevice;

    private final BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connection change lands here. The flag makes only the first change onto the
            // hotspot send the config.
            if (mWaitingForDevice && isOnDeviceHotspot()) {
                sendConfig();
            }
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            // Running out of time counts as a failure.
            onConfigResult(false, null);
        }
    };

    public static void open(Context context, String ssid, int type, WifiInfo oldWifiInfo, String sn, String code, ScanResult result) {
        // A null context opens nothing.
        if (context == null) return;
        Intent intent = new Intent(context, StartConnectNetworkActivity.class);
        intent.putExtra(KeyManager.KEY_SSID, ssid);
        intent.putExtra(KeyManager.KEY_TYPE, type);
        intent.putExtra(KeyManager.KEY_OLD_WIFI_INFO, oldWifiInfo);
        intent.putExtra(KeyManager.DM_SERIAL_NUMBER, sn);
        intent.putExtra(KeyManager.DM_VERIFY_CODE, code);
        intent.putExtra(KeyManager.SCAN_RESULT, result);
        context.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_start_connect_network;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void onInitTitleBar() {
        // super sets a back listener that finishes; this one routes back taps through
        // onBackPressed.
        super.onInitTitleBar();
        setToolbarTitle(ResUtil.getString(R.string.dev_connect_network));
        setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mDeviceSsid = intent.getStringExtra(KeyManager.KEY_SSID);
        // Without the extra, the type is taken as 1 (cat-eye).
        mType = intent.getIntExtra(KeyManager.KEY_TYPE, 1);
        oldWifiInfo = intent.getParcelableExtra(KeyManager.KEY_OLD_WIFI_INFO);
        dmGateWaySN = intent.getStringExtra(KeyManager.DM_SERIAL_NUMBER);
        dmGateWayCode = intent.getStringExtra(KeyManager.DM_VERIFY_CODE);
        mDeviceResult = intent.getParcelableExtra(KeyManager.SCAN_RESULT);

        deviceSsidTv.setText(TextUtils.isEmpty(dmGateWaySN) ? mDeviceSsid : mDeviceSsid + "（" + dmGateWaySN + "）");
        // Registers mWifiReceiver under this activity; onDestroy unregisters it through deInit
        // with the same context.
        WifiAdmin.init(this, mWifiReceiver);
        // The network the phone was on is most likely the home Wi-Fi.
        wifiNameTv.setText(WifiAdmin.getSsid(oldWifiInfo));
    }

    @Override
    protected void onDestroy() {
        // Stops the pending timeout so onConfigResult does not run after the screen is gone.
        getUIHandler().removeCallbacks(mTimeout);
        if (mConfig != null) mConfig.StopConfigUsingAP();
        WifiAdmin.deInit(this);
        // super runs last, so the view bindings are still in place above.
        super.onDestroy();
    }

    /**
     * 选择家里的Wi-Fi（设备热点除外）
     */
    @OnClick(R.id.wifi_name)
    public void chooseWifi() {
        List<ScanResult> list = new ArrayList<>();
        List<ScanResult> scan = WifiAdmin.getWifiList();
        if (scan != null) {
            for (ScanResult result : scan) {
                // Leaves out networks with an empty SSID and the device's own hotspot.
                if (!result.SSID.isEmpty() && !result.SSID.equals(mDeviceSsid)) list.add(result);
            }
        }
        // Also reached when no scan results have come yet.
        if (list.isEmpty()) {
            ResUtil.showToast("未扫描到可用的Wi-Fi");
            return;
        }
        new ChooseWifiPopupWindow(this, list, new WifiAdapter.Callback() {
            @Override
            public void selectWifi(ScanResult result) {
                mHomeResult = result;
                wifiNameTv.setText(result.SSID);
            }
        }).showAsDropDown(wifiNameTv);
    }

    @OnClick(R.id.start_connect)
    public void startConnect() {
        if (TimeUtil.checkDoubleClick()) return;
        // The name comes from the previous connection or a pick from the list.
        if (TextUtils.isEmpty(wifiNameTv.getText())) {
            ResUtil.showToast("请选择要连接的Wi-Fi");
            return;
        }
        hideSoftInputFromWindow();
        // A disabled button marks a run in progress; onConfigResult relies on it.
        startBtn.setEnabled(false);
        configStatusTv.setText("正在连接设备热点…");
        // The flag is set and the timeout posted before joining the hotspot, so a connection
        // broadcast arriving during the join is not missed.
        mWaitingForDevice = true;
        getUIHandler().postDelayed(mTimeout, CONFIG_TIMEOUT);
        // Already on the hotspot means no connection change is coming, so the config is sent now.
        if (isOnDeviceHotspot()) {
            sendConfig();
        } else {
            WifiAdmin.connect(mDeviceResult);
        }
    }

    private boolean isOnDeviceHotspot() {
        return WifiAdmin.getSsid(WifiAdmin.getConnectedWifiInfo()).equals(mDeviceSsid);
    }

    /**
     * Sends the home Wi-Fi to the device at the hotspot's address: the cat-eye through the Loock
     * protocol, the gateways with their verify code as the extra data.
     */
    private void sendConfig() {
        // Cleared first, so later connection broadcasts cannot send a second time.
        mWaitingForDevice = false;
        configStatusTv.setText("正在发送Wi-Fi信息…");
        String ssid = wifiNameTv.getText().toString();
        String password = wifiPasswordEt.getText().toString();
        // The device listens at the hotspot's gateway address.
        String ip = WifiAdmin.getGatewayIp();
        mConfig = new ConfigDeviceSSID(this);
        if (mType == 1) {
            // The cat-eye takes no extra data.
            mConfig.StartConfigUsingAP_Loock(ssid, password, getAuth(password), ip, null);
        } else {
            mConfig.StartConfigUsingAP(ssid, password, getAuth(password), ip, dmGateWayCode);
        }
    }

    /**
     * Auth mode of the home Wi-Fi: 0 open, 1 WEP, 2 WPA/WPA2.
     */
    private int getAuth(String password) {
        // An empty password means open, whatever the network reports. With no picked network, any
        // password counts as WPA/WPA2 (2).
        if (TextUtils.isEmpty(password)) return 0;
        return mHomeResult != null && mHomeResult.capabilities.contains("WEP") ? 1 : 2;
    }

    /**
     * Called on the config thread. 0 is the device's success answer and 260 its acknowledgement;
     * anything else (-4, -5, -6, an error code) is a failure.
     */
    @Override
    public void ConfigWIFIStatus(final DevAPInfo info, final int status) {
        // Moves to the main thread, since the result touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onConfigResult(status == 0 || status == 260, info);
            }
        });
    }

    private void onConfigResult(boolean success, DevAPInfo info) {
        // The button is disabled while a start runs, so a late second result is dropped.
        if (isFinishing() || startBtn.isEnabled()) return;
        // Cancels the timeout, stops further sending, then leaves the hotspot.
        getUIHandler().removeCallbacks(mTimeout);
        mWaitingForDevice = false;
        if (mConfig != null) mConfig.StopConfigUsingAP();
        // Back to the home network either way.
        WifiAdmin.reconnect(oldWifiInfo);
        startBtn.setEnabled(true);
        if (success) {
            // The serial number is shown only when the device returned one.
            configStatusTv.setText(info != null && !TextUtils.isEmpty(info.getSn()) ? "配网成功（设备序列号 " + info.getSn() + "）" : "配网成功");
            ResUtil.showToast("配网成功");
        } else {
            configStatusTv.setText("配网失败");
            new ConnectFailedDialog(this).showDialog();
        }
    }
}
