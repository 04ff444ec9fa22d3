/*
 * Maps the InsuranceData model onto a Realm table of 23 columns keyed by a Long id, and moves
 * records between plain objects, JSON and that table. InsuranceDataColumnInfo resolves each column
 * name to a key once per schema. A proxy instance then reads and writes its bound row through
 * those keys, while proxyState holds the realm, the row and the construction flags. Static helpers
 * copy objects in through OsObjectBuilder (copyOrUpdate, copy, update) or through native table
 * calls (insert, insertOrUpdate), read JSON through the setters, and copy rows back out. Every
 * path that wraps an existing row follows one order: fill the thread's object context, construct
 * the proxy, then clear the context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.user.InsuranceData;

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
 * Subclass of the model whose accessors, once bound to a row, read and write that row instead of
 * Java fields. Each realmGet$/realmSet$ pair handles one column. The getters first call
 * checkIfValid on the owning realm, so a realm that fails that check stops the access before the
 * row is touched.
 */
public class com_pririnia_main_user_InsuranceDataRealmProxy extends InsuranceData implements RealmObjectProxy, com_pririnia_main_user_InsuranceDataRealmProxyInterface {

    /**
     * Holds one long column key per persisted property, looked up by name from the schema, so
     * accessors can address columns without a name lookup on each call. Proxies and the static
     * helpers both read keys from an instance of this class. The keys apply only to the schema
     * they were resolved against.
     */
    static final class InsuranceDataColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field stores the key returned by addColumnDetails for the column of the
         * same name. copy(ColumnInfo, ColumnInfo) duplicates these keys field by field, so a new
         * column needs a field here, a line in the schema constructor and a line in copy.
         */
        long idColKey;
        long user_idColKey;
        long company_nameColKey;
        long insurance_idColKey;
        long insurance_typeColKey;
        long plan_nameColKey;
        long insurance_phoneColKey;
        long insurance_addressColKey;
        long ins_holder_nameColKey;
        long ins_holder_dobColKey;
        long rxbinColKey;
        long rxpcnColKey;
        long rxgroupColKey;
        long front_picColKey;
        long back_picColKey;
        long deletedColKey;
        long first_nameColKey;
        long last_nameColKey;
        long middle_nameColKey;
        long dobColKey;
        long company_idColKey;
        long sByteFront_image_fileColKey;
        long sByteBack_image_fileColKey;

        /**
         * Builds the keys from the schema passed in, which must contain an "InsuranceData" object
         * schema. That name is the same string returned by getSimpleClassName and used in
         * createExpectedObjectSchemaInfo.
         */
        InsuranceDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity equals the number of addColumnDetails calls below (23), and the two
            // must change together when columns are added or removed.
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InsuranceData");
            // Each call passes the model's field name and the stored column name, identical for
            // every column here, and returns the key kept in the matching field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.company_nameColKey = addColumnDetails("company_name", "company_name", objectSchemaInfo);
            this.insurance_idColKey = addColumnDetails("insurance_id", "insurance_id", objectSchemaInfo);
            this.insurance_typeColKey = addColumnDetails("insurance_type", "insurance_type", objectSchemaInfo);
            this.plan_nameColKey = addColumnDetails("plan_name", "plan_name", objectSchemaInfo);
            this.insurance_phoneColKey = addColumnDetails("insurance_phone", "insurance_phone", objectSchemaInfo);
            this.insurance_addressColKey = addColumnDetails("insurance_address", "insurance_address", objectSchemaInfo);
            this.ins_holder_nameColKey = addColumnDetails("ins_holder_name", "ins_holder_name", objectSchemaInfo);
            this.ins_holder_dobColKey = addColumnDetails("ins_holder_dob", "ins_holder_dob", objectSchemaInfo);
            this.rxbinColKey = addColumnDetails("rxbin", "rxbin", objectSchemaInfo);
            this.rxpcnColKey = addColumnDetails("rxpcn", "rxpcn", objectSchemaInfo);
            this.rxgroupColKey = addColumnDetails("rxgroup", "rxgroup", objectSchemaInfo);
            this.front_picColKey = addColumnDetails("front_pic", "front_pic", objectSchemaInfo);
            this.back_picColKey = addColumnDetails("back_pic", "back_pic", objectSchemaInfo);
            this.deletedColKey = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.first_nameColKey = addColumnDetails("first_name", "first_name", objectSchemaInfo);
            this.last_nameColKey = addColumnDetails("last_name", "last_name", objectSchemaInfo);
            this.middle_nameColKey = addColumnDetails("middle_name", "middle_name", objectSchemaInfo);
            this.dobColKey = addColumnDetails("dob", "dob", objectSchemaInfo);
            this.company_idColKey = addColumnDetails("company_id", "company_id", objectSchemaInfo);
            this.sByteFront_image_fileColKey = addColumnDetails("sByteFront_image_file", "sByteFront_image_file", objectSchemaInfo);
            this.sByteBack_image_fileColKey = addColumnDetails("sByteBack_image_file", "sByteBack_image_file", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). ColumnInfo receives the mutable flag first, then
         * every key is duplicated from src, so the new instance starts with the same keys.
         */
        InsuranceDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys and passes the mutable flag through
         * unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InsuranceDataColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to InsuranceDataColumnInfo, so any other ColumnInfo subclass
         * throws ClassCastException before a key is copied. All 23 keys are assigned one by one,
         * and a key left out here would keep its previous value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InsuranceDataColumnInfo src = (InsuranceDataColumnInfo) rawSrc;
            final InsuranceDataColumnInfo dst = (InsuranceDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.company_nameColKey = src.company_nameColKey;
            dst.insurance_idColKey = src.insurance_idColKey;
            dst.insurance_typeColKey = src.insurance_typeColKey;
            dst.plan_nameColKey = src.plan_nameColKey;
            dst.insurance_phoneColKey = src.insurance_phoneColKey;
            dst.insurance_addressColKey = src.insurance_addressColKey;
            dst.ins_holder_nameColKey = src.ins_holder_nameColKey;
            dst.ins_holder_dobColKey = src.ins_holder_dobColKey;
            dst.rxbinColKey = src.rxbinColKey;
            dst.rxpcnColKey = src.rxpcnColKey;
            dst.rxgroupColKey = src.rxgroupColKey;
            dst.front_picColKey = src.front_picColKey;
            dst.back_picColKey = src.back_picColKey;
            dst.deletedColKey = src.deletedColKey;
            dst.first_nameColKey = src.first_nameColKey;
            dst.last_nameColKey = src.last_nameColKey;
            dst.middle_nameColKey = src.middle_nameColKey;
            dst.dobColKey = src.dobColKey;
            dst.company_idColKey = src.company_idColKey;
            dst.sByteFront_image_fileColKey = src.sByteFront_image_fileColKey;
            dst.sByteBack_image_fileColKey = src.sByteBack_image_fileColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes. getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the table this proxy expects: 23 persisted properties in a fixed order, with id as
     * the only primary key. The property count given to the builder must match the number of
     * addPersistedProperty calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "InsuranceData", false, 23, 0);
        // The first flag, true, makes id the primary key. copyOrUpdate, insert, insertOrUpdate and
        // the JSON readers all search this column, and realmSet$id refuses changes once
        // construction has finished.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, false);
        // Every column after id carries three false flags. The numeric columns are read through
        // isNull checks, and insertOrUpdate writes nulls into any of them.
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "company_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "insurance_id", RealmFieldType.STRING, false, false, false);
        // Stored as an INTEGER column and read back with getLong, while the model exposes Integer,
        // so realmGet$insurance_type narrows the value on read.
        builder.addPersistedProperty(NO_ALIAS, "insurance_type", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "plan_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "insurance_phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "insurance_address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ins_holder_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ins_holder_dob", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rxbin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rxpcn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rxgroup", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "front_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "back_pic", RealmFieldType.STRING, false, false, false);
        // deleted is also an INTEGER column behind an Integer accessor, so it narrows the same way
        // as insurance_type.
        builder.addPersistedProperty(NO_ALIAS, "deleted", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "middle_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dob", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "company_id", RealmFieldType.STRING, false, false, false);
        // sByteFront_image_file and sByteBack_image_file are plain STRING columns, handled by the
        // same string accessors and builder calls as the name fields above.
        builder.addPersistedProperty(NO_ALIAS, "sByteFront_image_file", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sByteBack_image_file", RealmFieldType.STRING, false, false, false);
        // build() turns this list into the object schema that getExpectedObjectSchemaInfo returns.
        return builder.build();
    }

