/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * One client's connection to a session: its id and the connection data carried by its token.
 * Written from the app's calls.
 */
package com.opentok.android;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Connection {

    private static final String DATA_KEY = "connection_data=";

    private final String connectionId;
    private final String data;

    Connection(String data) {
        this.connectionId = UUID.randomUUID().toString();
        this.data = data;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getData() {
        return data;
    }

    /**
     * The connection data a token carries: the value of "connection_data=" in the token's text,
     * which is base64 after a "T1==" prefix; empty when the token carries none.
     */
    static String dataOf(String token) {
        String text = token;
        if (token.startsWith("T1==")) {
            try {
                text = new String(Base64.decode(token.substring(4), Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                text = token;
            }
        }
        int start = text.indexOf(DATA_KEY);
        if (start < 0) {
            return "";
        }
        start += DATA_KEY.length();
        int end = text.indexOf('&', start);
        String raw = end < 0 ? text.substring(start) : text.substring(start, end);
        try {
            return URLDecoder.decode(raw, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return raw;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Connection && ((Connection) o).connectionId.equals(connectionId);
    }

    @Override
    public int hashCode() {
        return connectionId.hashCode();
    }
}
