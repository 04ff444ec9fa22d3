/*
 * Maps the ReadStatusModel type onto a Realm table with eight nullable columns: five integer ids
 * and three strings. A proxy instance reads and writes each field straight through its backing
 * Row, using column keys held in ReadStatusModelColumnInfo. Static helpers build the expected
 * schema, create rows from a JSONObject or a JsonReader stream, copy unmanaged objects into a
 * Realm, bulk-insert through native table setters, and make detached unmanaged copies. Before any
 * accessor runs, a proxy must get its Realm, row and column info from the shared object context;
 * newProxyInstance sets that context, constructs, then clears it. Most helpers take a cache map,
 * so one source object maps to one row or one copy within a single call.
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

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy extends com.pririnia.main.thread.messagemodel.ReadStatusModel
    implements RealmObjectProxy, com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface {

    /**
     * Holds the column key of each of the eight persisted fields. The keys are resolved once by
     * property name from the schema, then shared by every accessor and insert helper, so no helper
     * looks up a column by name per call.
     */
    static final class ReadStatusModelColumnInfo extends ColumnInfo {
        long user_idColKey;
        long provider_group_idColKey;
        long staff_type_idColKey;
        long message_idColKey;
        long thread_idColKey;
        long ack_statusColKey;
        long read_dateColKey;
        long ack_dateColKey;

        /**
         * super(8) sizes the base for eight columns. Each addColumnDetails call looks up a field
         * in the "ReadStatusModel" object schema and returns its key. Here the Java name and the
         * stored column name are identical.
         */
        ReadStatusModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadStatusModel");
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.provider_group_idColKey = addColumnDetails("provider_group_id", "provider_group_id", objectSchemaInfo);
            this.staff_type_idColKey = addColumnDetails("staff_type_id", "staff_type_id", objectSchemaInfo);
            this.message_idColKey = addColumnDetails("message_id", "message_id", objectSchemaInfo);
            this.thread_idColKey = addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.ack_statusColKey = addColumnDetails("ack_status", "ack_status", objectSchemaInfo);
            this.read_dateColKey = addColumnDetails("read_date", "read_date", objectSchemaInfo);
            this.ack_dateColKey = addColumnDetails("ack_date", "ack_date", objectSchemaInfo);
        }

        /**
         * The base constructor copies shared state and records the mutability flag. The eight keys
         * are then copied field by field through copy(src, this), so the new instance keys the
         * same columns as src.
         */
        ReadStatusModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReadStatusModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReadStatusModelColumnInfo src = (ReadStatusModelColumnInfo) rawSrc;
            final ReadStatusModelColumnInfo dst = (ReadStatusModelColumnInfo) rawDst;
            dst.user_idColKey = src.user_idColKey;
            dst.provider_group_idColKey = src.provider_group_idColKey;
            dst.staff_type_idColKey = src.staff_type_idColKey;
            dst.message_idColKey = src.message_idColKey;
            dst.thread_idColKey = src.thread_idColKey;
            dst.ack_statusColKey = src.ack_statusColKey;
            dst.read_dateColKey = src.read_dateColKey;
            dst.ack_dateColKey = src.ack_dateColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller compares against the same description of the eight columns.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every getter and setter dereferences it, so
     * accessors must not be called on a proxy that was never injected.
     */
    private ReadStatusModelColumnInfo columnInfo;
    /**
     * Carries the Realm, the Row, the accept-default flag and the excluded fields for this proxy.
     * Being non-null is also the test that injection has already happened.
     */
    private ProxyState<com.pririnia.main.thread.messagemodel.ReadStatusModel> proxyState;

    /**
     * Ends the construction phase. From then on setters take the checked write path below their
     * under-construction branch, instead of the default-value path.
     */
    com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and flags from the object context that newProxyInstance
     * fills just before construction. That context is the only source of this proxy's binding.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so the first binding is never replaced by whatever the
        // context holds later.
        if (this.proxyState != null) {
            return;
        }
        // Reads the shared context. It must still hold this proxy's realm and row, which is why
        // newProxyInstance clears it only after the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ReadStatusModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.pririnia.main.thread.messagemodel.ReadStatusModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters called during construction may write their values as defaults; see the
        // under-construction branch of each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$user_id() {
        // checkIfValid throws if the Realm can't be used, for example once it is closed, so a
        // stale proxy fails here rather than reading a dead row.
        proxyState.getRealm$realm().checkIfValid();
        // user_id is nullable, so a null cell is reported as Java null instead of being read as a
        // number.
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
          return null;
        }
        // getLong yields a primitive long. The cast keeps it a long and the return autoboxes it to
        // Long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(Long value) {
        // Under construction, with acceptDefaultValue false, the write is dropped. This keeps
        // field initializers from overwriting values already stored in the row being wrapped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the Table with the row's object key, and the trailing true marks
            // the value as a default instead of a user write.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // A normal write outside construction. checkIfValid guards against a closed Realm before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // null clears the cell, and any other value is stored as a long, so a Long of 0 and null
        // stay distinct.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$provider_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.provider_group_idColKey)) {
          return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.provider_group_idColKey);
    }

    @Override
    public void realmSet$provider_group_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.provider_group_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.provider_group_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.provider_group_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.provider_group_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$staff_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staff_type_idColKey)) {
          return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.staff_type_idColKey);
    }

    @Override
    public void realmSet$staff_type_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staff_type_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.staff_type_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staff_type_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.staff_type_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$message_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.message_idColKey)) {
          return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.message_idColKey);
    }

    @Override
    public void realmSet$message_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.message_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.message_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.message_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.message_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
          return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    @Override
    public void realmSet$thread_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.thread_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.thread_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ack_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ack_statusColKey);
    }

    @Override
    public void realmSet$ack_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ack_statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ack_statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ack_statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ack_statusColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$read_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.read_dateColKey);
    }

    @Override
    public void realmSet$read_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.read_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.read_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.read_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.read_dateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ack_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ack_dateColKey);
    }

    @Override
    public void realmSet$ack_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ack_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ack_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ack_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ack_dateColKey, value);
        }
    }

    /**
     * Builds the schema this proxy expects. The 8 and 0 reserve room for eight persisted and no
     * computed properties. In each property, the three false flags mark it as not a primary key,
     * not indexed and not required, so every column accepts null. That matches the null handling
     * in the accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ReadStatusModel", false, 8, 0);
        // Column names and types here must agree with the names used by ReadStatusModelColumnInfo
        // and the JSON helpers. A rename in one place alone breaks the lookup by name.
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "provider_group_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "staff_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "message_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "thread_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "ack_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "read_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ack_date", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the eight column keys against a concrete schema. The result is what
     * realm$injectObjectContext later receives through the context.
     */
    public static ReadStatusModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReadStatusModelColumnInfo(schemaInfo);
    }

    /**
     * Table-level name of the model. The same literal appears in the schema builder, the column
     * info and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ReadStatusModel";
    }

    /**
     * Creates a managed object, then copies each present key from the JSON onto it. An absent key
     * leaves the field untouched; a key with JSON null writes null. Example: {"user_id": 5,
     * "read_date": null} sets user_id to 5 and read_date to null, and leaves the other six as
     * created. A value getLong or getString can't convert raises JSONException, leaving the
     * already created object in place.
     */
    public static com.pririnia.main.thread.messagemodel.ReadStatusModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object comes back already managed, with defaults accepted (true) and no excluded
        // fields. The setters below therefore write straight to its row, which needs an open write
        // transaction.
        com.pririnia.main.thread.messagemodel.ReadStatusModel obj = realm.createObjectInternal(com.pririnia.main.thread.messagemodel.ReadStatusModel.class, true, excludeFields);
        final com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) obj;
        // has() separates a missing key (skip) from an explicit null (write null). Merging the two
        // would wipe fields the JSON never mentioned.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                // getLong may convert numeric text; the cast makes the primitive box to Long for
                // the setter.
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("provider_group_id")) {
            if (json.isNull("provider_group_id")) {
                objProxy.realmSet$provider_group_id(null);
            } else {
                objProxy.realmSet$provider_group_id((long) json.getLong("provider_group_id"));
            }
        }
        if (json.has("staff_type_id")) {
            if (json.isNull("staff_type_id")) {
                objProxy.realmSet$staff_type_id(null);
            } else {
                objProxy.realmSet$staff_type_id((long) json.getLong("staff_type_id"));
            }
        }
        if (json.has("message_id")) {
            if (json.isNull("message_id")) {
                objProxy.realmSet$message_id(null);
            } else {
                objProxy.realmSet$message_id((long) json.getLong("message_id"));
            }
        }
        if (json.has("thread_id")) {
            if (json.isNull("thread_id")) {
                objProxy.realmSet$thread_id(null);
            } else {
                objProxy.realmSet$thread_id((long) json.getLong("thread_id"));
            }
        }
        if (json.has("ack_status")) {
            if (json.isNull("ack_status")) {
                objProxy.realmSet$ack_status(null);
            } else {
                // getString turns non-string JSON values into their text form, so ack_status
                // always receives a String here.
                objProxy.realmSet$ack_status((String) json.getString("ack_status"));
            }
        }
        if (json.has("read_date")) {
            if (json.isNull("read_date")) {
                objProxy.realmSet$read_date(null);
            } else {
                objProxy.realmSet$read_date((String) json.getString("read_date"));
            }
        }
        if (json.has("ack_date")) {
            if (json.isNull("ack_date")) {
                objProxy.realmSet$ack_date(null);
            } else {
                objProxy.realmSet$ack_date((String) json.getString("ack_date"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject variant, this fills a plain unmanaged instance while streaming, then
     * copies it into the Realm at the end. Keys it does not know are skipped, and a repeated key
     * keeps its last value. Example: {"thread_id": 9, "extra": [1,2]} sets thread_id to 9 and
     * skips the array whole.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.messagemodel.ReadStatusModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Plain model object, not a proxy. Its setters keep values in memory until copyToRealm.
        final com.pririnia.main.thread.messagemodel.ReadStatusModel obj = new com.pririnia.main.thread.messagemodel.ReadStatusModel();
        final com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) obj;
        // Expects the stream to be at an object start; any other token makes beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // A null token must be consumed with skipValue before moving on. nextLong would
                // throw on it, and leaving it unread would desync the reader for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                } else {
                    // nextLong throws if the token is not an integer that fits in a long, for
                    // example a fraction such as 1.5.
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("provider_group_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$provider_group_id(null);
                } else {
                    objProxy.realmSet$provider_group_id((long) reader.nextLong());
                }
            } else if (name.equals("staff_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$staff_type_id(null);
                } else {
                    objProxy.realmSet$staff_type_id((long) reader.nextLong());
                }
            } else if (name.equals("message_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$message_id(null);
                } else {
                    objProxy.realmSet$message_id((long) reader.nextLong());
                }
            } else if (name.equals("thread_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thread_id(null);
                } else {
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                }
            } else if (name.equals("ack_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ack_status(null);
                } else {
                    // nextString also accepts numbers and returns their text, so a numeric
                    // ack_status becomes a String.
                    objProxy.realmSet$ack_status((String) reader.nextString());
                }
            } else if (name.equals("read_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$read_date(null);
                } else {
                    objProxy.realmSet$read_date((String) reader.nextString());
                }
            } else if (name.equals("ack_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ack_date(null);
                } else {
                    objProxy.realmSet$ack_date((String) reader.nextString());
                }
            } else {
                // skipValue drops the entire value, nested objects and arrays included, so unknown
                // keys never break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The object must be fully read before it is copied in.
        reader.endObject();
        // Copies the filled instance into the Realm and returns the managed copy, not the local
        // instance; this step needs a write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Order matters: the context is set, the proxy is constructed and injects from it, then the
     * context is cleared so no later construction picks up this row. The false flag stops field
     * initializers from overwriting values already stored in the row.
     */
    static com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.ReadStatusModel.class), false, Collections.<String> emptyList());
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy obj = new com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by this Realm file on this thread.
     * Otherwise it returns a cached copy, or makes a new row. A managed object from another thread
     * throws. One from a different Realm file, or a frozen one, is copied instead.
     */
    public static com.pririnia.main.thread.messagemodel.ReadStatusModel copyOrUpdate(Realm realm, ReadStatusModelColumnInfo columnInfo, com.pririnia.main.thread.messagemodel.ReadStatusModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks and go straight to copying, even when
        // they came from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so an object from another thread fails even
            // when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Already managed by this Realm
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("cast")
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A source already copied in this call returns its earlier copy, so one object referenced
        // twice still gets one row.
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.messagemodel.ReadStatusModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Makes a new row from the source's field values. Every field is read through the proxy
     * interface, so the source may be a plain model object or a proxy bound to another Realm.
     */
    @SuppressWarnings("RedundantCast")
    public static com.pririnia.main.thread.messagemodel.ReadStatusModel copy(Realm realm, ReadStatusModelColumnInfo columnInfo, com.pririnia.main.thread.messagemodel.ReadStatusModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("cast")
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.messagemodel.ReadStatusModel) cachedRealmObject;
        }

        // The cast relies on every ReadStatusModel, proxy or plain, implementing the proxy
        // interface, which exposes the realmGet$ accessors.
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        // Values are collected into the builder first and the row is created in one step below, so
        // no half-filled row is ever visible.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        // addInteger and addString receive the boxed values, including nulls, so a null field
        // stays null in the new row.
        builder.addInteger(columnInfo.provider_group_idColKey, realmObjectSource.realmGet$provider_group_id());
        builder.addInteger(columnInfo.staff_type_idColKey, realmObjectSource.realmGet$staff_type_id());
        builder.addInteger(columnInfo.message_idColKey, realmObjectSource.realmGet$message_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addString(columnInfo.ack_statusColKey, realmObjectSource.realmGet$ack_status());
        builder.addString(columnInfo.read_dateColKey, realmObjectSource.realmGet$read_date());
        builder.addString(columnInfo.ack_dateColKey, realmObjectSource.realmGet$ack_date());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the row created just before into a bound proxy through the context sequence in
        // newProxyInstance.
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached by the source object, so later copyOrUpdate or copy calls in the same pass return
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its row's object key without making a proxy. A managed,
     * non-frozen object from the same file is not written again; its existing key is returned.
     * Example: an unmanaged object with user_id 7 and all else null gets a new row with only
     * user_id written.
     */
    public static long insert(Realm realm, com.pririnia.main.thread.messagemodel.ReadStatusModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        // The native table pointer is read once and reused by every setter below.
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the Realm's schema, so the keys match this file even when another
        // file lays out its columns differently.
        ReadStatusModelColumnInfo columnInfo = (ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before fields are written, so a caller sees the mapping as soon as the
        // row exists.
        cache.put(object, objKey);
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) object;
        // Typed as Number so longValue can unbox it. Null fields are skipped and not written,
        // leaving whatever the new row holds.
        Number objuser_id = objProxy.realmGet$user_id();
        if (objuser_id != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, objuser_id.longValue(), false);
        }

        Number objprovider_group_id = objProxy.realmGet$provider_group_id();
        if (objprovider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, objprovider_group_id.longValue(), false);
        }

        Number objstaff_type_id = objProxy.realmGet$staff_type_id();
        if (objstaff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, objstaff_type_id.longValue(), false);
        }

        Number objmessage_id = objProxy.realmGet$message_id();
        if (objmessage_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, objmessage_id.longValue(), false);
        }

        Number objthread_id = objProxy.realmGet$thread_id();
        if (objthread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, objthread_id.longValue(), false);
        }

        String objack_status = objProxy.realmGet$ack_status();
        if (objack_status != null) {
            // Strings, empty ones included, are written as given; only null is skipped.
            Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, objack_status, false);
        }

        String objread_date = objProxy.realmGet$read_date();
        if (objread_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.read_dateColKey, objKey, objread_date, false);
        }

        String objack_date = objProxy.realmGet$ack_date();
        if (objack_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ack_dateColKey, objKey, objack_date, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are looked up once for the whole
     * iterator. Any object already in cache is skipped, so a duplicate in the iterator yields one
     * row. Managed same-file objects are recorded with their existing key and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        ReadStatusModelColumnInfo columnInfo = (ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        com.pririnia.main.thread.messagemodel.ReadStatusModel object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator holds a different model type.
            object = (com.pririnia.main.thread.messagemodel.ReadStatusModel) objects.next();
            // Unlike the single-object insert, the cache is checked first. This stops a repeat
            // from creating a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing key lets callers resolve this object later in the same
                // pass without a write.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row for each object not yet seen; the fields below follow the same
            // skip-on-null rule as the single insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) object;
            Number objuser_id = objProxy.realmGet$user_id();
            if (objuser_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, objuser_id.longValue(), false);
            }

            Number objprovider_group_id = objProxy.realmGet$provider_group_id();
            if (objprovider_group_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, objprovider_group_id.longValue(), false);
            }

            Number objstaff_type_id = objProxy.realmGet$staff_type_id();
            if (objstaff_type_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, objstaff_type_id.longValue(), false);
            }

            Number objmessage_id = objProxy.realmGet$message_id();
            if (objmessage_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, objmessage_id.longValue(), false);
            }

            Number objthread_id = objProxy.realmGet$thread_id();
            if (objthread_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, objthread_id.longValue(), false);
            }

            String objack_status = objProxy.realmGet$ack_status();
            if (objack_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, objack_status, false);
            }

            String objread_date = objProxy.realmGet$read_date();
            if (objread_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.read_dateColKey, objKey, objread_date, false);
            }

            String objack_date = objProxy.realmGet$ack_date();
            if (objack_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ack_dateColKey, objKey, objack_date, false);
            }
        }
    }

    /**
     * Same flow as the single insert, but each null field is written as null instead of skipped.
     * As shown, any object that is not already managed in this file still gets a fresh row,
     * because no lookup of an existing row takes place.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.thread.messagemodel.ReadStatusModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        ReadStatusModelColumnInfo columnInfo = (ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        // The row is created unconditionally here; nothing searches the table for a matching row
        // first.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) object;
        Number objuser_id = objProxy.realmGet$user_id();
        if (objuser_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, objuser_id.longValue(), false);
        } else {
            // Explicitly clearing null fields makes the row mirror the source exactly, where
            // insert would leave the row's own content.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
        }
        Number objprovider_group_id = objProxy.realmGet$provider_group_id();
        if (objprovider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, objprovider_group_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, objKey, false);
        }
        Number objstaff_type_id = objProxy.realmGet$staff_type_id();
        if (objstaff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, objstaff_type_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, objKey, false);
        }
        Number objmessage_id = objProxy.realmGet$message_id();
        if (objmessage_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, objmessage_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, objKey, false);
        }
        Number objthread_id = objProxy.realmGet$thread_id();
        if (objthread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, objthread_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, objKey, false);
        }
        String objack_status = objProxy.realmGet$ack_status();
        if (objack_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, objack_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ack_statusColKey, objKey, false);
        }
        String objread_date = objProxy.realmGet$read_date();
        if (objread_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.read_dateColKey, objKey, objread_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.read_dateColKey, objKey, false);
        }
        String objack_date = objProxy.realmGet$ack_date();
        if (objack_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ack_dateColKey, objKey, objack_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ack_dateColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same cache and managed-object skips as the bulk
     * insert, but with explicit null writes for every empty field.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        ReadStatusModelColumnInfo columnInfo = (ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        com.pririnia.main.thread.messagemodel.ReadStatusModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.messagemodel.ReadStatusModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each unseen, unmanaged object gets its own new row; duplicates were already filtered
            // by the cache check above.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) object;
            Number objuser_id = objProxy.realmGet$user_id();
            if (objuser_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, objuser_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
            }
            Number objprovider_group_id = objProxy.realmGet$provider_group_id();
            if (objprovider_group_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, objprovider_group_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, objKey, false);
            }
            Number objstaff_type_id = objProxy.realmGet$staff_type_id();
            if (objstaff_type_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, objstaff_type_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, objKey, false);
            }
            Number objmessage_id = objProxy.realmGet$message_id();
            if (objmessage_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, objmessage_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, objKey, false);
            }
            Number objthread_id = objProxy.realmGet$thread_id();
            if (objthread_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, objthread_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, objKey, false);
            }
            String objack_status = objProxy.realmGet$ack_status();
            if (objack_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, objack_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ack_statusColKey, objKey, false);
            }
            String objread_date = objProxy.realmGet$read_date();
            if (objread_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.read_dateColKey, objKey, objread_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.read_dateColKey, objKey, false);
            }
            String objack_date = objProxy.realmGet$ack_date();
            if (objack_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ack_dateColKey, objKey, objack_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ack_dateColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain in-memory one. Depth is counted from the top call and
     * is limited by maxDepth; a null source or a depth past the limit yields null. Example:
     * maxDepth 0 copies the object at depth 0 but returns null when asked again at depth 1.
     */
    public static com.pririnia.main.thread.messagemodel.ReadStatusModel createDetachedCopy(com.pririnia.main.thread.messagemodel.ReadStatusModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source to its copy and the smallest depth it was reached at, so
        // cycles and repeats reuse one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.thread.messagemodel.ReadStatusModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.thread.messagemodel.ReadStatusModel();
            // Stored before the fields are filled, so a nested reach of the same source during
            // copying finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before, so the earlier copy is
                // already as complete as this call could make it.
                return (com.pririnia.main.thread.messagemodel.ReadStatusModel)cachedObject.object;
            }
            // Reached at a shallower level than before. The same instance is kept, its minDepth is
            // lowered, and the fields below are filled again.
            unmanagedObject = (com.pririnia.main.thread.messagemodel.ReadStatusModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is a plain model object, so these setters store values in memory and never
        // touch a row.
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface realmSource = (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of provider_group_id
        unmanagedCopy.realmSet$provider_group_id(realmSource.realmGet$provider_group_id());

        // Deep copy of staff_type_id
        unmanagedCopy.realmSet$staff_type_id(realmSource.realmGet$staff_type_id());

        // Deep copy of message_id
        unmanagedCopy.realmSet$message_id(realmSource.realmGet$message_id());

        // Deep copy of thread_id
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());

        // Deep copy of ack_status
        unmanagedCopy.realmSet$ack_status(realmSource.realmGet$ack_status());

        // Deep copy of read_date
        unmanagedCopy.realmSet$read_date(realmSource.realmGet$read_date());

        // Deep copy of ack_date
        unmanagedCopy.realmSet$ack_date(realmSource.realmGet$ack_date());

        // Returns the filled plain object, which stays usable after the Realm is closed.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid returns this fixed text instead of calling getters that
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReadStatusModel = proxy[");
        stringBuilder.append("{user_id:");
        // Each getter runs twice, once for the null test and once for the value, and both reads
        // are checked against the Realm.
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider_group_id:");
        stringBuilder.append(realmGet$provider_group_id() != null ? realmGet$provider_group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staff_type_id:");
        stringBuilder.append(realmGet$staff_type_id() != null ? realmGet$staff_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_id:");
        stringBuilder.append(realmGet$message_id() != null ? realmGet$message_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread_id:");
        stringBuilder.append(realmGet$thread_id() != null ? realmGet$thread_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ack_status:");
        stringBuilder.append(realmGet$ack_status() != null ? realmGet$ack_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read_date:");
        stringBuilder.append(realmGet$read_date() != null ? realmGet$read_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ack_date:");
        stringBuilder.append(realmGet$ack_date() != null ? realmGet$ack_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm helpers access to this proxy's binding. It returns null before injection, and
     * the insert and copy helpers dereference it on managed objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines Realm file path, table name and object key, so two proxies for the same
     * row in the same file hash alike whatever their field values. It does not call checkIfValid.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 mix. A null path or table name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves. Example: key 0x100000002 gives 1
        // ^ 2 = 3, and key 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Exposes the table-level name as a constant, equal to the literal used by the schema builder
     * and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ReadStatusModel";
    }
}
