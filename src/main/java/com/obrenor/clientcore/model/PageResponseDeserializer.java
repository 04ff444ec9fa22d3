/*
 * Gson adapter that turns a paged JSON reply into a PageResponse. The element is re-read into a
 * JsonMap, and page_size, cursor and event_type are read with the opt accessors. The item array is
 * found under _embedded followed by the caller's pathData, and each item goes to the injected
 * PageResponseBaseDeserializer with dataTypeClass as its target type. The self, next and prev
 * hrefs under _links then become the page's Links.
 */
package com.obrenor.clientcore.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.obrenor.clientcore.utils.JsonMap;
import com.obrenor.utils.logger.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PageResponseDeserializer<DataType> implements JsonDeserializer<PageResponse<DataType>> {
    private final static String TAG = PageResponseDeserializer.class.getName();
    /**
     * Raw Class passed to the item deserializer as the target type; it should describe DataType,
     * because items are cast to DataType unchecked.
     */
    private final Class dataTypeClass;
    private final List<String> pathData;
    /**
     * Shared for every item of the page; it decides how a single embedded JSON object becomes a
     * DataType.
     */
    private final PageResponseBaseDeserializer<?> jsonDataDeserializer;

    public PageResponseDeserializer(final List<String> pathData, final PageResponseBaseDeserializer<?> jsonDataDeserializer, final Class dataTypeClass) {
        this.pathData = pathData;
        this.jsonDataDeserializer = jsonDataDeserializer;
        this.dataTypeClass = dataTypeClass;
    }

    @Override
    public PageResponse<DataType> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonMap pageMap = null;
        try {
            pageMap = new JsonMap(json.toString());
        } catch (JsonSyntaxException e) {
            Log.d(TAG, "got bad syntax json " + json.toString());
            return null;
        }
        int pageSize = pageMap.optInt("page_size");
        String cursor = pageMap.optString("cursor");
        String filter = pageMap.optString("event_type");
        // For pathData ["conversations"] the lookup path becomes ["_embedded", "conversations"].
        List<String> path = new ArrayList<>();
        path.add("_embedded");
        path.addAll(pathData);
        JsonMap[] itemsArray = pageMap.getObjectsArrayFromPath(path.toArray(new String[0]));
        Collection<DataType> data = new ArrayList<>();

        for (JsonMap itemObj : itemsArray) {
            // Unchecked cast: generics are erased, so a dataTypeClass that does not match DataType
            // only fails later, when an item is used as DataType.
            DataType item = (DataType) this.jsonDataDeserializer.deserialize(itemObj, dataTypeClass, context);
            data.add(item);
        }

        // Each link href is read two levels deep, e.g. _links.next.href, and passed to Links in
        // (self, next, prev) order.
        JsonMap linksJson = pageMap.getJsonMapByPath(new String[]{"_links"});
        String self = linksJson.getStringByPath(new String[]{"self", "href"});
        String next = linksJson.getStringByPath(new String[]{"next", "href"});
        String prev = linksJson.getStringByPath(new String[]{"prev", "href"});
        PageResponse.Links links = new PageResponse.Links(self, next, prev);
        return new PageResponse<>(pageSize, cursor, filter, data, links);
    }
}
