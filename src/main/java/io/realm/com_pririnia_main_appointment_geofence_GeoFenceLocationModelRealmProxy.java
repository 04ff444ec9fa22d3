/*
 * Backs the GeoFenceLocationModel type with a Realm table row: each realmGet$/realmSet$ pair reads
 * or writes one of 17 columns through the row held in proxyState, using column keys cached in the
 * nested column-info class. Static helpers bring data in by several routes: from a JSONObject
 * straight into a new managed row, from a JsonReader into a plain object that is then copied in,
 * and from plain objects by builder (copy) or by native table writes (insert, insertOrUpdate).
 * createDetachedCopy takes data back out to plain objects. A proxy gets its Realm, row and column
 * keys from the thread-local object context, which newProxyInstance fills before construction and
 * clears afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.appointment.geofence.GeoFenceLocationModel;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy extends GeoFenceLocationModel implements RealmObjectProxy, com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo below.
     * getExpectedObjectSchemaInfo hands out this same instance on every call, so it must describe
     * the columns exactly as the rest of the class reads and writes them.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the Realm this proxy lives in. They come from the object context in
     * realm$injectObjectContext, and every getter and setter uses them to address the row's cells.
     */
    private GeoFenceLocationModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the exclude list for this proxy. It
     * stays null until realm$injectObjectContext runs, so every accessor below depends on that
     * call having happened first.
     */
    private ProxyState<GeoFenceLocationModel> proxyState;

    /**
     * Copies the thread-local object context into this instance. The early return makes a second
     * call a no-op, so state that is already set is never swapped for whatever context happens to
     * be current later. The context must already hold the right Realm, row and column info;
     * newProxyInstance arranges this before it constructs a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is kept per thread, so the values read here are the ones the caller set on
        // this same thread just before construction.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info. newProxyInstance
        // passes getColumnInfo(GeoFenceLocationModel.class), which meets that assumption; any
        // other ColumnInfo subclass would throw ClassCastException here.
        this.columnInfo = (GeoFenceLocationModelColumnInfo) realmObjectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        // Carries the flag that decides whether setter calls made while the object is still under
        // construction are written as defaults or dropped. newProxyInstance sets it to false.
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Maps each of the 17 model fields to the column key that the opened Realm file uses for it.
     * Keys are looked up by name, not by position, so they stay correct however the columns are
     * ordered on disk. A new field needs a key here, a lookup in the first constructor, a line in
     * copy, a property in the schema builder and writes in every static helper.
     */
    static final class GeoFenceLocationModelColumnInfo extends ColumnInfo {
        /**
         * The fields are declared alphabetically but filled in schema order by the constructor.
         * The order of declaration has no effect on which key a field gets.
         */
        long addressColKey;
        long appStatusColKey;
        long appt_idColKey;
        long checkInTimeColKey;
        long geofence_location_idColKey;
        long idColKey;
        long is_deletedColKey;
        long isBreachColKey;
        long latColKey;
        long lngColKey;
        long nameColKey;
        long notify_typeColKey;
        long onlineOfflineBreachColKey;
        long patient_consentColKey;
        long radiusColKey;
        long requestingProviderColKey;
        long userIdColKey;

        /**
         * Reads the keys from the schema of the open Realm. super(17) sizes the base class for the
         * 17 columns registered below, which is one call per field.
         */
        GeoFenceLocationModelColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(17);
            // The lookup name has to match getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME. Under any other name the object schema for this
            // table would not be found.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("GeoFenceLocationModel");
            // Each call records the field name and the column name, which are the same here, and
            // returns the key for that column in the given object schema.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.geofence_location_idColKey = addColumnDetails("geofence_location_id", "geofence_location_id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lngColKey = addColumnDetails("lng", "lng", objectSchemaInfo);
            this.radiusColKey = addColumnDetails("radius", "radius", objectSchemaInfo);
            this.notify_typeColKey = addColumnDetails("notify_type", "notify_type", objectSchemaInfo);
            this.patient_consentColKey = addColumnDetails("patient_consent", "patient_consent", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.requestingProviderColKey = addColumnDetails("requestingProvider", "requestingProvider", objectSchemaInfo);
            this.appStatusColKey = addColumnDetails("appStatus", "appStatus", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.isBreachColKey = addColumnDetails("isBreach", "isBreach", objectSchemaInfo);
            this.onlineOfflineBreachColKey = addColumnDetails("onlineOfflineBreach", "onlineOfflineBreach", objectSchemaInfo);
            this.appt_idColKey = addColumnDetails("appt_id", "appt_id", objectSchemaInfo);
            this.checkInTimeColKey = addColumnDetails("checkInTime", "checkInTime", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). It passes z through to the base class unchanged
         * and then takes every key from the source with the two-argument copy below.
         */
        GeoFenceLocationModelColumnInfo(ColumnInfo columnInfo, boolean z) {
            super(columnInfo, z);
            copy(columnInfo, this);
        }

        /**
         * Lets the base class clone this info while keeping the concrete type, so the casts in the
         * two-argument copy still hold on the clone.
         */
        @Override
        protected final ColumnInfo copy(boolean z) {
            return new GeoFenceLocationModelColumnInfo(this, z);
        }

        /**
         * Overwrites every key in the second argument with the one from the first. Both arguments
         * must be this concrete class or the casts throw ClassCastException. A key left out here
         * would keep its previous value in the target (0 for a fresh instance) instead of the
         * source's key.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo = (GeoFenceLocationModelColumnInfo) columnInfo;
            GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo2 = (GeoFenceLocationModelColumnInfo) columnInfo2;
            geoFenceLocationModelColumnInfo2.idColKey = geoFenceLocationModelColumnInfo.idColKey;
            geoFenceLocationModelColumnInfo2.geofence_location_idColKey = geoFenceLocationModelColumnInfo.geofence_location_idColKey;
            geoFenceLocationModelColumnInfo2.nameColKey = geoFenceLocationModelColumnInfo.nameColKey;
            geoFenceLocationModelColumnInfo2.addressColKey = geoFenceLocationModelColumnInfo.addressColKey;
            geoFenceLocationModelColumnInfo2.latColKey = geoFenceLocationModelColumnInfo.latColKey;
            geoFenceLocationModelColumnInfo2.lngColKey = geoFenceLocationModelColumnInfo.lngColKey;
            geoFenceLocationModelColumnInfo2.radiusColKey = geoFenceLocationModelColumnInfo.radiusColKey;
            geoFenceLocationModelColumnInfo2.notify_typeColKey = geoFenceLocationModelColumnInfo.notify_typeColKey;
            geoFenceLocationModelColumnInfo2.patient_consentColKey = geoFenceLocationModelColumnInfo.patient_consentColKey;
            geoFenceLocationModelColumnInfo2.is_deletedColKey = geoFenceLocationModelColumnInfo.is_deletedColKey;
            geoFenceLocationModelColumnInfo2.requestingProviderColKey = geoFenceLocationModelColumnInfo.requestingProviderColKey;
            geoFenceLocationModelColumnInfo2.appStatusColKey = geoFenceLocationModelColumnInfo.appStatusColKey;
            geoFenceLocationModelColumnInfo2.userIdColKey = geoFenceLocationModelColumnInfo.userIdColKey;
            geoFenceLocationModelColumnInfo2.isBreachColKey = geoFenceLocationModelColumnInfo.isBreachColKey;
            geoFenceLocationModelColumnInfo2.onlineOfflineBreachColKey = geoFenceLocationModelColumnInfo.onlineOfflineBreachColKey;
            geoFenceLocationModelColumnInfo2.appt_idColKey = geoFenceLocationModelColumnInfo.appt_idColKey;
            geoFenceLocationModelColumnInfo2.checkInTimeColKey = geoFenceLocationModelColumnInfo.checkInTimeColKey;
        }
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * by the time this runs. The field has no initializer, so a value set while the superclass was
     * being constructed is not reset afterwards. After setConstructionFinished, the setters write
     * straight through the row instead of taking the construction-time path.
     */
    com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Every getter first calls checkIfValid, which throws rather than read from a Realm that
     * cannot be used here. It then reads the cell straight from the row, so nothing is cached in
     * the Java object and each call sees the current stored value.
     */
    @Override
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits, so a stored 4294967297
        // would come back as 1. Values written through realmSet$id always fit, since they start as
        // an int.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idColKey);
    }

    /**
     * The setters have two paths. Once construction has finished, the value goes straight to the
     * row after the validity check. While the object is still under construction, the value is
     * written only if the context accepted default values, and then through the table with the
     * default flag set to true. Otherwise the call has no effect on the row.
     */
    @Override
    public void realmSet$id(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.idColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            // The Row is reached through its table here, so the row's object key picks the cell;
            // the trailing true marks this write as a default value.
            row$realm.getTable().setLong(this.columnInfo.idColKey, row$realm.getObjectKey(), i, true);
        }
    }

    @Override
    public int realmGet$geofence_location_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same read as realmGet$id: a validity check, then a long narrowed to int.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.geofence_location_idColKey);
    }

    @Override
    public void realmSet$geofence_location_id(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // A live write: the int widens to long for setLong, so every int value is stored
            // exactly.
            this.proxyState.getRow$realm().setLong(this.columnInfo.geofence_location_idColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.geofence_location_idColKey, row$realm.getObjectKey(), i, true);
        }
    }

    /**
     * The string columns are optional in the schema, so getString may return null here. The value
     * is handed back as stored, with no substitution.
     */
    @Override
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameColKey);
    }

    /**
     * A null argument goes to setNull and a non-null one to setString, in both the live branch and
     * the under-construction branch. The early returns keep the live branch from falling through
     * into the default-value branch below.
     */
    @Override
    public void realmSet$name(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.nameColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.nameColKey, str);
                return;
            }
        }
        // Reached only while the object is still under construction. If default values were not
        // accepted, the name is dropped.
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                // Both branches here pass true as the default flag, as the integer setters do for
                // their construction-time writes.
                row$realm.getTable().setNull(this.columnInfo.nameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.nameColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public String realmGet$address() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.addressColKey);
    }

    @Override
    public void realmSet$address(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.addressColKey);
                return;
            } else {
                // Same null split as realmSet$name: setString is only reached with a non-null
                // value.
                this.proxyState.getRow$realm().setString(this.columnInfo.addressColKey, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                row$realm.getTable().setNull(this.columnInfo.addressColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.addressColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    /**
     * lat is stored as text, not as a number. Callers that need arithmetic must parse it
     * themselves.
     */
    @Override
    public String realmGet$lat() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.latColKey);
    }

    @Override
    public void realmSet$lat(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.latColKey);
                return;
            } else {
                // No format check is made, so any string, including one that does not parse as a
                // number, is stored as given.
                this.proxyState.getRow$realm().setString(this.columnInfo.latColKey, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                row$realm.getTable().setNull(this.columnInfo.latColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.latColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Stored as text like lat. A null cell is returned as null.
     */
    @Override
    public String realmGet$lng() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.lngColKey);
    }

    @Override
    public void realmSet$lng(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.lngColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.lngColKey, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                row$realm.getTable().setNull(this.columnInfo.lngColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.lngColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    /**
     * radius is required in the schema, so the cell always holds an integer and narrowing it to
     * int is the only conversion.
     */
    @Override
    public int realmGet$radius() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.radiusColKey);
    }

    @Override
    public void realmSet$radius(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // An int argument widens to long without loss, so the stored value matches the
            // argument exactly.
            this.proxyState.getRow$realm().setLong(this.columnInfo.radiusColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.radiusColKey, row$realm.getObjectKey(), i, true);
        }
    }

    /**
     * Read like the other int columns. Nothing in this class restricts which values notify_type
     * may take.
     */
    @Override
    public int realmGet$notify_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.notify_typeColKey);
    }

    @Override
    public void realmSet$notify_type(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.notify_typeColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.notify_typeColKey, row$realm.getObjectKey(), i, true);
        }
    }

    /**
     * patient_consent is kept as a plain integer column. Any int can be stored, and nothing in
     * this class checks its range.
     */
    @Override
    public int realmGet$patient_consent() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.patient_consentColKey);
    }

    @Override
    public void realmSet$patient_consent(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.patient_consentColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.patient_consentColKey, row$realm.getObjectKey(), i, true);
        }
    }

    /**
     * is_deleted is an int column, not a boolean. Nothing here limits it to 0 or 1, and setting it
     * does not remove the row.
     */
    @Override
    public int realmGet$is_deleted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.is_deletedColKey);
    }

    @Override
    public void realmSet$is_deleted(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.is_deletedColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.is_deletedColKey, row$realm.getObjectKey(), i, true);
        }
    }

    /**
     * Optional string column; a null return means the cell is null.
     */
    @Override
    public String realmGet$requestingProvider() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.requestingProviderColKey);
    }

    @Override
    public void realmSet$requestingProvider(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.requestingProviderColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.requestingProviderColKey, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                row$realm.getTable().setNull(this.columnInfo.requestingProviderColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.requestingProviderColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Optional string column read as stored, with no mapping of its value.
     */
    @Override
    public String realmGet$appStatus() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.appStatusColKey);
    }

    @Override
    public void realmSet$appStatus(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.appStatusColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.appStatusColKey, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                row$realm.getTable().setNull(this.columnInfo.appStatusColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.appStatusColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    /**
     * userId is read as a full long without narrowing, unlike the int getters above.
     */
    @Override
    public long realmGet$userId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.userIdColKey);
    }

    /**
     * Takes a long, so the value goes into the column as is. The construction-time branch still
     * goes through the table with the default flag.
     */
    @Override
    public void realmSet$userId(long j) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.userIdColKey, j);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.userIdColKey, row$realm.getObjectKey(), j, true);
        }
    }

    /**
     * Like is_deleted, this is an int column, and nothing in this class restricts its range.
     */
    @Override
    public int realmGet$isBreach() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.isBreachColKey);
    }

    @Override
    public void realmSet$isBreach(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.isBreachColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.isBreachColKey, row$realm.getObjectKey(), i, true);
        }
    }

    @Override
    public int realmGet$onlineOfflineBreach() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.onlineOfflineBreachColKey);
    }

    @Override
    public void realmSet$onlineOfflineBreach(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // Live write of an int value, widened to long for the column.
            this.proxyState.getRow$realm().setLong(this.columnInfo.onlineOfflineBreachColKey, i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.onlineOfflineBreachColKey, row$realm.getObjectKey(), i, true);
        }
    }

    /**
     * appt_id is a long column like userId and is returned without narrowing.
     */
    @Override
    public long realmGet$appt_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.appt_idColKey);
    }

    @Override
    public void realmSet$appt_id(long j) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.appt_idColKey, j);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.appt_idColKey, row$realm.getObjectKey(), j, true);
        }
    }

    /**
     * Kept as a string. No time parsing or format check happens anywhere in this class.
     */
    @Override
    public String realmGet$checkInTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.checkInTimeColKey);
    }

    @Override
    public void realmSet$checkInTime(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.checkInTimeColKey);
                return;
            } else {
                // Non-null values only; null went to setNull just above.
                this.proxyState.getRow$realm().setString(this.columnInfo.checkInTimeColKey, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                row$realm.getTable().setNull(this.columnInfo.checkInTimeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(this.columnInfo.checkInTimeColKey, row$realm.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Describes the table this class expects: named GeoFenceLocationModel, not embedded, with 17
     * persisted properties and 0 computed ones. The count given to the builder has to equal the
     * number of addPersistedProperty calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GeoFenceLocationModel", false, 17, 0);
        // After the type come the primary-key, indexed and required flags. No column is a primary
        // key or indexed. The integer columns are required and the string columns are optional,
        // which is why the setters only ever send null to string columns.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "geofence_location_id", RealmFieldType.INTEGER, false, false, true);
        // An optional string column. The JSON and stream readers accept a JSON null for it, while
        // a null for any integer column is rejected.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "lng", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "radius", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "notify_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "patient_consent", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "requestingProvider", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "appStatus", RealmFieldType.STRING, false, false, false);
        // userId and appt_id share the INTEGER type with the int fields. Only their Java getters
        // differ, returning long instead of narrowing to int.
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isBreach", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "onlineOfflineBreach", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "appt_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "checkInTime", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class was initialised; it is not rebuilt on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm. The keys it looks up belong to that Realm's file.
     */
    public static GeoFenceLocationModelColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new GeoFenceLocationModelColumnInfo(osSchemaInfo);
    }

    /**
     * Must stay equal to the name used in the schema builder and in the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "GeoFenceLocationModel";
    }

    /**
     * Creates a managed row first, with default values accepted and no fields excluded, and then
     * copies each JSON key that is present onto it through the proxy's setters. Keys absent from
     * the JSON leave the new row's values as created. It creates an object in the Realm, so it
     * must run inside a write transaction.
     */
    public static GeoFenceLocationModel createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        // createObjectInternal returns the managed proxy, so every realmSet$ call below writes
        // directly to the row. The row exists before any field is validated, so a later exception
        // leaves it in the open transaction for the caller to commit or cancel.
        GeoFenceLocationModel geoFenceLocationModel = (GeoFenceLocationModel) realm.createObjectInternal(GeoFenceLocationModel.class, true, Collections.emptyList());
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
        // Each required integer field follows the same rule: an absent key is skipped, an explicit
        // JSON null throws IllegalArgumentException, and any other value goes through getInt or
        // getLong.
        if (jSONObject.has("id")) {
            if (jSONObject.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // getInt converts the value it finds: a number is narrowed (12.7 becomes 12) and a
            // numeric string is parsed ("7" becomes 7). A value it cannot convert throws
            // JSONException.
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$id(jSONObject.getInt("id"));
        }
        if (jSONObject.has("geofence_location_id")) {
            if (jSONObject.isNull("geofence_location_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_location_id' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$geofence_location_id(jSONObject.getInt("geofence_location_id"));
        }
        // For optional strings, an explicit JSON null clears the column, while a missing key
        // leaves it alone.
        if (jSONObject.has("name")) {
            if (jSONObject.isNull("name")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$name(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$name(jSONObject.getString("name"));
            }
        }
        if (jSONObject.has("address")) {
            if (jSONObject.isNull("address")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$address(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$address(jSONObject.getString("address"));
            }
        }
        if (jSONObject.has("lat")) {
            if (jSONObject.isNull("lat")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lat(null);
            } else {
                // getString gives the text of any non-null value, so a JSON number such as 12.5 is
                // stored here as "12.5".
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lat(jSONObject.getString("lat"));
            }
        }
        if (jSONObject.has("lng")) {
            if (jSONObject.isNull("lng")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lng(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lng(jSONObject.getString("lng"));
            }
        }
        // radius gets the same null check as id; getInt converts the value the same way.
        if (jSONObject.has("radius")) {
            if (jSONObject.isNull("radius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$radius(jSONObject.getInt("radius"));
        }
        if (jSONObject.has("notify_type")) {
            if (jSONObject.isNull("notify_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notify_type' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$notify_type(jSONObject.getInt("notify_type"));
        }
        if (jSONObject.has("patient_consent")) {
            if (jSONObject.isNull("patient_consent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'patient_consent' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$patient_consent(jSONObject.getInt("patient_consent"));
        }
        // A JSON null here throws; true or false would fail in getInt, so the value has to be a
        // number or a numeric string.
        if (jSONObject.has("is_deleted")) {
            if (jSONObject.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$is_deleted(jSONObject.getInt("is_deleted"));
        }
        if (jSONObject.has("requestingProvider")) {
            if (jSONObject.isNull("requestingProvider")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$requestingProvider(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$requestingProvider(jSONObject.getString("requestingProvider"));
            }
        }
        // appStatus follows the optional-string rule; a JSON null writes a null cell.
        if (jSONObject.has("appStatus")) {
            if (jSONObject.isNull("appStatus")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appStatus(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appStatus(jSONObject.getString("appStatus"));
            }
        }
        if (jSONObject.has("userId")) {
            if (jSONObject.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            // userId and appt_id are read with getLong, so values beyond the int range are kept.
            // The int fields above would narrow them.
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$userId(jSONObject.getLong("userId"));
        }
        if (jSONObject.has("isBreach")) {
            if (jSONObject.isNull("isBreach")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBreach' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$isBreach(jSONObject.getInt("isBreach"));
        }
        if (jSONObject.has("onlineOfflineBreach")) {
            if (jSONObject.isNull("onlineOfflineBreach")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'onlineOfflineBreach' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$onlineOfflineBreach(jSONObject.getInt("onlineOfflineBreach"));
        }
        if (jSONObject.has("appt_id")) {
            if (jSONObject.isNull("appt_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appt_id' to null.");
            }
            com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appt_id(jSONObject.getLong("appt_id"));
        }
        // The last optional string; after it, every key the class knows has been checked, and
        // other keys in the JSON are ignored.
        if (jSONObject.has("checkInTime")) {
            if (jSONObject.isNull("checkInTime")) {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$checkInTime(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$checkInTime(jSONObject.getString("checkInTime"));
            }
        }
        // The returned object is the managed proxy created at the start, not a detached copy.
        return geoFenceLocationModel;
    }

    /**
     * Reads one JSON object into a new unmanaged GeoFenceLocationModel and then puts it into the
     * Realm in a single copyToRealm call. Because the fields are gathered first, a failure partway
     * through the reading leaves nothing in the Realm.
     */
    public static GeoFenceLocationModel createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        GeoFenceLocationModel geoFenceLocationModel = new GeoFenceLocationModel();
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
        // The reader must be positioned at the start of an object, or beginObject throws.
        // endObject below consumes the closing brace so that the reader can go on with whatever
        // follows.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // peek detects a null token before nextInt would fail on it. The null is consumed
                // with skipValue before the exception, but the object is abandoned anyway.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                }
                // nextInt accepts a number that fits in an int, and on this reader also a quoted
                // numeric string. A value such as 12.7 makes it throw NumberFormatException
                // instead of truncating.
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$id(jsonReader.nextInt());
            } else if (nextName.equals("geofence_location_id")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_location_id' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$geofence_location_id(jsonReader.nextInt());
            } else if (nextName.equals("name")) {
                // For the optional string fields, a null token is skipped and the field is set to
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$name(null);
                } else {
                    // nextString also returns the text of a number token, so an unquoted 12
                    // arrives as "12".
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$name(jsonReader.nextString());
                }
            } else if (nextName.equals("address")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$address(null);
                } else {
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$address(jsonReader.nextString());
                }
            } else if (nextName.equals("lat")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lat(null);
                } else {
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lat(jsonReader.nextString());
                }
            } else if (nextName.equals("lng")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lng(null);
                } else {
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lng(jsonReader.nextString());
                }
            } else if (nextName.equals("radius")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$radius(jsonReader.nextInt());
            } else if (nextName.equals("notify_type")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notify_type' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$notify_type(jsonReader.nextInt());
            } else if (nextName.equals("patient_consent")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'patient_consent' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$patient_consent(jsonReader.nextInt());
            } else if (nextName.equals("is_deleted")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$is_deleted(jsonReader.nextInt());
            } else if (nextName.equals("requestingProvider")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$requestingProvider(null);
                } else {
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$requestingProvider(jsonReader.nextString());
                }
            } else if (nextName.equals("appStatus")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appStatus(null);
                } else {
                    com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appStatus(jsonReader.nextString());
                }
            } else if (nextName.equals("userId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                }
                // nextLong keeps values beyond the int range, unlike the nextInt calls used for
                // the int fields.
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$userId(jsonReader.nextLong());
            } else if (nextName.equals("isBreach")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBreach' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$isBreach(jsonReader.nextInt());
            } else if (nextName.equals("onlineOfflineBreach")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'onlineOfflineBreach' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$onlineOfflineBreach(jsonReader.nextInt());
            } else if (nextName.equals("appt_id")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appt_id' to null.");
                }
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appt_id(jsonReader.nextLong());
            } else if (!nextName.equals("checkInTime")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$checkInTime(null);
            } else {
                com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$checkInTime(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        // copyToRealm needs an open write transaction and returns the managed copy, not the plain
        // object built above.
        return realm.copyToRealm(geoFenceLocationModel);
    }

    /**
     * Creates a proxy for an existing row. The thread-local context is set first because the proxy
     * picks up its Realm, row and column info from it during construction. acceptDefaultValue is
     * false and nothing is excluded, so setter calls made during construction leave the row
     * untouched. Clearing the context afterwards keeps the next proxy built on this thread from
     * reading this row.
     */
    static com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(GeoFenceLocationModel.class), false, Collections.emptyList());
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxy = new com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy();
        realmObjectContext.clear();
        return com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxy;
    }

    /**
     * Returns a managed object for the given model in this Realm. A live proxy already in a Realm
     * at the same path on the same thread is returned as is, while one from another thread is
     * refused with IllegalArgumentException. Frozen objects and proxies from other files are
     * copied like plain objects. The map holds the objects already copied in this operation, so
     * each source is copied once.
     */
    public static GeoFenceLocationModel copyOrUpdate(Realm realm, GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo, GeoFenceLocationModel geoFenceLocationModel, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (geoFenceLocationModel instanceof RealmObjectProxy && !RealmObject.isFrozen(geoFenceLocationModel)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) geoFenceLocationModel;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // threadId is compared before the path, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return geoFenceLocationModel;
                }
            }
        }
        BaseRealm.objectContext.get();
        // A hit means this same source object was already copied in the current operation, so its
        // proxy is reused instead of making a second row.
        RealmModel realmModel = (RealmObjectProxy) map.get(geoFenceLocationModel);
        return realmModel != null ? (GeoFenceLocationModel) realmModel : copy(realm, geoFenceLocationModelColumnInfo, geoFenceLocationModel, z, map, set);
    }

    /**
     * Builds the new row in one step with OsObjectBuilder. Every field is read from the source
     * through its realmGet$ accessor and added under its column key; createNewObject then inserts
     * the row, and newProxyInstance wraps it. The import flags are handed to the builder.
     */
    public static GeoFenceLocationModel copy(Realm realm, GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo, GeoFenceLocationModel geoFenceLocationModel, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(geoFenceLocationModel);
        if (realmObjectProxy != null) {
            return (GeoFenceLocationModel) realmObjectProxy;
        }
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(GeoFenceLocationModel.class), set);
        // int values are boxed with Integer.valueOf and the long ones (userId, appt_id) with
        // Long.valueOf. addInteger takes both kinds for the integer columns.
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.idColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$id()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.geofence_location_idColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$geofence_location_id()));
        // Strings are passed as read from the source, which may be null; the string columns are
        // optional in the schema.
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.nameColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$name());
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.addressColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$address());
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.latColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lat());
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.lngColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lng());
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.radiusColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$radius()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.notify_typeColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$notify_type()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.patient_consentColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$patient_consent()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.is_deletedColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$is_deleted()));
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.requestingProviderColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$requestingProvider());
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.appStatusColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appStatus());
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.userIdColKey, Long.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$userId()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.isBreachColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$isBreach()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.onlineOfflineBreachColKey, Integer.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$onlineOfflineBreach()));
        osObjectBuilder.addInteger(geoFenceLocationModelColumnInfo.appt_idColKey, Long.valueOf(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appt_id()));
        osObjectBuilder.addString(geoFenceLocationModelColumnInfo.checkInTimeColKey, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$checkInTime());
        // The row exists only after createNewObject. Until then the column values are held in the
        // builder.
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recorded so that a later copyOrUpdate or copy for the same source within this operation
        // returns this proxy.
        map.put(geoFenceLocationModel, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Writes one object into a new row with native table calls and returns the row's object key,
     * without building a proxy. An object already managed by a Realm at the same path is not
     * written again; its existing key is returned instead. Must run inside a write transaction.
     */
    public static long insert(Realm realm, GeoFenceLocationModel geoFenceLocationModel, Map<RealmModel, Long> map) {
        if (geoFenceLocationModel instanceof RealmObjectProxy && !RealmObject.isFrozen(geoFenceLocationModel)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) geoFenceLocationModel;
            // Only the path is compared here, not the thread as in copyOrUpdate.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GeoFenceLocationModel.class);
        long nativePtr = table.getNativePtr();
        GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo = (GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationModel.class);
        long createRow = OsObject.createRow(table);
        // The key is recorded before the columns are written, so a caller walking several objects
        // can find this one through its source object.
        map.put(geoFenceLocationModel, Long.valueOf(createRow));
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
        // The final false is the default flag, so these are ordinary writes, unlike the
        // construction-time writes in the setters.
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$id(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.geofence_location_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$geofence_location_id(), false);
        String realmGet$name = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$name();
        // A null string is not written at all, so the new row keeps the value the column gives a
        // fresh row. insertOrUpdate below writes an explicit null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.nameColKey, createRow, realmGet$name, false);
        }
        String realmGet$address = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.addressColKey, createRow, realmGet$address, false);
        }
        String realmGet$lat = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.latColKey, createRow, realmGet$lat, false);
        }
        String realmGet$lng = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.lngColKey, createRow, realmGet$lng, false);
        }
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.radiusColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$radius(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.notify_typeColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$notify_type(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.patient_consentColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$patient_consent(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.is_deletedColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$is_deleted(), false);
        String realmGet$requestingProvider = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$requestingProvider();
        if (realmGet$requestingProvider != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.requestingProviderColKey, createRow, realmGet$requestingProvider, false);
        }
        String realmGet$appStatus = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appStatus();
        if (realmGet$appStatus != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.appStatusColKey, createRow, realmGet$appStatus, false);
        }
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.userIdColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$userId(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.isBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$isBreach(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.onlineOfflineBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$onlineOfflineBreach(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.appt_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appt_id(), false);
        String realmGet$checkInTime = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$checkInTime();
        if (realmGet$checkInTime != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.checkInTimeColKey, createRow, realmGet$checkInTime, false);
        }
        // The returned key is the same value stored in the map for this object.
        return createRow;
    }

    /**
     * Bulk form of insert. The table pointer and column info are fetched once, before the loop. An
     * object already in the map is skipped, so a repeated element produces one row; an object
     * already managed by this Realm's file is mapped to its existing key without a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long j;
        Table table = realm.getTable(GeoFenceLocationModel.class);
        long nativePtr = table.getNativePtr();
        GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo = (GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationModel.class);
        while (it.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type, so
            // only GeoFenceLocationModel objects may be passed.
            GeoFenceLocationModel geoFenceLocationModel = (GeoFenceLocationModel) it.next();
            if (!map.containsKey(geoFenceLocationModel)) {
                if (geoFenceLocationModel instanceof RealmObjectProxy && !RealmObject.isFrozen(geoFenceLocationModel)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) geoFenceLocationModel;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(geoFenceLocationModel, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        // continue moves on to the next element, so the row-creating code below
                        // runs only for objects that are not yet in this file.
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                // Mapped before filling, as in the single insert, so the map already holds this
                // row's key while the columns are written.
                map.put(geoFenceLocationModel, Long.valueOf(createRow));
                com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$id(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.geofence_location_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$geofence_location_id(), false);
                String realmGet$name = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.nameColKey, createRow, realmGet$name, false);
                }
                String realmGet$address = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.addressColKey, createRow, realmGet$address, false);
                }
                String realmGet$lat = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.latColKey, createRow, realmGet$lat, false);
                }
                String realmGet$lng = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.lngColKey, createRow, realmGet$lng, false);
                }
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.radiusColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$radius(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.notify_typeColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$notify_type(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.patient_consentColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$patient_consent(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.is_deletedColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$is_deleted(), false);
                String realmGet$requestingProvider = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$requestingProvider();
                if (realmGet$requestingProvider != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.requestingProviderColKey, createRow, realmGet$requestingProvider, false);
                }
                String realmGet$appStatus = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appStatus();
                if (realmGet$appStatus != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.appStatusColKey, createRow, realmGet$appStatus, false);
                }
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.userIdColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$userId(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.isBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$isBreach(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.onlineOfflineBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$onlineOfflineBreach(), false);
                j = nativePtr;
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.appt_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appt_id(), false);
                String realmGet$checkInTime = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$checkInTime();
                if (realmGet$checkInTime != null) {
                    Table.nativeSetString(j, geoFenceLocationModelColumnInfo.checkInTimeColKey, createRow, realmGet$checkInTime, false);
                }
                nativePtr = j;
            }
        }
    }

    /**
     * Writes the object into a new row like insert and returns its key, but sets every column
     * explicitly, writing null for null strings. No column is a primary key in the schema, and no
     * existing row is looked up here. An object already managed in a Realm with the same path
     * returns its current key unchanged.
     */
    public static long insertOrUpdate(Realm realm, GeoFenceLocationModel geoFenceLocationModel, Map<RealmModel, Long> map) {
        if (geoFenceLocationModel instanceof RealmObjectProxy && !RealmObject.isFrozen(geoFenceLocationModel)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) geoFenceLocationModel;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GeoFenceLocationModel.class);
        long nativePtr = table.getNativePtr();
        GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo = (GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationModel.class);
        long createRow = OsObject.createRow(table);
        map.put(geoFenceLocationModel, Long.valueOf(createRow));
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$id(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.geofence_location_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$geofence_location_id(), false);
        String realmGet$name = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.nameColKey, createRow, realmGet$name, false);
        } else {
            // nativeSetNull clears the column on the new row. With the default flag false, it is
            // an ordinary write.
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.nameColKey, createRow, false);
        }
        String realmGet$address = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.addressColKey, createRow, realmGet$address, false);
        } else {
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.addressColKey, createRow, false);
        }
        String realmGet$lat = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.latColKey, createRow, realmGet$lat, false);
        } else {
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.latColKey, createRow, false);
        }
        String realmGet$lng = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.lngColKey, createRow, realmGet$lng, false);
        } else {
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.lngColKey, createRow, false);
        }
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.radiusColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$radius(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.notify_typeColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$notify_type(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.patient_consentColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$patient_consent(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.is_deletedColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$is_deleted(), false);
        String realmGet$requestingProvider = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$requestingProvider();
        if (realmGet$requestingProvider != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.requestingProviderColKey, createRow, realmGet$requestingProvider, false);
        } else {
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.requestingProviderColKey, createRow, false);
        }
        String realmGet$appStatus = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appStatus();
        if (realmGet$appStatus != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.appStatusColKey, createRow, realmGet$appStatus, false);
        } else {
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.appStatusColKey, createRow, false);
        }
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.userIdColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$userId(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.isBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$isBreach(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.onlineOfflineBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$onlineOfflineBreach(), false);
        Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.appt_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appt_id(), false);
        String realmGet$checkInTime = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$checkInTime();
        if (realmGet$checkInTime != null) {
            Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.checkInTimeColKey, createRow, realmGet$checkInTime, false);
        } else {
            Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.checkInTimeColKey, createRow, false);
        }
        // The key of the row just created, also stored in the map above.
        return createRow;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: elements already
     * in the map are skipped, and objects already in this Realm's file keep their keys. Every
     * other element gets a new row with all 17 columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long j;
        Table table = realm.getTable(GeoFenceLocationModel.class);
        long nativePtr = table.getNativePtr();
        GeoFenceLocationModelColumnInfo geoFenceLocationModelColumnInfo = (GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationModel.class);
        while (it.hasNext()) {
            GeoFenceLocationModel geoFenceLocationModel = (GeoFenceLocationModel) it.next();
            if (!map.containsKey(geoFenceLocationModel)) {
                if (geoFenceLocationModel instanceof RealmObjectProxy && !RealmObject.isFrozen(geoFenceLocationModel)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) geoFenceLocationModel;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(geoFenceLocationModel, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                // Recorded before the writes, matching the single-object form, so duplicates later
                // in the iterator hit the containsKey check above.
                map.put(geoFenceLocationModel, Long.valueOf(createRow));
                com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$id(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.geofence_location_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$geofence_location_id(), false);
                String realmGet$name = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.nameColKey, createRow, realmGet$name, false);
                } else {
                    Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.nameColKey, createRow, false);
                }
                String realmGet$address = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.addressColKey, createRow, realmGet$address, false);
                } else {
                    Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.addressColKey, createRow, false);
                }
                String realmGet$lat = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.latColKey, createRow, realmGet$lat, false);
                } else {
                    Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.latColKey, createRow, false);
                }
                String realmGet$lng = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.lngColKey, createRow, realmGet$lng, false);
                } else {
                    Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.lngColKey, createRow, false);
                }
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.radiusColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$radius(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.notify_typeColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$notify_type(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.patient_consentColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$patient_consent(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.is_deletedColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$is_deleted(), false);
                String realmGet$requestingProvider = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$requestingProvider();
                if (realmGet$requestingProvider != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.requestingProviderColKey, createRow, realmGet$requestingProvider, false);
                } else {
                    Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.requestingProviderColKey, createRow, false);
                }
                String realmGet$appStatus = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appStatus();
                if (realmGet$appStatus != null) {
                    Table.nativeSetString(nativePtr, geoFenceLocationModelColumnInfo.appStatusColKey, createRow, realmGet$appStatus, false);
                } else {
                    Table.nativeSetNull(nativePtr, geoFenceLocationModelColumnInfo.appStatusColKey, createRow, false);
                }
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.userIdColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$userId(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.isBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$isBreach(), false);
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.onlineOfflineBreachColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$onlineOfflineBreach(), false);
                j = nativePtr;
                Table.nativeSetLong(nativePtr, geoFenceLocationModelColumnInfo.appt_idColKey, createRow, com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$appt_id(), false);
                String realmGet$checkInTime = com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmGet$checkInTime();
                if (realmGet$checkInTime != null) {
                    Table.nativeSetString(j, geoFenceLocationModelColumnInfo.checkInTimeColKey, createRow, realmGet$checkInTime, false);
                } else {
                    Table.nativeSetNull(j, geoFenceLocationModelColumnInfo.checkInTimeColKey, createRow, false);
                }
                nativePtr = j;
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object within a depth limit: i is the depth at which
     * this object is reached, and i2 is the deepest level to copy. The map caches each source's
     * copy together with the smallest depth it was filled at, so the same source always yields the
     * same copy object. This model has only plain columns, so depth only decides whether the
     * object is copied at all.
     */
    public static GeoFenceLocationModel createDetachedCopy(GeoFenceLocationModel geoFenceLocationModel, int i, int i2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        GeoFenceLocationModel geoFenceLocationModel2;
        // Past the limit, or for a null source, null is returned: with i = 4 and i2 = 3, nothing
        // is copied.
        if (i > i2 || geoFenceLocationModel == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(geoFenceLocationModel);
        if (cacheData == null) {
            geoFenceLocationModel2 = new GeoFenceLocationModel();
            // The new copy is registered before its fields are filled, so later lookups in this
            // operation find it.
            map.put(geoFenceLocationModel, new RealmObjectProxy.CacheData<>(i, geoFenceLocationModel2));
        } else {
            // A copy filled at this depth or a shallower one already holds every field, so it is
            // returned as is. For example, a copy cached at minDepth 1 and reached again at i = 2
            // comes straight from the cache; reached at i = 0, the same object is refilled and
            // minDepth drops to 0.
            if (i >= cacheData.minDepth) {
                return (GeoFenceLocationModel) cacheData.object;
            }
            geoFenceLocationModel2 = (GeoFenceLocationModel) cacheData.object;
            cacheData.minDepth = i;
        }
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel2;
        com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2 = (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxyInterface) geoFenceLocationModel;
        Realm realm = (Realm) ((RealmObjectProxy) geoFenceLocationModel).realmGet$proxyState().getRealm$realm();
        // Fields are copied one at a time from the managed source. Each realmGet$ call checks the
        // source's Realm, so that Realm must still be usable here.
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$id(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$id());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$geofence_location_id(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$geofence_location_id());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$name(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$name());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$address(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$address());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lat(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$lat());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$lng(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$lng());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$radius(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$radius());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$notify_type(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$notify_type());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$patient_consent(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$patient_consent());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$is_deleted(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$is_deleted());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$requestingProvider(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$requestingProvider());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appStatus(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$appStatus());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$userId(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$userId());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$isBreach(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$isBreach());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$onlineOfflineBreach(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$onlineOfflineBreach());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$appt_id(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$appt_id());
        com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface.realmSet$checkInTime(com_pririnia_main_appointment_geofence_geofencelocationmodelrealmproxyinterface2.realmGet$checkInTime());
        return geoFenceLocationModel2;
    }

    /**
     * Returns "Invalid object" for an object that is no longer valid, instead of reading its
     * cells. Otherwise it lists every field in schema order and prints null strings as the word
     * null, for example GeoFenceLocationModel =
     * proxy[{id:3},{geofence_location_id:7},{name:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "GeoFenceLocationModel = proxy[{id:" + realmGet$id() + "},{geofence_location_id:" + realmGet$geofence_location_id() + "},{name:" + (realmGet$name() != null ? realmGet$name() : "null") + "},{address:" + (realmGet$address() != null ? realmGet$address() : "null") + "},{lat:" + (realmGet$lat() != null ? realmGet$lat() : "null") + "},{lng:" + (realmGet$lng() != null ? realmGet$lng() : "null") + "},{radius:" + realmGet$radius() + "},{notify_type:" + realmGet$notify_type() + "},{patient_consent:" + realmGet$patient_consent() + "},{is_deleted:" + realmGet$is_deleted() + "},{requestingProvider:" + (realmGet$requestingProvider() != null ? realmGet$requestingProvider() : "null") + "},{appStatus:" + (realmGet$appStatus() != null ? realmGet$appStatus() : "null") + "},{userId:" + realmGet$userId() + "},{isBreach:" + realmGet$isBreach() + "},{onlineOfflineBreach:" + realmGet$onlineOfflineBreach() + "},{appt_id:" + realmGet$appt_id() + "},{checkInTime:" + (realmGet$checkInTime() != null ? realmGet$checkInTime() : "null") + "}]";
    }

    /**
     * Gives access to this proxy's Realm and row. The static helpers above read other proxies'
     * state through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key, so two proxies for the same row in
     * the same file hash alike whatever their field values. The result is ((17*31 + hash(path))*31
     * + hash(name))*31 + fold(key), since 527 = 17*31. fold xors the high 32 bits of the key into
     * the low ones: key 5 gives 5, and key 4294967296 gives 1.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Exposes the internal table name as a constant. It must match getSimpleClassName and the
     * schema name used above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GeoFenceLocationModel";
    }
}
