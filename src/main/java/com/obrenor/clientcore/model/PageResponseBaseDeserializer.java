package com.obrenor.clientcore.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.obrenor.clientcore.utils.JsonMap;

import java.lang.reflect.Type;

/**
 * Deserializer of one item of a paged response. PageResponseDeserializer hands it each item as a
 * JsonMap; as a Gson deserializer it takes the item as JSON.
 */
public interface PageResponseBaseDeserializer<T> extends JsonDeserializer<T> {

    T deserialize(JsonMap json, Type typeOfT, JsonDeserializationContext context);
}
