// Stand-in for the app's HTTP API server, for local runs and tests: a small working replacement
// (JDK com.sun.net.httpserver + Gson) that answers every ApiService endpoint, the analytics
// collector and the signed upload URL from in-memory state seeded from data.json. Loopback only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private Store store = new Store();
    private Api api = new Api(store);
    private final String base;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state from data.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. "http://127.0.0.1:PORT/"; the API base. Web pages live under baseUrl()+"web/". */
    public String baseUrl() { return base; }

    /** Drops every change since the start: the data is read again from data.json. */
    public synchronized void reset() {
        store = new Store();
        api = new Api(store);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("STUB_SERVER_URL=" + s.baseUrl());
        System.out.flush();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), method = ex.getRequestMethod();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                if (api.routes.containsKey(path)) apiCall(ex, path, body);
                else if (path.startsWith("web/") || path.equals("web")) html(ex, path, ex.getRequestURI().getRawQuery());
                else if (path.startsWith("oss/") && method.equals("PUT")) ossPut(ex, path, q, body);
                else if (path.startsWith("debug/")) debug(ex, path, q);
                else if (method.equals("GET") || method.equals("HEAD")) get(ex, path);
                else notFound(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, Api.m("code", 500, "desc", "server error: " + e, "message", "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void apiCall(HttpExchange ex, String path, byte[] body) throws IOException {
        Api.Ctx c = new Api.Ctx();
        c.base = base;
        c.raw = body;
        c.token = ex.getRequestHeaders().getFirst("token");
        c.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        ex.getRequestHeaders().forEach((k, v) -> c.headers.put(k, String.join(",", v)));
        String err = null;
        boolean multipart = (c.contentType != null && c.contentType.toLowerCase().startsWith("multipart/"))
                || (body.length > 2 && body[0] == '-' && body[1] == '-');
        if (!multipart) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new IllegalStateException();
                c.p = e.getAsJsonObject();
                // a body wrapped as {"data": {...}} (RequestDataBodyUtils, sendByGuest) is read as its inner object
                if (c.p.size() == 1 && c.p.has("data") && c.p.get("data").isJsonObject()) c.p = c.p.getAsJsonObject("data");
            } catch (RuntimeException x) {
                err = "body is not a JSON object";
            }
        }
        sendJson(ex, 200, api.call(path, c, err));
    }

    private void debug(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "debug/sms" -> {
                Store.Sms s = store.sms.get(q.getOrDefault("phone", ""));
                if (s == null) sendJson(ex, 404, Api.m("code", 404, "desc", "no SMS code sent to this phone", "phone", q.get("phone")));
                else sendJson(ex, 200, Api.m("phone", q.get("phone"), "code", s.code, "used", s.used));
            }
            case "debug/collected" -> sendJson(ex, 200, store.collected);
            case "debug/geetest" -> {
                if (q.containsKey("enable")) store.geetestEnable = Boolean.parseBoolean(q.get("enable"));
                sendJson(ex, 200, Api.m("geetestEnable", store.geetestEnable));
            }
            case "debug/accessToken" -> {
                JsonObject a = store.byPhone(q.getOrDefault("phone", ""));
                if (a == null) { sendJson(ex, 404, Api.m("code", 404, "desc", "no account with this phone")); return; }
                String t = Store.randomHex(12);
                store.accessTokens.put(t, a.get("id").getAsInt());
                sendJson(ex, 200, Api.m("phone", q.get("phone"), "accessToken", t));
            }
            case "debug/appVersion" -> { // the release the update check finds: versionNo=N, forcedUpgrade=0|1
                JsonObject v = store.data.getAsJsonObject("appVersion");
                q.forEach((k, x) -> v.addProperty(k, Integer.parseInt(x)));
                sendJson(ex, 200, v);
            }
            case "debug/rnBundle" -> { // a new release of a listed RN bundle: version=V, sign=S to list a wrong hash, packFlag=F
                for (JsonElement e : store.data.getAsJsonArray("rnBundles")) {
                    JsonObject b = e.getAsJsonObject();
                    if (!b.get("moduleInfo").getAsString().equals(q.get("module"))) continue;
                    if (q.containsKey("version")) b.addProperty("version", q.get("version"));
                    if (q.containsKey("packFlag")) b.addProperty("packFlag", q.get("packFlag"));
                    if (q.containsKey("sign")) b.addProperty("sign", q.get("sign")); else b.remove("sign");
                    sendJson(ex, 200, b);
                    return;
                }
                sendJson(ex, 404, Api.m("code", 404, "desc", "no such RN bundle", "module", q.get("module")));
            }
            default -> notFound(ex, path);
        }
    }

    /** Plain GETs: uploaded and generated files, images, bundle zips, the app download. */
    private void get(HttpExchange ex, String path) throws IOException {
        byte[] f = store.files.get(path);
        if (f != null) { send(ex, 200, store.fileTypes.get(path), f); return; }
        String[] seg = path.split("/");
        if (path.startsWith("static/img/") && path.endsWith(".png") && seg.length == 3) { send(ex, 200, "image/png", png(seg[2])); return; }
        if (seg.length == 4 && seg[0].equals("rn") && seg[3].equals("bundle.zip")) {
            byte[] zip = api.rnZip(seg[1], seg[2]);
            if (zip != null) { send(ex, 200, "application/zip", zip); return; }
        }
        if (seg.length == 2 && seg[0].equals("download") && seg[1].endsWith(".apk")) {
            // Any name ending in .apk gets a short UTF-8 text naming the file instead of an
            // Android package, so installing or checking the download fails where a real APK would
            // install.
            send(ex, 200, "application/vnd.android.package-archive", ("stand-in package " + seg[1]).getBytes(StandardCharsets.UTF_8));
            return;
        }
        notFound(ex, path);
    }

    /** The PUT to a signed URL handed out by getExternalPrivateFileSignedUrl; the file is then served at the same path. */
    private void ossPut(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
        String sig = store.ossSigs.get(path);
        if (sig == null || !sig.equals(q.get("signature"))) {
            sendJson(ex, 403, Api.m("code", 403, "desc", "signature does not match"));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        store.putFile(path, type == null ? Api.contentType(path) : type, body);
        send(ex, 200, "text/plain", new byte[0]);
    }

    /** Any page under /web/: the route after "#/" never reaches a server, so this shows "page" and the path. */
    private void html(HttpExchange ex, String path, String rawQuery) throws IOException {
        String shown = "/" + path + (rawQuery == null ? "" : "?" + rawQuery);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>page</title></head>"
                + "<body><h1>page</h1><p id=\"path\">" + Store.esc(shown) + "</p><p id=\"route\"></p>"
                + "<script>document.getElementById('route').textContent = location.hash;</script></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private void notFound(HttpExchange ex, String path) throws IOException {
        sendJson(ex, 404, Api.m("code", 404, "desc", "not found: /" + path, "message", "not found: /" + path));
    }

    // ---------------------------------------------------------------- output

    private String json(Object o) { return GSON.toJson(o).replace("{base}", base); }

    private void sendJson(HttpExchange ex, int status, Object o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A 64x64 picture whose colour follows the name, for icons, banners and goods. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

}
