/*
 * Backs AppointmentStatusModel with a Realm table row. The nested column-info class resolves a
 * column key for each of the twelve persisted properties, and the instance accessors read and
 * write that row through proxyState once realm$injectObjectContext has filled it from the thread's
 * object context. Static helpers describe the expected schema, build managed objects from a
 * JSONObject or a JsonReader, copy unmanaged object graphs in, insert rows directly through native
 * table calls, and make depth-limited unmanaged copies. The single link,
 * appointmentBusinessStatusModel, is always handed to the matching AppointmentBusinessStatusModel
 * proxy helpers, and caches keyed by source object stop repeats and cycles.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel;
import com.pririnia.main.appointment.model.AppointmentStatusModel;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy extends AppointmentStatusModel
    implements RealmObjectProxy, com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface {

    /**
     * Holds one long column key per persisted property. Each key is resolved by property name from
     * the "AppointmentStatusModel" object schema, and the accessors pass these keys to every row
     * and table call instead of column names.
     */
    static final class AppointmentStatusModelColumnInfo extends ColumnInfo {
        long appointmentBusinessStatusModelColKey;
        long business_idColKey;
        long business_nameColKey;
        long last_update_byColKey;
        long status_noteColKey;
        long deletedColKey;
        long created_atColKey;
        long updated_atColKey;
        long location_idColKey;
        long separatorIdColKey;
        long isDisabledColKey;
        long is_pririnia_triageColKey;

        AppointmentStatusModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 passed to the base class matches the twelve addColumnDetails calls below and
            // the property count given to the schema builder in createExpectedObjectSchemaInfo;
            // all three must change together when a property is added or removed.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppointmentStatusModel");
            // Each call passes the same name twice, so the Java field name and the stored column
            // name are identical for every property of this class.
            this.appointmentBusinessStatusModelColKey = addColumnDetails("appointmentBusinessStatusModel", "appointmentBusinessStatusModel", objectSchemaInfo);
            this.business_idColKey = addColumnDetails("business_id", "business_id", objectSchemaInfo);
            this.business_nameColKey = addColumnDetails("business_name", "business_name", objectSchemaInfo);
            this.last_update_byColKey = addColumnDetails("last_update_by", "last_update_by", objectSchemaInfo);
            this.status_noteColKey = addColumnDetails("status_note", "status_note", objectSchemaInfo);
            this.deletedColKey = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.location_idColKey = addColumnDetails("location_id", "location_id", objectSchemaInfo);
            this.separatorIdColKey = addColumnDetails("separatorId", "separatorId", objectSchemaInfo);
            this.isDisabledColKey = addColumnDetails("isDisabled", "isDisabled", objectSchemaInfo);
            this.is_pririnia_triageColKey = addColumnDetails("is_pririnia_triage", "is_pririnia_triage", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean); the base constructor handles the
         * mutability flag, and copy(src, this) then carries over every column key so the new
         * instance resolves the same columns.
         */
        AppointmentStatusModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppointmentStatusModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppointmentStatusModelColumnInfo src = (AppointmentStatusModelColumnInfo) rawSrc;
            final AppointmentStatusModelColumnInfo dst = (AppointmentStatusModelColumnInfo) rawDst;
            dst.appointmentBusinessStatusModelColKey = src.appointmentBusinessStatusModelColKey;
            dst.business_idColKey = src.business_idColKey;
            dst.business_nameColKey = src.business_nameColKey;
            dst.last_update_byColKey = src.last_update_byColKey;
            dst.status_noteColKey = src.status_noteColKey;
            dst.deletedColKey = src.deletedColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.location_idColKey = src.location_idColKey;
            dst.separatorIdColKey = src.separatorIdColKey;
            dst.isDisabledColKey = src.isDisabledColKey;
            dst.is_pririnia_triageColKey = src.is_pririnia_triageColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder and to every property it adds in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and handed out unchanged by
     * getExpectedObjectSchemaInfo, so each caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState below stay null until realm$injectObjectContext runs; every
     * accessor dereferences them, so a proxy used before injection throws NullPointerException.
     */
    private AppointmentStatusModelColumnInfo columnInfo;
    private ProxyState<AppointmentStatusModel> proxyState;

    /**
     * Dereferences proxyState, which only realm$injectObjectContext assigns, so injection must
     * already have happened when this body runs. Marking construction finished switches the
     * setters from their isUnderConstruction branch to the checked managed-row branch.
     */
    com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once per instance; a second call keeps the first realm, row
        // and column info instead of replacing them with whatever the thread context holds at that
        // moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance filled with realm, row, column info,
        // default-value flag and excluded fields just before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info must be this class's own column-info type; any other type
        // fails the cast here.
        columnInfo = (AppointmentStatusModelColumnInfo) context.getColumnInfo();

        // Copies all four context values into the new ProxyState, so the instance keeps them after
        // newProxyInstance clears the shared thread context.
        proxyState = new ProxyState<AppointmentStatusModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public AppointmentBusinessStatusModel realmGet$appointmentBusinessStatusModel() {
        // Fails through checkIfValid before any row access, so a closed or invalid Realm is
        // reported before a stale row is read.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column yields null; otherwise the stored object key is looked up as an
        // AppointmentBusinessStatusModel in the same Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.appointmentBusinessStatusModelColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AppointmentBusinessStatusModel.class, proxyState.getRow$realm().getLink(columnInfo.appointmentBusinessStatusModelColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$appointmentBusinessStatusModel(AppointmentBusinessStatusModel value) {
        // The cast makes this setter work only when the owning instance is a Realm; the Realm is
        // needed only to copy an unmanaged linked object in the construction branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // While the proxy is still under construction, values come from the model's own initial
        // assignments; they are applied only when the context accepts default values and the field
        // is not excluded.
        if (proxyState.isUnderConstruction()) {
            // With default values not accepted, the assignment is dropped and the link column
            // keeps whatever the new row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists this field as excluded when its JSON carries the
            // key, so an initial value is not copied into the Realm here only to be replaced by
            // the JSON value right after.
            if (!proxyState.getExcludeFields$realm().contains("appointmentBusinessStatusModel")) {
                AppointmentBusinessStatusModel linkedObject = value;
                // An unmanaged linked object has no row key yet, so it is first copied in with
                // copyToRealmOrUpdate; an already managed value is linked as it is.
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = (AppointmentBusinessStatusModel) realm.copyToRealmOrUpdate(value);
                }
                Row row = proxyState.getRow$realm();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.appointmentBusinessStatusModelColKey);
                } else {
                    proxyState.checkValidObject(linkedObject);
                    // The link stores the linked row's object key in this row's column, written
                    // through the table with the row's own object key as the target.
                    row.getTable().setLink(columnInfo.appointmentBusinessStatusModelColKey, row.getObjectKey(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
        } else {
            // After construction, writes need a valid Realm; the managed branch does no copying,
            // so value must already be a managed proxy whose row key can be read.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // A null argument clears the link; the linked object itself is not deleted.
                proxyState.getRow$realm().nullifyLink(columnInfo.appointmentBusinessStatusModelColKey);
            } else {
                proxyState.checkValidObject(value);
                // The cast to RealmObjectProxy relies on value being a managed object; an
                // unmanaged model instance is not copied in here, unlike during construction.
                proxyState.getRow$realm().setLink(columnInfo.appointmentBusinessStatusModelColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public Long realmGet$business_id() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong has no way to report null, so the null check runs first; an empty column returns
        // null instead of a number.
        if (proxyState.getRow$realm().isNull(columnInfo.business_idColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.business_idColKey);
    }

    /**
     * Same shape as every setter in this class: under construction it writes through the table
     * when defaults are accepted, otherwise it checks the Realm and writes the row directly.
     */
    @Override
    public void realmSet$business_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null Long clears the column; the non-null case unboxes into setLong.
                row.getTable().setNull(columnInfo.business_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.business_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // After construction, a null argument writes a null cell rather than 0.
                proxyState.getRow$realm().setNull(columnInfo.business_idColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.business_idColKey, value);
            }
        }
    }

    @Override
    public String realmGet$business_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.business_nameColKey);
    }

    @Override
    public void realmSet$business_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.business_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.business_nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.business_nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.business_nameColKey, value);
            }
        }
    }

    @Override
    public String realmGet$last_update_by() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_update_byColKey);
    }

    @Override
    public void realmSet$last_update_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_update_byColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.last_update_byColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.last_update_byColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.last_update_byColKey, value);
            }
        }
    }

    @Override
    public String realmGet$status_note() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.status_noteColKey);
    }

    @Override
    public void realmSet$status_note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.status_noteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.status_noteColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.status_noteColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.status_noteColKey, value);
            }
        }
    }

    @Override
    public String realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deletedColKey);
    }

    @Override
    public void realmSet$deleted(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The check runs after the acceptDefaultValue test, so an initial null assignment
                // is silently ignored when defaults are not accepted and only throws when they
                // are.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            }
            row.getTable().setString(columnInfo.deletedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // The Realm validity check runs before the null check, so an invalid Realm is
                // reported first even for a null argument.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.deletedColKey, value);
        }
    }

    @Override
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
            }
        }
    }

    @Override
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    @Override
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
            }
        }
    }

    @Override
    public Long realmGet$location_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.location_idColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.location_idColKey);
    }

    @Override
    public void realmSet$location_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.location_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.location_idColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.location_idColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.location_idColKey, value);
            }
        }
    }

    @Override
    public long realmGet$separatorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.separatorIdColKey);
    }

    @Override
    public void realmSet$separatorId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.separatorIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.separatorIdColKey, value);
        }
    }

    @Override
    public int realmGet$isDisabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDisabledColKey);
    }

    @Override
    public void realmSet$isDisabled(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDisabledColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isDisabledColKey, value);
        }
    }

    @Override
    public int realmGet$is_pririnia_triage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_pririnia_triageColKey);
    }

    @Override
    public void realmSet$is_pririnia_triage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_pririnia_triageColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.is_pririnia_triageColKey, value);
        }
    }

    /**
     * Describes the table as this class expects it: a link column to
     * AppointmentBusinessStatusModel followed by eleven scalar columns, in the same order as the
     * column-info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 12 equals the number of addPersisted calls below; the 0 means no further properties are
        // declared beyond those.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AppointmentStatusModel", false, 12, 0);
        // The link property names its target by the internal class name
        // "AppointmentBusinessStatusModel", which has to match the name the linked type registers.
        builder.addPersistedLinkProperty(NO_ALIAS, "appointmentBusinessStatusModel", RealmFieldType.OBJECT, "AppointmentBusinessStatusModel");
        // business_id and location_id are INTEGER columns that stay nullable, which is why their
        // accessors use boxed Long rather than long.
        builder.addPersistedProperty(NO_ALIAS, "business_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "business_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "last_update_by", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status_note", RealmFieldType.STRING, false, false, false);
        // Only deleted, separatorId, isDisabled and is_pririnia_triage are required. The setters and
        // JSON readers below refuse null for exactly these four.
        builder.addPersistedProperty(NO_ALIAS, "deleted", RealmFieldType.STRING, false, false, true);
        // created_at and updated_at are stored as STRING columns, so any date handling happens
        // outside this class.
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "location_id", RealmFieldType.INTEGER, false, false, false);
        // separatorId, isDisabled and is_pririnia_triage are all INTEGER in storage even though
        // isDisabled and is_pririnia_triage are exposed as int.
        builder.addPersistedProperty(NO_ALIAS, "separatorId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isDisabled", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "is_pririnia_triage", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialization, never a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info by resolving every column key against the given schema; call it after
     * the AppointmentStatusModel table exists in that schema.
     */
    public static AppointmentStatusModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppointmentStatusModelColumnInfo(schemaInfo);
    }

    /**
     * Same string as the internal class name below and the name used in the column-info
     * constructor.
     */
    public static String getSimpleClassName() {
        return "AppointmentStatusModel";
    }

    /**
     * Exposes the internal class name as a constant so other code can refer to the table without
     * this proxy's long class name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppointmentStatusModel";
    }

    @SuppressWarnings("cast")
    public static AppointmentStatusModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Capacity 1 fits the single link field that can be excluded from default values.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("appointmentBusinessStatusModel")) {
            excludeFields.add("appointmentBusinessStatusModel");
        }
        // The object is created inside the Realm before any JSON value is read, so a later failure
        // such as a null separatorId throws after the row already exists.
        AppointmentStatusModel obj = realm.createObjectInternal(AppointmentStatusModel.class, true, excludeFields);

        // The cast relies on createObjectInternal returning an object that implements this proxy's
        // interface, which the managed proxy class does.
        final com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) obj;
        if (json.has("appointmentBusinessStatusModel")) {
            // A JSON null clears the link; a nested object is built or updated by the linked
            // type's helper with the same update flag, then linked.
            if (json.isNull("appointmentBusinessStatusModel")) {
                objProxy.realmSet$appointmentBusinessStatusModel(null);
            } else {
                AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appointmentBusinessStatusModel"), update);
                objProxy.realmSet$appointmentBusinessStatusModel(appointmentBusinessStatusModelObj);
            }
        }
        if (json.has("business_id")) {
            // JSON null maps to a null cell, while a non-null value is read with getLong, which
            // throws JSONException when the value can't be read as a number.
            if (json.isNull("business_id")) {
                objProxy.realmSet$business_id(null);
            } else {
                // The (long) cast is redundant for getLong but the boxing to Long for the setter
                // happens here.
                objProxy.realmSet$business_id((long) json.getLong("business_id"));
            }
        }
        if (json.has("business_name")) {
            // Each nullable string field follows the same rule: JSON null writes null, any other
            // value goes through getString.
            if (json.isNull("business_name")) {
                objProxy.realmSet$business_name(null);
            } else {
                objProxy.realmSet$business_name((String) json.getString("business_name"));
            }
        }
        if (json.has("last_update_by")) {
            if (json.isNull("last_update_by")) {
                objProxy.realmSet$last_update_by(null);
            } else {
                objProxy.realmSet$last_update_by((String) json.getString("last_update_by"));
            }
        }
        if (json.has("status_note")) {
            if (json.isNull("status_note")) {
                objProxy.realmSet$status_note(null);
            } else {
                objProxy.realmSet$status_note((String) json.getString("status_note"));
            }
        }
        // For deleted, a JSON null is still passed on, and the setter then throws
        // IllegalArgumentException because the object is no longer under construction.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((String) json.getString("deleted"));
            }
        }
        // created_at and updated_at are copied as strings with no date parsing.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        // location_id follows the business_id rule: null clears, a number is read with getLong.
        if (json.has("location_id")) {
            if (json.isNull("location_id")) {
                objProxy.realmSet$location_id(null);
            } else {
                objProxy.realmSet$location_id((long) json.getLong("location_id"));
            }
        }
        // The three primitive fields cannot hold null, so a JSON null throws here directly; an
        // absent key leaves the value from construction.
        if (json.has("separatorId")) {
            if (json.isNull("separatorId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'separatorId' to null.");
            } else {
                objProxy.realmSet$separatorId((long) json.getLong("separatorId"));
            }
        }
        if (json.has("isDisabled")) {
            if (json.isNull("isDisabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDisabled' to null.");
            } else {
                // getInt reads the value as an int before the setter stores it as a long.
                objProxy.realmSet$isDisabled((int) json.getInt("isDisabled"));
            }
        }
        if (json.has("is_pririnia_triage")) {
            if (json.isNull("is_pririnia_triage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_pririnia_triage' to null.");
            } else {
                objProxy.realmSet$is_pririnia_triage((int) json.getInt("is_pririnia_triage"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static AppointmentStatusModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AppointmentStatusModel obj = new AppointmentStatusModel();
        // The cast requires AppointmentStatusModel itself to implement the proxy interface, since
        // obj here is a plain unmanaged instance.
        final com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; beginObject throws
        // otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appointmentBusinessStatusModel")) {
                // Peeking first keeps the null token from reaching the nested parser; skipValue
                // consumes it so the loop stays aligned with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appointmentBusinessStatusModel(null);
                } else {
                    // The nested object is read from the same reader, which must leave the reader
                    // just past the nested object for the loop to continue.
                    AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$appointmentBusinessStatusModel(appointmentBusinessStatusModelObj);
                }
            } else if (name.equals("business_id")) {
                // nextLong is only called when the token is not NULL; skipValue consumes a null
                // before the field is cleared.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$business_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$business_id(null);
                }
            } else if (name.equals("business_name")) {
                // Each nullable string field uses the same peek-then-read pattern, storing null
                // when the token is NULL.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$business_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$business_name(null);
                }
            } else if (name.equals("last_update_by")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_update_by((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_update_by(null);
                }
            } else if (name.equals("status_note")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status_note((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status_note(null);
                }
            } else if (name.equals("deleted")) {
                // For deleted, a NULL token is consumed and null is handed to the unmanaged
                // instance's setter; no check for this required field happens at this point.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleted((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updated_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                }
            } else if (name.equals("location_id")) {
                // location_id follows the business_id pattern with nextLong.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$location_id(null);
                }
            } else if (name.equals("separatorId")) {
                // For required primitives the null is consumed before throwing, so the exception
                // leaves the reader positioned past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'separatorId' to null.");
                } else {
                    objProxy.realmSet$separatorId((long) reader.nextLong());
                }
            } else if (name.equals("isDisabled")) {
                // isDisabled uses nextInt, which throws when the number does not fit in an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDisabled' to null.");
                } else {
                    objProxy.realmSet$isDisabled((int) reader.nextInt());
                }
            } else if (name.equals("is_pririnia_triage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_pririnia_triage' to null.");
                } else {
                    objProxy.realmSet$is_pririnia_triage((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        // endObject requires every value in the object to have been consumed, which the loop above
        // guarantees.
        reader.endObject();
        // The copy is done only after the object is complete, so a parse error throws before
        // anything for this object is copied in.
        return realm.copyToRealm(obj);
    }

    /**
     * Order matters: the thread's object context is set before the constructor runs so injection
     * picks up this realm and row, and it is cleared afterwards so a later construction on the
     * same thread cannot reuse them.
     */
    static com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is looked up from the Realm's schema for each new proxy; false and the empty
        // list are stored in the context as the default-value flag and excluded fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AppointmentStatusModel.class), false, Collections.<String> emptyList());
        com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy obj = new com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to an open, unfrozen Realm at the same
     * path; otherwise returns a cached copy or makes a new one through copy.
     */
    public static AppointmentStatusModel copyOrUpdate(Realm realm, AppointmentStatusModelColumnInfo columnInfo, AppointmentStatusModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when both Realms share the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Realms are compared by file path, so a managed object from another Realm file falls
            // through to the cache lookup and copy below.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy made earlier in the same operation, so one source object
        // reached twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
                ? (AppointmentStatusModel) cachedRealmObject
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AppointmentStatusModel copy(Realm realm, AppointmentStatusModelColumnInfo columnInfo, AppointmentStatusModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be entered without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppointmentStatusModel) cachedRealmObject;
        }

        // Reads every field through the proxy interface, so the source can be managed or
        // unmanaged.
        com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) newObject;

        Table table = realm.getTable(AppointmentStatusModel.class);
        // The import flags go to the builder, which applies them when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.business_idColKey, realmObjectSource.realmGet$business_id());
        // Nullable values are handed to the builder as they are, so nulls in the source become
        // null cells.
        builder.addString(columnInfo.business_nameColKey, realmObjectSource.realmGet$business_name());
        builder.addString(columnInfo.last_update_byColKey, realmObjectSource.realmGet$last_update_by());
        builder.addString(columnInfo.status_noteColKey, realmObjectSource.realmGet$status_note());
        builder.addString(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
        builder.addInteger(columnInfo.location_idColKey, realmObjectSource.realmGet$location_id());
        // The three primitive fields always carry a value, 0 when the source never set one.
        builder.addInteger(columnInfo.separatorIdColKey, realmObjectSource.realmGet$separatorId());
        builder.addInteger(columnInfo.isDisabledColKey, realmObjectSource.realmGet$isDisabled());
        builder.addInteger(columnInfo.is_pririnia_triageColKey, realmObjectSource.realmGet$is_pririnia_triage());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy wraps the row the builder just created, using the same thread-context
        // handoff as any other new proxy.
        com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object so later references to it, including ones reached through the
        // link, resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add the field that references another Realm object
        AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = realmObjectSource.realmGet$appointmentBusinessStatusModel();
        // A null link in the source clears the link on the copy.
        if (appointmentBusinessStatusModelObj == null) {
            realmObjectCopy.realmSet$appointmentBusinessStatusModel(null);
        } else {
            // A linked object already copied in this operation is reused rather than copied again.
            AppointmentBusinessStatusModel cacheappointmentBusinessStatusModel = (AppointmentBusinessStatusModel) cache.get(appointmentBusinessStatusModelObj);
            if (cacheappointmentBusinessStatusModel != null) {
                realmObjectCopy.realmSet$appointmentBusinessStatusModel(cacheappointmentBusinessStatusModel);
            } else {
                // Otherwise the linked object goes through its own copyOrUpdate with its own
                // column info, sharing the same cache, update flag and import flags.
                realmObjectCopy.realmSet$appointmentBusinessStatusModel(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class), appointmentBusinessStatusModelObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table with native calls, without building a proxy, and
     * returns the new row's object key. An object already managed by a Realm at the same path is
     * not written again; its existing key is returned.
     */
    public static long insert(Realm realm, AppointmentStatusModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table, its native pointer and column info are looked up on each call; the batch
        // insert below looks them up once per batch.
        Table table = realm.getTable(AppointmentStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentStatusModelColumnInfo columnInfo = (AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentStatusModel.class);
        // The row is created and cached before the link is followed, so a cycle leading back to
        // this object finds its key in the cache instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$appointmentBusinessStatusModel();
        // With a null link nothing is written, so the new row keeps its initial empty link.
        if (appointmentBusinessStatusModelObj != null) {
            // A linked object already inserted in this operation is linked by its cached key;
            // otherwise it is inserted first by its own helper.
            Long cacheappointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
            if (cacheappointmentBusinessStatusModel == null) {
                cacheappointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, appointmentBusinessStatusModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, objKey, (long) cacheappointmentBusinessStatusModel, false);
        }
        Number realmGetter000 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_id();
        // Null values are skipped rather than written, so the new row keeps its initial cells for
        // those columns.
        if (realmGetter000 != null) {
          long value = (long) realmGetter000;
          Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, objKey, value, false);
        }
        String realmGetter001 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_name();
        if (realmGetter001 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, objKey, realmGetter001, false);
        }
        String realmGetter002 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$last_update_by();
        if (realmGetter002 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.last_update_byColKey, objKey, realmGetter002, false);
        }
        String realmGetter003 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$status_note();
        if (realmGetter003 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.status_noteColKey, objKey, realmGetter003, false);
        }
        String realmGetter004 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$deleted();
        if (realmGetter004 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, objKey, realmGetter004, false);
        }
        String realmGetter005 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGetter005 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGetter005, false);
        }
        String realmGetter006 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGetter006 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGetter006, false);
        }
        Number realmGetter007 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$location_id();
        if (realmGetter007 != null) {
          long value = (long) realmGetter007;
          Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, objKey, value, false);
        }
        // Primitive fields are always written, since they have no null state to skip.
        long realmGetter008 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$separatorId();
          Table.nativeSetLong(tableNativePtr, columnInfo.separatorIdColKey, objKey, realmGetter008, false);
        int realmGetter009 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$isDisabled();
          Table.nativeSetLong(tableNativePtr, columnInfo.isDisabledColKey, objKey, realmGetter009, false);
        int realmGetter010 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$is_pririnia_triage();
          Table.nativeSetLong(tableNativePtr, columnInfo.is_pririnia_triageColKey, objKey, realmGetter010, false);
        return objKey;
    }

    /**
     * Inserts each object from the iterator with the same per-field rules as the single-object
     * insert, but looks up table and column info once for the whole batch. Every element must be
     * an AppointmentStatusModel or the cast fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppointmentStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentStatusModelColumnInfo columnInfo = (AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentStatusModel.class);
        AppointmentStatusModel object = null;
        while (objects.hasNext()) {
            object = (AppointmentStatusModel) objects.next();
            // Objects already in the cache, from earlier in the batch or reached through links,
            // are skipped, so a duplicate in the iterator produces one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from a Realm at the same path is recorded with its existing key
                // and not written again.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // As in the single insert, the key is cached before the link is followed so cycles
            // resolve through the cache.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$appointmentBusinessStatusModel();
            if (appointmentBusinessStatusModelObj != null) {
                Long cacheappointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
                if (cacheappointmentBusinessStatusModel == null) {
                    // The linked object goes through the linked type's single-object insert with
                    // the same cache.
                    cacheappointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, appointmentBusinessStatusModelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, objKey, (long) cacheappointmentBusinessStatusModel, false);
            }
            // Nullable fields are skipped when null, matching the single-object insert.
            Number realmGetter000 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_id();
            if (realmGetter000 != null) {
              long value = (long) realmGetter000;
              Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, objKey, value, false);
            }
            String realmGetter001 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_name();
            if (realmGetter001 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, objKey, realmGetter001, false);
            }
            String realmGetter002 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$last_update_by();
            if (realmGetter002 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.last_update_byColKey, objKey, realmGetter002, false);
            }
            String realmGetter003 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$status_note();
            if (realmGetter003 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.status_noteColKey, objKey, realmGetter003, false);
            }
            String realmGetter004 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$deleted();
            if (realmGetter004 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, objKey, realmGetter004, false);
            }
            String realmGetter005 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$created_at();
            if (realmGetter005 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGetter005, false);
            }
            String realmGetter006 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$updated_at();
            if (realmGetter006 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGetter006, false);
            }
            Number realmGetter007 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$location_id();
            if (realmGetter007 != null) {
              long value = (long) realmGetter007;
              Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, objKey, value, false);
            }
            // Primitive fields are written for every inserted object.
            long realmGetter008 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$separatorId();
              Table.nativeSetLong(tableNativePtr, columnInfo.separatorIdColKey, objKey, realmGetter008, false);
            int realmGetter009 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$isDisabled();
              Table.nativeSetLong(tableNativePtr, columnInfo.isDisabledColKey, objKey, realmGetter009, false);
            int realmGetter010 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$is_pririnia_triage();
              Table.nativeSetLong(tableNativePtr, columnInfo.is_pririnia_triageColKey, objKey, realmGetter010, false);
        }
    }

    public static long insertOrUpdate(Realm realm, AppointmentStatusModel object, Map<RealmModel,Long> cache) {
        // Each call creates a fresh row with OsObject.createRow, as insert does; the difference is
        // that null fields and a missing link are written explicitly and the linked object goes
        // through its own insertOrUpdate.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed at the same path returns its existing key with nothing
            // written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AppointmentStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentStatusModelColumnInfo columnInfo = (AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentStatusModel.class);
        long objKey = OsObject.createRow(table);
        // Cached before the link is followed so a cycle back to this object resolves to this key.
        cache.put(object, objKey);

        AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$appointmentBusinessStatusModel();
        if (appointmentBusinessStatusModelObj != null) {
            Long cacheappointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
            if (cacheappointmentBusinessStatusModel == null) {
                // Uses the linked type's insertOrUpdate, so the linked object is handled by its
                // own update rules.
                cacheappointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, appointmentBusinessStatusModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, objKey, (long) cacheappointmentBusinessStatusModel, false);
        } else {
            // A null link is cleared explicitly instead of being left untouched as in insert.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, objKey);
        }
        Number realmGetter000 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_id();
        if (realmGetter000 != null) {
          long value = (long) realmGetter000;
          Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, objKey, value, false);
        } else {
          // Null boxed values are written as null cells instead of being skipped.
          Table.nativeSetNull(tableNativePtr, columnInfo.business_idColKey, objKey, false);
        }
        String realmGetter001 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_name();
        if (realmGetter001 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, objKey, realmGetter001, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.business_nameColKey, objKey, false);
        }
        String realmGetter002 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$last_update_by();
        if (realmGetter002 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.last_update_byColKey, objKey, realmGetter002, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.last_update_byColKey, objKey, false);
        }
        String realmGetter003 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$status_note();
        if (realmGetter003 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.status_noteColKey, objKey, realmGetter003, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.status_noteColKey, objKey, false);
        }
        String realmGetter004 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$deleted();
        if (realmGetter004 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, objKey, realmGetter004, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, objKey, false);
        }
        String realmGetter005 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGetter005 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGetter005, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, objKey, false);
        }
        String realmGetter006 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGetter006 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGetter006, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, objKey, false);
        }
        Number realmGetter007 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$location_id();
        if (realmGetter007 != null) {
          long value = (long) realmGetter007;
          Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, objKey, value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.location_idColKey, objKey, false);
        }
        // Primitive fields are written unconditionally, as in insert.
        long realmGetter008 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$separatorId();
          Table.nativeSetLong(tableNativePtr, columnInfo.separatorIdColKey, objKey, realmGetter008, false);
        int realmGetter009 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$isDisabled();
          Table.nativeSetLong(tableNativePtr, columnInfo.isDisabledColKey, objKey, realmGetter009, false);
        int realmGetter010 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$is_pririnia_triage();
          Table.nativeSetLong(tableNativePtr, columnInfo.is_pririnia_triageColKey, objKey, realmGetter010, false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: same per-field rules, with table and column info looked up
     * once for all objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppointmentStatusModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentStatusModelColumnInfo columnInfo = (AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentStatusModel.class);
        AppointmentStatusModel object = null;
        while (objects.hasNext()) {
            object = (AppointmentStatusModel) objects.next();
            // Cached objects are skipped, so an object repeated in the iterator or already reached
            // through a link is handled once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects at the same path keep their existing key and are not rewritten.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$appointmentBusinessStatusModel();
            if (appointmentBusinessStatusModelObj != null) {
                Long cacheappointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
                if (cacheappointmentBusinessStatusModel == null) {
                    // The linked object is passed to its type's insertOrUpdate with the shared
                    // cache.
                    cacheappointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, appointmentBusinessStatusModelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, objKey, (long) cacheappointmentBusinessStatusModel, false);
            } else {
                // With no linked object, the link column of the new row is cleared explicitly.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, objKey);
            }
            Number realmGetter000 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_id();
            if (realmGetter000 != null) {
              long value = (long) realmGetter000;
              Table.nativeSetLong(tableNativePtr, columnInfo.business_idColKey, objKey, value, false);
            } else {
              // Null values become null cells in the batch form as well.
              Table.nativeSetNull(tableNativePtr, columnInfo.business_idColKey, objKey, false);
            }
            String realmGetter001 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$business_name();
            if (realmGetter001 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, objKey, realmGetter001, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.business_nameColKey, objKey, false);
            }
            String realmGetter002 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$last_update_by();
            if (realmGetter002 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.last_update_byColKey, objKey, realmGetter002, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.last_update_byColKey, objKey, false);
            }
            String realmGetter003 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$status_note();
            if (realmGetter003 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.status_noteColKey, objKey, realmGetter003, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.status_noteColKey, objKey, false);
            }
            String realmGetter004 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$deleted();
            if (realmGetter004 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, objKey, realmGetter004, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, objKey, false);
            }
            String realmGetter005 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$created_at();
            if (realmGetter005 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, objKey, realmGetter005, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, objKey, false);
            }
            String realmGetter006 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$updated_at();
            if (realmGetter006 != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, objKey, realmGetter006, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, objKey, false);
            }
            Number realmGetter007 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$location_id();
            if (realmGetter007 != null) {
              long value = (long) realmGetter007;
              Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, objKey, value, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.location_idColKey, objKey, false);
            }
            // Primitive fields are always written.
            long realmGetter008 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$separatorId();
              Table.nativeSetLong(tableNativePtr, columnInfo.separatorIdColKey, objKey, realmGetter008, false);
            int realmGetter009 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$isDisabled();
              Table.nativeSetLong(tableNativePtr, columnInfo.isDisabledColKey, objKey, realmGetter009, false);
            int realmGetter010 = ((com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) object).realmGet$is_pririnia_triage();
              Table.nativeSetLong(tableNativePtr, columnInfo.is_pririnia_triageColKey, objKey, realmGetter010, false);
        }
    }

    /**
     * Returns an unmanaged copy of realmObject, following links only down to maxDepth; null or
     * too-deep input returns null. For example, with maxDepth 0 this object's fields are copied,
     * but the link is requested at depth 1, which exceeds 0, so the copy's link is null.
     */
    public static AppointmentStatusModel createDetachedCopy(AppointmentStatusModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records for each source object the unmanaged copy and the lowest depth at
        // which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppointmentStatusModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppointmentStatusModel();
            // A new copy is cached before its fields are filled so a cycle back to this object
            // returns the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppointmentStatusModel) cachedObject.object;
            }
            // Reached at a shallower depth than before, the existing copy is refilled so its link
            // can go one level deeper; for example, a copy filled at depth 2 and now reached at
            // depth 1 gets its link copied at depth 2 instead of 3.
            unmanagedObject = (AppointmentStatusModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts rely on the model class and the managed proxy implementing the proxy
        // interface, so fields can be read and set through the same accessors.
        com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface realmSource = (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The link is copied one level deeper than this object, which is how maxDepth bounds the
        // walk.
        int nextDepth = currentDepth + 1;

        // Deep copy of appointmentBusinessStatusModel
        unmanagedCopy.realmSet$appointmentBusinessStatusModel(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createDetachedCopy(realmSource.realmGet$appointmentBusinessStatusModel(), nextDepth, maxDepth, cache));

        // Scalar fields are copied by value through the getters and setters; strings and boxed
        // numbers are passed on as returned.
        unmanagedCopy.realmSet$business_id(realmSource.realmGet$business_id());
        unmanagedCopy.realmSet$business_name(realmSource.realmGet$business_name());
        unmanagedCopy.realmSet$last_update_by(realmSource.realmGet$last_update_by());
        unmanagedCopy.realmSet$status_note(realmSource.realmGet$status_note());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$location_id(realmSource.realmGet$location_id());
        // Primitive fields are copied as they are, including 0.
        unmanagedCopy.realmSet$separatorId(realmSource.realmGet$separatorId());
        unmanagedCopy.realmSet$isDisabled(realmSource.realmGet$isDisabled());
        unmanagedCopy.realmSet$is_pririnia_triage(realmSource.realmGet$is_pririnia_triage());

        return unmanagedObject;
    }

    /**
     * Static helpers call this to reach the realm and row behind a managed instance, for example
     * to compare Realm paths or read the object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Unlike the accessors, this does not call checkIfValid before reading the path and row.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for key 4294967297
        // that is 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
