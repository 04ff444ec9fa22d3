/*
 * Maps the StaffTypeUserData model onto a Realm table of six columns keyed by the integer
 * staff_type_id. The proxy subclass reads and writes each field directly through a Row, and the
 * static methods build the schema, resolve column keys and move data into and out of the table. A
 * new proxy gets its row through the thread-local BaseRealm.objectContext: newProxyInstance,
 * copyOrUpdate and createOrUpdateUsingJsonObject fill it just before calling the constructor and
 * clear it afterwards. copyOrUpdate chooses between copy, which adds a new row, and update, which
 * rewrites the row with the same key; both use an identity cache so one source object gives one
 * managed object. The insert and insertOrUpdate methods write through native table calls and
 * return or record object keys instead of proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.addressbook.model.StaffTypeUserData;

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

@SuppressWarnings("all")
public class com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy extends StaffTypeUserData
    implements RealmObjectProxy, com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface {

    /**
     * Holds the table column keys that every getter, setter and static writer passes to Row and
     * Table calls. A key is read once from the schema, so the accessors never look a column up by
     * name.
     */
    static final class StaffTypeUserDataColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key column. copyOrUpdate, createOrUpdateUsingJsonObject and
         * both insert families search this column to find an existing row.
         */
        long staff_type_idColKey;
        long titleColKey;
        long user_idsColKey;
        long pririnia_handleColKey;
        long profile_imageColKey;
        long business_idColKey;

        /**
         * Resolves each field to its column key in the "StaffTypeUserData" schema entry. The class
         * name here must match the one used in createExpectedObjectSchemaInfo and
         * getSimpleClassName, or the lookup finds a different entry.
         */
        StaffTypeUserDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StaffTypeUserData");
            this.staff_type_idColKey = addColumnDetails("staff_type_id", "staff_type_id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.user_idsColKey = addColumnDetails("user_ids", "user_ids", objectSchemaInfo);
            this.pririnia_handleColKey = addColumnDetails("pririnia_handle", "pririnia_handle", objectSchemaInfo);
            this.profile_imageColKey = addColumnDetails("profile_image", "profile_image", objectSchemaInfo);
            this.business_idColKey = addColumnDetails("business_id", "business_id", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability. The superclass
         * constructor copies the shared state, then copy(src, this) fills in the six keys declared
         * in this class.
         */
        StaffTypeUserDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step, the six key fields of the new instance would stay at 0 and every
            // accessor would address the wrong column.
            copy(src, this);
        }

        /**
         * Used by the ColumnInfo base class to clone this instance, mutable or not.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StaffTypeUserDataColumnInfo(this, mutable);
        }

        /**
         * Copies only the six keys that this subclass declares. Both arguments must be
         * StaffTypeUserDataColumnInfo instances, or the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StaffTypeUserDataColumnInfo src = (StaffTypeUserDataColumnInfo) rawSrc;
            final StaffTypeUserDataColumnInfo dst = (StaffTypeUserDataColumnInfo) rawDst;
            dst.staff_type_idColKey = src.staff_type_idColKey;
            dst.titleColKey = src.titleColKey;
            dst.user_idsColKey = src.user_idsColKey;
            dst.pririnia_handleColKey = src.pririnia_handleColKey;
            dst.profile_imageColKey = src.profile_imageColKey;
            dst.business_idColKey = src.business_idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo always returns the same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread-local context, and used by every accessor
     * to find its column.
     */
    private StaffTypeUserDataColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and Row. It stays null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    private ProxyState<StaffTypeUserData> proxyState;

    /**
     * Relies on realm$injectObjectContext having set proxyState before this body runs. A proxy
     * built while BaseRealm.objectContext holds no row cannot reach its data. Once construction is
     * marked finished, the setters write normally instead of taking their construction-time path.
     */
    com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early if it already ran, so it can be called more than once. Otherwise it takes the
     * realm, row, column info, default-value flag and excluded fields from the thread-local
     * context that the caller filled just before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StaffTypeUserDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StaffTypeUserData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key straight from the row after checking that the Realm is still open and on the
     * right thread. There is no null check because the schema marks this column as required.
     */
    @SuppressWarnings("cast")
    public long realmGet$staff_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.staff_type_idColKey);
    }

    /**
     * Never changes a stored key. During construction, assignments from the model's own
     * initialisers are ignored. After construction, any call throws RealmException once the Realm
     * has been checked, so a key can only be set when the row is created.
     */
    public void realmSet$staff_type_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at this point
            return;
        }

        // This is a primary key field and should be readonly!! Use 'insertOrUpdate' or 'copyToRealmOrUpdate' instead.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'staff_type_id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, which is null when the column holds null, because the schema
     * declares this column as not required.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Has two paths. While the proxy is still under construction, values assigned by the model's
     * constructor are written only if the context allowed default values, and they go straight to
     * the table with the default flag set. After construction, the value is written to the row,
     * and null clears the column.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the proxy wraps an existing row, acceptDefaultValue is false, so an initialiser
            // in the model cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Fails before writing if the Realm is closed or is used from another thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    /**
     * Same pattern as realmGet$title, for the user_ids column.
     */
    @SuppressWarnings("cast")
    public String realmGet$user_ids() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idsColKey);
    }

    /**
     * Same two-path write as realmSet$title, for the user_ids column.
     */
    public void realmSet$user_ids(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_idsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idsColKey, value);
        }
    }

    /**
     * Same pattern as realmGet$title, for the pririnia_handle column.
     */
    @SuppressWarnings("cast")
    public String realmGet$pririnia_handle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pririnia_handleColKey);
    }

    /**
     * Same two-path write as realmSet$title, for the pririnia_handle column.
     */
    public void realmSet$pririnia_handle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pririnia_handleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pririnia_handleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pririnia_handleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pririnia_handleColKey, value);
        }
    }

    /**
     * Same pattern as realmGet$title, for the profile_image column.
     */
    @SuppressWarnings("cast")
    public String realmGet$profile_image() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profile_imageColKey);
    }

    /**
     * Same two-path write as realmSet$title, for the profile_image column.
     */
    public void realmSet$profile_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profile_imageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.profile_imageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profile_imageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profile_imageColKey, value);
        }
    }

    /**
     * business_id is the only boxed number column. The null check comes first, so a null cell is
     * returned as null and never as a number.
     */
    @SuppressWarnings("cast")
    public Long realmGet$business_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.business_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.business_idColKey);
    }

    /**
     * Same two-path write as the string setters, but it stores a long. A null Long clears the
     * column and is never unboxed.
     */
    public void realmSet$business_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.business_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.business_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.business_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.business_idColKey, value);
        }
    }

    /**
     * Describes the table that the model expects: six persisted properties, with staff_type_id as
     * the integer primary key and the only required one. The other five are nullable, which
     * matches the null handling in the getters and setters.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 6 matches the six addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StaffTypeUserData", false, 6, 0);
        builder.addPersistedProperty("", "staff_type_id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_ids", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pririnia_handle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "profile_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "business_id", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once in the static field; it is not rebuilt on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call creates a new column info resolved against the given schema.
     */
    public static StaffTypeUserDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StaffTypeUserDataColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name that the schema and the column info use. All three must stay
     * equal.
     */
    public static String getSimpleClassName() {
        return "StaffTypeUserData";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "StaffTypeUserData";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, it reuses the row
     * whose key matches staff_type_id; otherwise it creates a new row with that key. It then
     * writes only the fields present in the JSON. Example: update on an existing key 7 with
     * {"staff_type_id":7,"title":null} sets title to null and leaves the other four columns
     * unchanged.
     */
    public static StaffTypeUserData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        StaffTypeUserData obj = null;
        // JSONObject.isNull is also true when the key is missing. In that case, and when the key
        // is explicitly null, no row is looked up, and the code below decides what to do.
        if (update) {
            Table table = realm.getTable(StaffTypeUserData.class);
            long pkColumnKey = ((StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class)).staff_type_idColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("staff_type_id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("staff_type_id"));
            }
            // Wraps the row that was found in a proxy. The context is cleared in finally, so a
            // failure does not leave a stale row for the next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StaffTypeUserData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Runs when update was off or no row matched. A missing key is rejected, an explicit null
        // is passed to createObjectInternal as a null key, and any other value becomes the key of
        // the new row.
        if (obj == null) {
            if (!json.has("staff_type_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'staff_type_id'.");
            }
            if (json.isNull("staff_type_id")) {
                obj = (io.realm.com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy) realm.createObjectInternal(StaffTypeUserData.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy) realm.createObjectInternal(StaffTypeUserData.class, json.getLong("staff_type_id"), true, excludeFields);
            }
        }
        // The object is now managed and fully constructed, so each setter below writes straight to
        // its row.
        final com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface objProxy = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) obj;

        // A field missing from the JSON is skipped, not cleared, and an explicit null clears it.
        // getString or getLong throws JSONException when the value has the wrong type.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("user_ids")) {
            if (json.isNull("user_ids")) {
                objProxy.realmSet$user_ids(null);
            } else {
                objProxy.realmSet$user_ids(json.getString("user_ids"));
            }
        }
        if (json.has("pririnia_handle")) {
            if (json.isNull("pririnia_handle")) {
                objProxy.realmSet$pririnia_handle(null);
            } else {
                objProxy.realmSet$pririnia_handle(json.getString("pririnia_handle"));
            }
        }
        if (json.has("profile_image")) {
            if (json.isNull("profile_image")) {
                objProxy.realmSet$profile_image(null);
            } else {
                objProxy.realmSet$profile_image(json.getString("profile_image"));
            }
        }
        // The JSON number goes through getLong and is boxed for the nullable setter.
        if (json.has("business_id")) {
            if (json.isNull("business_id")) {
                objProxy.realmSet$business_id(null);
            } else {
                objProxy.realmSet$business_id((long) json.getLong("business_id"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged StaffTypeUserData, then saves it with
     * copyToRealmOrUpdate. A row with the same key is therefore overwritten, not duplicated.
     * Unknown names are skipped, and a key that is missing or null ends in
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static StaffTypeUserData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The values are collected on a plain model object, so no row exists until the key has
        // been read and checked.
        final StaffTypeUserData obj = new StaffTypeUserData();
        final com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface objProxy = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("staff_type_id")) {
                // The null token is consumed before the throw, so the reader is no longer waiting
                // on that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'staff_type_id' to null.");
                } else {
                    objProxy.realmSet$staff_type_id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("user_ids")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_ids(null);
                } else {
                    objProxy.realmSet$user_ids((String) reader.nextString());
                }
            } else if (name.equals("pririnia_handle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pririnia_handle(null);
                } else {
                    objProxy.realmSet$pririnia_handle((String) reader.nextString());
                }
            } else if (name.equals("profile_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profile_image(null);
                } else {
                    objProxy.realmSet$profile_image((String) reader.nextString());
                }
            } else if (name.equals("business_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$business_id(null);
                } else {
                    objProxy.realmSet$business_id((long) reader.nextLong());
                }
            } else {
                // Consumes the whole value, nested ones included, for any name this model does not
                // map.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key can appear anywhere in the object, so it is only checked after the last name has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'staff_type_id'.");
        }
        // Goes through copyOrUpdate with update on, so an existing row with the same key is
        // rewritten.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread-local context, constructs the
     * proxy, which takes the row during injection, and then clears the context.
     */
    static com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmObject constructors
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false as the default-value flag makes the setters ignore values assigned while
        // the proxy is under construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StaffTypeUserData.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy obj = new io.realm.com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy();
        // Clearing keeps a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed StaffTypeUserData for the given object. A live managed object already in
     * this Realm comes back as is. An object from another thread's Realm is rejected. Otherwise,
     * an existing row with the same key is updated when update is set, or a new row is copied in.
     */
    public static StaffTypeUserData copyOrUpdate(Realm realm, StaffTypeUserDataColumnInfo columnInfo,
            StaffTypeUserData object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // opened on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The identity cache returns the copy already made for this exact object during the
        // current operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StaffTypeUserData) cachedRealmObject;
        }

        StaffTypeUserData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StaffTypeUserData.class);
            long pkColumnKey = columnInfo.staff_type_idColKey;
            // The key is read through the model interface, which works for both managed and
            // unmanaged objects. No match falls back to copy, with canUpdate set to false.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy wraps the row that was found, with default values ignored. The
                    // finally block clears the context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy();
                    // Caching before update runs lets any later request for the same source object
                    // in this operation resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the same key exists.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all six fields of the object and returns a proxy for it. An object
     * already in the cache returns its earlier copy, so no second row is created for it.
     */
    public static StaffTypeUserData copy(Realm realm, StaffTypeUserDataColumnInfo columnInfo,
            StaffTypeUserData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StaffTypeUserData) cachedRealmObject;
        }

        com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface unmanagedSource = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) newObject;

        Table table = realm.getTable(StaffTypeUserData.class);
        // The builder gathers every value first, then creates the row with all of them in one
        // step. The flags change how the values are applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.staff_type_idColKey, unmanagedSource.realmGet$staff_type_id());
        // A null string is passed to the builder unchanged, and the column is nullable.
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addString(columnInfo.user_idsColKey, unmanagedSource.realmGet$user_ids());
        builder.addString(columnInfo.pririnia_handleColKey, unmanagedSource.realmGet$pririnia_handle());
        builder.addString(columnInfo.profile_imageColKey, unmanagedSource.realmGet$profile_image());
        // The boxed business_id may be null, and the nullable column accepts that.
        builder.addInteger(columnInfo.business_idColKey, unmanagedSource.realmGet$business_id());

        // Create the underlying object and cache it
        com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new row is cached under the source object so that repeated references reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key without building a proxy. An
     * object already managed in this Realm returns its own key. A key that already exists in the
     * table raises a duplicate primary key exception.
     */
    public static long insert(Realm realm, StaffTypeUserData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer and the column keys are fetched once and reused for every write
        // below.
        Table table = realm.getTable(StaffTypeUserData.class);
        long tableNativePtr = table.getNativePtr();
        StaffTypeUserDataColumnInfo columnInfo = (StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class);
        long pkColumnKey = columnInfo.staff_type_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
        }
        // A new row is created with the key already set. A match is an error here, unlike in
        // insertOrUpdate, which reuses the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is recorded against its row before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$title();
        // Null fields are skipped, because the row is new and has no old values to clear.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$user_ids = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$user_ids();
        if (realmGet$user_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idsColKey, rowIndex, realmGet$user_ids, false);
        }
        String realmGet$pririnia_handle = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$pririnia_handle();
        if (realmGet$pririnia_handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pririnia_handleColKey, rowIndex, realmGet$pririnia_handle, false);
        }
        String realmGet$profile_image = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$profile_image();
        if (realmGet$profile_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_imageColKey, rowIndex, realmGet$profile_image, false);
        }
        Long realmGet$business_id = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$business_id();
        if (realmGet$business_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, rowIndex, realmGet$business_id, false);
        }
        // The value returned is the key of the new row, or the key found for an object that is
        // already managed.
        return rowIndex;
    }

    /**
     * Batch form of insert, using the same rules for each object. Objects already in the cache are
     * skipped entirely. A managed object from this Realm has its existing key recorded and nothing
     * written. A duplicate key throws partway through, leaving the earlier rows written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StaffTypeUserData.class);
        long tableNativePtr = table.getNativePtr();
        StaffTypeUserDataColumnInfo columnInfo = (StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class);
        long pkColumnKey = columnInfo.staff_type_idColKey;
        StaffTypeUserData object = null;
        while (objects.hasNext()) {
            object = (StaffTypeUserData) objects.next();
            // The cache check makes a repeated object in the iterator cost nothing after the first
            // time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The object is recorded, and continue moves on without writing any
                        // fields.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$user_ids = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$user_ids();
                if (realmGet$user_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idsColKey, rowIndex, realmGet$user_ids, false);
                }
                String realmGet$pririnia_handle = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$pririnia_handle();
                if (realmGet$pririnia_handle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pririnia_handleColKey, rowIndex, realmGet$pririnia_handle, false);
                }
                String realmGet$profile_image = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$profile_image();
                if (realmGet$profile_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_imageColKey, rowIndex, realmGet$profile_image, false);
                }
                Long realmGet$business_id = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$business_id();
                if (realmGet$business_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, rowIndex, realmGet$business_id, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused, not rejected, and every column
     * is overwritten, with explicit nulls included. Example: stored title "x" and object title
     * null gives a title of null after the call.
     */
    public static long insertOrUpdate(Realm realm, StaffTypeUserData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StaffTypeUserData.class);
        long tableNativePtr = table.getNativePtr();
        StaffTypeUserDataColumnInfo columnInfo = (StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class);
        long pkColumnKey = columnInfo.staff_type_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
        }
        // Only a missing key creates a row. A match falls through and is written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
        }
        // The cache maps the object to the row key, whether the row is new or was reused.
        cache.put(object, rowIndex);
        String realmGet$title = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // Clearing is needed here because a reused row may still hold an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$user_ids = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$user_ids();
        if (realmGet$user_ids != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idsColKey, rowIndex, realmGet$user_ids, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idsColKey, rowIndex, false);
        }
        String realmGet$pririnia_handle = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$pririnia_handle();
        if (realmGet$pririnia_handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pririnia_handleColKey, rowIndex, realmGet$pririnia_handle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pririnia_handleColKey, rowIndex, false);
        }
        String realmGet$profile_image = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$profile_image();
        if (realmGet$profile_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_imageColKey, rowIndex, realmGet$profile_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_imageColKey, rowIndex, false);
        }
        Long realmGet$business_id = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$business_id();
        if (realmGet$business_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, rowIndex, realmGet$business_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.business_idColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it skips cached objects and managed objects from this Realm,
     * as the batch insert does, and otherwise rewrites or creates one row per object, nulls
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StaffTypeUserData.class);
        long tableNativePtr = table.getNativePtr();
        StaffTypeUserDataColumnInfo columnInfo = (StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class);
        long pkColumnKey = columnInfo.staff_type_idColKey;
        StaffTypeUserData object = null;
        while (objects.hasNext()) {
            object = (StaffTypeUserData) objects.next();
            // Each object is handled at most once across the whole iteration.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$staff_type_id());
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$user_ids = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$user_ids();
                if (realmGet$user_ids != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idsColKey, rowIndex, realmGet$user_ids, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idsColKey, rowIndex, false);
                }
                String realmGet$pririnia_handle = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$pririnia_handle();
                if (realmGet$pririnia_handle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pririnia_handleColKey, rowIndex, realmGet$pririnia_handle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pririnia_handleColKey, rowIndex, false);
                }
                String realmGet$profile_image = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$profile_image();
                if (realmGet$profile_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_imageColKey, rowIndex, realmGet$profile_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profile_imageColKey, rowIndex, false);
                }
                Long realmGet$business_id = ((com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) object).realmGet$business_id();
                if (realmGet$business_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, rowIndex, realmGet$business_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.business_idColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged one, and the cache makes an object met again in
     * the same graph reuse one copy. Returns null when realmObject is null or currentDepth exceeds
     * maxDepth. Example: maxDepth 0 and currentDepth 1 gives null.
     */
    public static StaffTypeUserData createDetachedCopy(StaffTypeUserData realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry keeps the shallowest depth at which this object was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StaffTypeUserData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StaffTypeUserData();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached minDepth 1 and currentDepth 2 returns the cached copy as is.
                // currentDepth 0 refills the same instance and sets minDepth to 0.
                return (StaffTypeUserData) cachedObject.object;
            }
            unmanagedObject = (StaffTypeUserData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface unmanagedCopy = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) unmanagedObject;
        com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface realmSource = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // On the unmanaged copy the setter assigns the key; the check that rejects key changes
        // applies only to managed proxies.
        unmanagedCopy.realmSet$staff_type_id(realmSource.realmGet$staff_type_id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$user_ids(realmSource.realmGet$user_ids());
        unmanagedCopy.realmSet$pririnia_handle(realmSource.realmGet$pririnia_handle());
        unmanagedCopy.realmSet$profile_image(realmSource.realmGet$profile_image());
        unmanagedCopy.realmSet$business_id(realmSource.realmGet$business_id());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject into the existing row that realmObject wraps, and returns
     * that same proxy. The key is passed too, so the builder can address the row that has it.
     */
    static StaffTypeUserData update(Realm realm, StaffTypeUserDataColumnInfo columnInfo,
            StaffTypeUserData realmObject, StaffTypeUserData newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface realmObjectTarget = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) realmObject;
        com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface realmObjectSource = (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxyInterface) newObject;
        Table table = realm.getTable(StaffTypeUserData.class);
        // The builder gathers every field before the single write to the existing row below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.staff_type_idColKey, realmObjectSource.realmGet$staff_type_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.user_idsColKey, realmObjectSource.realmGet$user_ids());
        builder.addString(columnInfo.pririnia_handleColKey, realmObjectSource.realmGet$pririnia_handle());
        builder.addString(columnInfo.profile_imageColKey, realmObjectSource.realmGet$profile_image());
        builder.addInteger(columnInfo.business_idColKey, realmObjectSource.realmGet$business_id());

        // Applies all six values to the existing row in one step. Nulls in the source clear their
        // columns.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object, because the getters would throw.
     * Otherwise it prints every field, for example: StaffTypeUserData =
     * proxy[{staff_type_id:3},{title:null},...]. Each non-null string field is read twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StaffTypeUserData = proxy[");
        stringBuilder.append("{staff_type_id:");
        stringBuilder.append(realmGet$staff_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // A null value is printed as the word null.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_ids:");
        stringBuilder.append(realmGet$user_ids() != null ? realmGet$user_ids() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pririnia_handle:");
        stringBuilder.append(realmGet$pririnia_handle() != null ? realmGet$pririnia_handle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_image:");
        stringBuilder.append(realmGet$profile_image() != null ? realmGet$profile_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_id:");
        stringBuilder.append(realmGet$business_id() != null ? realmGet$business_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row's object key. Two proxies on the same
     * row of the same file hash alike. Example: key 4294967299 folds as 3 ^ 1, giving 2 in the
     * last step.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and folds in each part by multiplying by 31, so the order of the parts
        // changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the high 32 bits of the key into the low ones before narrowing to int, so keys that
        // differ only in the high bits still tend to hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
