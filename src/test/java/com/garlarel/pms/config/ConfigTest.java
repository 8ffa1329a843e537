package com.garlarel.pms.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlarel.pms.AppTestBase;
import com.garlarel.pms.R;
import com.garlarel.pms.main.MainActivity;
import com.garlarel.pms.view.ConnectFailedDialog;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.util.BackendOverride;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.pritadex.tablayout.XTabLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.device.DeviceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A device's Wi-Fi set-up against the device stand-in; Robolectric plays the phone's Wi-Fi. */
public class ConfigTest extends AppTestBase {

    private DeviceServer device;
    private WifiManager manager;
    private ShadowWifiManager wifi;

    @Before
    public void startDevice() throws Exception {
        // The phone's Wi-Fi comes from the application's own WifiManager, so the screens and this
        // test work on the same shadow.
        manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi = shadowOf(manager);
        // Gives the shadow a DhcpInfo with default fields before any screen starts and reads it.
        wifi.setDhcpInfo(new DhcpInfo());
        // The phone starts on MyHome with network id 1. The gateway test ends by checking that id
        // 1 was enabled again, so these two must match.
        wifi.setConnectionInfo(network("MyHome", 1));
    }

    @After
    public void stopDevice() throws Exception {
        // Cleared first, so a later test never reaches this test's server through the property.
        System.clearProperty(BackendOverride.DEVICE_PROPERTY);
        // Null when the test never called device().
        if (device != null) device.stop();
    }

    /** The device in reach of the home Wi-Fi, its hotspot among those the phone sees. */
    private void device(String sn, String code, String hotspot) throws Exception {
        device = DeviceServer.start(sn, code);
        // The device knows only this password, so typing "home-2023" makes the set-up fail.
        device.addNetwork("MyHome", "home-2024");
        System.setProperty(BackendOverride.DEVICE_PROPERTY, device.address());
        // An empty SSID, a neighbour, the device's hotspot and the home network. The Wi-Fi picker
        // is expected to show only Neighbor and MyHome.
        wifi.setScanResults(Arrays.asList(scan(""), scan("Neighbor"), scan(hotspot), scan("MyHome")));
    }

    private static ScanResult scan(String ssid) {
        // The BSSID ends in 10 plus the SSID's length, e.g. "" gives :10, "MyHome" :16 and
        // "EZVIZ_GW0001" :22. SSIDs of equal length share a BSSID.
        return ShadowScanResult.newInstance(ssid, "00:11:22:33:44:" + (10 + ssid.length()), "[WPA2-PSK-CCMP][ESS]", -50, 2437);
    }

