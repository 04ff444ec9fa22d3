/*
 * Maps the MasterSpecialization model onto a Realm table with four columns: a nullable integer
 * primary key id, a string name, an integer is_rx and a list of links to SpecializationType rows.
 * Each place in this class that constructs a managed proxy first fills BaseRealm.objectContext
 * with a realm, row and column info, and clears it afterwards; realm$injectObjectContext copies
 * that context into proxyState, and the accessors then read or write that row after a validity
 * check. The static helpers bring data in from JSON objects, JSON streams, unmanaged copies
 * (copyOrUpdate, copy, update) and bulk native inserts. Those helpers hand list elements to the
 * SpecializationType proxy and share a cache map, so a source object reached twice maps to one
 * row. createDetachedCopy goes the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
public class com_pririnia_main_securerx_model_MasterSpecializationRealmProxy extends com.pririnia.main.securerx.model.MasterSpecialization
    implements RealmObjectProxy, com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface {

    /**
     * Holds the native column key of each of the four properties, resolved by name from the
     * schema. Accessors pass these keys to the Row or Table rather than property names, so a row
     * is read correctly even if the schema orders its columns differently.
     */
    static final class MasterSpecializationColumnInfo extends ColumnInfo {
        long idColKey;
        long nameColKey;
        long is_rxColKey;
        long specialization_typeColKey;

        MasterSpecializationColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 4 matches the four addColumnDetails calls below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MasterSpecialization");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.is_rxColKey = addColumnDetails("is_rx", "is_rx", objectSchemaInfo);
            this.specialization_typeColKey = addColumnDetails("specialization_type", "specialization_type", objectSchemaInfo);
        }

        MasterSpecializationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The super call cannot fill the four keys declared in this subclass, so they are
            // copied over from src here.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MasterSpecializationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo of some other
            // model class.
            final MasterSpecializationColumnInfo src = (MasterSpecializationColumnInfo) rawSrc;
            final MasterSpecializationColumnInfo dst = (MasterSpecializationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.is_rxColKey = src.is_rxColKey;
            dst.specialization_typeColKey = src.specialization_typeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it without a null check.
     */
    private MasterSpecializationColumnInfo columnInfo;
    private ProxyState<com.pririnia.main.securerx.model.MasterSpecialization> proxyState;
    /**
     * Lazily filled by realmGet$specialization_type, so repeated gets return the same RealmList
     * wrapper over the native list.
     */
    private RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeRealmList;

    com_pririnia_main_securerx_model_MasterSpecializationRealmProxy() {
        // proxyState must already be non-null when this body runs, or this line throws
        // NullPointerException. After this call, isUnderConstruction() is false, so the setters
        // stop taking their construction-only branches.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once proxyState is set, later calls return here, so the first realm and row bound to
        // this proxy are kept.
        if (this.proxyState != null) {
            return;
        }

        // The context only carries meaningful values while a creator has set it. That is why the
        // creators in this class call set just before new and clear just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MasterSpecializationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.securerx.model.MasterSpecialization>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the object is still under
        // construction write through to the row. The creators in this class that wrap an existing
        // row pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$id() {
        // Fails before the row is touched if the realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell becomes a null Long; getLong is read only when the cell holds a value.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(Long value) {
        // While under construction, the incoming value is dropped: the row already got its key
        // when it was created, for example through createObjectInternal with the id.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, so we cannot change the value when the object is in managed state.
        proxyState.getRealm$realm().checkIfValid();
        // On a managed object, any call throws after the validity check, even one that passes the
        // id the row already has.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // A default written during construction only reaches the row if the context allowed
            // default values; otherwise the value is ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes go through the Table with the row's object key, and the
                // trailing true argument marks them as default values.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Managed path: validity is checked first, then null clears the cell and any other value
        // replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$is_rx() {
        proxyState.getRealm$realm().checkIfValid();
        // Nulls are checked first, so a null cell yields a null Integer rather than a number.
        if (proxyState.getRow$realm().isNull(columnInfo.is_rxColKey)) {
            return null;
        }
        // The stored long is narrowed to int; a value outside int range wraps, for example
        // 4294967297 reads back as 1. Values written through realmSet$is_rx always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_rxColKey);
    }

    @Override
    public void realmSet$is_rx(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_rxColKey, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long for the integer column.
                row.getTable().setLong(columnInfo.is_rxColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_rxColKey);
        } else {
            // Managed write: the explicit long cast widens the boxed int before storing it.
            proxyState.getRow$realm().setLong(columnInfo.is_rxColKey, (long) value);
        }
    }

    @Override
    public RealmList<com.pririnia.main.securerx.model.SpecializationType> realmGet$specialization_type() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (specialization_typeRealmList != null) {
            // The cached wrapper stays bound to the same native list, so later changes to the
            // row's links show through it.
            return specialization_typeRealmList;
        } else {
            // Fetches the native link list for this row's specialization_type column. The
            // RealmList built from it reads and writes links directly in the realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specialization_typeColKey);
            specialization_typeRealmList = new RealmList<com.pririnia.main.securerx.model.SpecializationType>(com.pririnia.main.securerx.model.SpecializationType.class, osList, proxyState.getRealm$realm());
            return specialization_typeRealmList;
        }
    }

    @Override
    public void realmSet$specialization_type(RealmList<com.pririnia.main.securerx.model.SpecializationType> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "specialization_type" to this exclude list when
            // its JSON carries the key, so no default is written here; the JSON values are filled
            // in afterwards.
            if (proxyState.getExcludeFields$realm().contains("specialization_type")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt: null and already-managed
            // items are kept as they are, and each other item is stored with copyToRealmOrUpdate.
            // This branch does not return, so the rebuilt list then goes through the managed write
            // below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.securerx.model.SpecializationType> original = value;
                value = new RealmList<com.pririnia.main.securerx.model.SpecializationType>();
                for (com.pririnia.main.securerx.model.SpecializationType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.specialization_typeColKey);
        // A null value counts as zero objects. With a null value, the && sends the code to the
        // else branch even when the native list is also empty, where it is emptied and the method
        // returns.
        int objects = (value == null) ? 0 : value.size();
        // Example: 3 incoming items and 3 stored links means positions 0, 1 and 2 are overwritten
        // in place. 2 incoming against 3 stored means removeAll, then 2 appends.
        if (objects == modelList.size() && value != null) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (com.pririnia.main.securerx.model.SpecializationType linkedObject : value) {
                // Throws unless the item is a valid managed object usable by this realm. The cast
                // on the next line depends on the item being a proxy.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i++, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Removal happens before the null check, so passing null leaves the row with an empty
            // link list rather than the old links.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (com.pririnia.main.securerx.model.SpecializationType linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 4 matches the four properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "MasterSpecialization", false, 4, 0);
        // The first true flag marks id as the primary key. That is why realmSet$id refuses changes
        // and every lookup in this class searches the id column.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "is_rx", RealmFieldType.INTEGER, false, false, false);
        // A list of links into the table registered under the name "SpecializationType".
        builder.addPersistedLinkProperty(NO_ALIAS, "specialization_type", RealmFieldType.LIST, "SpecializationType");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema through the schema-reading constructor of
     * MasterSpecializationColumnInfo.
     */
    public static MasterSpecializationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MasterSpecializationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must stay equal to the class name used in the schema builder and in ClassNameHelper,
        // since all three name the same table.
        return "MasterSpecialization";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MasterSpecialization";
    }

    /**
     * Returns a managed object built from json. With update true, an existing row with the same id
     * is reused, and only the keys present in json are written over it; absent keys keep their
     * stored values. Otherwise a new row is created with the JSON id, and a missing id key throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.MasterSpecialization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because the only field that can be excluded here is specialization_type.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
            long pkColumnKey = ((MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is also true when the key is absent. So an update with no id key
            // searches for a row whose id is null, and only if none exists does it fall through to
            // the error below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getLong throws JSONException if the value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with default values turned off, so building the proxy
                    // leaves the stored fields as they are.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_securerx_model_MasterSpecializationRealmProxy();
                } finally {
                    // Clearing in finally means a failed construction does not leave this row in
                    // the context for the next proxy created.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("specialization_type")) {
                // The list is excluded from creation only when the JSON will supply it, so it is
                // not filled twice.
                excludeFields.add("specialization_type");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Creates the row with a null primary key; a second row with a null id would
                    // clash on this key.
                    obj = (io.realm.com_pririnia_main_securerx_model_MasterSpecializationRealmProxy) realm.createObjectInternal(com.pririnia.main.securerx.model.MasterSpecialization.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_securerx_model_MasterSpecializationRealmProxy) realm.createObjectInternal(com.pririnia.main.securerx.model.MasterSpecialization.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // The update search runs before this check, so an update where a null-id row
                // exists never reaches it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) obj;
        if (json.has("name")) {
            // An explicit JSON null clears name; a missing key leaves it untouched.
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("is_rx")) {
            if (json.isNull("is_rx")) {
                objProxy.realmSet$is_rx(null);
            } else {
                // getInt throws JSONException for a value that is not a number.
                objProxy.realmSet$is_rx((int) json.getInt("is_rx"));
            }
        }
        if (json.has("specialization_type")) {
            if (json.isNull("specialization_type")) {
                // A JSON null empties the stored links, as realmSet$specialization_type does with
                // null.
                objProxy.realmSet$specialization_type(null);
            } else {
                // Cleared first so that afterwards the list holds exactly the array's elements, in
                // array order.
                objProxy.realmGet$specialization_type().clear();
                JSONArray array = json.getJSONArray("specialization_type");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated in the SpecializationType table with the
                    // same update flag before it is appended.
                    com.pririnia.main.securerx.model.SpecializationType item = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$specialization_type().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance, then stores it with copyToRealmOrUpdate.
     * This path therefore always overwrites an existing row with the same id, whatever the caller
     * intended.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.MasterSpecialization createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance: nothing read here reaches the realm until the final copy.
        final com.pririnia.main.securerx.model.MasterSpecialization obj = new com.pririnia.main.securerx.model.MasterSpecialization();
        final com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Each field peeks for a null token first, because nextLong, nextString and
                // nextInt do not accept null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    // skipValue consumes the null so the reader stays on the next name.
                    reader.skipValue();
                    objProxy.realmSet$id((Long) null);
                }
                // Set even for an explicit null id, so {"id": null} passes the check below.
                hasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name((String) null);
                }
            } else if (name.equals("is_rx")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_rx((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_rx((Integer) null);
                }
            } else if (name.equals("specialization_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specialization_type(null);
                } else {
                    // A fresh unmanaged list is installed before the elements are read, so each
                    // parsed item can be appended through the getter.
                    objProxy.realmSet$specialization_type(new RealmList<com.pririnia.main.securerx.model.SpecializationType>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed from this same reader, which must be positioned
                        // at the element's opening brace.
                        com.pririnia.main.securerx.model.SpecializationType item = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$specialization_type().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are consumed and ignored, so extra JSON fields do not break
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing id is reported once
        // the reader is past the object.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Because the instance is unmanaged, this copies it into the realm and replaces any row
        // with the same id.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_securerx_model_MasterSpecializationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the given row with no default values and no excluded fields before construction;
        // the context is cleared once the proxy exists.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_securerx_model_MasterSpecializationRealmProxy obj = new io.realm.com_pririnia_main_securerx_model_MasterSpecializationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object. A non-frozen proxy already in a realm at the same
     * path is returned as is, and one from another thread throws. Otherwise, when update is true
     * and a row with the same id exists, that row is updated; in every other case the object is
     * copied into a new row.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.MasterSpecialization copyOrUpdate(Realm realm, MasterSpecializationColumnInfo columnInfo, com.pririnia.main.securerx.model.MasterSpecialization object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A proxy bound on another thread cannot be read here, so it is rejected rather
                // than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm. A proxy from a different
                // realm file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this whole operation, so a
        // source object reached again through links is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.securerx.model.MasterSpecialization) cachedRealmObject;
        }

        com.pririnia.main.securerx.model.MasterSpecialization realmObject = null;
        // canUpdate stays true only if update was asked for and a matching row is found below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Number value = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                // A null id searches for the row whose key is null.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_securerx_model_MasterSpecializationRealmProxy();
                    // The wrapper is cached before update runs, so links that lead back to this
                    // object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with id 7 and a row with key 7 present leads to update; update true
        // with no such row, or update false, leads to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.MasterSpecialization copy(Realm realm, MasterSpecializationColumnInfo columnInfo, com.pririnia.main.securerx.model.MasterSpecialization newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy made earlier in this same operation, if any.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.securerx.model.MasterSpecialization) cachedRealmObject;
        }

        final com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface unmanagedSource = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
        // The builder collects the scalar values and creates the row in one step through
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, unmanagedSource.realmGet$name());
        builder.addInteger(columnInfo.is_rxColKey, unmanagedSource.realmGet$is_rx());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeList = unmanagedSource.realmGet$specialization_type();
        if (specialization_typeList != null) {
            RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeManagedList = realmObjectCopy.realmGet$specialization_type();
            // Cleared before filling so the managed list ends up holding exactly the source items,
            // in source order.
            specialization_typeManagedList.clear();
            for (int i = 0; i < specialization_typeList.size(); i++) {
                com.pririnia.main.securerx.model.SpecializationType specialization_typeItem = specialization_typeList.get(i);
                // Items already copied in this operation reuse their managed result instead of
                // being copied again.
                com.pririnia.main.securerx.model.SpecializationType cachespecialization_type = (com.pririnia.main.securerx.model.SpecializationType) cache.get(specialization_typeItem);
                if (cachespecialization_type != null) {
                    specialization_typeManagedList.add(cachespecialization_type);
                } else {
                    // Uncached items are copied or updated with the same update flag and import
                    // flags as this call.
                    specialization_typeManagedList.add(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.SpecializationTypeColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.SpecializationType.class), specialization_typeItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table without creating proxies and returns the row's
     * object key. A row with the same id already present makes this throw. Null name and is_rx
     * values are not written, so those cells keep the new row's initial values.
     */
    public static long insert(Realm realm, com.pririnia.main.securerx.model.MasterSpecialization object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed non-frozen object already in this realm is not written again; its existing
            // key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        MasterSpecializationColumnInfo columnInfo = (MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long pkColumnKey = columnInfo.idColKey;
        Long primaryKeyValue;
        long rowIndex;
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object;
        primaryKeyValue = objProxy.realmGet$id();
        // The primary key is read once here for the search and for the duplicate error message.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key at the moment of creation, matching the rule
            // that the id cannot change afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
        } else {
            // Example: inserting two objects that both have id 5 creates the first row and throws
            // on the second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so any item that leads back to this object finds
        // its key in the cache.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Number realmGet$is_rx = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$is_rx();
        if (realmGet$is_rx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_rxColKey, rowIndex, realmGet$is_rx.longValue(), false);
        }

        RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$specialization_type();
        if (specialization_typeList != null) {
            // Links are appended to the new row's list in source order; each item is inserted
            // first unless the cache already holds its key.
            OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
            for (com.pririnia.main.securerx.model.SpecializationType specialization_typeItem : specialization_typeList) {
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
     * Batch form of insert with the same per-object steps. Objects already in the cache are
     * skipped, which covers both repeats in the iterator and objects inserted earlier through
     * links.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        MasterSpecializationColumnInfo columnInfo = (MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.securerx.model.MasterSpecialization object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.securerx.model.MasterSpecialization) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded with its existing key;
                    // nothing is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Long primaryKeyValue;
            long rowIndex;
            primaryKeyValue = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // New row keyed by the object's id; the branch below throws if the id already
                // exists, which ends the batch partway through.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the scalars and links are written, as in single insert.
            cache.put(object, rowIndex);
            String realmGet$name = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            Number realmGet$is_rx = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$is_rx();
            if (realmGet$is_rx != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.is_rxColKey, rowIndex, realmGet$is_rx.longValue(), false);
            }

            RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$specialization_type();
            if (specialization_typeList != null) {
                // Appends links in source order; uncached items are inserted through the
                // SpecializationType proxy, which adds them to the cache.
                OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
                for (com.pririnia.main.securerx.model.SpecializationType specialization_typeItem : specialization_typeList) {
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
     * Like insert, but a row with the same id is reused instead of raising an error, and every
     * field is written. Null name or is_rx clears the stored value, and the link list is rewritten
     * to match the source. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.securerx.model.MasterSpecialization object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        MasterSpecializationColumnInfo columnInfo = (MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object;
        // The id is read once for the null test and again for the search; both reads must give the
        // same value.
        if (objProxy.realmGet$id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Writing null explicitly means a null source value clears whatever an earlier import
            // stored.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Number realmGet$is_rx = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$is_rx();
        if (realmGet$is_rx != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_rxColKey, rowIndex, realmGet$is_rx.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_rxColKey, rowIndex, false);
        }

        // The native list is opened even when the source list is null, so that case can empty it
        // in the else branch.
        OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
        RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$specialization_type();
        // Example: 3 stored links and a source of 3 means each position is replaced with setRow. A
        // source of 2, or a null source, means removeAll and then re-adding 2 items, or none.
        if (specialization_typeList != null && specialization_typeList.size() == specialization_typeOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = specialization_typeList.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.securerx.model.SpecializationType specialization_typeItem = specialization_typeList.get(i);
                Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                if (cacheItemIndexspecialization_type == null) {
                    // Nested items are also inserted or updated, so their existing rows are
                    // overwritten rather than rejected.
                    cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, specialization_typeItem, cache);
                }
                specialization_typeOsList.setRow(i, cacheItemIndexspecialization_type);
            }
        } else {
            specialization_typeOsList.removeAll();
            if (specialization_typeList != null) {
                for (com.pririnia.main.securerx.model.SpecializationType specialization_typeItem : specialization_typeList) {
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
     * Batch form of insertOrUpdate: the same per-object steps, skipping objects already in the
     * cache and recording managed objects of this realm without writing them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long tableNativePtr = table.getNativePtr();
        MasterSpecializationColumnInfo columnInfo = (MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.MasterSpecialization.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.securerx.model.MasterSpecialization object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.securerx.model.MasterSpecialization) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object;
            if (objProxy.realmGet$id() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only a missing id creates a row; an existing row with this id is overwritten
                // field by field below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            Number realmGet$is_rx = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$is_rx();
            if (realmGet$is_rx != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.is_rxColKey, rowIndex, realmGet$is_rx.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.is_rxColKey, rowIndex, false);
            }

            OsList specialization_typeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.specialization_typeColKey);
            RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeList = ((com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) object).realmGet$specialization_type();
            // As in the single form, equal lengths are overwritten in place, and any other case
            // clears the list and rebuilds it. A null source leaves the row with no links.
            if (specialization_typeList != null && specialization_typeList.size() == specialization_typeOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsize = specialization_typeList.size();
                for (int i = 0; i < objectsize; i++) {
                    com.pririnia.main.securerx.model.SpecializationType specialization_typeItem = specialization_typeList.get(i);
                    Long cacheItemIndexspecialization_type = cache.get(specialization_typeItem);
                    if (cacheItemIndexspecialization_type == null) {
                        cacheItemIndexspecialization_type = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, specialization_typeItem, cache);
                    }
                    specialization_typeOsList.setRow(i, cacheItemIndexspecialization_type);
                }
            } else {
                specialization_typeOsList.removeAll();
                if (specialization_typeList != null) {
                    for (com.pririnia.main.securerx.model.SpecializationType specialization_typeItem : specialization_typeList) {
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
     * Builds an unmanaged copy of realmObject down to maxDepth. Example with maxDepth 1: at depth
     * 0 the scalars are copied and each list item is copied at depth 1; at depth 1 the item's own
     * links become null. It returns null beyond maxDepth or for a null object.
     */
    public static com.pririnia.main.securerx.model.MasterSpecialization createDetachedCopy(com.pririnia.main.securerx.model.MasterSpecialization realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.securerx.model.MasterSpecialization unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.securerx.model.MasterSpecialization();
            // The cache entry is stored before recursing, so a cycle back to this object returns
            // the copy under construction instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a smaller depth already has at least as
                // much of its graph filled in, so that copy is returned as is.
                return (com.pririnia.main.securerx.model.MasterSpecialization)cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.securerx.model.MasterSpecialization)cachedObject.object;
            // Reached first at a deeper level, for example depth 2 and now depth 1: the same
            // instance is refilled from here so more of its links fit under maxDepth.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        // Deep copy of is_rx
        unmanagedCopy.realmSet$is_rx(realmSource.realmGet$is_rx());

        // Deep copy of specialization_type
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$specialization_type(null);
        } else {
            RealmList<com.pririnia.main.securerx.model.SpecializationType> managedspecialization_typeList = realmSource.realmGet$specialization_type();
            RealmList<com.pririnia.main.securerx.model.SpecializationType> unmanagedspecialization_typeList = new RealmList<com.pririnia.main.securerx.model.SpecializationType>();
            // The new list is attached before it is filled; items are added to it in the stored
            // order.
            unmanagedCopy.realmSet$specialization_type(unmanagedspecialization_typeList);
            int nextDepth = currentDepth + 1;
            int size = managedspecialization_typeList.size();
            for (int i = 0; i < size; i++) {
                // Items go one level deeper and share the same cache, so an item seen elsewhere in
                // the graph maps to one unmanaged copy.
                com.pririnia.main.securerx.model.SpecializationType item = com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createDetachedCopy(managedspecialization_typeList.get(i), nextDepth, maxDepth, cache);
                unmanagedspecialization_typeList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject and returns
     * realmObject. List items are copied or updated with update forced to true, so their matching
     * rows are overwritten as well.
     */
    static com.pririnia.main.securerx.model.MasterSpecialization update(Realm realm, MasterSpecializationColumnInfo columnInfo, com.pririnia.main.securerx.model.MasterSpecialization realmObject, com.pririnia.main.securerx.model.MasterSpecialization newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface realmObjectTarget = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) realmObject;
        com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_MasterSpecializationRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.securerx.model.MasterSpecialization.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is passed along too; it is the id that located this row in copyOrUpdate, so the
        // key does not change.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.is_rxColKey, realmObjectSource.realmGet$is_rx());

        RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeList = realmObjectSource.realmGet$specialization_type();
        if (specialization_typeList != null) {
            RealmList<com.pririnia.main.securerx.model.SpecializationType> specialization_typeManagedList = new RealmList<com.pririnia.main.securerx.model.SpecializationType>();
            for (int i = 0; i < specialization_typeList.size(); i++) {
                com.pririnia.main.securerx.model.SpecializationType specialization_typeItem = specialization_typeList.get(i);
                // Items already handled in this operation reuse their managed result from the
                // cache.
                com.pririnia.main.securerx.model.SpecializationType cachedspecialization_type = (com.pririnia.main.securerx.model.SpecializationType) cache.get(specialization_typeItem);
                if (cachedspecialization_type != null) {
                    specialization_typeManagedList.add(cachedspecialization_type);
                } else {
                    specialization_typeManagedList.add(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.SpecializationTypeColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.SpecializationType.class), specialization_typeItem, true, cache, flags));
                }
            }
            // The rebuilt list replaces the stored links as a whole when the builder writes the
            // row.
            builder.addObjectList(columnInfo.specialization_typeColKey, specialization_typeManagedList);
        } else {
            // A null source list is written as an empty list, so the old links are removed.
            builder.addObjectList(columnInfo.specialization_typeColKey, new RealmList<com.pririnia.main.securerx.model.SpecializationType>());
        }

        // All values collected in the builder are written to the existing row with the same
        // primary key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; it is null until that has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and object key, so two proxies for the
        // same row in the same realm file hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds each part in with a factor of 31; a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. Example: key
        // 4294967297 (high half 1, low half 1) gives 4294967296, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
