/*
 * Maps the AllUserSpecialization model onto a database table with four columns: a nullable integer
 * primary key user_id, a nullable integer id, a string name and a list of links to
 * SpecializationType rows. A managed instance takes its realm, row and column keys from the
 * thread-local BaseRealm.objectContext. Callers fill that context just before calling the
 * no-argument constructor and clear it right after, and realm$injectObjectContext copies it into
 * proxyState. Every accessor then reads or writes that one row. Static methods build or update
 * rows from JSON objects, JSON streams, unmanaged objects (copyOrUpdate, copy, update) or through
 * native insert and insertOrUpdate calls, and createDetachedCopy turns a row back into a plain
 * object. Each of these passes a shared identity cache on to the SpecializationType proxy, so an
 * object reached twice in one call maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.securerx.model.AllUserSpecialization;
import com.pririnia.main.securerx.model.SpecializationType;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy extends AllUserSpecialization
    implements RealmObjectProxy, com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved once by name from the opened schema so
     * accessors can address cells without name lookups; the 4 passed to super matches the four
     * columns registered below.
     */
    static final class AllUserSpecializationColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; every search by user_id in this class, whether from JSON,
         * copyOrUpdate, insert or insertOrUpdate, goes through it.
         */
        long user_idColKey;
        long idColKey;
        long nameColKey;
        long specialization_typeColKey;

        /**
         * Looks up each column in the AllUserSpecialization table schema; property name and column
         * name are passed as the same string, so the Java field names are the column names.
         */
        AllUserSpecializationColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AllUserSpecialization");
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.specialization_typeColKey = addColumnDetails("specialization_type", "specialization_type", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class records the mutable flag, then copy(src, this)
         * duplicates the four keys.
         */
        AllUserSpecializationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AllUserSpecializationColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be AllUserSpecializationColumnInfo or the casts throw
         * ClassCastException; a column added to the class has to be copied here as well, or copies
         * will hold 0 for its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AllUserSpecializationColumnInfo src = (AllUserSpecializationColumnInfo) rawSrc;
            final AllUserSpecializationColumnInfo dst = (AllUserSpecializationColumnInfo) rawDst;
            dst.user_idColKey = src.user_idColKey;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.specialization_typeColKey = src.specialization_typeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned by realm$injectObjectContext from the thread-local context; it stays null until
     * then, so accessors must not run before injection.
     */
    private AllUserSpecializationColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that null check is what limits injection to once
     * per instance.
     */
    private ProxyState<AllUserSpecialization> proxyState;
    /**
     * Lazily built wrapper over this row's link list, kept so repeated getter calls return the
     * same RealmList.
     */
    private RealmList<SpecializationType> specialization_typeRealmList;

    /**
     * Must only run while BaseRealm.objectContext holds this object's realm and row, as
     * newProxyInstance, copyOrUpdate and the JSON import arrange; proxyState must already exist
     * here, and marking construction finished moves the setters from their construction branch to
     * normal writes.
     */
    com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState exists keeps a second call from rebinding the proxy to
        // whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context the caller filled with objectContext.set; its accept-default-value
        // flag and exclude list decide which setters write anything while the object is still
        // being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AllUserSpecializationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AllUserSpecialization>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is reported as null instead of 0, because getLong alone cannot express a
        // missing value.
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    public void realmSet$user_id(Long value) {
        // Values assigned while the object is being built are dropped; the row was created already
        // carrying its key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at this point
            return;
        }

        // Once construction is over, every call that passes the realm check ends in the exception
        // below, even one that passes the key's current value.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key & it should throw an exception if it's modified after set.
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a write happens only when the context accepts default values;
            // with false, as set by newProxyInstance and the update paths, the assignment is
            // discarded so stored data is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction the write goes through the table with the row's object key
            // and a trailing true argument, unlike the plain Row setters used afterwards.
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell; a non-null Long is unboxed for setLong.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$id, for the string column.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.nameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public RealmList<SpecializationType> realmGet$specialization_type() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (specialization_typeRealmList != null) {
            return specialization_typeRealmList;
        } else {
            // On first use the row's link list is wrapped and cached; the wrapper stays bound to
            // this row, so adding or removing through it changes stored links directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specialization_typeColKey);
            specialization_typeRealmList = new RealmList<SpecializationType>(SpecializationType.class, osList, proxyState.getRealm$realm());
            return specialization_typeRealmList;
        }
    }

    /**
     * Replaces the whole stored link list with the elements of value; null leaves it empty.
     */
    public void realmSet$specialization_type(RealmList<SpecializationType> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the list is skipped when defaults are not accepted or when
            // specialization_type is in the exclude list, as createOrUpdateUsingJsonObject
            // arranges when the JSON itself carries the list.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("specialization_type")) {
                return;
            }
            // An unmanaged list is rebuilt so that each element can be linked: null and already
            // managed items pass through unchanged, other items are stored through
            // copyToRealmOrUpdate and replaced by the managed result.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SpecializationType> original = value;
                value = new RealmList<SpecializationType>();
                for (SpecializationType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // From here the construction branch and normal use share one write path.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.specialization_typeColKey);
        // Equal sizes let each slot be overwritten in place, e.g. 3 stored links and 3 given items
        // set slots 0 to 2; 3 stored and 2 given, or a null value, empties the list first and then
        // appends.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each item before its row key is read, so an item that
                // is not a usable managed object stops the write at that item.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the expected table: not embedded (the false), four persisted properties and no
     * computed ones (4, 0).
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AllUserSpecialization", false, 4, 0);
        // Only user_id is flagged as primary key; no property is indexed or required, so every
        // column may hold null.
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        // The list property links to rows of the SpecializationType table.
        builder.addPersistedLinkProperty(NO_ALIAS, "specialization_type", RealmFieldType.LIST, "SpecializationType");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys come from the schema passed in, i.e. the one actually opened, not from
     * expectedObjectSchemaInfo.
     */
    public static AllUserSpecializationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AllUserSpecializationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AllUserSpecialization";
    }

    /**
     * Exposes the table name as a compile-time constant, equal to getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AllUserSpecialization";
    }

    /**
     * Builds or updates a managed object from a JSON object. With update true it first wraps an
     * existing row whose user_id matches the JSON value; otherwise, or when nothing matches, a new
     * row is created with that key. Afterwards only keys present in the JSON are written, so
     * absent ones keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static AllUserSpecialization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AllUserSpecialization.class);
            AllUserSpecializationColumnInfo columnInfo = (AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class);
            long pkColumnKey = columnInfo.user_idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when user_id is absent, so with update on a JSON without a key
            // the row whose key is null is picked if one exists; only when none matches does the
            // missing key reach the exception below.
            if (json.isNull("user_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("user_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context lives only around the constructor and is cleared in finally so
                    // no stale row stays on this thread; default values are refused because the
                    // row already holds data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AllUserSpecialization.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the list keeps construction from writing it; it is filled from the JSON
            // array further down.
            if (json.has("specialization_type")) {
                excludeFields.add("specialization_type");
            }
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    // A JSON null becomes a null key, which the nullable primary-key column
                    // accepts; the JSON path passes true so construction may write defaults into
                    // the new row.
                    obj = (io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy) realm.createObjectInternal(AllUserSpecialization.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy) realm.createObjectInternal(AllUserSpecialization.class, json.getLong("user_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        }
        final com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("specialization_type")) {
            if (json.isNull("specialization_type")) {
                // JSON null empties the stored list through the setter.
                objProxy.realmSet$specialization_type(null);
            } else {
                // A non-null array replaces the list: it is cleared, then each element is created
                // or updated by the SpecializationType proxy with the same update flag and
                // appended in array order; an empty array leaves the list empty.
                objProxy.realmGet$specialization_type().clear();
                JSONArray array = json.getJSONArray("specialization_type");
                for (int i = 0; i < array.length(); i++) {
                    SpecializationType item = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$specialization_type().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged object, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same user_id is updated rather than
     * duplicated. Unknown names are skipped. The key may appear anywhere in the object, and its
     * absence is reported only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static AllUserSpecialization createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final AllUserSpecialization obj = new AllUserSpecialization();
        final com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // A JSON null must be consumed with skipValue before null is stored, or the reader
                // would still sit on that token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
                // Set for a null key too, so an explicit "user_id": null passes the key check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("specialization_type")) {
                // JSON null clears the list; anything else is read as an array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specialization_type(null);
                } else {
                    // A fresh list is installed first so items can be appended as each nested
                    // object is read by the SpecializationType proxy's own stream reader.
                    objProxy.realmSet$specialization_type(new RealmList<SpecializationType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SpecializationType item = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$specialization_type().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names other than the four properties are skipped, including any nested value
                // they hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context just long enough for
     * the constructor to pick it up, with defaults refused and nothing excluded.
     */
    static com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted here
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AllUserSpecialization.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy obj = new io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart for object. A live proxy already stored in this realm's file
     * is returned as is, and one from a realm on another thread is rejected. Otherwise the cache
     * is checked; then, with update on, an existing row with the same user_id is wrapped and
     * rewritten by update, and in every other case copy makes a new row.
     */
    public static AllUserSpecialization copyOrUpdate(Realm realm, AllUserSpecializationColumnInfo columnInfo, AllUserSpecialization object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) { 
        // Frozen objects skip this shortcut and are copied or updated like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Paths are compared rather than instances, so a proxy from another Realm instance
                // of the same file counts as already stored.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get(); 
        // The cache maps source objects to managed proxies for the whole operation, so shared or
        // circular references resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        AllUserSpecialization realmObject = null;
        boolean canUpdate = update;
        if (cachedRealmObject != null) {
            return (AllUserSpecialization) cachedRealmObject;
        } else {
            if (update) {
                Table table = realm.getTable(AllUserSpecialization.class);
                long pkColumnKey = columnInfo.user_idColKey;
                long rowIndex = Table.NO_MATCH;
                Number value = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id();
                // A null key is looked up with the dedicated null search, since a null Number
                // cannot be turned into a long for findFirstLong.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
                }
                // No matching key means nothing to update, so a new row is made; update is still
                // passed on to copy, which hands it to linked items.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy();
                        // Caching the wrapped row before update runs lets later references to the
                        // same source object reuse it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes a new row from newObject's three scalar values in one builder call and wraps it. Then
     * it links each list item, reusing cached copies and otherwise passing the item to the
     * SpecializationType proxy's copyOrUpdate with the caller's update flag.
     */
    public static AllUserSpecialization copy(Realm realm, AllUserSpecializationColumnInfo columnInfo, AllUserSpecialization newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object copied earlier in the same operation returns that copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AllUserSpecialization) cachedRealmObject;
        }

        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) newObject;

        Table table = realm.getTable(AllUserSpecialization.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        io.realm.com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SpecializationType> specialization_typeList = realmObjectSource.realmGet$specialization_type();
        // A null source list leaves the new row's list empty.
        if (specialization_typeList != null) {
            RealmList<SpecializationType> specialization_typeRealmList = realmObjectCopy.realmGet$specialization_type();
            // Clearing first makes the new row's list hold exactly the source items, in source
            // order.
            specialization_typeRealmList.clear();
            for (int i = 0; i < specialization_typeList.size(); i++) {
                SpecializationType specialization_typeItem = specialization_typeList.get(i);
                SpecializationType cachespecialization_type = (SpecializationType) cache.get(specialization_typeItem);
                if (cachespecialization_type != null) {
                    specialization_typeRealmList.add(cachespecialization_type);
                } else {
                    specialization_typeRealmList.add(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.SpecializationTypeColumnInfo) realm.getSchema().getColumnInfo(SpecializationType.class), specialization_typeItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight through native table calls and returns its row key, without creating
     * a proxy. A proxy already stored in this realm's file just returns its own key. Otherwise no
     * row with the same user_id may exist: a match goes to throwDuplicatePrimaryKeyException, and
     * no match creates a row with that key.
     */
    public static long insert(Realm realm, AllUserSpecialization object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AllUserSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        AllUserSpecializationColumnInfo columnInfo = (AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class);
        long pkColumnKey = columnInfo.user_idColKey;
        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface object_in_allUserSpecialization = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface)object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = object_in_allUserSpecialization.realmGet$user_id();
        // A null key uses the null search, since passing a null Long to nativeFindFirstInt would
        // fail on unboxing.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
        } else {
            // insert does not reuse a row with an existing key; insertOrUpdate is the variant that
            // does.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the row key before links are written lets any later reference to the same
        // object within this call reuse this row.
        cache.put(object, rowIndex);
        Number idValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id();
        // Null scalars are not written at all here, leaving the freshly created row's cells as
        // they were created.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id(), false);
        }
        String nameValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        }

        RealmList<SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$specialization_type();
        // Items are appended in list order; one seen earlier in this call reuses its cached key,
        // any other is passed to the SpecializationType proxy's insert.
        if (specialization_typeList != null) {
            OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
            for (SpecializationType specialization_typeItem : specialization_typeList) {
                Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                if (cacheItemIndexspecialization_type == null) {
                    cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insert(realm, specialization_typeItem, cache);
                }
                specialization_typeOsList.addRow(cacheItemIndexspecialization_type);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each element, with table, pointer and column keys
     * looked up once for the batch. Objects already in the cache are skipped, and proxies already
     * stored in this file are only recorded in it, so a repeated element is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AllUserSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        AllUserSpecializationColumnInfo columnInfo = (AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class);
        long pkColumnKey = columnInfo.user_idColKey;
        AllUserSpecialization object = null;
        while (objects.hasNext()) {
            object = (AllUserSpecialization) objects.next();
            // An element reached earlier, directly or as a linked item, already has a row and is
            // not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number idValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id(), false);
            }
            String nameValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
            }

            RealmList<SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$specialization_type();
            if (specialization_typeList != null) {
                OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
                for (SpecializationType specialization_typeItem : specialization_typeList) {
                    Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                    if (cacheItemIndexspecialization_type == null) {
                        cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insert(realm, specialization_typeItem, cache);
                    }
                    specialization_typeOsList.addRow(cacheItemIndexspecialization_type);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same user_id is reused instead of raising an error. Null
     * scalars are written as null, so after the call the row matches object field for field.
     */
    public static long insertOrUpdate(Realm realm, AllUserSpecialization object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AllUserSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        AllUserSpecializationColumnInfo columnInfo = (AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class);
        long pkColumnKey = columnInfo.user_idColKey;
        long rowIndex = Table.NO_MATCH;
        // As in insert, a null key goes to the null search and never to the integer search.
        if (((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
        }
        cache.put(object, rowIndex);
        Number idValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id(), false);
        } else {
            // Writing null explicitly matters here because a reused row may still hold an older
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String nameValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        // Link list: equal lengths overwrite slot by slot, otherwise the list is emptied and
        // rebuilt, and a null source list leaves it empty; e.g. 2 stored links and 3 new items
        // give removeAll followed by three addRow calls.
        OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
        RealmList<SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$specialization_type();
        if (specialization_typeList != null && specialization_typeList.size() == specialization_typeOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = specialization_typeList.size();
            for (int i = 0; i < objects; i++) {
                SpecializationType specialization_typeItem = specialization_typeList.get(i);
                Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                if (cacheItemIndexspecialization_type == null) {
                    // Linked items not yet in the cache are written through the SpecializationType
                    // proxy's insertOrUpdate and their returned row keys are linked.
                    cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, specialization_typeItem, cache);
                }
                specialization_typeOsList.setRow(i, cacheItemIndexspecialization_type);
            }
        } else {
            specialization_typeOsList.removeAll();
            if (specialization_typeList != null) {
                for (SpecializationType specialization_typeItem : specialization_typeList) {
                    Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                    if (cacheItemIndexspecialization_type == null) {
                        cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, specialization_typeItem, cache);
                    }
                    specialization_typeOsList.addRow(cacheItemIndexspecialization_type);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each element, with table, pointer and
     * column keys looked up once for the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AllUserSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        AllUserSpecializationColumnInfo columnInfo = (AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class);
        long pkColumnKey = columnInfo.user_idColKey;
        AllUserSpecialization object = null;
        while (objects.hasNext()) {
            object = (AllUserSpecialization) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy already stored in this realm's file is only recorded in the cache and
            // not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            if (((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$user_id());
            }
            cache.put(object, rowIndex);
            Number idValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$id(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
            }
            String nameValue = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }

            // The same equal-length and rebuild rules as in the single-object version decide how
            // the stored links are replaced.
            OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
            RealmList<SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) object).realmGet$specialization_type();
            if (specialization_typeList != null && specialization_typeList.size() == specialization_typeOsList.size()) {
                int objectsCount = specialization_typeList.size();
                for (int i = 0; i < objectsCount; i++) {
                    SpecializationType specialization_typeItem = specialization_typeList.get(i);
                    Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                    if (cacheItemIndexspecialization_type == null) {
                        cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, specialization_typeItem, cache);
                    }
                    specialization_typeOsList.setRow(i, cacheItemIndexspecialization_type);
                }
            } else {
                specialization_typeOsList.removeAll();
                if (specialization_typeList != null) {
                    for (SpecializationType specialization_typeItem : specialization_typeList) {
                        Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                        if (cacheItemIndexspecialization_type == null) {
                            cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, specialization_typeItem, cache);
                        }
                        specialization_typeOsList.addRow(cacheItemIndexspecialization_type);
                    }
                }
            }

        }
    }

    /**
     * Creates an unmanaged copy of the object.
     *
     * @param realmObject the object to copy.
     * @param curDepth depth of this object in the copy.
     * @param maxDepth depth beyond which nothing is copied.
     * @param cache objects already copied, with the depth they were copied at.
     * @return the detached object.
     */
    public static AllUserSpecialization createDetachedCopy(AllUserSpecialization realmObject, int curDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, nothing is copied and null is returned.
        if (curDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AllUserSpecialization unmanagedObject;
        // An object already copied is reused. If it was first reached deeper than now, its
        // minDepth is lowered and its fields are copied again, so links cut off earlier get
        // filled. E.g. with maxDepth 2, an object first seen at depth 2 gets a null list; seen
        // again at depth 1, 1 < 2, so it is recopied with its list filled at depth 2.
        if (cachedObject != null) {
            unmanagedObject = (AllUserSpecialization) cachedObject.object;
            if (curDepth >= cachedObject.minDepth) {
                return unmanagedObject;
            }
            cachedObject.minDepth = curDepth;
        } else {
            unmanagedObject = new AllUserSpecialization();
            // The cache entry is stored before fields are copied, so a cycle that leads back here
            // reuses this object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(curDepth, unmanagedObject));
        }
        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // The key and scalar fields are copied on every visit, whatever the depth.
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of specialization_type
        if (curDepth == maxDepth) {
            // At the last allowed depth the list is left null rather than empty, so a cut-off list
            // can be told apart from one that was really empty.
            unmanagedCopy.realmSet$specialization_type(null);
        } else {
            RealmList<SpecializationType> managedspecialization_typeList = realmSource.realmGet$specialization_type();
            RealmList<SpecializationType> unmanagedspecialization_typeList = new RealmList<SpecializationType>();
            unmanagedCopy.realmSet$specialization_type(unmanagedspecialization_typeList);
            // Each item is copied one level deeper through the SpecializationType proxy, sharing
            // the same cache and maxDepth.
            int nextDepth = curDepth + 1;
            int size = managedspecialization_typeList.size();
            for (int i = 0; i < size; i++) {
                SpecializationType item = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createDetachedCopy(managedspecialization_typeList.get(i), nextDepth, maxDepth, cache);
                unmanagedspecialization_typeList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites every scalar of the existing managed row from newObject and replaces its whole link
     * list, then returns the same realmObject. List items come from the cache or from the
     * SpecializationType proxy's copyOrUpdate with update forced true.
     */
    static AllUserSpecialization update(Realm realm, AllUserSpecializationColumnInfo columnInfo, AllUserSpecialization realmObject, AllUserSpecialization newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface realmObjectTarget = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) realmObject;
        com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxyInterface) newObject;
        Table table = realm.getTable(AllUserSpecialization.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());

        // Add all "object reference" fields
        RealmList<SpecializationType> specialization_typeList = realmObjectSource.realmGet$specialization_type();
        if (specialization_typeList != null) {
            RealmList<SpecializationType> specialization_typeManagedCopy = new RealmList<SpecializationType>();
            for (int i = 0; i < specialization_typeList.size(); i++) {
                SpecializationType specialization_typeItem = specialization_typeList.get(i);
                SpecializationType cachespecialization_type = (SpecializationType) cache.get(specialization_typeItem);
                if (cachespecialization_type != null) {
                    specialization_typeManagedCopy.add(cachespecialization_type);
                } else {
                    specialization_typeManagedCopy.add(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.SpecializationTypeColumnInfo) realm.getSchema().getColumnInfo(SpecializationType.class), specialization_typeItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.specialization_typeColKey, specialization_typeManagedCopy);
        } else {
            // A null source list is stored as an empty list, so updating from an object without a
            // list removes every existing link.
            builder.addObjectList(columnInfo.specialization_typeColKey, new RealmList<SpecializationType>());
        }


        // All values collected in the builder are applied to the existing row in one step,
        // together with the flags the caller passed in.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is no longer valid prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AllUserSpecialization = proxy[");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialization_type:");
        // The list is shown only by its size, e.g. RealmList<SpecializationType>[3], so printing
        // never walks linked objects.
        stringBuilder.append("RealmList<SpecializationType>[").append(realmGet$specialization_type().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the realm file path, table name and row key, not from field values, so two
     * proxies of the same row hash alike and editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its two halves; e.g. key 5 contributes 5 ^ 0 = 5 to
        // 31 times the previous result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
