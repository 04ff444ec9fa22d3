/*
 * Part of the server replacement: another user's device, for the tests that need a second participant (a video call's
 * caller or callee, the observer of a guided test). It is driven through routes under /device/ (form or JSON POST, as
 * the API), and the start's `device <route> [key=value ...]` action posts to them (command below):
 *   login  email, password  signs the device in through /api/user/login and keeps its auth key
 *   api    path, ...        posts the other params to /api/<path> as the device's user (its auth key added)
 *   call   to, ...          video-calls a user (handle or id; /api/message/notificationforvideocall, further params
 *                           passed on) and joins the call's room with a camera stream, as a caller's app does
 *   answer                  takes the newest call ringing for the device's user: sends the accept status
 *                           (/api/message/notificationforvideocallaorr) and joins its room with a camera stream
 *   join   [room]           joins a room (default: the newest call of the device's user) with a camera stream
 *   signal type, data       sends a signal to the room's connections
 *   leave                   drops its stream and leaves the room
 *   status                  what the device has seen: its room, the connections, streams and signals of the room,
 *                           and the pushes the server sent to its user (e.g. a call's accept status)
 * The device is a client of the OpenTok stand-in's in-process video service (stubs/opentok), in the same process as
 * the app; its connection carries the user's id and name, as the server's tokens name a connection. No media flows.
 */
package com.pririnia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import static com.pririnia.stubserver.Store.lng;
import static com.pririnia.stubserver.Store.str;

public final class SecondDevice implements Session.SessionListener, Session.ConnectionListener, Session.SignalListener {

    /** Constants.CALL_STATUS.ACCEPT's ordinal, the status the app sends when it answers. */
    private static final String ACCEPT = "1";

    private final StubServer server;
    private String authKey;
    private volatile long userId;
    private Session session;
    private String room = "";
    private volatile String cameraName = "";
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    SecondDevice(StubServer server) {
        this.server = server;
    }

