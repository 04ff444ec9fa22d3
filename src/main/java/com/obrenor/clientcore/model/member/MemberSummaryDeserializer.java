/*
 * Builds a MemberSummary from a flat JSON object in which the user's fields sit beside the
 * member's id and state. The Gson entry point turns the JsonElement back into JSON text, parses it
 * into a JsonMap and hands it to the JsonMap overload. That overload reads the keys user_id, name,
 * display_name and image_url into a new User.
 */
package com.obrenor.clientcore.model.member;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obrenor.clientcore.model.PageResponseBaseDeserializer;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.utils.JsonMap;

import java.lang.reflect.Type;

public class MemberSummaryDeserializer implements PageResponseBaseDeserializer<MemberSummary> {

    @Override
    public MemberSummary deserialize(final JsonMap json, final Type typeOfT,
                                     final JsonDeserializationContext context) {
        // Any exception while reading keys or building objects is printed and the method returns
        // null, so callers get null instead of a JsonParseException.
        try {
            final String memberId = json.optString("id");
            final String state = json.optString("state");
            final String userId = json.optString("user_id");
            final String name = json.optString("name");
            final String displayName = json.optString("display_name");
            final String imageUrl = json.optString("image_url");
            final User user = new User(userId, name, displayName, imageUrl);
            return new MemberSummary(memberId, state, user);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public MemberSummary deserialize(final JsonElement json, final Type typeOfT,
                                     final JsonDeserializationContext context) throws
            JsonParseException {

        // JsonElement.toString gives the element as JSON text, which JsonMap parses a second time
        // before the real work starts.
        return deserialize(new JsonMap(json.toString()), typeOfT, context);
    }
}
