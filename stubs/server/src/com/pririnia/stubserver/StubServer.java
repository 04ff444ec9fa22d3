/*
 * Stand-in for the app's backend server, which can't be had: a small working HTTP server on the
 * JDK's com.sun.net.httpserver (plus gson), written from the app's callers (Constants.URL paths,
 * the request maps the app builds and the response fields its parsers and gson models read).
 *
 * - API under /api/... (R.string.live_url_api = http://127.0.0.1:18080/api); every request is a
 *   POST whose body is JSON, form-urlencoded or multipart; answers are JSON objects with status,
 *   message, data (+ sync_date/flag where the app reads them). Empty lists answer HTTP 404 with
 *   {"status":0,"data":[]}, which the app's callers treat as "no records".
 * - Web pages that WebDetailActivity opens (/appointment/<id>/<uid>/<authkey>/view,
 *   /patientmobileappointment?, /getconsult?, /pririnia-service/...), plain HTML with the
 *   inapp:// links and the HtmlViewer / mobileEventHandler bridge calls the activity handles.
 * - State lives in memory (Store), loaded from stubs/server/data/seed.json; every answer is
 *   computed from the store and the request. Auth keys are issued at log in and checked on every
 *   signed-in request (HTTP 401 when wrong or logged out). OTPs are written to the log.
 * - Paid-feature flags answered by /message/rxsync are unpaid; this server offers no way to set one paid
 *   (only test code can, on the store). The Android release that every answer announces (and_ver,
 *   and_force_ver, and_upgrade_status) is the seed's "app".
 *
 * Start: StubServer.start(port) (0 = any free port) or main([port]) (default 18080).
 */
