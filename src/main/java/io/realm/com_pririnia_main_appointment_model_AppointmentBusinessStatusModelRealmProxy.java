/*
 * Maps AppointmentBusinessStatusModel objects onto rows of a Realm table with three columns: a
 * nullable integer primary key status_id and two nullable strings, status_name and status_color. A
 * managed instance holds a ProxyState (its realm and row) and a column-key cache, and its
 * accessors read and write that row directly after a validity check. Static helpers build the
 * expected schema and create or update rows from JSON. They also copy objects in, with
 * copyOrUpdate choosing between copy and update by a primary-key lookup, bulk-insert through
 * native table calls, and build detached unmanaged copies. Each creation site here fills the
 * thread-local BaseRealm.objectContext before calling the constructor, and
 * realm$injectObjectContext reads those values into the proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for {@link AppointmentBusinessStatusModel}. Managed instances read and write their
 * fields directly through the underlying Realm row.
 */
@SuppressWarnings("all")
public class com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy extends AppointmentBusinessStatusModel
        implements RealmObjectProxy, com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface {

    /**
     * Caches the native column keys of the three persisted fields so that accessors and insert
     * helpers never look columns up by name. An instance can be copied as mutable or immutable;
     * the copy carries over all three keys.
     */
    static final class AppointmentBusinessStatusModelColumnInfo extends ColumnInfo {
        /**
         * Filled once from the schema; every getter, setter and native insert helper below passes
         * one of these keys to the row or table.
         */
        long status_idColKey;
        long status_nameColKey;
        long status_colorColKey;

        /**
         * Resolves each key by property name. The count 3 passed to super matches the three
         * columns registered below, and the class name looked up must match the one used in
         * createExpectedObjectSchemaInfo.
         */
        AppointmentBusinessStatusModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppointmentBusinessStatusModel");
            this.status_idColKey = addColumnDetails("status_id", "status_id", objectSchemaInfo);
            this.status_nameColKey = addColumnDetails("status_name", "status_name", objectSchemaInfo);
            this.status_colorColKey = addColumnDetails("status_color", "status_color", objectSchemaInfo);
        }

        /**
         * The superclass copies its own state and applies the mutable flag, then copy(src, this)
         * fills in the three keys.
         */
        AppointmentBusinessStatusModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppointmentBusinessStatusModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is column info for another
            // model class.
            final AppointmentBusinessStatusModelColumnInfo src = (AppointmentBusinessStatusModelColumnInfo) rawSrc;
            final AppointmentBusinessStatusModelColumnInfo dst = (AppointmentBusinessStatusModelColumnInfo) rawDst;
            dst.status_idColKey = src.status_idColKey;
            dst.status_nameColKey = src.status_nameColKey;
            dst.status_colorColKey = src.status_colorColKey;
        }
    }

    /**
     * Passed wherever the schema builder takes an alias next to a name; the same value is used for
     * the class and for every property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, so getExpectedObjectSchemaInfo returns the same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Binds the proxy to the realm, row and column info that a creation site left in the
     * thread-local object context. The early return makes repeat calls harmless: once proxyState
     * is set, later calls keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it holds what the caller set on this thread just before
        // construction, as in newProxyInstance and the row lookups in
        // createOrUpdateUsingJsonObject and copyOrUpdate.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppointmentBusinessStatusModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppointmentBusinessStatusModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether the string setters write while construction is still
        // running; excludeFields is passed through unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy used before that binding fails with NullPointerException.
     */
    private AppointmentBusinessStatusModelColumnInfo columnInfo;
    private ProxyState<AppointmentBusinessStatusModel> proxyState;

    /**
     * Package-private, so only code in io.realm builds proxies. The body dereferences proxyState,
     * so the binding must already exist when it runs. Marking construction finished moves every
     * setter from its construction path to the checked path.
     */
    com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public Integer realmGet$status_id() {
        // checkIfValid runs before any row access, so reading through a realm that is no longer
        // usable throws rather than reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell maps to a null Integer; otherwise the stored long is narrowed to int with a
        // cast, so a stored 5 comes back as 5.
        if (proxyState.getRow$realm().isNull(columnInfo.status_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.status_idColKey);
    }

    @Override
    public void realmSet$status_id(Integer value) {
        // The check comes before checkIfValid, so a construction-time call returns without
        // touching the realm at all.
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the object is created, not through this setter.
            return;
        }
        // Outside construction every call throws, even one passing the key the row already holds.
        proxyState.getRealm$realm().checkIfValid();
        // The primary key of a managed object can never be changed.
        throw new RealmException("Primary key field 'status_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$status_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.status_nameColKey);
    }

    @Override
    public void realmSet$status_name(String value) {
        // During construction, a write happens only when the context allowed default values, and
        // it goes through the table with the last argument true, marking it as a default-value
        // write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is reached through its table and object key because the write must go
            // through the table call that takes the default-value flag.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.status_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.status_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction the write goes through the row itself; the schema declares this
        // column as not required, so setNull is accepted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.status_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.status_nameColKey, value);
        }
    }

    @Override
    public String realmGet$status_color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.status_colorColKey);
    }

    @Override
    public void realmSet$status_color(String value) {
        // Same two-path logic as realmSet$status_name, applied to the status_color column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.status_colorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.status_colorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.status_colorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.status_colorColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with room for three persisted and no computed properties; the count
        // must match the three addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AppointmentBusinessStatusModel", false, 3, 0);
        // The flags mark status_id as the primary key, not separately indexed and not required, so
        // a null key is allowed; the two string columns below are neither key, indexed nor
        // required.
        builder.addPersistedProperty(NO_ALIAS, "status_id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status_color", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema read from the file; the returned info is what proxies of this class
     * receive through the object context.
     */
    public static AppointmentBusinessStatusModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppointmentBusinessStatusModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AppointmentBusinessStatusModel";
    }

    /**
     * Holds the internal table class name as a compile-time constant, equal to the name used for
     * the schema and returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppointmentBusinessStatusModel";
    }

    /**
     * With update true, first looks for a row whose status_id equals the JSON value, or is null
     * when the JSON value is null, and wraps it; with no match, or with update false, it creates a
     * new object with that key. Then only keys present in the JSON are written: absent keys leave
     * values untouched and JSON null clears them. Example: {"status_id":4,"status_color":null}
     * with update true and row 4 existing clears status_color and keeps status_name.
     */
    @SuppressWarnings("cast")
    public static AppointmentBusinessStatusModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list, so createObjectInternal leaves no field out.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AppointmentBusinessStatusModel.class);
            AppointmentBusinessStatusModelColumnInfo columnInfo = (AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class);
            long pkColumnKey = columnInfo.status_idColKey;
            long rowIndex;
            // JSONObject.isNull is also true when the key is absent, so with update true a JSON
            // object without status_id looks up the row whose key is null.
            if (json.isNull("status_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getLong throws JSONException when the value is not a number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("status_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so binding an existing row never runs
                    // construction-time writes against it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only reached when no existing row was wrapped, so the missing-key error applies to
            // object creation alone.
            if (!json.has("status_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'status_id'.");
            }
            if (json.isNull("status_id")) {
                obj = (io.realm.com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy) realm.createObjectInternal(AppointmentBusinessStatusModel.class, null, true, excludeFields);
            } else {
                // getInt coerces the JSON value to int, matching the Integer type of the key.
                obj = (io.realm.com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy) realm.createObjectInternal(AppointmentBusinessStatusModel.class, json.getInt("status_id"), true, excludeFields);
            }
        }

        // The setters below go through the proxy's row-backed setters; construction is already
        // finished, so they take the checked path.
        final com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) obj;
        if (json.has("status_name")) {
            if (json.isNull("status_name")) {
                objProxy.realmSet$status_name(null);
            } else {
                objProxy.realmSet$status_name((String) json.getString("status_name"));
            }
        }
        if (json.has("status_color")) {
            if (json.isNull("status_color")) {
                objProxy.realmSet$status_color(null);
            } else {
                objProxy.realmSet$status_color((String) json.getString("status_color"));
            }
        }
        return obj;
    }

    /**
     * Builds a new unmanaged instance from the stream, then hands it to copyToRealmOrUpdate, so a
     * row with the same status_id is updated and any other status_id gets a new row. Unknown names
     * are skipped and an explicit null key still counts as present. Example:
     * {"status_name":"Open","extra":1} skips extra, reads to the end, then throws because
     * status_id never appeared.
     */
    @SuppressWarnings("cast")
    public static AppointmentBusinessStatusModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final AppointmentBusinessStatusModel obj = new AppointmentBusinessStatusModel();
        final com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the token cannot be read as an
                    // int.
                    objProxy.realmSet$status_id((int) reader.nextInt());
                } else {
                    // skipValue consumes the null token; without it the reader would still sit on
                    // the value when nextName is called next.
                    reader.skipValue();
                    objProxy.realmSet$status_id(null);
                }
                // Set for null keys too, so only a missing name triggers the exception after the
                // loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("status_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status_name(null);
                }
            } else if (name.equals("status_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status_color(null);
                }
            } else {
                // Skipping the whole value, including nested objects or arrays, keeps the reader
                // aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so the whole object has been consumed from the
        // reader before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'status_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row in a new managed proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds with acceptDefaultValue false and no excluded fields, so the constructor only
        // wraps the row and writes nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class), false, Collections.<String> emptyList());
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy obj = new com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy();
        // Cleared right after construction so later proxies on this thread do not pick up this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns non-frozen managed objects from a realm at the same path unchanged, and throws for
     * ones owned by another thread. Otherwise, with update true, it looks up a row with the same
     * status_id: a match is wrapped and passed to update, no match falls back to copy. Example:
     * update true, status_id 7, row 7 exists, so row 7 is wrapped, cached, and all three columns
     * are overwritten.
     */
    public static AppointmentBusinessStatusModel copyOrUpdate(Realm realm, AppointmentBusinessStatusModelColumnInfo columnInfo, AppointmentBusinessStatusModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it during one
        // operation, so a repeated source is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppointmentBusinessStatusModel) cachedRealmObject;
        }

        AppointmentBusinessStatusModel realmObject = null;
        // Drops to false when no row matches; copy then still receives the caller's update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AppointmentBusinessStatusModel.class);
            long pkColumnKey = columnInfo.status_idColKey;
            long rowIndex;
            Number value = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy();
                    // Cached before update runs, so the same source met again during this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all three values from the source through the interface getters, hands them to
     * OsObjectBuilder, creates the row in one call and wraps it in a new proxy. A source already
     * in the cache returns its earlier copy without another row being created.
     */
    public static AppointmentBusinessStatusModel copy(Realm realm, AppointmentBusinessStatusModelColumnInfo columnInfo, AppointmentBusinessStatusModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppointmentBusinessStatusModel) cachedRealmObject;
        }

        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) newObject;

        Table table = realm.getTable(AppointmentBusinessStatusModel.class);
        // The caller's import flags go to the builder, which applies them when it writes the
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.status_idColKey, realmObjectSource.realmGet$status_id());
        builder.addString(columnInfo.status_nameColKey, realmObjectSource.realmGet$status_name());
        builder.addString(columnInfo.status_colorColKey, realmObjectSource.realmGet$status_color());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wrapping through newProxyInstance binds the proxy to the new row with default-value
        // writes off.
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object so later lookups in the same operation find this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building proxies, and returns the
     * object key, held in the variable named rowIndex. Objects already managed by a realm at the
     * same path return their existing key. Otherwise a row with the same status_id counts as a
     * duplicate rather than being reused, and only non-null strings are written into the new row.
     */
    public static long insert(Realm realm, AppointmentBusinessStatusModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppointmentBusinessStatusModel.class);
        // The native pointer lets the static Table calls below write without going through Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        AppointmentBusinessStatusModelColumnInfo columnInfo = (AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class);
        long pkColumnKey = columnInfo.status_idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id();
        // A null key is looked up with nativeFindFirstNull, since the column is nullable and at
        // most one row can hold a null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with its primary key set at creation, before any other column
            // is written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the string columns are written, so the cache already maps this object to
        // its key.
        cache.put(object, rowIndex);
        String realmGet$status_name = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_name();
        // Null strings are skipped, so those columns keep the value the newly created row started
        // with.
        if (realmGet$status_name != null) {
            // The last argument false marks this as a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.status_nameColKey, rowIndex, realmGet$status_name, false);
        }
        String realmGet$status_color = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_color();
        if (realmGet$status_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status_colorColKey, rowIndex, realmGet$status_color, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, so the same instance appearing twice is written
     * once. Example: [a with id 1, a again, b with id 1] writes a, skips the second a, then treats
     * b as a duplicate key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppointmentBusinessStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentBusinessStatusModelColumnInfo columnInfo = (AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class);
        long pkColumnKey = columnInfo.status_idColKey;
        AppointmentBusinessStatusModel object = null;
        while (objects.hasNext()) {
            object = (AppointmentBusinessStatusModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm is recorded with its own key and
                        // nothing is written for it.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$status_name = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_name();
                if (realmGet$status_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.status_nameColKey, rowIndex, realmGet$status_name, false);
                }
                String realmGet$status_color = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_color();
                if (realmGet$status_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.status_colorColKey, rowIndex, realmGet$status_color, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same status_id is reused instead of treated as a duplicate,
     * and null strings are written as nulls, so every column ends up matching the object. Example:
     * row 3 holds status_name "Done"; inserting an object with id 3 and a null status_name sets
     * that cell to null.
     */
    public static long insertOrUpdate(Realm realm, AppointmentBusinessStatusModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppointmentBusinessStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentBusinessStatusModelColumnInfo columnInfo = (AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class);
        long pkColumnKey = columnInfo.status_idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only reached when no row holds this key; an existing row keeps its key and has its
            // strings overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
        }
        cache.put(object, rowIndex);
        String realmGet$status_name = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_name();
        if (realmGet$status_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status_nameColKey, rowIndex, realmGet$status_name, false);
        } else {
            // Unlike insert, a null here actively clears any value an existing row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.status_nameColKey, rowIndex, false);
        }
        String realmGet$status_color = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_color();
        if (realmGet$status_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.status_colorColKey, rowIndex, realmGet$status_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.status_colorColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: one table lookup for the whole iterator, cached objects
     * skipped, and each remaining object written to its existing or new row with nulls written
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppointmentBusinessStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentBusinessStatusModelColumnInfo columnInfo = (AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class);
        long pkColumnKey = columnInfo.status_idColKey;
        AppointmentBusinessStatusModel object = null;
        while (objects.hasNext()) {
            object = (AppointmentBusinessStatusModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                     RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm only has its own key recorded; its row
                        // is left as it is.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // Null keys find the single null-key row if there is one; otherwise
                // nativeFindFirstInt matches the integer key.
                if (((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id() == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_id());
                }
                cache.put(object, rowIndex);
                String realmGet$status_name = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_name();
                if (realmGet$status_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.status_nameColKey, rowIndex, realmGet$status_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.status_nameColKey, rowIndex, false);
                }
                String realmGet$status_color = ((com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) object).realmGet$status_color();
                if (realmGet$status_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.status_colorColKey, rowIndex, realmGet$status_color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.status_colorColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null object or when currentDepth exceeds maxDepth. The cache maps each
     * managed object to its unmanaged copy and the smallest depth it was seen at. A hit at the
     * same or greater depth reuses the copy; a hit at a smaller depth refills it and lowers
     * minDepth. Example: maxDepth 0 copies at depth 0 and returns null at depth 1.
     */
    public static AppointmentBusinessStatusModel createDetachedCopy(AppointmentBusinessStatusModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppointmentBusinessStatusModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppointmentBusinessStatusModel();
            // Cached before the fields are filled, so the entry exists as soon as the copy is
            // created.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppointmentBusinessStatusModel)cachedObject.object;
            }
            unmanagedObject = (AppointmentBusinessStatusModel) cachedObject.object;
            // Lowering minDepth means later hits at this depth or deeper return the copy without
            // refilling it.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface realmSource = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) realmObject;
        Realm realmRef = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All three values, primary key included, are read from the managed object and set on the
        // unmanaged copy.
        unmanagedCopy.realmSet$status_id(realmSource.realmGet$status_id());
        unmanagedCopy.realmSet$status_name(realmSource.realmGet$status_name());
        unmanagedCopy.realmSet$status_color(realmSource.realmGet$status_color());
        return unmanagedObject;
    }

    /**
     * Reads all three values from newObject and writes them over an existing object through
     * OsObjectBuilder. copyOrUpdate calls this only after finding a row with the same status_id.
     * The returned managed object is the one passed in, and its getters now read the new values.
     */
    static AppointmentBusinessStatusModel update(Realm realm, AppointmentBusinessStatusModelColumnInfo columnInfo, AppointmentBusinessStatusModel realmObject, AppointmentBusinessStatusModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) realmObject;
        com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxyInterface) newObject;
        Table table = realm.getTable(AppointmentBusinessStatusModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written alongside the other fields; copyOrUpdate found the row by this same
        // value.
        builder.addInteger(columnInfo.status_idColKey, realmObjectSource.realmGet$status_id());
        builder.addString(columnInfo.status_nameColKey, realmObjectSource.realmGet$status_name());
        builder.addString(columnInfo.status_colorColKey, realmObjectSource.realmGet$status_color());
        // The import flags given to the builder apply to this write as well.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding that the static helpers check to tell whether an object is managed,
        // and by which realm and row.
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme, so two
     * proxies over the same row of the same file hash alike. The long key is folded as key ^ (key
     * >>> 32); for key 5 that is 5. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
