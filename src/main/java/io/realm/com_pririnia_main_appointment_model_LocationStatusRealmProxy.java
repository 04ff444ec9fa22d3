/*
 * Binds the LocationStatus model to a row of a Realm table. The nested column-info class resolves
 * the seven column keys once per schema, and the realmGet$/realmSet$ accessors read and write
 * those columns on the row held in proxyState. Static entry points bring data in from JSON
 * objects, JSON streams, unmanaged instances (copyOrUpdate, copy, update) and bulk writes (insert,
 * insertOrUpdate), all keyed by the nullable string primary key locationStatusId, and pass a cache
 * through recursive calls into the AppointmentBusinessStatusModel proxy. createDetachedCopy goes
 * the other way, to unmanaged copies limited by depth. A proxy is usable only after
 * BaseRealm.objectContext is filled, because realm$injectObjectContext takes its realm, row and
 * column info from there, so each constructor call in this class sets that context first and
 * clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pririnia_main_appointment_model_LocationStatusRealmProxy extends com.pririnia.main.appointment.model.LocationStatus
    implements RealmObjectProxy, com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface {

    /**
     * Holds the column key of each LocationStatus property, looked up by name in the open schema.
     * Accessors and import methods pass these keys to Row and Table rather than property names, so
     * the keys must come from the same schema as the row they are used on.
     */
    static final class LocationStatusColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property. Each is assigned in the schema constructor and carried
         * over by copy(ColumnInfo, ColumnInfo); a property added to the model needs a field here,
         * a line in both places and a line in createExpectedObjectSchemaInfo.
         */
        long appointmentBusinessStatusModelColKey;
        long deletedColKey;
        long created_atColKey;
        long updated_atColKey;
        long location_idColKey;
        long for_meColKey;
        long locationStatusIdColKey;

        LocationStatusColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the seven columns registered below.
            super(7);
            // Each addColumnDetails call resolves the key of one property in this object schema
            // and records it under its name; the two name arguments are equal for every property
            // here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocationStatus");
            this.appointmentBusinessStatusModelColKey = addColumnDetails("appointmentBusinessStatusModel", "appointmentBusinessStatusModel", objectSchemaInfo);
            this.deletedColKey = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.location_idColKey = addColumnDetails("location_id", "location_id", objectSchemaInfo);
            this.for_meColKey = addColumnDetails("for_me", "for_me", objectSchemaInfo);
            this.locationStatusIdColKey = addColumnDetails("locationStatusId", "locationStatusId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor handles what ColumnInfo itself stores, and
         * copy(src, this) then carries over the seven key fields that only this subclass declares.
         */
        LocationStatusColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LocationStatusColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be LocationStatusColumnInfo or these casts throw
            // ClassCastException. A key field left out of this method stays at zero in every copy.
            final LocationStatusColumnInfo src = (LocationStatusColumnInfo) rawSrc;
            final LocationStatusColumnInfo dst = (LocationStatusColumnInfo) rawDst;
            dst.appointmentBusinessStatusModelColKey = src.appointmentBusinessStatusModelColKey;
            dst.deletedColKey = src.deletedColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.location_idColKey = src.location_idColKey;
            dst.for_meColKey = src.for_meColKey;
            dst.locationStatusIdColKey = src.locationStatusIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and returned as the same instance by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private LocationStatusColumnInfo columnInfo;
    /**
     * Both this field and columnInfo stay null until realm$injectObjectContext runs. Every
     * accessor and the constructor dereference proxyState, so a proxy built without a filled
     * object context fails on first use with a NullPointerException.
     */
    private ProxyState<com.pririnia.main.appointment.model.LocationStatus> proxyState;

    /**
     * proxyState must already be injected when this line runs. Marking construction finished
     * switches every setter from the default-value path, which may ignore the write, to the direct
     * path that checks the realm and writes to the row.
     */
    com_pririnia_main_appointment_model_LocationStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a repeated call keeps the first realm, row and flags
        // rather than rebinding to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by the caller just before constructing the proxy. Reading it binds
        // this proxy to that realm, row, column info, default-value flag and excluded-field list;
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all clear it right
        // after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LocationStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.appointment.model.LocationStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public com.pririnia.main.appointment.model.AppointmentBusinessStatusModel realmGet$appointmentBusinessStatusModel() {
        // Validates the realm before touching the row. A null link returns null; otherwise the
        // target's object key becomes a proxy through realm.get, with default values turned off
        // and no excluded fields, so building that proxy does not write defaults into the linked
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.appointmentBusinessStatusModelColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class, proxyState.getRow$realm().getLink(columnInfo.appointmentBusinessStatusModelColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$appointmentBusinessStatusModel(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel value) {
        // The cast to Realm is needed for copyToRealmOrUpdate below; it fails with
        // ClassCastException if the proxy belongs to another BaseRealm subtype.
        Realm realm = (Realm) proxyState.getRealm$realm();

        // Under construction, this setter only receives values assigned while the proxy is being
        // built. They are dropped when the context refuses defaults, as it does for existing rows,
        // or when the JSON import listed this field in excludeFields because it sets the link
        // itself afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("appointmentBusinessStatusModel")) {
                return;
            }
            // A link needs a row key, so an unmanaged value is first copied into the realm,
            // inserting it or updating the row with its primary key, and the managed copy is
            // linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.appointmentBusinessStatusModelColKey);
            } else {
                proxyState.checkValidObject(value);
                // Writes through the Table with the default flag set to true, using this row's key
                // and the target's key.
                row.getTable().setLink(columnInfo.appointmentBusinessStatusModelColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction there is no copy step: the realm is validated, checkValidObject
            // runs on the value, and only then is the target's row key read and stored.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.appointmentBusinessStatusModelColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.appointmentBusinessStatusModelColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public String realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string; the column is required, so it holds a value for any row
        // written through this class's setters.
        return proxyState.getRow$realm().getString(columnInfo.deletedColKey);
    }

    /**
     * deleted is a required column. On both paths a null throws IllegalArgumentException, but
     * under construction the accept-defaults check comes first, so when defaults are refused the
     * null is ignored without an error.
     */
    public void realmSet$deleted(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            }
            row.getTable().setString(columnInfo.deletedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.deletedColKey, value);
        }
    }

    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * created_at is nullable: a null writes a database null and returns before setString. The
     * construction path writes through the Table with the default flag true; the normal path
     * validates the realm first. updated_at and for_me follow the same pattern.
     */
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
        }
    }

    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
        }
    }

    /**
     * The isNull check comes first because getLong returns a plain long that cannot express null;
     * a null column becomes a null Long and any other value is boxed.
     */
    public Long realmGet$location_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.location_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.location_idColKey);
    }

    /**
     * Same null handling as the nullable string columns; a non-null Long is unboxed for setLong on
     * either path.
     */
    public void realmSet$location_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.location_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.location_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.location_idColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.location_idColKey, value);
        }
    }

    public String realmGet$for_me() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.for_meColKey);
    }

    public void realmSet$for_me(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.for_meColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.for_meColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.for_meColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.for_meColKey, value);
        }
    }

    public String realmGet$locationStatusId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationStatusIdColKey);
    }

    public void realmSet$locationStatusId(String value) {
        // During construction the call is ignored because the primary key was fixed when the row
        // was created. Afterwards every call, even one with the current value, throws
        // RealmException once the realm check passes.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'locationStatusId' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects: one OBJECT link to
        // AppointmentBusinessStatusModel and six persisted columns, seven properties in all,
        // matching the count passed here. The three booleans of addPersistedProperty are primary
        // key, indexed and required, so deleted is the only required column and locationStatusId
        // is the primary key but still nullable, which is why key lookups elsewhere use
        // findFirstNull when the key is null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "LocationStatus", false, 7, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "appointmentBusinessStatusModel", RealmFieldType.OBJECT, "AppointmentBusinessStatusModel");
        builder.addPersistedProperty(NO_ALIAS, "deleted", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "location_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "for_me", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "locationStatusId", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LocationStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocationStatusColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the schema and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "LocationStatus";
    }

    /**
     * Returns a managed LocationStatus built from a JSONObject. With update set it first looks for
     * a row with the JSON key and wraps it; otherwise, or when none is found, it creates a row
     * with that key. Either way only the fields present in the JSON are then written, so on an
     * update an absent field keeps its stored value.
     */
    public static com.pririnia.main.appointment.model.LocationStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields whose construction-time defaults must not be written; only the link can
        // end up here.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pririnia_main_appointment_model_LocationStatusRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
            LocationStatusColumnInfo columnInfo = (LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class);
            long pkColumnKey = columnInfo.locationStatusIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. With
            // update true and no locationStatusId at all, the code searches for the row with a
            // null key; if there is none, the block below throws because has() is false.
            if (json.isNull("locationStatusId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("locationStatusId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is wrapped with defaults refused, so constructing the proxy
                    // does not overwrite stored values with the model's initial values. The
                    // finally block clears the context even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_appointment_model_LocationStatusRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the link makes its setter ignore a construction-time value, which would
            // otherwise be copied into the realm as a separate object before the JSON value
            // replaces it.
            if (json.has("appointmentBusinessStatusModel")) {
                excludeFields.add("appointmentBusinessStatusModel");
            }
            if (json.has("locationStatusId")) {
                if (json.isNull("locationStatusId")) {
                    // Creates the row with the given key, null included, and accepts
                    // construction-time defaults except for the excluded fields.
                    obj = (io.realm.com_pririnia_main_appointment_model_LocationStatusRealmProxy) realm.createObjectInternal(com.pririnia.main.appointment.model.LocationStatus.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_appointment_model_LocationStatusRealmProxy) realm.createObjectInternal(com.pririnia.main.appointment.model.LocationStatus.class, json.getString("locationStatusId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'locationStatusId'.");
            }
        }

        // New and found objects are filled by the same code. An explicit JSON null for deleted
        // reaches realmSet$deleted(null) and throws IllegalArgumentException, because that column
        // is required.
        final com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) obj;
        if (json.has("appointmentBusinessStatusModel")) {
            if (json.isNull("appointmentBusinessStatusModel")) {
                objProxy.realmSet$appointmentBusinessStatusModel(null);
            } else {
                // The nested object goes through the same method of its own proxy with the same
                // update flag, and the managed result it returns is linked.
                com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("appointmentBusinessStatusModel"), update);
                objProxy.realmSet$appointmentBusinessStatusModel(appointmentBusinessStatusModelObj);
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((String) json.getString("deleted"));
            }
        }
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
        if (json.has("location_id")) {
            if (json.isNull("location_id")) {
                objProxy.realmSet$location_id(null);
            } else {
                // getLong accepts any JSON number and drops a fraction, so 12.9 is stored as 12.
                objProxy.realmSet$location_id((long) json.getLong("location_id"));
            }
        }
        if (json.has("for_me")) {
            if (json.isNull("for_me")) {
                objProxy.realmSet$for_me(null);
            } else {
                objProxy.realmSet$for_me((String) json.getString("for_me"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.pririnia.main.appointment.model.LocationStatus createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.pririnia.main.appointment.model.LocationStatus obj = new com.pririnia.main.appointment.model.LocationStatus();
        final com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appointmentBusinessStatusModel")) {
                // A null token must still be consumed with skipValue, or the next nextName call
                // would land on the null value and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appointmentBusinessStatusModel(null);
                } else {
                    // The nested object is read from this same reader, so the reader is positioned
                    // after that object when the loop continues.
                    com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$appointmentBusinessStatusModel(appointmentBusinessStatusModelObj);
                }
            } else if (name.equals("deleted")) {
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
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$location_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$location_id(null);
                }
            } else if (name.equals("for_me")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$for_me((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$for_me(null);
                }
            } else if (name.equals("locationStatusId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The value lands on the unmanaged model, so the primary-key guard in
                    // realmSet$locationStatusId does not apply here.
                    objProxy.realmSet$locationStatusId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$locationStatusId(null);
                }
                // Set for a null value as well; only a missing name triggers the exception below.
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'locationStatusId'.");
        }
        // Returns the managed object from copyToRealmOrUpdate, not obj, which stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_appointment_model_LocationStatusRealmProxy newProxyInstance(BaseRealm realm,
                                                                                      Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info is read from the realm's schema rather than passed in, so the new proxy uses
        // the key mapping of that realm.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_appointment_model_LocationStatusRealmProxy obj = new io.realm.com_pririnia_main_appointment_model_LocationStatusRealmProxy();
        // Cleared right away so a later construction on this thread cannot bind to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live managed object from the same realm file
     * is returned unchanged; otherwise, with update set and a row with the same key present, that
     * row is overwritten through update(), and in every other case copy() creates a new row.
     * Example: with update true, key A already stored goes to update, while key B with no row goes
     * to copy.
     */
    public static com.pririnia.main.appointment.model.LocationStatus copyOrUpdate(Realm realm, LocationStatusColumnInfo columnInfo, com.pririnia.main.appointment.model.LocationStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied as if unmanaged. A managed object from
        // another thread throws IllegalArgumentException; one from another file on the same thread
        // falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already produced in this call tree, so an
        // object reached twice, or again through a cycle of links, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.appointment.model.LocationStatus) cachedRealmObject;
        }

        com.pririnia.main.appointment.model.LocationStatus realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
            long pkColumnKey = columnInfo.locationStatusIdColKey;
            com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface proxyObject = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            String value = proxyObject.realmGet$locationStatusId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row turns the request into a plain copy, with update still passed on for
            // linked objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with defaults refused and caches it before update()
                    // runs, so links that lead back to this object reuse the proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_appointment_model_LocationStatusRealmProxy();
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
     * Creates a new row from the source object, or returns the proxy already cached for it. Scalar
     * fields, primary key included, go into one OsObjectBuilder, createNewObject writes the row,
     * and the new proxy is cached before the link is handled.
     */
    public static com.pririnia.main.appointment.model.LocationStatus copy(Realm realm, LocationStatusColumnInfo columnInfo, com.pririnia.main.appointment.model.LocationStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.appointment.model.LocationStatus) cachedRealmObject;
        }

        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface unmanagedSource = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.deletedColKey, unmanagedSource.realmGet$deleted());
        builder.addString(columnInfo.created_atColKey, unmanagedSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, unmanagedSource.realmGet$updated_at());
        // addInteger takes the boxed Long, so a null location_id is passed on as null rather than
        // unboxed.
        builder.addInteger(columnInfo.location_idColKey, unmanagedSource.realmGet$location_id());
        builder.addString(columnInfo.for_meColKey, unmanagedSource.realmGet$for_me());
        builder.addString(columnInfo.locationStatusIdColKey, unmanagedSource.realmGet$locationStatusId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row is built with defaults refused, so the model's initial values
        // do not overwrite what the builder just wrote.
        com_pririnia_main_appointment_model_LocationStatusRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = unmanagedSource.realmGet$appointmentBusinessStatusModel();
        // The link goes through the new proxy's setter on the path after construction. A target
        // already cached is reused; otherwise it is copied or updated recursively with the same
        // update flag, cache and flags.
        if (appointmentBusinessStatusModelObj == null) {
            realmObjectCopy.realmSet$appointmentBusinessStatusModel(null);
        } else {
            com.pririnia.main.appointment.model.AppointmentBusinessStatusModel cache_appointmentBusinessStatusModel = (com.pririnia.main.appointment.model.AppointmentBusinessStatusModel) cache.get(appointmentBusinessStatusModelObj);
            if (cache_appointmentBusinessStatusModel != null) {
                realmObjectCopy.realmSet$appointmentBusinessStatusModel(cache_appointmentBusinessStatusModel);
            } else {
                realmObjectCopy.realmSet$appointmentBusinessStatusModel(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class), appointmentBusinessStatusModelObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating proxies and returns its row key.
     * There is no update mode: a key that already exists makes throwDuplicatePrimaryKeyException
     * throw. Only non-null values are written, so null fields keep whatever
     * createRowWithPrimaryKey left in the new row.
     */
    public static long insert(Realm realm, com.pririnia.main.appointment.model.LocationStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object of the same realm file is not written again; its existing key is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
        long tableNativePtr = table.getNativePtr();
        LocationStatusColumnInfo columnInfo = (LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class);
        long pkColumnKey = columnInfo.locationStatusIdColKey;
        long rowIndex = Table.NO_MATCH;
        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface proxyObject = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) object;
        String primaryKeyValue = proxyObject.realmGet$locationStatusId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before following the link, so a chain of links that leads back to this object
        // finds its key instead of inserting it again.
        cache.put(object, rowIndex);
        com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = proxyObject.realmGet$appointmentBusinessStatusModel();
        if (appointmentBusinessStatusModelObj != null) {
            // A target already in the cache reuses its key; otherwise it is inserted by its own
            // class's insert, which returns the key that nativeSetLink needs.
            Long cache_appointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
            if (cache_appointmentBusinessStatusModel == null) {
                cache_appointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, appointmentBusinessStatusModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, rowIndex, cache_appointmentBusinessStatusModel, false);
        }
        String realmGet$deleted = proxyObject.realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted, false);
        }
        String realmGet$created_at = proxyObject.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = proxyObject.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        }
        Long realmGet$location_id = proxyObject.realmGet$location_id();
        if (realmGet$location_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, rowIndex, realmGet$location_id, false);
        }
        String realmGet$for_me = proxyObject.realmGet$for_me();
        if (realmGet$for_me != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.for_meColKey, rowIndex, realmGet$for_me, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache, for example written earlier as a link target, are
     * skipped, and a duplicate key throws at the object that has it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
        long tableNativePtr = table.getNativePtr();
        LocationStatusColumnInfo columnInfo = (LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class);
        long pkColumnKey = columnInfo.locationStatusIdColKey;
        com.pririnia.main.appointment.model.LocationStatus object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.appointment.model.LocationStatus) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // A managed object of this realm only records its existing key, so later links to
                // it resolve without writing anything.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }

            long rowIndex = Table.NO_MATCH;
            com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface proxyObject = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) object;
            String primaryKeyValue = proxyObject.realmGet$locationStatusId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = proxyObject.realmGet$appointmentBusinessStatusModel();
            if (appointmentBusinessStatusModelObj != null) {
                Long cache_appointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
                if (cache_appointmentBusinessStatusModel == null) {
                    cache_appointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, appointmentBusinessStatusModelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, rowIndex, cache_appointmentBusinessStatusModel, false);
            }
            String realmGet$deleted = proxyObject.realmGet$deleted();
            if (realmGet$deleted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted, false);
            }
            String realmGet$created_at = proxyObject.realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
            }
            String realmGet$updated_at = proxyObject.realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
            }
            Long realmGet$location_id = proxyObject.realmGet$location_id();
            if (realmGet$location_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, rowIndex, realmGet$location_id, false);
            }
            String realmGet$for_me = proxyObject.realmGet$for_me();
            if (realmGet$for_me != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.for_meColKey, rowIndex, realmGet$for_me, false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the same key is reused and overwritten instead of
     * being rejected. Every column is written, with null for a null value and a nullified link for
     * a null reference, so the row ends up matching the object rather than merged with old values:
     * a stored for_me of x becomes null when the object's for_me is null.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.appointment.model.LocationStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
        long tableNativePtr = table.getNativePtr();
        LocationStatusColumnInfo columnInfo = (LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class);
        long pkColumnKey = columnInfo.locationStatusIdColKey;
        long rowIndex = Table.NO_MATCH;
        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface proxyObject = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) object;
        String primaryKeyValue = proxyObject.realmGet$locationStatusId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its key and is overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = proxyObject.realmGet$appointmentBusinessStatusModel();
        if (appointmentBusinessStatusModelObj != null) {
            Long cache_appointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
            if (cache_appointmentBusinessStatusModel == null) {
                // The target is written with insertOrUpdate too, so a linked object whose key
                // exists is overwritten instead of throwing.
                cache_appointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, appointmentBusinessStatusModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, rowIndex, cache_appointmentBusinessStatusModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, rowIndex);
        }
        String realmGet$deleted = proxyObject.realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
        }
        String realmGet$created_at = proxyObject.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
        }
        String realmGet$updated_at = proxyObject.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
        }
        Long realmGet$location_id = proxyObject.realmGet$location_id();
        if (realmGet$location_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, rowIndex, realmGet$location_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.location_idColKey, rowIndex, false);
        }
        String realmGet$for_me = proxyObject.realmGet$for_me();
        if (realmGet$for_me != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.for_meColKey, rowIndex, realmGet$for_me, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.for_meColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping of cached objects and same-realm managed
     * objects as the bulk insert, and the same full overwrite of each row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
        long tableNativePtr = table.getNativePtr();
        LocationStatusColumnInfo columnInfo = (LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class);
        long pkColumnKey = columnInfo.locationStatusIdColKey;
        com.pririnia.main.appointment.model.LocationStatus object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.appointment.model.LocationStatus) objects.next();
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

            long rowIndex = Table.NO_MATCH;
            com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface proxyObject = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) object;
            String primaryKeyValue = proxyObject.realmGet$locationStatusId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = proxyObject.realmGet$appointmentBusinessStatusModel();
            if (appointmentBusinessStatusModelObj != null) {
                Long cache_appointmentBusinessStatusModel = cache.get(appointmentBusinessStatusModelObj);
                if (cache_appointmentBusinessStatusModel == null) {
                    cache_appointmentBusinessStatusModel = com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, appointmentBusinessStatusModelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, rowIndex, cache_appointmentBusinessStatusModel, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.appointmentBusinessStatusModelColKey, rowIndex);
            }
            String realmGet$deleted = proxyObject.realmGet$deleted();
            if (realmGet$deleted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
            }
            String realmGet$created_at = proxyObject.realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
            }
            String realmGet$updated_at = proxyObject.realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
            }
            Long realmGet$location_id = proxyObject.realmGet$location_id();
            if (realmGet$location_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.location_idColKey, rowIndex, realmGet$location_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.location_idColKey, rowIndex, false);
            }
            String realmGet$for_me = proxyObject.realmGet$for_me();
            if (realmGet$for_me != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.for_meColKey, rowIndex, realmGet$for_me, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.for_meColKey, rowIndex, false);
            }
        }
    }

    public static com.pririnia.main.appointment.model.LocationStatus createDetachedCopy(com.pririnia.main.appointment.model.LocationStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns an unmanaged copy of a managed object, following the link down to maxDepth.
        // Depth rises by one per link and anything past maxDepth, or a null object, becomes null:
        // with currentDepth 0 and maxDepth 0 the copy gets every scalar field but a null
        // appointmentBusinessStatusModel.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the shallowest depth it was copied
        // at, so an object met twice yields one unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.appointment.model.LocationStatus unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.appointment.model.LocationStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Met again at the same or a deeper level, the earlier copy already reaches at least
            // as far and is returned. Met at a shallower level, its fields are copied again:
            // copied at depth 2 with maxDepth 3, then met at depth 1, minDepth becomes 1 and the
            // link now reaches one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.appointment.model.LocationStatus) cachedObject.object;
            }
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            unmanagedObject = (com.pririnia.main.appointment.model.LocationStatus) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface realmSource = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of appointmentBusinessStatusModel
        unmanagedCopy.realmSet$appointmentBusinessStatusModel(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createDetachedCopy(realmSource.realmGet$appointmentBusinessStatusModel(), currentDepth + 1, maxDepth, cache));

        // Standard field copy
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$location_id(realmSource.realmGet$location_id());
        unmanagedCopy.realmSet$for_me(realmSource.realmGet$for_me());
        // The target is a plain model object, so the primary-key guard of the proxy setter does
        // not apply.
        unmanagedCopy.realmSet$locationStatusId(realmSource.realmGet$locationStatusId());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, nulls
     * included, in one updateExistingTopLevelObject call, and returns realmObject. The primary key
     * is written with the value the row was found by in copyOrUpdate, so it does not change.
     */
    static com.pririnia.main.appointment.model.LocationStatus update(Realm realm, LocationStatusColumnInfo columnInfo, com.pririnia.main.appointment.model.LocationStatus realmObject, com.pririnia.main.appointment.model.LocationStatus newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface realmObjectTarget = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) realmObject;
        com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_LocationStatusRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.appointment.model.LocationStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
        builder.addInteger(columnInfo.location_idColKey, realmObjectSource.realmGet$location_id());
        builder.addString(columnInfo.for_meColKey, realmObjectSource.realmGet$for_me());
        builder.addString(columnInfo.locationStatusIdColKey, realmObjectSource.realmGet$locationStatusId());

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.pririnia.main.appointment.model.AppointmentBusinessStatusModel appointmentBusinessStatusModelObj = realmObjectSource.realmGet$appointmentBusinessStatusModel();
        // A null source link writes null and clears any previous target. The recursive call passes
        // update as true, matching the only path into this method, which requires update.
        if (appointmentBusinessStatusModelObj == null) {
            builder.addNull(columnInfo.appointmentBusinessStatusModelColKey);
        } else {
            com.pririnia.main.appointment.model.AppointmentBusinessStatusModel cache_appointmentBusinessStatusModel = (com.pririnia.main.appointment.model.AppointmentBusinessStatusModel) cache.get(appointmentBusinessStatusModelObj);
            if (cache_appointmentBusinessStatusModel != null) {
                builder.addObject(columnInfo.appointmentBusinessStatusModelColKey, cache_appointmentBusinessStatusModel);
            } else {
                builder.addObject(columnInfo.appointmentBusinessStatusModelColKey, com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class), appointmentBusinessStatusModelObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocationStatus = proxy[");
        stringBuilder.append("{appointmentBusinessStatusModel:");
        stringBuilder.append(realmGet$appointmentBusinessStatusModel() != null ? "AppointmentBusinessStatusModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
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
        stringBuilder.append("{location_id:");
        stringBuilder.append(realmGet$location_id() != null ? realmGet$location_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{for_me:");
        stringBuilder.append(realmGet$for_me() != null ? realmGet$for_me() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationStatusId:");
        stringBuilder.append(realmGet$locationStatusId() != null ? realmGet$locationStatusId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Holds the internal table name, the same string as in the schema description and
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LocationStatus";
    }
}
