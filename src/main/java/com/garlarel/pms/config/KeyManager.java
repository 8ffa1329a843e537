/*
 * Holds the string keys shared by the connection screens: the intent extra names for the gateway
 * SN and code, and the SSID markers that ConnectGuideActivity looks for in scan results.
 */
package com.garlarel.pms.config;

/**
 * 功能描述: 连接网络过程中的Key值管理
 */
public class KeyManager {

    public static final String DM_SERIAL_NUMBER = "dmGateWaySN";
    public static final String DM_VERIFY_CODE = "dmGateWayCode";

    /**
     * Matched with contains rather than as a prefix, so the marker can appear anywhere in the
     * SSID.
     */
    public static final String BAT_CAM = "BatCam-";
    public static final String EZVIZ = "EZVIZ_";

    public static final String KEY_TYPE = "type";  //设备类型
    public static final String KEY_SSID = "ssId";  //设备的Wifi的SSId

    public static final String KEY_OLD_WIFI_INFO = "oldWifiInfo";  //设备之前连接的Wifi信息
    public static final String SCAN_RESULT = "scanResult";  //设备配置WiFi的Wifi信息
}
