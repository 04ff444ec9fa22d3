/*
 * Stand-in for the app's XMPP push server, which can't be had: a small working XMPP (RFC 6120)
 * server on the JDK alone, written from the app's callers (com.pririnia.xmpputils.ConnectionUtils,
 * SmackConnection, PushUtility) and the stream negotiation its client library needs.
 *
 * - Listens on 127.0.0.1:[port] (the app sets no port, so its client uses 5222); domain "localhost"
 *   (R.string.xmpp_live_url / xmpp_test_url).
 * - Stream features: STARTTLS (required), then SASL PLAIN, then resource binding and session.
 *   The TLS certificate (CN and SAN localhost / 127.0.0.1) is generated at start with the JDK's
 *   keytool into a temporary folder; truststorePath() holds it as a trusted entry for clients.
 * - SASL PLAIN: user name = the app user id, password = the auth key the app server issued at log
 *   in; both are checked through the Auth callback (StubServer::userIdForAuthKey in tests).
 * - Answers: roster get (empty roster), ping, disco#info, the app's push register / disable IQ sets
 *   (type result); other gets get service-unavailable. Presence is kept per session (no roster
 *   delivery); messages to a bare or full JID of this domain are routed to that user's sessions.
 * - push(userId, payload) sends a message with the "p1:push:custom" extension whose "value"
 *   attribute carries the JSON payload, which ConnectionUtils.processMessage reads.
 *
 * Start: StubXmppServer.start(port, auth) (0 = any free port) or main([port]) (accepts any login).
 */
