/*
 * Builds a Member from a JSON object by hand, because the user and the conversation id can appear
 * under different keys. A nested "user" object supplies the user id and name fields when it is
 * present. Otherwise those values come from the member object itself. Channel and media are handed
 * to a new default Gson.
 */
package com.obrenor.clientcore.model.member;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a member response. The user may come flat ("user_id", "name", ...) or as a "user" object
 * ({"id", "name", "display_name", "image_url"}); the conversation id as "conversation_id" or
 * "cid".
 */
public class MemberDeserializer implements JsonDeserializer<Member> {

    @Override
    public Member deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            // Arrays, primitives and JSON null all give a null Member rather than an error.
            return null;
        }
        final JsonObject member = json.getAsJsonObject();
        // If "user" is missing or is not an object, the name fields are read from the member
        // object itself and the user id comes from "user_id".
        final JsonObject user = member.has("user") && member.get("user").isJsonObject() ? member.getAsJsonObject("user") : member;
        // A plain Gson has none of the adapters registered on the calling context.
        final Gson gson = new Gson();
        // Example: {"cid":"C1","user":{"user_id":"U1"}} gives conversation "C1", because
        // "conversation_id" is absent. It gives user "U1", because the nested user has no "id".
        return new Member(
                string(member, "id"),
                string(member, "conversation_id") != null ? string(member, "conversation_id") : string(member, "cid"),
                user == member ? string(member, "user_id") : (string(user, "id") != null ? string(user, "id") : string(user, "user_id")),
                string(user, "name"),
                string(user, "display_name"),
                string(user, "image_url"),
                string(member, "state"),
                gson.fromJson(member.get("channel"), Channel.class),
                gson.fromJson(member.get("media"), Media.class));
    }

    private static String string(final JsonObject object, final String key) {
        final JsonElement element = object.get(key);
        // getAsString fails on an object or array value, while numbers and booleans come back as
        // their text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
