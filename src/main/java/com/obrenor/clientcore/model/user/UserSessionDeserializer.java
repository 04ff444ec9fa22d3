/*
 * Turns JSON back into UserSession objects through a fresh Gson adapter, from either a JsonMap or
 * a JsonElement; on an IOException it prints the stack trace and returns null.
 */
package com.obrenor.clientcore.model.user;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obrenor.clientcore.model.PageResponseBaseDeserializer;
import com.obrenor.clientcore.utils.JsonMap;

import java.io.IOException;
import java.lang.reflect.Type;

public class UserSessionDeserializer implements PageResponseBaseDeserializer<UserSession> {

    @Override
    public UserSession deserialize(JsonMap jsonMap, Type typeOfT, JsonDeserializationContext context) {

        try {
            // A new default Gson is built per call, so the context's settings are not used.
            return new Gson().getAdapter(UserSession.class).fromJson(jsonMap.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public UserSession deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        try {
            // getAsString() reads a JSON primitive, so this path expects the session as a string
            // holding JSON text.
            return new Gson().getAdapter(UserSession.class).fromJson(json.getAsString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
