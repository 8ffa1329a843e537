/*
 * Worker that sends config.configUrl as command 258 in a 144-byte packet to a fixed device address
 * on port 22270. It then reads until a reply begins with the expected magic. The reply fields are
 * only logged, and no listener call is made on success or failure.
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

final class ConfigUrlThread extends Thread {
    private ConfigDeviceSSID config;

    ConfigUrlThread(ConfigDeviceSSID configdeviceSSID) {
        config = configdeviceSSID;
    }

    @Override
    public final void run() {
        // Shares the running flag with the other workers, so StopConfigUsingAP ends this loop too.
        config.running = true;
        Socket sock = null;
        OutputStream mapReq = null;
        try {
            sock = BackendOverride.deviceSocket("192.168.99.1", 22270);
            mapReq = sock.getOutputStream();
            byte[] sendbuf = null;
            // The URL goes in a 128-byte slot at offset 16, matching the length field; a URL
            // longer than 128 bytes makes arraycopy throw, which the last catch only logs.
            byte[] ssid = config.configUrl.getBytes();
            sendbuf = new byte[144];
            // The header is four little-endian ints: magic, command 258, length 128 and result 0.
            byte[] header = ByteUtil.intToBytes(296362683);
            byte[] cmdType = ByteUtil.intToBytes(258);
            byte[] length = ByteUtil.intToBytes(128);
            byte[] result = ByteUtil.intToBytes(0);
            System.arraycopy(header, 0, sendbuf, 0, header.length);
            System.arraycopy(cmdType, 0, sendbuf, 4, cmdType.length);
            System.arraycopy(length, 0, sendbuf, 8, length.length);
            System.arraycopy(result, 0, sendbuf, 12, result.length);
            System.arraycopy(ssid, 0, sendbuf, 16, ssid.length);
            mapReq.write(sendbuf, 0, sendbuf.length);
            XMLog.log(2, "ConfigThread-->write");
            mapReq.flush();
            InputStream readStram = sock.getInputStream();
            byte[] buf = new byte[1024];
            // The buffer is checked from offset 0 whatever count read returns.
            while (readStram.read(buf) != -1) {
                if (!config.running) {
                    XMLog.log(2, "ConfigThread-->isBreak");
                    break;
                }
                boolean isOK = false;
                byte[] tx = new byte[4];
                System.arraycopy(buf, 0, tx, 0, tx.length);
                int magic = ByteUtil.bytesToInt(tx);
                // A reply is accepted on the magic alone; command, length and result are logged
                // but not checked.
                if (magic != 296362683) {
                    String msg = "get info error-->Parsing error" + magic;
                    XMLog.log(5, msg);
                    isOK = false;
                } else {
                    isOK = true;
                    tx = new byte[4];
                    System.arraycopy(buf, 4, tx, 0, tx.length);
                    XMLog.log("cmdType----->" + ByteUtil.bytesToInt(tx));
                    tx = new byte[4];
                    System.arraycopy(buf, 8, tx, 0, tx.length);
                    XMLog.log(2, " length=" + ByteUtil.bytesToInt(tx));
                    tx = new byte[4];
                    System.arraycopy(buf, 12, tx, 0, tx.length);
                    XMLog.log("result----->" + ByteUtil.bytesToInt(tx));
                }
                if (!isOK) {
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
            XMLog.log(2, "Config Network-->UnknownHost");
        } catch (IOException e) {
            // Failures clear running but notify no one; callers learn of errors only through the
            // log.
            config.running = false;
            XMLog.log(e);
        } catch (Exception e) {
            XMLog.log(e);
        }
    }

}
