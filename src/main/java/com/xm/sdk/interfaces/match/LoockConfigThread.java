/*
 * Worker for the Loock variant. It sends a 180-byte request with its own magic and type 1 to port
 * 22270 on config.ip, then reads replies while running holds. A reply with the right magic ends
 * the loop after one listener call: status 260 for command 260, status 0 with an empty DevAPInfo
 * for result 0, and -4 otherwise. A wrong magic reports -6 and keeps reading; I/O failures report
 * -5.
 */
package com.xm.sdk.interfaces.match;

import com.syvonex.sdk.remote.util.BackendOverride;
import com.xm.sdk.util.ByteUtil;
import com.xm.sdk.bean.DevAPInfo;
import com.xm.sdk.log.XMLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

final class LoockConfigThread extends Thread {
    private ConfigDeviceSSID config;

    LoockConfigThread(ConfigDeviceSSID ConfigDeviceSSID) {
        config = ConfigDeviceSSID;
    }

    @Override
    public final void run() {
        config.running = true;
        Socket sock = null;
        OutputStream mapReq = null;
        try {
            XMLog.log("cat---->");
            sock = BackendOverride.deviceSocket(config.ip, 22270);
            mapReq = sock.getOutputStream();
            byte[] sendbuf = null;
            byte[] ssid = config.ssid.getBytes();
            byte[] pass = config.password.getBytes();
            sendbuf = new byte[180];
            // Header ints at 0–15 are the magic, type 1, length 164 (180 minus the 16-byte header)
            // and value 0; config.mode follows at 16.
            byte[] magic = ByteUtil.intToBytes(1437226410);
            byte[] type = ByteUtil.intToBytes(1);
            byte[] length = ByteUtil.intToBytes(164);
            byte[] value = ByteUtil.intToBytes(0);
            byte[] time = ByteUtil.intToBytes(config.mode);
            // 未传附加数据时以64字节0填充
            byte[] code = new byte[64];
            System.arraycopy(magic, 0, sendbuf, 0, magic.length);
            System.arraycopy(type, 0, sendbuf, 4, type.length);
            System.arraycopy(length, 0, sendbuf, 8, length.length);
            System.arraycopy(value, 0, sendbuf, 12, value.length);
            System.arraycopy(time, 0, sendbuf, 16, time.length);
            // The SSID gets bytes 20–51, the password 52–115 and the extra data 116–179; shorter
            // values leave zero padding.
            System.arraycopy(ssid, 0, sendbuf, 20, ssid.length);
            System.arraycopy(pass, 0, sendbuf, 52, pass.length);

            if (config.extraData == null) {
                System.arraycopy(code, 0, sendbuf, 116, code.length);
            }

            else {
                // An extraData longer than 64 bytes makes arraycopy throw; that is not an
                // IOException, so the thread ends without a listener call.
                System.arraycopy(config.extraData, 0, sendbuf, 116,
                        config.extraData.length);
            }
            mapReq.write(sendbuf, 0, sendbuf.length);
            mapReq.flush();
            XMLog.log("发送---->Cat");
            InputStream readStram = sock.getInputStream();
            byte[] buf = new byte[1024];
            // read is called before running is tested, so a stop takes effect only when the next
            // reply or the end of stream arrives.
            while ((readStram.read(buf) != -1) && config.running) {
                boolean isOK = false;
                int cmdType = 0;
                byte[] tx = new byte[4];
                System.arraycopy(buf, 0, tx, 0, tx.length);
                int responseMagic = ByteUtil.bytesToInt(tx);
                if (responseMagic != 1437226410) {
                    String msg = "get info error-->Parsing error" + responseMagic;
                    XMLog.log(5, msg);
                    // -6 is reported for each bad reply, so the listener may get it several times
                    // before a good one.
                    config.listener.ConfigWIFIStatus(null, -6);
                    isOK = false;
                } else {
                    isOK = true;
                    tx = new byte[4];
                    System.arraycopy(buf, 4, tx, 0, tx.length);
                    cmdType = ByteUtil.bytesToInt(tx);
                    if (cmdType == 260) {
                        config.listener.ConfigWIFIStatus(null, cmdType);
                    } else {
                        tx = new byte[4];
                        System.arraycopy(buf, 8, tx, 0, tx.length);
                        XMLog.log(2, " length=" + ByteUtil.bytesToInt(tx));
                        tx = new byte[4];
                        System.arraycopy(buf, 12, tx, 0, tx.length);
                        int result = ByteUtil.bytesToInt(tx);
                        if (result == 0) {
                            // The success info is empty: this layout's reply is not parsed for an
                            // id or serial.
                            DevAPInfo devInfo = new DevAPInfo();
                            config.listener.ConfigWIFIStatus(devInfo, result);
                        } else {
                            config.listener.ConfigWIFIStatus(null, -4);
                        }
                    }
                }
                if (isOK) {
                    break;
                }
            }
            XMLog.log("break---->Cat");
            readStram.close();
            mapReq.close();
            sock.close();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            config.running = false;
            config.listener.ConfigWIFIStatus(null, -5);
            XMLog.log(e);
        } catch (IOException e) {
            // Clears running so the shared flag shows this worker has stopped.
            config.running = false;
            config.listener.ConfigWIFIStatus(null, -5);
            XMLog.log(e);
        }
    }
}
