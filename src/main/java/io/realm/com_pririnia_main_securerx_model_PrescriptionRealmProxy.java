/*
 * Binds the Prescription model to one row of a Realm table: each getter and setter reads or writes
 * one of 18 columns through proxyState and columnInfo, with address as a single link and
 * address_new as a list of links to Address rows. newProxyInstance fills a per-thread context that
 * realm$injectObjectContext reads to attach the row before construction finishes. The static
 * methods bring data in from JSON or from unmanaged objects (copy, insert, insertOrUpdate) and
 * take it out again (createDetachedCopy). They recurse into the Address proxy and share a cache,
 * so each source object maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.securerx.model.Address;
import com.pririnia.main.securerx.model.Prescription;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Prescription so a managed row can be returned wherever the model type is expected. It
 * implements the proxy interface whose realmGet$/realmSet$ methods every static method here calls,
 * and a plain Prescription used as a JSON or copy source is cast to that same interface. Within
 * this file, instances come only from newProxyInstance.
 */
@SuppressWarnings("all")
public class com_pririnia_main_securerx_model_PrescriptionRealmProxy extends Prescription implements RealmObjectProxy, com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface {

    /**
     * Caches the column key of each persisted Prescription field so accessors and bulk writers
     * address columns by key instead of by name. One instance is built from the open schema
     * through createColumnInfo. The two copy methods let the library duplicate it, as a mutable or
     * immutable copy, without another schema lookup.
     */
    static final class PrescriptionColumnInfo extends ColumnInfo {
        /**
         * Each key is whatever addColumnDetails returned for the opened schema, not a position
         * taken from the order of these fields. Always read it from this object instead of
         * assuming a value.
         */
        long idColKey;
        long provider_idColKey;
        long patient_idColKey;
        long pharmacy_idColKey;
        long pharmacy_faxColKey;
        long thread_idColKey;
        long appointment_idColKey;
        long created_byColKey;
        long request_typeColKey;
        long refillColKey;
        long notesColKey;
        long is_substitutionColKey;
        long is_vetrxColKey;
        long animal_nameColKey;
        long animal_speciesColKey;
        long record_idColKey;
        long addressColKey;
        long address_newColKey;

        PrescriptionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 18 passed up must match the 18 key fields above, the addColumnDetails calls
            // below and the property count given to the schema builder in
            // createExpectedObjectSchemaInfo; adding a field means changing all of them together.
            super(18);
            // Looks the class up under its internal name "Prescription", the same string that
            // ClassNameHelper and getSimpleClassName return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Prescription");
            // Each call pairs the Java field name with the internal column name (identical for
            // every field here), registers the pair in the parent ColumnInfo and returns the
            // column key kept in the matching field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.provider_idColKey = addColumnDetails("provider_id", "provider_id", objectSchemaInfo);
            this.patient_idColKey = addColumnDetails("patient_id", "patient_id", objectSchemaInfo);
            this.pharmacy_idColKey = addColumnDetails("pharmacy_id", "pharmacy_id", objectSchemaInfo);
            this.pharmacy_faxColKey = addColumnDetails("pharmacy_fax", "pharmacy_fax", objectSchemaInfo);
            this.thread_idColKey = addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.appointment_idColKey = addColumnDetails("appointment_id", "appointment_id", objectSchemaInfo);
            this.created_byColKey = addColumnDetails("created_by", "created_by", objectSchemaInfo);
            this.request_typeColKey = addColumnDetails("request_type", "request_type", objectSchemaInfo);
            this.refillColKey = addColumnDetails("refill", "refill", objectSchemaInfo);
            this.notesColKey = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.is_substitutionColKey = addColumnDetails("is_substitution", "is_substitution", objectSchemaInfo);
            this.is_vetrxColKey = addColumnDetails("is_vetrx", "is_vetrx", objectSchemaInfo);
            this.animal_nameColKey = addColumnDetails("animal_name", "animal_name", objectSchemaInfo);
            this.animal_speciesColKey = addColumnDetails("animal_species", "animal_species", objectSchemaInfo);
            this.record_idColKey = addColumnDetails("record_id", "record_id", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.address_newColKey = addColumnDetails("address_new", "address_new", objectSchemaInfo);
        }

        /**
         * Copy constructor. The parent copies its own bookkeeping with the requested mutability,
         * then copy(src, this) fills the 18 key fields, so the new object starts with exactly the
         * source's keys.
         */
        PrescriptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base type; returns a fresh instance carrying the same
         * keys, mutable or not as asked.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PrescriptionColumnInfo(this, mutable);
        }

        /**
         * Transfers every key field by field. A field left out of this list would keep whatever
         * value the destination already held, so a new column needs a line here too.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo of another model class is
            // passed, so source and destination must both describe Prescription.
            final PrescriptionColumnInfo src = (PrescriptionColumnInfo) rawSrc;
            final PrescriptionColumnInfo dst = (PrescriptionColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.provider_idColKey = src.provider_idColKey;
            dst.patient_idColKey = src.patient_idColKey;
            dst.pharmacy_idColKey = src.pharmacy_idColKey;
            dst.pharmacy_faxColKey = src.pharmacy_faxColKey;
            dst.thread_idColKey = src.thread_idColKey;
            dst.appointment_idColKey = src.appointment_idColKey;
            dst.created_byColKey = src.created_byColKey;
            dst.request_typeColKey = src.request_typeColKey;
            dst.refillColKey = src.refillColKey;
            dst.notesColKey = src.notesColKey;
            dst.is_substitutionColKey = src.is_substitutionColKey;
            dst.is_vetrxColKey = src.is_vetrxColKey;
            dst.animal_nameColKey = src.animal_nameColKey;
            dst.animal_speciesColKey = src.animal_speciesColKey;
            dst.record_idColKey = src.record_idColKey;
            dst.addressColKey = src.addressColKey;
            dst.address_newColKey = src.address_newColKey;
        }
    }

    /**
     * Passed as the public-name argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised. NO_ALIAS is a constant declared above it, so it is
     * ready when createExpectedObjectSchemaInfo runs. getExpectedObjectSchemaInfo hands out this
     * same instance every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the per-thread context. Every accessor reads its
     * keys from here, so it must be set before any getter or setter runs.
     */
    private PrescriptionColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and records whether construction is still in progress,
     * which decides which write path each setter takes.
     */
    private ProxyState<Prescription> proxyState;
    /**
     * Lazily built wrapper for the address_new link list, kept so repeated calls to
     * realmGet$address_new return the same RealmList object instead of a new wrapper each time.
     */
    private RealmList<Address> address_newRealmList;

