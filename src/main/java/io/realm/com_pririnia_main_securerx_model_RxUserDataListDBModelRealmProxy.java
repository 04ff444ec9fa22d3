/*
 * Maps the RxUserDataListDBModel type onto a Realm table with an integer id column, which the code
 * treats as the primary key, and two link lists: one to RxInfo rows and one to
 * AllUserSpecialization rows. Each proxy instance reads and writes its row through a ProxyState
 * and a column-key holder, both taken from the shared object context that a creating helper fills
 * just before construction and clears right after. Static helpers do four jobs: build or update
 * rows from a JSONObject or a streaming JsonReader; copy unmanaged object graphs into the database
 * (copyOrUpdate, copy, update); write rows without returning proxies (insert, insertOrUpdate); and
 * make unmanaged detached copies back out. Every helper threads an identity map through the walk,
 * so an object reached twice maps to one row and a cycle ends. List items are handed to the
 * matching helper of the RxInfo or AllUserSpecialization proxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.securerx.model.AllUserSpecialization;
import com.pririnia.main.securerx.model.RxInfo;
import com.pririnia.main.securerx.model.RxUserDataListDBModel;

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
public class com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy extends RxUserDataListDBModel
    implements RealmObjectProxy, com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted fields, looked up by name in the schema entry
     * for RxUserDataListDBModel. Every accessor and every static helper reads its keys from here,
     * so the field names passed below must match the names declared in
     * createExpectedObjectSchemaInfo, or the lookups will not find the columns.
     */
    static final class RxUserDataListDBModelColumnInfo extends ColumnInfo {
        long idColKey;
        long rxInfoListColKey;
        long userSpecializationListColKey;

        RxUserDataListDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below; adding a persisted
            // field means raising it together with the builder count in
            // createExpectedObjectSchemaInfo.
            super(3);
            // Looks the class up by the same internal name that getSimpleClassName and
            // ClassNameHelper return, so all three must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RxUserDataListDBModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.rxInfoListColKey = addColumnDetails("rxInfoList", "rxInfoList", objectSchemaInfo);
            this.userSpecializationListColKey = addColumnDetails("userSpecializationList", "userSpecializationList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass copies its own state with the
         * requested mutability, then copy(src, this) carries over the three keys.
         */
        RxUserDataListDBModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent holder with the same keys, either mutable or immutable
            // according to the flag.
            return new RxUserDataListDBModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the holders came from this class; passing another ColumnInfo
            // subclass fails with ClassCastException before any key is copied.
            final RxUserDataListDBModelColumnInfo src = (RxUserDataListDBModelColumnInfo) rawSrc;
            final RxUserDataListDBModelColumnInfo dst = (RxUserDataListDBModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.rxInfoListColKey = src.rxInfoListColKey;
            dst.userSpecializationListColKey = src.userSpecializationListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands every caller the same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every getter and setter dereferences it, so
     * a proxy built without a filled object context fails on first use.
     */
    private RxUserDataListDBModelColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm instance and row, and records whether construction has
     * finished; the setters branch on that flag.
     */
    private ProxyState<RxUserDataListDBModel> proxyState;
    /**
     * Lazily created wrapper around the rxInfoList link column. Once set it is never reset in this
     * class, so later calls to the getter return the same live list.
     */
    private RealmList<RxInfo> rxInfoListRealmList;
    /**
     * Same lazy, never-reset cache as above, for the userSpecializationList column.
     */
    private RealmList<AllUserSpecialization> userSpecializationListRealmList;

    /**
     * proxyState must already be non-null here, or this line throws NullPointerException; the
     * helpers below fill the object context before calling new. Marking construction finished
     * switches the setters from their default-value branch to real writes.
     */
    com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first row and column info instead of
        // re-reading the context, which by then may be cleared or describe another object.
        if (this.proxyState != null) {
            return;
        }

        // Reads the object context that the creating helper (newProxyInstance, copyOrUpdate,
        // createOrUpdateUsingJsonObject) set just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RxUserDataListDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RxUserDataListDBModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only matter while the proxy is under construction; they tell the list
        // setters whether to apply or skip field initializer values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Fails fast, before any row access, when the Realm instance this proxy belongs to can no
        // longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; it is narrowed to int because the model field is an int, and
        // stored values come only from int sources in this file.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the call is ignored, so an initializer for id in the model class
        // cannot overwrite the key that was fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is done every call throws, even when the value equals the stored id,
        // because the primary key identifies the row.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RxInfo> realmGet$rxInfoList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (rxInfoListRealmList != null) {
            return rxInfoListRealmList;
        } else {
            // Binds to the link list column of this row; the RealmList wraps the OsList together
            // with the Realm instance that owns it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rxInfoListColKey);
            rxInfoListRealmList = new RealmList<RxInfo>(RxInfo.class, osList, proxyState.getRealm$realm());
            return rxInfoListRealmList;
        }
    }

    @Override
    public void realmSet$rxInfoList(RealmList<RxInfo> value) {
        // default value of the field is used
        if (proxyState.isUnderConstruction()) {
            // During construction, nothing is written when defaults are not accepted or when the
            // caller named this field in the exclude list. For example, JSON import excludes
            // "rxInfoList" when the JSON has that key, because it fills the list itself afterward.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("rxInfoList")) {
                return;
            }
            // An unmanaged list can't be linked directly. It is rebuilt so that managed or null
            // items are kept as they are and each unmanaged item is copied or updated in the Realm
            // by its primary key, which gives the loop below managed objects with object keys.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RxInfo> original = value;
                value = new RealmList<RxInfo>();
                for (RxInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Reached after construction, or during construction when defaults are accepted; the lines
        // below replace the row's links with the given list.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.rxInfoListColKey);
        int objects = (value == null) ? 0 : value.size();
        // Sizes decide the strategy. With 3 stored links and 3 new items, the else branch
        // overwrites slots 0 to 2 in place. With 3 stored and 2 new, or with null, all links are
        // removed first; null then leaves the list empty.
        if (value == null || objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            // Each item must be a valid managed object of this Realm, or checkValidObject throws
            // and the list is left partly rebuilt; the link stores the item's object key, not a
            // copy.
            for (int i=0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Same size, so each slot i is pointed at the new object's key without changing the
            // list length.
            for (int i=0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<AllUserSpecialization> realmGet$userSpecializationList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userSpecializationListRealmList != null) {
            // Returns the cached live wrapper, just as the rxInfoList getter does; the first call
            // creates it from the userSpecializationList column.
            return userSpecializationListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userSpecializationListColKey);
            userSpecializationListRealmList = new RealmList<AllUserSpecialization>(AllUserSpecialization.class, osList, proxyState.getRealm$realm());
            return userSpecializationListRealmList;
        }
    }

    @Override
    public void realmSet$userSpecializationList(RealmList<AllUserSpecialization> value) {
        // default value of the field is used
        if (proxyState.isUnderConstruction()) {
            // Construction-time skip rule, as in the rxInfoList setter: nothing is written when
            // defaults are off or "userSpecializationList" is in the exclude list.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("userSpecializationList")) {
                return;
            }
            // Unmanaged items are copied or updated in the Realm so that each one has a row key to
            // link to; managed and null items pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AllUserSpecialization> original = value;
                value = new RealmList<AllUserSpecialization>();
                for (AllUserSpecialization item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.userSpecializationListColKey);
        int objects = (value == null) ? 0 : value.size();
        // Size mismatch or null clears all links first. For example, 4 stored and 1 new leaves
        // exactly one link; null leaves none.
        if (value == null || objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            // Appends one link per item after checkValidObject confirms it belongs to this Realm.
            for (int i=0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Equal sizes: overwrite slot i in place, keeping the list length.
            for (int i=0; i < objects; i++) {
                io.realm.RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects to find; the 3 matches the three properties added
        // below and must match the capacity given to ColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RxUserDataListDBModel", false, 3, 0);
        // id is the INTEGER column that the rest of the code uses as the primary key, through
        // findFirstLong, createRowWithPrimaryKey and the duplicate-key checks.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // A LIST link column whose targets live in the table named "RxInfo".
        builder.addPersistedLinkProperty(NO_ALIAS, "rxInfoList", RealmFieldType.LIST, "RxInfo");
        // A LIST link column whose targets live in the table named "AllUserSpecialization".
        builder.addPersistedLinkProperty(NO_ALIAS, "userSpecializationList", RealmFieldType.LIST, "AllUserSpecialization");
        return builder.build();
    }

    /**
     * Returns the expected object schema information.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single schema instance built when the class loaded.
        return expectedObjectSchemaInfo;
    }

    public static RxUserDataListDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves this class's column keys from the given schema, which must contain an
        // RxUserDataListDBModel entry.
        return new RxUserDataListDBModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must equal the name used in the schema lookup and in ClassNameHelper.
        return "RxUserDataListDBModel";
    }

    /**
     * Creates or updates one row from a JSONObject. With update true, an existing row with the
     * JSON's id is wrapped and its lists are overwritten. Otherwise, or when there is no match, a
     * new row is created with that id. List keys that are absent leave the lists untouched; a null
     * value clears a list.
     */
    public static RxUserDataListDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Collects the list names present in the JSON so that the construction-time setters skip
        // them; those lists are filled explicitly further down.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RxUserDataListDBModel.class);
            long pkColumnKey = ((RxUserDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(RxUserDataListDBModel.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for a JSON null, so in either
            // case the lookup is skipped, rowIndex stays NO_MATCH, and control falls through to
            // the create path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are turned off (false), so wrapping an existing row never
                    // writes initializer values over stored data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RxUserDataListDBModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy();
                } finally {
                    // Clearing in finally keeps the context from leaking into the next proxy
                    // constructed on this thread, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("rxInfoList")) {
                excludeFields.add("rxInfoList");
            }
            if (json.has("userSpecializationList")) {
                excludeFields.add("userSpecializationList");
            }
            // Reached when update is false or no row matched. A JSON without the id key is
            // rejected here; for example, update=true with no id falls through the lookup and
            // fails at this point.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed through as a null key value; the excludeFields list
                // goes along so that list initializers stay untouched.
                obj = (io.realm.com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy) realm.createObjectInternal(RxUserDataListDBModel.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy) realm.createObjectInternal(RxUserDataListDBModel.class, json.getInt("id"), true, excludeFields);
            }
        }

        final com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) obj;
        if (json.has("rxInfoList")) {
            if (json.isNull("rxInfoList")) {
                objProxy.realmSet$rxInfoList(null);
            } else {
                // Clearing before the loop makes an update replace the list instead of appending
                // to the links already stored.
                objProxy.realmGet$rxInfoList().clear();
                JSONArray array = json.getJSONArray("rxInfoList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the RxInfo proxy with the same update
                    // flag, so nested rows follow the same key rules; a non-object element makes
                    // getJSONObject throw.
                    RxInfo item = com_pririnia_main_securerx_model_RxInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$rxInfoList().add(item);
                }
            }
        }
        if (json.has("userSpecializationList")) {
            if (json.isNull("userSpecializationList")) {
                objProxy.realmSet$userSpecializationList(null);
            } else {
                // The same replace-not-append rule for userSpecializationList; each element goes
                // through the AllUserSpecialization proxy's JSON helper.
                objProxy.realmGet$userSpecializationList().clear();
                JSONArray array = json.getJSONArray("userSpecializationList");
                for (int i = 0; i < array.length(); i++) {
                    AllUserSpecialization item = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$userSpecializationList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged model, then hands the whole graph
     * to copyToRealmOrUpdate. A stored row with the same id is therefore updated, not duplicated.
     * Keys other than the three fields are skipped, and the reader must be positioned at an object
     * start.
     */
    @SuppressWarnings("cast")
    public static RxUserDataListDBModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RxUserDataListDBModel obj = new RxUserDataListDBModel();
        final com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, which leaves the reader
                    // just past the rejected value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("rxInfoList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rxInfoList(null);
                } else {
                    // A fresh unmanaged list is installed before reading the array, so the loop
                    // can append through the getter; items come from the RxInfo proxy's stream
                    // reader, which consumes one object each.
                    objProxy.realmSet$rxInfoList(new RealmList<RxInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RxInfo item = com_pririnia_main_securerx_model_RxInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$rxInfoList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userSpecializationList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userSpecializationList(null);
                } else {
                    // Same pattern for userSpecializationList, with each element read by the
                    // AllUserSpecialization proxy.
                    objProxy.realmSet$userSpecializationList(new RealmList<AllUserSpecialization>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AllUserSpecialization item = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$userSpecializationList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so id may appear at any position among the
        // keys; a null id has already thrown above.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Persists the unmanaged graph, creating or updating rows by primary key, and returns the
        // managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with default values disabled and no
     * excluded fields, the constructor reads it through realm$injectObjectContext, and it is
     * cleared straight afterward.
     */
    static com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RxUserDataListDBModel.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy obj = new io.realm.com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given model. It returns a live object of the same Realm
     * file unchanged, rejects an object from another thread, returns the cached result for an
     * object already handled in this walk, updates the row with the same id when update is true,
     * and otherwise creates a new row through copy.
     */
    public static RxUserDataListDBModel copyOrUpdate(Realm realm, RxUserDataListDBModelColumnInfo columnInfo, RxUserDataListDBModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the shortcut below and are always treated as data to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object owned by a Realm instance on another thread is refused rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A live object from the same Realm file is already stored, so it is returned
                // without any write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed result already produced in this walk, which
        // stops cycles and duplicate copies.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RxUserDataListDBModel) cachedRealmObject;
        }

        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RxUserDataListDBModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Uses the source's id to find an existing row; the lookup runs only when update was
            // requested.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so the code falls back to copy, which creates one; copy
                // still receives the original update flag for nested items.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy();
                    // Cached before update runs, so a nested item that refers back to this object
                    // resolves to this proxy instead of recursing.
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

    /**
     * Creates a new row from an unmanaged source. The row is first created with only the id; then
     * both lists are filled item by item, reusing cached results and otherwise calling the child
     * proxy's copyOrUpdate with the same update and flags.
     */
    public static RxUserDataListDBModel copy(Realm realm, RxUserDataListDBModelColumnInfo columnInfo, RxUserDataListDBModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RxUserDataListDBModel) cachedRealmObject;
        }

        final com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) newObject;

        Table table = realm.getTable(RxUserDataListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the primary key goes into the builder; the links need the new row to exist first.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the freshly created row the same way any loaded row is wrapped, with default
        // values turned off.
        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        RealmList<RxInfo> rxInfoListList = realmObjectSource.realmGet$rxInfoList();
        // A null source list leaves the new row's list as created; a non-null one is copied in
        // order, including duplicates.
        if (rxInfoListList != null) {
            RealmList<RxInfo> rxInfoListRealmList = realmObjectCopy.realmGet$rxInfoList();
            rxInfoListRealmList.clear();
            for (int i = 0; i < rxInfoListList.size(); i++) {
                RxInfo rxInfoListItem = rxInfoListList.get(i);
                // An item already copied in this walk, for example an RxInfo that appears twice in
                // the list, is linked to the same managed object instead of being copied again.
                RxInfo cacherxInfoList = (RxInfo) cache.get(rxInfoListItem);
                if (cacherxInfoList != null) {
                    rxInfoListRealmList.add(cacherxInfoList);
                } else {
                    // Nested items follow the caller's update flag, so with update false a nested
                    // item whose id already exists is handled by the RxInfo proxy's own rules.
                    rxInfoListRealmList.add(com_pririnia_main_securerx_model_RxInfoRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_RxInfoRealmProxy.RxInfoColumnInfo) realm.getSchema().getColumnInfo(RxInfo.class), rxInfoListItem, update, cache, flags));
                }
            }
        }

        RealmList<AllUserSpecialization> userSpecializationListList = realmObjectSource.realmGet$userSpecializationList();
        if (userSpecializationListList != null) {
            RealmList<AllUserSpecialization> userSpecializationListRealmList = realmObjectCopy.realmGet$userSpecializationList();
            userSpecializationListRealmList.clear();
            for (int i = 0; i < userSpecializationListList.size(); i++) {
                AllUserSpecialization userSpecializationListItem = userSpecializationListList.get(i);
                // Same reuse-or-copy rule for AllUserSpecialization items, keyed by source object
                // identity.
                AllUserSpecialization cacheuserSpecializationList = (AllUserSpecialization) cache.get(userSpecializationListItem);
                if (cacheuserSpecializationList != null) {
                    userSpecializationListRealmList.add(cacheuserSpecializationList);
                } else {
                    userSpecializationListRealmList.add(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class), userSpecializationListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its linked graph directly to the table, with no proxies created, and
     * returns the row's object key. An id that already exists throws a duplicate-key exception, so
     * this never overwrites.
     */
    public static long insert(Realm realm, RxUserDataListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object already stored in this same Realm file is not written again; its existing
            // key is returned.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RxUserDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        RxUserDataListDBModelColumnInfo columnInfo = (RxUserDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(RxUserDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Looks for an existing row with this id so that a duplicate can be reported instead
            // of silently creating a second row.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
        } else {
            // Any match throws here, so the lines below only ever run for a row that was just
            // created.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are walked, so a nested reference back to this object reuses
        // this key.
        cache.put(object, rowIndex);

        RealmList<RxInfo> rxInfoListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$rxInfoList();
        if (rxInfoListList != null) {
            // Appends links to the new row in source order; the items' keys come from the cache or
            // from a recursive insert.
            OsList rxInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rxInfoListColKey);
            for (RxInfo rxInfoListItem : rxInfoListList) {
                Long cacheItemIndexrxInfoList = cache.get(rxInfoListItem);
                if (cacheItemIndexrxInfoList == null) {
                    // The RxInfo proxy inserts the item and records its key in the same cache, so
                    // later references to that item reuse the row.
                    cacheItemIndexrxInfoList = com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, rxInfoListItem, cache);
                }
                rxInfoListOsList.addRow(cacheItemIndexrxInfoList);
            }
        }

        RealmList<AllUserSpecialization> userSpecializationListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$userSpecializationList();
        if (userSpecializationListList != null) {
            // Same append-in-order scheme for the userSpecializationList column, with items
            // inserted through the AllUserSpecialization proxy.
            OsList userSpecializationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userSpecializationListColKey);
            for (AllUserSpecialization userSpecializationListItem : userSpecializationListList) {
                Long cacheItemIndexuserSpecializationList = cache.get(userSpecializationListItem);
                if (cacheItemIndexuserSpecializationList == null) {
                    cacheItemIndexuserSpecializationList = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, userSpecializationListItem, cache);
                }
                userSpecializationListOsList.addRow(cacheItemIndexuserSpecializationList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column keys are resolved once for the
     * whole iterator, and each object goes through the same steps as the single-object insert.
     * Every element must be an RxUserDataListDBModel, or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RxUserDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        RxUserDataListDBModelColumnInfo columnInfo = (RxUserDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(RxUserDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        RxUserDataListDBModel object = null;
        while (objects.hasNext()) {
            object = (RxUserDataListDBModel) objects.next();
            // Objects already in the cache, either seen earlier in this iterator or reached as a
            // nested item, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // A live object from this file is only recorded with its existing key, so
                        // later references to it link correctly; nothing is written.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
                } else {
                    // A stored row with the same id aborts the bulk insert at this element; rows
                    // written for earlier elements are not rolled back here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<RxInfo> rxInfoListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$rxInfoList();
                if (rxInfoListList != null) {
                    OsList rxInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rxInfoListColKey);
                    for (RxInfo rxInfoListItem : rxInfoListList) {
                        Long cacheItemIndexrxInfoList = cache.get(rxInfoListItem);
                        if (cacheItemIndexrxInfoList == null) {
                            cacheItemIndexrxInfoList = com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, rxInfoListItem, cache);
                        }
                        rxInfoListOsList.addRow(cacheItemIndexrxInfoList);
                    }
                }

                RealmList<AllUserSpecialization> userSpecializationListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$userSpecializationList();
                if (userSpecializationListList != null) {
                    OsList userSpecializationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userSpecializationListColKey);
                    for (AllUserSpecialization userSpecializationListItem : userSpecializationListList) {
                        Long cacheItemIndexuserSpecializationList = cache.get(userSpecializationListItem);
                        if (cacheItemIndexuserSpecializationList == null) {
                            cacheItemIndexuserSpecializationList = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, userSpecializationListItem, cache);
                        }
                        userSpecializationListOsList.addRow(cacheItemIndexuserSpecializationList);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected, and both
     * link lists are rewritten to match the source. A null source list leaves that column empty.
     */
    public static long insertOrUpdate(Realm realm, RxUserDataListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RxUserDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        RxUserDataListDBModelColumnInfo columnInfo = (RxUserDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(RxUserDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only when no row has the id is a new one created; otherwise rowIndex already points
            // at the stored row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        // The OsList is opened before the source is read, so its current size can decide between
        // overwriting in place and rebuilding.
        OsList rxInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rxInfoListColKey);
        RealmList<RxInfo> rxInfoListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$rxInfoList();
        // For example, with 2 stored links and 2 source items, slots 0 and 1 are overwritten with
        // setRow. With 2 stored and 5 source items, or with a null source, all links are removed
        // and then the source items, if any, are appended.
        if (rxInfoListList != null && rxInfoListList.size() == rxInfoListOsList.size()) {
            int objectCount = rxInfoListList.size();
            for (int i = 0; i < objectCount; i++) {
                RxInfo rxInfoListItem = rxInfoListList.get(i);
                Long cacheItemIndexrxInfoList = cache.get(rxInfoListItem);
                if (cacheItemIndexrxInfoList == null) {
                    // Nested items are upserted too, so their own rows are created or updated by
                    // id and cached for reuse.
                    cacheItemIndexrxInfoList = com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, rxInfoListItem, cache);
                }
                rxInfoListOsList.setRow(i, cacheItemIndexrxInfoList);
            }
        } else {
            // Clearing first makes the final list match the source exactly, in length and in
            // order.
            rxInfoListOsList.removeAll();
            if (rxInfoListList != null) {
                for (RxInfo rxInfoListItem : rxInfoListList) {
                    Long cacheItemIndexrxInfoList = cache.get(rxInfoListItem);
                    if (cacheItemIndexrxInfoList == null) {
                        cacheItemIndexrxInfoList = com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, rxInfoListItem, cache);
                    }
                    rxInfoListOsList.addRow(cacheItemIndexrxInfoList);
                }
            }
        }

        // The same size-based choice applies to userSpecializationList, through the
        // AllUserSpecialization proxy's insertOrUpdate.
        OsList userSpecializationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userSpecializationListColKey);
        RealmList<AllUserSpecialization> userSpecializationListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$userSpecializationList();
        if (userSpecializationListList != null && userSpecializationListList.size() == userSpecializationListOsList.size()) {
            int objectCount = userSpecializationListList.size();
            for (int i = 0; i < objectCount; i++) {
                AllUserSpecialization userSpecializationListItem = userSpecializationListList.get(i);
                Long cacheItemIndexuserSpecializationList = cache.get(userSpecializationListItem);
                if (cacheItemIndexuserSpecializationList == null) {
                    cacheItemIndexuserSpecializationList = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, userSpecializationListItem, cache);
                }
                userSpecializationListOsList.setRow(i, cacheItemIndexuserSpecializationList);
            }
        } else {
            userSpecializationListOsList.removeAll();
            if (userSpecializationListList != null) {
                for (AllUserSpecialization userSpecializationListItem : userSpecializationListList) {
                    Long cacheItemIndexuserSpecializationList = cache.get(userSpecializationListItem);
                    if (cacheItemIndexuserSpecializationList == null) {
                        cacheItemIndexuserSpecializationList = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, userSpecializationListItem, cache);
                    }
                    userSpecializationListOsList.addRow(cacheItemIndexuserSpecializationList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each element not already cached is upserted by id, and both of
     * its lists are rewritten with the same overwrite-or-rebuild rule. Elements that are live
     * objects of this file are only recorded with their keys.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RxUserDataListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        RxUserDataListDBModelColumnInfo columnInfo = (RxUserDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(RxUserDataListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        RxUserDataListDBModel object = null;
        while (objects.hasNext()) {
            object = (RxUserDataListDBModel) objects.next();
            // The cache check comes first, so an object reached earlier as a nested item is
            // neither written nor counted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);

                OsList rxInfoListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rxInfoListColKey);
                RealmList<RxInfo> rxInfoListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$rxInfoList();
                // The overwrite-in-place branch needs equal sizes; any difference falls through to
                // removeAll and append.
                if (rxInfoListList != null && rxInfoListList.size() == rxInfoListOsList.size()) {
                    int objectCount = rxInfoListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RxInfo rxInfoListItem = rxInfoListList.get(i);
                        Long cacheItemIndexrxInfoList = cache.get(rxInfoListItem);
                        if (cacheItemIndexrxInfoList == null) {
                            cacheItemIndexrxInfoList = com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, rxInfoListItem, cache);
                        }
                        rxInfoListOsList.setRow(i, cacheItemIndexrxInfoList);
                    }
                } else {
                    rxInfoListOsList.removeAll();
                    if (rxInfoListList != null) {
                        for (RxInfo rxInfoListItem : rxInfoListList) {
                            Long cacheItemIndexrxInfoList = cache.get(rxInfoListItem);
                            if (cacheItemIndexrxInfoList == null) {
                                cacheItemIndexrxInfoList = com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, rxInfoListItem, cache);
                            }
                            rxInfoListOsList.addRow(cacheItemIndexrxInfoList);
                        }
                    }
                }

                OsList userSpecializationListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userSpecializationListColKey);
                RealmList<AllUserSpecialization> userSpecializationListList = ((com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) object).realmGet$userSpecializationList();
                if (userSpecializationListList != null && userSpecializationListList.size() == userSpecializationListOsList.size()) {
                    int objectCount = userSpecializationListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        AllUserSpecialization userSpecializationListItem = userSpecializationListList.get(i);
                        Long cacheItemIndexuserSpecializationList = cache.get(userSpecializationListItem);
                        if (cacheItemIndexuserSpecializationList == null) {
                            cacheItemIndexuserSpecializationList = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, userSpecializationListItem, cache);
                        }
                        userSpecializationListOsList.setRow(i, cacheItemIndexuserSpecializationList);
                    }
                } else {
                    // A mismatched or null source empties the stored list; only a non-null source
                    // then appends links.
                    userSpecializationListOsList.removeAll();
                    if (userSpecializationListList != null) {
                        for (AllUserSpecialization userSpecializationListItem : userSpecializationListList) {
                            Long cacheItemIndexuserSpecializationList = cache.get(userSpecializationListItem);
                            if (cacheItemIndexuserSpecializationList == null) {
                                cacheItemIndexuserSpecializationList = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, userSpecializationListItem, cache);
                            }
                            userSpecializationListOsList.addRow(cacheItemIndexuserSpecializationList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. It returns
     * null for a null object or when currentDepth exceeds maxDepth. The cache records each copy
     * with the shallowest depth at which it was filled, so shared or cyclic references yield one
     * copy.
     */
    public static RxUserDataListDBModel createDetachedCopy(RxUserDataListDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RxUserDataListDBModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RxUserDataListDBModel();
            // The new copy is cached before its lists are walked, so a cycle back to this object
            // returns this instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (RxUserDataListDBModel) cachedObject.object;
            }
            // The object was met before, but deeper. It is filled again at this shallower depth,
            // reusing the same instance and lowering minDepth. For example, first met at depth 2
            // with maxDepth 2, its lists were null; met again at depth 1, its lists are now
            // copied.
            unmanagedObject = (RxUserDataListDBModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of rxInfoList
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null and their items are not visited.
            unmanagedCopy.realmSet$rxInfoList(null);
        } else {
            RealmList<RxInfo> managedrxInfoListList = realmSource.realmGet$rxInfoList();
            RealmList<RxInfo> unmanagedrxInfoListList = new RealmList<RxInfo>();
            unmanagedCopy.realmSet$rxInfoList(unmanagedrxInfoListList);
            // Children are copied one level deeper; with maxDepth 1 and currentDepth 0, each
            // RxInfo is copied at depth 1, which is its own limit.
            int nextDepth = currentDepth + 1;
            int size = managedrxInfoListList.size();
            for (int i = 0; i < size; i++) {
                // The RxInfo proxy's createDetachedCopy applies the same depth and cache rules to
                // each element.
                RxInfo item = com_pririnia_main_securerx_model_RxInfoRealmProxy.createDetachedCopy(managedrxInfoListList.get(i), nextDepth, maxDepth, cache);
                unmanagedrxInfoListList.add(item);
            }
        }

        // Deep copy of userSpecializationList
        if (currentDepth == maxDepth) {
            // Same depth-limit rule for userSpecializationList.
            unmanagedCopy.realmSet$userSpecializationList(null);
        } else {
            RealmList<AllUserSpecialization> manageduserSpecializationListList = realmSource.realmGet$userSpecializationList();
            RealmList<AllUserSpecialization> unmanageduserSpecializationListList = new RealmList<AllUserSpecialization>();
            unmanagedCopy.realmSet$userSpecializationList(unmanageduserSpecializationListList);
            int nextDepth = currentDepth + 1;
            int size = manageduserSpecializationListList.size();
            for (int i = 0; i < size; i++) {
                // Each element is detached by the AllUserSpecialization proxy with the shared
                // cache, so an item also reachable through another path comes back as the same
                // copy.
                AllUserSpecialization item = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createDetachedCopy(manageduserSpecializationListList.get(i), nextDepth, maxDepth, cache);
                unmanageduserSpecializationListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source's values. The id and both full lists are
     * staged in a builder, and the row is written in one step. Nested items are always copied or
     * updated with update set to true, whatever the caller passed to copyOrUpdate.
     */
    static RxUserDataListDBModel update(Realm realm, RxUserDataListDBModelColumnInfo columnInfo, RxUserDataListDBModel realmObject, RxUserDataListDBModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) realmObject;
        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxyInterface) newObject;
        Table table = realm.getTable(RxUserDataListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        RealmList<RxInfo> rxInfoListList = realmObjectSource.realmGet$rxInfoList();
        if (rxInfoListList != null) {
            RealmList<RxInfo> rxInfoListManagedCopy = new RealmList<RxInfo>();
            for (int i = 0; i < rxInfoListList.size(); i++) {
                RxInfo rxInfoListItem = rxInfoListList.get(i);
                RxInfo cacherxInfoList = (RxInfo) cache.get(rxInfoListItem);
                if (cacherxInfoList != null) {
                    rxInfoListManagedCopy.add(cacherxInfoList);
                } else {
                    // A cached result is reused; otherwise the RxInfo proxy upserts the item, so
                    // its own row is updated or created by id.
                    rxInfoListManagedCopy.add(com_pririnia_main_securerx_model_RxInfoRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_RxInfoRealmProxy.RxInfoColumnInfo) realm.getSchema().getColumnInfo(RxInfo.class), rxInfoListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.rxInfoListColKey, rxInfoListManagedCopy);
        } else {
            // A null source list stages an empty list, which clears the stored links instead of
            // leaving them as they were.
            builder.addObjectList(columnInfo.rxInfoListColKey, new RealmList<RxInfo>());
        }

        RealmList<AllUserSpecialization> userSpecializationListList = realmObjectSource.realmGet$userSpecializationList();
        if (userSpecializationListList != null) {
            RealmList<AllUserSpecialization> userSpecializationListManagedCopy = new RealmList<AllUserSpecialization>();
            for (int i = 0; i < userSpecializationListList.size(); i++) {
                AllUserSpecialization userSpecializationListItem = userSpecializationListList.get(i);
                AllUserSpecialization cacheuserSpecializationList = (AllUserSpecialization) cache.get(userSpecializationListItem);
                if (cacheuserSpecializationList != null) {
                    userSpecializationListManagedCopy.add(cacheuserSpecializationList);
                } else {
                    userSpecializationListManagedCopy.add(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class), userSpecializationListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.userSpecializationListColKey, userSpecializationListManagedCopy);
        } else {
            // Same rule: a null userSpecializationList becomes an empty list, so the stored links
            // are cleared.
            builder.addObjectList(columnInfo.userSpecializationListColKey, new RealmList<AllUserSpecialization>());
        }

        // Writes all staged columns into the existing row that has the staged primary key.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which now shows the updated row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object is described with fixed text instead of reading a row that
        // cannot be used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RxUserDataListDBModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rxInfoList:");
        // Lists are shown only by size, so printing never walks or formats the linked objects.
        stringBuilder.append("RealmList<RxInfo>[").append(realmGet$rxInfoList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userSpecializationList:");
        stringBuilder.append("RealmList<AllUserSpecialization>[").append(realmGet$userSpecializationList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to Realm internals; other proxies read it to get this object's realm
        // and row key, for example in checkValidObject.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm file path, the table name and the object key, which are the
        // same parts equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 5 gives 5, and key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy aRxUserDataListDBModel = (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRxUserDataListDBModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at different versions, for example a frozen snapshot taken earlier and
        // a later one, counts as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRxUserDataListDBModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, version and table match, the object key decides row identity.
        if (proxyState.getRow$realm().getObjectKey() != aRxUserDataListDBModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static final class ClassNameHelper {
        /**
         * The internal table name of this class, equal to the name used in the schema lookup and
         * returned by getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "RxUserDataListDBModel";
    }

}
