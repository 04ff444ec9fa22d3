/*
 * Both overloads build a Conversation the same way: they turn their input back into a JSON string
 * and parse it with the Conversation adapter of a new, plain Gson. One overload serves paged
 * replies through JsonMap, and the other serves Gson's JsonElement callback.
 */
package com.obrenor.clientcore.model.conversation;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obrenor.clientcore.model.PageResponseBaseDeserializer;
import com.obrenor.clientcore.utils.JsonMap;

import java.io.IOException;
import java.lang.reflect.Type;

public class ConversationDeserializer implements PageResponseBaseDeserializer<Conversation> {
    private  static final  String TAG = ConversationDeserializer.class.getName();
    public ConversationDeserializer(){
    }
    @Override
    public Conversation deserialize(JsonMap json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // A new Gson has no custom adapters registered, so only the annotations on
            // Conversation and its nested types guide mapping. An IOException is printed and
            // yields null, while Gson's unchecked parse exceptions propagate.
            return new Gson().getAdapter(Conversation.class).fromJson(json.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Conversation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Same path as the JsonMap overload; the context parameter is not used.
            return new Gson().getAdapter(Conversation.class).fromJson(json.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