    /**
     * Package-private. The body assumes proxyState is already set, which requires
     * realm$injectObjectContext to have run against a context filled by newProxyInstance. Marking
     * construction finished moves every setter from the construction path to the checked write
     * path.
     */
    com_pririnia_main_securerx_model_PrescriptionRealmProxy() {
        // Would throw NullPointerException if the object context had not been injected before this
        // point.
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches the Realm, row, column info and construction options described by the per-thread
     * object context to this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if already attached, so a repeated call keeps the first row and never
        // replaces proxyState or columnInfo.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext holds one context per thread. newProxyInstance sets it just
        // before constructing the proxy and clears it right after, so the data read here belongs
        // to the object being built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PrescriptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Prescription>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied so that setters called while under construction know whether to write their value
        // or drop it. newProxyInstance passes false, so values assigned during construction never
        // reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the link setters must leave alone during construction;
        // createOrUpdateUsingJsonObject builds such a list from the link keys found in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm can be used here before touching the row. The isNull test comes first
     * so an empty cell is reported as null, while a stored 42 comes back boxed as Long 42.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Two-phase write. While under construction the value goes straight to the table through its
     * object key, or is dropped when default values are refused. Once construction has finished,
     * the Realm is checked and the row cell is set or nulled. A null argument stores null, as id
     * is nullable in the schema.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, a value assigned while the proxy is being built never
            // reaches the row, so the stored value stays as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks these construction-time table writes as default values;
                // the same flag appears on every construction-path write in this class.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // checkIfValid throws when the Realm is closed or used from another thread, before the row
        // is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Same null-aware read as realmGet$id, against provider_idColKey; patient_id, pharmacy_id,
     * thread_id, appointment_id and created_by repeat the shape with their own keys.
     */
    @SuppressWarnings("cast")
    public Long realmGet$provider_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.provider_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.provider_idColKey);
    }

    /**
     * Follows the two-phase write of realmSet$id. The same body repeats for patient_id,
     * pharmacy_id, thread_id, appointment_id and created_by, and differs only in the column key.
     */
    public void realmSet$provider_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.provider_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.provider_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.provider_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.provider_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$patient_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.patient_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.patient_idColKey);
    }

    public void realmSet$patient_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
            proxyState.getRow$realm().setLong(columnInfo.patient_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$pharmacy_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pharmacy_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.pharmacy_idColKey);
    }

    public void realmSet$pharmacy_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pharmacy_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.pharmacy_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pharmacy_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pharmacy_idColKey, value);
        }
    }

    /**
     * String cells need no isNull test: the value read, null included, is returned directly.
     */
    @SuppressWarnings("cast")
    public String realmGet$pharmacy_fax() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pharmacy_faxColKey);
    }

    /**
     * Same two phases as the Long setters, using setString. This pattern repeats for request_type,
     * refill, notes, animal_name, animal_species and record_id.
     */
    public void realmSet$pharmacy_fax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pharmacy_faxColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pharmacy_faxColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pharmacy_faxColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pharmacy_faxColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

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
    public Long realmGet$appointment_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.appointment_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.appointment_idColKey);
    }

    public void realmSet$appointment_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appointment_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.appointment_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appointment_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.appointment_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$created_by() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_byColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.created_byColKey);
    }

    public void realmSet$created_by(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_byColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.created_byColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_byColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.created_byColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$request_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.request_typeColKey);
    }

    public void realmSet$request_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.request_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.request_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.request_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.request_typeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$refill() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refillColKey);
    }

    public void realmSet$refill(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refillColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.refillColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refillColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.refillColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesColKey);
    }

    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.notesColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesColKey, value);
        }
    }

    /**
     * is_substitution is required in the schema, so there is no null branch. The stored long is
     * narrowed to int, which is lossless for values written by the int setter below.
     */
    @SuppressWarnings("cast")
    public int realmGet$is_substitution() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_substitutionColKey);
    }

    /**
     * Has no null case. The int is widened to long for the write, so 1 is stored as 1L, and the
     * construction-time rule on default values still applies.
     */
    public void realmSet$is_substitution(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_substitutionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_substitutionColKey, value);
    }

    /**
     * Same required-int read as is_substitution, against is_vetrxColKey.
     */
    @SuppressWarnings("cast")
    public int realmGet$is_vetrx() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_vetrxColKey);
    }

    /**
     * Same non-null two-phase write as realmSet$is_substitution, against is_vetrxColKey.
     */
    public void realmSet$is_vetrx(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_vetrxColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_vetrxColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$animal_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.animal_nameColKey);
    }

    public void realmSet$animal_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animal_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.animal_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.animal_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.animal_nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$animal_species() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.animal_speciesColKey);
    }

    public void realmSet$animal_species(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animal_speciesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.animal_speciesColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.animal_speciesColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.animal_speciesColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$record_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.record_idColKey);
    }

    public void realmSet$record_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.record_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.record_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.record_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.record_idColKey, value);
        }
    }

    /**
     * Returns null when the link cell is empty. Otherwise it asks the Realm for an Address bound
     * to the linked object's key, with default values refused and no fields excluded.
     */
    @SuppressWarnings("cast")
    public Address realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.addressColKey)) {
            return null;
        }
        return (Address) proxyState.getRealm$realm().get(Address.class, proxyState.getRow$realm().getLink(columnInfo.addressColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to an Address, or clears the link for null. The value must be an object
     * managed by this Realm before its object key can be stored in the link column.
     */
    public void realmSet$address(Address value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when address is in the excluded list, so a link that the
            // caller sets explicitly right afterwards is not first written as a default.
            if (!proxyState.getExcludeFields$realm().contains("address")) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                // An unmanaged Address is copied into the Realm with copyToRealmOrUpdate first, so
                // that a row and object key exist to link to; a managed value is used as it is.
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged && value != null) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.addressColKey);
                } else {
                    // checkValidObject runs before the cast and key lookup below, so an object the
                    // proxy cannot link to fails before anything is written.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.addressColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        // After construction there is no copying step. An Address passed here goes straight to
        // checkValidObject, so callers must pass an object already managed by this Realm.
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.addressColKey);
        } else {
            proxyState.checkValidObject(value);
            row.setLink(columnInfo.addressColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns the live list of links to Address rows for this object. The wrapper is built once
     * from the row's model list and then reused from address_newRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<Address> realmGet$address_new() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (address_newRealmList != null) {
            return address_newRealmList;
        } else {
            // getModelList gives the native list behind the link column. Wrapping it with this
            // Realm makes reads and writes on the RealmList act directly on the stored links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.address_newColKey);
            address_newRealmList = new RealmList<Address>(Address.class, osList, proxyState.getRealm$realm());
            return address_newRealmList;
        }
    }

    /**
     * Replaces the whole address_new list with the contents of value. During construction the
     * value may be dropped (defaults refused or field excluded), and an unmanaged list is first
     * turned into managed items. Unlike the other setters, control then falls through to the same
     * write used after construction.
     */
    public void realmSet$address_new(RealmList<Address> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during JSON import, where createOrUpdateUsingJsonObject fills the list
            // itself after creation.
            if (proxyState.getExcludeFields$realm().contains("address_new")) {
                return;
            }
            // Builds a new list instead of changing the caller's. Null entries and already managed
            // items are kept, unmanaged ones are replaced by their copyToRealmOrUpdate results,
            // and the order is preserved.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Address> original = value;
                value = new RealmList<Address>();
                for (Address item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }
        // Reached both after construction and, with no return above, from the construction path
        // once the items have been made managed.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.address_newColKey);
        // When the sizes match, each position is overwritten in place with setRow; otherwise the
        // stored list is emptied and rebuilt. For example, replacing 3 stored links with 3 new
        // ones rewrites positions 0 to 2, while replacing them with 2 removes all 3 and then adds
        // 2.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Address linkedObject = value.get(i);
                // Each item is validated before its object key is read and written to the list.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null test, so passing null empties the stored list
            // instead of leaving it untouched.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Address linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: 18 persisted properties and no computed ones, in the
     * same order as the ColumnInfo keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the public name, the internal class name, a flag left false, then 18
        // persisted and 0 computed property counts.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Prescription", false, 18, 0);
        // The three booleans of each property are primary key, indexed and required. No property
        // here is a primary key or indexed.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "provider_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "patient_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pharmacy_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pharmacy_fax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "thread_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "appointment_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created_by", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "request_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "refill", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "notes", RealmFieldType.STRING, false, false, false);
        // Only is_substitution and is_vetrx are required. This matches their int accessors and the
        // JSON readers that throw on null for them.
        builder.addPersistedProperty(NO_ALIAS, "is_substitution", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "is_vetrx", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "animal_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "animal_species", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "record_id", RealmFieldType.STRING, false, false, false);
        // address is a single link to an Address object and address_new a list of such links; both
        // name Address as their target class.
        builder.addPersistedLinkProperty(NO_ALIAS, "address", RealmFieldType.OBJECT, "Address");
        builder.addPersistedLinkProperty(NO_ALIAS, "address_new", RealmFieldType.LIST, "Address");
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; nothing rebuilds it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column-key holder for an opened schema; the PrescriptionColumnInfo constructor
     * does all the lookups.
     */
    public static PrescriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrescriptionColumnInfo(schemaInfo);
    }

    /**
     * Gives the same internal name as ClassNameHelper, the schema builder and the ColumnInfo
     * lookup; all four must change together.
     */
    public static String getSimpleClassName() {
        return "Prescription";
    }

    /**
     * Holds the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Prescription";
    }

    /**
     * Creates a new managed Prescription and copies in only the keys present in json. Absent keys
     * keep whatever the object got at creation, and explicit JSON nulls store null. Nested address
     * objects are built by the Address proxy and receive the update flag, which plays no other
     * part here.
     */
    @SuppressWarnings("cast")
    public static Prescription createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // address and address_new are listed as excluded when they appear in the JSON, so creation
        // does not write defaults for links that the code below sets right after.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("address")) {
            excludeFields.add("address");
        }
        if (json.has("address_new")) {
            excludeFields.add("address_new");
        }
        // The new object comes back as a managed proxy. It is cast to the proxy interface so each
        // realmSet$ call below writes to its row.
        Prescription obj = realm.createObjectInternal(Prescription.class, true, excludeFields);

        final com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) obj;
        // For each key, an absent key leaves the field alone, a JSON null stores null and a number
        // is read with getLong. With {"id": 12} the id becomes 12, with {"id": null} it becomes
        // null, and with no id key it is not touched.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("provider_id")) {
            if (json.isNull("provider_id")) {
                objProxy.realmSet$provider_id(null);
            } else {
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
        if (json.has("pharmacy_id")) {
            if (json.isNull("pharmacy_id")) {
                objProxy.realmSet$pharmacy_id(null);
            } else {
                objProxy.realmSet$pharmacy_id((long) json.getLong("pharmacy_id"));
            }
        }
        if (json.has("pharmacy_fax")) {
            if (json.isNull("pharmacy_fax")) {
                objProxy.realmSet$pharmacy_fax(null);
            } else {
                objProxy.realmSet$pharmacy_fax((String) json.getString("pharmacy_fax"));
            }
        }
        if (json.has("thread_id")) {
            if (json.isNull("thread_id")) {
                objProxy.realmSet$thread_id(null);
            } else {
                objProxy.realmSet$thread_id((long) json.getLong("thread_id"));
            }
        }
        if (json.has("appointment_id")) {
            if (json.isNull("appointment_id")) {
                objProxy.realmSet$appointment_id(null);
            } else {
                objProxy.realmSet$appointment_id((long) json.getLong("appointment_id"));
            }
        }
        if (json.has("created_by")) {
            if (json.isNull("created_by")) {
                objProxy.realmSet$created_by(null);
            } else {
                objProxy.realmSet$created_by((long) json.getLong("created_by"));
            }
        }
        if (json.has("request_type")) {
            if (json.isNull("request_type")) {
                objProxy.realmSet$request_type(null);
            } else {
                objProxy.realmSet$request_type((String) json.getString("request_type"));
            }
        }
        if (json.has("refill")) {
            if (json.isNull("refill")) {
                objProxy.realmSet$refill(null);
            } else {
                objProxy.realmSet$refill((String) json.getString("refill"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        // is_substitution cannot hold null, so an explicit JSON null throws
        // IllegalArgumentException. By then the object from createObjectInternal already exists
        // and is not removed here.
        if (json.has("is_substitution")) {
            if (json.isNull("is_substitution")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_substitution' to null.");
            } else {
                // getInt reads the value as a Java int, and the setter then widens it to long for
                // storage.
                objProxy.realmSet$is_substitution((int) json.getInt("is_substitution"));
            }
        }
        if (json.has("is_vetrx")) {
            if (json.isNull("is_vetrx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_vetrx' to null.");
            } else {
                objProxy.realmSet$is_vetrx((int) json.getInt("is_vetrx"));
            }
        }
        if (json.has("animal_name")) {
            if (json.isNull("animal_name")) {
                objProxy.realmSet$animal_name(null);
            } else {
                objProxy.realmSet$animal_name((String) json.getString("animal_name"));
            }
        }
        if (json.has("animal_species")) {
            if (json.isNull("animal_species")) {
                objProxy.realmSet$animal_species(null);
            } else {
                objProxy.realmSet$animal_species((String) json.getString("animal_species"));
            }
        }
        if (json.has("record_id")) {
            if (json.isNull("record_id")) {
                objProxy.realmSet$record_id(null);
            } else {
                objProxy.realmSet$record_id((String) json.getString("record_id"));
            }
        }
        // A nested address object is created or updated by the Address proxy and then linked; a
        // JSON null clears the link instead.
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                Address addressObj = com_pririnia_main_securerx_model_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("address"), update);
                objProxy.realmSet$address(addressObj);
            }
        }
        if (json.has("address_new")) {
            if (json.isNull("address_new")) {
                objProxy.realmSet$address_new(null);
            } else {
                // The list is cleared first, so the JSON array replaces the stored links instead
                // of adding to them; an empty array leaves the list empty.
                objProxy.realmGet$address_new().clear();
                JSONArray array = json.getJSONArray("address_new");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException. Items are appended in array order through the cached list
                    // wrapper.
                    Address item = com_pririnia_main_securerx_model_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$address_new().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain Prescription, then copies the whole
     * object into the Realm with copyToRealm and returns that managed result. Unknown names are
     * skipped, so extra keys are accepted, and a key that appears twice keeps its last value.
     */
    @SuppressWarnings("cast")
    public static Prescription createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Starting from a plain Prescription means values are gathered first; copyToRealm writes
        // them only at the end.
        Prescription obj = new Prescription();
        final com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek chooses the branch without consuming anything. For a JSON null the token is
                // consumed with skipValue before null is stored, so the reader sits at the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("provider_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provider_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provider_id(null);
                }
            } else if (name.equals("patient_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$patient_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$patient_id(null);
                }
            } else if (name.equals("pharmacy_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pharmacy_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pharmacy_id(null);
                }
            } else if (name.equals("pharmacy_fax")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pharmacy_fax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pharmacy_fax(null);
                }
            } else if (name.equals("thread_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_id(null);
                }
            } else if (name.equals("appointment_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appointment_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appointment_id(null);
                }
            } else if (name.equals("created_by")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_by((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_by(null);
                }
            } else if (name.equals("request_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$request_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$request_type(null);
                }
            } else if (name.equals("refill")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refill((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$refill(null);
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("is_substitution")) {
                // A null for is_substitution is consumed and then rejected with
                // IllegalArgumentException. This Prescription is never copied into the Realm,
                // because copyToRealm is not reached.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_substitution((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_substitution' to null.");
                }
            } else if (name.equals("is_vetrx")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_vetrx((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_vetrx' to null.");
                }
            } else if (name.equals("animal_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$animal_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$animal_name(null);
                }
            } else if (name.equals("animal_species")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$animal_species((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$animal_species(null);
                }
            } else if (name.equals("record_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$record_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$record_id(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    // The nested object is read by the Address proxy from the same reader and must
                    // be consumed whole so the loop resumes at the next name.
                    Address addressObj = com_pririnia_main_securerx_model_AddressRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$address(addressObj);
                }
            } else if (name.equals("address_new")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address_new(null);
                } else {
                    // A fresh empty list is set first so the getter below returns it for
                    // appending. Each array element is then read by the Address proxy in order.
                    objProxy.realmSet$address_new(new RealmList<Address>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Address item = com_pririnia_main_securerx_model_AddressRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$address_new().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Values under any other name are skipped whole, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the assembled plain object and its linked Address objects into managed
        // rows and returns the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The per-thread context is loaded just for the
     * constructor call, so realm$injectObjectContext picks up exactly this realm, row and column
     * info.
     */
    static com_pririnia_main_securerx_model_PrescriptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values and the empty list excludes no fields, so values assigned
        // during construction never overwrite the row's stored data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Prescription.class), false, Collections.<String> emptyList());
        com_pririnia_main_securerx_model_PrescriptionRealmProxy obj = new com_pririnia_main_securerx_model_PrescriptionRealmProxy();
        // Cleared straight after construction, so a later proxy built on this thread cannot pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Prescription for object in this Realm. A live proxy in a Realm with the
     * same path is returned unchanged, and one from another thread's Realm is refused. Anything
     * else is looked up in the cache before copy makes a new row.
     */
    public static Prescription copyOrUpdate(Realm realm, PrescriptionColumnInfo columnInfo, Prescription object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and unmanaged objects skip this shortcut and go on to the cache lookup
        // and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A live object from a Realm instance on another thread throws
                // IllegalArgumentException before any path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already belongs here. It is
                // returned as it is, with no copy and no cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies within one copy operation, so a source
        // reached twice, for example through two links, yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Prescription) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values. Scalar fields go into one OsObjectBuilder, the
     * row is created, and a proxy is made for it and cached. Only then are the address link and
     * the address_new list filled, recursing into the Address proxy for items not already copied.
     */
    public static Prescription copy(Realm realm, PrescriptionColumnInfo columnInfo, Prescription newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this source was already copied earlier in the same operation, so that
        // managed copy is returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Prescription) cachedRealmObject;
        }

        final com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) newObject;

        Table table = realm.getTable(Prescription.class);
        // The import flags are handed to the builder together with the Prescription table that the
        // new row goes into.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.provider_idColKey, realmObjectSource.realmGet$provider_id());
        builder.addInteger(columnInfo.patient_idColKey, realmObjectSource.realmGet$patient_id());
        builder.addInteger(columnInfo.pharmacy_idColKey, realmObjectSource.realmGet$pharmacy_id());
        builder.addString(columnInfo.pharmacy_faxColKey, realmObjectSource.realmGet$pharmacy_fax());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.appointment_idColKey, realmObjectSource.realmGet$appointment_id());
        builder.addInteger(columnInfo.created_byColKey, realmObjectSource.realmGet$created_by());
        builder.addString(columnInfo.request_typeColKey, realmObjectSource.realmGet$request_type());
        builder.addString(columnInfo.refillColKey, realmObjectSource.realmGet$refill());
        builder.addString(columnInfo.notesColKey, realmObjectSource.realmGet$notes());
        builder.addInteger(columnInfo.is_substitutionColKey, realmObjectSource.realmGet$is_substitution());
        builder.addInteger(columnInfo.is_vetrxColKey, realmObjectSource.realmGet$is_vetrx());
        builder.addString(columnInfo.animal_nameColKey, realmObjectSource.realmGet$animal_name());
        builder.addString(columnInfo.animal_speciesColKey, realmObjectSource.realmGet$animal_species());
        builder.addString(columnInfo.record_idColKey, realmObjectSource.realmGet$record_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with defaults refused and construction finished, so
        // the realmSet$ calls below take the checked write path.
        com_pririnia_main_securerx_model_PrescriptionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Address addressObj = realmObjectSource.realmGet$address();
        // A null source link clears the link on the copy.
        if (addressObj == null) {
            realmObjectCopy.realmSet$address(null);
        } else {
            // A cached Address is a managed copy made earlier in this operation and is linked
            // directly. Otherwise the Address proxy's copyOrUpdate copies it, sharing the same
            // cache, update flag and import flags.
            Address cacheaddressObj = (Address) cache.get(addressObj);
            if (cacheaddressObj != null) {
                realmObjectCopy.realmSet$address(cacheaddressObj);
            } else {
                com_pririnia_main_securerx_model_AddressRealmProxy.AddressColumnInfo addressColumnInfo = (com_pririnia_main_securerx_model_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class);
                realmObjectCopy.realmSet$address(com_pririnia_main_securerx_model_AddressRealmProxy.copyOrUpdate(realm, addressColumnInfo, addressObj, update, cache, flags));
            }
        }

        // Skipped when the source has no list at all; an empty source list still clears the copy's
        // list and adds nothing.
        RealmList<Address> address_newList = realmObjectSource.realmGet$address_new();
        if (address_newList != null) {
            RealmList<Address> address_newRealmList = realmObjectCopy.realmGet$address_new();
            // The copy's list is cleared and items are appended in source order, so positions
            // match the source list; each item is resolved through the cache or copyOrUpdate like
            // address.
            address_newRealmList.clear();
            for (int i = 0; i < address_newList.size(); i++) {
                Address address_newItem = address_newList.get(i);
                Address cacheaddress_newItem = (Address) cache.get(address_newItem);
                if (cacheaddress_newItem != null) {
                    address_newRealmList.add(cacheaddress_newItem);
                } else {
                    com_pririnia_main_securerx_model_AddressRealmProxy.AddressColumnInfo addressColumnInfo = (com_pririnia_main_securerx_model_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class);
                    address_newRealmList.add(com_pririnia_main_securerx_model_AddressRealmProxy.copyOrUpdate(realm, addressColumnInfo, address_newItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row directly through the table's native pointer, without creating
     * proxies, and returns the row's object key. Null scalars are skipped, so they keep whatever
     * the new row starts with. Linked Address objects are inserted through the Address proxy
     * unless the cache already holds their key.
     */
    public static long insert(Realm realm, Prescription object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            // A live proxy already in a Realm at the same path is not copied: its existing object
            // key is returned, and nothing is written or cached.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        // The row is created and its key cached before any field or link is written, so a link
        // chain leading back to object finds this key instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Number realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$id();
        // Only non-null values are written; the trailing false marks the write as not a default
        // value.
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$provider_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$patient_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pharmacy_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        String realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_fax();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pharmacy_faxColKey, objKey, realmGetterTmpString, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$thread_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$appointment_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.appointment_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$created_by();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.created_byColKey, objKey, realmGetterTmpLong.longValue(), false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$request_type();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, objKey, realmGetterTmpString, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$refill();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refillColKey, objKey, realmGetterTmpString, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGetterTmpString, false);
        }
        // Required int fields have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.is_substitutionColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_substitution(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_vetrxColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_vetrx(), false);
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_name();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animal_nameColKey, objKey, realmGetterTmpString, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_species();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animal_speciesColKey, objKey, realmGetterTmpString, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$record_id();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_idColKey, objKey, realmGetterTmpString, false);
        }

        Address addressObj = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address();
        // The linked Address's row key comes from the cache when it was already inserted, or else
        // from the Address proxy's insert, and the link is then set on the new row.
        if (addressObj != null) {
            Long cacheaddressObj = cache.get(addressObj);
            if (cacheaddressObj == null) {
                cacheaddressObj = com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cacheaddressObj, false);
        }

        RealmList<Address> address_newList = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address_new();
        // Items are appended to the new row's list in source order, each resolved to a row key the
        // same way as address. A null source list leaves the list untouched.
        if (address_newList != null) {
            OsList address_newOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.address_newColKey);
            for (Address address_newItem : address_newList) {
                Long cacheItemIndexaddress_new = cache.get(address_newItem);
                if (cacheItemIndexaddress_new == null) {
                    cacheItemIndexaddress_new = com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, address_newItem, cache);
                }
                address_newOsList.addRow(cacheItemIndexaddress_new);
            }
        }
        // The returned key is the same value stored in the cache for object.
        return objKey;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are looked up once for the whole
     * batch, then each object is written the same way as in the single form, with no keys
     * returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        Prescription object = null;
        while (objects.hasNext()) {
            object = (Prescription) objects.next();
            // Objects already in the cache, whether inserted earlier in this batch or reached
            // through a link, are not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy already in this Realm's file is recorded with its own key, so later
            // links to it resolve without a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Number realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$provider_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$patient_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pharmacy_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            String realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_fax();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pharmacy_faxColKey, objKey, realmGetterTmpString, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$thread_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$appointment_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.appointment_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$created_by();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.created_byColKey, objKey, realmGetterTmpLong.longValue(), false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$request_type();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, objKey, realmGetterTmpString, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$refill();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refillColKey, objKey, realmGetterTmpString, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGetterTmpString, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.is_substitutionColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_substitution(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.is_vetrxColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_vetrx(), false);
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_name();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.animal_nameColKey, objKey, realmGetterTmpString, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_species();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.animal_speciesColKey, objKey, realmGetterTmpString, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$record_id();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_idColKey, objKey, realmGetterTmpString, false);
            }

            Address addressObj = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address();
            if (addressObj != null) {
                Long cacheaddressObj = cache.get(addressObj);
                if (cacheaddressObj == null) {
                    cacheaddressObj = com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, addressObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cacheaddressObj, false);
            }

            RealmList<Address> address_newList = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address_new();
            if (address_newList != null) {
                OsList address_newOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.address_newColKey);
                for (Address address_newItem : address_newList) {
                    Long cacheItemIndexaddress_new = cache.get(address_newItem);
                    if (cacheItemIndexaddress_new == null) {
                        cacheItemIndexaddress_new = com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, address_newItem, cache);
                    }
                    address_newOsList.addRow(cacheItemIndexaddress_new);
                }
            }
        }
    }

    /**
     * Like insert, but writes every field. Nulls are stored explicitly, a null address clears the
     * link, and the address_new list is rewritten, with Address items going through the Address
     * proxy's insertOrUpdate. A new row is created for every object not already managed at this
     * path; the schema marks no primary key.
     */
    public static long insertOrUpdate(Realm realm, Prescription object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Number realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            // The explicit null is what separates this method from insert, where a null value is
            // simply not written.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$provider_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_idColKey, objKey, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$patient_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patient_idColKey, objKey, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pharmacy_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pharmacy_idColKey, objKey, false);
        }
        String realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_fax();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pharmacy_faxColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pharmacy_faxColKey, objKey, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$thread_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, objKey, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$appointment_id();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.appointment_idColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appointment_idColKey, objKey, false);
        }
        realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$created_by();
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.created_byColKey, objKey, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_byColKey, objKey, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$request_type();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.request_typeColKey, objKey, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$refill();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refillColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refillColKey, objKey, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_substitutionColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_substitution(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_vetrxColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_vetrx(), false);
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_name();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animal_nameColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.animal_nameColKey, objKey, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_species();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animal_speciesColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.animal_speciesColKey, objKey, false);
        }
        realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$record_id();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.record_idColKey, objKey, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.record_idColKey, objKey, false);
        }

        Address addressObj = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address();
        if (addressObj != null) {
            Long cacheaddressObj = cache.get(addressObj);
            if (cacheaddressObj == null) {
                cacheaddressObj = com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, addressObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cacheaddressObj, false);
        } else {
            // nativeNullifyLink clears the link cell when the source has no address.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, objKey);
        }

        // The native list is opened before the source list is read, so its current size can be
        // compared with the source size.
        OsList address_newOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.address_newColKey);
        RealmList<Address> address_newList = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address_new();
        // Equal sizes overwrite links by position with setRow; otherwise the list is emptied and
        // refilled. A source of 2 items against an empty native list removes nothing and adds 2,
        // while a null source list leaves it emptied.
        if (address_newList != null && address_newList.size() == address_newOsList.size()) {
            int objects = address_newList.size();
            for (int i = 0; i < objects; i++) {
                Address address_newItem = address_newList.get(i);
                Long cacheItemIndexaddress_new = cache.get(address_newItem);
                if (cacheItemIndexaddress_new == null) {
                    cacheItemIndexaddress_new = com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, address_newItem, cache);
                }
                address_newOsList.setRow(i, cacheItemIndexaddress_new);
            }
        } else {
            address_newOsList.removeAll();
            if (address_newList != null) {
                for (Address address_newItem : address_newList) {
                    Long cacheItemIndexaddress_new = cache.get(address_newItem);
                    if (cacheItemIndexaddress_new == null) {
                        cacheItemIndexaddress_new = com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, address_newItem, cache);
                    }
                    address_newOsList.addRow(cacheItemIndexaddress_new);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk insertOrUpdate, with the same per-object writes as the single form. Table lookups are
     * made once, and cached or already managed objects are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        Prescription object = null;
        while (objects.hasNext()) {
            object = (Prescription) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Number realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$provider_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.provider_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.provider_idColKey, objKey, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$patient_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.patient_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.patient_idColKey, objKey, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pharmacy_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pharmacy_idColKey, objKey, false);
            }
            String realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$pharmacy_fax();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pharmacy_faxColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pharmacy_faxColKey, objKey, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$thread_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, objKey, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$appointment_id();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.appointment_idColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appointment_idColKey, objKey, false);
            }
            realmGetterTmpLong = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$created_by();
            if (realmGetterTmpLong != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.created_byColKey, objKey, realmGetterTmpLong.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_byColKey, objKey, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$request_type();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.request_typeColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.request_typeColKey, objKey, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$refill();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refillColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.refillColKey, objKey, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.is_substitutionColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_substitution(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.is_vetrxColKey, objKey, ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$is_vetrx(), false);
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_name();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.animal_nameColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.animal_nameColKey, objKey, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$animal_species();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.animal_speciesColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.animal_speciesColKey, objKey, false);
            }
            realmGetterTmpString = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$record_id();
            if (realmGetterTmpString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.record_idColKey, objKey, realmGetterTmpString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.record_idColKey, objKey, false);
            }

            Address addressObj = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address();
            if (addressObj != null) {
                Long cacheaddressObj = cache.get(addressObj);
                if (cacheaddressObj == null) {
                    cacheaddressObj = com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, addressObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.addressColKey, objKey, cacheaddressObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.addressColKey, objKey);
            }

            OsList address_newOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.address_newColKey);
            RealmList<Address> address_newList = ((com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) object).realmGet$address_new();
            if (address_newList != null && address_newList.size() == address_newOsList.size()) {
                // Named objectsList because objects already names the iterator parameter.
                int objectsList = address_newList.size();
                for (int i = 0; i < objectsList; i++) {
                    Address address_newItem = address_newList.get(i);
                    Long cacheItemIndexaddress_new = cache.get(address_newItem);
                    if (cacheItemIndexaddress_new == null) {
                        cacheItemIndexaddress_new = com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, address_newItem, cache);
                    }
                    address_newOsList.setRow(i, cacheItemIndexaddress_new);
                }
            } else {
                address_newOsList.removeAll();
                if (address_newList != null) {
                    for (Address address_newItem : address_newList) {
                        Long cacheItemIndexaddress_new = cache.get(address_newItem);
                        if (cacheItemIndexaddress_new == null) {
                            cacheItemIndexaddress_new = com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, address_newItem, cache);
                        }
                        address_newOsList.addRow(cacheItemIndexaddress_new);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged Prescription holding the managed object's values and follows links until
     * maxDepth. The cache maps each managed object to its copy and the shallowest depth it was
     * copied at, so shared or cyclic references resolve to one copy.
     */
    public static Prescription createDetachedCopy(Prescription realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a call past the limit such as currentDepth 1 with maxDepth 0, returns
        // null and adds no cache entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Prescription unmanagedObject;
        // A new copy is registered in the cache before its fields are filled, so a cycle back to
        // this object returns the unfinished copy instead of recursing without end.
        if (cachedObject == null) {
            unmanagedObject = new Prescription();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a deeper level than before: the earlier copy already went
                // at least this deep, so it is returned as it is.
                return (Prescription)cachedObject.object;
            } else {
                // Reached at a shallower level: the same copy object is refilled from here so its
                // links can reach further, and minDepth records the new level. For example, first
                // seen at depth 2 and now at depth 1 with maxDepth 3, its list items are copied
                // again from depth 2 instead of 3.
                unmanagedObject = (Prescription)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_PrescriptionRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id((Long) realmSource.realmGet$id());

        // Deep copy of provider_id
        unmanagedCopy.realmSet$provider_id((Long) realmSource.realmGet$provider_id());

        // Deep copy of patient_id
        unmanagedCopy.realmSet$patient_id((Long) realmSource.realmGet$patient_id());

        // Deep copy of pharmacy_id
        unmanagedCopy.realmSet$pharmacy_id((Long) realmSource.realmGet$pharmacy_id());

        // Deep copy of pharmacy_fax
        unmanagedCopy.realmSet$pharmacy_fax((String) realmSource.realmGet$pharmacy_fax());

        // Deep copy of thread_id
        unmanagedCopy.realmSet$thread_id((Long) realmSource.realmGet$thread_id());

        // Deep copy of appointment_id
        unmanagedCopy.realmSet$appointment_id((Long) realmSource.realmGet$appointment_id());

        // Deep copy of created_by
        unmanagedCopy.realmSet$created_by((Long) realmSource.realmGet$created_by());

        // Deep copy of request_type
        unmanagedCopy.realmSet$request_type((String) realmSource.realmGet$request_type());

        // Deep copy of refill
        unmanagedCopy.realmSet$refill((String) realmSource.realmGet$refill());

        // Deep copy of notes
        unmanagedCopy.realmSet$notes((String) realmSource.realmGet$notes());

        // Deep copy of is_substitution
        unmanagedCopy.realmSet$is_substitution((int) realmSource.realmGet$is_substitution());

        // Deep copy of is_vetrx
        unmanagedCopy.realmSet$is_vetrx((int) realmSource.realmGet$is_vetrx());

        // Deep copy of animal_name
        unmanagedCopy.realmSet$animal_name((String) realmSource.realmGet$animal_name());

        // Deep copy of animal_species
        unmanagedCopy.realmSet$animal_species((String) realmSource.realmGet$animal_species());

        // Deep copy of record_id
        unmanagedCopy.realmSet$record_id((String) realmSource.realmGet$record_id());

        // Deep copy of address
        unmanagedCopy.realmSet$address(com_pririnia_main_securerx_model_AddressRealmProxy.createDetachedCopy(realmSource.realmGet$address(), currentDepth + 1, maxDepth, cache));

        // Deep copy of address_new
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, while scalars are
            // still copied.
            unmanagedCopy.realmSet$address_new(null);
        } else {
            RealmList<Address> managedaddress_newList = realmSource.realmGet$address_new();
            RealmList<Address> unmanagedaddress_newList = new RealmList<Address>();
            // The new list is attached first and filled afterwards; each item is copied one level
            // deeper, sharing the same cache.
            unmanagedCopy.realmSet$address_new(unmanagedaddress_newList);
            int nextDepth = currentDepth + 1;
            int size = managedaddress_newList.size();
            for (int i = 0; i < size; i++) {
                Address item = com_pririnia_main_securerx_model_AddressRealmProxy.createDetachedCopy(managedaddress_newList.get(i), nextDepth, maxDepth, cache);
                unmanagedaddress_newList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Prints every field as {name:value} inside "Prescription = proxy[...]". Links show only
     * "Address" or null and the list only its size, for example
     * {address_new:RealmList<Address>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row was deleted or whose Realm is closed prints "Invalid object" instead
        // of calling the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Prescription = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        stringBuilder.append("{pharmacy_id:");
        stringBuilder.append(realmGet$pharmacy_id() != null ? realmGet$pharmacy_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pharmacy_fax:");
        stringBuilder.append(realmGet$pharmacy_fax() != null ? realmGet$pharmacy_fax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread_id:");
        stringBuilder.append(realmGet$thread_id() != null ? realmGet$thread_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointment_id:");
        stringBuilder.append(realmGet$appointment_id() != null ? realmGet$appointment_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_by:");
        stringBuilder.append(realmGet$created_by() != null ? realmGet$created_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{request_type:");
        stringBuilder.append(realmGet$request_type() != null ? realmGet$request_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refill:");
        stringBuilder.append(realmGet$refill() != null ? realmGet$refill() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_substitution:");
        stringBuilder.append(realmGet$is_substitution());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_vetrx:");
        stringBuilder.append(realmGet$is_vetrx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animal_name:");
        stringBuilder.append(realmGet$animal_name() != null ? realmGet$animal_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animal_species:");
        stringBuilder.append(realmGet$animal_species() != null ? realmGet$animal_species() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{record_id:");
        stringBuilder.append(realmGet$record_id() != null ? realmGet$record_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? "Address" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address_new:");
        stringBuilder.append("RealmList<Address>[").append(realmGet$address_new().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that static helpers read to find this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key in the usual 31-multiplier scheme starting
     * from 17. Field values are not included, so the hash stays the same while the row's contents
     * change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for objKey 2^32+3, objKey ^ (objKey >>> 32) gives
        // 2^32+2, which the cast turns into 2.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * Realm file, seen at the same version and frozen state; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so only another instance of this proxy class can match.
        if (o == null || getClass() != o.getClass()) return false;

        com_pririnia_main_securerx_model_PrescriptionRealmProxy aPrescription = (com_pririnia_main_securerx_model_PrescriptionRealmProxy)o;

        BaseRealm otherRealm = aPrescription.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy never equals a live one for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different versions differ even for the same row, for
        // example two frozen snapshots taken before and after a write.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aPrescription.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last check: the row's identity within the table.
        if (proxyState.getRow$realm().getObjectKey() != aPrescription.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