package com.pririnia.stubxmpp;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StubXmppServer {

    /** Checks a SASL PLAIN log in: the app's user id and auth key. */
    public interface Auth {
        boolean check(String userId, String authKey);

        /** Auth against the app server's sessions: the key must belong to that user id. */
        static Auth ofAuthKeys(java.util.function.Function<String, Long> userIdForAuthKey) {
            return (user, key) -> {
                Long id = key == null ? null : userIdForAuthKey.apply(key);
                return id != null && String.valueOf(id).equals(user);
            };
        }
    }

    static final Logger LOG = Logger.getLogger("StubXmppServer");
    public static final String DOMAIN = "localhost";
    static final String NS_STREAM = "http://etherx.jabber.org/streams";
    static final String NS_TLS = "urn:ietf:params:xml:ns:xmpp-tls";
    static final String NS_SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final String NS_BIND = "urn:ietf:params:xml:ns:xmpp-bind";
    static final String NS_SESSION = "urn:ietf:params:xml:ns:xmpp-session";
    static final String NS_PUSH_CUSTOM = "p1:push:custom";
    static final String STORE_PASS = "stubxmpp";

    private final ServerSocket serverSocket;
    private final Auth auth;
    private final SSLContext sslContext;
    private final Path truststore;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();
    private volatile boolean running = true;

    private StubXmppServer(ServerSocket serverSocket, Auth auth, SSLContext sslContext, Path truststore) {
        this.serverSocket = serverSocket;
        this.auth = auth;
        this.sslContext = sslContext;
        this.truststore = truststore;
        Thread t = new Thread(this::acceptLoop, "stub-xmpp-accept");
        t.setDaemon(true);
        t.start();
    }

    /** Starts a server on 127.0.0.1:[port] (0 = any free port) that checks log ins with auth. */
    public static StubXmppServer start(int port, Auth auth) {
        try {
            Path dir = Files.createTempDirectory("stubxmpp");
            dir.toFile().deleteOnExit();
            Path keystore = dir.resolve("server.p12");
            Path cert = dir.resolve("server.crt");
            Path truststore = dir.resolve("truststore.jks");
            keytool("-genkeypair", "-alias", "xmpp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keystore.toString(),
                    "-storepass", STORE_PASS, "-keypass", STORE_PASS);
            keytool("-exportcert", "-alias", "xmpp", "-keystore", keystore.toString(), "-storetype", "PKCS12",
                    "-storepass", STORE_PASS, "-rfc", "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "stubxmpp", "-file", cert.toString(),
                    "-storetype", "JKS", "-keystore", truststore.toString(), "-storepass", STORE_PASS);
            for (Path p : new Path[]{keystore, cert, truststore}) p.toFile().deleteOnExit();

            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore.toFile())) {
                ks.load(in, STORE_PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            // Trust managers are given (no client certificates are asked for) so that creating this
            // context does not make a TLS provider compute and keep the JVM's default trust before
            // the test points it at the truststore (Conscrypt caches it).
            KeyStore ts = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(truststore.toFile())) {
                ts.load(in, STORE_PASS.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ts);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
            StubXmppServer server = new StubXmppServer(ss, auth, ssl, truststore);
            LOG.info("stub xmpp server listening on 127.0.0.1:" + server.port() + ", truststore " + truststore);
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stub xmpp server could not start on port " + port, e);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String exe = System.getProperty("java.home") + File.separator + "bin" + File.separator
                + (File.separatorChar == '\\' ? "keytool.exe" : "keytool");
        List<String> cmd = new ArrayList<>();
        cmd.add(exe);
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", args) + "\n" + out);
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** JKS truststore (password truststorePassword()) holding the generated certificate. */
    public Path truststorePath() {
        return truststore;
    }

    public String truststorePassword() {
        return STORE_PASS;
    }

    /**
     * Points the JVM's default trust (javax.net.ssl.trustStore*) at the generated certificate, so a
     * client that uses the default SSLContext / TrustManagerFactory trusts this server.
     */
    public void trustForThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", truststore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        // On a device, a CA put in its store is seen by the next handshake. The JVM's Conscrypt (the
        // TLS provider of an Android sandbox) instead keeps the default trust it built first, from the
        // store as it was then; drop that copy so its next default trust is built from this store.
        for (ClassLoader loader : new ClassLoader[]{StubXmppServer.class.getClassLoader(),
                Thread.currentThread().getContextClassLoader()}) {
            try {
                java.lang.reflect.Field f = Class.forName("org.conscrypt.SSLParametersImpl", true, loader)
                        .getDeclaredField("defaultX509TrustManager");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                LOG.log(Level.FINE, "no Conscrypt default trust to refresh in " + loader, e);
            }
        }
    }

    /** An SSLContext that trusts only the generated certificate (for clients given a custom context). */
    public SSLContext clientSslContext() {
        try {
            KeyStore ts = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(truststore.toFile())) {
                ts.load(in, STORE_PASS.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ts);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) s.close();
    }

    /** True while the user has a bound session (logged in and resource bound). */
    public boolean isOnline(String userId) {
        for (Session s : sessions) if (s.bound && userId.equals(s.user)) return true;
        return false;
    }

    /** Waits up to timeoutMs for the user to be online; returns whether it is. */
    public boolean awaitOnline(String userId, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!isOnline(userId)) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
        return true;
    }

    /**
     * Sends a push to every bound session of the user: a message carrying
     * &lt;push xmlns="p1:push:custom" value="JSON"/&gt;, which the app reads through
     * getExtension("p1:push:custom").attributes["value"]. payload is a JSON String or an object
     * whose toString() is JSON (gson JsonObject, org.json JSONObject). Returns the sessions reached.
     */
    public int push(String userId, Object payload) {
        String json = String.valueOf(payload);
        int n = 0;
        for (Session s : sessions) {
            if (!s.bound || !userId.equals(s.user)) continue;
            String xml = "<message from='" + DOMAIN + "' to='" + esc(s.fullJid()) + "' type='normal' id='push-"
                    + ids.incrementAndGet() + "'><push xmlns='" + NS_PUSH_CUSTOM + "' value='" + esc(json) + "'/></message>";
            if (s.send(xml)) n++;
        }
        LOG.info("push to " + userId + " (" + n + " sessions): " + json);
        return n;
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                Session s = new Session(socket);
                Thread t = new Thread(s::run, "stub-xmpp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) LOG.log(Level.WARNING, "accept failed", e);
            }
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5222;
        StubXmppServer server = start(port, (u, p) -> true);
        System.out.println("Stub XMPP server ready on 127.0.0.1:" + server.port() + " (truststore "
                + server.truststorePath() + ", password " + STORE_PASS + ")");
    }

    // ------------------------------------------------------------------------------------------
    // XML helpers

    static String esc(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '\'': b.append("&apos;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** One parsed element: name, namespace, attributes, children, text, and its XML again. */
    static final class El {
        String name;
        String ns;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<El> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();
        final StringBuilder xml = new StringBuilder();

        String attr(String k) {
            return attrs.get(k);
        }

        El child(String name, String ns) {
            for (El c : children) {
                if (c.name.equals(name) && (ns == null || ns.equals(c.ns))) return c;
            }
            return null;
        }

        El first() {
            return children.isEmpty() ? null : children.get(0);
        }
    }

    /** Reads the element whose START_ELEMENT the reader is on, up to its END_ELEMENT. */
    static El readElement(XMLStreamReader r, String parentNs) throws XMLStreamException {
        El e = new El();
        e.name = r.getLocalName();
        e.ns = r.getNamespaceURI() == null ? "" : r.getNamespaceURI();
        e.xml.append('<').append(e.name);
        if (!e.ns.equals(parentNs)) e.xml.append(" xmlns='").append(esc(e.ns)).append('\'');
        for (int i = 0; i < r.getAttributeCount(); i++) {
            String prefix = r.getAttributePrefix(i);
            String k = (prefix == null || prefix.isEmpty()) ? r.getAttributeLocalName(i) : prefix + ":" + r.getAttributeLocalName(i);
            e.attrs.put(k, r.getAttributeValue(i));
            e.xml.append(' ').append(k).append("='").append(esc(r.getAttributeValue(i))).append('\'');
        }
        e.xml.append('>');
        while (true) {
            int ev = r.next();
            if (ev == XMLStreamConstants.START_ELEMENT) {
                El c = readElement(r, e.ns);
                e.children.add(c);
                e.xml.append(c.xml);
            } else if (ev == XMLStreamConstants.CHARACTERS || ev == XMLStreamConstants.CDATA) {
                e.text.append(r.getText());
                e.xml.append(esc(r.getText()));
            } else if (ev == XMLStreamConstants.END_ELEMENT) {
                e.xml.append("</").append(e.name).append('>');
                return e;
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // One client connection

    final class Session {
        private Socket socket;
        private InputStream in;
        private OutputStream out;
        private boolean tls;
        volatile String user;
        volatile String resource;
        volatile boolean bound;
        volatile boolean available;
        private boolean closed;

        Session(Socket socket) {
            this.socket = socket;
        }

        String bareJid() {
            return user + "@" + DOMAIN;
        }

        String fullJid() {
            return bareJid() + "/" + resource;
        }

        synchronized boolean send(String xml) {
            if (closed) return false;
            try {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
                out.flush();
                LOG.fine("SENT " + xml);
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        synchronized void close() {
            if (closed) return;
            closed = true;
            sessions.remove(this);
            try {
                out.write("</stream:stream>".getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void run() {
            sessions.add(this);
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
                // Each stream (restart after STARTTLS and after SASL) gets a fresh reader; the
                // client waits for our answer before restarting, so nothing is read ahead.
                boolean restart = true;
                while (restart && !closed) {
                    restart = stream();
                }
            } catch (Exception e) {
                LOG.log(Level.FINE, "session ended", e);
            } finally {
                close();
            }
        }

        /** One XML stream; returns true when the stream is restarted (after TLS or SASL). */
        private boolean stream() throws Exception {
            // The JDK's own StAX parser: it reads only what the client has sent, so it can sit on an open stream.
            XMLInputFactory f = XMLInputFactory.newDefaultFactory();
            f.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, true);
            f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            f.setProperty(XMLInputFactory.IS_COALESCING, true);
            XMLStreamReader r = f.createXMLStreamReader(in, "UTF-8");
            // Stream header
            while (r.next() != XMLStreamConstants.START_ELEMENT) {
                // prolog
            }
            if (!"stream".equals(r.getLocalName())) throw new IOException("no stream header");
            String streamId = UUID.randomUUID().toString();
            StringBuilder features = new StringBuilder("<stream:features>");
            if (!tls) {
                features.append("<starttls xmlns='").append(NS_TLS).append("'><required/></starttls>");
            } else if (user == null) {
                features.append("<mechanisms xmlns='").append(NS_SASL).append("'><mechanism>PLAIN</mechanism></mechanisms>");
            } else {
                features.append("<bind xmlns='").append(NS_BIND).append("'/>")
                        .append("<session xmlns='").append(NS_SESSION).append("'><optional/></session>");
            }
            features.append("</stream:features>");
            send("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns='jabber:client' xmlns:stream='"
                    + NS_STREAM + "' id='" + streamId + "' from='" + DOMAIN + "' version='1.0' xml:lang='en'>"
                    + features);

            while (true) {
                int ev = r.next();
                if (ev == XMLStreamConstants.END_ELEMENT || ev == XMLStreamConstants.END_DOCUMENT) {
                    return false; // </stream:stream>
                }
                if (ev != XMLStreamConstants.START_ELEMENT) continue;
                El el = readElement(r, "jabber:client");
                LOG.fine("RECV " + el.xml);
                switch (el.name) {
                    case "starttls":
                        send("<proceed xmlns='" + NS_TLS + "'/>");
                        SSLSocket ssl = (SSLSocket) sslContext.getSocketFactory()
                                .createSocket(socket, socket.getInetAddress().getHostAddress(), socket.getPort(), true);
                        ssl.setUseClientMode(false);
                        ssl.startHandshake();
                        synchronized (this) {
                            socket = ssl;
                            in = ssl.getInputStream();
                            out = ssl.getOutputStream();
                        }
                        tls = true;
                        return true;
                    case "auth":
                        if (onAuth(el)) return true;
                        break;
                    case "iq":
                        onIq(el);
                        break;
                    case "presence":
                        onPresence(el);
                        break;
                    case "message":
                        onMessage(el);
                        break;
                    default:
                        // Stream management and other nonzas are not offered; ignore.
                        break;
                }
            }
        }

        private boolean onAuth(El el) {
            if (!tls || !"PLAIN".equals(el.attr("mechanism"))) {
                send("<failure xmlns='" + NS_SASL + "'><invalid-mechanism/></failure>");
                return false;
            }
            String authcid = null;
            String password = null;
            try {
                String text = el.text.toString().trim();
                byte[] raw = text.isEmpty() || text.equals("=") ? new byte[0] : Base64.getDecoder().decode(text);
                String[] parts = new String(raw, StandardCharsets.UTF_8).split("\u0000", -1);
                if (parts.length == 3) {
                    authcid = parts[1];
                    password = parts[2];
                }
            } catch (IllegalArgumentException ignored) {
            }
            if (authcid != null && auth.check(authcid, password)) {
                user = authcid;
                send("<success xmlns='" + NS_SASL + "'/>");
                LOG.info("xmpp log in: " + authcid);
                return true;
            }
            LOG.info("xmpp log in refused: " + authcid);
            send("<failure xmlns='" + NS_SASL + "'><not-authorized/></failure>");
            return false;
        }

        private void onIq(El iq) {
            String id = iq.attr("id") == null ? "" : iq.attr("id");
            String type = iq.attr("type");
            if ("result".equals(type) || "error".equals(type)) return;
            El q = iq.first();
            String head = "<iq type='result' id='" + esc(id) + "'" + (bound ? " to='" + esc(fullJid()) + "'" : "");
            String to = iq.attr("to");
            if (to != null) head += " from='" + esc(to) + "'";
            if (user == null) {
                send("<iq type='error' id='" + esc(id) + "'><error type='auth'><not-authorized xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
                return;
            }
            if (q != null && "bind".equals(q.name) && NS_BIND.equals(q.ns)) {
                El res = q.child("resource", null);
                resource = res != null && res.text.length() > 0 ? res.text.toString().trim() : UUID.randomUUID().toString();
                // A new log in on the same full JID replaces the old session (resource conflict).
                for (Session other : sessions) {
                    if (other != this && other.bound && other.fullJid().equals(fullJid())) {
                        other.send("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error>");
                        other.close();
                    }
                }
                bound = true;
                send("<iq type='result' id='" + esc(id) + "'><bind xmlns='" + NS_BIND + "'><jid>" + esc(fullJid()) + "</jid></bind></iq>");
                return;
            }
            if ("set".equals(type)) {
                // session, the app's push register / disable (p1:push) and any other set: done.
                send(head + "/>");
                return;
            }
            String ns = q == null ? "" : q.ns;
            switch (ns) {
                case "jabber:iq:roster":
                    send(head + "><query xmlns='jabber:iq:roster'/></iq>");
                    return;
                case "urn:xmpp:ping":
                    send(head + "/>");
                    return;
                case "http://jabber.org/protocol/disco#info":
                    send(head + "><query xmlns='" + ns + "'><identity category='server' type='im' name='stub'/>"
                            + "<feature var='http://jabber.org/protocol/disco#info'/><feature var='urn:xmpp:ping'/>"
                            + "<feature var='p1:push'/></query></iq>");
                    return;
                case "http://jabber.org/protocol/disco#items":
                    send(head + "><query xmlns='" + ns + "'/></iq>");
                    return;
                default:
                    send("<iq type='error' id='" + esc(id) + "'" + (to != null ? " from='" + esc(to) + "'" : "")
                            + "><error type='cancel'><service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
            }
        }

        private void onPresence(El p) {
            if (p.attr("to") != null) return; // directed presence: no roster, nothing to deliver
            available = !"unavailable".equals(p.attr("type"));
        }

        /** Routes a message to the sessions of its addressee on this domain (full JID or all of a bare JID). */
        private void onMessage(El m) {
            String to = m.attr("to");
            if (to == null || !bound) return;
            String bare = to.contains("/") ? to.substring(0, to.indexOf('/')) : to;
            String res = to.contains("/") ? to.substring(to.indexOf('/') + 1) : null;
            String xml = m.xml.toString();
            // Stamp the sender's full JID as "from".
            int gt = xml.indexOf('>');
            String start = xml.substring(0, gt).replaceAll(" from='[^']*'", "");
            boolean selfClosing = start.endsWith("/");
            if (selfClosing) start = start.substring(0, start.length() - 1);
            String out = start + " from='" + esc(fullJid()) + "'" + (selfClosing ? "/" : "") + xml.substring(gt);
            for (Session s : sessions) {
                if (s.bound && bare.equals(s.bareJid()) && (res == null || res.equals(s.resource))) s.send(out);
            }
        }
    }
}
