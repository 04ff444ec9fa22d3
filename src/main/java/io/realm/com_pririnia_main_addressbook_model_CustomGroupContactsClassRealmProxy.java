/*
 * Binds the CustomGroupContactsClass model to a Realm table. Each instance wraps one stored row
 * and sends every field getter and setter to that row's columns. Static helpers create, copy,
 * insert, upsert, detach and parse objects of this type from JSON. Column keys are resolved per
 * schema into CustomGroupContactsClassColumnInfo and handed to a new proxy through the thread's
 * object context, which callers set just before construction and clear right after. The id column
 * is the primary key, and every create or upsert path finds rows by it, while contactArrayList
 * items go through the ContactListModelRealmProxy helpers with an identity cache so an object
 * reached twice is stored once and cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

@SuppressWarnings("all")
public class com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy extends com.pririnia.main.addressbook.model.CustomGroupContactsClass
    implements RealmObjectProxy, com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface {

    /**
     * Holds the native column keys for the five persisted fields of this type, looked up by name
     * in the schema; getters and setters read these keys rather than field names.
     */
    static final class CustomGroupContactsClassColumnInfo extends ColumnInfo {
        long idColKey;
        long user_idColKey;
        long grouptitleColKey;
        long groupdescColKey;
        long contactArrayListColKey;

        CustomGroupContactsClassColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base for exactly five columns, matching the five properties declared in
            // createExpectedObjectSchemaInfo; a column added there needs a matching entry here.
            super(5);
            // The lookup uses the internal class name, so it must stay equal to getSimpleClassName
            // and ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomGroupContactsClass");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.grouptitleColKey = addColumnDetails("grouptitle", "grouptitle", objectSchemaInfo);
            this.groupdescColKey = addColumnDetails("groupdesc", "groupdesc", objectSchemaInfo);
            this.contactArrayListColKey = addColumnDetails("contactArrayList", "contactArrayList", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base takes the mutability flag, then the keys
         * are copied field by field.
         */
        CustomGroupContactsClassColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a copy with the requested mutability that carries over all five keys.
            return new CustomGroupContactsClassColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Every key field has to be listed below; a field left out would keep its default
            // value of zero in copies and point accessors at the wrong column.
            final CustomGroupContactsClassColumnInfo src = (CustomGroupContactsClassColumnInfo) rawSrc;
            final CustomGroupContactsClassColumnInfo dst = (CustomGroupContactsClassColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.grouptitleColKey = src.grouptitleColKey;
            dst.groupdescColKey = src.groupdescColKey;
            dst.contactArrayListColKey = src.contactArrayListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext; every accessor reads its column keys from here.
     */
    private CustomGroupContactsClassColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row; null until realm$injectObjectContext runs.
     */
    private ProxyState<com.pririnia.main.addressbook.model.CustomGroupContactsClass> proxyState;
    /**
     * Lazily built wrapper kept by realmGet$contactArrayList, so repeated calls return the same
     * RealmList instance.
     */
    private RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListRealmList;

    com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have filled it. After
        // this line, setters no longer take the construction path and write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection a one-time step: a second call keeps the state bound by the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads the realm, row, column info and flags that the caller placed in this thread's
        // object context just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this type's column info, which each caller in
        // this class passes.
        columnInfo = (CustomGroupContactsClassColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<com.pririnia.main.addressbook.model.CustomGroupContactsClass>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every context set in this class passes false here, so during construction the setters
        // return early instead of writing values into an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields named here are skipped by realmSet$contactArrayList while the object is under
        // construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Each getter first checks that the owning Realm is still valid before reading from the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(long value) {
        // Ignored while under construction, so an assignment made during object setup cannot fail;
        // the key itself comes from row creation.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once built, the primary key is read-only: any change attempt fails after the validity
        // check.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    public void realmSet$user_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are applied only when the context allows default values;
            // otherwise the value is dropped and the row keeps what creation wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // While the proxy is still being set up, the value is written through the table, using
            // the row's object key.
            row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal path for a managed object: validity check, then a direct write to the row.
            proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$grouptitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.grouptitleColKey);
    }

    public void realmSet$grouptitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // grouptitle is nullable, so null is stored as a null cell rather than rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.grouptitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.grouptitleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.grouptitleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.grouptitleColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$groupdesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupdescColKey);
    }

    /**
     * Same rules as realmSet$grouptitle, applied to the groupdesc column.
     */
    public void realmSet$groupdesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupdescColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupdescColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.groupdescColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.groupdescColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.pririnia.main.addressbook.model.ContactListModel> realmGet$contactArrayList() {
        // The validity check runs before the cache is consulted, so a list cached earlier is not
        // handed out once the Realm is no longer valid.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (contactArrayListRealmList != null) {
            return contactArrayListRealmList;
        } else {
            // The first call wraps the row's link list; the managed RealmList reads through to the
            // stored list rather than holding a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contactArrayListColKey);
            contactArrayListRealmList = new RealmList<com.pririnia.main.addressbook.model.ContactListModel>(com.pririnia.main.addressbook.model.ContactListModel.class, osList, proxyState.getRealm$realm());
            return contactArrayListRealmList;
        }
    }

    public void realmSet$contactArrayList(RealmList<com.pririnia.main.addressbook.model.ContactListModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the field is excluded, as createOrUpdateUsingJsonObject does when the
            // JSON supplies its own list, so no default list is written first.
            if (proxyState.getExcludeFields$realm().contains("contactArrayList")) {
                return;
            }

            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // An unmanaged list is rebuilt item by item: null and already managed items are
                // kept as they are, and other items are copied into this Realm so they have object
                // keys that can be linked.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.addressbook.model.ContactListModel> original = value;
                value = new RealmList<com.pririnia.main.addressbook.model.ContactListModel>();
                for (com.pririnia.main.addressbook.model.ContactListModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed copy, whose object key is linked below.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // From here the same code serves construction and normal writes; a null value counts as
        // zero items.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contactArrayListColKey);
        int objects = (value == null) ? 0 : value.size();
        // Example: a stored list of 3 and a new list of 3 overwrite slots 0 to 2 in place; a new
        // list of 2 clears the stored list, then appends both items.
        if (objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.addressbook.model.ContactListModel linkedObject = value.get(i);
                // Each element goes through checkValidObject before its object key is read from
                // its proxy state.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ, so the stored list is emptied first; for a null value that is the
            // whole effect.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.addressbook.model.ContactListModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table layout this proxy expects: five persisted properties and no computed
        // ones, matching the five keys in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CustomGroupContactsClass", false, 5, 0);
        // id is the primary key and required, user_id is required, both strings are nullable, and
        // contactArrayList is a list of links to ContactListModel rows.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "grouptitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "groupdesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "contactArrayList", RealmFieldType.LIST, "ContactListModel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CustomGroupContactsClassColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomGroupContactsClassColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CustomGroupContactsClass";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name; it must match the name used by the schema builder and the column
         * info lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "CustomGroupContactsClass";
    }

    /**
     * Example with update true and JSON holding id 5 and a null grouptitle: if a row with id 5
     * exists it is reused and its grouptitle set to null, otherwise a row with id 5 is created. On
     * a reused row, keys absent from the JSON leave those fields as they were.
     */
    public static com.pririnia.main.addressbook.model.CustomGroupContactsClass createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity one suffices: contactArrayList is the only field ever excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.pririnia.main.addressbook.model.CustomGroupContactsClass obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
            long pkColumnKey = ((CustomGroupContactsClassColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing, so no lookup happens then and control
            // falls through to creation, which rejects JSON without an id.
            if (!json.isNull("id")) {
                // findFirstLong returns NO_MATCH when no row holds this id.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set right before the proxy is constructed and cleared in
                    // finally, so a failed construction does not leave it set for the thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("contactArrayList")) {
                // Keeps a default list from being written during creation, since the JSON list is
                // applied below.
                excludeFields.add("contactArrayList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on to creation as a null primary key.
                    obj = (io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy) realm.createObjectInternal(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy) realm.createObjectInternal(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Reached only when no existing row was reused; without an id key no row can be
                // created, so the parse fails before any field is set.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface objProxy = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) obj;
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                // user_id is required, so an explicit null is an error, while a missing key is
                // allowed.
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("grouptitle")) {
            if (json.isNull("grouptitle")) {
                objProxy.realmSet$grouptitle(null);
            } else {
                objProxy.realmSet$grouptitle((String) json.getString("grouptitle"));
            }
        }
        if (json.has("groupdesc")) {
            if (json.isNull("groupdesc")) {
                objProxy.realmSet$groupdesc(null);
            } else {
                objProxy.realmSet$groupdesc((String) json.getString("groupdesc"));
            }
        }
        if (json.has("contactArrayList")) {
            if (json.isNull("contactArrayList")) {
                // null empties the stored list through realmSet$contactArrayList.
                objProxy.realmSet$contactArrayList(null);
            } else {
                // Replaces rather than merges: the list is cleared, then each JSON element is
                // created or updated by the ContactListModel helper with the same update flag and
                // appended in order.
                objProxy.realmGet$contactArrayList().clear();
                JSONArray array = json.getJSONArray("contactArrayList");
                for (int i = 0; i < array.length(); i++) {
                    com.pririnia.main.addressbook.model.ContactListModel item = io.realm.com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$contactArrayList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.pririnia.main.addressbook.model.CustomGroupContactsClass createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged object first; the Realm is not written until the final copy.
        com.pririnia.main.addressbook.model.CustomGroupContactsClass obj = new com.pririnia.main.addressbook.model.CustomGroupContactsClass();
        final com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface objProxy = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        // Keys may come in any order; unknown keys are skipped together with their values.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Tracked separately because id can appear anywhere in the object; the check runs
                // only after the whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("grouptitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$grouptitle(null);
                } else {
                    objProxy.realmSet$grouptitle((String) reader.nextString());
                }
            } else if (name.equals("groupdesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groupdesc(null);
                } else {
                    objProxy.realmSet$groupdesc((String) reader.nextString());
                }
            } else if (name.equals("contactArrayList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contactArrayList(null);
                } else {
                    // A fresh unmanaged list is installed, then each array element is parsed by
                    // the ContactListModel stream helper and appended.
                    objProxy.realmSet$contactArrayList(new RealmList<com.pririnia.main.addressbook.model.ContactListModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pririnia.main.addressbook.model.ContactListModel item = io.realm.com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$contactArrayList().add(item);
                    }
                    // Closes the array so the loop continues with the next key of the outer
                    // object.
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Always an upsert: an existing row with the same id is updated, otherwise a new one is
        // created.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy over an existing row: the context is set just before construction, where
     * realm$injectObjectContext reads it, and cleared right after.
     */
    static com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy obj = new io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed counterpart of object. Objects already in this Realm come back unchanged
     * and objects seen earlier in this operation come from the cache. The rest are updated in
     * place when update is set and a row with the same id exists, and copied as new otherwise.
     */
    public static com.pririnia.main.addressbook.model.CustomGroupContactsClass copyOrUpdate(Realm realm, CustomGroupContactsClassColumnInfo columnInfo, com.pririnia.main.addressbook.model.CustomGroupContactsClass object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object is treated like an unmanaged one and copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // Live objects that belong to a Realm on another thread are rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one operation, so shared
        // and circular references resolve to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.addressbook.model.CustomGroupContactsClass) cachedRealmObject;
        }

        com.pririnia.main.addressbook.model.CustomGroupContactsClass realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
            // Looks the object up by primary key. Example: with update true and id 7 absent,
            // canUpdate becomes false and copy creates the row; update is still passed on, so list
            // items may update existing rows.
            long rowIndex = table.findFirstLong(columnInfo.idColKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy();
                    // Cached before update runs, so list items that point back to this object
                    // reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The update branch overwrites the found row; the copy branch creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.pririnia.main.addressbook.model.CustomGroupContactsClass copy(Realm realm, CustomGroupContactsClassColumnInfo columnInfo, com.pririnia.main.addressbook.model.CustomGroupContactsClass newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the copy already made for this source in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.addressbook.model.CustomGroupContactsClass) cachedRealmObject;
        }

        com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface realmObjectSource = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // Scalar fields, including the primary key, are collected in the builder and written
        // together when the row is created.
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.grouptitleColKey, realmObjectSource.realmGet$grouptitle());
        builder.addString(columnInfo.groupdescColKey, realmObjectSource.realmGet$groupdesc());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before the list is filled, so a list item linking back to this object finds the
        // new copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = realmObjectSource.realmGet$contactArrayList();
        if (contactArrayListList != null) {
            RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListManagedCopy = realmObjectCopy.realmGet$contactArrayList();
            // The new row's list is cleared before the source items are appended.
            contactArrayListManagedCopy.clear();
            for (int i = 0; i < contactArrayListList.size(); i++) {
                com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem = contactArrayListList.get(i);
                // Items already copied in this operation are reused; others go through
                // ContactListModel copyOrUpdate with the same update flag and cache.
                com.pririnia.main.addressbook.model.ContactListModel cachecontactArrayList = (com.pririnia.main.addressbook.model.ContactListModel) cache.get(contactArrayListItem);
                if (cachecontactArrayList != null) {
                    contactArrayListManagedCopy.add(cachecontactArrayList);
                } else {
                    contactArrayListManagedCopy.add(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_ContactListModelRealmProxy.ContactListModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.ContactListModel.class), contactArrayListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row and returns its object key; an id already present in the table
     * raises the duplicate primary key exception. An object already managed by this Realm is not
     * inserted again, and its own key is returned.
     */
    public static long insert(Realm realm, com.pririnia.main.addressbook.model.CustomGroupContactsClass object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The path comparison identifies the same Realm file; objects from it already have a
            // row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long tableNativePtr = table.getNativePtr();
        CustomGroupContactsClassColumnInfo columnInfo = (CustomGroupContactsClassColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the object's id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list is written, so list items that link back to this object reuse
        // this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$user_id(), false);
        // Null strings are not written, since the row has just been created.
        String realmGet$grouptitle = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$grouptitle();
        if (realmGet$grouptitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.grouptitleColKey, rowIndex, realmGet$grouptitle, false);
        }
        String realmGet$groupdesc = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$groupdesc();
        if (realmGet$groupdesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupdescColKey, rowIndex, realmGet$groupdesc, false);
        }

        RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$contactArrayList();
        if (contactArrayListList != null) {
            // Items are linked in source order; an item without a cached key is first inserted
            // through the ContactListModel helper.
            OsList contactArrayListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contactArrayListColKey);
            for (com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem : contactArrayListList) {
                Long cacheItemIndexcontactArrayList = cache.get(contactArrayListItem);
                if (cacheItemIndexcontactArrayList == null) {
                    cacheItemIndexcontactArrayList = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insert(realm, contactArrayListItem, cache);
                }
                contactArrayListOsList.addRow(cacheItemIndexcontactArrayList);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert that returns nothing. Each object not yet in the cache is handled like
     * the single-object insert, except that objects already managed by this Realm are only
     * recorded in the cache with their key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long tableNativePtr = table.getNativePtr();
        CustomGroupContactsClassColumnInfo columnInfo = (CustomGroupContactsClassColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.addressbook.model.CustomGroupContactsClass object;
        while (objects.hasNext()) {
            object = (com.pririnia.main.addressbook.model.CustomGroupContactsClass) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the batch is
            // stored once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this Realm are recorded with their existing key and
                        // not written again.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$user_id(), false);
                String realmGet$grouptitle = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$grouptitle();
                if (realmGet$grouptitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.grouptitleColKey, rowIndex, realmGet$grouptitle, false);
                }
                String realmGet$groupdesc = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$groupdesc();
                if (realmGet$groupdesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupdescColKey, rowIndex, realmGet$groupdesc, false);
                }

                RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$contactArrayList();
                if (contactArrayListList != null) {
                    OsList contactArrayListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contactArrayListColKey);
                    for (com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem : contactArrayListList) {
                        Long cacheItemIndexcontactArrayList = cache.get(contactArrayListItem);
                        if (cacheItemIndexcontactArrayList == null) {
                            cacheItemIndexcontactArrayList = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insert(realm, contactArrayListItem, cache);
                        }
                        contactArrayListOsList.addRow(cacheItemIndexcontactArrayList);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of raising an error, and every
     * field is overwritten; returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.addressbook.model.CustomGroupContactsClass object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long tableNativePtr = table.getNativePtr();
        CustomGroupContactsClassColumnInfo columnInfo = (CustomGroupContactsClassColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object  primaryKeyValue = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row holds this id yet, so one is created with the primary key, and the remaining
            // fields are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$user_id(), false);
        // Unlike insert, a null string is written as an explicit null, because a reused row may
        // still hold an old value.
        String realmGet$grouptitle = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$grouptitle();
        if (realmGet$grouptitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.grouptitleColKey, rowIndex, realmGet$grouptitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.grouptitleColKey, rowIndex, false);
        }
        String realmGet$groupdesc = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$groupdesc();
        if (realmGet$groupdesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupdescColKey, rowIndex, realmGet$groupdesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupdescColKey, rowIndex, false);
        }

        // Wraps the row's stored list so its length can be compared with the source list.
        OsList contactArrayListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contactArrayListColKey);
        RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$contactArrayList();
        // Example: a stored list of 2 and a source of 2 overwrite slots 0 and 1; a source of 3
        // empties the stored list first and appends all three, and a null source leaves it empty.
        if (contactArrayListList != null && contactArrayListList.size() == contactArrayListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = contactArrayListList.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem = contactArrayListList.get(i);
                Long cacheItemIndexcontactArrayList = cache.get(contactArrayListItem);
                if (cacheItemIndexcontactArrayList == null) {
                    // Uncached items are upserted through the ContactListModel helper, and the
                    // returned keys are linked.
                    cacheItemIndexcontactArrayList = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, contactArrayListItem, cache);
                }
                contactArrayListOsList.setRow(i, cacheItemIndexcontactArrayList);
            }
        } else {
            contactArrayListOsList.removeAll();
            if (contactArrayListList != null) {
                for (com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem : contactArrayListList) {
                    Long cacheItemIndexcontactArrayList = cache.get(contactArrayListItem);
                    if (cacheItemIndexcontactArrayList == null) {
                        cacheItemIndexcontactArrayList = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, contactArrayListItem, cache);
                    }
                    contactArrayListOsList.addRow(cacheItemIndexcontactArrayList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects in the cache are skipped, objects already managed by
     * this Realm are recorded with their key, and the rest are upserted like the single-object
     * form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long tableNativePtr = table.getNativePtr();
        CustomGroupContactsClassColumnInfo columnInfo = (CustomGroupContactsClassColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.addressbook.model.CustomGroupContactsClass object;
        while (objects.hasNext()) {
            object = (com.pririnia.main.addressbook.model.CustomGroupContactsClass) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$user_id(), false);
                String realmGet$grouptitle = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$grouptitle();
                if (realmGet$grouptitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.grouptitleColKey, rowIndex, realmGet$grouptitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.grouptitleColKey, rowIndex, false);
                }
                String realmGet$groupdesc = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$groupdesc();
                if (realmGet$groupdesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupdescColKey, rowIndex, realmGet$groupdesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupdescColKey, rowIndex, false);
                }

                OsList contactArrayListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contactArrayListColKey);
                RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = ((com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) object).realmGet$contactArrayList();
                // Same list rule as the single-object form: equal lengths are overwritten slot by
                // slot, otherwise the stored list is cleared and rebuilt.
                if (contactArrayListList != null && contactArrayListList.size() == contactArrayListOsList.size()) {
                    int objectCount = contactArrayListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem = contactArrayListList.get(i);
                        Long cacheItemIndexcontactArrayList = cache.get(contactArrayListItem);
                        if (cacheItemIndexcontactArrayList == null) {
                            cacheItemIndexcontactArrayList = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, contactArrayListItem, cache);
                        }
                        contactArrayListOsList.setRow(i, cacheItemIndexcontactArrayList);
                    }
                } else {
                    contactArrayListOsList.removeAll();
                    if (contactArrayListList != null) {
                        for (com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem : contactArrayListList) {
                            Long cacheItemIndexcontactArrayList = cache.get(contactArrayListItem);
                            if (cacheItemIndexcontactArrayList == null) {
                                cacheItemIndexcontactArrayList = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, contactArrayListItem, cache);
                            }
                            contactArrayListOsList.addRow(cacheItemIndexcontactArrayList);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns an unmanaged copy whose links are followed to at most maxDepth levels, or null for a
     * null object or a depth past maxDepth.
     */
    public static com.pririnia.main.addressbook.model.CustomGroupContactsClass createDetachedCopy(com.pririnia.main.addressbook.model.CustomGroupContactsClass realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each managed object, the cache keeps its unmanaged copy and the shallowest depth at
        // which it was copied.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.pririnia.main.addressbook.model.CustomGroupContactsClass unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.addressbook.model.CustomGroupContactsClass();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. Example: an object
            // first reached at depth 2 and later at depth 1 is refilled on the second visit, and
            // minDepth drops to 1 so its list goes one level deeper.
            if (currentDepth >= cachedObject.minDepth){
                return (com.pririnia.main.addressbook.model.CustomGroupContactsClass) cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.addressbook.model.CustomGroupContactsClass) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface unmanagedCopy = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) unmanagedObject;
        com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface realmSource = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied through the unmanaged object's own setters.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$grouptitle(realmSource.realmGet$grouptitle());
        unmanagedCopy.realmSet$groupdesc(realmSource.realmGet$groupdesc());

        // Deep copy of contactArrayList
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets null rather than a list. Example: with maxDepth 0
            // the top-level copy has a null list, and with maxDepth 1 its list is filled with
            // items copied at depth 1.
            unmanagedCopy.realmSet$contactArrayList(null);
        } else {
            RealmList<com.pririnia.main.addressbook.model.ContactListModel> managedcontactArrayListList = realmSource.realmGet$contactArrayList();
            RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = new RealmList<com.pririnia.main.addressbook.model.ContactListModel>();
            unmanagedCopy.realmSet$contactArrayList(contactArrayListList);
            // Each item is detached one level deeper through the ContactListModel helper, using
            // the same cache.
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed source list.
            int size = managedcontactArrayListList.size();
            for (int i = 0; i < size; i++) {
                com.pririnia.main.addressbook.model.ContactListModel item = com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createDetachedCopy(managedcontactArrayListList.get(i), nextDepth, maxDepth, cache);
                contactArrayListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing managed realmObject with values from newObject,
     * including the whole list, and returns realmObject.
     */
    static com.pririnia.main.addressbook.model.CustomGroupContactsClass update(Realm realm, CustomGroupContactsClassColumnInfo columnInfo, com.pririnia.main.addressbook.model.CustomGroupContactsClass realmObject, com.pririnia.main.addressbook.model.CustomGroupContactsClass newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface realmObjectTarget = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) realmObject;
        com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface realmObjectSource = (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes in with the other fields; in copyOrUpdate the target row was found
        // by this same id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.grouptitleColKey, realmObjectSource.realmGet$grouptitle());
        builder.addString(columnInfo.groupdescColKey, realmObjectSource.realmGet$groupdesc());

        RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListList = realmObjectSource.realmGet$contactArrayList();
        if (contactArrayListList != null) {
            // Managed items are collected in a new list, which the builder writes as the whole
            // link list.
            RealmList<com.pririnia.main.addressbook.model.ContactListModel> contactArrayListManagedCopy = new RealmList<com.pririnia.main.addressbook.model.ContactListModel>();
            for (int i = 0; i < contactArrayListList.size(); i++) {
                com.pririnia.main.addressbook.model.ContactListModel contactArrayListItem = contactArrayListList.get(i);
                // List items are reused from the cache or upserted with update forced to true.
                com.pririnia.main.addressbook.model.ContactListModel cachecontactArrayList = (com.pririnia.main.addressbook.model.ContactListModel) cache.get(contactArrayListItem);
                if (cachecontactArrayList != null) {
                    contactArrayListManagedCopy.add(cachecontactArrayList);
                } else {
                    contactArrayListManagedCopy.add(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_ContactListModelRealmProxy.ContactListModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.addressbook.model.ContactListModel.class), contactArrayListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.contactArrayListColKey, contactArrayListManagedCopy);
        } else {
            // A null source list becomes an empty list, so the stored list is cleared.
            builder.addObjectList(columnInfo.contactArrayListColKey, new RealmList<com.pririnia.main.addressbook.model.ContactListModel>());
        }

        // Writes all collected values to the existing object in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted, renders as fixed text and reads no
        // fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: CustomGroupContactsClass =
        // proxy[{id:1},{user_id:4},{grouptitle:null},{groupdesc:Team},{contactArrayList:RealmList<ContactListModel>[2]}],
        // with the list shown by size only.
        StringBuilder stringBuilder = new StringBuilder("CustomGroupContactsClass = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grouptitle:");
        stringBuilder.append(realmGet$grouptitle() != null ? realmGet$grouptitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupdesc:");
        stringBuilder.append(realmGet$groupdesc() != null ? realmGet$groupdesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactArrayList:");
        stringBuilder.append("RealmList<ContactListModel>[").append(realmGet$contactArrayList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm helpers access to this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the Realm file path, table name and object key, so two proxies over the same
        // row of the same file hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 31-multiplier combination starting from 17; a null path or name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its high and low halves; for example, key
        // 0x100000002 gives 2 XOR 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
