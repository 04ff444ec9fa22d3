/*
 * Maps CollaborationReviewModel objects onto rows of a Realm table with fourteen columns. Twelve
 * are scalar columns keyed by a long id primary key, and two are links to UserModel rows. The
 * field accessors read and write the backing Row through column keys cached in
 * CollaborationReviewModelColumnInfo. Static helpers bring data in from JSON objects, JSON streams
 * and unmanaged instances (copyOrUpdate, copy, update, insert, insertOrUpdate) and take it back
 * out as detached copies. Each helper hands linked users to the UserModel proxy's matching helper
 * and passes along one identity cache, so a source object ends up as a single row. A proxy gets
 * its row and Realm from a thread-local object context that the static factories set just before
 * construction and clear just after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.appointment.model.CollaborationReviewModel;
import com.pririnia.main.user.UserModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed instance can be handed out wherever a
 * CollaborationReviewModel is expected. It overrides every realmGet$/realmSet$ accessor so that
 * reads and writes go to the database row instead of Java fields.
 */
@SuppressWarnings("all")
public class com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy extends CollaborationReviewModel
    implements RealmObjectProxy, com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface {

    /**
     * Holds the numeric key of each column of the CollaborationReviewModel table, resolved by name
     * from the schema, so accessors never look columns up by string. One instance is shared by
     * every proxy of this type that is handed the same ColumnInfo.
     */
    static final class CollaborationReviewModelColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key of the column whose name it carries. Adding a
         * persisted field means adding a key here, a lookup in the schema constructor, and a line
         * in copy(ColumnInfo, ColumnInfo).
         */
        long idColKey;
        long provider_idColKey;
        long patient_idColKey;
        long appointment_type_nameColKey;
        long state_idColKey;
        long state_codeColKey;
        long thread_idColKey;
        long is_reviewedColKey;
        long reviewed_dateColKey;
        long completed_dateColKey;
        long created_atColKey;
        long updated_atColKey;
        long patientUserColKey;
        long providerUserColKey;

        /**
         * Resolves all fourteen column keys against the live schema of the
         * "CollaborationReviewModel" object type. Each key reflects the table as it exists in the
         * opened file, not a fixed position.
         */
        CollaborationReviewModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed to the base class must equal the number of addColumnDetails calls
            // below and the property count declared in createExpectedObjectSchemaInfo.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CollaborationReviewModel");
            // The Java field name and the stored column name are the same string for every column
            // of this type, so the two name arguments always match.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.provider_idColKey = addColumnDetails("provider_id", "provider_id", objectSchemaInfo);
            this.patient_idColKey = addColumnDetails("patient_id", "patient_id", objectSchemaInfo);
            this.appointment_type_nameColKey = addColumnDetails("appointment_type_name", "appointment_type_name", objectSchemaInfo);
            this.state_idColKey = addColumnDetails("state_id", "state_id", objectSchemaInfo);
            this.state_codeColKey = addColumnDetails("state_code", "state_code", objectSchemaInfo);
            this.thread_idColKey = addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.is_reviewedColKey = addColumnDetails("is_reviewed", "is_reviewed", objectSchemaInfo);
            this.reviewed_dateColKey = addColumnDetails("reviewed_date", "reviewed_date", objectSchemaInfo);
            this.completed_dateColKey = addColumnDetails("completed_date", "completed_date", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.patientUserColKey = addColumnDetails("patientUser", "patientUser", objectSchemaInfo);
            this.providerUserColKey = addColumnDetails("providerUser", "providerUser", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the mutability flag, and
         * the column keys are then duplicated from src.
         */
        CollaborationReviewModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep default zero keys, and every accessor
            // using it would address the wrong column.
            copy(src, this);
        }

        /**
         * Produces a separate ColumnInfo with the same keys, so a caller can hold a snapshot with
         * its own mutability setting.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CollaborationReviewModelColumnInfo(this, mutable);
        }

        /**
         * Field-by-field key transfer between two instances of this type. The casts throw
         * ClassCastException if either argument belongs to another model's ColumnInfo.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CollaborationReviewModelColumnInfo src = (CollaborationReviewModelColumnInfo) rawSrc;
            final CollaborationReviewModelColumnInfo dst = (CollaborationReviewModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.provider_idColKey = src.provider_idColKey;
            dst.patient_idColKey = src.patient_idColKey;
            dst.appointment_type_nameColKey = src.appointment_type_nameColKey;
            dst.state_idColKey = src.state_idColKey;
            dst.state_codeColKey = src.state_codeColKey;
            dst.thread_idColKey = src.thread_idColKey;
            dst.is_reviewedColKey = src.is_reviewedColKey;
            dst.reviewed_dateColKey = src.reviewed_dateColKey;
            dst.completed_dateColKey = src.completed_dateColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.patientUserColKey = src.patientUserColKey;
            dst.providerUserColKey = src.providerUserColKey;
        }
    }

    /**
     * Passed as the public-name argument to every schema builder call in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared. getExpectedObjectSchemaInfo
     * returns this same object on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row this proxy wraps. They are filled from the object context in
     * realm$injectObjectContext, together with proxyState.
     */
    private CollaborationReviewModelColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Every accessor, hashCode and equals
     * dereference it, so none of them can be used before injection.
     */
    private ProxyState<CollaborationReviewModel> proxyState;

    /**
     * The body only marks construction as finished, and it relies on proxyState already being set
     * at this point. After this line isUnderConstruction is false, so the setters stop writing
     * default values and take their normal, validated path.
     */
    com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local context that newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject set before calling the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent: a second call keeps the first row and Realm
        // instead of replacing them with whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so a proxy must be built on the same thread that set the
        // context, and before that context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CollaborationReviewModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CollaborationReviewModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction may write to the row. The factories
        // in this class pass false, so model-class defaults are then dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Lists link fields that the constructing setters must skip, because the caller will
        // assign them explicitly afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. The Realm is checked first, so a closed or invalid Realm throws
     * instead of returning stale data.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is silently
     * ignored, because the id was already set when the row was created; afterwards any call
     * throws, even one with the current value.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // Validity is checked before the exception, so using a closed Realm reports that problem
        // rather than the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for a null cell and otherwise boxes the stored 64-bit value. The isNull check
     * comes first because getLong has no null result.
     */
    @Override
    public Long realmGet$provider_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.provider_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.provider_idColKey);
    }

    /**
     * Two paths. While the object is being constructed, the value is written straight through the
     * Table with the default flag set, and only when defaults are accepted. Afterwards, validity
     * is checked and the Row is written directly.
     */
    @Override
    public void realmSet$provider_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a value assigned by the model's own initialisation
            // is dropped, so the row keeps what its creator stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value rather than an explicit
                // user assignment.
                row.getTable().setNull(columnInfo.provider_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.provider_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal managed write. It throws if the Realm is closed or invalid, and a null argument
        // clears the cell instead of unboxing, which would throw.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.provider_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.provider_idColKey, (long) value);
        }
    }

    /**
     * Same null-aware read as realmGet$provider_id, applied to the patient_id column.
     */
    @Override
    public Long realmGet$patient_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.patient_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.patient_idColKey);
    }

    /**
     * Follows the construction/managed split of realmSet$provider_id for patient_id: null clears
     * the cell, anything else is stored as a 64-bit integer.
     */
    @Override
    public void realmSet$patient_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.patient_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.patient_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.patient_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.patient_idColKey, (long) value);
        }
    }

    /**
     * No isNull check is needed here: getString on a null cell gives null directly, which the
     * caller receives unchanged.
     */
    @Override
    public String realmGet$appointment_type_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appointment_type_nameColKey);
    }

    /**
     * A null value is written with setNull, not passed to setString. The string column is
     * nullable, per the schema built below.
     */
    @Override
    public void realmSet$appointment_type_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appointment_type_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.appointment_type_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appointment_type_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appointment_type_nameColKey, value);
        }
    }

    /**
     * Null-aware read of state_id, following the same pattern as the other Long getters.
     */
    @Override
    public Long realmGet$state_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.state_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.state_idColKey);
    }

    /**
     * Stores state_id with the same default-value handling during construction as the other
     * nullable integer setters.
     */
    @Override
    public void realmSet$state_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.state_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.state_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.state_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.state_idColKey, (long) value);
        }
    }

    /**
     * Returns the stored state_code string, or null for an empty cell, without conversion.
     */
    @Override
    public String realmGet$state_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.state_codeColKey);
    }

    /**
     * Writes state_code. The construction path respects acceptDefaultValue, and the managed path
     * validates the Realm first.
     */
    @Override
    public void realmSet$state_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.state_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.state_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.state_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.state_codeColKey, value);
        }
    }

    /**
     * Null-aware read of thread_id, boxing the stored long.
     */
    @Override
    public Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    /**
     * Writes thread_id with the usual construction/managed split, clearing the cell on null.
     */
    @Override
    public void realmSet$thread_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            proxyState.getRow$realm().setLong(columnInfo.thread_idColKey, (long) value);
        }
    }

    /**
     * The column stores 64-bit integers but the field is an Integer, so the read narrows with a
     * cast. A stored 4294967297 (2^32 + 1) would read back as 1, because only the low 32 bits
     * survive.
     */
    @Override
    public Integer realmGet$is_reviewed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_reviewedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_reviewedColKey);
    }

    /**
     * Widens the Integer to a 64-bit cell on write, so any int value is stored exactly. A null
     * clears the cell.
     */
    @Override
    public void realmSet$is_reviewed(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_reviewedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.is_reviewedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_reviewedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.is_reviewedColKey, (int) value);
        }
    }

    /**
     * Returns a Date built by the Row for reviewed_date, or null when the cell is empty.
     */
    @Override
    public Date realmGet$reviewed_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.reviewed_dateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.reviewed_dateColKey);
    }

    /**
     * Writes reviewed_date. The Date is passed to the Row, and null clears the cell rather than
     * storing any timestamp.
     */
    @Override
    public void realmSet$reviewed_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reviewed_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.reviewed_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reviewed_dateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.reviewed_dateColKey, (java.util.Date) value);
        }
    }

    /**
     * Null-aware Date read of completed_date.
     */
    @Override
    public Date realmGet$completed_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.completed_dateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.completed_dateColKey);
    }

    /**
     * Writes completed_date with the same construction and managed handling as reviewed_date.
     */
    @Override
    public void realmSet$completed_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completed_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.completed_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completed_dateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.completed_dateColKey, (java.util.Date) value);
        }
    }

    /**
     * Null-aware Date read of created_at.
     */
    @Override
    public Date realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_atColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_atColKey);
    }

    /**
     * Writes created_at. No value is generated here: a null argument simply clears the cell.
     */
    @Override
    public void realmSet$created_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.created_atColKey, (java.util.Date) value);
        }
    }

    /**
     * Null-aware Date read of updated_at.
     */
    @Override
    public Date realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updated_atColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updated_atColKey);
    }

    /**
     * Writes updated_at exactly as given, with the same null and construction handling as the
     * other date setters.
     */
    @Override
    public void realmSet$updated_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updated_atColKey, (java.util.Date) value);
        }
    }

    /**
     * Follows the patientUser link. An empty link gives null; otherwise the linked row is wrapped
     * in a UserModel proxy, with defaults not accepted and no excluded fields.
     */
    @Override
    public UserModel realmGet$patientUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.patientUserColKey)) {
            return null;
        }
        // realm.get builds the proxy from the target row's object key, so each call returns a
        // fresh wrapper around the same row.
        return proxyState.getRealm$realm().get(UserModel.class, proxyState.getRow$realm().getLink(columnInfo.patientUserColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets the patientUser link. The link stores the target's object key, so the target must be a
     * row in this Realm before the link can be written.
     */
    @Override
    public void realmSet$patientUser(UserModel value) {
        // The cast assumes the proxy lives in a typed Realm, because copyToRealmOrUpdate below is
        // called on that type.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the caller has listed this field as excluded, it will assign the link itself
            // later, so the constructing path leaves the link untouched.
            if (proxyState.getExcludeFields$realm().contains("patientUser")) {
                return;
            }
            // During construction only, an unmanaged user is first copied or merged into the Realm
            // by primary key, which gives it the row key the link needs.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.patientUserColKey);
            } else {
                // The argument is checked with checkValidObject before its row key is read. The
                // row is then linked with the default flag set.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.patientUserColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Unlike the construction path, no copy is made here: the value goes straight to
        // checkValidObject, and its row key is then used for the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null argument clears the link and returns before any object validation.
            proxyState.getRow$realm().nullifyLink(columnInfo.patientUserColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.patientUserColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Follows the providerUser link, with the same null and wrapping rules as
     * realmGet$patientUser.
     */
    @Override
    public UserModel realmGet$providerUser() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.providerUserColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UserModel.class, proxyState.getRow$realm().getLink(columnInfo.providerUserColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$patientUser for the providerUser column, including the excluded-field skip
     * and the copy of unmanaged users during construction.
     */
    @Override
    public void realmSet$providerUser(UserModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("providerUser")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.providerUserColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.providerUserColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.providerUserColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.providerUserColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the schema this proxy expects: fourteen persisted properties and no computed ones.
     * The property order and types here must agree with the column keys and accessors above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CollaborationReviewModel", false, 14, 0);
        // id is flagged as primary key and required, matching its primitive long accessors. Every
        // other scalar passes false for all three flags, so those columns are nullable, which is
        // why their getters check isNull.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "provider_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "patient_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "appointment_type_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "state_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "state_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "thread_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "is_reviewed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "reviewed_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "completed_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.DATE, false, false, false);
        // Both links point to the "UserModel" object type, so patientUser and providerUser can
        // only reference rows of that table.
        builder.addPersistedLinkProperty(NO_ALIAS, "patientUser", RealmFieldType.OBJECT, "UserModel");
        builder.addPersistedLinkProperty(NO_ALIAS, "providerUser", RealmFieldType.OBJECT, "UserModel");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against the given schema by name.
     */
    public static CollaborationReviewModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CollaborationReviewModelColumnInfo(schemaInfo);
    }

    /**
     * The name used for this type's table and schema entries. It matches the string passed to the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "CollaborationReviewModel";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set and a row already
     * holding the JSON id, that row is wrapped and only the keys present in the JSON are
     * overwritten. Otherwise a new row is created with the JSON id. For example, update=true and
     * {"id":7,"state_code":"X"} with row 7 present changes state_code alone and leaves every other
     * column as stored. JSON without an "id" key throws IllegalArgumentException.
     */
    public static CollaborationReviewModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity two, because at most the two link fields are ever excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CollaborationReviewModel.class);
            CollaborationReviewModelColumnInfo columnInfo = (CollaborationReviewModelColumnInfo) realm.getSchema().getColumnInfo(CollaborationReviewModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The org.json isNull returns true for a missing key as well as for JSON null, so
            // either case skips the lookup and leads to the creation path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with defaults not accepted, so constructing the
                    // proxy cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CollaborationReviewModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a half-set context from leaking into the next
                    // proxy built on this thread if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Link keys present in the JSON are excluded during creation, so the constructing
            // setters do not assign defaults to links that are about to be set from the JSON.
            if (json.has("patientUser")) {
                excludeFields.add("patientUser");
            }
            if (json.has("providerUser")) {
                excludeFields.add("providerUser");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy) realm.createObjectInternal(CollaborationReviewModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy) realm.createObjectInternal(CollaborationReviewModel.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Creation needs a primary key, so JSON lacking "id" is rejected once no existing
                // row has been found.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here the same code sets fields on both existing and new rows, through the accessor
        // interface.
        final com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) obj;
        // Rule for every scalar below: an absent key leaves the column as it is, an explicit JSON
        // null clears it, and any other value is converted and stored.
        if (json.has("provider_id")) {
            if (json.isNull("provider_id")) {
                objProxy.realmSet$provider_id(null);
            } else {
                // getLong converts the JSON value to a long, and the result is boxed into the Long
                // setter. A value that cannot be read as a number throws JSONException.
                objProxy.realmSet$provider_id((long) json.getLong("provider_id"));
            }
        }
        if (json.has("patient_id")) {
            if (json.isNull("patient_id")) {
                objProxy.realmSet$patient_id(null);
            } else {
                objProxy.realmSet$patient_id((long) json.getLong("patient_id"));
            }
        }
        if (json.has("appointment_type_name")) {
            if (json.isNull("appointment_type_name")) {
                objProxy.realmSet$appointment_type_name(null);
            } else {
                objProxy.realmSet$appointment_type_name((String) json.getString("appointment_type_name"));
            }
        }
        if (json.has("state_id")) {
            if (json.isNull("state_id")) {
                objProxy.realmSet$state_id(null);
            } else {
                objProxy.realmSet$state_id((long) json.getLong("state_id"));
            }
        }
        if (json.has("state_code")) {
            if (json.isNull("state_code")) {
                objProxy.realmSet$state_code(null);
            } else {
                objProxy.realmSet$state_code((String) json.getString("state_code"));
            }
        }
        if (json.has("thread_id")) {
            if (json.isNull("thread_id")) {
                objProxy.realmSet$thread_id(null);
            } else {
                objProxy.realmSet$thread_id((long) json.getLong("thread_id"));
            }
        }
        if (json.has("is_reviewed")) {
            if (json.isNull("is_reviewed")) {
                objProxy.realmSet$is_reviewed(null);
            } else {
                // getInt reads the value as an int before it reaches the Integer setter, so the
                // stored value always fits in 32 bits.
                objProxy.realmSet$is_reviewed((int) json.getInt("is_reviewed"));
            }
        }
        if (json.has("reviewed_date")) {
            if (json.isNull("reviewed_date")) {
                objProxy.realmSet$reviewed_date(null);
            } else {
                // Dates accept two forms. A string goes through JsonUtils.stringToDate; anything
                // else is read with getLong as milliseconds since the epoch, so 1000 becomes one
                // second after 1970-01-01T00:00:00Z.
                Object timestamp = json.get("reviewed_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$reviewed_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$reviewed_date(new java.util.Date(json.getLong("reviewed_date")));
                }
            }
        }
        if (json.has("completed_date")) {
            if (json.isNull("completed_date")) {
                objProxy.realmSet$completed_date(null);
            } else {
                // Same string-or-number date handling as reviewed_date, applied to completed_date.
                Object timestamp = json.get("completed_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$completed_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$completed_date(new java.util.Date(json.getLong("completed_date")));
                }
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                // Same string-or-number date handling, applied to created_at.
                Object timestamp = json.get("created_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created_at(new java.util.Date(json.getLong("created_at")));
                }
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                // Same string-or-number date handling, applied to updated_at.
                Object timestamp = json.get("updated_at");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updated_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updated_at(new java.util.Date(json.getLong("updated_at")));
                }
            }
        }
        // A nested object is created or updated through the UserModel helper with the same update
        // flag, and the link then points at the returned object.
        if (json.has("patientUser")) {
            if (json.isNull("patientUser")) {
                objProxy.realmSet$patientUser(null);
            } else {
                UserModel patientUserObj = com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("patientUser"), update);
                objProxy.realmSet$patientUser(patientUserObj);
            }
        }
        if (json.has("providerUser")) {
            if (json.isNull("providerUser")) {
                objProxy.realmSet$providerUser(null);
            } else {
                UserModel providerUserObj = com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("providerUser"), update);
                objProxy.realmSet$providerUser(providerUserObj);
            }
        }
        // Returns the proxy, which is managed by the given Realm in both the existing-row and
        // new-row cases.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged instance, then hands it to copyToRealmOrUpdate.
     * A stored row with the same id is therefore merged rather than rejected. Unknown keys are
     * skipped, and each key seen overwrites the earlier value for that field.
     */
    @SuppressWarnings("cast")
    public static CollaborationReviewModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CollaborationReviewModel obj = new CollaborationReviewModel();
        final com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) obj;
        // Records whether an id was read. The check comes only after the whole object has been
        // consumed, so the reader stays positioned past the object even on failure.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the error is raised with the reader
                    // past the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a successful numeric read, because a null id has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("provider_id")) {
                // Rule for the nullable scalars below: a JSON null is consumed with skipValue and
                // stored as null, and any other token is read with the matching typed reader call,
                // which throws on a type mismatch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$provider_id(null);
                } else {
                    objProxy.realmSet$provider_id((long) reader.nextLong());
                }
            } else if (name.equals("patient_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$patient_id(null);
                } else {
                    objProxy.realmSet$patient_id((long) reader.nextLong());
                }
            } else if (name.equals("appointment_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appointment_type_name(null);
                } else {
                    objProxy.realmSet$appointment_type_name((String) reader.nextString());
                }
            } else if (name.equals("state_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$state_id(null);
                } else {
                    objProxy.realmSet$state_id((long) reader.nextLong());
                }
            } else if (name.equals("state_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$state_code(null);
                } else {
                    objProxy.realmSet$state_code((String) reader.nextString());
                }
            } else if (name.equals("thread_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thread_id(null);
                } else {
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                }
            } else if (name.equals("is_reviewed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_reviewed(null);
                } else {
                    // nextInt throws when the number does not fit in an int, so oversized values
                    // are rejected rather than truncated.
                    objProxy.realmSet$is_reviewed((int) reader.nextInt());
                }
            } else if (name.equals("reviewed_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reviewed_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$reviewed_date(new java.util.Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // with JsonUtils.stringToDate.
                    objProxy.realmSet$reviewed_date((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("completed_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$completed_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$completed_date(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$completed_date((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$created_at(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$created_at((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$updated_at(new java.util.Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$updated_at((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("patientUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$patientUser(null);
                } else {
                    // The nested user is consumed from the same reader, so after this call the
                    // reader sits after the user object and the loop continues with the next key
                    // of this object.
                    UserModel patientUserObj = com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$patientUser(patientUserObj);
                }
            } else if (name.equals("providerUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$providerUser(null);
                } else {
                    UserModel providerUserObj = com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$providerUser(providerUserObj);
                }
            } else {
                // Skipping the whole value, including any nested structure, keeps the reader
                // aligned on the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Persisting happens only now, once the id is known, so the copy can match an existing row
        // by primary key.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. Defaults are not accepted and no fields are excluded, so
     * construction reads the row and never changes it.
     */
    static com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CollaborationReviewModel.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy obj = new io.realm.com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy();
        // The context is cleared right after construction, so the next proxy built on this thread
        // does not inherit this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy that belongs to this thread and
     * this Realm path is returned as is. A live proxy from another thread throws. Frozen objects,
     * and those from another path, are copied. An object already in the cache returns its earlier
     * result. With update set and a stored row with the same id, that row is overwritten;
     * otherwise a new row is created.
     */
    public static CollaborationReviewModel copyOrUpdate(Realm realm, CollaborationReviewModelColumnInfo columnInfo, CollaborationReviewModel object, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are tied to the thread of their Realm instance, so objects from
                // a Realm instance on another thread are refused here before any data is read from
                // them.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so an
        // object reached twice, for example through both user links, is resolved once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CollaborationReviewModel) cachedRealmObject;
        }

        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CollaborationReviewModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the stored row by primary key. The primitive id always has a value, so the
            // lookup always runs when update is set.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy();
                    // The wrapper is cached before update runs, so a reference back to this object
                    // met while copying nested users resolves to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no matching row there is nothing to update, so the object is inserted as
                // new. The original update flag is still passed on, so nested users may still be
                // merged.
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
     * Inserts a new row from an unmanaged source. Scalars are gathered into one builder and
     * written together when the object is created, and the links are assigned afterwards.
     */
    public static CollaborationReviewModel copy(Realm realm, CollaborationReviewModelColumnInfo columnInfo, CollaborationReviewModel newObject, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns the existing managed copy, so no
        // duplicate row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CollaborationReviewModel) cachedRealmObject;
        }

        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface unmanagedSource = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) newObject;

        Table table = realm.getTable(CollaborationReviewModel.class);
        // The flags are given to the builder that writes the scalar values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.provider_idColKey, unmanagedSource.realmGet$provider_id());
        builder.addInteger(columnInfo.patient_idColKey, unmanagedSource.realmGet$patient_id());
        builder.addString(columnInfo.appointment_type_nameColKey, unmanagedSource.realmGet$appointment_type_name());
        builder.addInteger(columnInfo.state_idColKey, unmanagedSource.realmGet$state_id());
        builder.addString(columnInfo.state_codeColKey, unmanagedSource.realmGet$state_code());
        builder.addInteger(columnInfo.thread_idColKey, unmanagedSource.realmGet$thread_id());
        builder.addInteger(columnInfo.is_reviewedColKey, unmanagedSource.realmGet$is_reviewed());
        builder.addDate(columnInfo.reviewed_dateColKey, unmanagedSource.realmGet$reviewed_date());
        builder.addDate(columnInfo.completed_dateColKey, unmanagedSource.realmGet$completed_date());
        builder.addDate(columnInfo.created_atColKey, unmanagedSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atColKey, unmanagedSource.realmGet$updated_at());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is created over the new row and cached before any link is followed, which
        // breaks cycles between this object and its users.
        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Each link resolves in order: null clears it, a user already in the cache reuses its
        // managed copy, and otherwise the UserModel helper copies or updates it with the same
        // update flag and cache.
        UserModel patientUserObj = unmanagedSource.realmGet$patientUser();
        if (patientUserObj == null) {
            realmObjectCopy.realmSet$patientUser(null);
        } else {
            UserModel cachedpatientUser = (UserModel) cache.get(patientUserObj);
            if (cachedpatientUser != null) {
                realmObjectCopy.realmSet$patientUser(cachedpatientUser);
            } else {
                realmObjectCopy.realmSet$patientUser(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), patientUserObj, update, cache, flags));
            }
        }

        // Same resolution for providerUser. When both links name the same user instance, the cache
        // makes the second one reuse the first copy.
        UserModel providerUserObj = unmanagedSource.realmGet$providerUser();
        if (providerUserObj == null) {
            realmObjectCopy.realmSet$providerUser(null);
        } else {
            UserModel cacheproviderUser = (UserModel) cache.get(providerUserObj);
            if (cacheproviderUser != null) {
                realmObjectCopy.realmSet$providerUser(cacheproviderUser);
            } else {
                realmObjectCopy.realmSet$providerUser(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), providerUserObj, update, cache, flags));
            }
        }

        // Returns the proxy created above, with both links set.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight through the native table and returns its row key, without
     * building a proxy for the result. A live proxy already in this Realm only returns its own
     * key. A stored row with the same id makes this call throw a duplicate-key exception.
     */
    public static long insert(Realm realm, CollaborationReviewModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CollaborationReviewModel.class);
        long tableNativePtr = table.getNativePtr();
        CollaborationReviewModelColumnInfo columnInfo = (CollaborationReviewModelColumnInfo) realm.getSchema().getColumnInfo(CollaborationReviewModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns a primitive long, so the boxed value is never null and the lookup
        // always runs.
        Object primaryKeyValue = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites: an existing id is an error here, in contrast with
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the links are written, so a cycle that leads back to this
        // object finds its row instead of inserting it again.
        cache.put(object, rowIndex);
        Number realmGet$provider_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$provider_id();
        // Null fields are simply not written, so those cells keep whatever the fresh row holds.
        // insert never writes an explicit null.
        if (realmGet$provider_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, rowIndex, realmGet$provider_id.longValue(), false);
        }
        Number realmGet$patient_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patient_id();
        if (realmGet$patient_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, rowIndex, realmGet$patient_id.longValue(), false);
        }
        String realmGet$appointment_type_name = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$appointment_type_name();
        if (realmGet$appointment_type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointment_type_nameColKey, rowIndex, realmGet$appointment_type_name, false);
        }
        Number realmGet$state_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_id();
        if (realmGet$state_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.state_idColKey, rowIndex, realmGet$state_id.longValue(), false);
        }
        String realmGet$state_code = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_code();
        if (realmGet$state_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.state_codeColKey, rowIndex, realmGet$state_code, false);
        }
        Number realmGet$thread_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
        }
        Number realmGet$is_reviewed = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$is_reviewed();
        if (realmGet$is_reviewed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_reviewedColKey, rowIndex, realmGet$is_reviewed.longValue(), false);
        }
        java.util.Date realmGet$reviewed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$reviewed_date();
        if (realmGet$reviewed_date != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.reviewed_dateColKey, rowIndex, realmGet$reviewed_date.getTime(), false);
        }
        java.util.Date realmGet$completed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$completed_date();
        if (realmGet$completed_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.completed_dateColKey, rowIndex, realmGet$completed_date.getTime(), false);
        }
        java.util.Date realmGet$created_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$updated_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at.getTime(), false);
        }

        // A cached user key is reused; otherwise the user is inserted recursively with the same
        // cache. If patientUser and providerUser are the same instance, the second lookup hits the
        // cache, so one user row is created and both links point to it.
        UserModel patientUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patientUser();
        if (patientUserObj != null) {
            Long cachepatientUser = cache.get(patientUserObj);
            if (cachepatientUser == null) {
                cachepatientUser = com_pririnia_main_user_UserModelRealmProxy.insert(realm, patientUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.patientUserColKey, rowIndex, cachepatientUser, false);
        }

        UserModel providerUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$providerUser();
        if (providerUserObj != null) {
            Long cacheproviderUser = cache.get(providerUserObj);
            if (cacheproviderUser == null) {
                cacheproviderUser = com_pririnia_main_user_UserModelRealmProxy.insert(realm, providerUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.providerUserColKey, rowIndex, cacheproviderUser, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column keys are resolved once for all objects.
     * Each object not yet cached gets the same treatment as in the single-object insert, including
     * the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CollaborationReviewModel.class);
        long tableNativePtr = table.getNativePtr();
        CollaborationReviewModelColumnInfo columnInfo = (CollaborationReviewModelColumnInfo) realm.getSchema().getColumnInfo(CollaborationReviewModel.class);
        long pkColumnKey = columnInfo.idColKey;
        CollaborationReviewModel object = null;
        while (objects.hasNext()) {
            object = (CollaborationReviewModel) objects.next();
            // Objects already in the cache, from earlier in this batch or from a nested insert,
            // are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of this Realm is recorded with its own key and skipped, so
                        // links from later objects can still refer to it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id throws partway through the loop. Objects handled earlier in
                    // the batch have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$provider_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$provider_id();
                if (realmGet$provider_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, rowIndex, realmGet$provider_id.longValue(), false);
                }
                Number realmGet$patient_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patient_id();
                if (realmGet$patient_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, rowIndex, realmGet$patient_id.longValue(), false);
                }
                String realmGet$appointment_type_name = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$appointment_type_name();
                if (realmGet$appointment_type_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appointment_type_nameColKey, rowIndex, realmGet$appointment_type_name, false);
                }
                Number realmGet$state_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_id();
                if (realmGet$state_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.state_idColKey, rowIndex, realmGet$state_id.longValue(), false);
                }
                String realmGet$state_code = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_code();
                if (realmGet$state_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.state_codeColKey, rowIndex, realmGet$state_code, false);
                }
                Number realmGet$thread_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$thread_id();
                if (realmGet$thread_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
                }
                Number realmGet$is_reviewed = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$is_reviewed();
                if (realmGet$is_reviewed != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_reviewedColKey, rowIndex, realmGet$is_reviewed.longValue(), false);
                }
                java.util.Date realmGet$reviewed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$reviewed_date();
                if (realmGet$reviewed_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.reviewed_dateColKey, rowIndex, realmGet$reviewed_date.getTime(), false);
                }
                java.util.Date realmGet$completed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$completed_date();
                if (realmGet$completed_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.completed_dateColKey, rowIndex, realmGet$completed_date.getTime(), false);
                }
                java.util.Date realmGet$created_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at.getTime(), false);
                }
                java.util.Date realmGet$updated_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at.getTime(), false);
                }

                // Links are resolved per object with the shared cache, so users shared across the
                // batch are inserted once.
                UserModel patientUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patientUser();
                if (patientUserObj != null) {
                    Long cachepatientUser = cache.get(patientUserObj);
                    if (cachepatientUser == null) {
                        cachepatientUser = com_pririnia_main_user_UserModelRealmProxy.insert(realm, patientUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.patientUserColKey, rowIndex, cachepatientUser, false);
                }

                UserModel providerUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$providerUser();
                if (providerUserObj != null) {
                    Long cacheproviderUser = cache.get(providerUserObj);
                    if (cacheproviderUser == null) {
                        cacheproviderUser = com_pririnia_main_user_UserModelRealmProxy.insert(realm, providerUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.providerUserColKey, rowIndex, cacheproviderUser, false);
                }

            }
        }
    }

    /**
     * Like insert, but a stored row with the same id is reused and overwritten instead of raising
     * an error. Every field is written, with nulls cleared explicitly and empty links nullified,
     * so the row ends up matching the object. For example, a stored state_code "A" with a null
     * field in the object becomes null.
     */
    public static long insertOrUpdate(Realm realm, CollaborationReviewModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CollaborationReviewModel.class);
        long tableNativePtr = table.getNativePtr();
        CollaborationReviewModelColumnInfo columnInfo = (CollaborationReviewModelColumnInfo) realm.getSchema().getColumnInfo(CollaborationReviewModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when no row holds this id; otherwise the found row is overwritten
        // in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number realmGet$provider_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$provider_id();
        if (realmGet$provider_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, rowIndex, realmGet$provider_id.longValue(), false);
        } else {
            // Explicit nulls matter here because the row may be an existing one whose old value
            // would otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_idColKey, rowIndex, false);
        }
        Number realmGet$patient_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patient_id();
        if (realmGet$patient_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, rowIndex, realmGet$patient_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patient_idColKey, rowIndex, false);
        }
        String realmGet$appointment_type_name = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$appointment_type_name();
        if (realmGet$appointment_type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appointment_type_nameColKey, rowIndex, realmGet$appointment_type_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointment_type_nameColKey, rowIndex, false);
        }
        Number realmGet$state_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_id();
        if (realmGet$state_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.state_idColKey, rowIndex, realmGet$state_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.state_idColKey, rowIndex, false);
        }
        String realmGet$state_code = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_code();
        if (realmGet$state_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.state_codeColKey, rowIndex, realmGet$state_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.state_codeColKey, rowIndex, false);
        }
        Number realmGet$thread_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
        }
        Number realmGet$is_reviewed = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$is_reviewed();
        if (realmGet$is_reviewed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_reviewedColKey, rowIndex, realmGet$is_reviewed.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_reviewedColKey, rowIndex, false);
        }
        java.util.Date realmGet$reviewed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$reviewed_date();
        if (realmGet$reviewed_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.reviewed_dateColKey, rowIndex, realmGet$reviewed_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reviewed_dateColKey, rowIndex, false);
        }
        java.util.Date realmGet$completed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$completed_date();
        if (realmGet$completed_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.completed_dateColKey, rowIndex, realmGet$completed_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completed_dateColKey, rowIndex, false);
        }
        java.util.Date realmGet$created_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
        }
        java.util.Date realmGet$updated_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
        }

        UserModel patientUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patientUser();
        if (patientUserObj != null) {
            Long cachepatientUser = cache.get(patientUserObj);
            if (cachepatientUser == null) {
                // Nested users also go through insertOrUpdate, so a user already stored under the
                // same key is updated rather than rejected.
                cachepatientUser = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, patientUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.patientUserColKey, rowIndex, cachepatientUser, false);
        } else {
            // A null link clears any link the existing row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.patientUserColKey, rowIndex);
        }

        UserModel providerUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$providerUser();
        if (providerUserObj != null) {
            Long cacheproviderUser = cache.get(providerUserObj);
            if (cacheproviderUser == null) {
                cacheproviderUser = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, providerUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.providerUserColKey, rowIndex, cacheproviderUser, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.providerUserColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Column keys are resolved once, cached and already-managed
     * objects are skipped, and each remaining object is upserted by id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CollaborationReviewModel.class);
        long tableNativePtr = table.getNativePtr();
        CollaborationReviewModelColumnInfo columnInfo = (CollaborationReviewModelColumnInfo) realm.getSchema().getColumnInfo(CollaborationReviewModel.class);
        long pkColumnKey = columnInfo.idColKey;
        CollaborationReviewModel object = null;
        while (objects.hasNext()) {
            object = (CollaborationReviewModel) objects.next();
            // The cache check also covers objects written earlier in this batch, so a repeated
            // element is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id creates the row; otherwise the existing row is reused, so
                    // repeated ids in a batch never throw here.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Number realmGet$provider_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$provider_id();
                if (realmGet$provider_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, rowIndex, realmGet$provider_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.provider_idColKey, rowIndex, false);
                }
                Number realmGet$patient_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patient_id();
                if (realmGet$patient_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, rowIndex, realmGet$patient_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.patient_idColKey, rowIndex, false);
                }
                String realmGet$appointment_type_name = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$appointment_type_name();
                if (realmGet$appointment_type_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appointment_type_nameColKey, rowIndex, realmGet$appointment_type_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appointment_type_nameColKey, rowIndex, false);
                }
                Number realmGet$state_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_id();
                if (realmGet$state_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.state_idColKey, rowIndex, realmGet$state_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.state_idColKey, rowIndex, false);
                }
                String realmGet$state_code = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$state_code();
                if (realmGet$state_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.state_codeColKey, rowIndex, realmGet$state_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.state_codeColKey, rowIndex, false);
                }
                Number realmGet$thread_id = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$thread_id();
                if (realmGet$thread_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
                }
                Number realmGet$is_reviewed = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$is_reviewed();
                if (realmGet$is_reviewed != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_reviewedColKey, rowIndex, realmGet$is_reviewed.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_reviewedColKey, rowIndex, false);
                }
                java.util.Date realmGet$reviewed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$reviewed_date();
                if (realmGet$reviewed_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.reviewed_dateColKey, rowIndex, realmGet$reviewed_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reviewed_dateColKey, rowIndex, false);
                }
                java.util.Date realmGet$completed_date = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$completed_date();
                if (realmGet$completed_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.completed_dateColKey, rowIndex, realmGet$completed_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.completed_dateColKey, rowIndex, false);
                }
                java.util.Date realmGet$created_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
                }
                java.util.Date realmGet$updated_at = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
                }

                // A null link is cleared, and a non-null one is resolved through the cache or a
                // recursive insertOrUpdate of the user.
                UserModel patientUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$patientUser();
                if (patientUserObj != null) {
                    Long cachepatientUser = cache.get(patientUserObj);
                    if (cachepatientUser == null) {
                        cachepatientUser = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, patientUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.patientUserColKey, rowIndex, cachepatientUser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.patientUserColKey, rowIndex);
                }

                UserModel providerUserObj = ((com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) object).realmGet$providerUser();
                if (providerUserObj != null) {
                    Long cacheproviderUser = cache.get(providerUserObj);
                    if (cacheproviderUser == null) {
                        cacheproviderUser = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, providerUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.providerUserColKey, rowIndex, cacheproviderUser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.providerUserColKey, rowIndex);
                }

            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged one, following links up to maxDepth levels.
     * With maxDepth 0, the users at depth 1 are beyond the limit and both links come back null.
     * With maxDepth 1, the users are copied, and anything they link to sits at depth 2 and is left
     * null.
     */
    public static CollaborationReviewModel createDetachedCopy(CollaborationReviewModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Objects past the depth limit, and null references, become null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the smallest depth at which it was
        // filled, so shared references resolve to one detached instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CollaborationReviewModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CollaborationReviewModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth < cachedObject.minDepth) {
                // Reaching the object at a shallower depth leaves more depth for its links, so the
                // existing copy is refilled with the new minimum.
                cachedObject.minDepth = currentDepth;
            } else {
                // When the new depth is the same or deeper, the earlier fill already went at least
                // as far, so the copy is returned unchanged.
                return (CollaborationReviewModel) cachedObject.object;
            }
            unmanagedObject = (CollaborationReviewModel) cachedObject.object;
        }

        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface realmSource = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Scalars are copied through the accessor interface, reading from the managed row and
        // writing into the unmanaged instance.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$provider_id(realmSource.realmGet$provider_id());
        unmanagedCopy.realmSet$patient_id(realmSource.realmGet$patient_id());
        unmanagedCopy.realmSet$appointment_type_name(realmSource.realmGet$appointment_type_name());
        unmanagedCopy.realmSet$state_id(realmSource.realmGet$state_id());
        unmanagedCopy.realmSet$state_code(realmSource.realmGet$state_code());
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());
        unmanagedCopy.realmSet$is_reviewed(realmSource.realmGet$is_reviewed());
        unmanagedCopy.realmSet$reviewed_date(realmSource.realmGet$reviewed_date());
        unmanagedCopy.realmSet$completed_date(realmSource.realmGet$completed_date());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        // Deep copy of patientUser
        unmanagedCopy.realmSet$patientUser(com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy(realmSource.realmGet$patientUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of providerUser
        unmanagedCopy.realmSet$providerUser(com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy(realmSource.realmGet$providerUser(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the stored row matched by realmObject with every field of newObject, links
     * included, and returns realmObject itself. Nested users are always passed to copyOrUpdate
     * with update true, whatever flag the caller originally used.
     */
    static CollaborationReviewModel update(Realm realm, CollaborationReviewModelColumnInfo columnInfo, CollaborationReviewModel realmObject, CollaborationReviewModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) realmObject;
        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxyInterface) newObject;
        Table table = realm.getTable(CollaborationReviewModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included in the builder along with every other field, so all columns are
        // written from the source object.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.provider_idColKey, realmObjectSource.realmGet$provider_id());
        builder.addInteger(columnInfo.patient_idColKey, realmObjectSource.realmGet$patient_id());
        builder.addString(columnInfo.appointment_type_nameColKey, realmObjectSource.realmGet$appointment_type_name());
        builder.addInteger(columnInfo.state_idColKey, realmObjectSource.realmGet$state_id());
        builder.addString(columnInfo.state_codeColKey, realmObjectSource.realmGet$state_code());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.is_reviewedColKey, realmObjectSource.realmGet$is_reviewed());
        builder.addDate(columnInfo.reviewed_dateColKey, realmObjectSource.realmGet$reviewed_date());
        builder.addDate(columnInfo.completed_dateColKey, realmObjectSource.realmGet$completed_date());
        builder.addDate(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addDate(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());

        UserModel patientUserObj = realmObjectSource.realmGet$patientUser();
        if (patientUserObj == null) {
            // addNull on a link column makes the update clear an existing link.
            builder.addNull(columnInfo.patientUserColKey);
        } else {
            // Users already resolved in this operation are reused from the cache; others are
            // copied or merged by their own primary key.
            UserModel patientUserCache = (UserModel) cache.get(patientUserObj);
            if (patientUserCache != null) {
                builder.addObject(columnInfo.patientUserColKey, patientUserCache);
            } else {
                builder.addObject(columnInfo.patientUserColKey, com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), patientUserObj, true, cache, flags));
            }
        }

        UserModel providerUserObj = realmObjectSource.realmGet$providerUser();
        if (providerUserObj == null) {
            builder.addNull(columnInfo.providerUserColKey);
        } else {
            UserModel providerUserCache = (UserModel) cache.get(providerUserObj);
            if (providerUserCache != null) {
                builder.addObject(columnInfo.providerUserColKey, providerUserCache);
            } else {
                builder.addObject(columnInfo.providerUserColKey, com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), providerUserObj, true, cache, flags));
            }
        }

        // Nothing reaches the row until this call. Every builder entry above is applied to the
        // existing object in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders each field as {name:value} inside "CollaborationReviewModel = proxy[...]", for
     * example {id:3},{provider_id:null}. Links print only the type name "UserModel", so printing
     * never follows into the linked users.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row or Realm is no longer valid cannot be read, so it gets a fixed text
        // instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CollaborationReviewModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider_id:");
        stringBuilder.append(realmGet$provider_id() != null ? realmGet$provider_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patient_id:");
        stringBuilder.append(realmGet$patient_id() != null ? realmGet$patient_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointment_type_name:");
        stringBuilder.append(realmGet$appointment_type_name() != null ? realmGet$appointment_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state_id:");
        stringBuilder.append(realmGet$state_id() != null ? realmGet$state_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state_code:");
        stringBuilder.append(realmGet$state_code() != null ? realmGet$state_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread_id:");
        stringBuilder.append(realmGet$thread_id() != null ? realmGet$thread_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_reviewed:");
        stringBuilder.append(realmGet$is_reviewed() != null ? realmGet$is_reviewed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reviewed_date:");
        stringBuilder.append(realmGet$reviewed_date() != null ? realmGet$reviewed_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed_date:");
        stringBuilder.append(realmGet$completed_date() != null ? realmGet$completed_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patientUser:");
        stringBuilder.append(realmGet$patientUser() != null ? "UserModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerUser:");
        stringBuilder.append(realmGet$providerUser() != null ? "UserModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state to the static helpers, which read its Realm and row key from other
     * instances.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row key, the same three values equals compares. Equal
     * proxies therefore always share a hash, since equals additionally requires the same frozen
     * state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination. The 64-bit key is folded by XOR of its halves; a key of 5
        // contributes 5, while a key of 2^32 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, come from the same Realm path,
     * match in frozen state and version, and point at the same table and row key. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy aCollaborationReviewModel = (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy)o;

        BaseRealm otherRealm = aCollaborationReviewModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are kept distinct.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different versions are not equal, even when every field
        // is identical.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCollaborationReviewModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After the Realm and table checks, the row key alone identifies the object.
        if (proxyState.getRow$realm().getObjectKey() != aCollaborationReviewModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table and class name as a constant, matching getSimpleClassName and the
     * schema entry.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CollaborationReviewModel";
    }
}
