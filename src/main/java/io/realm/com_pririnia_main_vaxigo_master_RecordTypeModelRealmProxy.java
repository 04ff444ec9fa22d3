/*
 * Binds a stored model with an integer primary key category_Id and a nullable string category_Name
 * to rows of its Realm table. The nested column-info class maps each field to a column key. Each
 * proxy instance pulls that map, the Realm and its row from the thread-local object context, then
 * reads and writes the row through the realmGet$/realmSet$ accessors. The static methods build
 * objects from JSON, copy or update plain objects into a Realm, insert rows directly through
 * native table calls, and make detached copies. Each of these paths looks up category_Id first, so
 * the key decides whether a row is reused, updated or rejected.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy extends com.pririnia.main.vaxigo.master.RecordTypeModel
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface {

    /**
     * Holds the column key for each of the two persisted fields. When built from OsSchemaInfo the
     * keys are looked up by property name in the schema; otherwise they are copied field by field
     * from another instance.
     */
    static final class RecordTypeModelColumnInfo extends ColumnInfo {
        long category_IdColKey;
        long category_NameColKey;

        RecordTypeModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the base class matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecordTypeModel");
            this.category_IdColKey = addColumnDetails("category_Id", "category_Id", objectSchemaInfo);
            this.category_NameColKey = addColumnDetails("category_Name", "category_Name", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class receives the mutable flag, and copy(src, this)
         * then fills in both column keys.
         */
        RecordTypeModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecordTypeModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be this class or the casts throw ClassCastException. A column key
         * added to the class must also be copied here, or copies will lack it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecordTypeModelColumnInfo src = (RecordTypeModelColumnInfo) rawSrc;
            final RecordTypeModelColumnInfo dst = (RecordTypeModelColumnInfo) rawDst;
            dst.category_IdColKey = src.category_IdColKey;
            dst.category_NameColKey = src.category_NameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this Realm's schema. They are set in realm$injectObjectContext and read by
     * every accessor.
     */
    private RecordTypeModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it carries the Realm, the row and the
     * construction flags that the accessors consult.
     */
    private ProxyState<com.pririnia.main.vaxigo.master.RecordTypeModel> proxyState;

    /**
     * Every construction in this class happens between objectContext.set and objectContext.clear,
     * so the context holds the Realm and row the proxy binds to. Once this body runs, the setters
     * stop treating writes as default values.
     */
    @SuppressWarnings("unused")
    com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into a fresh ProxyState. It therefore gives a usable proxy only
     * while a caller has set that context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Later calls keep the first binding instead of rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecordTypeModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.vaxigo.master.RecordTypeModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning Realm first, then reads the column as a long and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$category_Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_IdColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored so the
     * existing value stays; afterwards it validates the Realm and always throws RealmException.
     */
    public void realmSet$category_Id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'category_Id' cannot be changed after object was created.");
    }

    public String realmGet$category_Name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_NameColKey);
    }

    /**
     * During construction a value is written only when the context allows default values, using
     * the table-level setters with the default flag set. After construction it validates the Realm
     * and writes straight to the row, storing null as a column null.
     */
    public void realmSet$category_Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_NameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.category_NameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_NameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.category_NameColKey, value);
        }
    }

    /**
     * Declares the table named RecordTypeModel with two persisted properties and no computed ones.
     * The flags after each field type follow the order noted below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RecordTypeModel", false, 2, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "category_Id", RealmFieldType.INTEGER, true, false, true);
        // category_Name is not primary, not indexed and not required, which is why null is a legal
        // value for it.
        builder.addPersistedProperty(NO_ALIAS, "category_Name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up both column keys in the given schema, so that schema must have a table with these
     * property names.
     */
    public static RecordTypeModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecordTypeModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RecordTypeModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecordTypeModel";
    }

    /**
     * With update set, an existing row whose category_Id equals the JSON key is wrapped in a
     * proxy; otherwise a new object is created with that key. category_Name is then written only
     * if it is present in the JSON. Example: with update=true,
     * {"category_Id":3,"category_Name":"A"} and a row 3 already stored, the call updates that
     * row's name; with no row 3 it creates one.
     */
    public static com.pririnia.main.vaxigo.master.RecordTypeModel createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.pririnia.main.vaxigo.master.RecordTypeModel obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
            RecordTypeModelColumnInfo columnInfo = (RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
            long pkColumnKey = columnInfo.category_IdColKey;
            long rowIndex = Table.NO_MATCH;
            // A missing or null key skips the lookup, leaving rowIndex at NO_MATCH so the create
            // branch below handles it.
            if (!json.isNull("category_Id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("category_Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy takes its row from the context set here, with default values off.
                    // The finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A missing key is an error, while an explicit JSON null is passed to
            // createObjectInternal as a null primary key.
            if (json.has("category_Id")) {
                if (json.isNull("category_Id")) {
                    obj = (io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy) realm.createObjectInternal(com.pririnia.main.vaxigo.master.RecordTypeModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy) realm.createObjectInternal(com.pririnia.main.vaxigo.master.RecordTypeModel.class, json.getInt("category_Id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'category_Id'.");
            }
        }
        final com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface objProxy = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) obj;
        // An absent field leaves the stored name unchanged; a JSON null clears it.
        if (json.has("category_Name")) {
            if (json.isNull("category_Name")) {
                objProxy.realmSet$category_Name(null);
            } else {
                objProxy.realmSet$category_Name((String) json.getString("category_Name"));
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged object first, skipping unknown names. It then always
     * hands the object to copyToRealmOrUpdate, so an existing row with the same category_Id is
     * updated rather than duplicated.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.vaxigo.master.RecordTypeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws java.io.IOException {
        final com.pririnia.main.vaxigo.master.RecordTypeModel obj = new com.pririnia.main.vaxigo.master.RecordTypeModel();
        final com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface objProxy = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("category_Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category_Id' to null.");
                } else {
                    objProxy.realmSet$category_Id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("category_Name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_Name(null);
                } else {
                    objProxy.realmSet$category_Name((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because the key may appear after other
        // fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'category_Id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Sets the thread-local context around the constructor so the new proxy binds to the given row
     * with default values off. The context is cleared straight after.
     */
    static com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy obj = new io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object already managed by a Realm at the same path unchanged, and rejects a
     * managed object from another thread. Otherwise the cache, keyed by source object, is checked
     * first. With update set, a row matching category_Id is wrapped and its fields are
     * overwritten; in every other case a new row is copied in.
     */
    public static com.pririnia.main.vaxigo.master.RecordTypeModel copyOrUpdate(Realm realm, RecordTypeModelColumnInfo columnInfo, com.pririnia.main.vaxigo.master.RecordTypeModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;

            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();

                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same path means the same Realm file, so no copy is needed.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return ( com.pririnia.main.vaxigo.master.RecordTypeModel) cachedRealmObject;
        } else {
            com.pririnia.main.vaxigo.master.RecordTypeModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
                long pkColumnKey = columnInfo.category_IdColKey;
                // The primary-key lookup alone decides between update and copy; a miss turns the
                // call into a plain copy.
                long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy();
                        // Cached before the update so that later references to the same source
                        // object reuse this proxy.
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
     * Writes both fields through OsObjectBuilder into a new row, wraps the row with
     * newProxyInstance and caches it against the source. A source already in the cache gets its
     * earlier copy back instead, so one source object yields only one row per cache.
     */
    public static com.pririnia.main.vaxigo.master.RecordTypeModel copy(Realm realm, RecordTypeModelColumnInfo columnInfo, com.pririnia.main.vaxigo.master.RecordTypeModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return ( com.pririnia.main.vaxigo.master.RecordTypeModel) cachedRealmObject;
        } else {
            com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface realmObjectSource = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) newObject;
            Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.category_IdColKey, realmObjectSource.realmGet$category_Id());
            builder.addString(columnInfo.category_NameColKey, realmObjectSource.realmGet$category_Name());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            io.realm.com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Returns the object key without writing when the object is already managed by a Realm at the
     * same path. Otherwise it creates a row keyed by category_Id and sets category_Name only when
     * it is non-null. An existing row with the same key makes it throw the duplicate primary key
     * exception. Example: inserting id 7 twice throws on the second call.
     */
    public static long insert(Realm realm, com.pririnia.main.vaxigo.master.RecordTypeModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        RecordTypeModelColumnInfo columnInfo = (RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long pkColumnKey = columnInfo.category_IdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded so that callers and the batch insert can map this object to its row key.
        cache.put(object, rowIndex);
        String realmGet$category_Name = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Name();
        if (realmGet$category_Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_NameColKey, rowIndex, realmGet$category_Name, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are fetched once. Objects
     * already in the cache are skipped, and objects managed by the same Realm are recorded under
     * their existing key without writing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        RecordTypeModelColumnInfo columnInfo = (RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long pkColumnKey = columnInfo.category_IdColKey;
        com.pririnia.main.vaxigo.master.RecordTypeModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.vaxigo.master.RecordTypeModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$category_Name = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Name();
                if (realmGet$category_Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_NameColKey, rowIndex, realmGet$category_Name, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row that already has this category_Id is reused instead of
     * throwing, and a null name is written as null so the row fully mirrors the object. Example:
     * calling insertOrUpdate with id 7 twice leaves one row holding the second name.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.vaxigo.master.RecordTypeModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        RecordTypeModelColumnInfo columnInfo = (RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long pkColumnKey = columnInfo.category_IdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
        }
        cache.put(object, rowIndex);
        String realmGet$category_Name = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Name();
        if (realmGet$category_Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_NameColKey, rowIndex, realmGet$category_Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_NameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. Objects already in the cache
     * are not written again, so an object repeated in the iterator is applied once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long tableNativePtr = table.getNativePtr();
        RecordTypeModelColumnInfo columnInfo = (RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        long pkColumnKey = columnInfo.category_IdColKey;
        com.pririnia.main.vaxigo.master.RecordTypeModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.vaxigo.master.RecordTypeModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Id());
                }
                cache.put(object, rowIndex);
                String realmGet$category_Name = ((com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) object).realmGet$category_Name();
                if (realmGet$category_Name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_NameColKey, rowIndex, realmGet$category_Name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_NameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, returning null when given null or when past
     * maxDepth. The cache maps each source to its copy and to the lowest depth it was seen at. A
     * source met again at an equal or deeper level returns the cached copy; one met at a shallower
     * level reuses that copy, lowers minDepth and copies the fields again.
     */
    public static com.pririnia.main.vaxigo.master.RecordTypeModel createDetachedCopy(com.pririnia.main.vaxigo.master.RecordTypeModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.vaxigo.master.RecordTypeModel unmanagedObject;
        if (cachedObject == null) {
            // Object not be in cache, just create it
            unmanagedObject = new com.pririnia.main.vaxigo.master.RecordTypeModel();
            // Add the object to cache before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.vaxigo.master.RecordTypeModel) cachedObject.object;
            }
            // Example: an object cached at minDepth 2 and met now at depth 1 is refilled, and
            // minDepth becomes 1. Met at depth 3 instead, the earlier return hands it back
            // untouched.
            unmanagedObject = (com.pririnia.main.vaxigo.master.RecordTypeModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface realmSource = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of category_Id
        unmanagedCopy.realmSet$category_Id(realmSource.realmGet$category_Id());

        // Deep copy of category_Name
        unmanagedCopy.realmSet$category_Name(realmSource.realmGet$category_Name());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed target row with the source values through
     * OsObjectBuilder, including the unchanged primary key, then returns the target itself. The
     * flags pass through to the builder.
     */
    static com.pririnia.main.vaxigo.master.RecordTypeModel update(Realm realm, RecordTypeModelColumnInfo columnInfo, com.pririnia.main.vaxigo.master.RecordTypeModel realmObject, com.pririnia.main.vaxigo.master.RecordTypeModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) realmObject;
        com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface realmObjectSource = (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.category_IdColKey, realmObjectSource.realmGet$category_Id());
        builder.addString(columnInfo.category_NameColKey, realmObjectSource.realmGet$category_Name());
        // Applies the collected values to the existing row rather than creating a new one, which
        // is why the primary key value is sent again.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the binding so the static helpers can tell which Realm and row an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, so two proxies for the same row in the
     * same file hash alike regardless of field values. It needs a bound proxyState.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (high word 1, low
        // word 1) gives 0 because the two halves cancel.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
