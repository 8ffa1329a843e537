/*
 * Starts device Wi-Fi provisioning over a socket. It stores the SSID, password, auth mode, target
 * ip and extra payload in package-visible fields, then launches a worker thread that reads them.
 * ConfigThread builds the plain and yantech packet layouts, LoockConfigThread builds the Loock
 * layout, and ConfigUrlThread sends a URL. Each worker sets running at start, and
 * StopConfigUsingAP clears it. ConfigThread and LoockConfigThread report through the shared
 * listener, and ConfigThread relies on parseResponse to decode replies.
 */
package com.xm.sdk.interfaces.match;

import com.xm.sdk.util.ByteUtil;
import com.xm.sdk.bean.DevAPInfo;
import com.xm.sdk.interfaces.ConfigWIFIListener;
import com.xm.sdk.log.XMLog;

import java.io.UnsupportedEncodingException;

public class ConfigDeviceSSID {

    private ConfigThread configThread;
    String ip;
    String ssid;
    String password;
    int mode;
    /**
     * Selects the 148-byte layout in ConfigThread; every public start method sets it before a
     * thread starts.
     */
    boolean yantech;
    String extra;
    ConfigWIFIListener listener;
    String configUrl;
    boolean running;

    public ConfigDeviceSSID(ConfigWIFIListener configWIFIListener) {
        super();
        listener = configWIFIListener;
    }

    /**
     * Leaves ip and extra as earlier calls left them.
     */
    private void StartConfig(String ssid, String pass, int auth) {
        this.ssid = ssid;
        this.password = pass;
        this.mode = auth;
        configThread = new ConfigThread(this);
        configThread.start();
    }

    private void StartConfig(String ssid, String pass, int auth, String ip, String extra) {
        this.ssid = ssid;
        this.password = pass;
        this.mode = auth;
        this.ip = ip;
        // A null extra becomes an empty string so ConfigThread can call getBytes on it.
        if (extra == null) {
            this.extra = "";
        } else {
            this.extra = extra;
        }
        this.configThread = new ConfigThread(this);
        this.configThread.start();
    }

    private LoockConfigThread loockThread;
    byte[] extraData;

    /**
     * 通过设备AP配网，发送SSID、密码和认证方式
     *
     * @param ssid
     * @param pass
     * @param auth
     */
    public void StartConfigUsingAP(String ssid, String pass, int auth) {
        this.yantech = false;
        StartConfig(ssid, pass, auth);
    }

    public void StartConfigUsingAP(String ssid, String pass, int auth, String ip) {
        this.yantech = false;
        if (ip != null && !ip.equals("")) {
            // Reuses this.extra from an earlier call; on the first call it is null, and
            // StartConfig turns it into an empty string.
            StartConfig(ssid, pass, auth, ip, this.extra);
        } else {
            StartConfig(ssid, pass, auth);
        }
    }

    public void StartConfigUsingAP(String ssid, String pass, int auth, String ip, String extra) {
        this.yantech = false;
        if (ip != null && !ip.equals("")) {
            StartConfig(ssid, pass, auth, ip, extra);
        } else {
            StartConfig(ssid, pass, auth);
        }
    }

    public void StartConfigUsingAP_ForNovo(String ssid, String pass, int auth) {
        this.yantech = false;
        this.StartConfig(ssid, pass, auth);
    }

    public void StartConfigUsingAP_Loock(String ssid, String pass, int auth, String ip, byte[] extra) {

        this.yantech = false;
        this.ssid = ssid;
        this.password = pass;
        this.mode = auth;
        this.ip = ip;
        this.extraData = extra;
        XMLog.log("StartConfigUsingAP_Loock-->");
        loockThread = new LoockConfigThread(this);
        loockThread.start();
    }

    public void StartConfigUsingAP_YANTECH(String ssid, String pass, int auth, String ip) {
        this.yantech = true;
        if (ip != null && !ip.equals("")) {
            StartConfig(ssid, pass, auth, ip, null);
        } else {
            StartConfig(ssid, pass, auth);
        }
    }

    /**
     * Only clears the flag; a running worker notices it after its current blocking read returns.
     */
    public void StopConfigUsingAP() {
        this.running = false;
    }

    /**
     * 解析设备返回的数据
     *
     * @param data byte数据
     * @return 是否解析完成
     */
    final boolean parseResponse(byte[] data) {
        // Header fields are four little-endian ints at offsets 0, 4, 8 and 12: magic, command,
        // length and result. A wrong magic returns false so the caller keeps reading.
        int magic = 0;
        byte[] tx = new byte[4];
        System.arraycopy(data, 0, tx, 0, tx.length);
        magic = ByteUtil.bytesToInt(tx);
        if (magic != 296362683) {
            String msg = "get info error-->Parsing error" + magic;
            XMLog.log(5, msg);
            return false;
        }
        tx = new byte[4];
        System.arraycopy(data, 4, tx, 0, tx.length);
        int cmdType = ByteUtil.bytesToInt(tx);
        // Command 260 is passed on as the status with no device info and ends the read loop.
        if (cmdType == 260) {
            listener.ConfigWIFIStatus(null, cmdType);
            return true;
        }
        tx = new byte[4];
        System.arraycopy(data, 8, tx, 0, tx.length);
        int length = ByteUtil.bytesToInt(tx);
        XMLog.log(2, " length=" + length);
        tx = new byte[4];
        System.arraycopy(data, 12, tx, 0, tx.length);
        int result = ByteUtil.bytesToInt(tx);
        //UUID
        byte[] uuid = new byte[32];
        //SN
        byte[] sn = new byte[32];
        // With length 64, the payload is a 32-byte UUID at 16 and a 32-byte SN at 48. Otherwise
        // only length bytes of UUID are copied, so length must be at most 32 here.
        if (length == 64) {
            System.arraycopy(data, 48, sn, 0, 32);
            System.arraycopy(data, 16, uuid, 0, 32);
        } else {
            System.arraycopy(data, 16, uuid, 0, length);
        }
        try {
            // trim also strips the NUL padding, since String.trim removes every char up to U+0020.
            String did = new String(uuid, "utf-8").trim();
            String snResult = new String(sn, "utf-8").trim();
            //Log
            XMLog.log(2, "get UUID-->" + did);
            XMLog.log(2, "get SN-->" + snResult);
            DevAPInfo devInfo = new DevAPInfo();
            devInfo.setDid(did);
            if (snResult != null && !snResult.isEmpty()) {
                devInfo.setSn(snResult);
            }
            listener.ConfigWIFIStatus(devInfo, result);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Starts a separate thread that sends the URL to a fixed device address; its results are only
     * logged.
     */
    public void sendConfigURL(String url) {
        this.yantech = false;
        this.configUrl = url;
        new ConfigUrlThread(this).start();
    }

}
