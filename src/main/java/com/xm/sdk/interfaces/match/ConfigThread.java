/*
 * Worker that sends one Wi-Fi configuration request (command 256) to port 22270 on config.ip. It
 * then reads replies until parseResponse accepts one, the stream ends, or running is cleared. The
 * packet layout depends on config.yantech, and every field is either a little-endian int from
 * ByteUtil or raw string bytes. Every caught failure reports status -5 to the listener.
 */
package com.xm.sdk.interfaces.match;

import com.syvonex.sdk.remote.util.BackendOverride;
import com.xm.sdk.util.ByteUtil;
import com.xm.sdk.log.XMLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

final class ConfigThread extends Thread {
    private ConfigDeviceSSID config;

    ConfigThread(ConfigDeviceSSID configdeviceSSID) {
        config = configdeviceSSID;
    }

    @Override
    public final void run() {
        // Set here, so a stop requested before the thread ran is overwritten.
        config.running = true;
        Socket sock = null;
        OutputStream mapReq = null;
        try {
            sock = BackendOverride.deviceSocket(config.ip, 22270);
            mapReq = sock.getOutputStream();
            byte[] sendbuf = null;
            if (config.yantech) {
                // 148-byte layout: a 16-byte header, the SSID in a 64-byte slot at 16, the
                // password in a 64-byte slot at 80 and the auth int at 144. The length field 132
                // equals 148 minus the header.
                byte[] ssid = config.ssid.getBytes();
                byte[] pass = config.password.getBytes();
                byte[] auth = ByteUtil.intToBytes(config.mode);
                sendbuf = new byte[148];
                byte[] header = ByteUtil.intToBytes(296362683);
                byte[] cmdType = ByteUtil.intToBytes(256);
                byte[] length = ByteUtil.intToBytes(132);
                byte[] result = ByteUtil.intToBytes(0);
                System.arraycopy(header, 0, sendbuf, 0, header.length);
                System.arraycopy(cmdType, 0, sendbuf, 4, cmdType.length);
                System.arraycopy(length, 0, sendbuf, 8, length.length);
                System.arraycopy(result, 0, sendbuf, 12, result.length);
                System.arraycopy(ssid, 0, sendbuf, 16, ssid.length);
                System.arraycopy(pass, 0, sendbuf, 80, pass.length);
                System.arraycopy(auth, 0, sendbuf, 144, auth.length);
            } else {
                // 104-byte layout: the SSID slot is bytes 16–47, the password slot 48–79, auth
                // sits at 80, a zero int at 84, and extra runs from 88 to the end, 16 bytes.
                // Unused bytes stay zero; an extra longer than 16 bytes makes arraycopy throw into
                // the final catch.
                byte[] ssid = config.ssid.getBytes();
                byte[] pass = config.password.getBytes();
                byte[] auth = ByteUtil.intToBytes(config.mode);
                byte[] reserve = ByteUtil.intToBytes(0);
                byte[] ext = config.extra.getBytes();

                sendbuf = new byte[104];
                byte[] header = ByteUtil.intToBytes(296362683);
                byte[] cmdType = ByteUtil.intToBytes(256);
                byte[] length = ByteUtil.intToBytes(68);
                byte[] result = ByteUtil.intToBytes(0);
                System.arraycopy(header, 0, sendbuf, 0, header.length);
                System.arraycopy(cmdType, 0, sendbuf, 4, cmdType.length);
                System.arraycopy(length, 0, sendbuf, 8, length.length);
                System.arraycopy(result, 0, sendbuf, 12, result.length);
                System.arraycopy(ssid, 0, sendbuf, 16, ssid.length);
                System.arraycopy(pass, 0, sendbuf, 48, pass.length);
                System.arraycopy(auth, 0, sendbuf, 80, auth.length);
                System.arraycopy(reserve, 0, sendbuf, 84, reserve.length);
                System.arraycopy(ext, 0, sendbuf, 88, ext.length);
            }
            mapReq.write(sendbuf, 0, sendbuf.length);
            XMLog.log(2, "ConfigThread-->write");
            mapReq.flush();
            InputStream readStram = sock.getInputStream();
            byte[] buf = new byte[1024];

            // The byte count is not used: parseResponse always reads buf from offset 0, and
            // running is only checked once read returns.
            while (readStram.read(buf) != -1) {
                if (!config.running) {
                    XMLog.log(2, "ConfigThread-->isBreak");
                    break;
                }
                // False (wrong magic) keeps reading; true ends the exchange.
                if (!config.parseResponse(buf)) {
                    continue;
                }
                XMLog.log(2, "ConfigThread-->break");
                break;
            }
            XMLog.log(2, "ConfigThread-->close");
            readStram.close();
            mapReq.close();
            sock.close();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            config.running = false;
            config.listener.ConfigWIFIStatus(null, -5);
            XMLog.log(2, "Config Network-->UnknownHost");
        } catch (IOException e) {
            config.running = false;
            XMLog.log(e);
            //连接不存在
            config.listener.ConfigWIFIStatus(null,-5);
        } catch (Exception e) {
            // Runtime errors also report -5 but, unlike the I/O cases, leave running true.
            XMLog.log(e);
            config.listener.ConfigWIFIStatus(null,-5);
        }
    }

}
