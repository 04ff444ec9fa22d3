/*
 * Maps the BusinessModel entity onto a Realm table: each proxy instance reads and writes one row
 * through its ProxyState and the column keys in BusinessModelColumnInfo, while the static methods
 * turn other forms of data into rows. Data enters by JSON (a parsed object or a stream), by
 * copying or updating Java objects, or by bulk insert and insertOrUpdate keyed on business_id, and
 * leaves as detached plain copies. Each route recurses into the matching methods of the
 * ProviderGroupModel, UserModel and StaffTypeUserData proxies for the four link lists, passing one
 * identity cache per call so that an object reached twice, or through a cycle, ends up as one row.
 * A proxy must be bound to a row through the thread-local object context before its accessors run.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.addressbook.ProviderGroupModel;
import com.pririnia.main.addressbook.model.BusinessModel;
import com.pririnia.main.addressbook.model.StaffTypeUserData;
import com.pririnia.main.user.UserModel;

import io.realm.exceptions.RealmException;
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
 * Managed subclass of BusinessModel whose accessors go straight to the database row instead of
 * Java fields. The realmGet$ and realmSet$ methods implement the proxy interface, so static
 * helpers can cast either a plain BusinessModel or a proxy to that interface and read both the
 * same way.
 */
public class com_pririnia_main_addressbook_model_BusinessModelRealmProxy extends BusinessModel
        implements RealmObjectProxy, com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface {

    /**
     * Holds the native column key of each of the six persisted BusinessModel properties, resolved
     * once per schema. Every row access in the proxy goes through these keys, not through column
     * names.
     */
    static final class BusinessModelColumnInfo extends ColumnInfo {
        /**
         * Column key of the integer primary key; also used by the lookups that match incoming
         * objects to existing rows.
         */
        long business_idColKey;
        long business_nameColKey;
        long locationColKey;
        /**
         * providerList and staffList both link to UserModel rows but are kept as separate columns,
         * so one user can appear in either list or in both.
         */
        long providerListColKey;
        long staffListColKey;
        long staff_typesListColKey;

        /**
         * Resolves each key by looking up the property by name in the "BusinessModel" object
         * schema of the opened file. A property missing from that schema surfaces here, before any
         * row is touched.
         */
        BusinessModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 6 matches the six addColumnDetails calls below; adding a persisted
            // property means raising this count and adding a key field and a copy line.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BusinessModel");
            this.business_idColKey = addColumnDetails("business_id", "business_id", objectSchemaInfo);
            this.business_nameColKey = addColumnDetails("business_name", "business_name", objectSchemaInfo);
            this.locationColKey = addColumnDetails("location", "location", objectSchemaInfo);
            this.providerListColKey = addColumnDetails("providerList", "providerList", objectSchemaInfo);
            this.staffListColKey = addColumnDetails("staffList", "staffList", objectSchemaInfo);
            this.staff_typesListColKey = addColumnDetails("staff_typesList", "staff_typesList", objectSchemaInfo);
        }

        /**
         * Builds a snapshot from an existing ColumnInfo with the requested mutability, then copies
         * the six keys over through the typed copy method below.
         */
        BusinessModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BusinessModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BusinessModelColumnInfo src = (BusinessModelColumnInfo) rawSrc;
            final BusinessModelColumnInfo dst = (BusinessModelColumnInfo) rawDst;
            dst.business_idColKey = src.business_idColKey;
            dst.business_nameColKey = src.business_nameColKey;
            dst.locationColKey = src.locationColKey;
            dst.providerListColKey = src.providerListColKey;
            dst.staffListColKey = src.staffListColKey;
            dst.staff_typesListColKey = src.staff_typesListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and returned by getExpectedObjectSchemaInfo for every
     * caller, so the expected schema is never rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext; until then every accessor would fail with a
     * NullPointerException.
     */
    private BusinessModelColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and Row and carries the construction flags (under construction,
     * accept defaults, excluded fields) that the setters consult.
     */
    private ProxyState<BusinessModel> proxyState;
    /**
     * Lazily created wrappers around the native link lists; each getter creates its wrapper on
     * first use and returns the same instance afterwards, so callers see one live list per column.
     */
    private RealmList<ProviderGroupModel> locationRealmList;
    private RealmList<UserModel> providerListRealmList;
    private RealmList<UserModel> staffListRealmList;
    private RealmList<StaffTypeUserData> staff_typesListRealmList;

    /**
     * Ends the construction phase, after which the setters write through to the row instead of
     * taking the default-value path. Field initialisers of BusinessModel that call setters run
     * before this line and are handled by the under-construction branches.
     */
    com_pririnia_main_addressbook_model_BusinessModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BusinessModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BusinessModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and excluded fields decide whether setter calls made while the
        // object is still being built are stored or ignored; see realmSet$business_name and the
        // list setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$business_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.business_idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the value is dropped
     * silently, because the key was already supplied when the row was created. Any later call
     * throws after the validity check, even when the new value equals the stored one.
     */
    public void realmSet$business_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'business_id' cannot be changed after object was created.");
    }

    public String realmGet$business_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.business_nameColKey);
    }

    /**
     * Writes the nullable name column. During construction the value is stored only when defaults
     * are accepted, and it goes through the table with the trailing true flag, marking it as a
     * default write. After construction a null value clears the column and any other value
     * overwrites it.
     */
    public void realmSet$business_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is ignored on RealmObjectContext usage.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.business_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable()
                        .setString(columnInfo.business_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            proxyState.getRow$realm().setString(columnInfo.business_nameColKey, value);
        } else {
            proxyState.getRow$realm().setNull(columnInfo.business_nameColKey);
        }
    }

    /**
     * Returns a live list backed by the native link list of the row. Changes through it write
     * straight to the database, and the wrapper is cached in locationRealmList so repeated calls
     * return the same object.
     */
    public RealmList<ProviderGroupModel> realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        if (locationRealmList != null) {
            return locationRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.locationColKey);
            locationRealmList = new RealmList<ProviderGroupModel>(ProviderGroupModel.class, osList, proxyState.getRealm$realm());
            return locationRealmList;
        }
    }

    /**
     * Replaces all links in the location column. During construction the call is ignored unless
     * defaults are accepted and the field is not excluded; for example
     * createOrUpdateUsingJsonObject excludes "location" when the JSON carries it, so the JSON, not
     * a field initialiser, decides the value. An unmanaged list is rebuilt with each unmanaged
     * item replaced by realm.copyToRealmOrUpdate, since only managed objects have an object key to
     * link.
     */
    public void realmSet$location(RealmList<ProviderGroupModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProviderGroupModel> original = value;
                value = new RealmList<ProviderGroupModel>();
                for (ProviderGroupModel item : original) {
                    // Null entries and already managed items are kept as they are; only unmanaged
                    // items are copied into the Realm first.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.locationColKey);
        // When the sizes differ, or value is null, the native list is emptied and refilled. For
        // example a stored list of 3 set to a list of 2 ends with removeAll followed by two addRow
        // calls, while null leaves the column empty.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                ProviderGroupModel linkedObject = value.get(i);
                // Each item must be an object that this row can link to; the check fails before
                // its object key is read.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Equal sizes take the in-place path: position i is overwritten with setRow, so a stored
        // list of 3 set to a list of 3 keeps its length and changes only the targets. This also
        // covers value wrapping the very same native list, which removeAll would empty before it
        // could be read.
        int objectCount = value.size();
        for (int i = 0; i < objectCount; i++) {
            ProviderGroupModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Lazily wraps the providerList link column, cached in providerListRealmList as for location.
     */
    public RealmList<UserModel> realmGet$providerList() {
        proxyState.getRealm$realm().checkIfValid();
        if (providerListRealmList != null) {
            return providerListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.providerListColKey);
            providerListRealmList = new RealmList<UserModel>(UserModel.class, osList, proxyState.getRealm$realm());
            return providerListRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$location, applied to the providerList column: ignored
     * during construction unless defaults are accepted and the field is not excluded, unmanaged
     * items copied in first, then a refill on size change or an in-place overwrite on equal size.
     */
    public void realmSet$providerList(RealmList<UserModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("providerList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserModel> original = value;
                value = new RealmList<UserModel>();
                for (UserModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.providerListColKey);
        // A null value or a size change clears and appends; for example a stored list of 0 set to
        // a list of 4 gives four addRow calls.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                UserModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Equal lengths overwrite positions 0 to size-1 with setRow, leaving the list length
        // unchanged.
        int objectCount = value.size();
        for (int i = 0; i < objectCount; i++) {
            UserModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Lazily wraps the staffList link column, cached in staffListRealmList after the first call.
     */
    public RealmList<UserModel> realmGet$staffList() {
        proxyState.getRealm$realm().checkIfValid();
        if (staffListRealmList != null) {
            return staffListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.staffListColKey);
            staffListRealmList = new RealmList<UserModel>(UserModel.class, osList, proxyState.getRealm$realm());
            return staffListRealmList;
        }
    }

    /**
     * Replaces the staffList links with the same rules as the other list setters; the exclusion
     * check uses the name "staffList", so it must match the name that
     * createOrUpdateUsingJsonObject adds to excludeFields.
     */
    public void realmSet$staffList(RealmList<UserModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("staffList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserModel> original = value;
                value = new RealmList<UserModel>();
                for (UserModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.staffListColKey);
        // A null value empties the column and returns; a different size clears and appends each
        // item in order.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                UserModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Same-size assignment overwrites each position in place with the object key of the new
        // item.
        int objectCount = value.size();
        for (int i = 0; i < objectCount; i++) {
            UserModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Lazily wraps the staff_typesList link column, cached in staff_typesListRealmList.
     */
    public RealmList<StaffTypeUserData> realmGet$staff_typesList() {
        proxyState.getRealm$realm().checkIfValid();
        if (staff_typesListRealmList != null) {
            return staff_typesListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.staff_typesListColKey);
            staff_typesListRealmList = new RealmList<StaffTypeUserData>(StaffTypeUserData.class, osList, proxyState.getRealm$realm());
            return staff_typesListRealmList;
        }
    }

    /**
     * Replaces the staff_typesList links following the same construction, copy and size rules as
     * realmSet$location, with StaffTypeUserData items.
     */
    public void realmSet$staff_typesList(RealmList<StaffTypeUserData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("staff_typesList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StaffTypeUserData> original = value;
                value = new RealmList<StaffTypeUserData>();
                for (StaffTypeUserData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.staff_typesListColKey);
        // Null clears the column; a length change rebuilds it by appending each linked object key.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                StaffTypeUserData linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Equal length keeps the native list and overwrites each slot with setRow.
        int objectCount = value.size();
        for (int i = 0; i < objectCount; i++) {
            StaffTypeUserData linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the table this class expects: six persisted properties and no computed ones. The
     * flags on business_id mark it as the primary key and required, business_name is an optional
     * string, and the four lists link by class name to ProviderGroupModel, UserModel, UserModel
     * and StaffTypeUserData.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BusinessModel", false, 6, 0);
        builder.addPersistedProperty("", "business_id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "business_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "location", RealmFieldType.LIST, "ProviderGroupModel");
        builder.addPersistedLinkProperty("", "providerList", RealmFieldType.LIST, "UserModel");
        builder.addPersistedLinkProperty("", "staffList", RealmFieldType.LIST, "UserModel");
        builder.addPersistedLinkProperty("", "staff_typesList", RealmFieldType.LIST, "StaffTypeUserData");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info from the opened schema; the instance constructors cast the
     * context's column info to this type.
     */
    public static BusinessModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BusinessModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "BusinessModel";
    }

    /**
     * Builds or updates a managed object from a parsed JSON object. With update true and a
     * non-null business_id that matches a row, a proxy is bound to that row; otherwise a new row
     * is created with the key from the JSON. After that, only keys present in the JSON are
     * written, so absent keys keep their stored or default values. Nested list elements are
     * created or updated recursively with the same update flag.
     */
    public static BusinessModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // List fields present in the JSON are excluded from default handling during creation, so
        // setters called during construction cannot fill those lists before the JSON values are
        // written below.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("location")) {
            excludeFields.add("location");
        }
        if (json.has("providerList")) {
            excludeFields.add("providerList");
        }
        if (json.has("staffList")) {
            excludeFields.add("staffList");
        }
        if (json.has("staff_typesList")) {
            excludeFields.add("staff_typesList");
        }
        BusinessModel obj = null;
        if (update) {
            Table table = realm.getTable(BusinessModel.class);
            BusinessModelColumnInfo columnInfo = (BusinessModelColumnInfo) realm.getSchema().getColumnInfo(BusinessModel.class);
            long pkColumnKey = columnInfo.business_idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null business_id skips the lookup and leaves rowIndex at NO_MATCH, which leads to
            // the creation branch further down.
            if (!json.isNull("business_id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("business_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds with acceptDefaultValue false and no excluded fields, so no default
                    // values are written onto the existing row while the proxy is built; the
                    // finally block clears the thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BusinessModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_addressbook_model_BusinessModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. For example update true, business_id 7
        // and no stored row with key 7 creates a new row with key 7.
        if (obj == null) {
            if (json.has("business_id")) {
                if (json.isNull("business_id")) {
                    obj = (io.realm.com_pririnia_main_addressbook_model_BusinessModelRealmProxy) realm.createObjectInternal(BusinessModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_addressbook_model_BusinessModelRealmProxy) realm.createObjectInternal(BusinessModel.class, json.getLong("business_id"), true, excludeFields);
                }
            } else {
                // A JSON object without a business_id key is rejected, because a row of this table
                // cannot be created without its primary key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'business_id'.");
            }
        }
        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface objProxy = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) obj;
        if (json.has("business_name")) {
            if (json.isNull("business_name")) {
                objProxy.realmSet$business_name(null);
            } else {
                objProxy.realmSet$business_name((String) json.getString("business_name"));
            }
        }
        // A JSON null clears the location links; an array first clears the stored list and then
        // appends one element per array entry, so the result holds exactly the array contents in
        // order.
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmGet$location().clear();
                JSONArray array = json.getJSONArray("location");
                for (int i = 0; i < array.length(); i++) {
                    // Each array entry must be a JSON object; it is turned into a managed
                    // ProviderGroupModel, created or updated according to the same update flag.
                    ProviderGroupModel item = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$location().add(item);
                }
            }
        }
        // providerList follows the same rules: null clears it, an array replaces its contents with
        // one UserModel per entry.
        if (json.has("providerList")) {
            if (json.isNull("providerList")) {
                objProxy.realmSet$providerList(null);
            } else {
                objProxy.realmGet$providerList().clear();
                JSONArray array = json.getJSONArray("providerList");
                for (int i = 0; i < array.length(); i++) {
                    UserModel item = com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$providerList().add(item);
                }
            }
        }
        // staffList follows the same rules: null clears it, an array replaces its contents in
        // order.
        if (json.has("staffList")) {
            if (json.isNull("staffList")) {
                objProxy.realmSet$staffList(null);
            } else {
                objProxy.realmGet$staffList().clear();
                JSONArray array = json.getJSONArray("staffList");
                for (int i = 0; i < array.length(); i++) {
                    UserModel item = com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$staffList().add(item);
                }
            }
        }
        // staff_typesList follows the same rules, building StaffTypeUserData elements from the
        // array entries.
        if (json.has("staff_typesList")) {
            if (json.isNull("staff_typesList")) {
                objProxy.realmSet$staff_typesList(null);
            } else {
                objProxy.realmGet$staff_typesList().clear();
                JSONArray array = json.getJSONArray("staff_typesList");
                for (int i = 0; i < array.length(); i++) {
                    StaffTypeUserData item = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$staff_typesList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged BusinessModel, then stores it
     * with copyToRealmOrUpdate. A row with the same business_id is therefore updated, even though
     * no update flag is passed. Keys are handled in stream order, and unknown keys are skipped.
     */
    public static BusinessModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BusinessModel obj = new BusinessModel();
        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface objProxy = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("business_id")) {
                // The null value is consumed before throwing so the reader is left after it, but
                // the exception still ends the whole parse.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'business_id' to null.");
                } else {
                    // On an unmanaged object this setter stores the plain field, so the primary
                    // key rule of the proxy does not apply here.
                    objProxy.realmSet$business_id((long) reader.nextLong());
                }
                // Set only after a non-null key was read; a missing key is reported once the whole
                // object has been consumed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("business_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$business_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$business_name(null);
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    // A fresh list is set first so that the getter calls in the loop below add to
                    // it; each element is read from the stream by the ProviderGroupModel proxy,
                    // which consumes exactly one JSON object per call.
                    objProxy.realmSet$location(new RealmList<ProviderGroupModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProviderGroupModel item = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$location().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("providerList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$providerList(null);
                } else {
                    // Same array handling for providerList: a fresh list, then one UserModel per
                    // array element until the array ends.
                    objProxy.realmSet$providerList(new RealmList<UserModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserModel item = com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$providerList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("staffList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$staffList(null);
                } else {
                    // Same array handling for staffList, reading UserModel elements from the
                    // stream.
                    objProxy.realmSet$staffList(new RealmList<UserModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserModel item = com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$staffList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("staff_typesList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$staff_typesList(null);
                } else {
                    // Same array handling for staff_typesList, reading StaffTypeUserData elements
                    // from the stream.
                    objProxy.realmSet$staff_typesList(new RealmList<StaffTypeUserData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StaffTypeUserData item = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$staff_typesList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised keys are skipped whole, including nested objects or arrays, so the
                // reader stays aligned with the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the stream is fully consumed for this object before the error
        // is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'business_id'.");
        }
        // Nested elements that were read from the stream are copied or updated along with the
        // parent in this single call.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy for an existing row. The column info and row go through the thread-local
     * context because the constructor takes no arguments and realm$injectObjectContext reads them
     * from there. Defaults are refused so constructing the proxy never overwrites stored values.
     */
    static com_pririnia_main_addressbook_model_BusinessModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BusinessModel.class), false, Collections.<String> emptyList());
        com_pririnia_main_addressbook_model_BusinessModelRealmProxy obj = new com_pririnia_main_addressbook_model_BusinessModelRealmProxy();
        // The context is cleared right after construction so a later proxy on this thread cannot
        // pick up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed BusinessModel for the given object. An object already managed by a Realm
     * with the same path is returned unchanged; an object seen earlier in this copy is returned
     * from the cache. Otherwise, with update true and an existing row of the same business_id,
     * that row is overwritten through update; in every other case a new row is made through copy.
     */
    public static BusinessModel copyOrUpdate(Realm realm, BusinessModelColumnInfo columnInfo, BusinessModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live managed object from a Realm instance on another thread is rejected before
            // anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this database, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made for them during this call, so
        // shared or cyclic references reuse one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BusinessModel) cachedRealmObject;
        }

        BusinessModel realmObject = null;
        boolean canUpdate = update;
        // With update requested, the stored row with the same primary key is looked up; when none
        // exists, canUpdate falls back to false and a new row is created. For example business_id
        // 12 with no stored row 12 goes to copy.
        if (canUpdate) {
            Table table = realm.getTable(BusinessModel.class);
            long pkColumnKey = columnInfo.business_idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_addressbook_model_BusinessModelRealmProxy();
                    // The source is cached before update runs, so nested references back to this
                    // object resolve to the existing row instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object. Scalar fields go into an OsObjectBuilder, the row
     * is created, and the links are added afterwards. Each linked item is taken from the cache or
     * passed to copyOrUpdate of its own proxy with the same update flag.
     */
    public static BusinessModel copy(Realm realm, BusinessModelColumnInfo columnInfo, BusinessModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BusinessModel) cachedRealmObject;
        }

        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface realmObjectSource = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) newObject;

        Table table = realm.getTable(BusinessModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.business_idColKey, realmObjectSource.realmGet$business_id());
        builder.addString(columnInfo.business_nameColKey, realmObjectSource.realmGet$business_name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_pririnia_main_addressbook_model_BusinessModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the link lists are filled; a child that links back to this source then
        // finds the new proxy here and does not start a second copy.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty; otherwise it is cleared and refilled
        // item by item in source order.
        RealmList<ProviderGroupModel> locationList = realmObjectSource.realmGet$location();
        if (locationList != null) {
            RealmList<ProviderGroupModel> locationRealmList = realmObjectCopy.realmGet$location();
            locationRealmList.clear();
            for (int i = 0; i < locationList.size(); i++) {
                ProviderGroupModel locationItem = locationList.get(i);
                ProviderGroupModel cachelocation = (ProviderGroupModel) cache.get(locationItem);
                if (cachelocation != null) {
                    locationRealmList.add(cachelocation);
                } else {
                    locationRealmList.add(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.ProviderGroupModelColumnInfo) realm.getSchema().getColumnInfo(ProviderGroupModel.class), locationItem, update, cache, flags));
                }
            }
        }

        // providerList is filled the same way, using UserModel column info for nested copies.
        RealmList<UserModel> providerListList = realmObjectSource.realmGet$providerList();
        if (providerListList != null) {
            RealmList<UserModel> providerListRealmList = realmObjectCopy.realmGet$providerList();
            providerListRealmList.clear();
            for (int i = 0; i < providerListList.size(); i++) {
                UserModel providerListItem = providerListList.get(i);
                UserModel cacheproviderList = (UserModel) cache.get(providerListItem);
                if (cacheproviderList != null) {
                    providerListRealmList.add(cacheproviderList);
                } else {
                    providerListRealmList.add(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), providerListItem, update, cache, flags));
                }
            }
        }

        // staffList is filled the same way; a UserModel already copied through providerList is
        // found in the cache and linked again, not duplicated.
        RealmList<UserModel> staffListList = realmObjectSource.realmGet$staffList();
        if (staffListList != null) {
            RealmList<UserModel> staffListRealmList = realmObjectCopy.realmGet$staffList();
            staffListRealmList.clear();
            for (int i = 0; i < staffListList.size(); i++) {
                UserModel staffListItem = staffListList.get(i);
                UserModel cachestaffList = (UserModel) cache.get(staffListItem);
                if (cachestaffList != null) {
                    staffListRealmList.add(cachestaffList);
                } else {
                    staffListRealmList.add(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), staffListItem, update, cache, flags));
                }
            }
        }

        // staff_typesList is filled the same way with StaffTypeUserData items.
        RealmList<StaffTypeUserData> staff_typesListList = realmObjectSource.realmGet$staff_typesList();
        if (staff_typesListList != null) {
            RealmList<StaffTypeUserData> staff_typesListRealmList = realmObjectCopy.realmGet$staff_typesList();
            staff_typesListRealmList.clear();
            for (int i = 0; i < staff_typesListList.size(); i++) {
                StaffTypeUserData staff_typesListItem = staff_typesListList.get(i);
                StaffTypeUserData cachestaff_typesList = (StaffTypeUserData) cache.get(staff_typesListItem);
                if (cachestaff_typesList != null) {
                    staff_typesListRealmList.add(cachestaff_typesList);
                } else {
                    staff_typesListRealmList.add(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class), staff_typesListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without creating proxies and returns the object key
     * of its row. A managed object from the same database returns its own key. A stored row with
     * the same business_id makes the call throw, so insert never overwrites. The cache maps each
     * written object to its key so linked objects are written once.
     */
    public static long insert(Realm realm, BusinessModel object, Map<RealmModel,Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BusinessModel.class);
        long tableNativePtr = table.getNativePtr();
        BusinessModelColumnInfo columnInfo = (BusinessModelColumnInfo) realm.getSchema().getColumnInfo(BusinessModel.class);
        long pkColumnKey = columnInfo.business_idColKey;
        Object primaryKeyValue = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Looks up the primary key with the native integer search on the table pointer.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
        } else {
            // Insert refuses an existing key; insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the lists are written, so a linked object that refers back to
        // this one reuses this row.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$business_name = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_name();
        // A null name is simply not written, so the new row keeps the column's default.
        if (realmGet$business_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, rowIndex, realmGet$business_name, false);
        }

        RealmList<ProviderGroupModel> locationList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$location();
        // A non-null list appends the key of every item, inserting items that are not yet in the
        // cache; a null list leaves the new row's list empty.
        if (locationList != null) {
            OsList locationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationColKey);
            for (ProviderGroupModel locationItem : locationList) {
                Long cacheItemIndexlocation = cache.get(locationItem);
                if (cacheItemIndexlocation == null) {
                    cacheItemIndexlocation = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, locationItem, cache);
                }
                locationOsList.addRow(cacheItemIndexlocation);
            }
        }

        // providerList items are inserted through the UserModel proxy unless already cached.
        RealmList<UserModel> providerListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$providerList();
        if (providerListList != null) {
            OsList providerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.providerListColKey);
            for (UserModel providerListItem : providerListList) {
                Long cacheItemIndexproviderList = cache.get(providerListItem);
                if (cacheItemIndexproviderList == null) {
                    cacheItemIndexproviderList = com_pririnia_main_user_UserModelRealmProxy.insert(realm, providerListItem, cache);
                }
                providerListOsList.addRow(cacheItemIndexproviderList);
            }
        }

        // staffList items are handled the same way; a user that already appeared in providerList
        // is linked by its cached key.
        RealmList<UserModel> staffListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staffList();
        if (staffListList != null) {
            OsList staffListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staffListColKey);
            for (UserModel staffListItem : staffListList) {
                Long cacheItemIndexstaffList = cache.get(staffListItem);
                if (cacheItemIndexstaffList == null) {
                    cacheItemIndexstaffList = com_pririnia_main_user_UserModelRealmProxy.insert(realm, staffListItem, cache);
                }
                staffListOsList.addRow(cacheItemIndexstaffList);
            }
        }

        // staff_typesList items are inserted through the StaffTypeUserData proxy unless already
        // cached.
        RealmList<StaffTypeUserData> staff_typesListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staff_typesList();
        if (staff_typesListList != null) {
            OsList staff_typesListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staff_typesListColKey);
            for (StaffTypeUserData staff_typesListItem : staff_typesListList) {
                Long cacheItemIndexstaff_typesList = cache.get(staff_typesListItem);
                if (cacheItemIndexstaff_typesList == null) {
                    cacheItemIndexstaff_typesList = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insert(realm, staff_typesListItem, cache);
                }
                staff_typesListOsList.addRow(cacheItemIndexstaff_typesList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert for objects of this class, with the same rules per object. The table,
     * its native pointer and the column keys are looked up once and reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BusinessModel.class);
        long tableNativePtr = table.getNativePtr();
        BusinessModelColumnInfo columnInfo = (BusinessModelColumnInfo) realm.getSchema().getColumnInfo(BusinessModel.class);
        long pkColumnKey = columnInfo.business_idColKey;
        BusinessModel object = null;
        while (objects.hasNext()) {
            object = (BusinessModel) objects.next();
            // Objects already written during this batch, for example as a link target of an
            // earlier object, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of the same database only has its key recorded, so later links to
            // it resolve without writing anything.
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
            } else {
                // A duplicate primary key throws and stops the batch; objects written before it
                // stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its lists are written, so references back to it inside the lists
            // resolve to this row.
            cache.put(object, Long.valueOf(rowIndex));
            String realmGet$business_name = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_name();
            if (realmGet$business_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, rowIndex, realmGet$business_name, false);
            }

            RealmList<ProviderGroupModel> locationList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$location();
            if (locationList != null) {
                OsList locationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationColKey);
                for (ProviderGroupModel locationItem : locationList) {
                    Long cacheItemIndexlocation = cache.get(locationItem);
                    if (cacheItemIndexlocation == null) {
                        cacheItemIndexlocation = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, locationItem, cache);
                    }
                    locationOsList.addRow(cacheItemIndexlocation);
                }
            }

            RealmList<UserModel> providerListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$providerList();
            if (providerListList != null) {
                OsList providerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.providerListColKey);
                for (UserModel providerListItem : providerListList) {
                    Long cacheItemIndexproviderList = cache.get(providerListItem);
                    if (cacheItemIndexproviderList == null) {
                        cacheItemIndexproviderList = com_pririnia_main_user_UserModelRealmProxy.insert(realm, providerListItem, cache);
                    }
                    providerListOsList.addRow(cacheItemIndexproviderList);
                }
            }

            RealmList<UserModel> staffListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staffList();
            if (staffListList != null) {
                OsList staffListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staffListColKey);
                for (UserModel staffListItem : staffListList) {
                    Long cacheItemIndexstaffList = cache.get(staffListItem);
                    if (cacheItemIndexstaffList == null) {
                        cacheItemIndexstaffList = com_pririnia_main_user_UserModelRealmProxy.insert(realm, staffListItem, cache);
                    }
                    staffListOsList.addRow(cacheItemIndexstaffList);
                }
            }

            RealmList<StaffTypeUserData> staff_typesListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staff_typesList();
            if (staff_typesListList != null) {
                OsList staff_typesListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staff_typesListColKey);
                for (StaffTypeUserData staff_typesListItem : staff_typesListList) {
                    Long cacheItemIndexstaff_typesList = cache.get(staff_typesListItem);
                    if (cacheItemIndexstaff_typesList == null) {
                        cacheItemIndexstaff_typesList = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insert(realm, staff_typesListItem, cache);
                    }
                    staff_typesListOsList.addRow(cacheItemIndexstaff_typesList);
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same business_id is reused and overwritten. Every
     * column is written, so a null name clears the stored name and a null list empties the stored
     * list. Returns the object key of the row.
     */
    public static long insertOrUpdate(Realm realm, BusinessModel object, Map<RealmModel,Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BusinessModel.class);
        long tableNativePtr = table.getNativePtr();
        BusinessModelColumnInfo columnInfo = (BusinessModelColumnInfo) realm.getSchema().getColumnInfo(BusinessModel.class);
        long pkColumnKey = columnInfo.business_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
        }
        // When the key is found the stored row is reused; no duplicate check is made.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
        }
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$business_name = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_name();
        if (realmGet$business_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, rowIndex, realmGet$business_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.business_nameColKey, rowIndex, false);
        }

        // The native list of the reused row is opened first so its current length can be compared
        // with the source list.
        OsList locationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationColKey);
        RealmList<ProviderGroupModel> locationList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$location();
        if (locationList != null && locationList.size() == locationOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = locationList.size();
            for (int i = 0; i < objectCount; i++) {
                ProviderGroupModel locationItem = locationList.get(i);
                Long cacheItemIndexlocation = cache.get(locationItem);
                if (cacheItemIndexlocation == null) {
                    cacheItemIndexlocation = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, locationItem, cache);
                }
                locationOsList.setRow(i, cacheItemIndexlocation);
            }
        } else {
            // Size change or null source: the stored list is emptied and, for a non-null source,
            // refilled in order. For example a stored list of 5 and a source of 2 ends with 2
            // links.
            locationOsList.removeAll();
            if (locationList != null) {
                for (ProviderGroupModel locationItem : locationList) {
                    Long cacheItemIndexlocation = cache.get(locationItem);
                    if (cacheItemIndexlocation == null) {
                        cacheItemIndexlocation = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, locationItem, cache);
                    }
                    locationOsList.addRow(cacheItemIndexlocation);
                }
            }
        }

        // providerList uses the same in-place-or-refill rule with UserModel items.
        OsList providerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.providerListColKey);
        RealmList<UserModel> providerListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$providerList();
        if (providerListList != null && providerListList.size() == providerListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = providerListList.size();
            for (int i = 0; i < objectCount; i++) {
                UserModel providerListItem = providerListList.get(i);
                Long cacheItemIndexproviderList = cache.get(providerListItem);
                if (cacheItemIndexproviderList == null) {
                    cacheItemIndexproviderList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, providerListItem, cache);
                }
                providerListOsList.setRow(i, cacheItemIndexproviderList);
            }
        } else {
            providerListOsList.removeAll();
            if (providerListList != null) {
                for (UserModel providerListItem : providerListList) {
                    Long cacheItemIndexproviderList = cache.get(providerListItem);
                    if (cacheItemIndexproviderList == null) {
                        cacheItemIndexproviderList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, providerListItem, cache);
                    }
                    providerListOsList.addRow(cacheItemIndexproviderList);
                }
            }
        }

        // staffList uses the same in-place-or-refill rule.
        OsList staffListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staffListColKey);
        RealmList<UserModel> staffListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staffList();
        if (staffListList != null && staffListList.size() == staffListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = staffListList.size();
            for (int i = 0; i < objectCount; i++) {
                UserModel staffListItem = staffListList.get(i);
                Long cacheItemIndexstaffList = cache.get(staffListItem);
                if (cacheItemIndexstaffList == null) {
                    cacheItemIndexstaffList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, staffListItem, cache);
                }
                staffListOsList.setRow(i, cacheItemIndexstaffList);
            }
        } else {
            staffListOsList.removeAll();
            if (staffListList != null) {
                for (UserModel staffListItem : staffListList) {
                    Long cacheItemIndexstaffList = cache.get(staffListItem);
                    if (cacheItemIndexstaffList == null) {
                        cacheItemIndexstaffList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, staffListItem, cache);
                    }
                    staffListOsList.addRow(cacheItemIndexstaffList);
                }
            }
        }

        // staff_typesList uses the same in-place-or-refill rule with StaffTypeUserData items.
        OsList staff_typesListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staff_typesListColKey);
        RealmList<StaffTypeUserData> staff_typesListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staff_typesList();
        if (staff_typesListList != null && staff_typesListList.size() == staff_typesListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = staff_typesListList.size();
            for (int i = 0; i < objectCount; i++) {
                StaffTypeUserData staff_typesListItem = staff_typesListList.get(i);
                Long cacheItemIndexstaff_typesList = cache.get(staff_typesListItem);
                if (cacheItemIndexstaff_typesList == null) {
                    cacheItemIndexstaff_typesList = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, staff_typesListItem, cache);
                }
                staff_typesListOsList.setRow(i, cacheItemIndexstaff_typesList);
            }
        } else {
            staff_typesListOsList.removeAll();
            if (staff_typesListList != null) {
                for (StaffTypeUserData staff_typesListItem : staff_typesListList) {
                    Long cacheItemIndexstaff_typesList = cache.get(staff_typesListItem);
                    if (cacheItemIndexstaff_typesList == null) {
                        cacheItemIndexstaff_typesList = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, staff_typesListItem, cache);
                    }
                    staff_typesListOsList.addRow(cacheItemIndexstaff_typesList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules, sharing one table pointer and
     * column info for the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BusinessModel.class);
        long tableNativePtr = table.getNativePtr();
        BusinessModelColumnInfo columnInfo = (BusinessModelColumnInfo) realm.getSchema().getColumnInfo(BusinessModel.class);
        long pkColumnKey = columnInfo.business_idColKey;
        BusinessModel object = null;
        while (objects.hasNext()) {
            object = (BusinessModel) objects.next();
            // Skips objects already written in this batch, including ones reached earlier as list
            // items.
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
            }
            // A new row is created only when no stored row carries this business_id; otherwise the
            // row found is overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_id());
            }
            cache.put(object, Long.valueOf(rowIndex));
            String realmGet$business_name = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$business_name();
            if (realmGet$business_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.business_nameColKey, rowIndex, realmGet$business_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.business_nameColKey, rowIndex, false);
            }

            // Each list is compared with the stored one: equal length overwrites in place,
            // anything else clears and refills.
            OsList locationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.locationColKey);
            RealmList<ProviderGroupModel> locationList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$location();
            if (locationList != null && locationList.size() == locationOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = locationList.size();
                for (int i = 0; i < objectCount; i++) {
                    ProviderGroupModel locationItem = locationList.get(i);
                    Long cacheItemIndexlocation = cache.get(locationItem);
                    if (cacheItemIndexlocation == null) {
                        cacheItemIndexlocation = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, locationItem, cache);
                    }
                    locationOsList.setRow(i, cacheItemIndexlocation);
                }
            } else {
                locationOsList.removeAll();
                if (locationList != null) {
                    for (ProviderGroupModel locationItem : locationList) {
                        Long cacheItemIndexlocation = cache.get(locationItem);
                        if (cacheItemIndexlocation == null) {
                            cacheItemIndexlocation = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, locationItem, cache);
                        }
                        locationOsList.addRow(cacheItemIndexlocation);
                    }
                }
            }

            // providerList follows the same rule, with missing items written through the UserModel
            // proxy.
            OsList providerListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.providerListColKey);
            RealmList<UserModel> providerListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$providerList();
            if (providerListList != null && providerListList.size() == providerListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = providerListList.size();
                for (int i = 0; i < objectCount; i++) {
                    UserModel providerListItem = providerListList.get(i);
                    Long cacheItemIndexproviderList = cache.get(providerListItem);
                    if (cacheItemIndexproviderList == null) {
                        cacheItemIndexproviderList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, providerListItem, cache);
                    }
                    providerListOsList.setRow(i, cacheItemIndexproviderList);
                }
            } else {
                providerListOsList.removeAll();
                if (providerListList != null) {
                    for (UserModel providerListItem : providerListList) {
                        Long cacheItemIndexproviderList = cache.get(providerListItem);
                        if (cacheItemIndexproviderList == null) {
                            cacheItemIndexproviderList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, providerListItem, cache);
                        }
                        providerListOsList.addRow(cacheItemIndexproviderList);
                    }
                }
            }

            // staffList follows the same rule.
            OsList staffListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staffListColKey);
            RealmList<UserModel> staffListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staffList();
            if (staffListList != null && staffListList.size() == staffListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = staffListList.size();
                for (int i = 0; i < objectCount; i++) {
                    UserModel staffListItem = staffListList.get(i);
                    Long cacheItemIndexstaffList = cache.get(staffListItem);
                    if (cacheItemIndexstaffList == null) {
                        cacheItemIndexstaffList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, staffListItem, cache);
                    }
                    staffListOsList.setRow(i, cacheItemIndexstaffList);
                }
            } else {
                staffListOsList.removeAll();
                if (staffListList != null) {
                    for (UserModel staffListItem : staffListList) {
                        Long cacheItemIndexstaffList = cache.get(staffListItem);
                        if (cacheItemIndexstaffList == null) {
                            cacheItemIndexstaffList = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, staffListItem, cache);
                        }
                        staffListOsList.addRow(cacheItemIndexstaffList);
                    }
                }
            }

            // staff_typesList follows the same rule with StaffTypeUserData items.
            OsList staff_typesListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.staff_typesListColKey);
            RealmList<StaffTypeUserData> staff_typesListList = ((com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) object).realmGet$staff_typesList();
            if (staff_typesListList != null && staff_typesListList.size() == staff_typesListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = staff_typesListList.size();
                for (int i = 0; i < objectCount; i++) {
                    StaffTypeUserData staff_typesListItem = staff_typesListList.get(i);
                    Long cacheItemIndexstaff_typesList = cache.get(staff_typesListItem);
                    if (cacheItemIndexstaff_typesList == null) {
                        cacheItemIndexstaff_typesList = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, staff_typesListItem, cache);
                    }
                    staff_typesListOsList.setRow(i, cacheItemIndexstaff_typesList);
                }
            } else {
                staff_typesListOsList.removeAll();
                if (staff_typesListList != null) {
                    for (StaffTypeUserData staff_typesListItem : staff_typesListList) {
                        Long cacheItemIndexstaff_typesList = cache.get(staff_typesListItem);
                        if (cacheItemIndexstaff_typesList == null) {
                            cacheItemIndexstaff_typesList = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, staff_typesListItem, cache);
                        }
                        staff_typesListOsList.addRow(cacheItemIndexstaff_typesList);
                    }
                }
            }

        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, following links up to maxDepth levels.
     * Objects deeper than maxDepth come back as null, and at exactly maxDepth the lists are set to
     * null instead of being copied. For example with maxDepth 1, the top object at depth 0 gets
     * its lists filled with copies at depth 1, and those copies get null lists.
     */
    public static BusinessModel createDetachedCopy(BusinessModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BusinessModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (BusinessModel) cachedObject.object;
            }
            unmanagedObject = (BusinessModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new BusinessModel();
            // Cached before the lists are copied so a cycle back to this object returns the same
            // unmanaged copy rather than recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface realmSource = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // On the unmanaged copy this setter stores the plain field, so the primary key rule of the
        // proxy does not apply.
        unmanagedCopy.realmSet$business_id(realmSource.realmGet$business_id());
        unmanagedCopy.realmSet$business_name(realmSource.realmGet$business_name());

        // Deep copy of location
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$location(null);
        } else {
            RealmList<ProviderGroupModel> managedlocationList = realmSource.realmGet$location();
            RealmList<ProviderGroupModel> unmanagedlocationList = new RealmList<ProviderGroupModel>();
            unmanagedCopy.realmSet$location(unmanagedlocationList);
            // Children are copied one level deeper with the same cache, so a child reached through
            // several lists is copied once.
            int nextDepth = currentDepth + 1;
            int size = managedlocationList.size();
            for (int i = 0; i < size; i++) {
                ProviderGroupModel item = com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createDetachedCopy(managedlocationList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocationList.add(item);
            }
        }

        // Deep copy of providerList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$providerList(null);
        } else {
            RealmList<UserModel> managedproviderListList = realmSource.realmGet$providerList();
            RealmList<UserModel> unmanagedproviderListList = new RealmList<UserModel>();
            unmanagedCopy.realmSet$providerList(unmanagedproviderListList);
            int nextDepth = currentDepth + 1;
            int size = managedproviderListList.size();
            for (int i = 0; i < size; i++) {
                UserModel item = com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy(managedproviderListList.get(i), nextDepth, maxDepth, cache);
                unmanagedproviderListList.add(item);
            }
        }

        // Deep copy of staffList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$staffList(null);
        } else {
            RealmList<UserModel> managedstaffListList = realmSource.realmGet$staffList();
            RealmList<UserModel> unmanagedstaffListList = new RealmList<UserModel>();
            unmanagedCopy.realmSet$staffList(unmanagedstaffListList);
            int nextDepth = currentDepth + 1;
            int size = managedstaffListList.size();
            for (int i = 0; i < size; i++) {
                UserModel item = com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy(managedstaffListList.get(i), nextDepth, maxDepth, cache);
                unmanagedstaffListList.add(item);
            }
        }

        // Deep copy of staff_typesList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$staff_typesList(null);
        } else {
            RealmList<StaffTypeUserData> managedstaff_typesListList = realmSource.realmGet$staff_typesList();
            RealmList<StaffTypeUserData> unmanagedstaff_typesListList = new RealmList<StaffTypeUserData>();
            unmanagedCopy.realmSet$staff_typesList(unmanagedstaff_typesListList);
            int nextDepth = currentDepth + 1;
            int size = managedstaff_typesListList.size();
            for (int i = 0; i < size; i++) {
                StaffTypeUserData item = com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createDetachedCopy(managedstaff_typesListList.get(i), nextDepth, maxDepth, cache);
                unmanagedstaff_typesListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject. Each linked item is
     * taken from the cache or passed to its proxy's copyOrUpdate with update forced true, so
     * linked objects are updated by primary key as well. A null list on the source is written as
     * an empty list, clearing the stored links.
     */
    static BusinessModel update(Realm realm, BusinessModelColumnInfo columnInfo, BusinessModel realmObject, BusinessModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) realmObject;
        com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface realmObjectSource = (com_pririnia_main_addressbook_model_BusinessModelRealmProxyInterface) newObject;
        Table table = realm.getTable(BusinessModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is passed along with the other values; it equals the stored key because
        // copyOrUpdate matched the row by it.
        builder.addInteger(columnInfo.business_idColKey, realmObjectSource.realmGet$business_id());
        builder.addString(columnInfo.business_nameColKey, realmObjectSource.realmGet$business_name());

        RealmList<ProviderGroupModel> locationList = realmObjectSource.realmGet$location();
        // Managed items are collected into a separate list and handed to the builder, which writes
        // them together with the scalar fields below.
        if (locationList != null) {
            RealmList<ProviderGroupModel> managedlocationList = new RealmList<ProviderGroupModel>();
            for (int i = 0; i < locationList.size(); i++) {
                ProviderGroupModel locationItem = locationList.get(i);
                ProviderGroupModel cachelocation = (ProviderGroupModel) cache.get(locationItem);
                if (cachelocation != null) {
                    managedlocationList.add(cachelocation);
                } else {
                    managedlocationList.add(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.ProviderGroupModelColumnInfo) realm.getSchema().getColumnInfo(ProviderGroupModel.class), locationItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.locationColKey, managedlocationList);
        } else {
            builder.addObjectList(columnInfo.locationColKey, new RealmList<ProviderGroupModel>());
        }

        // providerList is resolved the same way, with an empty list written when the source holds
        // null.
        RealmList<UserModel> providerListList = realmObjectSource.realmGet$providerList();
        if (providerListList != null) {
            RealmList<UserModel> managedproviderListList = new RealmList<UserModel>();
            for (int i = 0; i < providerListList.size(); i++) {
                UserModel providerListItem = providerListList.get(i);
                UserModel cacheproviderList = (UserModel) cache.get(providerListItem);
                if (cacheproviderList != null) {
                    managedproviderListList.add(cacheproviderList);
                } else {
                    managedproviderListList.add(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), providerListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.providerListColKey, managedproviderListList);
        } else {
            builder.addObjectList(columnInfo.providerListColKey, new RealmList<UserModel>());
        }

        // staffList is resolved the same way.
        RealmList<UserModel> staffListList = realmObjectSource.realmGet$staffList();
        if (staffListList != null) {
            RealmList<UserModel> managedstaffListList = new RealmList<UserModel>();
            for (int i = 0; i < staffListList.size(); i++) {
                UserModel staffListItem = staffListList.get(i);
                UserModel cachestaffList = (UserModel) cache.get(staffListItem);
                if (cachestaffList != null) {
                    managedstaffListList.add(cachestaffList);
                } else {
                    managedstaffListList.add(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), staffListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.staffListColKey, managedstaffListList);
        } else {
            builder.addObjectList(columnInfo.staffListColKey, new RealmList<UserModel>());
        }

        // staff_typesList is resolved the same way with StaffTypeUserData items.
        RealmList<StaffTypeUserData> staff_typesListList = realmObjectSource.realmGet$staff_typesList();
        if (staff_typesListList != null) {
            RealmList<StaffTypeUserData> managedstaff_typesListList = new RealmList<StaffTypeUserData>();
            for (int i = 0; i < staff_typesListList.size(); i++) {
                StaffTypeUserData staff_typesListItem = staff_typesListList.get(i);
                StaffTypeUserData cachestaff_typesList = (StaffTypeUserData) cache.get(staff_typesListItem);
                if (cachestaff_typesList != null) {
                    managedstaff_typesListList.add(cachestaff_typesList);
                } else {
                    managedstaff_typesListList.add(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class), staff_typesListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.staff_typesListColKey, managedstaff_typesListList);
        } else {
            builder.addObjectList(columnInfo.staff_typesListColKey, new RealmList<StaffTypeUserData>());
        }

        // Applies all collected values to the existing row matched by primary key; the method then
        // returns the proxy it was given, which now shows the new values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BusinessModel = proxy[");
        stringBuilder.append("{business_id:");
        stringBuilder.append(realmGet$business_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_name:");
        stringBuilder.append(realmGet$business_name() != null ? realmGet$business_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append("RealmList<ProviderGroupModel>[").append(realmGet$location().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{providerList:");
        stringBuilder.append("RealmList<UserModel>[").append(realmGet$providerList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffList:");
        stringBuilder.append("RealmList<UserModel>[").append(realmGet$staffList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staff_typesList:");
        stringBuilder.append("RealmList<StaffTypeUserData>[").append(realmGet$staff_typesList().size()).append("]");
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
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Exposes the table's internal class name as a constant, matching the name used by
     * getSimpleClassName and the schema lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BusinessModel";
    }
}
