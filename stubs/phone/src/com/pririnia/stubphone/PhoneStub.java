/*
 * Starts the stand-in for the calling SDK's own server (stubs/phone/server.js, Node.js with
 * socket.io 4) as a child process for the tests, on 127.0.0.1 and the port given, and stops it.
 * The child ends with the test JVM too (it is started with --exit-with-stdin).
 */
package com.pririnia.stubphone;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class PhoneStub {

    private final Process process;
    private final int port;

    private PhoneStub(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    /**
     * Starts server.js from [dir] (stubs/phone) on [port] (0 = any free port). [jwtSecret] is the
     * HS256 secret that the app server signs the voice-call JWT with; null or empty leaves the
     * signature unchecked. Installs the Node packages first when they are missing.
     */
    public static PhoneStub start(File dir, int port, String jwtSecret) throws IOException {
        if (!new File(dir, "node_modules/socket.io").isDirectory()) {
            run(new ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(dir));
        }
        ProcessBuilder pb = new ProcessBuilder("node", "server.js", "--exit-with-stdin").directory(dir);
        pb.environment().put("PORT", String.valueOf(port));
        if (jwtSecret != null && !jwtSecret.isEmpty()) pb.environment().put("PHONE_JWT_SECRET", jwtSecret);
        pb.redirectError(ProcessBuilder.Redirect.INHERIT);
        Process p = pb.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("PHONE_STUB_LISTENING ")) {
            p.destroy();
            throw new IOException("phone stub did not start: " + line);
        }
        return new PhoneStub(p, Integer.parseInt(line.substring("PHONE_STUB_LISTENING ".length()).trim()));
    }

    public static PhoneStub start(int port, String jwtSecret) throws IOException {
        return start(new File("stubs/phone"), port, jwtSecret);
    }

    public int port() {
        return port;
    }

    public void stop() {
        process.destroy();
    }

    private static void run(ProcessBuilder pb) throws IOException {
        pb.redirectErrorStream(true);
        try {
            Process p = pb.start();
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = out.readLine()) != null; ) System.err.println(line);
            int rc = p.waitFor();
            if (rc != 0) throw new IOException(String.join(" ", pb.command()) + " exited with " + rc);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