    /**
     * Column keys for the schema of the realm this proxy belongs to. Only
     * realm$injectObjectContext sets them, from the thread's object context.
     */
    private InsuranceDataColumnInfo columnInfo;
    /**
     * Holds the realm, the bound row, the construction flag, the accept-default flag and the
     * excluded fields. It stays null until realm$injectObjectContext runs, and every accessor
     * dereferences it.
     */
    private ProxyState<InsuranceData> proxyState;

    /**
     * Package-private. The helpers here create proxies only after filling the thread's object
     * context. The body needs proxyState already set, because with it null this line throws
     * NullPointerException. After this line, setters leave the under-construction path and write
     * straight to the row.
     */
    com_pririnia_main_user_InsuranceDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a new proxy to the row described by the thread-local object context, copying the
     * column keys, realm, row, accept-default flag and excluded fields from it. Callers must call
     * objectContext.set before constructing the proxy and clear afterwards; otherwise this reads
     * whatever context was left on the thread.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs only once per instance. A second call keeps the state already bound and does not
        // rebind to the current context.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so the set, construct and clear steps must all happen on
        // one thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InsuranceDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InsuranceData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their values or drop them.
        // Every helper in this class passes false when it fills the context.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. A null stored id returns null instead of a number from getLong.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The check is needed because getLong returns a primitive long, which cannot carry null.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key can be written only once on a managed object.
     */
    @Override
    public void realmSet$id(Long value) {
        // During construction the call is ignored entirely, even when default values are accepted,
        // so an id assigned while the proxy is being built never reaches the row. The id comes
        // from the row the proxy was bound to.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an invalid realm is reported ahead of the primary-key error.
        // Any value, including the current one, throws.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Same null-first read as realmGet$id, applied to user_id.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * This setter pattern is shared by every non-key column. While the proxy is under
     * construction, the value is either dropped or written as a default, depending on the
     * accept-default flag. After construction it goes through the row directly. Null maps to
     * setNull and any other value to setLong.
     */
    @Override
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // With the flag false, values assigned while the proxy is being built are discarded,
            // so the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the object key and a
            // trailing true flag, unlike the plain Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            // Returns without calling checkIfValid, which only the post-construction path
            // performs.
            return;
        }

