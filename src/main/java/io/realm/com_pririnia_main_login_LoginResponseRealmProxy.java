/*
 * Backs a LoginResponse with one row of the Realm table "LoginResponse". Every field read and
 * write goes through that row, using the column keys held in LoginResponseColumnInfo, and andVer
 * is the primary key, stored under the column name "and_ver". An instance becomes usable only
 * after realm$injectObjectContext has taken the Realm, row, column info and construction flags
 * from the thread-local BaseRealm.objectContext, so the factories set that context before calling
 * the constructor and clear it afterwards. The static methods move data into the table along four
 * routes: JSON objects, JSON streams, copyOrUpdate with copy or update building rows through
 * OsObjectBuilder, and insert or insertOrUpdate writing straight to native columns. Each route
 * shares an identity cache keyed by source object, so a linked UserModel or a repeated object is
 * written once, and createDetachedCopy runs the reverse path into unmanaged objects up to a depth
 * limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.login.LoginResponse;
import com.pririnia.main.user.UserModel;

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

/**
 * Extends the model class, so code that holds a LoginResponse can be handed this managed proxy.
 * The static methods below cast objects to the proxy interface to reach the realmGet$ and
 * realmSet$ accessors on both managed and unmanaged instances.
 */
public class com_pririnia_main_login_LoginResponseRealmProxy extends com.pririnia.main.login.LoginResponse
    implements RealmObjectProxy, com_pririnia_main_login_LoginResponseRealmProxyInterface {

    /**
     * Maps each persisted property to its column key in the open Realm file. The keys are read
     * from the schema once and then only copied, never recomputed, so every accessor relies on
     * this object matching the table it is used with.
     */
    static final class LoginResponseColumnInfo extends ColumnInfo {
        /**
         * There are ten keys, one per persisted property, matching the ten addColumnDetails calls
         * and the property count given to the schema builder.
         */
        long messageColKey;
        long userdataColKey;
        long statusColKey;
        long iosVerColKey;
        long andVerColKey;
        long upgradeStatusColKey;
        long andUpgradeStatusColKey;
        long iosForceVerColKey;
        long andForceVerColKey;
        long authkeyColKey;

        LoginResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 matches the number of addColumnDetails calls that follow. Adding a property
            // means changing this count, the builder count and the copy method together.
            super(10);
            // Looks up the class by its internal name. The schema must already contain
            // "LoginResponse" for the column lookups below to succeed.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoginResponse");
            this.messageColKey = addColumnDetails("message", "message", objectSchemaInfo);
            this.userdataColKey = addColumnDetails("userdata", "userdata", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.iosVerColKey = addColumnDetails("iosVer", "iosVer", objectSchemaInfo);
            // andVer is the only property whose Java name and stored column name differ. The
            // column is "and_ver", matching the second argument in createExpectedObjectSchemaInfo.
            this.andVerColKey = addColumnDetails("andVer", "and_ver", objectSchemaInfo);
            this.upgradeStatusColKey = addColumnDetails("upgradeStatus", "upgradeStatus", objectSchemaInfo);
            this.andUpgradeStatusColKey = addColumnDetails("andUpgradeStatus", "andUpgradeStatus", objectSchemaInfo);
            this.iosForceVerColKey = addColumnDetails("iosForceVer", "iosForceVer", objectSchemaInfo);
            this.andForceVerColKey = addColumnDetails("andForceVer", "andForceVer", objectSchemaInfo);
            this.authkeyColKey = addColumnDetails("authkey", "authkey", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The mutable flag goes to ColumnInfo, and
         * then copy(src, this) duplicates the ten keys.
         */
        LoginResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Delegates to the copy constructor, which in turn calls the two-argument copy below.
            return new LoginResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass. Every key field must be listed here, otherwise the destination keeps
            // whatever value it held before.
            final LoginResponseColumnInfo src = (LoginResponseColumnInfo) rawSrc;
            final LoginResponseColumnInfo dst = (LoginResponseColumnInfo) rawDst;
            dst.messageColKey = src.messageColKey;
            dst.userdataColKey = src.userdataColKey;
            dst.statusColKey = src.statusColKey;
            dst.iosVerColKey = src.iosVerColKey;
            dst.andVerColKey = src.andVerColKey;
            dst.upgradeStatusColKey = src.upgradeStatusColKey;
            dst.andUpgradeStatusColKey = src.andUpgradeStatusColKey;
            dst.iosForceVerColKey = src.iosForceVerColKey;
            dst.andForceVerColKey = src.andForceVerColKey;
            dst.authkeyColKey = src.authkeyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the thread-local context in
     * realm$injectObjectContext. It is null until then.
     */
    private LoginResponseColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags. Every accessor reads through it, so it
     * must be set before the constructor body or any accessor runs.
     */
    private ProxyState<com.pririnia.main.login.LoginResponse> proxyState;

    /**
     * The factories in this class call it only after they have filled BaseRealm.objectContext for
     * the current thread.
     */
    com_pririnia_main_login_LoginResponseRealmProxy() {
        // proxyState must already exist at this point, filled in by realm$injectObjectContext, or
        // this line throws NullPointerException. Marking construction as finished switches every
        // setter from the default-value path to the checked write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance. A second call returns early, so the state gathered the
        // first time is kept.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that a factory set just before construction. The cast
        // assumes the column info stored there belongs to LoginResponse.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LoginResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.login.LoginResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether values assigned during construction reach the row. newProxyInstance and
        // the primary-key lookups pass false, so those assignments are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names the link fields whose construction-time assignments are ignored.
        // createOrUpdateUsingJsonObject puts "userdata" here when the JSON supplies that field.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$message() {
        // checkIfValid throws when the Realm cannot be read from here, for example once it is
        // closed, so an unusable proxy fails before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as null. The cast changes nothing; the suppressed warning
        // covers it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageColKey);
    }

    @Override
    public void realmSet$message(String value) {
        // While the object is under construction, assignments count as default values. They go
        // straight to the table with the default flag set and skip the validity check.
        if (proxyState.isUnderConstruction()) {
            // When the context said not to accept defaults, the value is dropped, so a row found
            // by its primary key keeps its stored message.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
            } else {
                // The final true marks this write as a default value rather than an explicit
                // change.
                row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction, the validity check comes first; then null clears the column and any
        // other value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
        }
    }

    @Override
    public com.pririnia.main.user.UserModel realmGet$userdata() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null, instead of a proxy pointing at no row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userdataColKey)) {
            return null;
        }
        // Builds a new UserModel proxy for the linked row on each call, with defaults off and no
        // excluded fields.
        return proxyState.getRealm$realm().get(com.pririnia.main.user.UserModel.class, proxyState.getRow$realm().getLink(columnInfo.userdataColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$userdata(com.pririnia.main.user.UserModel value) {
        // The cast assumes a typed Realm, which copyToRealmOrUpdate below needs.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the assignment when the field is excluded. The JSON import uses this and sets
            // the link itself after creating the object.
            if (proxyState.getExcludeFields$realm().contains("userdata")) {
                return;
            }
            // An unmanaged UserModel is stored first through copyToRealmOrUpdate, so there is a
            // row to link to. Managed values are linked as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userdataColKey);
            } else {
                // checkValidObject throws for a value this Realm cannot link to, before its object
                // key is read.
                proxyState.checkValidObject(value);
                // The RealmObjectProxy cast holds here, because any non-null value has been made
                // managed above.
                row.getTable().setLink(columnInfo.userdataColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction no copy is made, so the value must already be managed by this
        // Realm; checkValidObject enforces that before the link is set.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userdataColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.userdataColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first because the column is nullable, so a stored null is returned as a null
        // Integer rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.statusColKey) == true) {
            return null;
        }
        // The stored long is narrowed to int. A long outside int range would wrap, for example
        // 4294967297 reads back as 1; values written through realmSet$status come from an Integer
        // and so fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(Integer value) {
        // Same two-path pattern as realmSet$message, writing a long to the status column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                // Reached only for a non-null value, which is unboxed here.
                row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            // Unboxes the Integer. A null never gets here, because it is routed to setNull above.
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iosVer() {
        // Same read path as realmGet$message, on the iosVer column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iosVerColKey);
    }

    @Override
    public void realmSet$iosVer(String value) {
        // Same default-value handling as realmSet$message, for iosVer.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iosVerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iosVerColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iosVerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iosVerColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$andVer() {
        // Reads the primary key column, stored as "and_ver", through the same validity check as
        // the other getters.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.andVerColKey);
    }

    @Override
    public void realmSet$andVer(String value) {
        // andVer is the primary key, and the row is created with it already set. The assignment is
        // therefore ignored entirely during construction, whatever the default-value flag says.
        if (proxyState.isUnderConstruction()) {
            // This is the primary key. No need to check if it has changed.
        } else {
            // Read or write on a Realm thread
            proxyState.getRealm$realm().checkIfValid();
            // Any change after construction throws, even to the same value, because the row is
            // identified by this key. Removing the row and creating a new one is the only way to
            // change it.
            throw new io.realm.exceptions.RealmException("Primary key field 'andVer' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$upgradeStatus() {
        // Reads upgradeStatus through the same validity check as the other string getters.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.upgradeStatusColKey);
    }

    @Override
    public void realmSet$upgradeStatus(String value) {
        // Same default-value handling as realmSet$message, for upgradeStatus.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.upgradeStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.upgradeStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.upgradeStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.upgradeStatusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$andUpgradeStatus() {
        // Reads andUpgradeStatus; a null column gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.andUpgradeStatusColKey);
    }

    @Override
    public void realmSet$andUpgradeStatus(String value) {
        // Same default-value handling as realmSet$message, for andUpgradeStatus.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.andUpgradeStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.andUpgradeStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.andUpgradeStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.andUpgradeStatusColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$iosForceVer() {
        // Reads iosForceVer; a null column gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iosForceVerColKey);
    }

    @Override
    public void realmSet$iosForceVer(String value) {
        // Same default-value handling as realmSet$message, for iosForceVer.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iosForceVerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iosForceVerColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iosForceVerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iosForceVerColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$andForceVer() {
        // Reads andForceVer; a null column gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.andForceVerColKey);
    }

    @Override
    public void realmSet$andForceVer(String value) {
        // Same default-value handling as realmSet$message, for andForceVer.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.andForceVerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.andForceVerColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.andForceVerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.andForceVerColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$authkey() {
        // Reads authkey; a null column gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authkeyColKey);
    }

    @Override
    public void realmSet$authkey(String value) {
        // Same default-value handling as realmSet$message, for authkey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authkeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.authkeyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authkeyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.authkeyColKey, value);
        }
    }

    /**
     * Describes the table this code expects: ten properties, userdata as a link to UserModel, and
     * andVer as the primary key under the column "and_ver". The count 10 passed to the builder
     * matches the ten properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LoginResponse", false, 10, 0);
        // The three booleans in each call are primary key, indexed and required. Only andVer sets
        // the first, and none is required, so every column accepts null.
        builder.addPersistedProperty("", "message", RealmFieldType.STRING, false, false, false);
        // userdata is the single link column, and its target must be a class named "UserModel" in
        // the same schema.
        builder.addPersistedLinkProperty("", "userdata", RealmFieldType.OBJECT, "UserModel");
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "iosVer", RealmFieldType.STRING, false, false, false);
        // This is the only call with a distinct Java name. It pairs "andVer" with the stored
        // column "and_ver", as in the column-info constructor.
        builder.addPersistedProperty("andVer", "and_ver", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "upgradeStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "andUpgradeStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "iosForceVer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "andForceVer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "authkey", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys from the live schema, so the schema must already contain the
     * LoginResponse class.
     */
    public static LoginResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoginResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LoginResponse";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal class name as a compile-time constant, the same value
         * getSimpleClassName returns.
         */
        public static final String INTERNAL_CLASS_NAME = "LoginResponse";
    }

    /**
     * Imports one JSON object. With update it first looks for an existing row by "andVer" and
     * writes into it; otherwise it creates a row keyed by "andVer". It then sets each field whose
     * key is present: absent keys leave the row's value untouched, and keys set to JSON null store
     * null.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.login.LoginResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields;
        io.realm.com_pririnia_main_login_LoginResponseRealmProxy obj = null;
        // The lookup only happens when updating. If it fails, the method falls through to the
        // creation path below.
        if (update) {
            Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
            LoginResponseColumnInfo columnInfo = (LoginResponseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class);
            long pkColumnKey = columnInfo.andVerColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key. Without "andVer", the search
            // therefore targets the row whose key is null: if that row exists it is updated,
            // otherwise the creation path throws.
            if (json.isNull("andVer")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("andVer"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The wrapping proxy is built with defaults off. The context is cleared in
                // finally, so a failing constructor does not leave it set for the next object on
                // this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_login_LoginResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Sized for one entry, since userdata is the only field that can be excluded.
            excludeFields = new ArrayList<String>(1);
            // When the JSON carries userdata, the construction-time setter skips that field, and
            // the link is set from the JSON below instead.
            if (json.has("userdata")) {
                excludeFields.add("userdata");
            }
            // Creation requires the key to be present. An explicit null creates the row with a
            // null primary key.
            if (json.has("andVer")) {
                if (json.isNull("andVer")) {
                    // The true lets construction-time assignments be stored as defaults, except
                    // for the fields listed in excludeFields.
                    obj = (io.realm.com_pririnia_main_login_LoginResponseRealmProxy) realm.createObjectInternal(com.pririnia.main.login.LoginResponse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_login_LoginResponseRealmProxy) realm.createObjectInternal(com.pririnia.main.login.LoginResponse.class, json.getString("andVer"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'andVer'.");
            }
        }

        // Both paths leave obj as a managed proxy whose construction is finished, so the setters
        // below take the checked write path.
        final com_pririnia_main_login_LoginResponseRealmProxyInterface objProxy = (com_pririnia_main_login_LoginResponseRealmProxyInterface) obj;
        // andVer is not set in this sequence. The row already carries it, and realmSet$andVer
        // would throw on a finished proxy.
        if (json.has("message")) {
            if (json.isNull("message")) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString("message"));
            }
        }
        if (json.has("userdata")) {
            if (json.isNull("userdata")) {
                objProxy.realmSet$userdata(null);
            } else {
                // The nested object is imported with the same update flag, so the linked UserModel
                // is created or updated before it is linked.
                com.pririnia.main.user.UserModel userdataObj = com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userdata"), update);
                objProxy.realmSet$userdata(userdataObj);
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                // json.getInt throws JSONException when the value is neither a number nor a
                // numeric string. A fractional number is truncated, so 2.9 gives 2.
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("iosVer")) {
            if (json.isNull("iosVer")) {
                objProxy.realmSet$iosVer(null);
            } else {
                objProxy.realmSet$iosVer((String) json.getString("iosVer"));
            }
        }
        if (json.has("upgradeStatus")) {
            if (json.isNull("upgradeStatus")) {
                objProxy.realmSet$upgradeStatus(null);
            } else {
                objProxy.realmSet$upgradeStatus((String) json.getString("upgradeStatus"));
            }
        }
        if (json.has("andUpgradeStatus")) {
            if (json.isNull("andUpgradeStatus")) {
                objProxy.realmSet$andUpgradeStatus(null);
            } else {
                objProxy.realmSet$andUpgradeStatus((String) json.getString("andUpgradeStatus"));
            }
        }
        if (json.has("iosForceVer")) {
            if (json.isNull("iosForceVer")) {
                objProxy.realmSet$iosForceVer(null);
            } else {
                objProxy.realmSet$iosForceVer((String) json.getString("iosForceVer"));
            }
        }
        if (json.has("andForceVer")) {
            if (json.isNull("andForceVer")) {
                objProxy.realmSet$andForceVer(null);
            } else {
                objProxy.realmSet$andForceVer((String) json.getString("andForceVer"));
            }
        }
        if (json.has("authkey")) {
            if (json.isNull("authkey")) {
                objProxy.realmSet$authkey(null);
            } else {
                objProxy.realmSet$authkey((String) json.getString("authkey"));
            }
        }
        // Returns the managed proxy, whether it was found or created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged LoginResponse, then stores it with
     * copyToRealmOrUpdate. A row with the same andVer is therefore overwritten rather than
     * rejected. The "andVer" key must appear, even as null, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.login.LoginResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Nothing is written to the Realm until the final copy, so the fields can be set in
        // whatever order the stream gives them.
        final com.pririnia.main.login.LoginResponse obj = new com.pririnia.main.login.LoginResponse();
        final com_pririnia_main_login_LoginResponseRealmProxyInterface objProxy = (com_pririnia_main_login_LoginResponseRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasAndVer = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("message")) {
                // Peeking lets a JSON null be consumed with skipValue and stored as null;
                // nextString would throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                }
            } else if (name.equals("userdata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userdata(null);
                } else {
                    // The nested UserModel is parsed by its own stream reader. It must consume the
                    // whole nested object, so the loop here resumes at the next key.
                    com.pririnia.main.user.UserModel userdataObj = com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$userdata(userdataObj);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException if the token is not a whole number that
                    // fits in an int.
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("iosVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iosVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iosVer(null);
                }
            } else if (name.equals("andVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$andVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$andVer(null);
                }
                // Set whether the key held null or a string. Only a missing key fails after the
                // loop.
                hasAndVer = true;
            } else if (name.equals("upgradeStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$upgradeStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$upgradeStatus(null);
                }
            } else if (name.equals("andUpgradeStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$andUpgradeStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$andUpgradeStatus(null);
                }
            } else if (name.equals("iosForceVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iosForceVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iosForceVer(null);
                }
            } else if (name.equals("andForceVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$andForceVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$andForceVer(null);
                }
            } else if (name.equals("authkey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$authkey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$authkey(null);
                }
            } else {
                // Keys outside the schema are skipped together with any nested value they hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed before the error is
        // raised.
        if (!hasAndVer) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'andVer'.");
        }
        // Upserts by primary key: a row with a matching andVer is overwritten, otherwise a new one
        // is added.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row without running any default-value writes. The caller must pass a valid
     * row of this table.
     */
    static com_pririnia_main_login_LoginResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the schema of the realm that was passed in.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class), false, Collections.<String>emptyList());
        com_pririnia_main_login_LoginResponseRealmProxy obj = new com_pririnia_main_login_LoginResponseRealmProxy();
        // Clearing the context stops the next proxy built on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed LoginResponse for the given object. That is the object itself if it is
     * already managed by this Realm file, or the cached result if this import already handled it.
     * Otherwise it is the existing row updated (when update is set and andVer matches) or a newly
     * copied row.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.login.LoginResponse copyOrUpdate(Realm realm, LoginResponseColumnInfo columnInfo, com.pririnia.main.login.LoginResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed proxies take this shortcut. Frozen and unmanaged objects go on to be
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from another thread are refused outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already in place. An object from a
            // different file is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache ties each source object to its result for the whole import, so shared or
        // circular references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.login.LoginResponse) cachedRealmObject;
        }

        io.realm.com_pririnia_main_login_LoginResponseRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
            long pkColumnKey = columnInfo.andVerColKey;
            // The source's key picks the row. For a managed source from another file, this reads
            // through that object's own proxy.
            String value = ((com_pririnia_main_login_LoginResponseRealmProxyInterface) object).realmGet$andVer();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no row for this key, the method falls back to creating one. The update
                // argument is kept, so nested objects are still upserted.
                canUpdate = false;
            } else {
                try {
                    // Defaults are off, and the result is cached before update runs, so a cycle
                    // back to this object finds it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_login_LoginResponseRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // update overwrites every field of the found row from the source, nulls included.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an object not yet in this Realm. Scalar fields go in first through
     * the builder, then the link is set on the resulting proxy.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.login.LoginResponse copy(Realm realm, LoginResponseColumnInfo columnInfo, com.pririnia.main.login.LoginResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this import returns that earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.login.LoginResponse) cachedRealmObject;
        }

        com_pririnia_main_login_LoginResponseRealmProxyInterface realmObjectSource = (com_pririnia_main_login_LoginResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
        // The import flags travel with the builder and govern how it writes the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.iosVerColKey, realmObjectSource.realmGet$iosVer());
        // andVer goes in with the other values, so createNewObject makes the row with its primary
        // key already set.
        builder.addString(columnInfo.andVerColKey, realmObjectSource.realmGet$andVer());
        builder.addString(columnInfo.upgradeStatusColKey, realmObjectSource.realmGet$upgradeStatus());
        builder.addString(columnInfo.andUpgradeStatusColKey, realmObjectSource.realmGet$andUpgradeStatus());
        builder.addString(columnInfo.iosForceVerColKey, realmObjectSource.realmGet$iosForceVer());
        builder.addString(columnInfo.andForceVerColKey, realmObjectSource.realmGet$andForceVer());
        builder.addString(columnInfo.authkeyColKey, realmObjectSource.realmGet$authkey());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the row with defaults off, so no construction-time value
        // overwrites what the builder wrote.
        com_pririnia_main_login_LoginResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.pririnia.main.user.UserModel userdataObj = realmObjectSource.realmGet$userdata();
        if (userdataObj == null) {
            realmObjectCopy.realmSet$userdata(null);
        } else {
            // A UserModel already handled in this import is linked directly, which also closes
            // reference cycles.
            com.pririnia.main.user.UserModel cacheuserdata = (com.pririnia.main.user.UserModel) cache.get(userdataObj);
            if (cacheuserdata != null) {
                realmObjectCopy.realmSet$userdata(cacheuserdata);
            } else {
                // Otherwise it is stored through its own copyOrUpdate, with the same update flag
                // and import flags, before it is linked.
                realmObjectCopy.realmSet$userdata(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.UserModel.class), userdataObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key. It throws if a row with the same
     * andVer already exists, instead of updating it. A nested UserModel is inserted through its
     * own insert unless the cache already holds its key, and no proxy is built for the new row.
     */
    public static long insert(Realm realm, com.pririnia.main.login.LoginResponse object, Map<RealmModel,Long> cache) {
        // An object already managed by this file is not written again. Its existing key is
        // returned, and it is not added to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
        // The native pointer lets the field writes below go straight to the table.
        long tableNativePtr = table.getNativePtr();
        LoginResponseColumnInfo columnInfo = (LoginResponseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class);
        long pkColumnKey = columnInfo.andVerColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_pririnia_main_login_LoginResponseRealmProxyInterface) object).realmGet$andVer();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key in one step.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing key ends the insert with an exception; nothing of this object has been
            // written at that point.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is followed, so any path back to this object finds its key
        // instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$message = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$message();
        // Null values are skipped, because the row was just created and none of its other columns
        // has been written.
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        }

        com.pririnia.main.user.UserModel userdataObj = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$userdata();
        if (userdataObj != null) {
            // The cache holds the keys of objects handled in this pass. On a miss, the UserModel
            // is inserted now and the key it returns is used.
            Long cacheuserdata = cache.get(userdataObj);
            if (cacheuserdata == null) {
                cacheuserdata = com_pririnia_main_user_UserModelRealmProxy.insert(realm, userdataObj, cache);
            }
            // The final false marks this as an explicit write, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.userdataColKey, rowIndex, cacheuserdata, false);
        }

        Integer realmGet$status = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }

        String realmGet$iosVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosVer();
        if (realmGet$iosVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iosVerColKey, rowIndex, realmGet$iosVer, false);
        }

        String realmGet$upgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$upgradeStatus();
        if (realmGet$upgradeStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgradeStatusColKey, rowIndex, realmGet$upgradeStatus, false);
        }

        String realmGet$andUpgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andUpgradeStatus();
        if (realmGet$andUpgradeStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andUpgradeStatusColKey, rowIndex, realmGet$andUpgradeStatus, false);
        }

        String realmGet$iosForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosForceVer();
        if (realmGet$iosForceVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iosForceVerColKey, rowIndex, realmGet$iosForceVer, false);
        }

        String realmGet$andForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andForceVer();
        if (realmGet$andForceVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andForceVerColKey, rowIndex, realmGet$andForceVer, false);
        }

        String realmGet$authkey = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$authkey();
        if (realmGet$authkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authkeyColKey, rowIndex, realmGet$authkey, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object steps as the single insert, with the table, column info and key
     * column looked up once for the whole batch. Objects already in the cache are skipped, and
     * managed objects of this file are recorded by their existing key rather than written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
        long tableNativePtr = table.getNativePtr();
        LoginResponseColumnInfo columnInfo = (LoginResponseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class);
        long pkColumnKey = columnInfo.andVerColKey;
        com.pririnia.main.login.LoginResponse object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.login.LoginResponse) objects.next();
            // Skips repeats within the batch and objects reached earlier as links.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Records the managed object's own key, so later links to it in this pass resolve
                // without a write.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_pririnia_main_login_LoginResponseRealmProxyInterface) object).realmGet$andVer();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A clash stops the batch at this object, and the objects before it have already
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$message = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            }

            com.pririnia.main.user.UserModel userdataObj = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$userdata();
            if (userdataObj != null) {
                // Looks up the key of a UserModel already handled in this pass, and inserts it
                // only on a miss.
                Long cacheuserdata = cache.get(userdataObj);
                if (cacheuserdata == null) {
                    cacheuserdata = com_pririnia_main_user_UserModelRealmProxy.insert(realm, userdataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userdataColKey, rowIndex, cacheuserdata, false);
            }

            Integer realmGet$status = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }

            String realmGet$iosVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosVer();
            if (realmGet$iosVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iosVerColKey, rowIndex, realmGet$iosVer, false);
            }

            String realmGet$upgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$upgradeStatus();
            if (realmGet$upgradeStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.upgradeStatusColKey, rowIndex, realmGet$upgradeStatus, false);
            }

            String realmGet$andUpgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andUpgradeStatus();
            if (realmGet$andUpgradeStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.andUpgradeStatusColKey, rowIndex, realmGet$andUpgradeStatus, false);
            }

            String realmGet$iosForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosForceVer();
            if (realmGet$iosForceVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iosForceVerColKey, rowIndex, realmGet$iosForceVer, false);
            }

            String realmGet$andForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andForceVer();
            if (realmGet$andForceVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.andForceVerColKey, rowIndex, realmGet$andForceVer, false);
            }

            String realmGet$authkey = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$authkey();
            if (realmGet$authkey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authkeyColKey, rowIndex, realmGet$authkey, false);
            }
        }
    }

    /**
     * Works like insert, except that a row with the same andVer is reused and overwritten instead
     * of raising an error. Every column is written, nulls included, so the row ends up matching
     * the object: for example, a stored message becomes null when the object's message is null.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.login.LoginResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
        long tableNativePtr = table.getNativePtr();
        LoginResponseColumnInfo columnInfo = (LoginResponseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class);
        long pkColumnKey = columnInfo.andVerColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_pririnia_main_login_LoginResponseRealmProxyInterface) object).realmGet$andVer();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$message = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        } else {
            // An explicit null clears a value left by an earlier write of this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
        }

        com.pririnia.main.user.UserModel userdataObj = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$userdata();
        if (userdataObj != null) {
            Long cacheuserdata = cache.get(userdataObj);
            if (cacheuserdata == null) {
                // The nested UserModel also goes through insertOrUpdate, so it is upserted rather
                // than inserted.
                cacheuserdata = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, userdataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userdataColKey, rowIndex, cacheuserdata, false);
        } else {
            // A null link is cleared, so an update drops the previous user link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userdataColKey, rowIndex);
        }

        Integer realmGet$status = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }

        String realmGet$iosVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosVer();
        if (realmGet$iosVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iosVerColKey, rowIndex, realmGet$iosVer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iosVerColKey, rowIndex, false);
        }

        String realmGet$upgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$upgradeStatus();
        if (realmGet$upgradeStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgradeStatusColKey, rowIndex, realmGet$upgradeStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.upgradeStatusColKey, rowIndex, false);
        }

        String realmGet$andUpgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andUpgradeStatus();
        if (realmGet$andUpgradeStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andUpgradeStatusColKey, rowIndex, realmGet$andUpgradeStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.andUpgradeStatusColKey, rowIndex, false);
        }

        String realmGet$iosForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosForceVer();
        if (realmGet$iosForceVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iosForceVerColKey, rowIndex, realmGet$iosForceVer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iosForceVerColKey, rowIndex, false);
        }

        String realmGet$andForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andForceVer();
        if (realmGet$andForceVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.andForceVerColKey, rowIndex, realmGet$andForceVer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.andForceVerColKey, rowIndex, false);
        }

        String realmGet$authkey = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$authkey();
        if (realmGet$authkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authkeyColKey, rowIndex, realmGet$authkey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authkeyColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same caching and skipping rules as the batch insert
     * and the same null-clearing writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
        long tableNativePtr = table.getNativePtr();
        LoginResponseColumnInfo columnInfo = (LoginResponseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.login.LoginResponse.class);
        long pkColumnKey = columnInfo.andVerColKey;
        com.pririnia.main.login.LoginResponse object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.login.LoginResponse) objects.next();
            // Skips objects already handled in this pass, whether earlier in the batch or reached
            // as links.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_pririnia_main_login_LoginResponseRealmProxyInterface) object).realmGet$andVer();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // An existing row is reused here, where the batch insert would throw on it.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$message = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$message();
            if (realmGet$message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
            }

            com.pririnia.main.user.UserModel userdataObj = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$userdata();
            if (userdataObj != null) {
                Long cacheuserdata = cache.get(userdataObj);
                if (cacheuserdata == null) {
                    cacheuserdata = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, userdataObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.userdataColKey, rowIndex, cacheuserdata, false);
            } else {
                // Clears the link when the object has no user, so no old link survives the update.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userdataColKey, rowIndex);
            }

            Integer realmGet$status = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }

            String realmGet$iosVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosVer();
            if (realmGet$iosVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iosVerColKey, rowIndex, realmGet$iosVer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iosVerColKey, rowIndex, false);
            }

            String realmGet$upgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$upgradeStatus();
            if (realmGet$upgradeStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.upgradeStatusColKey, rowIndex, realmGet$upgradeStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.upgradeStatusColKey, rowIndex, false);
            }

            String realmGet$andUpgradeStatus = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andUpgradeStatus();
            if (realmGet$andUpgradeStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.andUpgradeStatusColKey, rowIndex, realmGet$andUpgradeStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.andUpgradeStatusColKey, rowIndex, false);
            }

            String realmGet$iosForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$iosForceVer();
            if (realmGet$iosForceVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iosForceVerColKey, rowIndex, realmGet$iosForceVer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iosForceVerColKey, rowIndex, false);
            }

            String realmGet$andForceVer = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$andForceVer();
            if (realmGet$andForceVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.andForceVerColKey, rowIndex, realmGet$andForceVer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.andForceVerColKey, rowIndex, false);
            }

            String realmGet$authkey = ((com_pririnia_main_login_LoginResponseRealmProxyInterface)object).realmGet$authkey();
            if (realmGet$authkey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authkeyColKey, rowIndex, realmGet$authkey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authkeyColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels. With
     * maxDepth 0 the copy's userdata is null, because the nested call runs at depth 1. The cache
     * maps each source to its copy and to the shallowest depth at which it was reached.
     */
    public static com.pririnia.main.login.LoginResponse createDetachedCopy(com.pririnia.main.login.LoginResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input and calls past the depth limit both yield null, which becomes the parent's
        // userdata.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.login.LoginResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.login.LoginResponse();
            // Registered before the fields are copied, so a link back to this object reuses this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 1 falls
                // through and is refilled, since from depth 1 its links can go one level deeper.
                // Met again at depth 2 or 3, it is returned as it is.
                return (com.pririnia.main.login.LoginResponse)cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.login.LoginResponse)cachedObject.object;
            // Records the shallower depth, so a later visit at this depth or deeper reuses the
            // refilled copy.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_login_LoginResponseRealmProxyInterface unmanagedCopy = (com_pririnia_main_login_LoginResponseRealmProxyInterface) unmanagedObject;
        com_pririnia_main_login_LoginResponseRealmProxyInterface realmSource = (com_pririnia_main_login_LoginResponseRealmProxyInterface) realmObject;
        Realm realmResult = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());

        // Deep copy of userdata
        unmanagedCopy.realmSet$userdata(com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy(realmSource.realmGet$userdata(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$iosVer(realmSource.realmGet$iosVer());
        unmanagedCopy.realmSet$andVer(realmSource.realmGet$andVer());
        unmanagedCopy.realmSet$upgradeStatus(realmSource.realmGet$upgradeStatus());
        unmanagedCopy.realmSet$andUpgradeStatus(realmSource.realmGet$andUpgradeStatus());
        unmanagedCopy.realmSet$iosForceVer(realmSource.realmGet$iosForceVer());
        unmanagedCopy.realmSet$andForceVer(realmSource.realmGet$andForceVer());
        unmanagedCopy.realmSet$authkey(realmSource.realmGet$authkey());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row from newObject in one builder write, nulls
     * included, and returns the managed object passed in. Unlike copy, the link also goes through
     * the builder, because the row already exists.
     */
    static com.pririnia.main.login.LoginResponse update(Realm realm, LoginResponseColumnInfo columnInfo, com.pririnia.main.login.LoginResponse realmObject, com.pririnia.main.login.LoginResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_login_LoginResponseRealmProxyInterface realmObjectTarget = (com_pririnia_main_login_LoginResponseRealmProxyInterface) realmObject;
        com_pririnia_main_login_LoginResponseRealmProxyInterface realmObjectSource = (com_pririnia_main_login_LoginResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.login.LoginResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());

        com.pririnia.main.user.UserModel userdataObj = realmObjectSource.realmGet$userdata();
        if (userdataObj == null) {
            // A null source link clears the row's link.
            builder.addNull(columnInfo.userdataColKey);
        } else {
            com.pririnia.main.user.UserModel cacheuserdata = (com.pririnia.main.user.UserModel) cache.get(userdataObj);
            if (cacheuserdata != null) {
                // A UserModel proxy already in the cache is linked as it is.
                builder.addObject(columnInfo.userdataColKey, cacheuserdata);
            } else {
                // An uncached UserModel is upserted with update forced to true, since this path
                // only runs for updates.
                builder.addObject(columnInfo.userdataColKey, com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.UserModel.class), userdataObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.iosVerColKey, realmObjectSource.realmGet$iosVer());
        // andVer is written too. It equals the row's key, because copyOrUpdate found the row by
        // that value.
        builder.addString(columnInfo.andVerColKey, realmObjectSource.realmGet$andVer());
        builder.addString(columnInfo.upgradeStatusColKey, realmObjectSource.realmGet$upgradeStatus());
        builder.addString(columnInfo.andUpgradeStatusColKey, realmObjectSource.realmGet$andUpgradeStatus());
        builder.addString(columnInfo.iosForceVerColKey, realmObjectSource.realmGet$iosForceVer());
        builder.addString(columnInfo.andForceVerColKey, realmObjectSource.realmGet$andForceVer());
        builder.addString(columnInfo.authkeyColKey, realmObjectSource.realmGet$authkey());

        // Applies all collected values to the existing row in one write.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as a deleted one or one whose Realm is closed, prints a fixed
        // text instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as LoginResponse = proxy[{message:hi},{userdata:null},...], showing
        // the link only as UserModel or null rather than expanding it.
        StringBuilder stringBuilder = new StringBuilder("LoginResponse = proxy[");
        {
            stringBuilder.append("{message:");
            stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{userdata:");
            stringBuilder.append(realmGet$userdata() != null ? "UserModel" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{status:");
            stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{iosVer:");
            stringBuilder.append(realmGet$iosVer() != null ? realmGet$iosVer() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{andVer:");
            stringBuilder.append(realmGet$andVer() != null ? realmGet$andVer() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{upgradeStatus:");
            stringBuilder.append(realmGet$upgradeStatus() != null ? realmGet$upgradeStatus() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{andUpgradeStatus:");
            stringBuilder.append(realmGet$andUpgradeStatus() != null ? realmGet$andUpgradeStatus() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{iosForceVer:");
            stringBuilder.append(realmGet$iosForceVer() != null ? realmGet$iosForceVer() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{andForceVer:");
            stringBuilder.append(realmGet$andForceVer() != null ? realmGet$andForceVer() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{authkey:");
            stringBuilder.append(realmGet$authkey() != null ? realmGet$authkey() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static methods access to the row and Realm behind this proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, the table name and the object key, which equals also compares, so
        // equal proxies hash alike. Field values play no part, so the hash stays fixed while the
        // fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 4294967297 gives 4294967297 ^ 1 =
        // 4294967296, which casts to 0, while key 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same object key in the same table of the
        // same file, and their Realms agree on frozen state and version.
        if (this == o) return true;
        // Comparing getClass means a proxy never equals a plain LoginResponse, even one with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pririnia_main_login_LoginResponseRealmProxy aLoginResponse = (com_pririnia_main_login_LoginResponseRealmProxy)o;

        BaseRealm otherRealm = aLoginResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live object of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two views of the same row taken at different versions are not equal either.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLoginResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the object keys must match; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aLoginResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