    private static WifiInfo network(String ssid, int id) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(id);
        return info;
    }

    /** Android joins the hotspot the app asked for and tells the app so. */
    private void joinAsAsked(String hotspot) {
        // Configured SSIDs are held in double quotes, so the hotspot must be quoted to match.
        assertTrue(manager.getConfiguredNetworks().stream().anyMatch(c -> ("\"" + hotspot + "\"").equals(c.SSID)));
        // Id 7 differs from the home network's 1, so the final enabled-network check can tell the
        // two apart.
        wifi.setConnectionInfo(network(hotspot, 7));
        // Without this broadcast the app would not learn that the phone joined the hotspot.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** From the guide: tick, next, and the set-up screen for the hotspot found. */
    private StartConnectNetworkActivity guideToStart(ConnectGuideActivity guide) {
        tap(guide.findViewById(R.id.nextBtn));
        // Next does nothing until the tick on selectLayout.
        assertNull("nothing before the tick", nextStarted(guide));
        tap(guide.findViewById(R.id.selectLayout));
        tap(guide.findViewById(R.id.nextBtn));
        return next(guide, StartConnectNetworkActivity.class);
    }

    @Test
    public void aGatewayTakesTheHomeWifiFromAVerifiedHousesRow() throws Exception {
        device("GW0001", "ABCDEF", "EZVIZ_GW0001");
        loginAs(LANDLORD, LoginBean.TYPE_1);
        MainActivity main = start(MainActivity.class, new Intent());
        XTabLayout tabs = main.findViewById(R.id.main_bottom_tab);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        RecyclerView rows = main.findViewById(R.id.vf_recycle);
        // A one-slot array, since the lambda can only capture effectively final locals.
        View[] row = new View[1];
        waitUntil("room 501's row", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                // If several rows mention 501, the last one wins.
                if (texts(rows.getChildAt(i)).contains("501")) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.connect_network).performClick();
        ConnectNetworkActivity choose = next(main, ConnectNetworkActivity.class);
        tap(choose.findViewById(R.id.sG3Iv));
        StartConnectNetworkActivity setup = guideToStart(next(choose, ConnectGuideActivity.class));
        // The hotspot name with the serial in full-width brackets.
        assertEquals("EZVIZ_GW0001（GW0001）", text(setup, R.id.device_ssid));
        assertEquals("MyHome", text(setup, R.id.wifi_name));
        // the user picks the home Wi-Fi from the networks in reach (the hotspot itself not among them)
        tap(setup.findViewById(R.id.wifi_name));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        // Two rows, because the empty SSID and the hotspot are left out.
        waitUntil("the Wi-Fi list", () -> list.getChildCount() == 2);
        assertEquals("Neighbor|MyHome|", texts(list));
        list.getChildAt(1).performClick();
        ((EditText) setup.findViewById(R.id.wifi_password)).setText("home-2024");
        tap(setup.findViewById(R.id.start_connect));
        assertEquals("正在连接设备热点…", text(setup, R.id.config_status));
        joinAsAsked("EZVIZ_GW0001");
        // Start is enabled again only once the attempt has ended.
        waitUntil("the device's answer", () -> setup.findViewById(R.id.start_connect).isEnabled());
        assertEquals("配网成功（设备序列号 GW0001）", text(setup, R.id.config_status));
        assertEquals("配网成功", ShadowToast.getTextOfLatestToast());
        List<DeviceServer.Received> got = device.received();
        assertEquals(1, got.size());
        assertEquals("MyHome", got.get(0).ssid);
        assertEquals("home-2024", got.get(0).password);
        assertEquals(2, got.get(0).auth);
        // The verify code passed to device() reaches the device here.
        assertEquals("ABCDEF", got.get(0).extra);
        // The phone is back on the home network it started on.
        assertEquals(1, (int) wifi.getLastEnabledNetwork().first);
    }

    @Test
    public void aPeepholeGivenAWrongPasswordShowsTheFailure() throws Exception {
        device("PH0001", null, "BatCam-PH0001");
        loginAs(LANDLORD, LoginBean.TYPE_1);
        ConnectNetworkActivity choose = start(ConnectNetworkActivity.class, new Intent());
        tap(choose.findViewById(R.id.catEyeIv));
        StartConnectNetworkActivity setup = guideToStart(next(choose, ConnectGuideActivity.class));
        assertEquals("BatCam-PH0001", text(setup, R.id.device_ssid));
        ((EditText) setup.findViewById(R.id.wifi_password)).setText("home-2023");
        tap(setup.findViewById(R.id.start_connect));
        joinAsAsked("BatCam-PH0001");
        waitUntil("the device's answer", () -> setup.findViewById(R.id.start_connect).isEnabled());
        assertEquals("配网失败", text(setup, R.id.config_status));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectFailedDialog);
        // The wrong password is still sent exactly as typed.
        assertEquals("home-2023", device.received().get(0).password);
    }

    @Test
    public void aGatewayWithoutItsDataOrWithoutItsHotspotIsRefused() throws Exception {
        // The hotspot is called "Office", so the device's own hotspot never appears in the scan.
        device("GW0001", "ABCDEF", "Office");
        loginAs(LANDLORD, LoginBean.TYPE_1);
        // A serial without a verify code is refused with a toast, and no screen starts.
        ConnectNetworkActivity noData = start(ConnectNetworkActivity.class,
                new Intent().putExtra(KeyManager.DM_SERIAL_NUMBER, "GW0001"));
        tap(noData.findViewById(R.id.sG5Iv));
        assertEquals("网关信息为空，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(noData));
        ConnectNetworkActivity choose = start(ConnectNetworkActivity.class, new Intent()
                .putExtra(KeyManager.DM_SERIAL_NUMBER, "GW0001").putExtra(KeyManager.DM_VERIFY_CODE, "ABCDEF"));
        tap(choose.findViewById(R.id.sG5Iv));
        ConnectGuideActivity guide = next(choose, ConnectGuideActivity.class);
        tap(guide.findViewById(R.id.selectLayout));
        tap(guide.findViewById(R.id.nextBtn));
        // With both values given, the guide opens but cannot find the hotspot, so it shows the
        // failure dialog instead of moving on.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectFailedDialog);
        assertNull(nextStarted(guide));
    }
}
