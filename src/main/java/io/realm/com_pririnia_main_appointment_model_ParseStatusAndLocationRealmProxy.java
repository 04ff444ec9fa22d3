/*
 * Maps the two list-of-links properties of ParseStatusAndLocation onto a Realm table row, so that
 * reads and writes go to the database instead of to plain Java fields.
 * ParseStatusAndLocationColumnInfo resolves the column keys once per schema. Each proxy reads its
 * row and Realm from a thread-local object context when it is built, and its getters and setters
 * use that state. The static members handle the other ways in: building objects from JSON, copying
 * unmanaged object graphs into a Realm, bulk insert and insertOrUpdate, and making detached copies
 * down to a depth limit. Each of these paths shares an identity cache, so an object that is
 * reached twice in one graph maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.appointment.model.AppointmentStatusModel;
import com.pririnia.main.appointment.model.LocationStatus;
import com.pririnia.main.appointment.model.ParseStatusAndLocation;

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
public class com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy extends ParseStatusAndLocation
    implements RealmObjectProxy, com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface {

    /**
     * Holds the column keys of the ParseStatusAndLocation table for one schema, so accessors do
     * not look columns up by name on every call.
     */
    static final class ParseStatusAndLocationColumnInfo extends ColumnInfo {
        /**
         * Native column keys filled from the schema by addColumnDetails; a copy made through
         * copy(ColumnInfo, ColumnInfo) carries both of them.
         */
        long business_statusColKey;
        long location_statusesColKey;

        /**
         * super(2) sizes the base mapping for exactly the two persisted columns registered below;
         * the table name passed to getObjectSchemaInfo must match the one used in
         * createExpectedObjectSchemaInfo.
         */
        ParseStatusAndLocationColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ParseStatusAndLocation");
            this.business_statusColKey = addColumnDetails("business_status", "business_status", objectSchemaInfo);
            this.location_statusesColKey = addColumnDetails("location_statuses", "location_statuses", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutability flag, and
         * copy(src, this) then carries over the two keys.
         */
        ParseStatusAndLocationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ParseStatusAndLocationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ParseStatusAndLocationColumnInfo src = (ParseStatusAndLocationColumnInfo) rawSrc;
            final ParseStatusAndLocationColumnInfo dst = (ParseStatusAndLocationColumnInfo) rawDst;
            dst.business_statusColKey = src.business_statusColKey;
            dst.location_statusesColKey = src.location_statusesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext; every accessor reads column keys from it, so it must
     * not be null once construction has finished.
     */
    private ParseStatusAndLocationColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row, default-value flag and excluded field names; it stays
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<ParseStatusAndLocation> proxyState;
    /**
     * Lazily created wrappers around the native lists, cached so that repeated getter calls return
     * the same RealmList instance for the life of this proxy.
     */
    private RealmList<AppointmentStatusModel> business_statusRealmList;
    private RealmList<LocationStatus> location_statusesRealmList;

    /**
     * Expects proxyState to be set already; if the object context was not injected first, this
     * line throws NullPointerException. Once construction is marked finished, the setters stop
     * applying the default-value and exclusion rules.
     */
    com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into this proxy. The early return means a second call keeps
     * the first row and Realm instead of replacing them.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context was filled by the caller, for example newProxyInstance, just before
        // construction; if it is read after being cleared, the proxy gets no valid row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ParseStatusAndLocationColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<ParseStatusAndLocation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live view of the business_status link list. Changes made through it write straight
     * to the row, and the wrapper is created on first use and then cached.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<AppointmentStatusModel> realmGet$business_status() {
        // Fails if the Realm is closed or is used from a different thread, before any native list
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (business_statusRealmList != null) {
            return business_statusRealmList;
        } else {
            // create the list proxy and cache it
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.business_statusColKey);
            business_statusRealmList = new RealmList<AppointmentStatusModel>(AppointmentStatusModel.class, osList, proxyState.getRealm$realm());
            return business_statusRealmList;
        }
    }

    /**
     * Replaces the row's business_status links with the elements of value. During construction it
     * first applies the default-value rules and copies any unmanaged elements into the Realm.
     */
    @Override
    public void realmSet$business_status(RealmList<AppointmentStatusModel> value) {
        // These checks only apply while the proxy is still being built, which is when a model's
        // field initialisers assign defaults.
        if (proxyState.isUnderConstruction()) {
            // Proxies built over existing rows pass acceptDefaultValue false, so a field
            // initialiser cannot overwrite data that is already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import lists the fields it will fill itself, so the default value is dropped
            // for them.
            if (proxyState.getExcludeFields$realm().contains("business_status")) {
                return;
            }
            // An unmanaged list is rebuilt element by element: null entries and already managed
            // objects are kept as they are, and plain objects are copied in so that every element
            // has a row key.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<AppointmentStatusModel> original = value;
                value = new RealmList<AppointmentStatusModel>();
                for (AppointmentStatusModel object : original) {
                    if (object == null || RealmObject.isManaged(object)) {
                        value.add(object);
                    } else {
                        // Uses copyToRealm, not copyToRealmOrUpdate as the location_statuses
                        // setter does, so each unmanaged element gets a new row.
                        value.add(realm.copyToRealm(object));
                    }
                }
            }
        }

        // Checked here as well, because the construction branch above is skipped once the proxy is
        // fully built.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.business_statusColKey);
        // Lists of equal length are overwritten element by element instead of being cleared.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects elements that are unmanaged or belong to another Realm, since the cast
                // below needs a proxy with a row in this Realm.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The list is emptied before the null check, so assigning null leaves an empty list
            // rather than keeping the old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached live view as the business_status getter, but for the location_statuses
     * column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<LocationStatus> realmGet$location_statuses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (location_statusesRealmList != null) {
            return location_statusesRealmList;
        } else {
            // create the list proxy and cache it
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.location_statusesColKey);
            location_statusesRealmList = new RealmList<LocationStatus>(LocationStatus.class, osList, proxyState.getRealm$realm());
            return location_statusesRealmList;
        }
    }

    /**
     * Mirrors the business_status setter for the location_statuses column, with the same
     * construction rules and the same equal-length overwrite.
     */
    @Override
    public void realmSet$location_statuses(RealmList<LocationStatus> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("location_statuses")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<LocationStatus> original = value;
                value = new RealmList<LocationStatus>();
                for (LocationStatus object : original) {
                    if (object == null || RealmObject.isManaged(object)) {
                        value.add(object);
                    } else {
                        // Here unmanaged elements go through copyToRealmOrUpdate, so what happens
                        // depends on how LocationStatus defines identity; the business_status
                        // setter always uses copyToRealm.
                        value.add(realm.copyToRealmOrUpdate(object));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.location_statusesColKey);
        // Lists of equal length are overwritten element by element instead of being cleared.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first means a null value empties the stored list, and a list of a different
            // length is rebuilt from scratch in value's order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Declares the schema this class expects: one table with room for two persisted and no
     * computed properties, each a LIST link to the named target table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ParseStatusAndLocation", false, 2, 0);
        // The target class name must match the name under which the AppointmentStatusModel table
        // is registered, or schema validation will not link the column.
        builder.addPersistedLinkProperty("", "business_status", RealmFieldType.LIST, "AppointmentStatusModel");
        builder.addPersistedLinkProperty("", "location_statuses", RealmFieldType.LIST, "LocationStatus");
        return builder.build();
    }

    /**
     * Returns the instance cached in expectedObjectSchemaInfo, not a freshly built schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info against a concrete schema; the schema must contain the
     * ParseStatusAndLocation table, or the key lookup in the constructor fails.
     */
    public static ParseStatusAndLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParseStatusAndLocationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ParseStatusAndLocation";
    }

    /**
     * Creates a new managed object from a JSONObject. Only keys present in the JSON are touched;
     * absent keys keep the model's defaults.
     */
    @SuppressWarnings("cast")
    public static ParseStatusAndLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Any field present in the JSON goes on the exclude list, so its default value is skipped
        // during construction and the JSON value alone sets it.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("business_status")) {
            excludeFields.add("business_status");
        }
        if (json.has("location_statuses")) {
            excludeFields.add("location_statuses");
        }
        // Passing true accepts default values for the fields that were not excluded; the returned
        // object is already a managed proxy, which makes the interface cast below valid.
        ParseStatusAndLocation obj = realm.createObjectInternal(ParseStatusAndLocation.class, true, excludeFields);

        final com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) obj;
        if (json.has("business_status")) {
            // An explicit JSON null goes through the setter, which empties the list.
            if (json.isNull("business_status")) {
                objProxy.realmSet$business_status(null);
            } else {
                // The list is emptied, then each array entry is converted by the linked class's
                // own JSON method and appended, so the stored order follows the array order.
                objProxy.realmGet$business_status().clear();
                JSONArray array = json.getJSONArray("business_status");
                // getJSONObject throws JSONException for an entry that is not an object, for
                // example a bare string, and the import stops at that point.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AppointmentStatusModel businessStatusItem = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$business_status().add(businessStatusItem);
                }
            }
        }
        if (json.has("location_statuses")) {
            if (json.isNull("location_statuses")) {
                objProxy.realmSet$location_statuses(null);
            } else {
                objProxy.realmGet$location_statuses().clear();
                JSONArray array = json.getJSONArray("location_statuses");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    LocationStatus location_statusesItem = com_pririnia_main_appointment_model_LocationStatusRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$location_statuses().add(location_statusesItem);
                }
            }
        }
        return obj;
    }

    /**
     * Reads a JSON stream into an unmanaged object graph and copies the whole graph into the Realm
     * at the end, so nothing is written while the stream is still being parsed.
     */
    @SuppressWarnings("cast")
    public static ParseStatusAndLocation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        ParseStatusAndLocation obj = new ParseStatusAndLocation();
        final com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("business_status")) {
                // A JSON null must be consumed with skipValue before the next name can be read;
                // the field is then set to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$business_status(null);
                } else {
                    // A fresh unmanaged list is installed, and items read from the array are
                    // appended to it through the getter.
                    objProxy.realmSet$business_status(new RealmList<AppointmentStatusModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AppointmentStatusModel item = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$business_status().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("location_statuses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location_statuses(null);
                } else {
                    objProxy.realmSet$location_statuses(new RealmList<LocationStatus>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocationStatus item = com_pririnia_main_appointment_model_LocationStatusRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$location_statuses().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so the
                // reader stays in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm copies the parent together with every linked item collected above and
        // returns the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy over an existing row by staging the Realm, row and column info in the
     * thread-local context that realm$injectObjectContext reads during construction.
     */
    static com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies built from an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(ParseStatusAndLocation.class),
                false, Collections.<String>emptyList());
        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy obj = new com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy();
        // Cleared right after construction so that a later proxy built on this thread cannot pick
        // up this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object. An object already managed by this same Realm file
     * is returned unchanged. One from another thread is rejected, and anything else is copied.
     * Frozen objects skip the checks and are always copied.
     */
    public static ParseStatusAndLocation copyOrUpdate(Realm realm, ParseStatusAndLocationColumnInfo columnInfo, ParseStatusAndLocation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Objects from a different Realm file on the same thread fall through and are
                // copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source object was already copied earlier in the same operation, for
        // example when two parents link to it, and that copy is reused.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (ParseStatusAndLocation) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject and fills both lists, copying each linked object through its
     * own class's copyOrUpdate while sharing the same cache.
     */
    public static ParseStatusAndLocation copy(Realm realm, ParseStatusAndLocationColumnInfo columnInfo, ParseStatusAndLocation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParseStatusAndLocation) cachedRealmObject;
        }

        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) newObject;

        Table table = realm.getTable(ParseStatusAndLocation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The OsObjectBuilder makes the row, and newProxyInstance wraps it in a proxy whose
        // setters no longer apply construction defaults.
        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is registered before the lists are walked, so a cycle that leads back to
        // newObject resolves to this copy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        RealmList<AppointmentStatusModel> business_statusList = realmObjectSource.realmGet$business_status();
        if (business_statusList != null) {
            RealmList<AppointmentStatusModel> business_statusRealmList = realmObjectCopy.realmGet$business_status();
            // Clears the new row's list before appending, so only the source elements, in source
            // order, end up in it.
            business_statusRealmList.clear();
            for (int i = 0; i < business_statusList.size(); i++) {
                AppointmentStatusModel business_statusItem = business_statusList.get(i);
                // The cache maps source objects to their managed copies, so a linked object that
                // appears in both lists or twice in one list is copied only once.
                AppointmentStatusModel cachebusiness_status = (AppointmentStatusModel) cache.get(business_statusItem);
                if (cachebusiness_status != null) {
                    business_statusRealmList.add(cachebusiness_status);
                } else {
                    business_statusRealmList.add(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentStatusModel.class), business_statusItem, update, cache, flags));
                }
            }
        }

        // A null source list leaves the new row's list as created; otherwise it is filled the same
        // way as business_status.
        RealmList<LocationStatus> location_statusesList = realmObjectSource.realmGet$location_statuses();
        if (location_statusesList != null) {
            RealmList<LocationStatus> location_statusesRealmList = realmObjectCopy.realmGet$location_statuses();
            location_statusesRealmList.clear();
            for (int i = 0; i < location_statusesList.size(); i++) {
                LocationStatus location_statusesItem = location_statusesList.get(i);
                LocationStatus cachelocation_statuses = (LocationStatus) cache.get(location_statusesItem);
                if (cachelocation_statuses != null) {
                    location_statusesRealmList.add(cachelocation_statuses);
                } else {
                    location_statusesRealmList.add(com_pririnia_main_appointment_model_LocationStatusRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_LocationStatusRealmProxy.LocationStatusColumnInfo) realm.getSchema().getColumnInfo(LocationStatus.class), location_statusesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and its links straight into the table without building proxies, and returns
     * the row's object key. An object already managed by this Realm file just returns its existing
     * key.
     */
    public static long insert(Realm realm, ParseStatusAndLocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(ParseStatusAndLocation.class);
        long tableNativePtr = table.getNativePtr();
        ParseStatusAndLocationColumnInfo columnInfo = (ParseStatusAndLocationColumnInfo) realm.getSchema().getColumnInfo(ParseStatusAndLocation.class);
        // Every call that gets past the check above adds a new row; the key is cached before the
        // lists are written so that cyclic links find it.
        long key = OsObject.createRow(table);
        cache.put(object, key);
        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface objectSource = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) object;
        RealmList<AppointmentStatusModel> business_statusList = objectSource.realmGet$business_status();
        if (business_statusList != null) {
            // Wraps the new row's list column; rows are appended in the source list's order.
            OsList business_statusOsList = new OsList(table.getUncheckedRow(key), columnInfo.business_statusColKey);
            for (AppointmentStatusModel business_statusItem : business_statusList) {
                // A child already inserted in this operation reuses its cached key; otherwise it
                // is inserted recursively and its new key is used.
                Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                if (cacheItemIndexbusiness_status == null) {
                    cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, business_statusItem, cache);
                }
                business_statusOsList.addRow(cacheItemIndexbusiness_status);
            }
        }
        RealmList<LocationStatus> location_statusesList = objectSource.realmGet$location_statuses();
        if (location_statusesList != null) {
            OsList location_statusesOsList = new OsList(table.getUncheckedRow(key), columnInfo.location_statusesColKey);
            for (LocationStatus location_statusesItem : location_statusesList) {
                Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                if (cacheItemIndexlocation_statuses == null) {
                    cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, location_statusesItem, cache);
                }
                location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
            }
        }
        return key;
    }

    /**
     * Batch form of insert: it resolves the table and column info once and then applies the same
     * per-object steps to each item.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ParseStatusAndLocation.class);
        long tableNativePtr = table.getNativePtr();
        ParseStatusAndLocationColumnInfo columnInfo = (ParseStatusAndLocationColumnInfo) realm.getSchema().getColumnInfo(ParseStatusAndLocation.class);
        ParseStatusAndLocation object = null;
        while (objects.hasNext()) {
            object = (ParseStatusAndLocation) objects.next();
            // Objects already handled earlier in the batch, either directly or as a linked child,
            // are skipped so that each one gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A managed object from this Realm is only recorded under its current
                            // key, and its lists are not rewritten.
                            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, key);
                com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface objectSource = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) object;
                RealmList<AppointmentStatusModel> business_statusList = objectSource.realmGet$business_status();
                if (business_statusList != null) {
                    OsList business_statusOsList = new OsList(table.getUncheckedRow(key), columnInfo.business_statusColKey);
                    for (AppointmentStatusModel business_statusItem : business_statusList) {
                        Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                        if (cacheItemIndexbusiness_status == null) {
                            cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, business_statusItem, cache);
                        }
                        business_statusOsList.addRow(cacheItemIndexbusiness_status);
                    }
                }
                RealmList<LocationStatus> location_statusesList = objectSource.realmGet$location_statuses();
                if (location_statusesList != null) {
                    OsList location_statusesOsList = new OsList(table.getUncheckedRow(key), columnInfo.location_statusesColKey);
                    for (LocationStatus location_statusesItem : location_statusesList) {
                        Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                        if (cacheItemIndexlocation_statuses == null) {
                            cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, location_statusesItem, cache);
                        }
                        location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but linked children go through insertOrUpdate. The parent still gets a new row
     * from createRow whenever it is not already managed by this Realm.
     */
    public static long insertOrUpdate(Realm realm, ParseStatusAndLocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(ParseStatusAndLocation.class);
        long tableNativePtr = table.getNativePtr();
        ParseStatusAndLocationColumnInfo columnInfo = (ParseStatusAndLocationColumnInfo) realm.getSchema().getColumnInfo(ParseStatusAndLocation.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        // The list is opened on the row just created, so it starts empty. The equal-size branch
        // below therefore only runs for an empty source list, and then writes nothing.
        OsList business_statusOsList = new OsList(table.getUncheckedRow(key), columnInfo.business_statusColKey);
        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface objectSource = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) object;
        RealmList<AppointmentStatusModel> business_statusList = objectSource.realmGet$business_status();
        if (business_statusList != null && business_statusList.size() == business_statusOsList.size()) {
            // Lists of equal length are overwritten element by element instead of being cleared.
            int objects = business_statusList.size();
            for (int i = 0; i < objects; i++) {
                AppointmentStatusModel linkedObject = business_statusList.get(i);
                Long cacheItemIndexbusiness_status = cache.get(linkedObject);
                if (cacheItemIndexbusiness_status == null) {
                    // Children go through their own insertOrUpdate, which may reuse an existing
                    // row if their model allows it; the key it returns is what gets linked.
                    cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }
                business_statusOsList.setRow(i, cacheItemIndexbusiness_status);
            }
        } else {
            // The list is emptied, then refilled in source order; a null source list leaves it
            // empty.
            business_statusOsList.removeAll();
            if (business_statusList != null) {
                for (AppointmentStatusModel business_statusItem : business_statusList) {
                    Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                    if (cacheItemIndexbusiness_status == null) {
                        cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                    }
                    business_statusOsList.addRow(cacheItemIndexbusiness_status);
                }
            }
        }

        // Same handling as business_status, applied to the location_statuses column of the same
        // new row.
        OsList location_statusesOsList = new OsList(table.getUncheckedRow(key), columnInfo.location_statusesColKey);
        RealmList<LocationStatus> location_statusesList = objectSource.realmGet$location_statuses();
        if (location_statusesList != null && location_statusesList.size() == location_statusesOsList.size()) {
            // Lists of equal length are overwritten element by element instead of being cleared.
            int objects = location_statusesList.size();
            for (int i = 0; i < objects; i++) {
                LocationStatus linkedObject = location_statusesList.get(i);
                Long cacheItemIndexlocation_statuses = cache.get(linkedObject);
                if (cacheItemIndexlocation_statuses == null) {
                    cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }
                location_statusesOsList.setRow(i, cacheItemIndexlocation_statuses);
            }
        } else {
            location_statusesOsList.removeAll();
            if (location_statusesList != null) {
                for (LocationStatus location_statusesItem : location_statusesList) {
                    Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                    if (cacheItemIndexlocation_statuses == null) {
                        cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                    }
                    location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
                }
            }
        }

        return key;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert and the same list
     * handling as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ParseStatusAndLocation.class);
        long tableNativePtr = table.getNativePtr();
        ParseStatusAndLocationColumnInfo columnInfo = (ParseStatusAndLocationColumnInfo) realm.getSchema().getColumnInfo(ParseStatusAndLocation.class);
        ParseStatusAndLocation object = null;
        while (objects.hasNext()) {
            object = (ParseStatusAndLocation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // A new parent row per object not found in the cache or in this Realm.
                long key = OsObject.createRow(table);
                cache.put(object, key);

                OsList business_statusOsList = new OsList(table.getUncheckedRow(key), columnInfo.business_statusColKey);
                com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface objectSource = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) object;
                RealmList<AppointmentStatusModel> business_statusList = objectSource.realmGet$business_status();
                // The list on the fresh row is empty, so this branch only matches an empty source
                // list.
                if (business_statusList != null && business_statusList.size() == business_statusOsList.size()) {
                    // Lists of equal length are overwritten element by element instead of being cleared.
                    int business_statusItemsCount = business_statusList.size();
                    for (int i = 0; i < business_statusItemsCount; i++) {
                        AppointmentStatusModel business_statusItem = business_statusList.get(i);
                        Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                        if (cacheItemIndexbusiness_status == null) {
                            cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                        }
                        business_statusOsList.setRow(i, cacheItemIndexbusiness_status);
                    }
                } else {
                    business_statusOsList.removeAll();
                    if (business_statusList != null) {
                        for (AppointmentStatusModel business_statusItem : business_statusList) {
                            Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                            if (cacheItemIndexbusiness_status == null) {
                                cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                            }
                            business_statusOsList.addRow(cacheItemIndexbusiness_status);
                        }
                    }
                }

                OsList location_statusesOsList = new OsList(table.getUncheckedRow(key), columnInfo.location_statusesColKey);
                RealmList<LocationStatus> location_statusesList = objectSource.realmGet$location_statuses();
                if (location_statusesList != null && location_statusesList.size() == location_statusesOsList.size()) {
                    // Lists of equal length are overwritten element by element instead of being cleared.
                    int location_statusesItemsCount = location_statusesList.size();
                    for (int i = 0; i < location_statusesItemsCount; i++) {
                        LocationStatus location_statusesItem = location_statusesList.get(i);
                        Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                        if (cacheItemIndexlocation_statuses == null) {
                            cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                        }
                        location_statusesOsList.setRow(i, cacheItemIndexlocation_statuses);
                    }
                } else {
                    // The usual path: the list is emptied, then each child's key is appended.
                    location_statusesOsList.removeAll();
                    if (location_statusesList != null) {
                        for (LocationStatus location_statusesItem : location_statusesList) {
                            Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                            if (cacheItemIndexlocation_statuses == null) {
                                cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                            }
                            location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object that goes at most maxDepth levels into its
     * links. The cache maps each managed object to its copy and to the shallowest depth at which
     * it was filled.
     */
    public static ParseStatusAndLocation createDetachedCopy(ParseStatusAndLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, null is returned; the caller adds that null
        // to its list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ParseStatusAndLocation unmanagedObject;
        // The first time an object is seen, a new unmanaged instance is cached before its lists
        // are copied, so cycles return to this instance.
        if (cachedObject == null) {
            unmanagedObject = new ParseStatusAndLocation();
            // Reference the Managed Object
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ParseStatusAndLocation) cachedObject.object;
            }
            // Reached at a shallower depth, the same instance is refilled with more levels. For
            // example, an object first copied at depth 3 with maxDepth 3 has null lists, and when
            // it is seen again at depth 1 it gets lists two levels deep.
            unmanagedObject = (ParseStatusAndLocation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface realmSource = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // At the depth limit, links are cut to null instead of empty lists, which marks where
        // copying stopped.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$business_status(null);
        } else {
            RealmList<AppointmentStatusModel> managedbusiness_statusList = realmSource.realmGet$business_status();
            RealmList<AppointmentStatusModel> unmanagedbusiness_statusList = new RealmList<AppointmentStatusModel>();
            unmanagedCopy.realmSet$business_status(unmanagedbusiness_statusList);
            int nextDepth = currentDepth + 1;
            // Each linked item is copied one level deeper through the linked class's own
            // createDetachedCopy, with the same cache and limit.
            int size = managedbusiness_statusList.size();
            for (int i = 0; i < size; i++) {
                AppointmentStatusModel item = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createDetachedCopy(managedbusiness_statusList.get(i), nextDepth, maxDepth, cache);
                unmanagedbusiness_statusList.add(item);
            }
        }

        // Same depth rule for location_statuses: null at the limit, otherwise a new list filled
        // with copies one level deeper.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$location_statuses(null);
        } else {
            RealmList<LocationStatus> managedlocation_statusesList = realmSource.realmGet$location_statuses();
            RealmList<LocationStatus> unmanagedlocation_statusesList = new RealmList<LocationStatus>();
            unmanagedCopy.realmSet$location_statuses(unmanagedlocation_statusesList);
            int nextDepth = currentDepth + 1;
            int size = managedlocation_statusesList.size();
            for (int i = 0; i < size; i++) {
                LocationStatus item = com_pririnia_main_appointment_model_LocationStatusRealmProxy.createDetachedCopy(managedlocation_statusesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocation_statusesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Prints only the size of each list, not its elements, so printing a proxy does not walk
     * linked objects.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose Realm is closed prints a fixed marker instead of touching
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ParseStatusAndLocation = proxy[");
        stringBuilder.append("{business_status:");
        stringBuilder.append("RealmList<AppointmentStatusModel>[").append(realmGet$business_status().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location_statuses:");
        stringBuilder.append("RealmList<LocationStatus>[").append(realmGet$location_statuses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and row key, so two proxies for the same row hash the
     * same whatever state their fields are in.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example, key 5
        // gives 5, and 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class, belong to Realms at the same path,
     * frozen state and version, and point at the same table and row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy aParseStatusAndLocation = (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy)o;

        BaseRealm otherRealm = aParseStatusAndLocation.proxyState.getRealm$realm();

        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row taken at different versions, such as a live object and a frozen
        // snapshot, compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aParseStatusAndLocation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aParseStatusAndLocation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the table name as a constant; it has to stay in line with the name used by the
     * schema and column info above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ParseStatusAndLocation";
    }
}
