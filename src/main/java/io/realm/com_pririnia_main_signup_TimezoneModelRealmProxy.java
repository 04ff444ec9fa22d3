/*
 * Binds a timezone record, an int id primary key plus six nullable strings, to a Realm table row,
 * so reads and writes on a managed TimezoneModel go straight to the database.
 * TimezoneModelColumnInfo resolves each field name to a column key once per schema, and every
 * accessor uses those keys against the row held in proxyState. Static helpers bring data in from a
 * JSONObject, from a streaming JsonReader, by copying an unmanaged object through OsObjectBuilder,
 * or by raw insert and insertOrUpdate writes that return row keys without building proxies.
 * Proxies are built only after the per-thread object context is set, because
 * realm$injectObjectContext takes the row and column info from it, and the factories clear that
 * context right after. createDetachedCopy goes the other way and copies a managed row into a plain
 * object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.signup.TimezoneModel;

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

public class com_pririnia_main_signup_TimezoneModelRealmProxy extends com.pririnia.main.signup.TimezoneModel
    implements RealmObjectProxy, com_pririnia_main_signup_TimezoneModelRealmProxyInterface {

    /**
     * Holds the column key of each of the seven TimezoneModel fields for one schema. Accessors and
     * bulk writers pass these keys to Row and Table calls instead of looking columns up by name.
     */
    static final class TimezoneModelColumnInfo extends ColumnInfo {
        /**
         * Column keys, filled by name in the schema constructor and copied field by field in
         * copy(src, dst).
         */
        long idColKey;
        long display_nameColKey;
        long zone_nameColKey;
        long country_idColKey;
        long abbreviationColKey;
        long country_codeColKey;
        long isd_codeColKey;

        /**
         * Resolves every key by name from the TimezoneModel entry of the given schema. Each field
         * uses the same name on both sides.
         */
        TimezoneModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the number of columns registered below. A field added to the model needs a
            // new key here, a new addColumnDetails call and a new line in copy.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TimezoneModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.display_nameColKey = addColumnDetails("display_name", "display_name", objectSchemaInfo);
            this.zone_nameColKey = addColumnDetails("zone_name", "zone_name", objectSchemaInfo);
            this.country_idColKey = addColumnDetails("country_id", "country_id", objectSchemaInfo);
            this.abbreviationColKey = addColumnDetails("abbreviation", "abbreviation", objectSchemaInfo);
            this.country_codeColKey = addColumnDetails("country_code", "country_code", objectSchemaInfo);
            this.isd_codeColKey = addColumnDetails("isd_code", "isd_code", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state, then copy(src, this) transfers
         * the seven keys, so the result resolves the same columns as src.
         */
        TimezoneModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TimezoneModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TimezoneModelColumnInfo src = (TimezoneModelColumnInfo) rawSrc;
            final TimezoneModelColumnInfo dst = (TimezoneModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.display_nameColKey = src.display_nameColKey;
            dst.zone_nameColKey = src.zone_nameColKey;
            dst.country_idColKey = src.country_idColKey;
            dst.abbreviationColKey = src.abbreviationColKey;
            dst.country_codeColKey = src.country_codeColKey;
            dst.isd_codeColKey = src.isd_codeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them,
     * so a proxy is only usable when it was built under a set object context.
     */
    private TimezoneModelColumnInfo columnInfo;
    private ProxyState<com.pririnia.main.signup.TimezoneModel> proxyState;

    /**
     * Ends the construction phase, after which the setters stop taking their under-construction
     * branch. It relies on proxyState already being set from the object context.
     */
    com_pririnia_main_signup_TimezoneModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding instead of rebinding to whatever context happens
        // to be current.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TimezoneModelColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<com.pririnia.main.signup.TimezoneModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Kept so the string setters can decide, during construction, whether initial values may
        // be written to the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Checks that the owning Realm is still usable before touching the row. The same guard
        // opens every getter and the managed path of every setter.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps its low 32 bits, which carry the
        // whole value for ids written from an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(int value) {
        // During construction the id is ignored, because the row already received its key when it
        // was created, by createObjectInternal or the builder's addInteger.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            
            return;
        }

        // This is a primary key field. It is not possible to set its value after the
        // object is persisted.
        proxyState.getRealm$realm().checkIfValid();
        // On a managed object the id can never change. The validity check runs first, so a Realm
        // that fails it reports that error instead.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null where the optional column holds a database null.
     */
    public String realmGet$display_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.display_nameColKey);
    }

    /**
     * Writes display_name. Null is allowed because the schema marks every string column as not
     * required.
     */
    public void realmSet$display_name(String value) {
        // During construction, a value is written only if the object context accepted default
        // values. Otherwise the row keeps what it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is addressed through its table and object key. The trailing true on these
            // calls marks the write as a default value.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.display_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.display_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Managed path: after the validity check, the value is written straight to the row, and
        // null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.display_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.display_nameColKey, value);
        }
    }

    /**
     * Returns zone_name, or null for a database null.
     */
    public String realmGet$zone_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.zone_nameColKey);
    }

    /**
     * Writes zone_name by the same rules as display_name: construction writes depend on the
     * accepted-default flag, and managed writes follow the validity check.
     */
    public void realmSet$zone_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zone_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.zone_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zone_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.zone_nameColKey, value);
        }
    }

    /**
     * Returns country_id as stored. The column is a string, so it is not converted to a number.
     */
    public String realmGet$country_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.country_idColKey);
    }

    /**
     * Writes country_id by the same two-path rule. A null value stores a database null rather than
     * an empty string.
     */
    public void realmSet$country_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.country_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.country_idColKey, value);
        }
    }

    /**
     * Returns abbreviation, or null for a database null.
     */
    public String realmGet$abbreviation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.abbreviationColKey);
    }

    /**
     * Writes abbreviation. During construction with defaults refused, the value is dropped without
     * error.
     */
    public void realmSet$abbreviation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.abbreviationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.abbreviationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.abbreviationColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.abbreviationColKey, value);
        }
    }

    /**
     * Returns country_code, or null for a database null.
     */
    public String realmGet$country_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.country_codeColKey);
    }

    /**
     * Writes country_code by the same construction and managed rules as the other string fields.
     */
    public void realmSet$country_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.country_codeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.country_codeColKey, value);
        }
    }

    /**
     * Returns isd_code as a string, or null for a database null.
     */
    public String realmGet$isd_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isd_codeColKey);
    }

    /**
     * Writes isd_code. Like every setter here, the managed path needs a valid Realm before it
     * changes the row.
     */
    public void realmSet$isd_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isd_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.isd_codeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isd_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.isd_codeColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: seven persisted properties and no computed ones,
     * under the class name TimezoneModel.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TimezoneModel", false, 7, 0);
        // The flags after the type are primary key, indexed and required. Here id is an INTEGER
        // primary key that must hold a value.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Each string column is neither key, indexed nor required, so it accepts null.
        builder.addPersistedProperty("", "display_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "zone_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "abbreviation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isd_code", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema to map field names to its column keys. The static helpers below
     * cast getColumnInfo results back to this type.
     */
    public static TimezoneModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TimezoneModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name registered in the schema above.
     */
    public static String getSimpleClassName() {
        return "TimezoneModel";
    }

    /**
     * Applies one JSON object to the Realm. With update set and a row whose id matches json "id",
     * that row is bound and changed in place; otherwise a new row is created with that id. Only
     * keys present in the JSON are written. For example, {"id":3,"zone_name":null} with update on
     * and row 3 present clears zone_name and leaves the other five strings as they were.
     */
    public static com.pririnia.main.signup.TimezoneModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so a newly created object may receive initial values for every
        // field.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.pririnia.main.signup.TimezoneModel obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
            TimezoneModelColumnInfo columnInfo = (TimezoneModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // -1 stands for no matching row. It stays -1 when "id" is absent or JSON null, which
            // sends control to the create path.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // The row is handed over through the thread's object context because the proxy
                // constructor takes its binding from there.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the context even if construction throws, so a later
                // proxy on this thread cannot pick up this row.
                try {
                    // false: initial values are not applied, so the existing row keeps its stored
                    // fields until the JSON writes below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Checked only on the create path. A match on the update path already implies "id" was
            // present.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy) realm.createObjectInternal(com.pririnia.main.signup.TimezoneModel.class, null, true, excludeFields);
            } else {
                // Creates the row keyed by this id. true lets initial field values be written
                // while the proxy is constructed.
                obj = (io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy) realm.createObjectInternal(com.pririnia.main.signup.TimezoneModel.class, json.getInt("id"), true, excludeFields);
            }
        }

        final com_pririnia_main_signup_TimezoneModelRealmProxyInterface objProxy = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) obj;
        // has tests whether the key is present and isNull tests for JSON null. An absent key
        // leaves the field untouched, while an explicit null clears it.
        if (json.has("display_name")) {
            if (json.isNull("display_name")) {
                objProxy.realmSet$display_name(null);
            } else {
                objProxy.realmSet$display_name((String) json.getString("display_name"));
            }
        }
        if (json.has("zone_name")) {
            if (json.isNull("zone_name")) {
                objProxy.realmSet$zone_name(null);
            } else {
                objProxy.realmSet$zone_name((String) json.getString("zone_name"));
            }
        }
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                objProxy.realmSet$country_id(null);
            } else {
                objProxy.realmSet$country_id((String) json.getString("country_id"));
            }
        }
        if (json.has("abbreviation")) {
            if (json.isNull("abbreviation")) {
                objProxy.realmSet$abbreviation(null);
            } else {
                objProxy.realmSet$abbreviation((String) json.getString("abbreviation"));
            }
        }
        if (json.has("country_code")) {
            if (json.isNull("country_code")) {
                objProxy.realmSet$country_code(null);
            } else {
                objProxy.realmSet$country_code((String) json.getString("country_code"));
            }
        }
        if (json.has("isd_code")) {
            if (json.isNull("isd_code")) {
                objProxy.realmSet$isd_code(null);
            } else {
                objProxy.realmSet$isd_code((String) json.getString("isd_code"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged TimezoneModel and then stores it with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten rather than
     * rejected. Unknown names are skipped, and "id" must be present and non-null.
     */
    public static com.pririnia.main.signup.TimezoneModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.pririnia.main.signup.TimezoneModel obj = new com.pririnia.main.signup.TimezoneModel();
        final com_pririnia_main_signup_TimezoneModelRealmProxyInterface objProxy = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) obj;
        // Records whether "id" was seen. The check waits until the whole object has been read.
        boolean hasJsonID = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader is left past the
                // offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                hasJsonID = true;
            } else if (name.equals("display_name")) {
                // A string value is stored as given. A JSON null is consumed and stored as null,
                // and the same rule holds for each string field below.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$display_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$display_name(null);
                }
            } else if (name.equals("zone_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$zone_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$zone_name(null);
                }
            } else if (name.equals("country_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country_id(null);
                }
            } else if (name.equals("abbreviation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$abbreviation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$abbreviation(null);
                }
            } else if (name.equals("country_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country_code(null);
                }
            } else if (name.equals("isd_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isd_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isd_code(null);
                }
            } else {
                // Skips the value under any unknown name, including nested objects and arrays, so
                // the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // The id check comes after endObject, so the reader has consumed the full object even when
        // the error is thrown.
        reader.endObject();
        if (!hasJsonID) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copying happens only after the whole object is read, so a malformed stream never leaves
        // a half-filled row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it sets the thread's object context, constructs, then
     * clears it. Default values are refused, so the row keeps its stored values.
     */
    static com_pririnia_main_signup_TimezoneModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy obj = new io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TimezoneModel for object. A live object from the same Realm file is
     * returned as is, and one from another thread is rejected. Otherwise the cache returns a copy
     * already made in this pass. With update set, a row with the same id is refreshed from object,
     * and if no such row exists, or update is off, a new row is copied in.
     */
    public static com.pririnia.main.signup.TimezoneModel copyOrUpdate(Realm realm, TimezoneModelColumnInfo columnInfo, com.pririnia.main.signup.TimezoneModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the identity shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so this check comes before the same-file
                // shortcut.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread: the object already lives here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by source object, so one object met several times in a single copy pass maps to
        // one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.signup.TimezoneModel) cachedRealmObject;
        }

        io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the source's id. -1 means no row yet, which turns the call into a plain
            // copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy();
                    // Cached before update runs, so the same source met again during this pass
                    // resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // The existing proxy is overwritten with every field of object, including null
            // strings.
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's seven field values in one OsObjectBuilder step and
     * returns a proxy bound to it. The cache is checked first and filled last, keyed by newObject.
     */
    public static com.pririnia.main.signup.TimezoneModel copy(Realm realm, TimezoneModelColumnInfo columnInfo, com.pririnia.main.signup.TimezoneModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.signup.TimezoneModel) cachedRealmObject;
        }

        com_pririnia_main_signup_TimezoneModelRealmProxyInterface realmObjectSource = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
        // The caller's import flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Strings may be null, and the builder then stores a database null for that column.
        builder.addString(columnInfo.display_nameColKey, realmObjectSource.realmGet$display_name());
        builder.addString(columnInfo.zone_nameColKey, realmObjectSource.realmGet$zone_name());
        builder.addString(columnInfo.country_idColKey, realmObjectSource.realmGet$country_id());
        builder.addString(columnInfo.abbreviationColKey, realmObjectSource.realmGet$abbreviation());
        builder.addString(columnInfo.country_codeColKey, realmObjectSource.realmGet$country_code());
        builder.addString(columnInfo.isd_codeColKey, realmObjectSource.realmGet$isd_code());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_pririnia_main_signup_TimezoneModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy means a later reference to newObject in this pass returns it
        // instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table without building a proxy and returns its row key. A
     * live object already in this Realm file just returns its existing key. Otherwise a row is
     * created with object's id, or, if that id is taken, throwDuplicatePrimaryKeyException is
     * called. Null strings are skipped, leaving the new row's columns at their initial values.
     */
    public static long insert(Realm realm, com.pririnia.main.signup.TimezoneModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Same file: the object is already stored, so its key is returned and nothing is
            // written.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
        // The native pointer lets the field writes below go through static Table calls.
        long tableNativePtr = table.getNativePtr();
        TimezoneModelColumnInfo columnInfo = (TimezoneModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        // Boxed so the same value can be handed to throwDuplicatePrimaryKeyException.
        Object primaryKeyValue = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes so the caller can map object to its row key.
        cache.put(object, rowIndex);
        String realmGet$display_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$display_name();
        if (realmGet$display_name != null) {
            // false: a normal value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.display_nameColKey, rowIndex, realmGet$display_name, false);
        }
        String realmGet$zone_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$zone_name();
        if (realmGet$zone_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zone_nameColKey, rowIndex, realmGet$zone_name, false);
        }
        String realmGet$country_id = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_id();
        if (realmGet$country_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_idColKey, rowIndex, realmGet$country_id, false);
        }
        String realmGet$abbreviation = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$abbreviation();
        if (realmGet$abbreviation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abbreviationColKey, rowIndex, realmGet$abbreviation, false);
        }
        String realmGet$country_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_code();
        if (realmGet$country_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
        }
        String realmGet$isd_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$isd_code();
        if (realmGet$isd_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isd_codeColKey, rowIndex, realmGet$isd_code, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are looked up once for all
     * elements. Objects already in cache are skipped, so one that repeats in the iterator is
     * written once. Live objects already in this Realm file are recorded under their existing key
     * without any write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
        long tableNativePtr = table.getNativePtr();
        TimezoneModelColumnInfo columnInfo = (TimezoneModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.signup.TimezoneModel object = null;
        while (objects.hasNext()) {
            // Each element must be a TimezoneModel or the cast throws ClassCastException.
            object = (com.pririnia.main.signup.TimezoneModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recorded so later references in the same batch resolve to the existing row.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
            } else {
                // Two distinct objects with the same id in one batch reach this call on the second
                // one.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$display_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$display_name();
            if (realmGet$display_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.display_nameColKey, rowIndex, realmGet$display_name, false);
            }
            String realmGet$zone_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$zone_name();
            if (realmGet$zone_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zone_nameColKey, rowIndex, realmGet$zone_name, false);
            }
            String realmGet$country_id = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_id();
            if (realmGet$country_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_idColKey, rowIndex, realmGet$country_id, false);
            }
            String realmGet$abbreviation = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$abbreviation();
            if (realmGet$abbreviation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.abbreviationColKey, rowIndex, realmGet$abbreviation, false);
            }
            String realmGet$country_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_code();
            if (realmGet$country_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
            }
            String realmGet$isd_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$isd_code();
            if (realmGet$isd_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isd_codeColKey, rowIndex, realmGet$isd_code, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of rejected, and a null string
     * writes an explicit null, so every column ends up matching object. For example, if row 7
     * holds abbreviation "UTC" and object has id 7 with a null abbreviation, the column becomes
     * null, a write insert never makes.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.signup.TimezoneModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
        long tableNativePtr = table.getNativePtr();
        TimezoneModelColumnInfo columnInfo = (TimezoneModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
        }
        // Creates a row only when no row has this id. Otherwise rowIndex points at the existing
        // row and its fields are overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$display_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.display_nameColKey, rowIndex, realmGet$display_name, false);
        } else {
            // Needed because the row may already exist: skipping the write, as insert does, would
            // leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.display_nameColKey, rowIndex, false);
        }
        String realmGet$zone_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$zone_name();
        if (realmGet$zone_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zone_nameColKey, rowIndex, realmGet$zone_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zone_nameColKey, rowIndex, false);
        }
        String realmGet$country_id = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_id();
        if (realmGet$country_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_idColKey, rowIndex, realmGet$country_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_idColKey, rowIndex, false);
        }
        String realmGet$abbreviation = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$abbreviation();
        if (realmGet$abbreviation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abbreviationColKey, rowIndex, realmGet$abbreviation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.abbreviationColKey, rowIndex, false);
        }
        String realmGet$country_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_code();
        if (realmGet$country_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_codeColKey, rowIndex, false);
        }
        String realmGet$isd_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$isd_code();
        if (realmGet$isd_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isd_codeColKey, rowIndex, realmGet$isd_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isd_codeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as batch insert. Existing rows
     * are reused, so two distinct objects with one id both write into the same row, and the later
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
        long tableNativePtr = table.getNativePtr();
        TimezoneModelColumnInfo columnInfo = (TimezoneModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.signup.TimezoneModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.signup.TimezoneModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.signup.TimezoneModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
            }
            // A missing id creates a row. A taken id falls through and overwrites, unlike batch
            // insert.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$display_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$display_name();
            if (realmGet$display_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.display_nameColKey, rowIndex, realmGet$display_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.display_nameColKey, rowIndex, false);
            }
            String realmGet$zone_name = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$zone_name();
            if (realmGet$zone_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.zone_nameColKey, rowIndex, realmGet$zone_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.zone_nameColKey, rowIndex, false);
            }
            String realmGet$country_id = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_id();
            if (realmGet$country_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_idColKey, rowIndex, realmGet$country_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.country_idColKey, rowIndex, false);
            }
            String realmGet$abbreviation = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$abbreviation();
            if (realmGet$abbreviation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.abbreviationColKey, rowIndex, realmGet$abbreviation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.abbreviationColKey, rowIndex, false);
            }
            String realmGet$country_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$country_code();
            if (realmGet$country_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.country_codeColKey, rowIndex, false);
            }
            String realmGet$isd_code = ((com_pririnia_main_signup_TimezoneModelRealmProxyInterface) object).realmGet$isd_code();
            if (realmGet$isd_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isd_codeColKey, rowIndex, realmGet$isd_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isd_codeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object's seven fields into a plain TimezoneModel that is not tied to the
     * Realm. Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache
     * maps each source to its copy and the shallowest depth at which it was filled.
     */
    public static com.pririnia.main.signup.TimezoneModel createDetachedCopy(com.pririnia.main.signup.TimezoneModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.signup.TimezoneModel unmanagedObject;
        if (cachedObject == null) {
            // Object is not cached. Create a new instance
            unmanagedObject = new com.pririnia.main.signup.TimezoneModel();
            // Add the copy to the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is already in the cache.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so it is reused. For example, a
                // copy cached at minDepth 1 and met again at depth 2 is returned here, while one
                // met at depth 0 is refilled and its minDepth becomes 0.
                return (com.pririnia.main.signup.TimezoneModel) cachedObject.object;
            }
            // "Upgrade" lower depth object to new max depth
            unmanagedObject = (com.pririnia.main.signup.TimezoneModel) cachedObject.object;
            // Lowering minDepth keeps the cache recording the shallowest visit, which the check
            // above compares against.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_signup_TimezoneModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_signup_TimezoneModelRealmProxyInterface realmSource = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain TimezoneModel, not this proxy class, so these setters do not
        // take the managed paths that reject id changes.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$display_name(realmSource.realmGet$display_name());
        unmanagedCopy.realmSet$zone_name(realmSource.realmGet$zone_name());
        unmanagedCopy.realmSet$country_id(realmSource.realmGet$country_id());
        unmanagedCopy.realmSet$abbreviation(realmSource.realmGet$abbreviation());
        unmanagedCopy.realmSet$country_code(realmSource.realmGet$country_code());
        unmanagedCopy.realmSet$isd_code(realmSource.realmGet$isd_code());

        return unmanagedObject;
    }

    /**
     * Overwrites all seven columns of the row behind realmObject with newObject's values and
     * returns realmObject. Null strings are passed on, so they clear the matching columns.
     */
    static com.pririnia.main.signup.TimezoneModel update(Realm realm, TimezoneModelColumnInfo columnInfo, com.pririnia.main.signup.TimezoneModel realmObject, com.pririnia.main.signup.TimezoneModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_signup_TimezoneModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) realmObject;
        com_pririnia_main_signup_TimezoneModelRealmProxyInterface realmObjectSource = (com_pririnia_main_signup_TimezoneModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.signup.TimezoneModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.display_nameColKey, realmObjectSource.realmGet$display_name());
        builder.addString(columnInfo.zone_nameColKey, realmObjectSource.realmGet$zone_name());
        builder.addString(columnInfo.country_idColKey, realmObjectSource.realmGet$country_id());
        builder.addString(columnInfo.abbreviationColKey, realmObjectSource.realmGet$abbreviation());
        builder.addString(columnInfo.country_codeColKey, realmObjectSource.realmGet$country_code());
        builder.addString(columnInfo.isd_codeColKey, realmObjectSource.realmGet$isd_code());

        // Writes the queued values into the existing top-level object instead of creating a new
        // row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the row binding. copyOrUpdate and the insert helpers read it on other instances to
     * find their Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row key with the 17/31 scheme, so two proxies
     * of the same row in the same file hash equal. The key is folded to 32 bits by an XOR of its
     * halves: key 0x100000002 gives 2 ^ 1 = 3.
     */
    @Override
    public int hashCode() {
        // Reads through proxyState directly, so it needs the bound row, unlike the field getters
        // it does not call checkIfValid.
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