    /** The start's `device` action: posts "route key=value ..." to this server's /device/<route>; returns the answer. */
    public static String command(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        StringBuilder form = new StringBuilder();
        for (int i = 1; i < words.length; i++) {
            // A word without "=" continues the value before it (a signal's data may hold spaces).
            if (!words[i].contains("=") && form.length() > 0) form.append(URLEncoder.encode(" " + words[i], StandardCharsets.UTF_8));
            else if (!words[i].contains("=")) return "{\"status\":0,\"message\":\"Expected key=value: " + words[i] + "\"}";
            else {
                int eq = words[i].indexOf('=');
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(words[i].substring(0, eq), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(words[i].substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        URL url = new URL("http://127.0.0.1:" + System.getProperty("host.serverPort", "18080") + "/device/" + words[0]);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = c.getResponseCode();
        return new String((code < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    void handle(HttpExchange ex) throws IOException {
        StubServer.Resp resp;
        try {
            StubServer.Req r = StubServer.parse(ex);
            resp = route(r.path.substring("/device/".length()), r);
        } catch (RuntimeException e) {
            resp = answer(0, "Device error: " + e.getMessage(), null);
        }
        // Links to this server's files and pages carry its real port, as in the server's own answers.
        resp.body = new String(resp.body, StandardCharsets.UTF_8).replace("{port}", String.valueOf(server.port())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.code, resp.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(resp.body);
        }
        ex.close();
    }

    private synchronized StubServer.Resp route(String what, StubServer.Req r) {
        // The pushes that the server sends to the device's user reach the device too, besides where they went before.
        BiConsumer<String, JsonObject> sink = server.api.pushSink;
        if (!(sink instanceof PushTee)) server.api.pushSink = new PushTee(sink);
        if (what.equals("login")) return login(r);
        if (authKey == null || !Long.valueOf(userId).equals(server.userIdForAuthKey(authKey))) {
            return answer(0, "The device is not signed in (device login email=... password=...).", null);
        }
        switch (what) {
            case "api": return api(r.str("path"), paramsOf(r, "path"));
            case "call": return call(r);
            case "answer": return answerCall();
            case "join": return join(r.str("room").isEmpty() ? newestCall(false) : r.str("room"));
            case "signal": return signal(r.str("type"), r.str("data"));
            case "leave": return leave();
            case "status": return status();
            default: return answer(0, "No such device route: " + what, null);
        }
    }

    private StubServer.Resp login(StubServer.Req r) {
        leave();
        StubServer.Resp resp = server.api.handle(request("/api/user/login", paramsOf(r)));
        JsonObject o = StubServer.GSON.fromJson(new String(resp.body, StandardCharsets.UTF_8), JsonObject.class);
        if (lng(o, "status") != 1) return answer(0, str(o, "message"), null);
        authKey = str(o, "authkey");
        userId = server.userIdForAuthKey(authKey);
        seen.clear();
        return answer(1, "Signed in as user " + userId + ".", null);
    }

    /** The params of the device's request, but [skip], for a request of its own. */
    private static JsonObject paramsOf(StubServer.Req r, String... skip) {
        JsonObject o = new JsonObject();
        r.params.forEach(o::add);
        for (String k : skip) o.remove(k);
        return o;
    }

    private StubServer.Req request(String path, JsonObject params) {
        StubServer.Req req = new StubServer.Req();
        req.method = "POST";
        req.path = path;
        params.entrySet().forEach(e -> req.params.put(e.getKey(), e.getValue()));
        if (authKey != null) req.params.put("authkey", new JsonPrimitive(authKey));
        return req;
    }

    private StubServer.Resp api(String path, JsonObject params) {
        if (path.isEmpty()) return answer(0, "No path given.", null);
        return server.api.handle(request("/api/" + path.replaceFirst("^/+", ""), params));
    }

    private StubServer.Resp call(StubServer.Req r) {
        JsonObject params = paramsOf(r, "to");
        params.addProperty("dest_ref", r.str("to"));
        if (!params.has("call_type")) params.addProperty("call_type", "1");
        if (!params.has("calling_type")) params.addProperty("calling_type", "0");
        StubServer.Resp resp = api("message/notificationforvideocall", params);
        JsonObject o = StubServer.GSON.fromJson(new String(resp.body, StandardCharsets.UTF_8), JsonObject.class);
        if (lng(o, "status") != 1) return resp;
        return join(str(o, "room_id"));
    }

    private StubServer.Resp answerCall() {
        String ringing = newestCall(true);
        if (ringing.isEmpty()) return answer(0, "No call is ringing for this user.", null);
        JsonObject params = new JsonObject();
        params.addProperty("status", ACCEPT);
        params.addProperty("room_name", ringing);
        params.addProperty("destination_userid", String.valueOf(callOf(ringing) == null ? 0 : lng(callOf(ringing), "user_id")));
        api("message/notificationforvideocallaorr", params);
        return join(ringing);
    }

    /** The room of the newest call that the device's user made or is called to ([ringing]: still ringing, called to). */
    private String newestCall(boolean ringing) {
        synchronized (server.store) {
            List<JsonObject> calls = server.store.coll("calls");
            for (int i = calls.size() - 1; i >= 0; i--) {
                JsonObject c = calls.get(i);
                if (str(c, "session_id").isEmpty()) continue;
                boolean called = Store.contains(c.get("callee_ids"), userId);
                if (ringing ? called && "calling".equals(str(c, "call_action")) : called || lng(c, "user_id") == userId) {
                    return str(c, "session_id");
                }
            }
        }
        return "";
    }

    private JsonObject callOf(String roomName) {
        synchronized (server.store) {
            for (JsonObject c : server.store.coll("calls")) if (roomName.equals(str(c, "session_id"))) return c;
        }
        return null;
    }

    /** Connects to the room and publishes a camera stream once connected (onConnected), as the app does. */
    private StubServer.Resp join(String roomName) {
        if (roomName.isEmpty()) return answer(0, "No call to join.", null);
        leave();
        synchronized (server.store) {
            cameraName = server.store.fullName(server.store.users.get(userId));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(userId));
        data.addProperty("name", cameraName);
        String token = "T1==" + Base64.getEncoder().encodeToString(("session_id=" + roomName + "&connection_data="
                + URLEncoder.encode(data.toString(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        room = roomName;
        session = new Session.Builder(null, "local", roomName).build();
        session.setSessionListener(this);
        session.setConnectionListener(this);
        session.setSignalListener(this);
        session.connect(token);
        return answer(1, "Joining room " + roomName + " with a camera.", null);
    }

    private StubServer.Resp signal(String type, String data) {
        if (session == null) return answer(0, "The device is in no room.", null);
        session.sendSignal(type, data);
        return answer(1, "Signal " + type + " sent.", null);
    }

    private StubServer.Resp leave() {
        if (session == null) return answer(0, "The device is in no room.", null);
        session.disconnect();
        session = null;
        String left = room;
        room = "";
        return answer(1, "Leaving room " + left + ".", null);
    }

    private StubServer.Resp status() {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("room", room);
        o.addProperty("connection", session != null && session.getConnection() != null ? session.getConnection().getConnectionId() : "");
        JsonArray list = new JsonArray();
        synchronized (seen) {
            seen.forEach(list::add);
        }
        o.add("seen", list);
        return answer(1, "Device of user " + userId + ".", o);
    }

    private static StubServer.Resp answer(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return StubServer.Resp.json(200, o);
    }

    // The video service's events (on the main thread, as the app's).

    @Override
    public void onConnected(Session s) {
        seen.add("connected to " + s.getSessionId());
        Publisher camera = new Publisher.Builder(null).name(cameraName).build();
        s.publish(camera);
    }

    @Override
    public void onDisconnected(Session s) {
        seen.add("disconnected from " + s.getSessionId());
    }

    @Override
    public void onStreamReceived(Session s, Stream stream) {
        seen.add("stream " + stream.getStreamId() + " of connection " + stream.getConnection().getConnectionId());
        s.subscribe(new Subscriber.Builder(null, stream).build());
    }

    @Override
    public void onStreamDropped(Session s, Stream stream) {
        seen.add("stream dropped " + stream.getStreamId());
    }

    @Override
    public void onError(Session s, OpentokError error) {
        seen.add("error " + error.getErrorCode() + ": " + error.getMessage());
    }

    @Override
    public void onConnectionCreated(Session s, Connection connection) {
        seen.add("connection " + connection.getConnectionId() + " joined");
    }

    @Override
    public void onConnectionDestroyed(Session s, Connection connection) {
        seen.add("connection " + connection.getConnectionId() + " left");
    }

    @Override
    public void onSignalReceived(Session s, String type, String data, Connection connection) {
        seen.add("signal " + type + " " + data + " from connection " + connection.getConnectionId());
    }

    /** The server's push channel, also handing the device its user's pushes. */
    private final class PushTee implements BiConsumer<String, JsonObject> {
        private final BiConsumer<String, JsonObject> before;

        PushTee(BiConsumer<String, JsonObject> before) {
            this.before = before;
        }

        @Override
        public void accept(String user, JsonObject payload) {
            if (user.equals(String.valueOf(userId))) seen.add("push " + payload);
            if (before != null) before.accept(user, payload);
        }
    }
}
