package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel;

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
 * The proxy extends the model itself, so a managed instance can be handed out wherever a
 * GeoFenceLocationBreachModel is expected. The realmGet$ and realmSet$ methods below replace plain
 * field access with reads and writes on the bound row, and none of them works until proxyState has
 * been injected.
 */
@SuppressWarnings("all")
public class com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy extends GeoFenceLocationBreachModel implements RealmObjectProxy,
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface {

    /**
     * Caches the native column key of each persisted field, so accessors do not look columns up by
     * name on every call. A key is only meaningful together with the table schema it was read
     * from, and the accessors take it from columnInfo each time.
     */
    static final class GeoFenceLocationBreachModelColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key. The update paths search this column with findFirstLong to
         * decide between updating an existing row and creating a new one.
         */
        long idColKey;
        long geofence_location_idColKey;
        long nameColKey;
        long addressColKey;
        long latColKey;
        long lngColKey;
        long radiusColKey;
        long notify_typeColKey;
        long patient_consentColKey;
        long is_deletedColKey;
        long requestingProviderColKey;
        long appStatusColKey;
        long userIdColKey;
        long isBreachColKey;
        long appt_idColKey;
        long checkInTimeColKey;

        /**
         * Reserves room for 16 column entries, matching the addColumnDetails calls below. Each
         * call finds the column by its internal name in the table schema and records it under the
         * Java field name, returning the key stored in the matching field; both names are
         * identical for every field here. A new persisted field needs a key field, a line here, a
         * line in copy and a property in createExpectedObjectSchemaInfo.
         */
        GeoFenceLocationBreachModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            // The lookup name must match INTERNAL_CLASS_NAME and the class name passed to the
            // schema builder in createExpectedObjectSchemaInfo; all three spell the same table
            // name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GeoFenceLocationBreachModel");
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
            this.appt_idColKey = addColumnDetails("appt_id", "appt_id", objectSchemaInfo);
            this.checkInTimeColKey = addColumnDetails("checkInTime", "checkInTime", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor receives the source and the
         * mutability flag, and copy(src, this) then fills in the sixteen key fields declared in
         * this subclass, which the base class cannot see.
         */
        GeoFenceLocationBreachModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys, so a caller can hold an independent
         * snapshot, mutable or not as requested, instead of this object.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GeoFenceLocationBreachModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so they must be column info for this model, or
         * the cast throws ClassCastException. Any key field left out of the assignments below
         * would keep its Java default of 0 in a newly built copy instead of the real column key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GeoFenceLocationBreachModelColumnInfo src = (GeoFenceLocationBreachModelColumnInfo) rawSrc;
            final GeoFenceLocationBreachModelColumnInfo dst = (GeoFenceLocationBreachModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.geofence_location_idColKey = src.geofence_location_idColKey;
            dst.nameColKey = src.nameColKey;
            dst.addressColKey = src.addressColKey;
            dst.latColKey = src.latColKey;
            dst.lngColKey = src.lngColKey;
            dst.radiusColKey = src.radiusColKey;
            dst.notify_typeColKey = src.notify_typeColKey;
            dst.patient_consentColKey = src.patient_consentColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.requestingProviderColKey = src.requestingProviderColKey;
            dst.appStatusColKey = src.appStatusColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.isBreachColKey = src.isBreachColKey;
            dst.appt_idColKey = src.appt_idColKey;
            dst.checkInTimeColKey = src.checkInTimeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo and returned
     * as-is by getExpectedObjectSchemaInfo, so every caller gets the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor reads its column key from here,
     * so a proxy that was never injected fails with a NullPointerException on first access.
     */
    private GeoFenceLocationBreachModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this instance.
     * Like columnInfo, it stays null until injection runs.
     */
    private ProxyState<GeoFenceLocationBreachModel> proxyState;

    /**
     * The body calls into proxyState at once, so proxyState must already be assigned when it runs.
     * realm$injectObjectContext is the only place that assigns it, which is why each construction
     * site here fills the thread-local context before calling new. Marking construction finished
     * ends the window in which setters treat writes as default values.
     */
    com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Takes the values the caller placed in the thread-local context just before constructing
        // this proxy. The creating methods here clear the context right after construction, so the
        // values belong to this one instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GeoFenceLocationBreachModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GeoFenceLocationBreachModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every context set in this class passes false here. Setters called while the proxy is
        // still under construction therefore return without touching the stored row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded fields are stored with the rest of the state; the contexts set in this
        // class always pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(int value) {
        // Primary Key cannot be changed after it is set.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the geofence location id with the same validity check and the same narrowing from long
     * to int as the id getter.
     */
    @SuppressWarnings("cast")
    public int realmGet$geofence_location_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.geofence_location_idColKey);
    }

    public void realmSet$geofence_location_id(int value) {
        // Under construction, the write is skipped unless acceptDefaultValue is on. When it is on,
        // the write goes through the table with the last argument true, marking it as a default
        // value for this object key. After construction the write goes straight to the row,
        // following the validity check; each integer setter below follows this pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.geofence_location_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.geofence_location_idColKey, value);
        }
    }

    /**
     * Returns null when the column holds null. The schema declares every string column nullable,
     * so callers of any string getter here must expect null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Null and non-null values take separate native calls, setNull and setString, on both the
     * construction path and the normal path. The same split is repeated in each string setter
     * below.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    /**
     * Returns the stored text exactly as written; no trimming or formatting is applied here, on
     * the way in or on the way out.
     */
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.addressColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
            }
        }
    }

    /**
     * Coordinates are kept as text rather than numbers. Nothing here parses them or checks their
     * range, so code that needs numeric values must convert them and cope with text that does not
     * parse.
     */
    public String realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latColKey);
    }

    public void realmSet$lat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.latColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.latColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.latColKey, value);
            }
        }
    }

    /**
     * Stored the same way as lat, but the two columns are independent, so one may hold null while
     * the other is set.
     */
    public String realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lngColKey);
    }

    public void realmSet$lng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lngColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lngColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lngColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lngColKey, value);
            }
        }
    }

    /**
     * Stored as an integer with no unit or range enforced here, so a negative radius is kept as
     * given. Reads narrow the 64-bit column value to int, just as realmGet$id does.
     */
    @SuppressWarnings("cast")
    public int realmGet$radius() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.radiusColKey);
    }

    public void realmSet$radius(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.radiusColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.radiusColKey, value);
        }
    }

    /**
     * Any int value is accepted and returned as stored; nothing in this class limits notify_type
     * to a fixed set of codes.
     */
    @SuppressWarnings("cast")
    public int realmGet$notify_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.notify_typeColKey);
    }

    public void realmSet$notify_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.notify_typeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.notify_typeColKey, value);
        }
    }

    /**
     * Kept in an integer column rather than a boolean one, so any int, not just 0 and 1, can be
     * stored and read back.
     */
    @SuppressWarnings("cast")
    public int realmGet$patient_consent() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.patient_consentColKey);
    }

    public void realmSet$patient_consent(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.patient_consentColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.patient_consentColKey, value);
        }
    }

    /**
     * Changing this column only changes a stored number; the row itself stays in the table.
     */
    @SuppressWarnings("cast")
    public int realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_deletedColKey);
    }

    public void realmSet$is_deleted(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_deletedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.is_deletedColKey, value);
        }
    }

    /**
     * Nullable text. A missing JSON key leaves it untouched, while an explicit JSON null clears it
     * through the null branch of the setter.
     */
    public String realmGet$requestingProvider() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.requestingProviderColKey);
    }

    public void realmSet$requestingProvider(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestingProviderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.requestingProviderColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.requestingProviderColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.requestingProviderColKey, value);
            }
        }
    }

    /**
     * Stored as free text; no list of allowed status strings is checked in this class.
     */
    public String realmGet$appStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appStatusColKey);
    }

    public void realmSet$appStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.appStatusColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.appStatusColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.appStatusColKey, value);
            }
        }
    }

    /**
     * Returns the full 64-bit value with no narrowing, unlike the int-typed getters;
     * realmGet$appt_id reads its column the same way.
     */
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
        }
    }

    /**
     * Another int-backed value. As with patient_consent, any int can be stored, and the getter
     * narrows the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$isBreach() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isBreachColKey);
    }

    public void realmSet$isBreach(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isBreachColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isBreachColKey, value);
        }
    }

    public long realmGet$appt_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.appt_idColKey);
    }

    public void realmSet$appt_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.appt_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.appt_idColKey, value);
        }
    }

    /**
     * The check-in time is stored as a plain string. No date parsing or format check happens in
     * this class, so ordering or comparing values needs conversion by the caller.
     */
    public String realmGet$checkInTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.checkInTimeColKey);
    }

    public void realmSet$checkInTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checkInTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.checkInTimeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.checkInTimeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.checkInTimeColKey, value);
            }
        }
    }

    /**
     * Describes the table the model expects. The builder gets an empty public name, the internal
     * class name, false for the embedded flag, 16 persisted properties and 0 computed ones. Per
     * the flag order noted below, id alone is the primary key, no column is indexed, every INTEGER
     * column is required and every STRING column is nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GeoFenceLocationBreachModel", false, 16, 0);
        // Flags: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Required columns reject null, which is why both JSON readers throw on a null value for
        // each integer field instead of storing it.
        builder.addPersistedProperty("", "geofence_location_id", RealmFieldType.INTEGER, false, false, true);
        // Nullable text column: the last flag, false, lets it hold null, matching the null
        // branches in realmSet$name and in the JSON readers.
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
        builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isBreach", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "appt_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "checkInTime", RealmFieldType.STRING, false, false, false);
        // Sixteen properties are added above, the same count passed to this builder and to the
        // column-info constructor.
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation, so callers share it rather than
     * getting a fresh schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves all sixteen column keys against the given schema; the result is only meaningful for
     * that schema.
     */
    public static GeoFenceLocationBreachModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GeoFenceLocationBreachModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, the same string used in the schema builder and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "GeoFenceLocationBreachModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GeoFenceLocationBreachModel";
    }

    /**
     * Writes one JSONObject into the Realm and returns the managed object. With update true, an
     * existing row whose id matches is reused, and only the keys present in the JSON are written
     * to it. Otherwise, or when no row matches, a new row is created with the JSON id. Example:
     * with update true, a JSON object holding id 5 and radius 200, and a stored row with id 5,
     * only radius is set on that row, and its name and other columns stay as they were.
     */
    @SuppressWarnings("cast")
    public static GeoFenceLocationBreachModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded from the new objects created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        GeoFenceLocationBreachModel obj = null;
        if (update) {
            Table table = realm.getTable(GeoFenceLocationBreachModel.class);
            GeoFenceLocationBreachModelColumnInfo columnInfo = (GeoFenceLocationBreachModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = -1L;
            // isNull is also true when the key is absent. A JSON object without id therefore skips
            // the lookup and then fails on the has check below.
            boolean isNull = json.isNull("id");
            if (!isNull) {
                // findFirstLong returns -1 when no row has this id. The id is read as a long here,
                // although the column is exposed as int.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the thread-local context even if constructing the proxy
                // throws, so a later construction on this thread cannot pick up this row.
                try {
                    // The key comes straight from a successful findFirstLong, so it names a row
                    // that exists in this table.
                    final Row row = table.getUncheckedRow(rowIndex);
                    // acceptDefaultValue is false, so setter calls made while the proxy is being
                    // constructed cannot overwrite the stored row.
                    objectContext.set(realm, row,
                            realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class), false,
                            Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached with obj still null when update is false, when the JSON id is null, or when no
        // row matched.
        if (obj == null) {
            if (!json.has("id")) {
                // A missing id is rejected before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A null id is passed on as a null primary key; whether a row can be created with
                // it is decided inside createObjectInternal.
                obj = realm.createObjectInternal(GeoFenceLocationBreachModel.class, null, true, excludeFields);
            } else {
                // getInt reads the id as an int for the new row, while the lookup above used
                // getLong. JSONObject throws JSONException if the value cannot be read as a
                // number.
                obj = realm.createObjectInternal(GeoFenceLocationBreachModel.class, json.getInt("id"), true, excludeFields);
            }
        }

        // Fields are written through the proxy interface, so on a managed object each call reaches
        // the row-backed setters above.
        final com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) obj;
        // Each block below runs only when its key is present. An absent key leaves the row's
        // current value alone, while an explicit null clears a nullable string column or aborts on
        // a required integer column.
        if (json.has("geofence_location_id")) {
            if (json.isNull("geofence_location_id")) {
                // The exception leaves any fields already written above in place. This method does
                // not undo them, so the caller decides whether to cancel the surrounding write
                // transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_location_id' to null.");
            } else {
                objProxy.realmSet$geofence_location_id((int) json.getInt("geofence_location_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // An explicit JSON null stores null in the nullable name column.
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                objProxy.realmSet$lat(null);
            } else {
                objProxy.realmSet$lat((String) json.getString("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                objProxy.realmSet$lng(null);
            } else {
                objProxy.realmSet$lng((String) json.getString("lng"));
            }
        }
        if (json.has("radius")) {
            if (json.isNull("radius")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
            } else {
                objProxy.realmSet$radius((int) json.getInt("radius"));
            }
        }
        if (json.has("notify_type")) {
            if (json.isNull("notify_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notify_type' to null.");
            } else {
                objProxy.realmSet$notify_type((int) json.getInt("notify_type"));
            }
        }
        if (json.has("patient_consent")) {
            if (json.isNull("patient_consent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'patient_consent' to null.");
            } else {
                objProxy.realmSet$patient_consent((int) json.getInt("patient_consent"));
            }
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted((int) json.getInt("is_deleted"));
            }
        }
        if (json.has("requestingProvider")) {
            if (json.isNull("requestingProvider")) {
                objProxy.realmSet$requestingProvider(null);
            } else {
                objProxy.realmSet$requestingProvider((String) json.getString("requestingProvider"));
            }
        }
        if (json.has("appStatus")) {
            if (json.isNull("appStatus")) {
                objProxy.realmSet$appStatus(null);
            } else {
                objProxy.realmSet$appStatus((String) json.getString("appStatus"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                // userId is read with getLong, so values beyond the int range are kept intact,
                // unlike the fields read with getInt.
                objProxy.realmSet$userId((long) json.getLong("userId"));
            }
        }
        if (json.has("isBreach")) {
            if (json.isNull("isBreach")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBreach' to null.");
            } else {
                objProxy.realmSet$isBreach((int) json.getInt("isBreach"));
            }
        }
        if (json.has("appt_id")) {
            if (json.isNull("appt_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appt_id' to null.");
            } else {
                objProxy.realmSet$appt_id((long) json.getLong("appt_id"));
            }
        }
        if (json.has("checkInTime")) {
            if (json.isNull("checkInTime")) {
                objProxy.realmSet$checkInTime(null);
            } else {
                objProxy.realmSet$checkInTime((String) json.getString("checkInTime"));
            }
        }
        // Returns the object that was found or created, now holding the values from the JSON.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a fresh unmanaged model, then stores it with
     * copyToRealmOrUpdate. A row with the same id is therefore updated rather than duplicated,
     * while the JSONObject path instead follows its update argument.
     */
    public static GeoFenceLocationBreachModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Collecting values on an unmanaged object first lets id arrive anywhere in the stream,
        // since the row is only created afterwards by copyToRealmOrUpdate.
        GeoFenceLocationBreachModel obj = new GeoFenceLocationBreachModel();
        final com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) obj;
        // beginObject throws if the stream does not start with an object, before anything is
        // stored.
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For required integer fields, a null token is consumed with skipValue and then
                // rejected. The unmanaged object is discarded and nothing reaches the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the value is not a number or does not fit an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id was read, since a null id throws before reaching
                // this line.
                foundPrimaryKey = true;
            } else if (name.equals("geofence_location_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'geofence_location_id' to null.");
                } else {
                    objProxy.realmSet$geofence_location_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Nullable strings accept a JSON null: the token is consumed and null is
                    // stored.
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lat(null);
                } else {
                    objProxy.realmSet$lat((String) reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lng(null);
                } else {
                    objProxy.realmSet$lng((String) reader.nextString());
                }
            } else if (name.equals("radius")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'radius' to null.");
                } else {
                    objProxy.realmSet$radius((int) reader.nextInt());
                }
            } else if (name.equals("notify_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notify_type' to null.");
                } else {
                    objProxy.realmSet$notify_type((int) reader.nextInt());
                }
            } else if (name.equals("patient_consent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'patient_consent' to null.");
                } else {
                    objProxy.realmSet$patient_consent((int) reader.nextInt());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    objProxy.realmSet$is_deleted((int) reader.nextInt());
                }
            } else if (name.equals("requestingProvider")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$requestingProvider(null);
                } else {
                    objProxy.realmSet$requestingProvider((String) reader.nextString());
                }
            } else if (name.equals("appStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appStatus(null);
                } else {
                    objProxy.realmSet$appStatus((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    // userId is read with nextLong, so ids beyond the int range are accepted here.
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
            } else if (name.equals("isBreach")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBreach' to null.");
                } else {
                    objProxy.realmSet$isBreach((int) reader.nextInt());
                }
            } else if (name.equals("appt_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appt_id' to null.");
                } else {
                    objProxy.realmSet$appt_id((long) reader.nextLong());
                }
            } else if (name.equals("checkInTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$checkInTime(null);
                } else {
                    objProxy.realmSet$checkInTime((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys in the
                // stream do not cause an error.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for the caller.
        reader.endObject();
        // The primary-key check happens only after the whole object is read, so a stream without
        // id is rejected even if every other field was valid.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the unmanaged object into the Realm, updating an existing row with the same id or
        // creating a new one, and returns the managed instance.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: the context is filled, the constructor injects it, and the
     * context is cleared again. acceptDefaultValue is false, so construction leaves the row's
     * values untouched.
     */
    static com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class), false, Collections.<String>emptyList());
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy obj = new com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by this Realm is
     * returned unchanged, and one already handled in this operation comes from cache. Otherwise,
     * with update true and a row of the same id present, update overwrites that row; in every
     * other case copy creates a new row.
     */
    public static GeoFenceLocationBreachModel copyOrUpdate(Realm realm, GeoFenceLocationBreachModelColumnInfo columnInfo, GeoFenceLocationBreachModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy without a Realm is treated like an unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm cachedRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are refused with an exception
                // rather than copied.
                if (cachedRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching paths mean the object already lives in this Realm, so there is nothing
                // to copy. A managed object from a different Realm file falls through and is
                // copied.
                if (cachedRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result, so the same source met again in
        // one operation returns the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GeoFenceLocationBreachModel) cachedRealmObject;
        }

        GeoFenceLocationBreachModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GeoFenceLocationBreachModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the row by the source object's id; -1 means no match.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                // No stored row has this id, so the call falls through to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps the found row's values intact while the proxy
                    // is constructed; update writes them afterwards.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy();
                    // The new proxy is cached before update runs, so any later lookup for this
                    // source within the operation returns it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row, and copy builds a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object's sixteen values and returns a proxy for it. A
     * source already in cache returns its earlier result instead.
     */
    public static GeoFenceLocationBreachModel copy(Realm realm, GeoFenceLocationBreachModelColumnInfo columnInfo, GeoFenceLocationBreachModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GeoFenceLocationBreachModel) cachedRealmObject;
        }

        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) newObject;

        Table table = realm.getTable(GeoFenceLocationBreachModel.class);
        // The builder gathers all values and writes them in one step when createNewObject is
        // called, using the import flags passed in.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.geofence_location_idColKey, realmObjectSource.realmGet$geofence_location_id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addString(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addInteger(columnInfo.radiusColKey, realmObjectSource.realmGet$radius());
        builder.addInteger(columnInfo.notify_typeColKey, realmObjectSource.realmGet$notify_type());
        builder.addInteger(columnInfo.patient_consentColKey, realmObjectSource.realmGet$patient_consent());
        builder.addInteger(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addString(columnInfo.requestingProviderColKey, realmObjectSource.realmGet$requestingProvider());
        builder.addString(columnInfo.appStatusColKey, realmObjectSource.realmGet$appStatus());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.isBreachColKey, realmObjectSource.realmGet$isBreach());
        builder.addInteger(columnInfo.appt_idColKey, realmObjectSource.realmGet$appt_id());
        builder.addString(columnInfo.checkInTimeColKey, realmObjectSource.realmGet$checkInTime());

        // Create the underlying object and cache it
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the result by the source object lets copyOrUpdate and copy return this same
        // proxy if the source comes up again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns the object key of its row. An object
     * already managed by this Realm only reports its existing key. Otherwise a new row is created
     * with the object's id, and an existing row with that id is an error.
     */
    public static long insert(Realm realm, GeoFenceLocationBreachModel object, Map<RealmModel,Long> cache) {
        if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No write happens for such an object; its current key is returned as it is.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(GeoFenceLocationBreachModel.class);
        // The native table pointer lets the field writes below go straight to the table without
        // wrapping rows in objects.
        long tableNativePtr = table.getNativePtr();
        GeoFenceLocationBreachModelColumnInfo columnInfo = (GeoFenceLocationBreachModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id());
        }
        // -1 means no row has this id, so a fresh row is created carrying it as its primary key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$id());
        } else {
            // An existing id aborts the insert with an exception; insertOrUpdate is the variant
            // that overwrites instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded in cache, under the source object, before the fields are written.
        cache.put(object, rowIndex);
        // The false argument marks each write as an ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.geofence_location_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$geofence_location_id(), false);
        String realmGet$name = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$name();
        // A null string is not written at all: the column keeps the value the row was created
        // with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$address = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        }
        String realmGet$lat = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latColKey, rowIndex, realmGet$lat, false);
        }
        String realmGet$lng = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngColKey, rowIndex, realmGet$lng, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.radiusColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$radius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.notify_typeColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$notify_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.patient_consentColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$patient_consent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$is_deleted(), false);
        String realmGet$requestingProvider = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$requestingProvider();
        if (realmGet$requestingProvider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestingProviderColKey, rowIndex, realmGet$requestingProvider, false);
        }
        String realmGet$appStatus = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appStatus();
        if (realmGet$appStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appStatusColKey, rowIndex, realmGet$appStatus, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBreachColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$isBreach(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.appt_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appt_id(), false);
        String realmGet$checkInTime = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$checkInTime();
        if (realmGet$checkInTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkInTimeColKey, rowIndex, realmGet$checkInTime, false);
        }
        // rowIndex holds the object key returned by the lookup or by row creation.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, resolving the table, column info and native pointer
     * once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GeoFenceLocationBreachModel.class);
        long tableNativePtr = table.getNativePtr();
        GeoFenceLocationBreachModelColumnInfo columnInfo = (GeoFenceLocationBreachModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class);
        long pkColumnKey = columnInfo.idColKey;
        GeoFenceLocationBreachModel object = null;
        while (objects.hasNext()) {
            object = (GeoFenceLocationBreachModel) objects.next();
            // Objects already in cache are skipped, so the same instance appearing twice in the
            // iterator, or inserted earlier with the same cache, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm are recorded with their existing key and not
            // written again.
            if ((object instanceof RealmObjectProxy)
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$id());
            } else {
                // A duplicate id throws in the middle of the batch. Rows written for earlier
                // objects stay in place, so the caller has to cancel the transaction to drop them.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.geofence_location_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$geofence_location_id(), false);
            String realmGet$name = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$name();
            // As in the single insert, null strings are left unwritten on the new row.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$address = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            }
            String realmGet$lat = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latColKey, rowIndex, realmGet$lat, false);
            }
            String realmGet$lng = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lng();
            if (realmGet$lng != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lngColKey, rowIndex, realmGet$lng, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.radiusColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$radius(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.notify_typeColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$notify_type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.patient_consentColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$patient_consent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$is_deleted(), false);
            String realmGet$requestingProvider = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$requestingProvider();
            if (realmGet$requestingProvider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestingProviderColKey, rowIndex, realmGet$requestingProvider, false);
            }
            String realmGet$appStatus = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appStatus();
            if (realmGet$appStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appStatusColKey, rowIndex, realmGet$appStatus, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isBreachColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$isBreach(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.appt_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appt_id(), false);
            String realmGet$checkInTime = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$checkInTime();
            if (realmGet$checkInTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checkInTimeColKey, rowIndex, realmGet$checkInTime, false);
            }
        }
    }

    /**
     * Same flow as insert, except that an existing row with the same id is reused and overwritten
     * instead of raising a duplicate error.
     */
    public static long insertOrUpdate(Realm realm, GeoFenceLocationBreachModel object, Map<RealmModel,Long> cache) {
        if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(GeoFenceLocationBreachModel.class);
        long tableNativePtr = table.getNativePtr();
        GeoFenceLocationBreachModelColumnInfo columnInfo = (GeoFenceLocationBreachModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id());
        }
        // Only an unmatched id leads to a new row; a found row is written over in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.geofence_location_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$geofence_location_id(), false);
        String realmGet$name = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Null is written explicitly because the row may already exist: a stored name is
            // cleared when the source object's name is null, where insert would leave the column
            // untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$address = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
        }
        String realmGet$lat = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latColKey, rowIndex, realmGet$lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, rowIndex, false);
        }
        String realmGet$lng = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngColKey, rowIndex, realmGet$lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lngColKey, rowIndex, false);
        }
        // Integer columns are always overwritten with the source values, including zeros.
        Table.nativeSetLong(tableNativePtr, columnInfo.radiusColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$radius(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.notify_typeColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$notify_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.patient_consentColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$patient_consent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$is_deleted(), false);
        String realmGet$requestingProvider = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$requestingProvider();
        if (realmGet$requestingProvider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestingProviderColKey, rowIndex, realmGet$requestingProvider, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestingProviderColKey, rowIndex, false);
        }
        String realmGet$appStatus = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appStatus();
        if (realmGet$appStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appStatusColKey, rowIndex, realmGet$appStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appStatusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isBreachColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$isBreach(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.appt_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appt_id(), false);
        String realmGet$checkInTime = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$checkInTime();
        if (realmGet$checkInTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkInTimeColKey, rowIndex, realmGet$checkInTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checkInTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It applies the same cache and managed-object checks as the bulk
     * insert, but rows with matching ids are overwritten rather than rejected, and nullable
     * strings are cleared when the source holds null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GeoFenceLocationBreachModel.class);
        long tableNativePtr = table.getNativePtr();
        GeoFenceLocationBreachModelColumnInfo columnInfo = (GeoFenceLocationBreachModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class);
        long pkColumnKey = columnInfo.idColKey;
        GeoFenceLocationBreachModel object = null;
        while (objects.hasNext()) {
            object = (GeoFenceLocationBreachModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy)
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.geofence_location_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$geofence_location_id(), false);
            String realmGet$name = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$address = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, rowIndex, realmGet$address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, rowIndex, false);
            }
            String realmGet$lat = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lat();
            if (realmGet$lat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latColKey, rowIndex, realmGet$lat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, rowIndex, false);
            }
            String realmGet$lng = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$lng();
            if (realmGet$lng != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lngColKey, rowIndex, realmGet$lng, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lngColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.radiusColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$radius(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.notify_typeColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$notify_type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.patient_consentColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$patient_consent(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$is_deleted(), false);
            String realmGet$requestingProvider = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$requestingProvider();
            if (realmGet$requestingProvider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.requestingProviderColKey, rowIndex, realmGet$requestingProvider, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requestingProviderColKey, rowIndex, false);
            }
            String realmGet$appStatus = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appStatus();
            if (realmGet$appStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appStatusColKey, rowIndex, realmGet$appStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appStatusColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isBreachColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$isBreach(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.appt_idColKey, rowIndex, ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$appt_id(), false);
            String realmGet$checkInTime = ((com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface)object).realmGet$checkInTime();
            if (realmGet$checkInTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checkInTimeColKey, rowIndex, realmGet$checkInTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.checkInTimeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, up to maxDepth levels from the starting
     * object. Returns null when realmObject is null or the depth limit is passed: a call with
     * currentDepth 1 and maxDepth 0 returns null. The cache records the depth at which each object
     * was copied, so repeated objects share one unmanaged copy.
     */
    public static GeoFenceLocationBreachModel createDetachedCopy(GeoFenceLocationBreachModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GeoFenceLocationBreachModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GeoFenceLocationBreachModel();
            // The new copy is cached before its fields are filled, with its depth recorded as
            // minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GeoFenceLocationBreachModel)cachedObject.object;
            }
            // Example: an object first copied at depth 2 and met again at depth 1 has its cached
            // copy refilled and minDepth lowered to 1. Met again at depth 3, the cached copy is
            // returned as it is.
            unmanagedObject = (GeoFenceLocationBreachModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface realmSource = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) realmObject;
        Realm managedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every value is read through the source's getters, so each read runs checkIfValid, and
        // the source's Realm must still be usable for the whole copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$geofence_location_id(realmSource.realmGet$geofence_location_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lng(realmSource.realmGet$lng());
        unmanagedCopy.realmSet$radius(realmSource.realmGet$radius());
        unmanagedCopy.realmSet$notify_type(realmSource.realmGet$notify_type());
        unmanagedCopy.realmSet$patient_consent(realmSource.realmGet$patient_consent());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$requestingProvider(realmSource.realmGet$requestingProvider());
        unmanagedCopy.realmSet$appStatus(realmSource.realmGet$appStatus());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$isBreach(realmSource.realmGet$isBreach());
        unmanagedCopy.realmSet$appt_id(realmSource.realmGet$appt_id());
        unmanagedCopy.realmSet$checkInTime(realmSource.realmGet$checkInTime());

        // Returns the cached copy, the same instance that later calls with this source receive
        // when it is met at an equal or greater depth.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all sixteen values of newObject and returns the managed
     * realmObject, not the source.
     */
    static GeoFenceLocationBreachModel update(Realm realm, GeoFenceLocationBreachModelColumnInfo columnInfo, GeoFenceLocationBreachModel realmObject, GeoFenceLocationBreachModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) realmObject;
        com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxyInterface) newObject;
        Table table = realm.getTable(GeoFenceLocationBreachModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written too. It equals the found row's id, since copyOrUpdate only calls
        // update after finding the row by that id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.geofence_location_idColKey, realmObjectSource.realmGet$geofence_location_id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addString(columnInfo.lngColKey, realmObjectSource.realmGet$lng());
        builder.addInteger(columnInfo.radiusColKey, realmObjectSource.realmGet$radius());
        builder.addInteger(columnInfo.notify_typeColKey, realmObjectSource.realmGet$notify_type());
        builder.addInteger(columnInfo.patient_consentColKey, realmObjectSource.realmGet$patient_consent());
        builder.addInteger(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addString(columnInfo.requestingProviderColKey, realmObjectSource.realmGet$requestingProvider());
        builder.addString(columnInfo.appStatusColKey, realmObjectSource.realmGet$appStatus());
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.isBreachColKey, realmObjectSource.realmGet$isBreach());
        builder.addInteger(columnInfo.appt_idColKey, realmObjectSource.realmGet$appt_id());
        builder.addString(columnInfo.checkInTimeColKey, realmObjectSource.realmGet$checkInTime());
        // Writes the collected values onto the existing row in one step, under the import flags
        // given to the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in schema order as name:value pairs in braces, for example
     * GeoFenceLocationBreachModel = proxy[{id:7},{geofence_location_id:3},{name:null},...].
     */
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, gets a fixed text instead of field
        // values, since reading its row would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GeoFenceLocationBreachModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geofence_location_id:");
        stringBuilder.append(realmGet$geofence_location_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each string getter is called twice, once for the null test and once for the value, and a
        // null value prints as the word null.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{radius:");
        stringBuilder.append(realmGet$radius());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notify_type:");
        stringBuilder.append(realmGet$notify_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patient_consent:");
        stringBuilder.append(realmGet$patient_consent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestingProvider:");
        stringBuilder.append(realmGet$requestingProvider() != null ? realmGet$requestingProvider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appStatus:");
        stringBuilder.append(realmGet$appStatus() != null ? realmGet$appStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBreach:");
        stringBuilder.append(realmGet$isBreach());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appt_id:");
        stringBuilder.append(realmGet$appt_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkInTime:");
        stringBuilder.append(realmGet$checkInTime() != null ? realmGet$checkInTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm code access to this instance's Realm and row; it returns null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends only on where the row lives: the Realm file path, the table name and the
     * object key. It ignores field values, so it stays the same when fields change and matches for
     * two proxies of the same row.
     */
    @Override
    public int hashCode() {
        // Reading the path goes through proxyState, so a proxy that was never injected throws
        // here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part with a multiplier of 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. A key of 4294967297 gives 4294967297 ^ 1 =
        // 4294967296, whose low 32 bits are 0, while a key of 5 contributes 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }
}
