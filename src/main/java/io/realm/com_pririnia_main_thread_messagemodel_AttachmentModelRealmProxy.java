/*
 * Maps the AttachmentModel class onto a stored table of seven columns keyed by a long id. A proxy
 * instance wraps one stored row. realm$injectObjectContext takes the Realm, row and column keys
 * that were placed in BaseRealm.objectContext just before construction, and every getter and
 * setter then reads or writes that row through the keys held in AttachmentModelColumnInfo. The
 * static methods move data into and out of rows: from a JSONObject or a JSON stream, from
 * unmanaged or foreign objects via copyOrUpdate, copy and update, through direct native table
 * writes in insert and insertOrUpdate, and back out to plain objects in createDetachedCopy. The
 * cache maps passed to these methods record each source object already handled, so one object met
 * twice in a single call maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.thread.messagemodel.AttachmentModel;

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
 * Values live in the row, not in inherited fields: each overridden accessor below goes through
 * proxyState and columnInfo, so an instance is only meaningful once bound to a row.
 */
public class com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy extends com.pririnia.main.thread.messagemodel.AttachmentModel
    implements RealmObjectProxy, com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface {

    /**
     * Holds the native column key for each of the seven properties, resolved by name from the
     * stored schema once, so the accessors never look a column up by name at run time.
     */
    static final class AttachmentModelColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, filled from the schema in the first constructor and
         * carried across in copy(ColumnInfo, ColumnInfo).
         */
        long idColKey;
        long attachmentColKey;
        long message_idColKey;
        long thread_idColKey;
        long attachmentTypeIdColKey;
        long fullPathColKey;
        long download_stateColKey;

        /**
         * Resolves each key from the stored schema of the AttachmentModel class. The 7 passed to
         * the superclass matches the seven addColumnDetails calls, and each name is passed twice
         * with both copies equal.
         */
        AttachmentModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AttachmentModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.attachmentColKey = addColumnDetails("attachment", "attachment", objectSchemaInfo);
            this.message_idColKey = addColumnDetails("message_id", "message_id", objectSchemaInfo);
            this.thread_idColKey = addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.attachmentTypeIdColKey = addColumnDetails("attachmentTypeId", "attachmentTypeId", objectSchemaInfo);
            this.fullPathColKey = addColumnDetails("fullPath", "fullPath", objectSchemaInfo);
            this.download_stateColKey = addColumnDetails("download_state", "download_state", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass records the mutable flag, then copy(src, this)
         * brings across the seven keys.
         */
        AttachmentModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AttachmentModelColumnInfo(this, mutable);
        }

        /**
         * Copies every key field one by one, so a column added to the schema needs a matching line
         * here or copies would lack its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AttachmentModelColumnInfo src = (AttachmentModelColumnInfo) rawSrc;
            final AttachmentModelColumnInfo dst = (AttachmentModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.attachmentColKey = src.attachmentColKey;
            dst.message_idColKey = src.message_idColKey;
            dst.thread_idColKey = src.thread_idColKey;
            dst.attachmentTypeIdColKey = src.attachmentTypeIdColKey;
            dst.fullPathColKey = src.fullPathColKey;
            dst.download_stateColKey = src.download_stateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and returned unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    private com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo;
    private ProxyState<com.pririnia.main.thread.messagemodel.AttachmentModel> proxyState;

    /**
     * Marking construction finished sends later setter calls to the direct row-writing branch
     * instead of the under-construction branch. proxyState must already be set when this body
     * runs, and the callers in this class fill BaseRealm.objectContext just before new and clear
     * it afterwards.
     */
    com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * current object context into a fresh ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if already injected, so a second call cannot swap the row under a live
        // proxy.
        if (this.proxyState != null) {
            return;
        }
        // The cast assumes the context was filled with this class's column info, as every
        // objectContext.set call in this class does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.thread.messagemodel.AttachmentModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        // checkIfValid throws if the Realm can no longer be used, for example after it is closed,
        // so no read happens on an unusable row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Accepted only while the proxy is under construction, where it does nothing. Once built, any
     * call throws, even one that passes the current value.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        // Validity is checked first, so on a closed Realm the caller gets that error rather than
        // the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$attachment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachmentColKey);
    }

    /**
     * There are two branches. During construction the value is written through the row's table by
     * object key, or skipped altogether. After construction the Realm is validated and the row is
     * written directly. Null is stored as a null cell because the column is nullable.
     */
    @Override
    public void realmSet$attachment(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // Every objectContext.set call in this class passes acceptDefaultValue false, so
            // writes made while such a proxy is being built are dropped and the row keeps its
            // stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachmentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachmentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachmentColKey, value);
    }

    /**
     * A null cell comes back as null; any other value is read as a long and boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$message_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.message_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.message_idColKey);
    }

    /**
     * Same construction and null handling as realmSet$attachment, writing a long into
     * message_idColKey.
     */
    @Override
    public void realmSet$message_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.message_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.message_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.message_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.message_idColKey, value);
    }

    /**
     * Same null-aware read as realmGet$message_id, on thread_idColKey.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    /**
     * Same pattern as realmSet$message_id, on thread_idColKey.
     */
    @Override
    public void realmSet$thread_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.thread_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.thread_idColKey, value);
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits, so a stored 4294967297
     * reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$attachmentTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.attachmentTypeIdColKey);
    }

    /**
     * The column is required and the parameter primitive, so unlike the other setters there is no
     * null branch; the int widens to long without loss.
     */
    @Override
    public void realmSet$attachmentTypeId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.attachmentTypeIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.attachmentTypeIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$fullPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fullPathColKey);
    }

    /**
     * Same pattern as realmSet$attachment, on fullPathColKey.
     */
    @Override
    public void realmSet$fullPath(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fullPathColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fullPathColKey, value);
    }

    /**
     * Read as a long, narrowed to int and then boxed to Integer; a null cell gives null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$download_state() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.download_stateColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.download_stateColKey);
    }

    /**
     * The value is unboxed with longValue only after the null test, because unboxing a null
     * Integer would throw.
     */
    @Override
    public void realmSet$download_state(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.download_stateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.download_stateColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.download_stateColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.download_stateColKey, value.longValue());
    }

    /**
     * Declares the seven persisted properties under the same names that AttachmentModelColumnInfo
     * looks up. The 7 given to the builder matches the number of addPersistedProperty calls.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AttachmentModel", false, 7, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Only id and attachmentTypeId are marked required. The other five accept null, which is
        // why their getters return boxed types or may return null.
        builder.addPersistedProperty("", "attachment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "message_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "thread_id", RealmFieldType.INTEGER, false, false, false);
        // Required but not a key, so a JSON null for it is rejected by both JSON readers below.
        builder.addPersistedProperty("", "attachmentTypeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fullPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "download_state", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column info by resolving every key from the given schema; the schema must already
     * contain the AttachmentModel class.
     */
    @SuppressWarnings("cast")
    public static com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo(schemaInfo);
    }

    /**
     * Same string as the schema name used by the column info and by ClassNameHelper.
     */
    public static java.lang.String getSimpleClassName() {
        return "AttachmentModel";
    }

    /**
     * Writes a JSONObject into the Realm and returns the managed object. Fields are set one by one
     * on a managed proxy, so each assignment reaches the row as soon as it runs.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.messagemodel.AttachmentModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.pririnia.main.thread.messagemodel.AttachmentModel obj = null;
        // With update set, an existing row with the JSON id is reused. JSONObject.isNull is true
        // both for a missing key and for an explicit null, and in either case no lookup runs.
        if (update) {
            Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
            long pkColumnKey = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class)).idColKey;
            long colKey = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // getLong throws JSONException if the value cannot be read as a number.
                colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so building the proxy for an existing row does
                    // not overwrite its stored values.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row in the
                    // shared context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example, update true with id 7 and
        // no row 7 creates row 7 here.
        if (obj == null) {
            if (json.has("id")) {
                // A JSON null id is passed on to createObjectInternal as a null primary key.
                if (json.isNull("id")) {
                    obj = (io.realm.com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.messagemodel.AttachmentModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.messagemodel.AttachmentModel.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Without an id key nothing is created, even when update is true.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here obj is a managed proxy, so each setter writes straight to the row. Keys absent
        // from the JSON leave the row's current value untouched.
        final com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) obj;
        if (json.has("attachment")) {
            if (json.isNull("attachment")) {
                objProxy.realmSet$attachment(null);
            } else {
                objProxy.realmSet$attachment((String) json.getString("attachment"));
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
        // Null for this required column throws, and any of attachment, message_id and thread_id
        // present in the JSON have already been written by then.
        if (json.has("attachmentTypeId")) {
            if (json.isNull("attachmentTypeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'attachmentTypeId' to null.");
            } else {
                objProxy.realmSet$attachmentTypeId((int) json.getInt("attachmentTypeId"));
            }
        }
        if (json.has("fullPath")) {
            if (json.isNull("fullPath")) {
                objProxy.realmSet$fullPath(null);
            } else {
                objProxy.realmSet$fullPath((String) json.getString("fullPath"));
            }
        }
        if (json.has("download_state")) {
            if (json.isNull("download_state")) {
                objProxy.realmSet$download_state(null);
            } else {
                objProxy.realmSet$download_state((int) json.getInt("download_state"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged AttachmentModel and then hands it to
     * copyToRealmOrUpdate. An existing row with the same id is updated, and otherwise a new row is
     * made. Unlike the JSONObject version, the Realm is touched only after the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.messagemodel.AttachmentModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the setters below only fill its fields.
        final com.pririnia.main.thread.messagemodel.AttachmentModel obj = new com.pririnia.main.thread.messagemodel.AttachmentModel();
        final com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null value is consumed before throwing, so the reader sits past the value
                // when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id was read, since the null branch throws first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("attachment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachment(null);
                } else {
                    objProxy.realmSet$attachment((String) reader.nextString());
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
            } else if (name.equals("attachmentTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'attachmentTypeId' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int.
                    objProxy.realmSet$attachmentTypeId((int) reader.nextInt());
                }
            } else if (name.equals("fullPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fullPath(null);
                } else {
                    objProxy.realmSet$fullPath((String) reader.nextString());
                }
            } else if (name.equals("download_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$download_state(null);
                } else {
                    objProxy.realmSet$download_state((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with any nested value, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so an object without id is read in full before it is
        // rejected, and nothing is written.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row of the given Realm by loading the shared object context
     * for the constructor and clearing it straight after.
     */
    static com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy obj = new io.realm.com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AttachmentModel in this Realm for object. It either reuses the object,
     * returns a cached result, updates the row with the same id, or creates a new row through
     * copy.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.messagemodel.AttachmentModel copyOrUpdate(Realm realm, com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo, com.pririnia.main.thread.messagemodel.AttachmentModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, non-frozen object is either rejected or returned unchanged. One from another
        // thread throws, and one already in this Realm's file needs no copy. Frozen objects, and
        // objects from a different file on the same thread, fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds source objects already handled in this operation, so an object reached
        // twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.messagemodel.AttachmentModel) cachedRealmObject;
        }

        com.pririnia.main.thread.messagemodel.AttachmentModel realmObject = null;
        // Starts as update and drops to false when no row has the object's id, which sends the
        // object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read through the model interface, so this works for unmanaged objects and
            // for proxies of other Realms alike.
            long colKey = table.findFirstLong(pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy();
                    // The pair is cached before update writes the fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {

            // Taken when update is false or no row matched, and creates a new row.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row from all seven values of newObject in a single OsObjectBuilder call and
     * returns a proxy bound to it. The given flags are handed to the builder.
     */
    public static com.pririnia.main.thread.messagemodel.AttachmentModel copy(Realm realm, com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo, com.pririnia.main.thread.messagemodel.AttachmentModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy when this source was already copied in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.messagemodel.AttachmentModel) cachedRealmObject;
        }

        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Nullable getters may return null here, and those nulls go to the builder as they are.
        builder.addString(columnInfo.attachmentColKey, realmObjectSource.realmGet$attachment());
        builder.addInteger(columnInfo.message_idColKey, realmObjectSource.realmGet$message_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.attachmentTypeIdColKey, realmObjectSource.realmGet$attachmentTypeId());
        builder.addString(columnInfo.fullPathColKey, realmObjectSource.realmGet$fullPath());
        builder.addInteger(columnInfo.download_stateColKey, realmObjectSource.realmGet$download_state());

        // The row exists only after createNewObject; newProxyInstance then binds a proxy to it.
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so a later reference to the same source returns this
        // copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object as a new row and returns its object key, without creating a proxy.
     */
    public static long insert(Realm realm, com.pririnia.main.thread.messagemodel.AttachmentModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a Realm with the same path needs no insert, so its
            // object key is returned as is.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The value is boxed from a primitive long, so it is never null and the lookup below
        // always runs.
        Object primaryKeyValue = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created with the id as its key. If a row with this id already exists,
        // throwDuplicatePrimaryKeyException is called with primaryKeyValue instead of writing.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded under the source object before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$attachment = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachment();
        // Null fields are skipped rather than written, leaving the freshly created row's cells as
        // they were created.
        if (realmGet$attachment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentColKey, rowIndex, realmGet$attachment, false);
        }
        Long realmGet$message_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$message_id();
        if (realmGet$message_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id, false);
        }
        Long realmGet$thread_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id, false);
        }
        // attachmentTypeId is required and primitive, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIdColKey, rowIndex, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachmentTypeId(), false);
        String realmGet$fullPath = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$fullPath();
        if (realmGet$fullPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullPathColKey, rowIndex, realmGet$fullPath, false);
        }
        Integer realmGet$download_state = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$download_state();
        if (realmGet$download_state != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.download_stateColKey, rowIndex, realmGet$download_state, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, but looks up the table, native pointer
     * and column keys once for the whole batch. Objects already in the cache are skipped. Managed
     * objects of this Realm get their existing key cached instead of being inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.thread.messagemodel.AttachmentModel object = null;
        while (objects.hasNext()) {
            // The cast expects every element to be an AttachmentModel; any other type throws
            // ClassCastException.
            object = (com.pririnia.main.thread.messagemodel.AttachmentModel) objects.next();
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
            Object primaryKeyValue = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
            } else {
                // Two uncached source objects with the same id in one batch reach this call,
                // because the first one's row is already in the table when the second is looked
                // up.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$attachment = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachment();
            if (realmGet$attachment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentColKey, rowIndex, realmGet$attachment, false);
            }
            Long realmGet$message_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$message_id();
            if (realmGet$message_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id, false);
            }
            Long realmGet$thread_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$thread_id();
            if (realmGet$thread_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIdColKey, rowIndex, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachmentTypeId(), false);
            String realmGet$fullPath = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$fullPath();
            if (realmGet$fullPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullPathColKey, rowIndex, realmGet$fullPath, false);
            }
            Integer realmGet$download_state = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$download_state();
            if (realmGet$download_state != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.download_stateColKey, rowIndex, realmGet$download_state, false);
            }
        }
    }

    /**
     * Works like the single insert, except that a row with the same id is reused instead of
     * raising an error and every column is written, nulls included.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.thread.messagemodel.AttachmentModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
        }
        // Only an unknown id creates a row. An existing row keeps its key and is overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$attachment = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachment();
        if (realmGet$attachment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentColKey, rowIndex, realmGet$attachment, false);
        } else {
            // Null must be written explicitly here because the row may already hold a value. An
            // earlier attachment string replaced by null becomes null only through this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentColKey, rowIndex, false);
        }
        Long realmGet$message_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$message_id();
        if (realmGet$message_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, rowIndex, false);
        }
        Long realmGet$thread_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
        }
        // Always written, as in insert, since the column is required.
        Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIdColKey, rowIndex, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachmentTypeId(), false);
        String realmGet$fullPath = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$fullPath();
        if (realmGet$fullPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullPathColKey, rowIndex, realmGet$fullPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullPathColKey, rowIndex, false);
        }
        Integer realmGet$download_state = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$download_state();
        if (realmGet$download_state != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.download_stateColKey, rowIndex, realmGet$download_state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.download_stateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table, native pointer and column keys looked up once
     * and the same cache and same-Realm skips as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long tableNativePtr = table.getNativePtr();
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.thread.messagemodel.AttachmentModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.messagemodel.AttachmentModel) objects.next();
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
            Object primaryKeyValue = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
            }
            // When two uncached source objects share an id, the first creates the row and the
            // second finds and overwrites it, so the last one's values win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$attachment = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachment();
            if (realmGet$attachment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.attachmentColKey, rowIndex, realmGet$attachment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attachmentColKey, rowIndex, false);
            }
            Long realmGet$message_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$message_id();
            if (realmGet$message_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, rowIndex, false);
            }
            Long realmGet$thread_id = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$thread_id();
            if (realmGet$thread_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.attachmentTypeIdColKey, rowIndex, ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$attachmentTypeId(), false);
            String realmGet$fullPath = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$fullPath();
            if (realmGet$fullPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullPathColKey, rowIndex, realmGet$fullPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullPathColKey, rowIndex, false);
            }
            Integer realmGet$download_state = ((com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) object).realmGet$download_state();
            if (realmGet$download_state != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.download_stateColKey, rowIndex, realmGet$download_state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.download_stateColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged AttachmentModel holding the row's current values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0 a call at
     * depth 0 copies and one at depth 1 returns null.
     */
    public static com.pririnia.main.thread.messagemodel.AttachmentModel createDetachedCopy(com.pririnia.main.thread.messagemodel.AttachmentModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.thread.messagemodel.AttachmentModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.thread.messagemodel.AttachmentModel)cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.thread.messagemodel.AttachmentModel)cachedObject.object;
            // For example, an object first cached at depth 2 and now met at depth 1 fails the
            // check above, keeps the same instance, records depth 1 and has its fields copied
            // again.
            cachedObject.minDepth = currentDepth;
        } else {
            // On the first visit the new object is cached with its depth before its fields are
            // filled.
            unmanagedObject = new com.pririnia.main.thread.messagemodel.AttachmentModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface realmSource = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every field is copied, id included. Each getter on realmSource checks its Realm first,
        // so the source Realm must still be valid.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$attachment(realmSource.realmGet$attachment());
        unmanagedCopy.realmSet$message_id(realmSource.realmGet$message_id());
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());
        unmanagedCopy.realmSet$attachmentTypeId(realmSource.realmGet$attachmentTypeId());
        unmanagedCopy.realmSet$fullPath(realmSource.realmGet$fullPath());
        unmanagedCopy.realmSet$download_state(realmSource.realmGet$download_state());
        return unmanagedObject;
    }

    /**
     * Writes all seven values of newObject into the stored object behind realmObject and returns
     * realmObject itself, not a new proxy. Nullable values go to the builder unchanged, so a null
     * in newObject clears that column.
     */
    static com.pririnia.main.thread.messagemodel.AttachmentModel update(Realm realm, com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo columnInfo, com.pririnia.main.thread.messagemodel.AttachmentModel realmObject, com.pririnia.main.thread.messagemodel.AttachmentModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) realmObject;
        com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.attachmentColKey, realmObjectSource.realmGet$attachment());
        builder.addInteger(columnInfo.message_idColKey, realmObjectSource.realmGet$message_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.attachmentTypeIdColKey, realmObjectSource.realmGet$attachmentTypeId());
        builder.addString(columnInfo.fullPathColKey, realmObjectSource.realmGet$fullPath());
        builder.addInteger(columnInfo.download_stateColKey, realmObjectSource.realmGet$download_state());
        // The builder applies the collected values to the existing object in one call rather than
        // column by column.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints each field in declaration order, with null shown as the word null. For example, id 5,
     * type 2 and nothing else set gives AttachmentModel =
     * proxy[{id:5},{attachment:null},{message_id:null},{thread_id:null},{attachmentTypeId:2},{fullPath:null},{download_state:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public java.lang.String toString() {
        // An invalid object, such as a deleted row or one in a closed Realm, returns fixed text
        // instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AttachmentModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachment:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // each call checks the Realm again.
        stringBuilder.append(realmGet$attachment() != null ? realmGet$attachment() : "null");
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
        stringBuilder.append("{attachmentTypeId:");
        stringBuilder.append(realmGet$attachmentTypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullPath:");
        stringBuilder.append(realmGet$fullPath() != null ? realmGet$fullPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{download_state:");
        stringBuilder.append(realmGet$download_state() != null ? realmGet$download_state() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other Realm code access to this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Depends on where the row lives, not on its field values: the Realm file path, the table name
     * and the object key. Two proxies for the same row therefore share a hash even if created
     * separately.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 contributes 5, while key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Exposes the internal class name as a constant, the same AttachmentModel string used for the
     * schema lookup and by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AttachmentModel";
    }
}
