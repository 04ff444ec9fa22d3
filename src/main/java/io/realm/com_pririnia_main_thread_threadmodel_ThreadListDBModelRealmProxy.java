/*
 * Maps one stored ThreadListDBModel record in a Realm database onto a Java object. The record has
 * an int primary key `id` and an ordered list of links to ThreadModel records. Instance accessors
 * read and write through the Row held in ProxyState. Static helpers do the rest: describe the
 * expected schema, build or update records from JSON objects and streams, copy or insert unmanaged
 * objects, and make detached copies. Most helpers share an identity cache keyed by source object,
 * so cycles and repeated items map to one row. A proxy only works if realm$injectObjectContext has
 * filled proxyState from the thread-local BaseRealm.objectContext before the constructor body
 * runs, so each factory here sets that context, constructs, then clears it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.thread.threadmodel.ThreadListDBModel;
import com.pririnia.main.thread.threadmodel.ThreadModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of ThreadListDBModel whose getters and setters go to the database row instead
 * of Java fields. Its static methods convert between unmanaged model objects, JSON and rows of the
 * ThreadListDBModel table.
 */
@SuppressWarnings("all")
public class com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy extends com.pririnia.main.thread.threadmodel.ThreadListDBModel
    implements RealmObjectProxy, com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface {

    /**
     * Holds the column keys of the two persisted properties, resolved by name from the live schema
     * so accessors can address columns without repeated lookups.
     */
    static final class ThreadListDBModelColumnInfo extends ColumnInfo {
        long idColKey;
        long threadListColKey;

        ThreadListDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity two, one slot per persisted property registered below.
            super(2);
            // The lookup uses the internal class name, the same string returned by
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadListDBModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.threadListColKey = addColumnDetails("threadList", "threadList", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info with the given mutability; the key fields are
         * then filled by copy(src, this).
         */
        ThreadListDBModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used by the base class when it needs a duplicate of this column info.
            return new ThreadListDBModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail with ClassCastException if a column info of another model type is
            // passed in.
            final ThreadListDBModelColumnInfo src = (ThreadListDBModelColumnInfo) rawSrc;
            final ThreadListDBModelColumnInfo dst = (ThreadListDBModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.threadListColKey = src.threadListColKey;
        }
    }

    /**
     * Passed as the alias argument in every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context at injection time.
     */
    private ThreadListDBModelColumnInfo columnInfo;
    /**
     * Holds the Realm instance, row, default-value flag and excluded fields for this proxy. It
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<ThreadListDBModel> proxyState;
    /**
     * Lazily created wrapper around the native link list. It is reused so repeated calls to
     * realmGet$threadList return the same RealmList.
     */
    private RealmList<ThreadModel> threadListRealmList;

    /**
     * proxyState must already be set here, so realm$injectObjectContext has to run before this
     * body or the call throws NullPointerException. Marking construction finished switches the
     * setters from construction mode to normal mode.
     */
    com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * object context. The early return keeps a second call from replacing state that is already
     * injected.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ThreadListDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ThreadListDBModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable before reading. The stored long is narrowed to
     * int, matching the int field type.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Accepts calls only while the proxy is being built. The key is already written when the row
     * is created, so nothing is stored here. After construction every call throws, once the
     * validity check passes.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is left untouched while the object is under construction.
            return;
        } else {
            // Primary key fields cannot be changed after they are created.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Checks validity on every call, even when the cached wrapper is returned.
     */
    @Override
    public RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> realmGet$threadList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (threadListRealmList != null) {
            return threadListRealmList;
        } else {
            // The first call wraps the row's native link list; later calls reuse the cached
            // wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.threadListColKey);
            threadListRealmList = new RealmList<com.pririnia.main.thread.threadmodel.ThreadModel>(com.pririnia.main.thread.threadmodel.ThreadModel.class, osList, proxyState.getRealm$realm());
            return threadListRealmList;
        }
    }

    /**
     * In construction mode, returns without touching the row if default values are not accepted or
     * threadList is in the excluded fields, as when JSON import supplies the list itself.
     * Otherwise, or after construction, the native list is made to match the given list. A null
     * value empties it.
     */
    @Override
    public void realmSet$threadList(RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("threadList")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element is managed. Nulls and already
            // managed items are kept as they are; unmanaged items are copied in with
            // copyToRealmOrUpdate, so an existing record with the same key is updated.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> original = value;
                value = new RealmList<com.pririnia.main.thread.threadmodel.ThreadModel>();
                for (com.pririnia.main.thread.threadmodel.ThreadModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetches the native list fresh from the row rather than through the cached RealmList, so
        // writes go straight to storage.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.threadListColKey);
        // For lists of equal lengths, each element is set directly
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.thread.threadmodel.ThreadModel linkedObject = value.get(i);
                // Each linked object must be valid for this proxy before its object key is stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ or value is null. Example: 3 stored links and a 2-item value clear
            // all 3 and append 2; a null value leaves the list empty and returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.thread.threadmodel.ThreadModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the schema this proxy expects: a top-level (not embedded) class with two persisted
     * and no computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ThreadListDBModel", false, 2, 0);
        // Flags mark `id` as the primary key and as required, so it can never hold null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // A list of links whose targets are rows of the ThreadModel class.
        builder.addPersistedLinkProperty(NO_ALIAS, "threadList", RealmFieldType.LIST, "ThreadModel");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load, not a fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info by resolving both column keys against the given schema.
     */
    public static ThreadListDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ThreadListDBModelColumnInfo(schemaInfo);
    }

    /**
     * Same internal class name as used in the schema and column lookup.
     */
    public static String getSimpleClassName() {
        return "ThreadListDBModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ThreadListDBModel";
    }

    /**
     * Creates, or with update set reuses, a managed object from a JSON object, then fills
     * threadList from the JSON. When update is true and a row with the JSON id exists, a proxy is
     * bound to that row. Otherwise a new row is created with that key, and a missing id key throws
     * IllegalArgumentException. A missing threadList key leaves the list untouched; an explicit
     * null clears it.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadListDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity one: threadList is the only field that can be excluded.
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com.pririnia.main.thread.threadmodel.ThreadListDBModel obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
            ThreadListDBModelColumnInfo columnInfo = (ThreadListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Stays NO_MATCH when id is JSON null, so a null key never matches an existing row.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with default values off and no excluded fields, so
                    // constructing the proxy writes nothing to the existing record.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from pointing at this row
                    // if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("threadList")) {
                // Excluding threadList keeps default values from being written to a list the JSON
                // is about to set.
                excludeFields.add("threadList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key to object creation.
                    obj = (io.realm.com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class, null, true, excludeFields);
                } else {
                    // The key is read with getInt here but with getLong for the lookup above, so
                    // ids outside the int range behave differently in the two paths.
                    obj = (io.realm.com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface objProxy = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) obj;
        if (json.has("threadList")) {
            if (json.isNull("threadList")) {
                objProxy.realmSet$threadList(null);
            } else {
                // The existing list is emptied first, so the JSON array replaces the stored links
                // rather than adding to them.
                objProxy.realmGet$threadList().clear();
                JSONArray array = json.getJSONArray("threadList");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is imported by the ThreadModel proxy with the same update
                    // flag, then linked in array order.
                    com.pririnia.main.thread.threadmodel.ThreadModel item = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$threadList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged ThreadListDBModel, then copies it
     * in with copyToRealmOrUpdate. A record with the same id is therefore updated rather than
     * duplicated. Unknown names are skipped, and the primary key may appear anywhere in the
     * object.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.threadmodel.ThreadListDBModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.pririnia.main.thread.threadmodel.ThreadListDBModel obj = new com.pririnia.main.thread.threadmodel.ThreadListDBModel();
        // The unmanaged model is used through the generated accessor interface, so its own fields
        // are set and not a row.
        final com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface objProxy = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("threadList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null stores a null list on the unmanaged object.
                    objProxy.realmSet$threadList(null);
                } else {
                    // A fresh list is set before reading the array so nested items can be appended
                    // to it.
                    objProxy.realmSet$threadList(new RealmList<com.pririnia.main.thread.threadmodel.ThreadModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a full ThreadModel object by that class's
                        // stream importer.
                        com.pririnia.main.thread.threadmodel.ThreadModel item = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$threadList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after the whole object is read, so a missing id is reported
        // after consuming the input.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, and
     * clearing it. Default values are off and no fields are excluded.
     */
    static com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class), false, Collections.<String> emptyList());
        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy obj = new io.realm.com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object equal to the given one in this Realm. A non-frozen proxy already in
     * a Realm with the same path is returned unchanged; one from a Realm on another thread causes
     * IllegalArgumentException. Otherwise the cache is checked first. With update set, a row found
     * by id is overwritten through update; in all other cases a new row is made through copy.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadListDBModel copyOrUpdate(Realm realm, ThreadListDBModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadListDBModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    // The same file path is taken to mean the same Realm, so no copy is made.
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.threadmodel.ThreadListDBModel) cachedRealmObject;
        } else {
            com.pririnia.main.thread.threadmodel.ThreadListDBModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
                long pkColumnKey = columnInfo.idColKey;
                long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    // No row has this id, so a fresh copy is made even though update was
                    // requested.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy();
                        // Cached before update runs, so links that lead back to this object
                        // resolve to the existing proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding the source object's id and links. The update flag is not used for
     * this row but is passed down to linked ThreadModel items.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadListDBModel copy(Realm realm, ThreadListDBModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadListDBModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.threadmodel.ThreadListDBModel) cachedRealmObject;
        }

        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the new proxy before walking the list lets cyclic links back to this object
        // resolve through the cache instead of recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListList = realmObjectSource.realmGet$threadList();
        if (threadListList != null) {
            RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListManagedCopy = realmObjectCopy.realmGet$threadList();
            // The fresh row's list is cleared before refilling, so it holds exactly the source
            // items in order.
            threadListManagedCopy.clear();
            for (int i = 0; i < threadListList.size(); i++) {
                com.pririnia.main.thread.threadmodel.ThreadModel threadListItem = threadListList.get(i);
                com.pririnia.main.thread.threadmodel.ThreadModel cachethreadList = (com.pririnia.main.thread.threadmodel.ThreadModel) cache.get(threadListItem);
                if (cachethreadList != null) {
                    threadListManagedCopy.add(cachethreadList);
                } else {
                    // Uncached items are copied or updated by the ThreadModel proxy, using the
                    // schema's ThreadModel column info.
                    threadListManagedCopy.add(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class), threadListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating proxies and returns its row key. A non-frozen proxy
     * already in a Realm with this path returns its own key. If a row with the same id exists, a
     * duplicate primary key exception is thrown. Linked items come from the key cache or are
     * inserted recursively, and are appended in list order.
     */
    public static long insert(Realm realm, com.pririnia.main.thread.threadmodel.ThreadListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithRealmAccessor = (RealmObjectProxy) object;
            if (objectWithRealmAccessor.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm objectRealm = objectWithRealmAccessor.realmGet$proxyState().getRealm$realm();
                if (objectRealm.getPath().equals(realm.getPath())) {
                    return objectWithRealmAccessor.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadListDBModelColumnInfo columnInfo = (ThreadListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed here.
        Integer primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
        } else {
            // Plain insert does not overwrite, so an existing key is an error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are processed so cyclic references reuse this row key.
        cache.put(object, rowIndex);
        RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListList = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$threadList();
        if (threadListList != null) {
            // Links are only appended, because the row was just created with an empty list.
            OsList threadListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.threadListColKey);
            for (com.pririnia.main.thread.threadmodel.ThreadModel threadListItem : threadListList) {
                Long cacheItemIndexthreadList = cache.get(threadListItem);
                if (cacheItemIndexthreadList == null) {
                    cacheItemIndexthreadList = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insert(realm, threadListItem, cache);
                }
                threadListOsList.addRow(cacheItemIndexthreadList);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column info are looked up once for all
     * objects. Objects already in the cache are skipped, and managed objects from a Realm with
     * this path are cached under their own keys without writing. A duplicate id still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadListDBModelColumnInfo columnInfo = (ThreadListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.thread.threadmodel.ThreadListDBModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.threadmodel.ThreadListDBModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectWithRealmAccessor = (RealmObjectProxy) object;
                if (objectWithRealmAccessor.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm objectRealm = objectWithRealmAccessor.realmGet$proxyState().getRealm$realm();
                    if (objectRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objectWithRealmAccessor.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListList = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$threadList();
            if (threadListList != null) {
                OsList threadListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.threadListColKey);
                for (com.pririnia.main.thread.threadmodel.ThreadModel threadListItem : threadListList) {
                    Long cacheItemIndexthreadList = cache.get(threadListItem);
                    if (cacheItemIndexthreadList == null) {
                        cacheItemIndexthreadList = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insert(realm, threadListItem, cache);
                    }
                    threadListOsList.addRow(cacheItemIndexthreadList);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * causing an error. The stored list is made to match the object's list. With equal lengths
     * each position is replaced in place; otherwise the list is emptied and rebuilt. A null list
     * leaves it empty.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.thread.threadmodel.ThreadListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectWithRealmAccessor = (RealmObjectProxy) object;
            if (objectWithRealmAccessor.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm objectRealm = objectWithRealmAccessor.realmGet$proxyState().getRealm$realm();
                if (objectRealm.getPath().equals(realm.getPath())) {
                    return objectWithRealmAccessor.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadListDBModelColumnInfo columnInfo = (ThreadListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        OsList threadListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.threadListColKey);
        RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListList = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$threadList();
        // Example: 2 stored links and a 2-item list set positions 0 and 1; a 3-item list clears
        // both and appends 3.
        if (threadListList != null && threadListList.size() == threadListOsList.size()) {
            int objectsCount = threadListList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.pririnia.main.thread.threadmodel.ThreadModel threadListItem = threadListList.get(i);
                Long cacheItemIndexthreadList = cache.get(threadListItem);
                if (cacheItemIndexthreadList == null) {
                    // Linked items go through insertOrUpdate too, so existing ThreadModel rows
                    // with matching keys are overwritten.
                    cacheItemIndexthreadList = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, threadListItem, cache);
                }
                threadListOsList.setRow(i, cacheItemIndexthreadList);
            }
        } else {
            threadListOsList.removeAll();
            if (threadListList != null) {
                for (com.pririnia.main.thread.threadmodel.ThreadModel threadListItem : threadListList) {
                    Long cacheItemIndexthreadList = cache.get(threadListItem);
                    if (cacheItemIndexthreadList == null) {
                        cacheItemIndexthreadList = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, threadListItem, cache);
                    }
                    threadListOsList.addRow(cacheItemIndexthreadList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table and column info lookup across all objects.
     * Cached objects are skipped, and managed objects from a Realm with this path are cached
     * without writing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadListDBModelColumnInfo columnInfo = (ThreadListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.thread.threadmodel.ThreadListDBModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.threadmodel.ThreadListDBModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectWithRealmAccessor = (RealmObjectProxy) object;
                if (objectWithRealmAccessor.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm objectRealm = objectWithRealmAccessor.realmGet$proxyState().getRealm$realm();
                    if (objectRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objectWithRealmAccessor.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);

            // The row's list is opened on every object, even when its list is null, because a null
            // list still clears the stored links.
            OsList threadListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.threadListColKey);
            RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListList = ((com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) object).realmGet$threadList();
            if (threadListList != null && threadListList.size() == threadListOsList.size()) {
                int objectsCount = threadListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    com.pririnia.main.thread.threadmodel.ThreadModel threadListItem = threadListList.get(i);
                    Long cacheItemIndexthreadList = cache.get(threadListItem);
                    if (cacheItemIndexthreadList == null) {
                        cacheItemIndexthreadList = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, threadListItem, cache);
                    }
                    threadListOsList.setRow(i, cacheItemIndexthreadList);
                }
            } else {
                threadListOsList.removeAll();
                if (threadListList != null) {
                    for (com.pririnia.main.thread.threadmodel.ThreadModel threadListItem : threadListList) {
                        Long cacheItemIndexthreadList = cache.get(threadListItem);
                        if (cacheItemIndexthreadList == null) {
                            cacheItemIndexthreadList = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, threadListItem, cache);
                        }
                        threadListOsList.addRow(cacheItemIndexthreadList);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth, and returns
     * null when currentDepth exceeds maxDepth or the object is null. The cache maps each managed
     * object to its copy and the smallest depth it was reached at. Example: with maxDepth 0 the id
     * is copied and threadList is set to null. With maxDepth 1 the list is copied, and each item
     * is detached at depth 1.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadListDBModel createDetachedCopy(com.pririnia.main.thread.threadmodel.ThreadListDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.thread.threadmodel.ThreadListDBModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.thread.threadmodel.ThreadListDBModel();
            // Registered before the fields are filled, so a link cycle back to this object finds
            // the copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one - just return it.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.thread.threadmodel.ThreadListDBModel) cachedObject.object;
            }
            // Reuse the cached object, which is now encountered at a lower depth.
            unmanagedObject = (com.pririnia.main.thread.threadmodel.ThreadListDBModel) cachedObject.object;
            // Lowering minDepth and refilling the fields lets a copy first reached deep get the
            // links that its shallower position allows.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface realmSource = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of threadList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$threadList(null);
        } else {
            RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> managedthreadListList = realmSource.realmGet$threadList();
            RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> unmanagedthreadListList = new RealmList<com.pririnia.main.thread.threadmodel.ThreadModel>();
            // The empty list is attached before the items are filled, so the copy already holds it
            // while nested detaching runs.
            unmanagedCopy.realmSet$threadList(unmanagedthreadListList);
            int nextDepth = currentDepth + 1;
            int size = managedthreadListList.size();
            for (int i = 0; i < size; i++) {
                // Items are detached at one level deeper with the same cache and may come back
                // null past the depth limit.
                com.pririnia.main.thread.threadmodel.ThreadModel item = com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createDetachedCopy(managedthreadListList.get(i), nextDepth, maxDepth, cache);
                unmanagedthreadListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject through one builder, then returns
     * the same managed proxy. The id is rewritten with its current value. A null source list
     * becomes an empty one, which clears the stored links. Linked items are taken from the cache
     * or copied with update forced on.
     */
    static com.pririnia.main.thread.threadmodel.ThreadListDBModel update(Realm realm, ThreadListDBModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadListDBModel realmObject, com.pririnia.main.thread.threadmodel.ThreadListDBModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) realmObject;
        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListList = realmObjectSource.realmGet$threadList();
        if (threadListList != null) {
            RealmList<com.pririnia.main.thread.threadmodel.ThreadModel> threadListManagedCopy = new RealmList<com.pririnia.main.thread.threadmodel.ThreadModel>();
            for (int i = 0; i < threadListList.size(); i++) {
                com.pririnia.main.thread.threadmodel.ThreadModel threadListItem = threadListList.get(i);
                com.pririnia.main.thread.threadmodel.ThreadModel cachethreadList = (com.pririnia.main.thread.threadmodel.ThreadModel) cache.get(threadListItem);
                if (cachethreadList != null) {
                    threadListManagedCopy.add(cachethreadList);
                } else {
                    // Update is forced on here whatever the caller asked, so linked ThreadModel
                    // records with matching keys are overwritten.
                    threadListManagedCopy.add(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class), threadListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.threadListColKey, threadListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.threadListColKey, new RealmList<com.pririnia.main.thread.threadmodel.ThreadModel>());
        }

        // All gathered values are written to the existing row in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists the id and only the size of threadList, not its items. Example: id 5 and 3 links give
     * "ThreadListDBModel = proxy[{id:5},{threadList:RealmList<ThreadModel>[3]}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object reports itself as invalid instead of throwing on field
        // access.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ThreadListDBModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threadList:");
        stringBuilder.append("RealmList<ThreadModel>[").append(realmGet$threadList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row key, the same values equals compares, so equal
     * proxies hash alike. Example: key 5 folds to 5 ^ 0 = 5 before being mixed in.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same frozen state,
     * same version, same table and same object key. Different proxy instances for one row compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so an unmanaged ThreadListDBModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy aThreadListDBModel = (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aThreadListDBModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions differ even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aThreadListDBModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aThreadListDBModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
