/*
 * Maps the PrescriptionDataListDBModel model onto a Realm table with an int primary-key column id
 * and a link-list column listPrescription that points at Prescription rows. A managed instance
 * holds a ProxyState (realm plus row) and the resolved column keys, and its getters and setters
 * read and write that row directly. The static factories create such instances the same way each
 * time: they put the realm, row and column info into the thread-local object context, construct
 * the proxy, and clear the context. Static entry points import data from JSON objects, JSON
 * streams, unmanaged instances (copyOrUpdate, copy, update) and raw inserts, and they hand list
 * elements to the matching Prescription proxy methods through a shared identity cache, so an
 * element reached twice maps to one row. createDetachedCopy goes the other way and builds plain
 * objects from managed ones, down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * Subclass of the model whose accessor overrides work on a database row instead of Java fields,
 * and which also implements the accessor interface that the static helpers cast to.
 */
public class com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy extends com.pririnia.main.securerx.model.PrescriptionDataListDBModel
    implements RealmObjectProxy, com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface {

    /**
     * Holds the column keys for the two persisted fields, resolved by name from the object schema,
     * so accessors can address the row without looking columns up on each call.
     */
    static final class PrescriptionDataListDBModelColumnInfo extends ColumnInfo {
        long idColKey;
        long listPrescriptionColKey;

        PrescriptionDataListDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrescriptionDataListDBModel");
            // addColumnDetails looks the property up in the object schema and returns its column
            // key; both the public and the internal name are the same here.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.listPrescriptionColKey = addColumnDetails("listPrescription", "listPrescription", objectSchemaInfo);
        }

        /**
         * The base constructor copies its own state, and copy(src, this) then fills in the two key
         * fields, which the base class does not know about.
         */
        PrescriptionDataListDBModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Called by the base class to take a mutable or immutable snapshot of this column
            // mapping.
            return new PrescriptionDataListDBModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this model's column info; any other ColumnInfo subtype makes
            // the cast throw ClassCastException.
            final PrescriptionDataListDBModelColumnInfo src = (PrescriptionDataListDBModelColumnInfo) rawSrc;
            final PrescriptionDataListDBModelColumnInfo dst = (PrescriptionDataListDBModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.listPrescriptionColKey = src.listPrescriptionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context at injection time and used
     * by every accessor.
     */
    private PrescriptionDataListDBModelColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It also carries the under-construction flag, the
     * accept-default flag and the excluded fields, which the setters check.
     */
    private ProxyState<com.pririnia.main.securerx.model.PrescriptionDataListDBModel> proxyState;
    /**
     * List wrapper built on the first read of listPrescription and reused afterwards, so every
     * caller sees the same RealmList over the row's native list.
     */
    private RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionRealmList;

    com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy() {
        // After this call isUnderConstruction() is false, so setters write to the row instead of
        // treating values as model field defaults.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // If the state is already set, the proxy is already bound, and a second call must not
        // rebind it to whatever row the context holds now.
        if (this.proxyState != null) {
            return;
        }

        // The static factories put the realm, row, column info and default-value settings into
        // this thread-local context just before construction. Without them, the cast and every
        // later accessor would have no row to work on.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (PrescriptionDataListDBModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.pririnia.main.securerx.model.PrescriptionDataListDBModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast narrows it back to the model's int
        // field.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(int value) {
        // While the proxy is being built, the incoming value can only be the model's field
        // initializer. The key was already fixed when the row was created, so the value is
        // dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. Once set we don't allow changing it.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so an unusable realm reports its own error before this
        // one. Changing the id of a managed object always fails.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public RealmList<com.pririnia.main.securerx.model.Prescription> realmGet$listPrescription() {
        // The validity check runs even when the list is cached, so a stale cached list is never
        // returned from a closed realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (listPrescriptionRealmList != null) {
            return listPrescriptionRealmList;
        } else {
            // getModelList gives the native list of object keys stored in the link column of this
            // row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listPrescriptionColKey);
            listPrescriptionRealmList = new RealmList<com.pririnia.main.securerx.model.Prescription>(com.pririnia.main.securerx.model.Prescription.class, osList, proxyState.getRealm$realm());
            return listPrescriptionRealmList;
        }
    }

    /**
     * Replaces the row's links with the elements of value, in order. Elements must be managed
     * objects of a realm this proxy can use.
     */
    public void realmSet$listPrescription(RealmList<com.pririnia.main.securerx.model.Prescription> value) {
        if (proxyState.isUnderConstruction()) {
            // Values are only accepted during construction when the context allows defaults and
            // the field is not excluded. JSON import excludes this field because it sets the list
            // itself afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("listPrescription")) {
                return;
            }
            // An unmanaged list cannot be linked directly. A new list is built in which unmanaged
            // elements are copied into the realm with copyToRealm, while nulls and already managed
            // elements are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.securerx.model.Prescription> original = value;
                value = new RealmList<com.pririnia.main.securerx.model.Prescription>();
                for (com.pririnia.main.securerx.model.Prescription item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listPrescriptionColKey);
        // A null value counts as size 0. Example: if the row has 3 links and value has 3, each
        // slot is overwritten in place with setRow. If value has 2, the list is cleared and 2 keys
        // are appended. If value is null and the row list is empty, nothing happens; otherwise the
        // list is cleared and the method returns.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.securerx.model.Prescription linkedObject = value.get(i);
                // checkValidObject rejects elements that this proxy's realm cannot link, which the
                // cast to RealmObjectProxy in the next line relies on.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A different size means the links cannot be overwritten slot by slot, so they are
            // removed and rebuilt in source order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.securerx.model.Prescription linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Schema for the table: two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PrescriptionDataListDBModel", false, 2, 0);
        // Declares id as an integer primary key that is required, so it cannot hold null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // Declares a list of links whose target class is Prescription.
        builder.addPersistedLinkProperty(NO_ALIAS, "listPrescription", RealmFieldType.LIST, "Prescription");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PrescriptionDataListDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrescriptionDataListDBModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PrescriptionDataListDBModel";
    }

    /**
     * Imports one JSON object. With update true, a row whose id matches is reused; otherwise a new
     * row is created, and a missing id key throws IllegalArgumentException. Only keys that are
     * present are applied, so an absent listPrescription leaves the stored list unchanged.
     */
    public static com.pririnia.main.securerx.model.PrescriptionDataListDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only listPrescription can end up excluded, hence the capacity of 1.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.pririnia.main.securerx.model.PrescriptionDataListDBModel obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
            PrescriptionDataListDBModelColumnInfo columnInfo = (PrescriptionDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so a missing or null id skips the
            // lookup and leads to the creation path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are turned off so that building a proxy for an existing row cannot
                    // overwrite its stored list. The finally clause clears the context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When JSON supplies the list, the model's default for it must not be written while
            // the row is created, since the JSON value replaces it below.
            if (json.has("listPrescription")) {
                excludeFields.add("listPrescription");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy) realm.createObjectInternal(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class, null, true, excludeFields);
                } else {
                    // getInt throws JSONException if the id value cannot be read as an int.
                    obj = (io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy) realm.createObjectInternal(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) obj;
        // A null value clears the links through the setter. An array replaces them: the list is
        // emptied, and each element is parsed by the Prescription proxy with the same update flag
        // and appended. Example: with 4 stored links and a 2-element array, the list ends with
        // those 2 rows.
        if (json.has("listPrescription")) {
            if (json.isNull("listPrescription")) {
                objProxy.realmSet$listPrescription(null);
            } else {
                objProxy.realmGet$listPrescription().clear();
                JSONArray array = json.getJSONArray("listPrescription");
                for (int i = 0; i < array.length(); i++) {
                    com.pririnia.main.securerx.model.Prescription item = com_pririnia_main_securerx_model_PrescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$listPrescription().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.PrescriptionDataListDBModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parsing fills a plain unmanaged instance first. The whole tree is written to the realm
        // only after the stream object has been fully read.
        final com.pririnia.main.securerx.model.PrescriptionDataListDBModel obj = new com.pririnia.main.securerx.model.PrescriptionDataListDBModel();
        final com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Keys other than id and listPrescription are skipped, so extra JSON fields are ignored.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("listPrescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$listPrescription(null);
                } else {
                    // Each array element is read by the Prescription stream parser and added to a
                    // fresh unmanaged list, which is why the loop reads the reader until the array
                    // ends.
                    objProxy.realmSet$listPrescription(new RealmList<com.pririnia.main.securerx.model.Prescription>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pririnia.main.securerx.model.Prescription item = com_pririnia_main_securerx_model_PrescriptionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$listPrescription().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so a missing id is reported only once the whole object
        // has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate writes the unmanaged tree. A stored row with the same id is updated
        // rather than causing a duplicate-key failure.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The constructor reads this context exactly once. Clearing it right after keeps a later
        // construction on this thread from binding to the same row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy obj = new io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed instance for object. A live object already in this realm file is returned
     * as is, and one from another thread is rejected. With update true, a stored row with the same
     * id is overwritten through update(); otherwise copy() creates a new row.
     */
    public static com.pririnia.main.securerx.model.PrescriptionDataListDBModel copyOrUpdate(Realm realm, PrescriptionDataListDBModelColumnInfo columnInfo, com.pririnia.main.securerx.model.PrescriptionDataListDBModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects are never returned as is; they fall through and are copied like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are bound to the thread of their realm, so a source from another
                // thread's realm cannot be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, and nothing
                // needs copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for one whole copy, so an
        // object reached twice, for example through two lists, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) cachedRealmObject;
        }

        com.pririnia.main.securerx.model.PrescriptionDataListDBModel realmObject = null;
        boolean canUpdate = update;
        // The lookup uses the source's id. If no row matches, canUpdate becomes false and the
        // object is created by copy() instead.
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy();
                    // The proxy is cached before its fields are updated, so a cycle back to this
                    // object finds it instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's id and then links its list elements, each either found in
     * the cache or copied or updated through the Prescription proxy with the same update flag.
     */
    public static com.pririnia.main.securerx.model.PrescriptionDataListDBModel copy(Realm realm, PrescriptionDataListDBModelColumnInfo columnInfo, com.pririnia.main.securerx.model.PrescriptionDataListDBModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) cachedRealmObject;
        }

        com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface realmObjectCopy = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        // The builder collects the scalar values and creates the row in one step, applying the
        // import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectCopy.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy realmObjectCopy2 = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy2);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionList = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) newObject).realmGet$listPrescription();
        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // refilled in source order.
        if (listPrescriptionList != null) {
            RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionRealmList = realmObjectCopy2.realmGet$listPrescription();
            listPrescriptionRealmList.clear();
            for (int i = 0; i < listPrescriptionList.size(); i++) {
                com.pririnia.main.securerx.model.Prescription listPrescriptionItem = listPrescriptionList.get(i);
                com.pririnia.main.securerx.model.Prescription cachelistPrescription = (com.pririnia.main.securerx.model.Prescription) cache.get(listPrescriptionItem);
                if (cachelistPrescription != null) {
                    listPrescriptionRealmList.add(cachelistPrescription);
                } else {
                    listPrescriptionRealmList.add(com_pririnia_main_securerx_model_PrescriptionRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_PrescriptionRealmProxy.PrescriptionColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.Prescription.class), listPrescriptionItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy2;
    }

    /**
     * Writes one object without building proxies and returns its object key. An object already
     * managed by this realm only has its key returned. A stored row with the same id makes the
     * insert fail through throwDuplicatePrimaryKeyException, so existing rows are never
     * overwritten.
     */
    public static long insert(Realm realm, com.pririnia.main.securerx.model.PrescriptionDataListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionDataListDBModelColumnInfo columnInfo = (PrescriptionDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
        }
        // When no row holds this id, a new row is created keyed by it; any match aborts the
        // insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the list is written, so elements that refer back to this object
        // reuse the row.
        cache.put(object, rowIndex);
        RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionList = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$listPrescription();
        if (listPrescriptionList != null) {
            // Elements are appended in source order. Cached elements reuse their key, and others
            // are inserted through the Prescription proxy, which adds them to the same cache.
            OsList listPrescriptionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPrescriptionColKey);
            for (com.pririnia.main.securerx.model.Prescription listPrescriptionItem : listPrescriptionList) {
                Long cacheItemIndexlistPrescription = cache.get(listPrescriptionItem);
                if (cacheItemIndexlistPrescription == null) {
                    cacheItemIndexlistPrescription = com_pririnia_main_securerx_model_PrescriptionRealmProxy.insert(realm, listPrescriptionItem, cache);
                }
                listPrescriptionOsList.addRow(cacheItemIndexlistPrescription);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert with the same rules for each object. Table and column info are looked
     * up once for the whole batch, and objects already in the cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionDataListDBModelColumnInfo columnInfo = (PrescriptionDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.securerx.model.PrescriptionDataListDBModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm only has its existing key recorded, so
                        // later links to it resolve without writing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionList = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$listPrescription();
                if (listPrescriptionList != null) {
                    OsList listPrescriptionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPrescriptionColKey);
                    for (com.pririnia.main.securerx.model.Prescription listPrescriptionItem : listPrescriptionList) {
                        Long cacheItemIndexlistPrescription = cache.get(listPrescriptionItem);
                        if (cacheItemIndexlistPrescription == null) {
                            cacheItemIndexlistPrescription = com_pririnia_main_securerx_model_PrescriptionRealmProxy.insert(realm, listPrescriptionItem, cache);
                        }
                        listPrescriptionOsList.addRow(cacheItemIndexlistPrescription);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same id is reused, and its list is rewritten from the
     * source instead of failing.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.securerx.model.PrescriptionDataListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionDataListDBModelColumnInfo columnInfo = (PrescriptionDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // With equal sizes, the links are overwritten in place by position. Otherwise the list is
        // cleared, and refilled when the source list is not null. Example: 2 stored links and 2
        // source items give two setRow calls; 5 source items give removeAll and five addRow calls;
        // a null source list gives removeAll only.
        OsList listPrescriptionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPrescriptionColKey);
        RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionList = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$listPrescription();
        if (listPrescriptionList != null && listPrescriptionList.size() == listPrescriptionOsList.size()) {
            int objectsCount = listPrescriptionList.size();
            for (int i = 0; i < objectsCount; i++) {
                com.pririnia.main.securerx.model.Prescription listPrescriptionItem = listPrescriptionList.get(i);
                Long cacheItemIndexlistPrescription = cache.get(listPrescriptionItem);
                if (cacheItemIndexlistPrescription == null) {
                    // Elements not yet cached are written with Prescription's insertOrUpdate, so
                    // an element with a stored key is updated rather than rejected.
                    cacheItemIndexlistPrescription = com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, listPrescriptionItem, cache);
                }
                listPrescriptionOsList.setRow(i, cacheItemIndexlistPrescription);
            }
        } else {
            listPrescriptionOsList.removeAll();
            if (listPrescriptionList != null) {
                for (com.pririnia.main.securerx.model.Prescription listPrescriptionItem : listPrescriptionList) {
                    Long cacheItemIndexlistPrescription = cache.get(listPrescriptionItem);
                    if (cacheItemIndexlistPrescription == null) {
                        cacheItemIndexlistPrescription = com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, listPrescriptionItem, cache);
                    }
                    listPrescriptionOsList.addRow(cacheItemIndexlistPrescription);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules. Objects already in the cache
     * are skipped, and managed objects of this realm only have their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionDataListDBModelColumnInfo columnInfo = (PrescriptionDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.securerx.model.PrescriptionDataListDBModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                OsList listPrescriptionOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.listPrescriptionColKey);
                RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionList = ((com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) object).realmGet$listPrescription();
                if (listPrescriptionList != null && listPrescriptionList.size() == listPrescriptionOsList.size()) {
                    int objectsCount = listPrescriptionList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.pririnia.main.securerx.model.Prescription listPrescriptionItem = listPrescriptionList.get(i);
                        Long cacheItemIndexlistPrescription = cache.get(listPrescriptionItem);
                        if (cacheItemIndexlistPrescription == null) {
                            cacheItemIndexlistPrescription = com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, listPrescriptionItem, cache);
                        }
                        listPrescriptionOsList.setRow(i, cacheItemIndexlistPrescription);
                    }
                } else {
                    listPrescriptionOsList.removeAll();
                    if (listPrescriptionList != null) {
                        for (com.pririnia.main.securerx.model.Prescription listPrescriptionItem : listPrescriptionList) {
                            Long cacheItemIndexlistPrescription = cache.get(listPrescriptionItem);
                            if (cacheItemIndexlistPrescription == null) {
                                cacheItemIndexlistPrescription = com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, listPrescriptionItem, cache);
                            }
                            listPrescriptionOsList.addRow(cacheItemIndexlistPrescription);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with depth 0 for the object itself. A null
     * object, or a depth beyond maxDepth, gives null. The cache is shared across the recursion, so
     * each managed object maps to one unmanaged instance.
     */
    public static com.pririnia.main.securerx.model.PrescriptionDataListDBModel createDetachedCopy(com.pririnia.main.securerx.model.PrescriptionDataListDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.securerx.model.PrescriptionDataListDBModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.securerx.model.PrescriptionDataListDBModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy first made at this depth or a shallower one already holds at least as much of
            // the tree, so it is reused. If the object is now reached at a shallower depth, the
            // same instance is refilled and minDepth is lowered. Example: with maxDepth 2, an
            // object first met at depth 2 (list left null) and later at depth 1 gets its list
            // filled in.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) realmObject;
        Realm proxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // id is copied at every depth; only the list depends on the depth limit.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of listPrescription
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null rather than to an empty list, so links beyond
            // maxDepth are not followed.
            unmanagedCopy.realmSet$listPrescription(null);
        } else {
            RealmList<com.pririnia.main.securerx.model.Prescription> managedlistPrescriptionList = realmSource.realmGet$listPrescription();
            RealmList<com.pririnia.main.securerx.model.Prescription> unmanagedlistPrescriptionList = new RealmList<com.pririnia.main.securerx.model.Prescription>();
            unmanagedCopy.realmSet$listPrescription(unmanagedlistPrescriptionList);
            // This branch only runs when currentDepth is below maxDepth, so nextDepth never
            // exceeds the limit and each element is copied by the Prescription proxy with the
            // shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedlistPrescriptionList.size();
            for (int i = 0; i < size; i++) {
                com.pririnia.main.securerx.model.Prescription item = com_pririnia_main_securerx_model_PrescriptionRealmProxy.createDetachedCopy(managedlistPrescriptionList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistPrescriptionList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with newObject's values and returns
     * realmObject. The list is always rewritten: a null source list becomes an empty one, which
     * removes every stored link. Elements not in the cache go through Prescription's copyOrUpdate
     * with update forced to true.
     */
    static com.pririnia.main.securerx.model.PrescriptionDataListDBModel update(Realm realm, PrescriptionDataListDBModelColumnInfo columnInfo, com.pririnia.main.securerx.model.PrescriptionDataListDBModel realmObject, com.pririnia.main.securerx.model.PrescriptionDataListDBModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) realmObject;
        com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionList = realmObjectSource.realmGet$listPrescription();
        if (listPrescriptionList != null) {
            RealmList<com.pririnia.main.securerx.model.Prescription> listPrescriptionManagedCopy = new RealmList<com.pririnia.main.securerx.model.Prescription>();
            for (int i = 0; i < listPrescriptionList.size(); i++) {
                com.pririnia.main.securerx.model.Prescription listPrescriptionItem = listPrescriptionList.get(i);
                com.pririnia.main.securerx.model.Prescription cachelistPrescription = (com.pririnia.main.securerx.model.Prescription) cache.get(listPrescriptionItem);
                if (cachelistPrescription != null) {
                    listPrescriptionManagedCopy.add(cachelistPrescription);
                } else {
                    listPrescriptionManagedCopy.add(com_pririnia_main_securerx_model_PrescriptionRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_PrescriptionRealmProxy.PrescriptionColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.Prescription.class), listPrescriptionItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.listPrescriptionColKey, listPrescriptionManagedCopy);
        } else {
            builder.addObjectList(columnInfo.listPrescriptionColKey, new RealmList<com.pririnia.main.securerx.model.Prescription>());
        }

        // Applies the collected id and list to the stored row holding that id, instead of creating
        // a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, has no row to read, so a fixed text is
        // returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: PrescriptionDataListDBModel =
        // proxy[{id:7},{listPrescription:RealmList<Prescription>[3]}]. Only the list size is
        // shown, not its elements.
        StringBuilder stringBuilder = new StringBuilder("PrescriptionDataListDBModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listPrescription:");
        stringBuilder.append("RealmList<Prescription>[").append(realmGet$listPrescription().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and object key, the same parts equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR with the upper half folds the 64-bit key into an int. For key 5 the upper half
        // is 0, and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same object key in a table of the same
        // name, in the same realm file, at the same version and frozen state. Proxies of one row
        // taken at different versions therefore differ.
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so an unmanaged model instance never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy aPrescriptionDataListDBModel = (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPrescriptionDataListDBModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrescriptionDataListDBModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPrescriptionDataListDBModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
