// Stand-in for a smart device's access point (a peephole "BatCam-…" or a gateway "EZVIZ_…") as the
// app's com.xm.sdk configures it: a TCP server on this machine's loopback (the setting pms.device
// points the SDK's device address at it). It reads the frames the SDK sends (XM: magic 296362683,
// cmd 256 Wi-Fi or 258 config URL; Loock, the peephole's: magic 1437226410), keeps what it received
// and answers as the device does: it joins the home Wi-Fi when it can see that network and the
// password fits (a gateway also wants its own verify code as the extra data), replying result 0 with
// its UUID and SN; otherwise result 1 (Wi-Fi not joined) or 2 (wrong verify code).
package standin.device;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceServer {

    static final int XM = 296362683, LOOCK = 1437226410;

    /** One configuration as the device received it. */
    public static class Received {
        public String ssid, password, extra, url;
        public int auth;
    }

    private final ServerSocket server;
    private final String sn, code;
    private final Map<String, String> networks = new HashMap<>();
    private final List<Received> received = new ArrayList<>();

    private DeviceServer(String sn, String code) throws IOException {
        this.sn = sn;
        this.code = code;
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "device-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** A device with its serial number and, for a gateway, its verify code (null for a peephole). */
    public static DeviceServer start(String sn, String code) throws IOException {
        return new DeviceServer(sn, code);
    }

    /** The value for pms.device. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** A Wi-Fi network in the device's reach, with its password ("" for an open one). */
    public synchronized void addNetwork(String ssid, String password) {
        networks.put(ssid, password);
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                byte[] head = new byte[16];
                in.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                int magic = h.getInt(0), cmd = h.getInt(4), length = h.getInt(8);
                if (magic != XM && magic != LOOCK || length < 0 || length > 1024) {
                    continue;
                }
                // the XM Wi-Fi frame carries 20 bytes (reserve, extra) past its stated length
                byte[] frame = new byte[16 + length + (magic == XM && length == 68 ? 20 : 0)];
                System.arraycopy(head, 0, frame, 0, 16);
                in.readFully(frame, 16, frame.length - 16);
                byte[] reply = answer(ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN), magic, cmd);
                if (reply != null) {
                    OutputStream out = s.getOutputStream();
                    out.write(reply);
                    out.flush();
                }
            } catch (IOException e) {
                // the app went away or the server stopped
            }
        }
    }

    private synchronized byte[] answer(ByteBuffer f, int magic, int cmd) {
        Received r = new Received();
        int result;
        if (magic == LOOCK) {
            r.auth = f.getInt(16);
            r.ssid = text(f, 20, 32);
            r.password = text(f, 52, 64);
            r.extra = text(f, 116, 64);
            result = joins(r) ? 0 : 1;
        } else if (magic == XM && cmd == 258) {
            r.url = text(f, 16, 128);
            result = 0;
        } else if (magic == XM && cmd == 256) {
            r.ssid = text(f, 16, 32);
            r.password = text(f, 48, 32);
            r.auth = f.getInt(80);
            r.extra = text(f, 88, 16);
            result = !joins(r) ? 1 : code != null && !code.equals(r.extra) ? 2 : 0;
        } else {
            return null;
        }
        received.add(r);
        ByteBuffer b = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(magic).putInt(cmd + 1).putInt(64).putInt(result);
        b.put(fixed("XM" + sn, 32)).put(fixed(sn, 32));
        return b.array();
    }

    private boolean joins(Received r) {
        return networks.containsKey(r.ssid) && networks.get(r.ssid).equals(r.password);
    }

    private static String text(ByteBuffer f, int at, int size) {
        byte[] b = new byte[size];
        System.arraycopy(f.array(), at, b, 0, size);
        int n = 0;
        while (n < size && b[n] != 0) {
            n++;
        }
        return new String(b, 0, n, StandardCharsets.UTF_8);
    }

    private static byte[] fixed(String s, int size) {
        byte[] b = new byte[size];
        byte[] t = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(t, 0, b, 0, Math.min(size, t.length));
        return b;
    }
}