package com.pririnia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class StubServer {

    static final Logger LOG = Logger.getLogger("StubServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Api api;
    final Pages pages;
    /** The params of the last request to each path, for tests (lastRequest). */
    private final Map<String, JsonObject> lastRequests = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
        this.pages = new Pages(store, api);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.createContext("/device/", new SecondDevice(this)::handle); // another user's device in a call (SecondDevice)
    }

    /** Starts a server on 127.0.0.1:[port] (0 = any free port) with a fresh store from the seed. */
    /** The secret that the calling server replacement (stubs/phone) checks the voice-call tokens with. */
    public String phoneJwtSecret() {
        return store.phoneJwtSecret;
    }

    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, Store.fromSeed(readSeed()));
            http.start();
            LOG.info("stub server listening on http://127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP written for a mobile number (as sent by the app), or null; for tests. */
    public String lastOtp(String mobile) {
        return store.lastOtp(mobile);
    }

    /** Test code: the params (query and body) of the last request to [path] (e.g. "/api/user/login"), or null. */
    public JsonObject lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The user id signed in with this auth key (the XMPP password the app uses), or null when wrong or logged out. */
    public Long userIdForAuthKey(String authKey) {
        synchronized (store) {
            return store.sessions.get(authKey);
        }
    }

    /**
     * Test code: where the live updates go that the real server pushes over XMPP (a message to the
     * other thread participants, a new thread's first message, an appointment status change, a video
     * call request): sink(user id, payload), e.g. (u, p) -> xmppServer.push(u, p). null sends none.
     */
    public void setPushSink(java.util.function.BiConsumer<String, JsonObject> sink) {
        // Links inside pushes carry the real port too, as in the HTTP answers.
        api.pushSink = sink == null ? null : (u, p) -> sink.accept(u, JsonParser.parseString(p.toString().replace("{port}", String.valueOf(port()))).getAsJsonObject());
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port);
        System.out.println("Stub server ready on http://127.0.0.1:" + server.port() + " (API under /api)");
    }

    // ------------------------------------------------------------------------------------------
    // Seed

    /** seed.json: -Dstubserver.seed, stubs/server/data/seed.json from the working dir, or the class path. */
    static JsonObject readSeed() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        Path[] candidates = {
                prop != null ? Paths.get(prop) : null,
                Paths.get("stubs/server/data/seed.json"),
                Paths.get("data/seed.json"),
                Paths.get("../stubs/server/data/seed.json")
        };
        for (Path p : candidates) {
            if (p != null && Files.isRegularFile(p)) {
                return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        // Next to the compiled classes: <root>/stubs/server/src/... -> <root>/stubs/server/data
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try {
            Path code = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = code; d != null; d = d.getParent()) {
                Path p = d.resolve("stubs/server/data/seed.json");
                if (Files.isRegularFile(p)) return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception ignored) {
        }
        throw new IOException("seed.json not found (set -Dstubserver.seed=<path>)");
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    /** One parsed request: path, the params from query and body, uploaded files, headers. */
    static final class Req {
        String method;
        String path;
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new LinkedHashMap<>();
        String headerAuthKey;
        String rawQuery;
        /** The outside host a request was meant for, when the device's network sent it here (X-Forwarded-Host). */
        String forwardedHost;

        String str(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return "";
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }

        /** First non-empty value among the keys. */
        String any(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (!v.isEmpty() && !"null".equals(v)) return v;
            }
            return "";
        }

        long num(String... keys) {
            String v = any(keys);
            try {
                return v.isEmpty() ? 0 : (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        JsonElement el(String key) {
            JsonElement e = params.get(key);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                String s = e.getAsString().trim();
                if (s.startsWith("[") || s.startsWith("{")) {
                    try {
                        return JsonParser.parseString(s);
                    } catch (Exception ignored) {
                    }
                }
            }
            return e;
        }
    }

    /** An answer: HTTP code and a JSON body or HTML/bytes. */
    static final class Resp {
        int code = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        boolean raw;

        static Resp json(int code, JsonObject o) {
            Resp r = new Resp();
            r.code = code;
            r.body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp html(String html) {
            Resp r = new Resp();
            r.contentType = "text/html; charset=utf-8";
            r.body = html.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp bytes(String type, byte[] data) {
            Resp r = new Resp();
            r.contentType = type;
            r.body = data;
            r.raw = true;
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req req = null;
        try {
            req = parse(ex);
            JsonObject seen = new JsonObject();
            req.params.forEach(seen::add);
            lastRequests.put(req.path, seen);
            if (req.path.startsWith("/api/")) {
                resp = api.handle(req);
            } else {
                resp = pages.handle(req);
            }
        } catch (Exception e) {
            LOG.warning("error on " + (req != null ? req.path : "?") + ": " + e);
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("message", "Server error: " + e.getMessage());
            resp = Resp.json(500, o);
        }
        LOG.fine(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.code);
        if (resp.body != null && !resp.raw) {
            // Links to this server's files and pages carry its real port.
            resp.body = new String(resp.body, StandardCharsets.UTF_8).replace("{port}", String.valueOf(port())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        byte[] body = resp.body == null ? new byte[0] : resp.body;
        ex.sendResponseHeaders(resp.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        req.rawQuery = ex.getRequestURI().getRawQuery();
        req.headerAuthKey = ex.getRequestHeaders().getFirst("authkey");
        req.forwardedHost = ex.getRequestHeaders().getFirst("X-Forwarded-Host");
        if (req.rawQuery != null) parseForm(req.rawQuery, req.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return req;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type, req);
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) req.params.put(e.getKey(), e.getValue());
            } else if (text.contains("=")) {
                parseForm(text, req.params);
            }
        }
        return req;
    }

    static void parseForm(String s, Map<String, JsonElement> out) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            out.put(k, new JsonPrimitive(v));
        }
    }

    static void parseMultipart(byte[] body, String type, Req req) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, data);
                    String ct = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                    }
                    req.fileTypes.put(name, ct + "|" + filename);
                } else {
                    req.params.put(name, new JsonPrimitive(new String(data, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String needle = key + "=\"";
        int i = headers.indexOf(" " + needle);
        if (i < 0) i = headers.indexOf(";" + needle);
        if (i < 0) return null;
        int s = i + 1 + needle.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static JsonArray arr(JsonElement... els) {
        JsonArray a = new JsonArray();
        for (JsonElement e : els) a.add(e);
        return a;
    }
}
