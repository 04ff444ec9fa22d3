/*
 * Maps the SharedRecordEntery model onto a Realm table of eight columns keyed by the nullable
 * integer record_id, and supplies the per-class operations the Realm runtime calls for it. Each
 * proxy is bound to one row: realm$injectObjectContext takes the realm, row and column keys from
 * the thread-local object context, and the accessors then read and write that row directly. Static
 * methods build objects from JSON, bring unmanaged objects in (copyOrUpdate chooses update or copy
 * by a primary-key lookup), bulk-insert rows through native table calls, and copy managed objects
 * back out as detached instances. Column keys are resolved per schema in
 * SharedRecordEnteryColumnInfo and shared by all of these paths.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.user.SharedRecordEntery;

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

public class com_pririnia_main_user_SharedRecordEnteryRealmProxy
        extends com.pririnia.main.user.SharedRecordEntery
        implements RealmObjectProxy, com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface {

    /**
     * Holds the column key of each of the eight persisted fields as resolved from an opened
     * schema. The keys are opaque handles passed to every row and table call in this class, so a
     * field with no key here cannot be read or written.
     */
    static final class SharedRecordEnteryColumnInfo extends ColumnInfo {
        long record_idColKey;
        long category_idColKey;
        long user_idColKey;
        long shared_withColKey;
        long record_titleColKey;
        long record_pathColKey;
        long record_type_idColKey;
        long deletedColKey;

        SharedRecordEnteryColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the superclass's column map for the eight columns registered below; the count
            // has to stay in step with the addColumnDetails calls and with the property count in
            // createExpectedObjectSchemaInfo.
            super(8);
            // The lookup uses the internal table name, which has to match the name used in
            // createExpectedObjectSchemaInfo and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SharedRecordEntery");
            // Each call registers the Java field name together with the internal column name
            // (identical for every field here) and returns the column key that later reads and
            // writes use.
            this.record_idColKey = this.addColumnDetails("record_id", "record_id", objectSchemaInfo);
            this.category_idColKey = this.addColumnDetails("category_id", "category_id", objectSchemaInfo);
            this.user_idColKey = this.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.shared_withColKey = this.addColumnDetails("shared_with", "shared_with", objectSchemaInfo);
            this.record_titleColKey = this.addColumnDetails("record_title", "record_title", objectSchemaInfo);
            this.record_pathColKey = this.addColumnDetails("record_path", "record_path", objectSchemaInfo);
            this.record_type_idColKey = this.addColumnDetails("record_type_id", "record_type_id", objectSchemaInfo);
            this.deletedColKey = this.addColumnDetails("deleted", "deleted", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the superclass copies its own state and the
         * mutable flag, then copy(src, this) fills in the eight key fields of this subclass.
         */
        SharedRecordEnteryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SharedRecordEnteryColumnInfo(this, mutable);
        }

        /**
         * Transfers every column key field from src to dst. Both casts assume the two ColumnInfo
         * objects were created for this model; any other subclass would raise a
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SharedRecordEnteryColumnInfo src = (SharedRecordEnteryColumnInfo) rawSrc;
            final SharedRecordEnteryColumnInfo dst = (SharedRecordEnteryColumnInfo) rawDst;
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
     * Built once when the class is loaded and handed out by getExpectedObjectSchemaInfo as the
     * table shape this class expects to find in the stored schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy is usable only after injection has happened.
     */
    private SharedRecordEnteryColumnInfo columnInfo;
    private ProxyState<com.pririnia.main.user.SharedRecordEntery> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext has to have run before this
     * body, with BaseRealm.objectContext already set. Each place in this class that constructs a
     * proxy sets that context before the constructor call and clears it afterwards.
     */
    com_pririnia_main_user_SharedRecordEnteryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column keys, default-value flag and excluded fields held
     * in the thread-local object context. The early return makes any later call a no-op, so a
     * proxy is never rebound to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's ColumnInfo, as every caller in
        // this class does.
        this.columnInfo = (SharedRecordEnteryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.user.SharedRecordEntery>(this);
        // The context is thread-local and is cleared by callers right after construction, so its
        // values have to be captured into the proxy state here rather than read later.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before touching the row; a null cell maps to null,
     * otherwise the stored long is boxed and returned.
     */
    @SuppressWarnings("cast")
    public Long realmGet$record_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.record_idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.record_idColKey);
    }

    /**
     * The primary key of a managed object is fixed. During construction the incoming value is
     * dropped because the key is supplied when the row itself is created (see the
     * createObjectInternal and createRowWithPrimaryKey calls below); any call after construction
     * fails after the validity check.
     */
    public void realmSet$record_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // As this is the primary key, it can only be changed if it is the first time that the object is being created in the Realm.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown whatever value is passed, including one equal to the key already stored.
        throw new RealmException("Primary key field 'record_id' cannot be changed after object was created.");
    }

    /**
     * Values written through this class arrive as an Integer, so they fit; the (int) cast narrows
     * the stored long back, e.g. a stored 7L is returned as Integer 7.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$category_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.category_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.category_idColKey);
    }

    /**
     * Two write paths. While the proxy is still under construction, a write happens only if the
     * context accepted default values, and it goes through the table with the trailing true
     * marking it as a default. After construction the realm is checked and the row's cell is set,
     * or cleared for null.
     */
    public void realmSet$category_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update paths set the context with acceptDefaultValue false,
            // so construction-time writes are dropped there and the stored row keeps its values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.category_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_idColKey);
            return;
        }
        // Widening the Integer to long cannot throw here because the null case returned above.
        proxyState.getRow$realm().setLong(columnInfo.category_idColKey, (long) value);
    }

    /**
     * Same read pattern as record_id: validity check, null check on the cell, then the stored long
     * boxed as a Long.
     */
    @SuppressWarnings("cast")
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * Same two-phase rule as realmSet$category_id, applied to the long user_id column; null clears
     * the cell in both phases.
     */
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.user_idColKey, (long) value);
    }

    /**
     * Unlike the numeric getters there is no isNull check; the string read from the row is
     * returned as it is.
     */
    public String realmGet$shared_with() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shared_withColKey);
    }

    /**
     * String version of the setter pattern: during construction only accepted defaults are
     * written, afterwards a null clears the cell and any other value replaces it.
     */
    public void realmSet$shared_with(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shared_withColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shared_withColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shared_withColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shared_withColKey, value);
    }

    /**
     * Validity check followed by a direct string read of the record_title column.
     */
    public String realmGet$record_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.record_titleColKey);
    }

    /**
     * Same construction and post-construction handling as realmSet$shared_with, for the
     * record_title column.
     */
    public void realmSet$record_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.record_titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.record_titleColKey, value);
    }

    /**
     * Validity check followed by a direct string read of the record_path column.
     */
    public String realmGet$record_path() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.record_pathColKey);
    }

    /**
     * Same construction and post-construction handling as realmSet$shared_with, for the
     * record_path column.
     */
    public void realmSet$record_path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_pathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.record_pathColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_pathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.record_pathColKey, value);
    }

    /**
     * Nullable integer read: null cell gives null, otherwise the long is narrowed to int as in
     * realmGet$category_id.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$record_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.record_type_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.record_type_idColKey);
    }

    /**
     * Same two-phase integer setter as realmSet$category_id, for the record_type_id column.
     */
    public void realmSet$record_type_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_type_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.record_type_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_type_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.record_type_idColKey, (long) value);
    }

    /**
     * Nullable integer read for the deleted column; it is stored as an integer, not a boolean, and
     * returned as Integer.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deletedColKey);
    }

    /**
     * Same two-phase integer setter as realmSet$category_id, for the deleted column; null clears
     * the cell.
     */
    public void realmSet$deleted(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.deletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deletedColKey, (long) value);
    }

    /**
     * Declares the table as this class expects it: the internal name, the false flag for a
     * non-embedded class, room for 8 persisted and 0 computed properties, then one entry per
     * field. Only record_id passes true in the primary-key position; the index and required flags
     * are false throughout, so every column is nullable, which matches the boxed types and null
     * checks in the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SharedRecordEntery", false, 8, 0);
        builder.addPersistedProperty(NO_ALIAS, "record_id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "category_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "shared_with", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "record_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "record_path", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "record_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "deleted", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers receive the same object on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened realm; the result carries the column keys valid for that
     * realm file.
     */
    public static SharedRecordEnteryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SharedRecordEnteryColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name used in the schema info and ColumnInfo lookups.
     */
    public static String getSimpleClassName() {
        return "SharedRecordEntery";
    }

    /**
     * Exposes the internal table name as a constant; it has to stay equal to the name used in
     * createExpectedObjectSchemaInfo and SharedRecordEnteryColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SharedRecordEntery";
    }

    /**
     * With update true, looks for a row whose record_id equals the JSON value and wraps it;
     * otherwise, or when nothing matches, creates a new row with that key. Each other field
     * present in the JSON is then written through the setters: an absent key leaves the column as
     * stored, an explicit null clears it. Like any Realm write, this has to run inside a write
     * transaction.
     */
    public static com.pririnia.main.user.SharedRecordEntery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pririnia_main_user_SharedRecordEnteryRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
            // The primary-key column key is taken from the realm's schema because no proxy exists
            // yet whose columnInfo could be used.
            final long pkColumnKey = ((SharedRecordEnteryColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class)).record_idColKey;
            long rowKey = Table.NO_MATCH;
            // A JSON null for the key searches for the first row whose key cell is null, so a null
            // key can also be updated.
            if (json.isNull("record_id")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstLong(pkColumnKey, json.getLong("record_id"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag refuses construction-time defaults so the existing row's
                    // values are not overwritten while the proxy is built; the finally clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_pririnia_main_user_SharedRecordEnteryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row carried the key.
        if (obj == null) {
            // has() tells a missing key, which is rejected, apart from an explicit null, which
            // creates a row whose key is null.
            if (!json.has("record_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'record_id'.");
            }
            if (json.isNull("record_id")) {
                // The true argument accepts default values for the new row; the JSON values
                // applied below then replace whichever fields they name.
                obj = (io.realm.com_pririnia_main_user_SharedRecordEnteryRealmProxy) realm.createObjectInternal(com.pririnia.main.user.SharedRecordEntery.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pririnia_main_user_SharedRecordEnteryRealmProxy) realm.createObjectInternal(com.pririnia.main.user.SharedRecordEntery.class, json.getLong("record_id"), true, excludeFields);
            }
        }

        // Only keys present in the JSON are applied. Example: {"record_id":5,"deleted":1} with
        // update true and row 5 present changes deleted on that row and leaves category_id and the
        // other columns as stored.
        if (json.has("category_id")) {
            // getInt throws JSONException when the value cannot be read as an int, which stops the
            // remaining fields from being applied.
            if (json.isNull("category_id")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$category_id(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$category_id((int) json.getInt("category_id"));
            }
        }
        // Read with getLong because user_id is a Long column, unlike the Integer columns read with
        // getInt.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$user_id(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        // String columns follow the same rule: explicit null clears the cell, any other value is
        // read with getString and stored.
        if (json.has("shared_with")) {
            if (json.isNull("shared_with")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$shared_with(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$shared_with((String) json.getString("shared_with"));
            }
        }
        if (json.has("record_title")) {
            if (json.isNull("record_title")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$record_title(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$record_title((String) json.getString("record_title"));
            }
        }
        if (json.has("record_path")) {
            if (json.isNull("record_path")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$record_path(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$record_path((String) json.getString("record_path"));
            }
        }
        // record_type_id is an Integer column, so its JSON value is read with getInt like
        // category_id.
        if (json.has("record_type_id")) {
            if (json.isNull("record_type_id")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$record_type_id(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$record_type_id((int) json.getInt("record_type_id"));
            }
        }
        // deleted is an Integer column; a JSON null clears it and a number is stored through the
        // setter.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$deleted(null);
            } else {
                ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj).realmSet$deleted((int) json.getInt("deleted"));
            }
        }
        // Returns the managed proxy for the row that was found or created, now holding the applied
        // JSON values.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged SharedRecordEntery, then hands it to
     * copyToRealmOrUpdate, so a stored row with the same record_id is updated and otherwise a new
     * row is created. Unknown names are skipped; a missing record_id is rejected only after the
     * whole object has been read.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.user.SharedRecordEntery createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy; the cast below relies on the model class
        // implementing the proxy interface so its realmSet$ methods can be called directly.
        final com.pririnia.main.user.SharedRecordEntery obj = new com.pririnia.main.user.SharedRecordEntery();
        final com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface objProxy = (com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("record_id")) {
                // peek lets a JSON null be consumed with skipValue and mapped to null; calling
                // nextLong on a null token would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$record_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$record_id(null);
                }
                // Set for both a number and a null, so an explicit null key is accepted here just
                // as in the JSONObject path.
                jsonHasPrimaryKey = true;
            } else if (name.equals("category_id")) {
                // Numbers for Integer columns are read with nextInt, which throws when the token
                // is not a number that fits an int.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$category_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$category_id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("shared_with")) {
                // String columns are read with nextString; a JSON null maps to null as for the
                // numeric fields.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shared_with((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shared_with(null);
                }
            } else if (name.equals("record_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$record_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$record_title(null);
                }
            } else if (name.equals("record_path")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$record_path((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$record_path(null);
                }
            } else if (name.equals("record_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$record_type_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$record_type_id(null);
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleted((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                }
            } else {
                // Names that match no column are consumed and ignored, including any nested object
                // or array they hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has already moved past the object when the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'record_id'.");
        }
        // copyToRealmOrUpdate matches on record_id, so a repeated key replaces the stored row's
        // values rather than adding a second row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by priming the thread-local context, constructing the proxy
     * (which reads the context in realm$injectObjectContext), and clearing the context again for
     * the next construction on this thread.
     */
    static com_pririnia_main_user_SharedRecordEnteryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_user_SharedRecordEnteryRealmProxy obj = new io.realm.com_pririnia_main_user_SharedRecordEnteryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides how an object enters this realm: a live managed proxy of the same realm file is
     * returned unchanged, one owned by another thread is rejected, an object already handled in
     * this operation comes back from cache, and anything else goes through a primary-key lookup
     * that picks update of the matching row or copy into a new row.
     */
    public static com.pririnia.main.user.SharedRecordEntery copyOrUpdate(Realm realm, SharedRecordEnteryColumnInfo columnInfo, com.pririnia.main.user.SharedRecordEntery object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // Frozen and unmanaged objects skip these checks and are treated as plain values, e.g.
            // a frozen proxy from this same file still goes on to the key lookup below.
            if (!RealmObject.isFrozen(object) && objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Compared before the path check, so even an object of the same realm file is
                // refused when it belongs to another thread's instance.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return (com.pririnia.main.user.SharedRecordEntery) object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed counterparts and is shared by the caller
        // across the operation, so an object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.user.SharedRecordEntery) cachedRealmObject;
        }

        com_pririnia_main_user_SharedRecordEnteryRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and falls to false when no row has the key;
        // e.g. update true with record_id 42 absent from the table ends in copy.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
            final long pkColumnKey = columnInfo.record_idColKey;
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) object).realmGet$record_id();
            if (primaryKeyValue == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstLong(pkColumnKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) object).realmGet$record_id());
            }
            if (rowKey != Table.NO_MATCH) {
                try {
                    // The false flag keeps construction-time defaults from touching the found row;
                    // the finally clears the context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_pririnia_main_user_SharedRecordEnteryRealmProxy();
                    // Cached before update runs, so later references to the same source object
                    // resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all eight source values through OsObjectBuilder, which writes the
     * primary key and the other columns together, then wraps the row with newProxyInstance and
     * caches the result. The cache check at the top returns an earlier copy of the same source
     * object instead of creating a second row.
     */
    public static com.pririnia.main.user.SharedRecordEntery copy(Realm realm, SharedRecordEnteryColumnInfo columnInfo, com.pririnia.main.user.SharedRecordEntery newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.user.SharedRecordEntery) cachedRealmObject;
        }
        com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface realmObjectSource = (com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) newObject;
        final Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
        // The caller's ImportFlag set is passed to the builder, which applies it when writing the
        // values added below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // addInteger takes the boxed value, so a null getter result becomes a null cell; both the
        // Integer and the Long fields go through it.
        builder.addInteger(columnInfo.record_idColKey, realmObjectSource.realmGet$record_id());
        builder.addInteger(columnInfo.category_idColKey, realmObjectSource.realmGet$category_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.shared_withColKey, realmObjectSource.realmGet$shared_with());
        builder.addString(columnInfo.record_titleColKey, realmObjectSource.realmGet$record_title());
        builder.addString(columnInfo.record_pathColKey, realmObjectSource.realmGet$record_path());
        builder.addInteger(columnInfo.record_type_idColKey, realmObjectSource.realmGet$record_type_id());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        // Only here is the row actually created, with every value added above written in the same
        // step.
        Row row = builder.createNewObject();
        com_pririnia_main_user_SharedRecordEnteryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object directly through native table calls without creating a proxy and returns
     * the row's object key. A managed object of this same realm file is not copied; its existing
     * key is returned. A record_id already present in the table, including a second null key,
     * makes throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, com.pririnia.main.user.SharedRecordEntery object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
        long tableNativePtr = table.getNativePtr();
        SharedRecordEnteryColumnInfo columnInfo = (SharedRecordEnteryColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class);
        long colKey = columnInfo.record_idColKey;
        Long primaryKeyValue = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, colKey);
        } else {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
        }
        // Creates the row with only its primary key set; the remaining columns are filled in
        // below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded as soon as the row exists, keyed by the source object, so later references to
        // it resolve to rowKey.
        cache.put(object, rowKey);
        Integer category_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$category_id();
        // Null values are skipped because the row was just created here; insertOrUpdate, which may
        // reuse a row, writes nulls explicitly instead.
        if (category_idFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowKey, category_idFormCache, false);
        }
        Long user_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$user_id();
        if (user_idFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowKey, user_idFormCache, false);
        }
        String shared_withFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$shared_with();
        if (shared_withFormCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowKey, shared_withFormCache, false);
        }
        String record_titleFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_title();
        if (record_titleFormCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowKey, record_titleFormCache, false);
        }
        String record_pathFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_path();
        if (record_pathFormCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowKey, record_pathFormCache, false);
        }
        Integer record_type_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_type_id();
        if (record_type_idFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowKey, record_type_idFormCache, false);
        }
        Integer deletedFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$deleted();
        if (deletedFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowKey, deletedFormCache, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are looked up once before the
     * loop, then each object is handled as in the single-object insert. Objects already in cache
     * are skipped and same-realm managed objects only record their existing key, so each source
     * object is written at most once per call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
        long tableNativePtr = table.getNativePtr();
        SharedRecordEnteryColumnInfo columnInfo = (SharedRecordEnteryColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class);
        long colKey = columnInfo.record_idColKey;
        com.pririnia.main.user.SharedRecordEntery object = null;
        while (objects.hasNext()) {
            object =  (com.pririnia.main.user.SharedRecordEntery) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm already have a row; only their key is cached so
            // references to them resolve without a copy.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Long primaryKeyValue = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id();
            long rowKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, colKey);
            } else {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
            } else {
                // Throws out of the loop, so objects earlier in the iterator stay inserted and
                // later ones are not processed.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            Integer category_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$category_id();
            if (category_idFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowKey, category_idFormCache, false);
            }
            Long user_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$user_id();
            if (user_idFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowKey, user_idFormCache, false);
            }
            String shared_withFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$shared_with();
            if (shared_withFormCache != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowKey, shared_withFormCache, false);
            }
            String record_titleFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_title();
            if (record_titleFormCache != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowKey, record_titleFormCache, false);
            }
            String record_pathFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_path();
            if (record_pathFormCache != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowKey, record_pathFormCache, false);
            }
            Integer record_type_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_type_id();
            if (record_type_idFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowKey, record_type_idFormCache, false);
            }
            Integer deletedFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$deleted();
            if (deletedFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowKey, deletedFormCache, false);
            }
        }

    }

    /**
     * Like insert, but a row with the same record_id is reused instead of rejected, and every
     * column is written, with nulls cleared explicitly so the row ends up matching the object.
     * E.g. if row 7 holds category_id 3 and the object has record_id 7 and category_id null, the
     * cell becomes null.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.user.SharedRecordEntery object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
        long tableNativePtr = table.getNativePtr();
        SharedRecordEnteryColumnInfo columnInfo = (SharedRecordEnteryColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class);
        long colKey = columnInfo.record_idColKey;
        long rowKey = Table.NO_MATCH;
        if (((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id() == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, colKey);
        } else {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
        }
        // No duplicate check here: a found row is overwritten in place.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
        }
        cache.put(object, rowKey);
        Integer category_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$category_id();
        if (category_idFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowKey, category_idFormCache, false);
        } else {
            // Clearing is needed because a reused row may still hold an older value for this
            // column.
            Table.nativeSetNull(tableNativePtr, columnInfo.category_idColKey, rowKey, false);
        }
        Long user_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$user_id();
        if (user_idFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowKey, user_idFormCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowKey, false);
        }
        String shared_withFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$shared_with();
        if (shared_withFormCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowKey, shared_withFormCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shared_withColKey, rowKey, false);
        }
        String record_titleFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_title();
        if (record_titleFormCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowKey, record_titleFormCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_titleColKey, rowKey, false);
        }
        String record_pathFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_path();
        if (record_pathFormCache != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowKey, record_pathFormCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_pathColKey, rowKey, false);
        }
        Integer record_type_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_type_id();
        if (record_type_idFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowKey, record_type_idFormCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_type_idColKey, rowKey, false);
        }
        Integer deletedFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$deleted();
        if (deletedFormCache != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowKey, deletedFormCache, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Applies the insertOrUpdate rules to each object from the iterator with one shared table
     * lookup; an object appearing twice in the iterator is written only the first time because of
     * the cache check.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
        long tableNativePtr = table.getNativePtr();
        SharedRecordEnteryColumnInfo columnInfo = (SharedRecordEnteryColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.SharedRecordEntery.class);
        long colKey = columnInfo.record_idColKey;
        com.pririnia.main.user.SharedRecordEntery object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.user.SharedRecordEntery) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm are not rewritten; their existing key is recorded and
            // the loop moves on.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowKey = Table.NO_MATCH;
            if (((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id() == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, colKey);
            } else {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, colKey, ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_id());
            }
            cache.put(object, rowKey);
            Integer category_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$category_id();
            if (category_idFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.category_idColKey, rowKey, category_idFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.category_idColKey, rowKey, false);
            }
            Long user_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$user_id();
            if (user_idFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowKey, user_idFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowKey, false);
            }
            String shared_withFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$shared_with();
            if (shared_withFormCache != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shared_withColKey, rowKey, shared_withFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shared_withColKey, rowKey, false);
            }
            String record_titleFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_title();
            if (record_titleFormCache != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_titleColKey, rowKey, record_titleFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_titleColKey, rowKey, false);
            }
            String record_pathFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_path();
            if (record_pathFormCache != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_pathColKey, rowKey, record_pathFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_pathColKey, rowKey, false);
            }
            Integer record_type_idFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$record_type_id();
            if (record_type_idFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.record_type_idColKey, rowKey, record_type_idFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_type_idColKey, rowKey, false);
            }
            Integer deletedFormCache = ((com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface)object).realmGet$deleted();
            if (deletedFormCache != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowKey, deletedFormCache, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged SharedRecordEntery holding the current values of a managed one. cache
     * maps each managed object to its copy and the shallowest depth at which it was copied: a
     * later visit at the same or a deeper level returns that copy, while a shallower visit refills
     * it and lowers minDepth. Returns null for a null object or when currentDepth exceeds
     * maxDepth, e.g. depth 2 with maxDepth 1.
     */
    public static com.pririnia.main.user.SharedRecordEntery createDetachedCopy(com.pririnia.main.user.SharedRecordEntery realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check if object is already in the cache
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.user.SharedRecordEntery standaloneObject;
        if (cachedObject != null) {
            // Reuse standalone object from cache if it was already copied
            standaloneObject = (com.pririnia.main.user.SharedRecordEntery) cachedObject.object;
            // With no object fields in this model the depth only decides reuse; e.g. a copy made
            // at depth 1 is returned as is for a later visit at depth 3.
            if (currentDepth >= cachedObject.minDepth) {
                return standaloneObject;
            }
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.pririnia.main.user.SharedRecordEntery();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface standaloneProxy = (com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) standaloneObject;
        com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface realmProxy = (com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copy the field values
        standaloneProxy.realmSet$record_id(realmProxy.realmGet$record_id());
        // Each getter on the managed source checks that its realm is still valid, so copying from
        // a closed realm fails part-way through these calls.
        standaloneProxy.realmSet$category_id(realmProxy.realmGet$category_id());
        standaloneProxy.realmSet$user_id(realmProxy.realmGet$user_id());
        standaloneProxy.realmSet$shared_with(realmProxy.realmGet$shared_with());
        standaloneProxy.realmSet$record_title(realmProxy.realmGet$record_title());
        standaloneProxy.realmSet$record_path(realmProxy.realmGet$record_path());
        standaloneProxy.realmSet$record_type_id(realmProxy.realmGet$record_type_id());
        standaloneProxy.realmSet$deleted(realmProxy.realmGet$deleted());
        return standaloneObject;
    }

    /**
     * Overwrites the managed row behind realmObject with all eight values of newObject, including
     * record_id, which is the key copyOrUpdate used to find this row; null source values clear the
     * matching cells. Returns realmObject itself, which now reads the new values.
     */
    static com.pririnia.main.user.SharedRecordEntery update(Realm realm, SharedRecordEnteryColumnInfo columnInfo, com.pririnia.main.user.SharedRecordEntery realmObject, com.pririnia.main.user.SharedRecordEntery newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface realmObjectTarget = (com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) realmObject;
        com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface realmObjectSource = (com_pririnia_main_user_SharedRecordEnteryRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.user.SharedRecordEntery.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.record_idColKey, realmObjectSource.realmGet$record_id());
        builder.addInteger(columnInfo.category_idColKey, realmObjectSource.realmGet$category_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.shared_withColKey, realmObjectSource.realmGet$shared_with());
        builder.addString(columnInfo.record_titleColKey, realmObjectSource.realmGet$record_title());
        builder.addString(columnInfo.record_pathColKey, realmObjectSource.realmGet$record_path());
        builder.addInteger(columnInfo.record_type_idColKey, realmObjectSource.realmGet$record_type_id());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        // Applies every value added above to the existing object in one call; a column not added
        // before this point is left unchanged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces a one-line dump such as SharedRecordEntery =
     * proxy[{record_id:5},{category_id:null},...] in field order, with null fields printed as the
     * word null. A proxy whose row or realm is no longer valid prints Invalid object instead of
     * throwing from the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SharedRecordEntery = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("record_id:");
        stringBuilder.append(realmGet$record_id() != null ? realmGet$record_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("category_id:");
        stringBuilder.append(realmGet$category_id() != null ? realmGet$category_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("shared_with:");
        stringBuilder.append(realmGet$shared_with() != null ? realmGet$shared_with() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("record_title:");
        stringBuilder.append(realmGet$record_title() != null ? realmGet$record_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("record_path:");
        stringBuilder.append(realmGet$record_path() != null ? realmGet$record_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("record_type_id:");
        stringBuilder.append(realmGet$record_type_id() != null ? realmGet$record_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("deleted:");
        stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the runtime and the static helpers above access to the realm and row this proxy is
     * bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its field values: realm file path, table name and
     * object key, combined with the 17 and 31 constants, so a proxy's hash stays the same when its
     * fields change. The key is folded to 32 bits by XOR of its halves; e.g. key 5 contributes 5
     * since its upper half is zero.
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

    /**
     * Two proxies are equal only when they are of this exact class and point to the same object
     * key in the same table of the same realm file, with the same frozen state and realm version;
     * field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_user_SharedRecordEnteryRealmProxy aSharedRecordEntery = (com_pririnia_main_user_SharedRecordEnteryRealmProxy)o;

        BaseRealm otherRealm = aSharedRecordEntery.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null)  return false;

        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Proxies pinned to different versions compare unequal even for the same row, e.g. a
        // frozen proxy taken before a write and one taken after it.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSharedRecordEntery.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path, frozen state, version and table all match, so equal keys in
        // different tables or files never count as equal.
        if (proxyState.getRow$realm().getObjectKey() != aSharedRecordEntery.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
