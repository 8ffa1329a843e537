// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson) with in-memory state,
// serving only the endpoints the app's jobs call, each doing its work for real over that state.
// Replies use the envelope the app parses: {code:"200", message, data:[...]} (data a single object
// for the protocol config). The SMS gateway behind it is a sign-in service: the code it would have
// sent is logged to stdout and kept. State the app cannot create itself comes from a seed file
// (system property pms.backend.seed, default stubs/backend-seed.json).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request as the endpoints see it. */
    static class Req {
        String path;
        String base;
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
    }

    interface Route {
        JsonObject handle(Req r) throws Exception;
    }

    /** A refused request: answered with an error envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPwmvCIJMQwqmFUw/DVAABy2bwQ2TJ7BgAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService pool;
    final Endpoints state;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port, JsonObject seed) throws IOException {
        state = new Endpoints(seed);
        state.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        String file = System.getProperty("pms.backend.seed", "stubs/backend-seed.json");
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return new BackendServer(port, new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to a phone (kept after use), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            return state.lastCode.get(mobile);
        }
    }

    /** Whether a login token is live (issued at login, dropped at logout). */
    public boolean hasSession(String token) {
        synchronized (state) {
            return state.sessions.containsKey(token);
        }
    }

    /** Every SMS the gateway would have sent, as "mobile: text", oldest first. */
    public List<String> smsLog() {
        synchronized (state) {
            return new java.util.ArrayList<>(state.smsLog);
        }
    }

    /** Sets the app version the upgrade check announces (fdForce 1 = forced upgrade). */
    public void setAppVersion(int fdVersion, int fdForce) {
        synchronized (state) {
            state.version.addProperty("fdVersion", fdVersion);
            state.version.addProperty("fdForce", fdForce);
        }
    }

    /** A copy of one table of the state (landlords, houseKeepers, rooms, audits, orders, guests, ...). */
    public JsonArray table(String name) {
        synchronized (state) {
            JsonArray a = new JsonArray();
            for (JsonObject o : state.rows(name)) {
                a.add(o.deepCopy());
            }
            return a;
        }
    }

    /** A copy of the row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        synchronized (state) {
            JsonObject o = state.find(table, field, value);
            return o == null ? null : o.deepCopy();
        }
    }

    /** Adds a row to a table, as the server's own events do (a new message, ...). */
    public void add(String table, JsonObject row) {
        synchronized (state) {
            state.rows(table).add(row);
        }
    }

    /** Replies with failure code for every later request to a path ending so (null clears). */
    public void failPath(String pathEnd) {
        synchronized (state) {
            state.failPath = pathEnd;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer s = start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, r.path);
                return;
            }
            JsonObject reply;
            Route route = route(r.path);
            synchronized (state) {
                if (state.failPath != null && r.path.endsWith(state.failPath)) {
                    reply = Endpoints.error("500", "服务器繁忙，请稍后再试");
                } else if (route == null) {
                    reply = Endpoints.error("404", "接口不存在: " + r.path);
                } else {
                    try {
                        reply = route.handle(r);
                    } catch (Fail f) {
                        reply = Endpoints.error(f.code, f.getMessage());
                    }
                }
            }
            // seed texts name this server's own address as {base}
            send(ex, 200, "application/json;charset=UTF-8", reply.toString().replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    Endpoints.error("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The route whose path the request path is or ends with (as /path), the longest such. */
    private Route route(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        String best = null;
        for (String k : routes.keySet()) {
            if ((p.equals(k) || p.endsWith("/" + k)) && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    r.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        for (String h : ex.getRequestHeaders().keySet()) {
            r.headers.put(h.toLowerCase(), ex.getRequestHeaders().getFirst(h));
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.get("content-type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.body = e.getAsJsonObject();
            }
        }
        return r;
    }

    /** Splits a multipart body into its parts (name → bytes, and the file name where given). */
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) {
                continue;
            }
            r.parts.put(n.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) {
                r.fileNames.put(n.group(1), f.group(1));
            }
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String type = "application/octet-stream";
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            synchronized (state) {
                data = state.files.get(name);
            }
            if (name.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                synchronized (state) {
                    if (data == null && name.equals(Endpoints.str(state.version, "apk"))) {
                        data = apk();
                    }
                }
            } else if (name.endsWith(".png")) {
                type = "image/png";
            } else if (name.endsWith(".jpg")) {
                type = "image/jpeg";
            }
        } else if (path.startsWith("/h5/")) {
            synchronized (state) {
                String html = Endpoints.str(state.pages, path.substring(4));
                if (html != null) {
                    data = html.getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=UTF-8";
                }
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    /** The downloadable app package: a stored zip of the version's description, padded to 256 KB. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
            zip.write(state.version.toString().getBytes(StandardCharsets.UTF_8));
            zip.write(new byte[256 * 1024]);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
