/*
 * Wraps a Gson-parsed LinkedTreeMap and reads values from it by key paths. A path is an array of
 * keys: every key but the last must lead through nested objects through getJsonMapByPath, and the
 * last key names the value to read. Nested objects come back as new JsonMap wrappers over the same
 * inner map. Typed objects are rebuilt by turning a sub-map back into JSON with Gson and parsing
 * that text into the target class. Missing keys mostly give null, the caller's default or an empty
 * array rather than an exception.
 */
package com.obrenor.clientcore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class JsonMap {

    private final LinkedTreeMap linkedTreeMap;

    private JsonMap(final LinkedTreeMap linkedTreeMap) {
        this.linkedTreeMap = linkedTreeMap;
    }

    public JsonMap(final String payload) throws JsonSyntaxException {
        Gson gson = new Gson();
        // Gson parses the text into a LinkedTreeMap. Nested objects stay LinkedTreeMaps and JSON
        // numbers become Double. An empty payload makes fromJson return null, so this field can be
        // null.
        linkedTreeMap = gson.fromJson(payload, LinkedTreeMap.class);
    }

    /**
     * queryPath leads to the object that holds fieldName. For {"a":{"n":7.0}}, path {"a"} and
     * field "n" give 7; a missing "a" gives defaultVal.
     */
    public Integer getIntFromPath(final String[] queryPath, final String fieldName, final Integer defaultVal) {
        JsonMap map = getJsonMapByPath(queryPath);
        if(map != null){
            return map.optInt(fieldName, defaultVal);
        }else {
            return defaultVal;
        }
    }

    public Integer optInt(final String field) {
        return optInt(field, null);
    }

    private Integer optInt(final String field, final Integer defaultVal) {
        Integer res = defaultVal;
        if (linkedTreeMap.containsKey(field) && linkedTreeMap.get(field) != null) {
            // Cuts off the decimal part Gson adds, e.g. 42.0 becomes 42; 3.9 becomes
            // 3. A non-numeric string throws NumberFormatException.
            Object value = linkedTreeMap.get(field);
            res = value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().split("\\.")[0]);
        }

        return res;
    }

    public String optString(final String field) {
        return optString(field, null);
    }

    public String optString(final String field, final String defaultStr) {
        String res = defaultStr;

        if (linkedTreeMap.containsKey(field)) {
            if(linkedTreeMap.get(field) != null) {
                res = linkedTreeMap.get(field).toString();
            }
        }

        return res;
    }

    /**
     * Walks down from the root, one nested object per key. An empty path returns a wrapper over
     * the root itself. A key that is absent, or that holds an array, string, number or null,
     * returns null.
     */
    public JsonMap getJsonMapByPath(final String... path) {
        if(path == null || linkedTreeMap == null){
            return null;
        }

        LinkedTreeMap parent = linkedTreeMap;
        for(String key: path){
            if(!parent.containsKey(key) || !(parent.get(key) instanceof LinkedTreeMap)){
                return null;
            }

            parent = (LinkedTreeMap) parent.get(key);
        }

        return new JsonMap(parent);
    }

    /**
     * A key that is present with a JSON null value counts as existing here.
     */
    public boolean isPathExist(final String[] path){
        if(path == null || path.length < 1) { return false; }

        String finalKey = path[path.length - 1];

        // For a one-key path the root is the parent; longer paths go through all keys but the last
        // as nested objects. For {"a":{"b":null}}, {"a","b"} is true here but false in
        // isPathExistAndNotNull.
        JsonMap parent = path.length > 1 ? getJsonMapByPath(Arrays.copyOf(path, path.length - 1)) : this;
        return parent != null && parent.linkedTreeMap.containsKey(finalKey);
    }

    public boolean isPathExistAndNotNull(final String... path){
        if(path == null || path.length < 1) { return false; }

        String finalKey = path[path.length - 1];

        JsonMap parent = path.length > 1 ? getJsonMapByPath(Arrays.copyOf(path, path.length - 1)) : this;
        return parent != null && parent.linkedTreeMap.containsKey(finalKey) && parent.linkedTreeMap.get(finalKey) != null;
    }

    public String getStringByPath(final String... path){
        return getStringByPath(path, null);
    }

    public String getStringByPath(final String[] path, final String defaultStr){
        if(path != null && path.length >= 1){
            // copyOf drops the last key. For a one-key path the copy is empty, so the root is used
            // and {"name"} reads a top-level field. Non-string values are turned into text with
            // toString, so the number 5 reads as "5.0".
            JsonMap map = getJsonMapByPath(Arrays.copyOf(path, path.length - 1));
            if(map != null){
                return map.optString(path[path.length - 1], defaultStr);
            }
        }

        return defaultStr;
    }

    public String[] getStringKeysByPath(String[] queryPath){
        String[] res = new String[0];
        JsonMap map = getJsonMapByPath(queryPath);
        if(map != null) {
            // Keys come back in insertion order, which LinkedTreeMap keeps. A path that ends at a
            // non-object or missing value gives an empty array.
            res = Arrays.copyOf(map.linkedTreeMap.keySet().toArray(), map.linkedTreeMap.keySet().toArray().length, String[].class);
        }

        return res;
    }

    public JsonMap[] getObjectsArrayFromPath(String... queryPath){
        // All keys but the last find the parent object, and the last must name a JSON array of
        // objects, each wrapped as a JsonMap. An empty queryPath makes copyOfRange throw, and a
        // non-object element throws ClassCastException.
        JsonMap mapRoot = getJsonMapByPath(Arrays.copyOfRange(queryPath, 0, queryPath.length -1));
        List<LinkedTreeMap> list ;
        JsonMap[] res = new JsonMap[0];
        if(mapRoot != null){
            list = (List<LinkedTreeMap>) mapRoot.linkedTreeMap.get(queryPath[queryPath.length - 1]);
            if(list != null) {
                res = new JsonMap[list.size()];

                for(int i = 0; i < list.size(); i++){
                    res[i] = new JsonMap(list.get(i));
                }
            }
        }

        return res;
    }

    /**
     * Turns the sub-object under key back into JSON and lets Gson bind it to the class. An absent
     * key wraps a null map whose toString is "null", which Gson reads as null.
     */
    public <T> T getObject(final String key, final Class<T> classTypeToFromJson) {

        JsonMap map = getObjectFromPath(new String[] {key});
        if(map != null){
            Gson gson = new Gson();
            return gson.fromJson(map.toString(), classTypeToFromJson);
        }else {
            return null;
        }
    }

    /**
     * Same as the method above but takes a Type, so generic targets such as a List of a class can
     * be bound.
     */
    public <T> T getObject(final String key, final Type type) {

        JsonMap map = getObjectFromPath(new String[] {key});
        if(map != null){
            Gson gson = new Gson();
            return gson.fromJson(map.toString(), type);
        }else {
            return null;
        }
    }

    public <T> T getObjectFromPath(String[] path, Class<T> classTypeToFromJson) {
        JsonMap map = getObjectFromPath(path);
        if(map != null){
            Gson gson = new Gson();
            return gson.fromJson(map.toString(), classTypeToFromJson);
        }else {
            return null;
        }

    }

    /**
     * Unlike getJsonMapByPath, the last key is read directly. When it is missing, the result is a
     * JsonMap over null rather than null, and a non-object value throws ClassCastException. Only a
     * missing parent gives null.
     */
    public JsonMap getObjectFromPath(String[] valuePath){
        LinkedTreeMap itemMap;
        String key;

        JsonMap parent = getJsonMapByPath(Arrays.copyOfRange(valuePath, 0, valuePath.length - 1));
        if(parent != null){
            key = valuePath[valuePath.length - 1];
            itemMap = (LinkedTreeMap) parent.linkedTreeMap.get(key);
            return new JsonMap(itemMap);
        }else {
            return null;
        }
    }

    LinkedTreeMap getLinkedTreeMap() {
        return linkedTreeMap;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(linkedTreeMap);
    }
}
