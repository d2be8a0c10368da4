// Stand-in server state: the in-memory data of the stand-in HTTP API server (see StubServer),
// seeded from data.json and changed by the calls the app makes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the in-memory state of a stub HTTP server, loaded once from data.json on the classpath or,
 * failing that, from the path under stubs, and wrapped in an IllegalStateException if neither
 * parses. The constructor indexes accounts in a list and devices by their sn, then turns each pop
 * notice into an escaped HTML page among the served files. Login tokens are random hex mapped to
 * an account id, which byId resolves by scanning the list. SMS codes are six random digits,
 * printed to stdout, and accepted once before their settings TTL ends. New accounts deep-copy a
 * template and take ids counting up from 2000.
 */
final class Store {
    static final SecureRandom RND = new SecureRandom();

    final JsonObject data;
    final List<JsonObject> accounts = new ArrayList<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();          // login token -> account id
    final Map<String, Sms> sms = new HashMap<>();                 // phone -> last code sent
    final Set<String> read = new HashSet<>();                     // "userId/kind/id" read marks
    final Map<String, Set<String>> activityEntries = new HashMap<>(); // activityId -> serials entered
    final Map<String, Integer> accessTokens = new HashMap<>();    // deep-link access token -> account id
    final Map<Integer, String> phoneChange = new HashMap<>();     // account id -> change-phone access token
    final Map<String, String> regTokens = new HashMap<>();        // phone -> register token
    final Map<String, String> ossSigs = new HashMap<>();          // signed upload path -> signature
    final Map<String, byte[]> files = new HashMap<>();            // served path -> bytes
    final Map<String, String> fileTypes = new HashMap<>();        // served path -> content type
    final List<Object> collected = new ArrayList<>();             // analytics batches received
    boolean geetestEnable;
    int nextId = 2000;

    static final class Sms {
        final String code; final long expires; boolean used;
        Sms(String code, long expires) { this.code = code; this.expires = expires; }
    }

    Store() {
        data = load();
        for (JsonElement e : data.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("devices")) devices.put(e.getAsJsonObject().get("sn").getAsString(), e.getAsJsonObject());
        geetestEnable = data.getAsJsonObject("settings").get("geetestEnable").getAsBoolean();
        for (JsonElement e : data.getAsJsonArray("popNotices")) {
            JsonObject n = e.getAsJsonObject();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(n, "title")) + "</title></head><body><h1>"
                    + esc(str(n, "title")) + "</h1><p>" + esc(str(n, "content")) + "</p></body></html>";
            putFile("files/notice-" + str(n, "id") + ".html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject load() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data.json")) {
            if (in != null) try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(r).getAsJsonObject(); }
            return JsonParser.parseString(Files.readString(Path.of("stubs/stubserver/data.json"))).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot load stubserver data.json", e);
        }
    }

    // ---- accounts and tokens

    JsonObject byPhone(String phone) {
        for (JsonObject a : accounts) if (a.get("phone").getAsString().equals(phone)) return a;
        return null;
    }

    JsonObject byId(int id) {
        for (JsonObject a : accounts) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    JsonObject byCustomerCode(String code) {
        for (JsonObject a : accounts) if (code != null && code.equals(str(a, "customerCode"))) return a;
        return null;
    }

    String issueToken(JsonObject account) {
        String t = randomHex(16);
        tokens.put(t, account.get("id").getAsInt());
        return t;
    }

    JsonObject accountForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    JsonObject newAccount(String phone, String password) {
        JsonObject a = data.getAsJsonObject("newAccount").deepCopy();
        int id = nextId++;
        a.addProperty("id", id);
        a.addProperty("customerId", id);
        a.addProperty("phone", phone);
        a.addProperty("password", password);
        a.addProperty("customerCode", "R" + id);
        for (String k : new String[] {"realName", "customerName", "province", "city", "area", "email", "crmcode", "salerName", "businessName", "parentCode", "parentName"})
            if (!a.has(k)) a.addProperty(k, "");
        accounts.add(a);
        return a;
    }

    // ---- SMS codes: 6 random digits per phone, printed to stdout, used up on use

    String sendSms(String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        long ttl = data.getAsJsonObject("settings").get("smsTtlSeconds").getAsLong() * 1000;
        sms.put(phone, new Sms(code, System.currentTimeMillis() + ttl));
        System.out.println("SMS code for " + phone + ": " + code);
        System.out.flush();
        return code;
    }

    /** True when code is the unused, unexpired code last sent to phone; the code is then used up. */
    boolean useSms(String phone, String code) {
        Sms s = phone == null ? null : sms.get(phone);
        if (s == null || s.used || System.currentTimeMillis() > s.expires || !s.code.equals(code)) return false;
        s.used = true;
        return true;
    }

    // ---- files served by GET

    void putFile(String path, String type, byte[] bytes) {
        files.put(path, bytes);
        fileTypes.put(path, type);
    }

    // ---- helpers

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        try {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : (int) Double.parseDouble(e.getAsString());
        } catch (RuntimeException x) {
            return def;
        }
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
