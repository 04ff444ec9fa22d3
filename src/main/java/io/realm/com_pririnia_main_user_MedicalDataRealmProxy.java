/*
 * Binds the MedicalData model to a Realm table of eight columns keyed by the nullable integer
 * record_id. Each proxy instance wraps one stored row. realm$injectObjectContext pulls the realm,
 * row and column keys from a per-thread object context, and each realmGet$/realmSet$ accessor then
 * checks the realm and reads or writes that row. Static helpers bring data in: copyOrUpdate routes
 * to copy or update through an OsObjectBuilder, insert and insertOrUpdate write straight to the
 * native table by primary key, and two JSON readers create or update rows from a JSONObject or a
 * JsonReader stream. createDetachedCopy goes the other way and fills a plain MedicalData from a
 * managed one. Each construction in this file follows the same order: fill the thread's object
 * context, call the constructor, then clear the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.user.MedicalData;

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
 * Extends MedicalData and implements the accessor interface, so a managed object is a MedicalData
 * whose realmGet$/realmSet$ methods read and write the underlying row through proxyState and
 * columnInfo instead of keeping values in the object.
 */
public class com_pririnia_main_user_MedicalDataRealmProxy extends MedicalData
    implements RealmObjectProxy, com_pririnia_main_user_MedicalDataRealmProxyInterface {

    /**
     * Maps each MedicalData property to its column key in the open schema. The keys are resolved
     * once per schema and shared by every proxy built with this info, which is why the accessors
     * index the row by these longs rather than by column name.
     */
    static final class MedicalDataColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key that addColumnDetails returned for the column of the
         * same name, and it is only meaningful against the schema it was read from.
         */
        long record_idColKey;
        long category_idColKey;
        long user_idColKey;
        long shared_withColKey;
        long record_titleColKey;
        long record_pathColKey;
        long record_type_idColKey;
        long deletedColKey;

        MedicalDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 8 matches the eight addColumnDetails calls below. A new property needs
            // this number, the calls below, the copy method and the schema builder count all
            // raised together.
            super(8);
            // Looks the table up by its internal name "MedicalData", the same name used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MedicalData");
            // Both name arguments are identical here because each Java field name equals its
            // stored column name.
            this.record_idColKey = addColumnDetails("record_id", "record_id", objectSchemaInfo);
            this.category_idColKey = addColumnDetails("category_id", "category_id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.shared_withColKey = addColumnDetails("shared_with", "shared_with", objectSchemaInfo);
            this.record_titleColKey = addColumnDetails("record_title", "record_title", objectSchemaInfo);
            this.record_pathColKey = addColumnDetails("record_path", "record_path", objectSchemaInfo);
            this.record_type_idColKey = addColumnDetails("record_type_id", "record_type_id", objectSchemaInfo);
            this.deletedColKey = addColumnDetails("deleted", "deleted", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class copies its own state first, then
         * copy(src, this) transfers the eight column keys.
         */
        MedicalDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MedicalDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either side is another ColumnInfo subclass,
            // so only MedicalDataColumnInfo pairs may be passed.
            final MedicalDataColumnInfo src = (MedicalDataColumnInfo) rawSrc;
            final MedicalDataColumnInfo dst = (MedicalDataColumnInfo) rawDst;
            // Every key is copied one by one. A column left out of this list would stay unset in
            // the copy, and accessors using that copy would address the wrong column.
            dst.record_idColKey = src.record_idColKey;
            dst.category_idColKey = src.category_idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.shared_withColKey = src.shared_withColKey;
            dst.record_titleColKey = src.record_titleColKey;
            dst.record_pathColKey = src.record_pathColKey;
            dst.record_type_idColKey = src.record_type_idColKey;
            dst.deletedColKey = src.deletedColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialization and then handed to every caller of
     * getExpectedObjectSchemaInfo as the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy cannot be used before injection.
     */
    private MedicalDataColumnInfo columnInfo;
    private ProxyState<MedicalData> proxyState;

    /**
     * Package-private, so construction comes from code inside io.realm, and the construction sites
     * in this file each fill BaseRealm.objectContext first. The body expects proxyState to be set
     * already by realm$injectObjectContext. Marking construction finished switches the setters
     * from the default-value path to the ordinary write path.
     */
    com_pririnia_main_user_MedicalDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the existing row binding instead of
        // re-reading a context that the caller may already have cleared.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread holder that the caller fills just before construction. Its
        // column info is cast because callers set it from getColumnInfo(MedicalData.class).
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MedicalDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MedicalData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // excludeFields is copied alongside it from the same context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$record_id() {
        // checkIfValid throws if the realm can no longer be used, for example after it was closed,
        // so each accessor runs it before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // getLong yields a primitive, so the null test must come first to report a stored null as
        // null rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.record_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.record_idColKey);
    }

    public void realmSet$record_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary keys are not supposed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on an unusable realm its exception surfaces instead of this
        // RealmException. Otherwise every call after construction fails, even one that repeats the
        // stored value, such as setting 5 on a row whose key is already 5.
        throw new RealmException("Primary key field 'record_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Integer realmGet$category_id() {
        // Same validate-then-read pattern as record_id. Only the width of the returned wrapper
        // differs.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.category_idColKey)) {
            return null;
        }
        // The column stores 64-bit integers, and the (int) cast keeps only the low 32 bits. A
        // value written through the Integer setter reads back unchanged, for example 42 stays 42,
        // but a stored 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_idColKey);
    }

    public void realmSet$category_id(Integer value) {
        // A setter call that arrives before the constructor body has finished counts as a default
        // value. It is dropped unless the object context accepted defaults, so a row loaded from
        // the database is not overwritten by values assigned during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The default-value write goes through Table, with the trailing true marking it as a
            // default. The Row setters further down are reserved for ordinary changes after
            // construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.category_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, each write validates the realm and then changes the row directly. A
        // null argument clears the cell, which the schema permits because the column is not
        // required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.category_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$user_id() {
        // Returns a Long, so the full 64-bit stored value comes back without the narrowing that
        // the Integer getters apply.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    public void realmSet$user_id(Long value) {
        // Same construction-time rule as category_id: when defaults are not accepted, proxies
        // bound to existing rows ignore the call.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row already exists at this point, because the object context handed it to the
            // proxy, so the default value is written straight into it by object key.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, a write on a closed or otherwise invalid realm fails in
        // checkIfValid before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
        }
    }

    public String realmGet$shared_with() {
        // No separate isNull test is made for string columns. getString's result is returned as it
        // comes from the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shared_withColKey);
    }

    public void realmSet$shared_with(String value) {
        // String columns follow the same two-phase rule as the integer ones: a default write is
        // dropped or marked as a default, and a normal write is validated.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A null default clears the cell with setNull rather than passing null to setString.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shared_withColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shared_withColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Null and non-null values take separate Row calls, and the null branch leaves the column
        // empty rather than storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shared_withColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shared_withColKey, value);
        }
    }

    public String realmGet$record_title() {
        // Reads the current cell value each time. Nothing is cached in the proxy, so a change
        // committed elsewhere is visible once the realm shows the newer version.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.record_titleColKey);
    }

    public void realmSet$record_title(String value) {
        // Same construction-time guard as the other setters. Without it, construction-time values
        // could overwrite the title of an existing row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.record_titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the write is immediate on the row, so it must happen where the realm
        // allows writes, such as inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.record_titleColKey, value);
        }
    }

    public String realmGet$record_path() {
        // Identical read path to record_title, keyed by record_pathColKey.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.record_pathColKey);
    }

    public void realmSet$record_path(String value) {
        // Default writes during construction follow the same acceptDefaultValue rule as the other
        // string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_pathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.record_pathColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validation precedes the write, so a closed realm raises its error before any column
        // changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_pathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.record_pathColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$record_type_id() {
        // Nullable Integer read: a null cell gives null, and anything else is narrowed from the
        // stored long.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.record_type_idColKey)) {
            return null;
        }
        // The (int) cast drops the high 32 bits, as in the other Integer getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.record_type_idColKey);
    }

    public void realmSet$record_type_id(Integer value) {
        // The construction guard keeps values assigned while the proxy is built from reaching an
        // existing row unless defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_type_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.record_type_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // A null argument stores a null cell and is distinct from storing 0.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_type_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.record_type_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$deleted() {
        // deleted is read like any other nullable integer column. This getter gives null and 0 no
        // special meaning.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedColKey)) {
            return null;
        }
        // Narrowed from the stored long, so for example a stored 1 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.deletedColKey);
    }

    public void realmSet$deleted(Integer value) {
        // Same two-phase rule: a call during construction is either ignored or written as a
        // default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.deletedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // The ordinary write path for deleted, used after construction. It validates first, then
        // sets the value or null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deletedColKey, value);
        }
    }

    /**
     * Describes the table the model expects: eight persisted properties and no computed ones, with
     * record_id the only property flagged as primary key and none marked required, which is why
     * each setter can store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MedicalData", false, 8, 0);
        builder.addPersistedProperty("", "record_id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "category_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "shared_with", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "record_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "record_path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "record_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deleted", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for the given schema. Column keys are only valid for the schema
     * they were read from, so each schema needs its own instance.
     */
    public static MedicalDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MedicalDataColumnInfo(schemaInfo);
    }

    /**
     * The plain model name, the same string the schema and table lookups use.
     */
    public static String getSimpleClassName() {
        return "MedicalData";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name, kept equal to the name used in MedicalDataColumnInfo and
         * createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "MedicalData";
    }

    @SuppressWarnings("cast")
    public static MedicalData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        MedicalData obj = null;
        if (update) {
            Table table = realm.getTable(MedicalData.class);
            MedicalDataColumnInfo columnInfo = (MedicalDataColumnInfo) realm.getSchema().getColumnInfo(MedicalData.class);
            long pkColumnKey = columnInfo.record_idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so an update request without
            // record_id looks for the row whose key is null.
            if (json.isNull("record_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("record_id"));
            }
            // A matching row becomes a proxy built with acceptDefaultValue false, so only the
            // fields present in the JSON change it. The finally block clears the context even if
            // construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MedicalData.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_user_MedicalDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A missing record_id key is rejected
            // here, while an explicit null creates a row keyed by null.
            if (!json.has("record_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'record_id'.");
            }
            if (json.isNull("record_id")) {
                // createObjectInternal receives the key so the row is created with it, and true
                // lets construction-time default values through to the new row.
                obj = realm.createObjectInternal(MedicalData.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(MedicalData.class, json.getLong("record_id"), true, excludeFields);
            }
        }

        // Only keys present in the JSON are applied. For example, {"record_id":7,"deleted":1} with
        // update true and row 7 already stored changes deleted and leaves the other six columns as
        // they were.
        final com_pririnia_main_user_MedicalDataRealmProxyInterface objProxy = (com_pririnia_main_user_MedicalDataRealmProxyInterface) obj;
        if (json.has("category_id")) {
            if (json.isNull("category_id")) {
                objProxy.realmSet$category_id(null);
            } else {
                // getInt throws JSONException if the value cannot be read as an int, and the
                // exception propagates out of this method to the caller.
                objProxy.realmSet$category_id((int) json.getInt("category_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                // user_id is read with getLong, matching its Long setter, so values beyond int
                // range are kept.
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("shared_with")) {
            if (json.isNull("shared_with")) {
                objProxy.realmSet$shared_with(null);
            } else {
                // A present non-null value is read with getString, and an explicit JSON null
                // clears the column instead of storing the text "null".
                objProxy.realmSet$shared_with((String) json.getString("shared_with"));
            }
        }
        if (json.has("record_title")) {
            if (json.isNull("record_title")) {
                objProxy.realmSet$record_title(null);
            } else {
                objProxy.realmSet$record_title((String) json.getString("record_title"));
            }
        }
        if (json.has("record_path")) {
            if (json.isNull("record_path")) {
                objProxy.realmSet$record_path(null);
            } else {
                objProxy.realmSet$record_path((String) json.getString("record_path"));
            }
        }
        if (json.has("record_type_id")) {
            if (json.isNull("record_type_id")) {
                objProxy.realmSet$record_type_id(null);
            } else {
                // Same present, null or value handling as category_id, applied to record_type_id.
                objProxy.realmSet$record_type_id((int) json.getInt("record_type_id"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((int) json.getInt("deleted"));
            }
        }
        // Returns the managed object, either the proxy of the row that was found or the newly
        // created one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static MedicalData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are first collected on a plain MedicalData rather than on a row, because the
        // primary key may come after other fields in the stream and the row is created together
        // with its key.
        MedicalData obj = new MedicalData();
        final com_pririnia_main_user_MedicalDataRealmProxyInterface objProxy = (com_pririnia_main_user_MedicalDataRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether record_id appeared at all, since a null value and an absent key must be
        // told apart.
        boolean hasRecord_id = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("record_id")) {
                // A null token must be consumed with skipValue before moving on, or the next
                // nextName call would fail on the unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$record_id(null);
                } else {
                    // nextLong reads the key as a 64-bit number, matching the Long setter.
                    objProxy.realmSet$record_id((long) reader.nextLong());
                }
                // Set for an explicit null too, so {"record_id":null} passes the check below while
                // {} does not.
                hasRecord_id = true;
            } else if (name.equals("category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_id(null);
                } else {
                    // nextInt fails if the number does not fit an int, and that error propagates
                    // as this method's exception.
                    objProxy.realmSet$category_id((int) reader.nextInt());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                } else {
                    // user_id is read as a long, matching its Long column accessor.
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("shared_with")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shared_with(null);
                } else {
                    // String fields read with nextString, while a null token is skipped and stored
                    // as null.
                    objProxy.realmSet$shared_with((String) reader.nextString());
                }
            } else if (name.equals("record_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$record_title(null);
                } else {
                    objProxy.realmSet$record_title((String) reader.nextString());
                }
            } else if (name.equals("record_path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$record_path(null);
                } else {
                    objProxy.realmSet$record_path((String) reader.nextString());
                }
            } else if (name.equals("record_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$record_type_id(null);
                } else {
                    // Integer fields such as record_type_id and deleted share the nextInt path and
                    // its range limit.
                    objProxy.realmSet$record_type_id((int) reader.nextInt());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                } else {
                    objProxy.realmSet$deleted((int) reader.nextInt());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the key may appear anywhere among
        // the fields.
        if (!hasRecord_id) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'record_id'.");
        }
        // copyToRealmOrUpdate inserts a new row or overwrites the row with the same record_id, and
        // returns the managed object, not the plain one built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a fresh proxy to an existing row. The constructor picks up the realm, row and column
     * info through the thread's object context, false keeps construction-time defaults out of the
     * row, and clearing the context afterwards stops a later construction on this thread from
     * reusing this row.
     */
    static com_pririnia_main_user_MedicalDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MedicalData.class), false, Collections.<String> emptyList());
        com_pririnia_main_user_MedicalDataRealmProxy obj = new com_pririnia_main_user_MedicalDataRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static MedicalData copyOrUpdate(Realm realm, MedicalDataColumnInfo columnInfo, MedicalData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and objects not attached to any realm skip this block and go on to be
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread is checked before the path, so a managed object from another thread is
            // rejected even when it lives in the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already managed here, so it is
            // returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one operation the cache maps each source object to its managed result, so the
        // same source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MedicalData) cachedRealmObject;
        }

        com_pririnia_main_user_MedicalDataRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MedicalData.class);
            long pkColumnKey = columnInfo.record_idColKey;
            long rowIndex = Table.NO_MATCH;
            // Read as a Number so that a null key can be detected and looked up with
            // findFirstNull.
            Number value = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            // With no existing row, the call falls back to creating one even though an update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_user_MedicalDataRealmProxy();
                    // The proxy is cached before update runs, so repeated references to the same
                    // source resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and record_id 7 already stored, update overwrites row 7. With
        // update false, or no row 7, copy creates a new row keyed 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static MedicalData copy(Realm realm, MedicalDataColumnInfo columnInfo, MedicalData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy, so no second row is
        // created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MedicalData) cachedRealmObject;
        }

        com_pririnia_main_user_MedicalDataRealmProxyInterface realmObjectSource = (com_pririnia_main_user_MedicalDataRealmProxyInterface) newObject;

        Table table = realm.getTable(MedicalData.class);
        // flags are passed to the builder unchanged, and the builder applies them when it writes
        // the fields.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.record_idColKey, realmObjectSource.realmGet$record_id());
        // Each getter's wrapper value, null included, is handed to the builder, so the new row
        // matches the source field for field, primary key included.
        builder.addInteger(columnInfo.category_idColKey, realmObjectSource.realmGet$category_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.shared_withColKey, realmObjectSource.realmGet$shared_with());
        builder.addString(columnInfo.record_titleColKey, realmObjectSource.realmGet$record_title());
        builder.addString(columnInfo.record_pathColKey, realmObjectSource.realmGet$record_path());
        builder.addInteger(columnInfo.record_type_idColKey, realmObjectSource.realmGet$record_type_id());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row. Caching it against newObject lets later references
        // to the same source reuse this copy.
        com_pririnia_main_user_MedicalDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, MedicalData object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again, and its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MedicalData.class);
        // The native table pointer lets the field writes below go straight to the table without
        // building Row objects.
        long tableNativePtr = table.getNativePtr();
        MedicalDataColumnInfo columnInfo = (MedicalDataColumnInfo) realm.getSchema().getColumnInfo(MedicalData.class);
        long pkColumnKey = columnInfo.record_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id();
        // record_id is nullable, so a null key searches for the row whose key is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
        }
        // insert never overwrites. A missing key creates the row, and an existing key throws
        // through throwDuplicatePrimaryKeyException, so inserting record_id 7 twice fails on the
        // second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records source object to object key, and the batch insert uses it to skip
        // sources already handled.
        cache.put(object, rowIndex);
        Integer categoryIdObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$category_id();
        // Null fields are not written here, leaving the new row's column at its initial value. The
        // trailing false marks each write as ordinary rather than as a default.
        if (categoryIdObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowIndex, categoryIdObj, false);
        }
        Long user_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$user_id();
        if (user_idObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, user_idObj, false);
        }
        String shared_withObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$shared_with();
        if (shared_withObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowIndex, shared_withObj, false);
        }
        String record_titleObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_title();
        if (record_titleObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowIndex, record_titleObj, false);
        }
        String record_pathObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_path();
        if (record_pathObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowIndex, record_pathObj, false);
        }
        Integer record_type_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_type_id();
        if (record_type_idObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowIndex, record_type_idObj, false);
        }
        Integer deletedObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$deleted();
        if (deletedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, deletedObj, false);
        }
        // rowIndex holds the object key returned by createRowWithPrimaryKey, which becomes the
        // method's result.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, pointer, column info and key column are resolved once for the whole iterator
        // instead of once per object.
        Table table = realm.getTable(MedicalData.class);
        long tableNativePtr = table.getNativePtr();
        MedicalDataColumnInfo columnInfo = (MedicalDataColumnInfo) realm.getSchema().getColumnInfo(MedicalData.class);
        long pkColumnKey = columnInfo.record_idColKey;
        MedicalData object = null;
        while (objects.hasNext()) {
            object = (MedicalData) objects.next();
            // Sources already in the cache, including repeats within this iterator, are written
            // only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed at this path are recorded with their existing key and not
            // written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
            } else {
                // A clash with an existing record_id throws and ends the loop. Objects handled
                // before it have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer categoryIdObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$category_id();
            if (categoryIdObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowIndex, categoryIdObj, false);
            }
            Long user_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$user_id();
            if (user_idObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, user_idObj, false);
            }
            String shared_withObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$shared_with();
            if (shared_withObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowIndex, shared_withObj, false);
            }
            String record_titleObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_title();
            if (record_titleObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowIndex, record_titleObj, false);
            }
            String record_pathObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_path();
            if (record_pathObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowIndex, record_pathObj, false);
            }
            Integer record_type_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_type_id();
            if (record_type_idObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowIndex, record_type_idObj, false);
            }
            Integer deletedObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$deleted();
            // As in the single insert, only non-null fields are written, one native call per
            // column.
            if (deletedObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, deletedObj, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, MedicalData object, Map<RealmModel, Long> cache) {
        // Same fast path as insert: an object already managed at this path just returns its key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MedicalData.class);
        long tableNativePtr = table.getNativePtr();
        MedicalDataColumnInfo columnInfo = (MedicalDataColumnInfo) realm.getSchema().getColumnInfo(MedicalData.class);
        long pkColumnKey = columnInfo.record_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
        }
        // Unlike insert, an existing row with the same key is reused and overwritten instead of
        // causing an exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
        }
        cache.put(object, rowIndex);
        Integer categoryIdObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$category_id();
        // Every column is written, nulls included, so a null field in the source clears a value
        // stored earlier. For example, an existing row 7 titled "x" updated from a source with a
        // null title ends with a null title.
        if (categoryIdObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowIndex, categoryIdObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_idColKey, rowIndex, false);
        }
        Long user_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$user_id();
        if (user_idObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, user_idObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String shared_withObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$shared_with();
        if (shared_withObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowIndex, shared_withObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shared_withColKey, rowIndex, false);
        }
        String record_titleObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_title();
        if (record_titleObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowIndex, record_titleObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_titleColKey, rowIndex, false);
        }
        String record_pathObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_path();
        if (record_pathObj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowIndex, record_pathObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_pathColKey, rowIndex, false);
        }
        Integer record_type_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_type_id();
        if (record_type_idObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowIndex, record_type_idObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_type_idColKey, rowIndex, false);
        }
        Integer deletedObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$deleted();
        if (deletedObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, deletedObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
        }
        // Returns the object key of the row that was created or overwritten.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MedicalData.class);
        long tableNativePtr = table.getNativePtr();
        MedicalDataColumnInfo columnInfo = (MedicalDataColumnInfo) realm.getSchema().getColumnInfo(MedicalData.class);
        long pkColumnKey = columnInfo.record_idColKey;
        MedicalData object = null;
        while (objects.hasNext()) {
            object = (MedicalData) objects.next();
            // A source already in the cache is skipped, so the same object appearing twice in the
            // iterator is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Already-managed objects at this path are only recorded in the cache, and their rows
            // are left untouched.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
            }
            // A missing key creates the row and an existing key reuses it, so two different
            // sources with the same record_id end up in one row holding the later source's values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_id());
            }
            cache.put(object, rowIndex);
            Integer categoryIdObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$category_id();
            if (categoryIdObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowIndex, categoryIdObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.category_idColKey, rowIndex, false);
            }
            Long user_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$user_id();
            if (user_idObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, user_idObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            String shared_withObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$shared_with();
            if (shared_withObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowIndex, shared_withObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shared_withColKey, rowIndex, false);
            }
            String record_titleObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_title();
            if (record_titleObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowIndex, record_titleObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_titleColKey, rowIndex, false);
            }
            String record_pathObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_path();
            if (record_pathObj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowIndex, record_pathObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_pathColKey, rowIndex, false);
            }
            Integer record_type_idObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$record_type_id();
            if (record_type_idObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowIndex, record_type_idObj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_type_idColKey, rowIndex, false);
            }
            Integer deletedObj = ((com_pririnia_main_user_MedicalDataRealmProxyInterface) object).realmGet$deleted();
            if (deletedObj != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, deletedObj, false);
            } else {
                // The null branch writes explicitly for every column, so no value from a previous
                // row state survives.
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
            }
        }
    }

    public static MedicalData createDetachedCopy(MedicalData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth limit: with maxDepth 0, a call at currentDepth 0 copies and a call at depth 1
        // returns null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its plain copy and to the shallowest depth at
        // which it was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MedicalData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MedicalData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. For example, a copy
            // cached at depth 1 and requested at depth 2 is returned directly, while one cached at
            // 2 and requested at 1 is refilled in place and its minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (MedicalData) cachedObject.object;
            }
            unmanagedObject = (MedicalData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_user_MedicalDataRealmProxyInterface unmanagedCopy = (com_pririnia_main_user_MedicalDataRealmProxyInterface) unmanagedObject;
        com_pririnia_main_user_MedicalDataRealmProxyInterface realmSource = (com_pririnia_main_user_MedicalDataRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of record_id
        unmanagedCopy.realmSet$record_id(realmSource.realmGet$record_id());
        // Deep copy of category_id
        unmanagedCopy.realmSet$category_id(realmSource.realmGet$category_id());
        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        // Deep copy of shared_with
        unmanagedCopy.realmSet$shared_with(realmSource.realmGet$shared_with());
        // Deep copy of record_title
        unmanagedCopy.realmSet$record_title(realmSource.realmGet$record_title());
        // Deep copy of record_path
        unmanagedCopy.realmSet$record_path(realmSource.realmGet$record_path());
        // Deep copy of record_type_id
        unmanagedCopy.realmSet$record_type_id(realmSource.realmGet$record_type_id());
        // Deep copy of deleted
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());

        // The result is the plain MedicalData created above or reused from the cache, not a proxy
        // bound to a row.
        return unmanagedObject;
    }

    static MedicalData update(Realm realm, MedicalDataColumnInfo columnInfo, MedicalData realmObject, MedicalData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_user_MedicalDataRealmProxyInterface realmObjectTarget = (com_pririnia_main_user_MedicalDataRealmProxyInterface) realmObject;
        com_pririnia_main_user_MedicalDataRealmProxyInterface realmObjectSource = (com_pririnia_main_user_MedicalDataRealmProxyInterface) newObject;
        Table table = realm.getTable(MedicalData.class);
        // The builder collects every field of newObject, record_id included, and
        // updateExistingTopLevelObject writes them over the row that has that key.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.record_idColKey, realmObjectSource.realmGet$record_id());
        builder.addInteger(columnInfo.category_idColKey, realmObjectSource.realmGet$category_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.shared_withColKey, realmObjectSource.realmGet$shared_with());
        builder.addString(columnInfo.record_titleColKey, realmObjectSource.realmGet$record_title());
        builder.addString(columnInfo.record_pathColKey, realmObjectSource.realmGet$record_path());
        builder.addInteger(columnInfo.record_type_idColKey, realmObjectSource.realmGet$record_type_id());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        // Nullable fields that are null in newObject are passed to the builder like any other
        // value, so they reach the stored row as nulls.
        builder.updateExistingTopLevelObject();
        // Returns the managed proxy that was passed in, not newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as a deleted row, yields a fixed text instead of reading
        // columns, because the accessors would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like MedicalData = proxy[{record_id:7},{category_id:null},...,{deleted:0}].
        // Each nullable getter is read twice, once for the null test and once for the text.
        StringBuilder stringBuilder = new StringBuilder("MedicalData = proxy[");
        stringBuilder.append("{record_id:");
        stringBuilder.append(realmGet$record_id() != null ? realmGet$record_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_id:");
        stringBuilder.append(realmGet$category_id() != null ? realmGet$category_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shared_with:");
        stringBuilder.append(realmGet$shared_with() != null ? realmGet$shared_with() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_title:");
        stringBuilder.append(realmGet$record_title() != null ? realmGet$record_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_path:");
        stringBuilder.append(realmGet$record_path() != null ? realmGet$record_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_type_id:");
        stringBuilder.append(realmGet$record_type_id() != null ? realmGet$record_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from the realm path, the table name and the object key, which identify
        // the stored row rather than its field values, so it does not change when columns change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation. A null path or table name contributes 0 instead of
        // throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves: key 5 gives 5, and key 4294967299
        // (2^32 + 3) gives 1 ^ 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain MedicalData never equals a proxy, even when their
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;
        @SuppressWarnings("unchecked")
        com_pririnia_main_user_MedicalDataRealmProxy aMedicalData = (com_pririnia_main_user_MedicalDataRealmProxy)o;
        BaseRealm otherRealm = ((ProxyState)aMedicalData.realmGet$proxyState()).getRealm$realm();
        BaseRealm thisRealm = ((ProxyState)this.realmGet$proxyState()).getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies are equal only when they share the file, the frozen state, the version, the
        // table and the object key, so a frozen snapshot and the live object for one row are not
        // equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check separates two views of one row taken at different versions of the
        // realm.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;
        String tableName1 = ((ProxyState)this.realmGet$proxyState()).getRow$realm().getTable().getName();
        String tableName2 = ((ProxyState)aMedicalData.realmGet$proxyState()).getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;
        // The object key is compared last, after the cheaper realm and table checks have passed.
        if (((ProxyState)this.realmGet$proxyState()).getRow$realm().getObjectKey() != ((ProxyState)aMedicalData.realmGet$proxyState()).getRow$realm().getObjectKey()) return false;

        return true;
    }

}