        // This is a managed write, so Realm needs an open write transaction on this thread for it
        // to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            // The Long unboxes into setLong; value is non-null on this branch.
            proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
        }
    }

    /**
     * String columns need no isNull check, because the result of getString, null or not, is
     * returned as it is.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$company_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.company_nameColKey);
    }

    /**
     * Follows realmSet$user_id, using setString for non-null values.
     */
    @Override
    public void realmSet$company_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.company_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.company_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.company_nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$insurance_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.insurance_idColKey);
    }

    /**
     * Empty strings are written as given. Only a null reference reaches setNull.
     */
    @Override
    public void realmSet$insurance_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insurance_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.insurance_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insurance_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.insurance_idColKey, value);
        }
    }

    /**
     * Reads the INTEGER column and narrows it to int. Values outside the int range lose their
     * upper 32 bits: a stored 4294967297 reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$insurance_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.insurance_typeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.insurance_typeColKey);
    }

    /**
     * Integer values widen to long for setLong, so every int round-trips through this column
     * unchanged.
     */
    @Override
    public void realmSet$insurance_type(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insurance_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.insurance_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insurance_typeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.insurance_typeColKey, value);
        }
    }

    /**
     * Same shape as the other string getters. The cast to String only matches the declared return
     * type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$plan_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plan_nameColKey);
    }

    @Override
    public void realmSet$plan_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plan_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.plan_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plan_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.plan_nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$insurance_phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.insurance_phoneColKey);
    }

    @Override
    public void realmSet$insurance_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insurance_phoneColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.insurance_phoneColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insurance_phoneColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.insurance_phoneColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$insurance_address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.insurance_addressColKey);
    }

    @Override
    public void realmSet$insurance_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insurance_addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.insurance_addressColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insurance_addressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.insurance_addressColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ins_holder_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ins_holder_nameColKey);
    }

    @Override
    public void realmSet$ins_holder_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ins_holder_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ins_holder_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ins_holder_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ins_holder_nameColKey, value);
        }
    }

    /**
     * Stored as text in a STRING column, so no date parsing or checking happens on read or write.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ins_holder_dob() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ins_holder_dobColKey);
    }

    @Override
    public void realmSet$ins_holder_dob(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ins_holder_dobColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ins_holder_dobColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ins_holder_dobColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ins_holder_dobColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rxbin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rxbinColKey);
    }

    @Override
    public void realmSet$rxbin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rxbinColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.rxbinColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rxbinColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rxbinColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rxpcn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rxpcnColKey);
    }

    @Override
    public void realmSet$rxpcn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rxpcnColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.rxpcnColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rxpcnColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rxpcnColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rxgroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rxgroupColKey);
    }

    @Override
    public void realmSet$rxgroup(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rxgroupColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.rxgroupColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rxgroupColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rxgroupColKey, value);
        }
    }

    /**
     * A plain text column with no link to sByteFront_image_file; the two are set and read
     * independently.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$front_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.front_picColKey);
    }

    @Override
    public void realmSet$front_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.front_picColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.front_picColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.front_picColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.front_picColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$back_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.back_picColKey);
    }

    @Override
    public void realmSet$back_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.back_picColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.back_picColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.back_picColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.back_picColKey, value);
        }
    }

    /**
     * Nullable, so a missing value reads as null rather than 0. The same narrowing applies as in
     * realmGet$insurance_type.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deletedColKey);
    }

    /**
     * 0 and null are stored differently: 0 goes through setLong and null through setNull.
     */
    @Override
    public void realmSet$deleted(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.deletedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deletedColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.first_nameColKey);
    }

    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.first_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.first_nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_nameColKey);
    }

    @Override
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.last_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_nameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$middle_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.middle_nameColKey);
    }

    @Override
    public void realmSet$middle_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.middle_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.middle_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.middle_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.middle_nameColKey, value);
        }
    }

    /**
     * Like ins_holder_dob, a STRING column; whatever text is set is stored as given.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dob() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dobColKey);
    }

    @Override
    public void realmSet$dob(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dobColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dobColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dobColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dobColKey, value);
        }
    }

    /**
     * A STRING column, unlike the numeric user_id; the getter and setter never convert between the
     * two.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$company_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.company_idColKey);
    }

    @Override
    public void realmSet$company_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.company_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.company_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.company_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.company_idColKey, value);
        }
    }

    /**
     * Read like any other string column, with the whole value returned on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sByteFront_image_file() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sByteFront_image_fileColKey);
    }

    @Override
    public void realmSet$sByteFront_image_file(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sByteFront_image_fileColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sByteFront_image_fileColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sByteFront_image_fileColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sByteFront_image_fileColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sByteBack_image_file() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sByteBack_image_fileColKey);
    }

    /**
     * The last per-column setter. A new column needs its own getter and setter in this same shape,
     * plus entries in every static helper below.
     */
    @Override
    public void realmSet$sByteBack_image_file(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sByteBack_image_fileColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sByteBack_image_fileColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sByteBack_image_fileColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sByteBack_image_fileColKey, value);
        }
    }

    /**
     * Returns the schema built once at class initialization; every caller receives the shared
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the schema passed in. Nothing is cached here, so
     * each call builds a new InsuranceDataColumnInfo.
     */
    public static InsuranceDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InsuranceDataColumnInfo(schemaInfo);
    }

    /**
     * The same name is used by the schema builder, the ColumnInfo lookup and
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "InsuranceData";
    }

    /**
     * Exposes the table's class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InsuranceData";
    }

    /**
     * Imports one JSON object. With update set, it first looks for an existing row by id and binds
     * to it. Otherwise, or when nothing matches, it creates a row with the JSON id. Only keys
     * present in the JSON are written, so absent keys leave the existing or initial values
     * untouched. All writes are managed, so the caller needs a write transaction.
     */
    @SuppressWarnings("cast")
    public static InsuranceData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pririnia_main_user_InsuranceDataRealmProxy obj = null;
        // Example: with update true and {"id": 7, "plan_name": "A"}, a row with id 7 is found and
        // bound, and only plan_name is overwritten. With update false, the same JSON goes straight
        // to creating a row for id 7.
        if (update) {
            Table table = realm.getTable(InsuranceData.class);
            InsuranceDataColumnInfo columnInfo = (InsuranceDataColumnInfo) realm.getSchema().getColumnInfo(InsuranceData.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so an object
            // without "id" is looked up here as a null id.
            if (json.isNull("id")) {
                // findFirstNull matches the first row whose id is null. With update set, such a
                // row is reused even when the JSON left out id.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor pulls the realm, row and keys from this context. The false
                // argument is the accept-default flag, so values assigned during construction are
                // ignored and the row keeps its data.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InsuranceData.class), false, Collections.<String> emptyList());
                    obj = new com_pririnia_main_user_InsuranceDataRealmProxy();
                } finally {
                    // Clearing in finally stops a failed construction from leaving this row on the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // json.has separates a missing id, which throws, from an explicit null, which creates
            // a row with a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_pririnia_main_user_InsuranceDataRealmProxy) realm.createObjectInternal(InsuranceData.class, null, true, excludeFields);
                } else {
                    // createObjectInternal receives the id, so the row is created with its primary
                    // key already in place. The true argument lets default values through during
                    // construction.
                    obj = (com_pririnia_main_user_InsuranceDataRealmProxy) realm.createObjectInternal(InsuranceData.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Thrown only when no row was bound above. With update true and a null-id row
                // present, a JSON object without id never reaches this line.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The setters below take the proxy's post-construction path and write straight to the row.
        final com_pririnia_main_user_InsuranceDataRealmProxyInterface objProxy = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) obj;
        // Each column follows has, then isNull, then a typed get: a present null clears the
        // column, a present value overwrites it, and an absent key is skipped.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                // getLong converts the JSON value. A value it cannot convert throws JSONException
                // out of this method after earlier columns have already been written.
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                objProxy.realmSet$company_name(null);
            } else {
                objProxy.realmSet$company_name((String) json.getString("company_name"));
            }
        }
        if (json.has("insurance_id")) {
            if (json.isNull("insurance_id")) {
                objProxy.realmSet$insurance_id(null);
            } else {
                objProxy.realmSet$insurance_id((String) json.getString("insurance_id"));
            }
        }
        if (json.has("insurance_type")) {
            if (json.isNull("insurance_type")) {
                objProxy.realmSet$insurance_type(null);
            } else {
                // getInt yields an int, which is boxed to Integer for the setter and stored
                // widened to long.
                objProxy.realmSet$insurance_type((int) json.getInt("insurance_type"));
            }
        }
        if (json.has("plan_name")) {
            if (json.isNull("plan_name")) {
                objProxy.realmSet$plan_name(null);
            } else {
                objProxy.realmSet$plan_name((String) json.getString("plan_name"));
            }
        }
        if (json.has("insurance_phone")) {
            if (json.isNull("insurance_phone")) {
                objProxy.realmSet$insurance_phone(null);
            } else {
                objProxy.realmSet$insurance_phone((String) json.getString("insurance_phone"));
            }
        }
        if (json.has("insurance_address")) {
            if (json.isNull("insurance_address")) {
                objProxy.realmSet$insurance_address(null);
            } else {
                objProxy.realmSet$insurance_address((String) json.getString("insurance_address"));
            }
        }
        if (json.has("ins_holder_name")) {
            if (json.isNull("ins_holder_name")) {
                objProxy.realmSet$ins_holder_name(null);
            } else {
                objProxy.realmSet$ins_holder_name((String) json.getString("ins_holder_name"));
            }
        }
        if (json.has("ins_holder_dob")) {
            if (json.isNull("ins_holder_dob")) {
                objProxy.realmSet$ins_holder_dob(null);
            } else {
                objProxy.realmSet$ins_holder_dob((String) json.getString("ins_holder_dob"));
            }
        }
        if (json.has("rxbin")) {
            if (json.isNull("rxbin")) {
                objProxy.realmSet$rxbin(null);
            } else {
                objProxy.realmSet$rxbin((String) json.getString("rxbin"));
            }
        }
        if (json.has("rxpcn")) {
            if (json.isNull("rxpcn")) {
                objProxy.realmSet$rxpcn(null);
            } else {
                objProxy.realmSet$rxpcn((String) json.getString("rxpcn"));
            }
        }
        if (json.has("rxgroup")) {
            if (json.isNull("rxgroup")) {
                objProxy.realmSet$rxgroup(null);
            } else {
                objProxy.realmSet$rxgroup((String) json.getString("rxgroup"));
            }
        }
        if (json.has("front_pic")) {
            if (json.isNull("front_pic")) {
                objProxy.realmSet$front_pic(null);
            } else {
                objProxy.realmSet$front_pic((String) json.getString("front_pic"));
            }
        }
        if (json.has("back_pic")) {
            if (json.isNull("back_pic")) {
                objProxy.realmSet$back_pic(null);
            } else {
                objProxy.realmSet$back_pic((String) json.getString("back_pic"));
            }
        }
        // deleted is read with getInt like insurance_type; an explicit JSON null stores null, not
        // 0.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((int) json.getInt("deleted"));
            }
        }
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                objProxy.realmSet$last_name(null);
            } else {
                objProxy.realmSet$last_name((String) json.getString("last_name"));
            }
        }
        if (json.has("middle_name")) {
            if (json.isNull("middle_name")) {
                objProxy.realmSet$middle_name(null);
            } else {
                objProxy.realmSet$middle_name((String) json.getString("middle_name"));
            }
        }
        if (json.has("dob")) {
            if (json.isNull("dob")) {
                objProxy.realmSet$dob(null);
            } else {
                objProxy.realmSet$dob((String) json.getString("dob"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                objProxy.realmSet$company_id(null);
            } else {
                objProxy.realmSet$company_id((String) json.getString("company_id"));
            }
        }
        if (json.has("sByteFront_image_file")) {
            if (json.isNull("sByteFront_image_file")) {
                objProxy.realmSet$sByteFront_image_file(null);
            } else {
                objProxy.realmSet$sByteFront_image_file((String) json.getString("sByteFront_image_file"));
            }
        }
        if (json.has("sByteBack_image_file")) {
            if (json.isNull("sByteBack_image_file")) {
                objProxy.realmSet$sByteBack_image_file(null);
            } else {
                objProxy.realmSet$sByteBack_image_file((String) json.getString("sByteBack_image_file"));
            }
        }
        // Returns the managed proxy, either the bound existing row or the newly created one.
        return obj;
    }

    /**
     * Streams one JSON object into a new InsuranceData, then copies it in with
     * copyToRealmOrUpdate, so a row with the same id is updated and otherwise a new one is
     * created. Unlike createOrUpdateUsingJsonObject, the "id" key must be present, though its
     * value may be null.
     */
    @SuppressWarnings("cast")
    public static InsuranceData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on an object not tied to any realm, and nothing is written until
        // the final copy.
        final InsuranceData obj = new InsuranceData();
        final com_pririnia_main_user_InsuranceDataRealmProxyInterface objProxy = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) obj;
        // Tracks whether "id" appeared at all, because an explicit null id is valid here and
        // cannot signal presence.
        boolean hasIdKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // Names may come in any order. A name that appears twice is set twice, so the later
            // value wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek checks for a JSON null before reading, because nextLong on a null token
                // throws.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((Long) reader.nextLong());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set whether the id was a number or null.
                hasIdKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong also accepts a quoted number, which JsonReader parses as a long.
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a JSON number and returns its text, so a numeric
                    // company_name is stored as a string.
                    objProxy.realmSet$company_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_name(null);
                }
            } else if (name.equals("insurance_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insurance_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insurance_id(null);
                }
            } else if (name.equals("insurance_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the number does not fit an int
                    // exactly. That ends the import with nothing written.
                    objProxy.realmSet$insurance_type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insurance_type(null);
                }
            } else if (name.equals("plan_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$plan_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$plan_name(null);
                }
            } else if (name.equals("insurance_phone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insurance_phone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insurance_phone(null);
                }
            } else if (name.equals("insurance_address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insurance_address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insurance_address(null);
                }
            } else if (name.equals("ins_holder_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ins_holder_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ins_holder_name(null);
                }
            } else if (name.equals("ins_holder_dob")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ins_holder_dob((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ins_holder_dob(null);
                }
            } else if (name.equals("rxbin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rxbin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rxbin(null);
                }
            } else if (name.equals("rxpcn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rxpcn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rxpcn(null);
                }
            } else if (name.equals("rxgroup")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rxgroup((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rxgroup(null);
                }
            } else if (name.equals("front_pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$front_pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$front_pic(null);
                }
            } else if (name.equals("back_pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$back_pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$back_pic(null);
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    // deleted uses the same nextInt read, so the same int limits apply.
                    objProxy.realmSet$deleted((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$first_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_name(null);
                }
            } else if (name.equals("middle_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$middle_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$middle_name(null);
                }
            } else if (name.equals("dob")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dob((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dob(null);
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$company_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$company_id(null);
                }
            } else if (name.equals("sByteFront_image_file")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sByteFront_image_file((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sByteFront_image_file(null);
                }
            } else if (name.equals("sByteBack_image_file")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sByteBack_image_file((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sByteBack_image_file(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // endObject expects the closing brace, which the loop above reaches once every name and
        // value pair is consumed.
        reader.endObject();
        // Checked after the whole object is read, so a missing id fails only once parsing has
        // finished and nothing has reached the realm.
        if (!hasIdKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Matches on id. For example, JSON {"id": 3} updates row 3 if it exists and creates it
        // otherwise. Whatever the new object holds for keys absent from the JSON is copied as
        // well.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy using the set, construct and clear order. The false
     * accept-default flag keeps values assigned during construction out of the row.
     */
    static com_pririnia_main_user_InsuranceDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InsuranceData.class), false, Collections.<String> emptyList());
        com_pririnia_main_user_InsuranceDataRealmProxy obj = new com_pririnia_main_user_InsuranceDataRealmProxy();
        // Clears the context so the next proxy built on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed InsuranceData for object. A live proxy already in this realm is returned
     * unchanged, and an object already in cache is returned from there. Otherwise, with update set
     * and a row sharing the id, that row is overwritten through update; in all remaining cases
     * copy creates a new row.
     */
    public static InsuranceData copyOrUpdate(Realm realm, InsuranceDataColumnInfo columnInfo, InsuranceData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like plain objects, even when they come
        // from this realm's file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live proxy from another thread is rejected outright instead of having its
                // fields read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already managed here, so no
                // copy is made and update has no effect.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed results of this copy pass, so the same source
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InsuranceData) cachedRealmObject;
        }

        com_pririnia_main_user_InsuranceDataRealmProxy realmObject = null;
        // canUpdate starts as update and is cleared when no row has the id, which turns the call
        // into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InsuranceData.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null id is looked up with findFirstNull, so a stored row with a null id counts as
            // a match.
            Number value = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the matched row using this method's columnInfo rather than one fetched
                    // from the schema.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pririnia_main_user_InsuranceDataRealmProxy();
                    // Cached before update runs, so later lookups of the same source in this pass
                    // return the bound proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row from object, while copy creates a new row whose id is
        // taken from object.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's current values and returns a proxy bound to it. The
     * builder collects all 23 values, id included, and writes them in one createNewObject call.
     */
    public static InsuranceData copy(Realm realm, InsuranceDataColumnInfo columnInfo, InsuranceData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source within one pass returns the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InsuranceData) cachedRealmObject;
        }

        com_pririnia_main_user_InsuranceDataRealmProxyInterface realmObjectSource = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) newObject;
        Table table = realm.getTable(InsuranceData.class);
        // The caller's flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.company_nameColKey, realmObjectSource.realmGet$company_name());
        builder.addString(columnInfo.insurance_idColKey, realmObjectSource.realmGet$insurance_id());
        builder.addInteger(columnInfo.insurance_typeColKey, realmObjectSource.realmGet$insurance_type());
        builder.addString(columnInfo.plan_nameColKey, realmObjectSource.realmGet$plan_name());
        builder.addString(columnInfo.insurance_phoneColKey, realmObjectSource.realmGet$insurance_phone());
        builder.addString(columnInfo.insurance_addressColKey, realmObjectSource.realmGet$insurance_address());
        builder.addString(columnInfo.ins_holder_nameColKey, realmObjectSource.realmGet$ins_holder_name());
        builder.addString(columnInfo.ins_holder_dobColKey, realmObjectSource.realmGet$ins_holder_dob());
        builder.addString(columnInfo.rxbinColKey, realmObjectSource.realmGet$rxbin());
        builder.addString(columnInfo.rxpcnColKey, realmObjectSource.realmGet$rxpcn());
        builder.addString(columnInfo.rxgroupColKey, realmObjectSource.realmGet$rxgroup());
        builder.addString(columnInfo.front_picColKey, realmObjectSource.realmGet$front_pic());
        builder.addString(columnInfo.back_picColKey, realmObjectSource.realmGet$back_pic());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.first_nameColKey, realmObjectSource.realmGet$first_name());
        builder.addString(columnInfo.last_nameColKey, realmObjectSource.realmGet$last_name());
        builder.addString(columnInfo.middle_nameColKey, realmObjectSource.realmGet$middle_name());
        builder.addString(columnInfo.dobColKey, realmObjectSource.realmGet$dob());
        builder.addString(columnInfo.company_idColKey, realmObjectSource.realmGet$company_id());
        builder.addString(columnInfo.sByteFront_image_fileColKey, realmObjectSource.realmGet$sByteFront_image_file());
        builder.addString(columnInfo.sByteBack_image_fileColKey, realmObjectSource.realmGet$sByteBack_image_file());

        // createNewObject returns the new row, which newProxyInstance wraps without letting
        // construction-time values through.
        com_pririnia_main_user_InsuranceDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so copyOrUpdate and copy return this proxy when the same
        // source comes up later in the pass.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Adds object as a new row through native table calls, without creating a proxy, and returns
     * the row's object key. A live object already in this realm returns its own key and writes
     * nothing. An id already in the table, null included, goes to
     * Table.throwDuplicatePrimaryKeyException instead of creating a row.
     */
    public static long insert(Realm realm, InsuranceData object, Map<RealmModel,Long> cache) {
        // Only the file path is compared, so a frozen object from this file is inserted as a new
        // row and meets the duplicate check.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InsuranceData.class);
        // The native pointer used by the static nativeSet calls below is fetched once for the
        // whole insert.
        long tableNativePtr = table.getNativePtr();
        InsuranceDataColumnInfo columnInfo = (InsuranceDataColumnInfo) realm.getSchema().getColumnInfo(InsuranceData.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id();
        // A null id is searched with nativeFindFirstNull and a number with nativeFindFirstInt,
        // both on the id column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its id set, so only the other 22
            // columns are written afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes. This cache stores the object key, not a proxy as in
        // copyOrUpdate.
        cache.put(object, rowIndex);
        // Only non-null values are written; a null field is skipped and leaves the new row's
        // column as created, whereas insertOrUpdate writes nativeSetNull for nulls.
        Number realmGet$user_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
        }
        String realmGet$company_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
        }
        String realmGet$insurance_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_id();
        if (realmGet$insurance_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insurance_idColKey, rowIndex, realmGet$insurance_id, false);
        }
        // The Integer widens through longValue to the long that nativeSetLong takes.
        Number realmGet$insurance_type = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_type();
        if (realmGet$insurance_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insurance_typeColKey, rowIndex, realmGet$insurance_type.longValue(), false);
        }
        String realmGet$plan_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$plan_name();
        if (realmGet$plan_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_nameColKey, rowIndex, realmGet$plan_name, false);
        }
        String realmGet$insurance_phone = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_phone();
        if (realmGet$insurance_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insurance_phoneColKey, rowIndex, realmGet$insurance_phone, false);
        }
        String realmGet$insurance_address = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_address();
        if (realmGet$insurance_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insurance_addressColKey, rowIndex, realmGet$insurance_address, false);
        }
        String realmGet$ins_holder_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_name();
        if (realmGet$ins_holder_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_nameColKey, rowIndex, realmGet$ins_holder_name, false);
        }
        String realmGet$ins_holder_dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_dob();
        if (realmGet$ins_holder_dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_dobColKey, rowIndex, realmGet$ins_holder_dob, false);
        }
        String realmGet$rxbin = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxbin();
        if (realmGet$rxbin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rxbinColKey, rowIndex, realmGet$rxbin, false);
        }
        String realmGet$rxpcn = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxpcn();
        if (realmGet$rxpcn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rxpcnColKey, rowIndex, realmGet$rxpcn, false);
        }
        String realmGet$rxgroup = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxgroup();
        if (realmGet$rxgroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rxgroupColKey, rowIndex, realmGet$rxgroup, false);
        }
        String realmGet$front_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$front_pic();
        if (realmGet$front_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.front_picColKey, rowIndex, realmGet$front_pic, false);
        }
        String realmGet$back_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$back_pic();
        if (realmGet$back_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.back_picColKey, rowIndex, realmGet$back_pic, false);
        }
        Number realmGet$deleted = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
        }
        String realmGet$first_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
        }
        String realmGet$middle_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$middle_name();
        if (realmGet$middle_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middle_nameColKey, rowIndex, realmGet$middle_name, false);
        }
        String realmGet$dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob, false);
        }
        String realmGet$company_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
        }
        String realmGet$sByteFront_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteFront_image_file();
        if (realmGet$sByteFront_image_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sByteFront_image_fileColKey, rowIndex, realmGet$sByteFront_image_file, false);
        }
        String realmGet$sByteBack_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteBack_image_file();
        if (realmGet$sByteBack_image_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sByteBack_image_fileColKey, rowIndex, realmGet$sByteBack_image_file, false);
        }
        // Returns the key of the created row, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are fetched once, then each
     * object runs the single-object steps. The same instance twice in the iterator yields one row,
     * while two distinct objects with the same id reach the duplicate check on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InsuranceData.class);
        long tableNativePtr = table.getNativePtr();
        InsuranceDataColumnInfo columnInfo = (InsuranceDataColumnInfo) realm.getSchema().getColumnInfo(InsuranceData.class);
        long pkColumnKey = columnInfo.idColKey;
        InsuranceData object = null;
        while (objects.hasNext()) {
            // The cast expects the iterator to yield only InsuranceData; any other model throws
            // ClassCastException here.
            object = (InsuranceData) objects.next();
            // Objects this cache already holds, from this loop or an earlier pass sharing the map,
            // are skipped without any lookup.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object from this file is recorded with its existing key and not
                    // written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Number primaryKeyValue = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
            } else {
                // Rows created earlier in this loop are visible to the lookup, so a repeated id
                // within one call is also rejected.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number realmGet$user_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
            }
            String realmGet$company_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_name();
            if (realmGet$company_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
            }
            String realmGet$insurance_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_id();
            if (realmGet$insurance_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.insurance_idColKey, rowIndex, realmGet$insurance_id, false);
            }
            Number realmGet$insurance_type = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_type();
            if (realmGet$insurance_type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insurance_typeColKey, rowIndex, realmGet$insurance_type.longValue(), false);
            }
            String realmGet$plan_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$plan_name();
            if (realmGet$plan_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.plan_nameColKey, rowIndex, realmGet$plan_name, false);
            }
            String realmGet$insurance_phone = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_phone();
            if (realmGet$insurance_phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.insurance_phoneColKey, rowIndex, realmGet$insurance_phone, false);
            }
            String realmGet$insurance_address = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_address();
            if (realmGet$insurance_address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.insurance_addressColKey, rowIndex, realmGet$insurance_address, false);
            }
            String realmGet$ins_holder_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_name();
            if (realmGet$ins_holder_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_nameColKey, rowIndex, realmGet$ins_holder_name, false);
            }
            String realmGet$ins_holder_dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_dob();
            if (realmGet$ins_holder_dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_dobColKey, rowIndex, realmGet$ins_holder_dob, false);
            }
            String realmGet$rxbin = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxbin();
            if (realmGet$rxbin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rxbinColKey, rowIndex, realmGet$rxbin, false);
            }
            String realmGet$rxpcn = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxpcn();
            if (realmGet$rxpcn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rxpcnColKey, rowIndex, realmGet$rxpcn, false);
            }
            String realmGet$rxgroup = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxgroup();
            if (realmGet$rxgroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rxgroupColKey, rowIndex, realmGet$rxgroup, false);
            }
            String realmGet$front_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$front_pic();
            if (realmGet$front_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.front_picColKey, rowIndex, realmGet$front_pic, false);
            }
            String realmGet$back_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$back_pic();
            if (realmGet$back_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.back_picColKey, rowIndex, realmGet$back_pic, false);
            }
            Number realmGet$deleted = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$deleted();
            if (realmGet$deleted != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
            }
            String realmGet$first_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
            }
            String realmGet$last_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$last_name();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
            }
            String realmGet$middle_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$middle_name();
            if (realmGet$middle_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middle_nameColKey, rowIndex, realmGet$middle_name, false);
            }
            String realmGet$dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob, false);
            }
            String realmGet$company_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_id();
            if (realmGet$company_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
            }
            String realmGet$sByteFront_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteFront_image_file();
            if (realmGet$sByteFront_image_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sByteFront_image_fileColKey, rowIndex, realmGet$sByteFront_image_file, false);
            }
            String realmGet$sByteBack_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteBack_image_file();
            if (realmGet$sByteBack_image_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sByteBack_image_fileColKey, rowIndex, realmGet$sByteBack_image_file, false);
            }
        }
    }

    /**
     * Upserts one object through native calls: the row with this id is reused if present and
     * created otherwise, then every non-key column is written. Unlike insert there is no duplicate
     * error, and null fields clear stored values. Example: a stored row 5 with plan_name "A",
     * written again with id 5 and a null plan_name, ends with plan_name null.
     */
    public static long insertOrUpdate(Realm realm, InsuranceData object, Map<RealmModel,Long> cache) {
        // A live object from this file returns its key with no writes, as in insert.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InsuranceData.class);
        long tableNativePtr = table.getNativePtr();
        InsuranceDataColumnInfo columnInfo = (InsuranceDataColumnInfo) realm.getSchema().getColumnInfo(InsuranceData.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; an existing row keeps its key and is overwritten column
        // by column.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number realmGet$user_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$user_id();
        // Each column gets either its value or nativeSetNull, so the row ends up matching object
        // instead of being merged with old values.
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$company_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_name();
        if (realmGet$company_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_nameColKey, rowIndex, false);
        }
        String realmGet$insurance_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_id();
        if (realmGet$insurance_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insurance_idColKey, rowIndex, realmGet$insurance_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insurance_idColKey, rowIndex, false);
        }
        Number realmGet$insurance_type = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_type();
        if (realmGet$insurance_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.insurance_typeColKey, rowIndex, realmGet$insurance_type.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insurance_typeColKey, rowIndex, false);
        }
        String realmGet$plan_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$plan_name();
        if (realmGet$plan_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plan_nameColKey, rowIndex, realmGet$plan_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plan_nameColKey, rowIndex, false);
        }
        String realmGet$insurance_phone = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_phone();
        if (realmGet$insurance_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insurance_phoneColKey, rowIndex, realmGet$insurance_phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insurance_phoneColKey, rowIndex, false);
        }
        String realmGet$insurance_address = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_address();
        if (realmGet$insurance_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insurance_addressColKey, rowIndex, realmGet$insurance_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insurance_addressColKey, rowIndex, false);
        }
        String realmGet$ins_holder_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_name();
        if (realmGet$ins_holder_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_nameColKey, rowIndex, realmGet$ins_holder_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ins_holder_nameColKey, rowIndex, false);
        }
        String realmGet$ins_holder_dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_dob();
        if (realmGet$ins_holder_dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_dobColKey, rowIndex, realmGet$ins_holder_dob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ins_holder_dobColKey, rowIndex, false);
        }
        String realmGet$rxbin = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxbin();
        if (realmGet$rxbin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rxbinColKey, rowIndex, realmGet$rxbin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rxbinColKey, rowIndex, false);
        }
        String realmGet$rxpcn = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxpcn();
        if (realmGet$rxpcn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rxpcnColKey, rowIndex, realmGet$rxpcn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rxpcnColKey, rowIndex, false);
        }
        String realmGet$rxgroup = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxgroup();
        if (realmGet$rxgroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rxgroupColKey, rowIndex, realmGet$rxgroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rxgroupColKey, rowIndex, false);
        }
        String realmGet$front_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$front_pic();
        if (realmGet$front_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.front_picColKey, rowIndex, realmGet$front_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.front_picColKey, rowIndex, false);
        }
        String realmGet$back_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$back_pic();
        if (realmGet$back_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.back_picColKey, rowIndex, realmGet$back_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.back_picColKey, rowIndex, false);
        }
        Number realmGet$deleted = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
        }
        String realmGet$first_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowIndex, false);
        }
        String realmGet$last_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_nameColKey, rowIndex, false);
        }
        String realmGet$middle_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$middle_name();
        if (realmGet$middle_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.middle_nameColKey, rowIndex, realmGet$middle_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.middle_nameColKey, rowIndex, false);
        }
        String realmGet$dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowIndex, false);
        }
        String realmGet$company_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_id();
        if (realmGet$company_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.company_idColKey, rowIndex, false);
        }
        String realmGet$sByteFront_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteFront_image_file();
        if (realmGet$sByteFront_image_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sByteFront_image_fileColKey, rowIndex, realmGet$sByteFront_image_file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sByteFront_image_fileColKey, rowIndex, false);
        }
        String realmGet$sByteBack_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteBack_image_file();
        if (realmGet$sByteBack_image_file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sByteBack_image_fileColKey, rowIndex, realmGet$sByteBack_image_file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sByteBack_image_fileColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether found or created.
        return rowIndex;
    }

    /**
     * Bulk upsert using the same per-object steps as the single form, with table data fetched
     * once. Two distinct objects with the same id both write to one row, and the later object's
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InsuranceData.class);
        long tableNativePtr = table.getNativePtr();
        InsuranceDataColumnInfo columnInfo = (InsuranceDataColumnInfo) realm.getSchema().getColumnInfo(InsuranceData.class);
        long pkColumnKey = columnInfo.idColKey;
        InsuranceData object = null;
        while (objects.hasNext()) {
            object = (InsuranceData) objects.next();
            // An instance seen earlier in this call, or in a caller's earlier pass sharing this
            // cache, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Number primaryKeyValue = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
            }
            // There is no else branch: a found row is simply reused.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            Number realmGet$user_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            String realmGet$company_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_name();
            if (realmGet$company_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_nameColKey, rowIndex, realmGet$company_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.company_nameColKey, rowIndex, false);
            }
            String realmGet$insurance_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_id();
            if (realmGet$insurance_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.insurance_idColKey, rowIndex, realmGet$insurance_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insurance_idColKey, rowIndex, false);
            }
            Number realmGet$insurance_type = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_type();
            if (realmGet$insurance_type != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.insurance_typeColKey, rowIndex, realmGet$insurance_type.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insurance_typeColKey, rowIndex, false);
            }
            String realmGet$plan_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$plan_name();
            if (realmGet$plan_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.plan_nameColKey, rowIndex, realmGet$plan_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.plan_nameColKey, rowIndex, false);
            }
            String realmGet$insurance_phone = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_phone();
            if (realmGet$insurance_phone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.insurance_phoneColKey, rowIndex, realmGet$insurance_phone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insurance_phoneColKey, rowIndex, false);
            }
            String realmGet$insurance_address = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$insurance_address();
            if (realmGet$insurance_address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.insurance_addressColKey, rowIndex, realmGet$insurance_address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.insurance_addressColKey, rowIndex, false);
            }
            String realmGet$ins_holder_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_name();
            if (realmGet$ins_holder_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_nameColKey, rowIndex, realmGet$ins_holder_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ins_holder_nameColKey, rowIndex, false);
            }
            String realmGet$ins_holder_dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$ins_holder_dob();
            if (realmGet$ins_holder_dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ins_holder_dobColKey, rowIndex, realmGet$ins_holder_dob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ins_holder_dobColKey, rowIndex, false);
            }
            String realmGet$rxbin = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxbin();
            if (realmGet$rxbin != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rxbinColKey, rowIndex, realmGet$rxbin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rxbinColKey, rowIndex, false);
            }
            String realmGet$rxpcn = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxpcn();
            if (realmGet$rxpcn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rxpcnColKey, rowIndex, realmGet$rxpcn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rxpcnColKey, rowIndex, false);
            }
            String realmGet$rxgroup = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$rxgroup();
            if (realmGet$rxgroup != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rxgroupColKey, rowIndex, realmGet$rxgroup, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rxgroupColKey, rowIndex, false);
            }
            String realmGet$front_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$front_pic();
            if (realmGet$front_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.front_picColKey, rowIndex, realmGet$front_pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.front_picColKey, rowIndex, false);
            }
            String realmGet$back_pic = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$back_pic();
            if (realmGet$back_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.back_picColKey, rowIndex, realmGet$back_pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.back_picColKey, rowIndex, false);
            }
            Number realmGet$deleted = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$deleted();
            if (realmGet$deleted != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
            }
            String realmGet$first_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowIndex, realmGet$first_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowIndex, false);
            }
            String realmGet$last_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$last_name();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_nameColKey, rowIndex, realmGet$last_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_nameColKey, rowIndex, false);
            }
            String realmGet$middle_name = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$middle_name();
            if (realmGet$middle_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.middle_nameColKey, rowIndex, realmGet$middle_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.middle_nameColKey, rowIndex, false);
            }
            String realmGet$dob = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowIndex, realmGet$dob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowIndex, false);
            }
            String realmGet$company_id = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$company_id();
            if (realmGet$company_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.company_idColKey, rowIndex, realmGet$company_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.company_idColKey, rowIndex, false);
            }
            String realmGet$sByteFront_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteFront_image_file();
            if (realmGet$sByteFront_image_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sByteFront_image_fileColKey, rowIndex, realmGet$sByteFront_image_file, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sByteFront_image_fileColKey, rowIndex, false);
            }
            String realmGet$sByteBack_image_file = ((com_pririnia_main_user_InsuranceDataRealmProxyInterface) object).realmGet$sByteBack_image_file();
            if (realmGet$sByteBack_image_file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sByteBack_image_fileColKey, rowIndex, realmGet$sByteBack_image_file, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sByteBack_image_fileColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged InsuranceData holding the values of a managed one. currentDepth and
     * maxDepth bound the walk. For each source object, cache records the copy made and the
     * smallest depth at which it was reached, so a later visit at the same or greater depth reuses
     * that copy and a shallower visit refreshes it.
     */
    public static InsuranceData createDetachedCopy(InsuranceData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 only the top object is copied, and a call with currentDepth 1
        // returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InsuranceData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InsuranceData();
            // The copy is cached before its fields are filled, so it is already present if the
            // same source comes up again during this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at minDepth 2 and reached now at depth 3 is returned as is.
            // Reached at depth 1, its fields are copied again and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (InsuranceData) cachedObject.object;
            }
            unmanagedObject = (InsuranceData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_user_InsuranceDataRealmProxyInterface unmanagedCopy = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) unmanagedObject;
        com_pririnia_main_user_InsuranceDataRealmProxyInterface realmSource = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) realmObject;
        Realm realmSourceObject = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each column, id included, is read through the managed getters, so the source's realm
        // must pass checkIfValid on every call.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$company_name(realmSource.realmGet$company_name());
        unmanagedCopy.realmSet$insurance_id(realmSource.realmGet$insurance_id());
        unmanagedCopy.realmSet$insurance_type(realmSource.realmGet$insurance_type());
        unmanagedCopy.realmSet$plan_name(realmSource.realmGet$plan_name());
        unmanagedCopy.realmSet$insurance_phone(realmSource.realmGet$insurance_phone());
        unmanagedCopy.realmSet$insurance_address(realmSource.realmGet$insurance_address());
        unmanagedCopy.realmSet$ins_holder_name(realmSource.realmGet$ins_holder_name());
        unmanagedCopy.realmSet$ins_holder_dob(realmSource.realmGet$ins_holder_dob());
        unmanagedCopy.realmSet$rxbin(realmSource.realmGet$rxbin());
        unmanagedCopy.realmSet$rxpcn(realmSource.realmGet$rxpcn());
        unmanagedCopy.realmSet$rxgroup(realmSource.realmGet$rxgroup());
        unmanagedCopy.realmSet$front_pic(realmSource.realmGet$front_pic());
        unmanagedCopy.realmSet$back_pic(realmSource.realmGet$back_pic());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$last_name(realmSource.realmGet$last_name());
        unmanagedCopy.realmSet$middle_name(realmSource.realmGet$middle_name());
        unmanagedCopy.realmSet$dob(realmSource.realmGet$dob());
        unmanagedCopy.realmSet$company_id(realmSource.realmGet$company_id());
        unmanagedCopy.realmSet$sByteFront_image_file(realmSource.realmGet$sByteFront_image_file());
        unmanagedCopy.realmSet$sByteBack_image_file(realmSource.realmGet$sByteBack_image_file());

        // The result belongs to no realm, so later changes to it do not reach the stored row.
        return unmanagedObject;
    }

    /**
     * Overwrites the row bound to realmObject with newObject's values and returns realmObject
     * itself. All 23 values, nulls included, go into one builder, and updateExistingTopLevelObject
     * applies them to the row that has this id.
     */
    static InsuranceData update(Realm realm, InsuranceDataColumnInfo columnInfo, InsuranceData realmObject, InsuranceData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_user_InsuranceDataRealmProxyInterface realmObjectTarget = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) realmObject;
        com_pririnia_main_user_InsuranceDataRealmProxyInterface realmObjectSource = (com_pririnia_main_user_InsuranceDataRealmProxyInterface) newObject;
        Table table = realm.getTable(InsuranceData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included with the other values and equals the id copyOrUpdate matched the row by.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.company_nameColKey, realmObjectSource.realmGet$company_name());
        builder.addString(columnInfo.insurance_idColKey, realmObjectSource.realmGet$insurance_id());
        builder.addInteger(columnInfo.insurance_typeColKey, realmObjectSource.realmGet$insurance_type());
        builder.addString(columnInfo.plan_nameColKey, realmObjectSource.realmGet$plan_name());
        builder.addString(columnInfo.insurance_phoneColKey, realmObjectSource.realmGet$insurance_phone());
        builder.addString(columnInfo.insurance_addressColKey, realmObjectSource.realmGet$insurance_address());
        builder.addString(columnInfo.ins_holder_nameColKey, realmObjectSource.realmGet$ins_holder_name());
        builder.addString(columnInfo.ins_holder_dobColKey, realmObjectSource.realmGet$ins_holder_dob());
        builder.addString(columnInfo.rxbinColKey, realmObjectSource.realmGet$rxbin());
        builder.addString(columnInfo.rxpcnColKey, realmObjectSource.realmGet$rxpcn());
        builder.addString(columnInfo.rxgroupColKey, realmObjectSource.realmGet$rxgroup());
        builder.addString(columnInfo.front_picColKey, realmObjectSource.realmGet$front_pic());
        builder.addString(columnInfo.back_picColKey, realmObjectSource.realmGet$back_pic());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());
        builder.addString(columnInfo.first_nameColKey, realmObjectSource.realmGet$first_name());
        builder.addString(columnInfo.last_nameColKey, realmObjectSource.realmGet$last_name());
        builder.addString(columnInfo.middle_nameColKey, realmObjectSource.realmGet$middle_name());
        builder.addString(columnInfo.dobColKey, realmObjectSource.realmGet$dob());
        builder.addString(columnInfo.company_idColKey, realmObjectSource.realmGet$company_id());
        builder.addString(columnInfo.sByteFront_image_fileColKey, realmObjectSource.realmGet$sByteFront_image_file());
        builder.addString(columnInfo.sByteBack_image_fileColKey, realmObjectSource.realmGet$sByteBack_image_file());

        // Writes the collected values to the existing row; no new row is created on this path.
        builder.updateExistingTopLevelObject();
        // The returned proxy is the one bound in copyOrUpdate, now holding newObject's values.
        return realmObject;
    }

    /**
     * Exposes the bound state, which stays null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the storage location rather than field values: the realm file path, table name and
     * object key. Two proxies for the same row in the same file hash equal, and the hash stays the
     * same when columns are edited.
     */
    @Override
    public int hashCode() {
        // All three reads go through proxyState, so the proxy must already be bound to a realm and
        // row.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Accumulates with multiplier 31 from seed 17; a null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Key 5 gives 5, and key
        // 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
