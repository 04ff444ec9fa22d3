/*
 * Loads a JSON object from a classpath resource for tests. getTestJSON finds the resource and
 * asserts that it exists, then getPayload reads the text and parses it. Because of the Hamcrest
 * assertions, a missing file or a failed parse ends in an AssertionError or an exception, never a
 * null return.
 */
package com.obrenor.clientcore.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.hamcrest.MatcherAssert;
import org.hamcrest.Matchers;
import org.json.JSONObject;

public class EventProcessorUtil {

    public static JSONObject getTestJSON(String fileName, ClassLoader classLoader) throws Exception {

        InputStream in = classLoader.getResourceAsStream(fileName);
        // Fails with AssertionError when the resource is missing, before anything is read.
        MatcherAssert.assertThat(in, Matchers.notNullValue());

        JSONObject payload = getPayload(in);
        MatcherAssert.assertThat(payload, Matchers.notNullValue());

        return payload;
    }

    public static JSONObject getPayload(final InputStream in) throws Exception {
        return new Object() {
            JSONObject invoke() throws Exception {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder total = new StringBuilder();
                String line;
                // Line breaks are lost when the lines are joined, since readLine drops them; JSON
                // does not need them between tokens.
                while ((line = reader.readLine()) != null) {
                    total.append(line);
                }
                // The stream is closed here, after every line has been read.
                in.close();

                // Malformed text makes the JSONObject constructor throw JSONException, so the
                // assertion below only ever sees a non-null object.
                JSONObject payload = new JSONObject(total.toString());
                MatcherAssert.assertThat(payload, Matchers.notNullValue());

                return payload;
            }
        }.invoke();
    }

}
