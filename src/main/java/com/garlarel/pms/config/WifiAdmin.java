package com.garlarel.pms.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: Wifi管理（扫描、当前连接、连接设备热点）
 */
public class WifiAdmin {

    /**
     * Set by init; every other method needs init first. It comes from the application context, so
     * it does not hold an activity.
     */
    private static WifiManager sWifiManager;
    /**
     * Receivers registered by init, per screen, so that deInit unregisters only that screen's.
     */
    private static final Map<Context, BroadcastReceiver> sReceivers = new HashMap<>();

    /**
     * Turns Wi-Fi on and starts a scan. A non-null receiver hears the connection changes until
     * deInit is called with the same context.
     */
    public static void init(Context context, BroadcastReceiver receiver) {
        sWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!sWifiManager.isWifiEnabled()) {
            sWifiManager.setWifiEnabled(true);
        }
        // Results come later, so getWifiList may be empty or stale just after init.
        sWifiManager.startScan();
        if (receiver != null) {
            // NETWORK_STATE_CHANGED_ACTION is sticky, so the receiver fires once right after
            // registering.
            context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            sReceivers.put(context, receiver);
        }
    }

    public static void deInit(Context context) {
        // A context with no receiver is ignored.
        BroadcastReceiver receiver = sReceivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public static WifiInfo getConnectedWifiInfo() {
        return sWifiManager.getConnectionInfo();
    }

    /**
     * The results of the last scan.
     */
    public static List<ScanResult> getWifiList() {
        return sWifiManager.getScanResults();
    }

    /**
     * Joins the device's open hotspot.
     */
    public static void connect(ScanResult result) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration wants the SSID in quotes, e.g. Cam01 becomes "Cam01".
        config.SSID = "\"" + result.SSID + "\"";
        // An open network, with no password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = sWifiManager.addNetwork(config);
        // true disables the other saved networks so the phone joins this one.
        sWifiManager.enableNetwork(networkId, true);
    }

    /**
     * Goes back to the network the phone was on before, if it had one.
     */
    public static void reconnect(WifiInfo wifiInfo) {
        // The network id is -1 when there was no connection.
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            sWifiManager.enableNetwork(wifiInfo.getNetworkId(), true);
        }
    }

    /**
     * The SSID of the current connection without the quotes Android adds, or "" when none.
     */
    public static String getSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        // Not connected, or the system hides the name, gives UNKNOWN_SSID, which becomes "".
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Example: "Home" in quotes becomes Home. A lone quote, length 1, is returned as is.
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1 ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    /**
     * The address of the hotspot the phone is on (its DHCP gateway), where the device listens.
     */
    public static String getGatewayIp() {
        int ip = sWifiManager.getDhcpInfo().gateway;
        // The lowest byte is the first part of the address, e.g. 0x0101A8C0 gives 192.168.1.1. The
        // mask removes sign extension from the shift.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
