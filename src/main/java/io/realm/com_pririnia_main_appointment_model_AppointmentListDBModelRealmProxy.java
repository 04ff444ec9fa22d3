/*
 * Backs the appointment-list model with a Realm row holding an int primary key id and four link
 * lists: appointmentList, business_status, location_statuses and geoFenceLocation. Each instance
 * reads and writes through proxyState, whose realm, row and column keys come from the thread-local
 * BaseRealm.objectContext that the static factories set just before construction and clear
 * afterwards. The static methods bring data in from JSONObject or JsonReader, by copy or update of
 * unmanaged objects, or by bulk insert, and recurse into the child proxies with a shared identity
 * cache so an object met twice maps to one row. createDetachedCopy reads data back out into
 * unmanaged objects.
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

/**
 * Subclasses the model so callers can handle a managed object as the model type, while every
 * accessor below goes to the Realm row instead of plain fields. Implementing RealmObjectProxy lets
 * Realm code reach the proxy's ProxyState, and through it the realm and row, from any model
 * reference.
 */
public class com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy extends com.pririnia.main.appointment.model.AppointmentListDBModel
    implements RealmObjectProxy, com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface {

    /**
     * Holds the column key of each of the five persisted fields, resolved by name against a live
     * schema. Every getter, setter, insert and update path in this class passes these keys to the
     * row, table, OsList or builder. The 5 given to super matches the five addColumnDetails calls,
     * so a new field needs a key here, a line in the constructor and a line in copy(ColumnInfo,
     * ColumnInfo).
     */
    static final class AppointmentListDBModelColumnInfo extends ColumnInfo {
        long idColKey;
        long appointmentListColKey;
        long business_statusColKey;
        long location_statusesColKey;
        long geoFenceLocationColKey;

        AppointmentListDBModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            // The schema is looked up under the internal name AppointmentListDBModel, the same
            // string used by createExpectedObjectSchemaInfo, getSimpleClassName and
            // ClassNameHelper. addColumnDetails takes the Java field name and the stored column
            // name, and for every field here the two are identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppointmentListDBModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.appointmentListColKey = addColumnDetails("appointmentList", "appointmentList", objectSchemaInfo);
            this.business_statusColKey = addColumnDetails("business_status", "business_status", objectSchemaInfo);
            this.location_statusesColKey = addColumnDetails("location_statuses", "location_statuses", objectSchemaInfo);
            this.geoFenceLocationColKey = addColumnDetails("geoFenceLocation", "geoFenceLocation", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object: the base class takes the mutable flag, and
         * copy(src, this) then moves the five keys. A key field that copy(ColumnInfo, ColumnInfo)
         * does not assign would be left at the Java default of 0 in every copy.
         */
        AppointmentListDBModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppointmentListDBModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are of this class; passing any other ColumnInfo
            // subtype throws ClassCastException before any key is copied.
            final AppointmentListDBModelColumnInfo src = (AppointmentListDBModelColumnInfo) rawSrc;
            final AppointmentListDBModelColumnInfo dst = (AppointmentListDBModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.appointmentListColKey = src.appointmentListColKey;
            dst.business_statusColKey = src.business_statusColKey;
            dst.location_statusesColKey = src.location_statusesColKey;
            dst.geoFenceLocationColKey = src.geoFenceLocationColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, so every getExpectedObjectSchemaInfo call returns
     * the same description object rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the context's column info; the accessors
     * read their column keys from it.
     */
    private AppointmentListDBModelColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method uses the null as its only
     * test for whether injection has already happened.
     */
    private ProxyState<com.pririnia.main.appointment.model.AppointmentListDBModel> proxyState;
    /**
     * The four RealmList fields cache the wrappers that the getters build on first use, so
     * repeated getter calls return the same RealmList instance. The setters write through a fresh
     * OsList for the same column and leave these caches as they are.
     */
    private RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListRealmList;
    private RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusRealmList;
    private RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesRealmList;
    private RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationRealmList;

    /**
     * proxyState is dereferenced here, so by the time this body runs realm$injectObjectContext
     * must already have filled it from a context set by one of the factories, such as
     * newProxyInstance. Marking construction finished ends the window in which the list setters
     * apply the default-value and exclude rules and realmSet$id returns silently.
     */
    com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An early return once injected means later calls keep the first realm and row instead of
        // re-reading a context that may since have been cleared or set for another object.
        if (this.proxyState != null) {
            return;
        }
        // Everything the proxy needs is copied from the thread-local context at this moment:
        // column keys, realm, row, whether setters during construction accept default values, and
        // the field names to skip. Because the context is per thread, construction has to happen
        // on the thread that set it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppointmentListDBModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.appointment.model.AppointmentListDBModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid is called before touching the row so that use of a closed Realm, or use
        // from the wrong thread, fails right away instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // The integer column is read as a long and narrowed to int; a stored value outside the int
        // range would wrap when cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(int value) {
        // Returning silently while under construction lets a model constructor assign id without
        // failing. After construction the primary key is fixed: every call, even one passing the
        // current value, runs the validity check and then throws RealmException.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<com.pririnia.main.appointment.model.AppointmentModel> realmGet$appointmentList() {
        // On the first call, the row's link list for this column is wrapped in a RealmList and
        // cached; later calls return the cached wrapper without another row lookup. The list is
        // live, so changing it changes the stored links and needs an open write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (appointmentListRealmList != null) {
            return appointmentListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appointmentListColKey);
            appointmentListRealmList = new RealmList<com.pririnia.main.appointment.model.AppointmentModel>(com.pririnia.main.appointment.model.AppointmentModel.class, osList, proxyState.getRealm$realm());
            return appointmentListRealmList;
        }
    }

    public void realmSet$appointmentList(RealmList<com.pririnia.main.appointment.model.AppointmentModel> value) {
        // During construction the value is kept only when the context accepts default values and
        // the field is not excluded. newProxyInstance and the update path of
        // createOrUpdateUsingJsonObject turn default values off, and the create path excludes list
        // keys present in its JSON, so a constructor's default list is dropped in those cases.
        if (proxyState.isUnderConstruction()) {
            // skip the field when default values are not accepted or the field is excluded
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("appointmentList")) {
                return;
            }
            // An unmanaged input list is rebuilt so its items are managed before their object keys
            // are read below. Nulls and items already managed are kept as they are, while
            // unmanaged items are stored with copyToRealmOrUpdate and the returned managed copy
            // takes their place.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.appointment.model.AppointmentModel> original = value;
                value = new RealmList<com.pririnia.main.appointment.model.AppointmentModel>();
                for (com.pririnia.main.appointment.model.AppointmentModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appointmentListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list has 3 links and value has 3 items, so slots 0, 1 and 2 are
            // overwritten in place and no link is removed. checkValidObject rejects any item that
            // is not a valid managed object of this Realm before its key is written.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.AppointmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ, for example 3 stored and 5 given, or value is null: all links are
            // removed first, then a null value leaves the list empty and a non-null one is
            // appended item by item in its own order. Only the links go; the linked objects stay
            // in their tables.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.AppointmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> realmGet$business_status() {
        // Same lazy build-and-cache as the appointmentList getter, here for the
        // AppointmentStatusModel links.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (business_statusRealmList != null) {
            return business_statusRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.business_statusColKey);
            business_statusRealmList = new RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel>(com.pririnia.main.appointment.model.AppointmentStatusModel.class, osList, proxyState.getRealm$realm());
            return business_statusRealmList;
        }
    }

    public void realmSet$business_status(RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> value) {
        // Same construction rule as the appointmentList setter: with default values off, or with
        // business_status in the exclude list, the call does nothing.
        if (proxyState.isUnderConstruction()) {
            // skip the field when default values are not accepted or the field is excluded
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("business_status")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> original = value;
                value = new RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel>();
                for (com.pririnia.main.appointment.model.AppointmentStatusModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unlike the appointmentList and location_statuses setters, unmanaged
                        // status items are stored with copyToRealm rather than
                        // copyToRealmOrUpdate.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.business_statusColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.AppointmentStatusModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value ends here with all links removed, so a managed object then reads back
            // an empty business_status list rather than null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.AppointmentStatusModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.pririnia.main.appointment.model.LocationStatus> realmGet$location_statuses() {
        // Same lazy build-and-cache as the appointmentList getter, here for the LocationStatus
        // links.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (location_statusesRealmList != null) {
            return location_statusesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.location_statusesColKey);
            location_statusesRealmList = new RealmList<com.pririnia.main.appointment.model.LocationStatus>(com.pririnia.main.appointment.model.LocationStatus.class, osList, proxyState.getRealm$realm());
            return location_statusesRealmList;
        }
    }

    public void realmSet$location_statuses(RealmList<com.pririnia.main.appointment.model.LocationStatus> value) {
        if (proxyState.isUnderConstruction()) {
            // skip the field when default values are not accepted or the field is excluded
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("location_statuses")) {
                return;
            }
            // As in the appointmentList setter, unmanaged location items are stored with
            // copyToRealmOrUpdate before their keys are used; nulls and managed items pass
            // through.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.appointment.model.LocationStatus> original = value;
                value = new RealmList<com.pririnia.main.appointment.model.LocationStatus>();
                for (com.pririnia.main.appointment.model.LocationStatus item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.location_statusesColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.LocationStatus linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths or a null value: the stored links are cleared, then any non-null
            // input is appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.LocationStatus linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> realmGet$geoFenceLocation() {
        // Same lazy build-and-cache as the appointmentList getter, here for the
        // GeoFenceLocationModel links.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (geoFenceLocationRealmList != null) {
            return geoFenceLocationRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.geoFenceLocationColKey);
            geoFenceLocationRealmList = new RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel>(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class, osList, proxyState.getRealm$realm());
            return geoFenceLocationRealmList;
        }
    }

    public void realmSet$geoFenceLocation(RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> value) {
        if (proxyState.isUnderConstruction()) {
            // skip the field when default values are not accepted or the field is excluded
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("geoFenceLocation")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> original = value;
                value = new RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel>();
                for (com.pririnia.main.appointment.geofence.GeoFenceLocationModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // As in the business_status setter, unmanaged geofence items are stored
                        // with copyToRealm, not copyToRealmOrUpdate.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.geoFenceLocationColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths or null: all geofence links are removed, and a null value returns
            // here with the list left empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the layout this class expects to find in the Realm file: the
        // AppointmentListDBModel object type with five persisted properties, matching the 5 given
        // to the builder.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AppointmentListDBModel", false, 5, 0);
        // The three flags mark id as the primary key, not separately indexed, and required. The
        // JSON stream reader below rejects a null id to match this.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // Each list is a LIST link naming its target type by internal class name, and those names
        // must match the names the target proxies register.
        builder.addPersistedLinkProperty("", "appointmentList", RealmFieldType.LIST, "AppointmentModel");
        builder.addPersistedLinkProperty("", "business_status", RealmFieldType.LIST, "AppointmentStatusModel");
        builder.addPersistedLinkProperty("", "location_statuses", RealmFieldType.LIST, "LocationStatus");
        builder.addPersistedLinkProperty("", "geoFenceLocation", RealmFieldType.LIST, "GeoFenceLocationModel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved against the schema passed in, so one
     * AppointmentListDBModelColumnInfo belongs to one opened schema. The static methods below cast
     * the result of getSchema().getColumnInfo to this type.
     */
    public static AppointmentListDBModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppointmentListDBModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AppointmentListDBModel";
    }

    /**
     * With update true, an existing row whose id equals the JSON id is wrapped in a proxy and
     * changed; otherwise a new object is created under the JSON id, and IllegalArgumentException
     * is thrown when the id key is absent. Each list key present in the JSON then replaces that
     * list, JSON null empties it, and keys absent from the JSON leave an existing row's lists
     * unchanged.
     */
    public static com.pririnia.main.appointment.model.AppointmentListDBModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // One slot for each list field that can be excluded; the ArrayList grows if more are ever
        // added.
        final List<String> excludeFields = new ArrayList<String>(4);
        com.pririnia.main.appointment.model.AppointmentListDBModel obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
            long pkColumnKey = ((AppointmentListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class)).idColKey;
            // json.isNull is true both for a missing key and for JSON null, so either one leaves
            // rowIndex at NO_MATCH and falls through to the create path, where a missing id then
            // throws.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only long enough to construct the proxy and is cleared in
                    // finally, so an exception during construction does not leave this row visible
                    // to the next object built on the thread. Default values are off and nothing
                    // is excluded, so the model constructor cannot overwrite the existing row's
                    // lists.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // List keys present in the JSON are excluded from construction defaults because the
            // code below writes them anyway; keys absent from the JSON keep whatever the model
            // constructor assigns, since default values are accepted on this path.
            if (json.has("appointmentList")) {
                excludeFields.add("appointmentList");
            }
            if (json.has("business_status")) {
                excludeFields.add("business_status");
            }
            if (json.has("location_statuses")) {
                excludeFields.add("location_statuses");
            }
            if (json.has("geoFenceLocation")) {
                excludeFields.add("geoFenceLocation");
            }
            // A JSON null id is passed on as a null primary key value; otherwise the id is read
            // with getInt and becomes the new object's key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy) realm.createObjectInternal(com.pririnia.main.appointment.model.AppointmentListDBModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy) realm.createObjectInternal(com.pririnia.main.appointment.model.AppointmentListDBModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The lists are written through the proxy's own accessors, so the getter and setter rules
        // above apply to JSON input as well.
        final com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) obj;
        if (json.has("appointmentList")) {
            if (json.isNull("appointmentList")) {
                objProxy.realmSet$appointmentList(null);
            } else {
                // Clearing before appending makes the array replace the stored links instead of
                // adding to them. Example: a row linking [a, b] and a JSON appointmentList with
                // one element ends with a single link, to the object built from that element.
                objProxy.realmGet$appointmentList().clear();
                JSONArray array = json.getJSONArray("appointmentList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, or getJSONObject throws JSONException.
                    // The child proxy resolves it with the same update flag, so with update true
                    // an element whose id matches an existing child row reuses that row.
                    com.pririnia.main.appointment.model.AppointmentModel item = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$appointmentList().add(item);
                }
            }
        }
        // Same replace-or-empty rule for business_status, with each element built by the
        // AppointmentStatusModel proxy.
        if (json.has("business_status")) {
            if (json.isNull("business_status")) {
                objProxy.realmSet$business_status(null);
            } else {
                objProxy.realmGet$business_status().clear();
                JSONArray array = json.getJSONArray("business_status");
                for (int i = 0; i < array.length(); i++) {
                    com.pririnia.main.appointment.model.AppointmentStatusModel item = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$business_status().add(item);
                }
            }
        }
        // Same replace-or-empty rule for location_statuses, with each element built by the
        // LocationStatus proxy.
        if (json.has("location_statuses")) {
            if (json.isNull("location_statuses")) {
                objProxy.realmSet$location_statuses(null);
            } else {
                objProxy.realmGet$location_statuses().clear();
                JSONArray array = json.getJSONArray("location_statuses");
                for (int i = 0; i < array.length(); i++) {
                    com.pririnia.main.appointment.model.LocationStatus item = com_pririnia_main_appointment_model_LocationStatusRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$location_statuses().add(item);
                }
            }
        }
        // Same replace-or-empty rule for geoFenceLocation, with each element built by the
        // GeoFenceLocationModel proxy.
        if (json.has("geoFenceLocation")) {
            if (json.isNull("geoFenceLocation")) {
                objProxy.realmSet$geoFenceLocation(null);
            } else {
                objProxy.realmGet$geoFenceLocation().clear();
                JSONArray array = json.getJSONArray("geoFenceLocation");
                for (int i = 0; i < array.length(); i++) {
                    com.pririnia.main.appointment.geofence.GeoFenceLocationModel item = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$geoFenceLocation().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged model, with array elements built by
     * the child proxies' stream readers, and only then stores the whole object with
     * copyToRealmOrUpdate, so a row that already has the same id is updated rather than
     * duplicated. Names it does not know are skipped, and a null or missing id throws
     * IllegalArgumentException.
     */
    public static com.pririnia.main.appointment.model.AppointmentListDBModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object starts unmanaged and reaches the Realm only at the end, once the whole JSON
        // object has been read.
        com.pririnia.main.appointment.model.AppointmentListDBModel obj = new com.pririnia.main.appointment.model.AppointmentListDBModel();
        final com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface objProxy = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // positioned on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("appointmentList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appointmentList(null);
                } else {
                    objProxy.realmSet$appointmentList(new RealmList<com.pririnia.main.appointment.model.AppointmentModel>());
                    reader.beginArray();
                    // Elements are read until hasNext turns false at the end of the array, so an
                    // empty array [] yields an empty list rather than null.
                    while (reader.hasNext()) {
                        com.pririnia.main.appointment.model.AppointmentModel item = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$appointmentList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("business_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$business_status(null);
                } else {
                    objProxy.realmSet$business_status(new RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pririnia.main.appointment.model.AppointmentStatusModel item = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$business_status().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("location_statuses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location_statuses(null);
                } else {
                    objProxy.realmSet$location_statuses(new RealmList<com.pririnia.main.appointment.model.LocationStatus>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pririnia.main.appointment.model.LocationStatus item = com_pririnia_main_appointment_model_LocationStatusRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$location_statuses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("geoFenceLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$geoFenceLocation(null);
                } else {
                    objProxy.realmSet$geoFenceLocation(new RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pririnia.main.appointment.geofence.GeoFenceLocationModel item = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$geoFenceLocation().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other name has its value skipped whole, nested objects and arrays included,
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after endObject, so the id may appear at any position among the
        // keys, and the reader is already past this object when a missing id is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate matches on the id, so importing the same id twice updates the first
        // row instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context has to hold the realm, row and column info while the constructor runs,
        // because realm$injectObjectContext reads them there; clearing it afterwards keeps the
        // next construction on this thread from seeing this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy obj = new io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting an object graph into realm. A live managed object from another
     * thread is rejected, and one already in the same Realm file is returned unchanged. An object
     * already in cache returns its earlier copy, which keeps shared and cyclic references pointing
     * at one row. With update true, an existing row with the same id is reused and overwritten by
     * update; otherwise, or when no row has that id, copy creates a new row.
     */
    public static com.pririnia.main.appointment.model.AppointmentListDBModel copyOrUpdate(Realm realm, AppointmentListDBModelColumnInfo columnInfo, com.pririnia.main.appointment.model.AppointmentListDBModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects fail this test and fall through, so they are copied like unmanaged
        // objects instead of being returned or rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.appointment.model.AppointmentListDBModel) cachedRealmObject;
        }

        com.pririnia.main.appointment.model.AppointmentListDBModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Example: object id 7 with a row keyed 7 already stored leads to update; with no such
            // row canUpdate becomes false and copy inserts a new row keyed 7.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy();
                    // The existing row's proxy goes into cache before update runs, so list items
                    // that link back to this object resolve to the same row instead of being
                    // copied again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.pririnia.main.appointment.model.AppointmentListDBModel copy(Realm realm, AppointmentListDBModelColumnInfo columnInfo, com.pririnia.main.appointment.model.AppointmentListDBModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second request for the same source object during one copy returns the proxy stored
        // earlier, so no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.appointment.model.AppointmentListDBModel) cachedRealmObject;
        }

        com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) newObject).realmGet$appointmentList();
        if (appointmentListList != null) {
            // The new row's list is cleared before appending, so any links already in it are
            // replaced. A null source list skips the field and leaves the new row's list as it was
            // created.
            RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListRealmList = realmObjectCopy.realmGet$appointmentList();
            appointmentListRealmList.clear();
            for (int i = 0; i < appointmentListList.size(); i++) {
                com.pririnia.main.appointment.model.AppointmentModel appointmentListItem = appointmentListList.get(i);
                // Items already copied in this call, including objects still being copied further
                // up the graph, come from cache; an item listed twice therefore resolves to one
                // row and is linked twice.
                com.pririnia.main.appointment.model.AppointmentModel cacheappointmentList = (com.pririnia.main.appointment.model.AppointmentModel) cache.get(appointmentListItem);
                if (cacheappointmentList != null) {
                    appointmentListRealmList.add(cacheappointmentList);
                } else {
                    // Uncached items are copied through the item type's own copyOrUpdate with this
                    // call's update flag, and the same cache is passed on so links from deeper
                    // objects stay shared.
                    appointmentListRealmList.add(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentModelRealmProxy.AppointmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentModel.class), appointmentListItem, update, cache, flags));
                }
            }
        }

        // Same cached-or-copy rule for the business_status list.
        RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) newObject).realmGet$business_status();
        if (business_statusList != null) {
            RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusRealmList = realmObjectCopy.realmGet$business_status();
            business_statusRealmList.clear();
            for (int i = 0; i < business_statusList.size(); i++) {
                com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem = business_statusList.get(i);
                com.pririnia.main.appointment.model.AppointmentStatusModel cachebusiness_status = (com.pririnia.main.appointment.model.AppointmentStatusModel) cache.get(business_statusItem);
                if (cachebusiness_status != null) {
                    business_statusRealmList.add(cachebusiness_status);
                } else {
                    business_statusRealmList.add(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentStatusModel.class), business_statusItem, update, cache, flags));
                }
            }
        }

        // Same cached-or-copy rule for the location_statuses list.
        RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) newObject).realmGet$location_statuses();
        if (location_statusesList != null) {
            RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesRealmList = realmObjectCopy.realmGet$location_statuses();
            location_statusesRealmList.clear();
            for (int i = 0; i < location_statusesList.size(); i++) {
                com.pririnia.main.appointment.model.LocationStatus location_statusesItem = location_statusesList.get(i);
                com.pririnia.main.appointment.model.LocationStatus cachelocation_statuses = (com.pririnia.main.appointment.model.LocationStatus) cache.get(location_statusesItem);
                if (cachelocation_statuses != null) {
                    location_statusesRealmList.add(cachelocation_statuses);
                } else {
                    location_statusesRealmList.add(com_pririnia_main_appointment_model_LocationStatusRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_LocationStatusRealmProxy.LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class), location_statusesItem, update, cache, flags));
                }
            }
        }

        // Same cached-or-copy rule for the geoFenceLocation list.
        RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) newObject).realmGet$geoFenceLocation();
        if (geoFenceLocationList != null) {
            RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationRealmList = realmObjectCopy.realmGet$geoFenceLocation();
            geoFenceLocationRealmList.clear();
            for (int i = 0; i < geoFenceLocationList.size(); i++) {
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem = geoFenceLocationList.get(i);
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel cachegeoFenceLocation = (com.pririnia.main.appointment.geofence.GeoFenceLocationModel) cache.get(geoFenceLocationItem);
                if (cachegeoFenceLocation != null) {
                    geoFenceLocationRealmList.add(cachegeoFenceLocation);
                } else {
                    geoFenceLocationRealmList.add(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class), geoFenceLocationItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into realm without building any proxy and returns the row's object key. A
     * managed object of the same Realm file returns its key unchanged. Otherwise a row is created
     * for its id and each non-null list is appended by recursing through the child proxies'
     * insert. cache maps each source object to its row key so an object reached twice in the graph
     * is inserted only once.
     */
    public static long insert(Realm realm, com.pririnia.main.appointment.model.AppointmentListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentListDBModelColumnInfo columnInfo = (AppointmentListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // The lookup goes straight to the native table pointer with the int id, without
            // building a Row.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
        }
        // An existing row with the same id is an error here: throwDuplicatePrimaryKeyException
        // throws, so insert never overwrites. Example: with a row keyed 7 already stored,
        // inserting another object with id 7 throws; insertOrUpdate is the variant that reuses the
        // row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the key before the lists are walked lets a child that refers back to this object
        // find its row instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$appointmentList();
        if (appointmentListList != null) {
            // The OsList is opened on the row just created, and the links are appended in the
            // source list's order without any removeAll.
            OsList appointmentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appointmentListColKey);
            for (com.pririnia.main.appointment.model.AppointmentModel appointmentListItem : appointmentListList) {
                // A cached item, already written earlier in this call, reuses its row key;
                // otherwise the child proxy inserts it, records it in cache and returns its key.
                Long cacheItemIndexappointmentList = cache.get(appointmentListItem);
                if (cacheItemIndexappointmentList == null) {
                    cacheItemIndexappointmentList = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insert(realm, appointmentListItem, cache);
                }
                appointmentListOsList.addRow(cacheItemIndexappointmentList);
            }
        }

        // Same append-with-cache rule for business_status.
        RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$business_status();
        if (business_statusList != null) {
            OsList business_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.business_statusColKey);
            for (com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem : business_statusList) {
                Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                if (cacheItemIndexbusiness_status == null) {
                    cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, business_statusItem, cache);
                }
                business_statusOsList.addRow(cacheItemIndexbusiness_status);
            }
        }

        // Same append-with-cache rule for location_statuses.
        RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$location_statuses();
        if (location_statusesList != null) {
            OsList location_statusesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.location_statusesColKey);
            for (com.pririnia.main.appointment.model.LocationStatus location_statusesItem : location_statusesList) {
                Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                if (cacheItemIndexlocation_statuses == null) {
                    cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, location_statusesItem, cache);
                }
                location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
            }
        }

        // Same append-with-cache rule for geoFenceLocation.
        RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$geoFenceLocation();
        if (geoFenceLocationList != null) {
            OsList geoFenceLocationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.geoFenceLocationColKey);
            for (com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem : geoFenceLocationList) {
                Long cacheItemIndexgeoFenceLocation = cache.get(geoFenceLocationItem);
                if (cacheItemIndexgeoFenceLocation == null) {
                    cacheItemIndexgeoFenceLocation = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insert(realm, geoFenceLocationItem, cache);
                }
                geoFenceLocationOsList.addRow(cacheItemIndexgeoFenceLocation);
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insert logic for each object from the iterator, with the table,
     * native pointer and column keys looked up once for the whole batch. Objects already in cache,
     * or already managed by this Realm file, are only recorded and skipped; an id that already has
     * a row still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentListDBModelColumnInfo columnInfo = (AppointmentListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.appointment.model.AppointmentListDBModel object;
        while (objects.hasNext()) {
            object = (com.pririnia.main.appointment.model.AppointmentListDBModel) objects.next();
            // An object inserted earlier in this batch, for example as a child of a previous
            // object, is skipped so it does not trip the duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single insert, a stored row with the same id makes the whole call
                // throw at this object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$appointmentList();
            if (appointmentListList != null) {
                OsList appointmentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appointmentListColKey);
                for (com.pririnia.main.appointment.model.AppointmentModel appointmentListItem : appointmentListList) {
                    Long cacheItemIndexappointmentList = cache.get(appointmentListItem);
                    if (cacheItemIndexappointmentList == null) {
                        cacheItemIndexappointmentList = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insert(realm, appointmentListItem, cache);
                    }
                    appointmentListOsList.addRow(cacheItemIndexappointmentList);
                }
            }

            RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$business_status();
            if (business_statusList != null) {
                OsList business_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.business_statusColKey);
                for (com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem : business_statusList) {
                    Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                    if (cacheItemIndexbusiness_status == null) {
                        cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, business_statusItem, cache);
                    }
                    business_statusOsList.addRow(cacheItemIndexbusiness_status);
                }
            }

            RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$location_statuses();
            if (location_statusesList != null) {
                OsList location_statusesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.location_statusesColKey);
                for (com.pririnia.main.appointment.model.LocationStatus location_statusesItem : location_statusesList) {
                    Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                    if (cacheItemIndexlocation_statuses == null) {
                        cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, location_statusesItem, cache);
                    }
                    location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
                }
            }

            RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$geoFenceLocation();
            if (geoFenceLocationList != null) {
                OsList geoFenceLocationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.geoFenceLocationColKey);
                for (com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem : geoFenceLocationList) {
                    Long cacheItemIndexgeoFenceLocation = cache.get(geoFenceLocationItem);
                    if (cacheItemIndexgeoFenceLocation == null) {
                        cacheItemIndexgeoFenceLocation = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insert(realm, geoFenceLocationItem, cache);
                    }
                    geoFenceLocationOsList.addRow(cacheItemIndexgeoFenceLocation);
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of raising an error, and
     * each list is then made to match the source exactly. Children go through their own proxies'
     * insertOrUpdate, and cache again maps each source object to its row key so a shared child is
     * written once.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.appointment.model.AppointmentListDBModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentListDBModelColumnInfo columnInfo = (AppointmentListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
        }
        // No row with this id yet: a new one is created; otherwise rowIndex already names the row
        // to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // The OsList is opened even when the source list is null, because a null source still has
        // to clear links stored on a reused row.
        OsList appointmentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appointmentListColKey);
        RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$appointmentList();
        if (appointmentListList != null && appointmentListList.size() == appointmentListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = appointmentListList.size();
            // Equal lengths overwrite slot by slot with setRow, so the stored order becomes the
            // source order without any removal.
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.AppointmentModel appointmentListItem = appointmentListList.get(i);
                Long cacheItemIndexappointmentList = cache.get(appointmentListItem);
                if (cacheItemIndexappointmentList == null) {
                    cacheItemIndexappointmentList = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, appointmentListItem, cache);
                }
                appointmentListOsList.setRow(i, cacheItemIndexappointmentList);
            }
        } else {
            // Example: the reused row holds 4 links and the source has 2 items, so all 4 links are
            // removed and the 2 items appended. A null source list leaves the row with no links
            // for this field.
            appointmentListOsList.removeAll();
            if (appointmentListList != null) {
                for (com.pririnia.main.appointment.model.AppointmentModel appointmentListItem : appointmentListList) {
                    Long cacheItemIndexappointmentList = cache.get(appointmentListItem);
                    if (cacheItemIndexappointmentList == null) {
                        cacheItemIndexappointmentList = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, appointmentListItem, cache);
                    }
                    appointmentListOsList.addRow(cacheItemIndexappointmentList);
                }
            }
        }

        // Same overwrite-or-refill rule for business_status.
        OsList business_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.business_statusColKey);
        RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$business_status();
        if (business_statusList != null && business_statusList.size() == business_statusOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = business_statusList.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem = business_statusList.get(i);
                Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                if (cacheItemIndexbusiness_status == null) {
                    cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                }
                business_statusOsList.setRow(i, cacheItemIndexbusiness_status);
            }
        } else {
            business_statusOsList.removeAll();
            if (business_statusList != null) {
                for (com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem : business_statusList) {
                    Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                    if (cacheItemIndexbusiness_status == null) {
                        cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                    }
                    business_statusOsList.addRow(cacheItemIndexbusiness_status);
                }
            }
        }

        // Same overwrite-or-refill rule for location_statuses.
        OsList location_statusesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.location_statusesColKey);
        RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$location_statuses();
        if (location_statusesList != null && location_statusesList.size() == location_statusesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = location_statusesList.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.model.LocationStatus location_statusesItem = location_statusesList.get(i);
                Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                if (cacheItemIndexlocation_statuses == null) {
                    cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                }
                location_statusesOsList.setRow(i, cacheItemIndexlocation_statuses);
            }
        } else {
            location_statusesOsList.removeAll();
            if (location_statusesList != null) {
                for (com.pririnia.main.appointment.model.LocationStatus location_statusesItem : location_statusesList) {
                    Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                    if (cacheItemIndexlocation_statuses == null) {
                        cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                    }
                    location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
                }
            }
        }

        // Same overwrite-or-refill rule for geoFenceLocation.
        OsList geoFenceLocationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.geoFenceLocationColKey);
        RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$geoFenceLocation();
        if (geoFenceLocationList != null && geoFenceLocationList.size() == geoFenceLocationOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = geoFenceLocationList.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem = geoFenceLocationList.get(i);
                Long cacheItemIndexgeoFenceLocation = cache.get(geoFenceLocationItem);
                if (cacheItemIndexgeoFenceLocation == null) {
                    cacheItemIndexgeoFenceLocation = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, geoFenceLocationItem, cache);
                }
                geoFenceLocationOsList.setRow(i, cacheItemIndexgeoFenceLocation);
            }
        } else {
            geoFenceLocationOsList.removeAll();
            if (geoFenceLocationList != null) {
                for (com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem : geoFenceLocationList) {
                    Long cacheItemIndexgeoFenceLocation = cache.get(geoFenceLocationItem);
                    if (cacheItemIndexgeoFenceLocation == null) {
                        cacheItemIndexgeoFenceLocation = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, geoFenceLocationItem, cache);
                    }
                    geoFenceLocationOsList.addRow(cacheItemIndexgeoFenceLocation);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate logic for each object from the iterator, with the
     * table, native pointer and column keys looked up once for the batch. Objects already in
     * cache, or already managed by this Realm file, are recorded and skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long tableNativePtr = table.getNativePtr();
        AppointmentListDBModelColumnInfo columnInfo = (AppointmentListDBModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com.pririnia.main.appointment.model.AppointmentListDBModel object;
        while (objects.hasNext()) {
            object = (com.pririnia.main.appointment.model.AppointmentListDBModel) objects.next();
            // An object already written earlier in this batch, for example as another object's
            // child, is not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
            }
            // A matching row is reused, so an id met again in a later call overwrites that row's
            // lists.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            OsList appointmentListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.appointmentListColKey);
            RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$appointmentList();
            // The loop counter is named objectsCount because objects already names the iterator in
            // this method.
            if (appointmentListList != null && appointmentListList.size() == appointmentListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                int objectsCount = appointmentListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    com.pririnia.main.appointment.model.AppointmentModel appointmentListItem = appointmentListList.get(i);
                    Long cacheItemIndexappointmentList = cache.get(appointmentListItem);
                    if (cacheItemIndexappointmentList == null) {
                        cacheItemIndexappointmentList = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, appointmentListItem, cache);
                    }
                    appointmentListOsList.setRow(i, cacheItemIndexappointmentList);
                }
            } else {
                // A null or different-length source empties the stored list first, then appends
                // any items in order.
                appointmentListOsList.removeAll();
                if (appointmentListList != null) {
                    for (com.pririnia.main.appointment.model.AppointmentModel appointmentListItem : appointmentListList) {
                        Long cacheItemIndexappointmentList = cache.get(appointmentListItem);
                        if (cacheItemIndexappointmentList == null) {
                            cacheItemIndexappointmentList = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, appointmentListItem, cache);
                        }
                        appointmentListOsList.addRow(cacheItemIndexappointmentList);
                    }
                }
            }

            // Same overwrite-or-refill rule for business_status in the batch.
            OsList business_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.business_statusColKey);
            RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$business_status();
            if (business_statusList != null && business_statusList.size() == business_statusOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                int objectsCount = business_statusList.size();
                for (int i = 0; i < objectsCount; i++) {
                    com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem = business_statusList.get(i);
                    Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                    if (cacheItemIndexbusiness_status == null) {
                        cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                    }
                    business_statusOsList.setRow(i, cacheItemIndexbusiness_status);
                }
            } else {
                business_statusOsList.removeAll();
                if (business_statusList != null) {
                    for (com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem : business_statusList) {
                        Long cacheItemIndexbusiness_status = cache.get(business_statusItem);
                        if (cacheItemIndexbusiness_status == null) {
                            cacheItemIndexbusiness_status = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, business_statusItem, cache);
                        }
                        business_statusOsList.addRow(cacheItemIndexbusiness_status);
                    }
                }
            }

            // Same overwrite-or-refill rule for location_statuses in the batch.
            OsList location_statusesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.location_statusesColKey);
            RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$location_statuses();
            if (location_statusesList != null && location_statusesList.size() == location_statusesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                int objectsCount = location_statusesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    com.pririnia.main.appointment.model.LocationStatus location_statusesItem = location_statusesList.get(i);
                    Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                    if (cacheItemIndexlocation_statuses == null) {
                        cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                    }
                    location_statusesOsList.setRow(i, cacheItemIndexlocation_statuses);
                }
            } else {
                location_statusesOsList.removeAll();
                if (location_statusesList != null) {
                    for (com.pririnia.main.appointment.model.LocationStatus location_statusesItem : location_statusesList) {
                        Long cacheItemIndexlocation_statuses = cache.get(location_statusesItem);
                        if (cacheItemIndexlocation_statuses == null) {
                            cacheItemIndexlocation_statuses = com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, location_statusesItem, cache);
                        }
                        location_statusesOsList.addRow(cacheItemIndexlocation_statuses);
                    }
                }
            }

            // Same overwrite-or-refill rule for geoFenceLocation in the batch.
            OsList geoFenceLocationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.geoFenceLocationColKey);
            RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationList = ((com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) object).realmGet$geoFenceLocation();
            if (geoFenceLocationList != null && geoFenceLocationList.size() == geoFenceLocationOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
                int objectsCount = geoFenceLocationList.size();
                for (int i = 0; i < objectsCount; i++) {
                    com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem = geoFenceLocationList.get(i);
                    Long cacheItemIndexgeoFenceLocation = cache.get(geoFenceLocationItem);
                    if (cacheItemIndexgeoFenceLocation == null) {
                        cacheItemIndexgeoFenceLocation = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, geoFenceLocationItem, cache);
                    }
                    geoFenceLocationOsList.setRow(i, cacheItemIndexgeoFenceLocation);
                }
            } else {
                geoFenceLocationOsList.removeAll();
                if (geoFenceLocationList != null) {
                    for (com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem : geoFenceLocationList) {
                        Long cacheItemIndexgeoFenceLocation = cache.get(geoFenceLocationItem);
                        if (cacheItemIndexgeoFenceLocation == null) {
                            cacheItemIndexgeoFenceLocation = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, geoFenceLocationItem, cache);
                        }
                        geoFenceLocationOsList.addRow(cacheItemIndexgeoFenceLocation);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of realmObject that can be used outside the Realm, descending into
     * the four lists until maxDepth. Returns null when currentDepth is past maxDepth or the object
     * is null. cache maps each managed object to its unmanaged copy and the shallowest depth at
     * which that copy was filled, so shared and cyclic links share one copy.
     */
    public static com.pririnia.main.appointment.model.AppointmentListDBModel createDetachedCopy(com.pririnia.main.appointment.model.AppointmentListDBModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.appointment.model.AppointmentListDBModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.appointment.model.AppointmentListDBModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.appointment.model.AppointmentListDBModel) cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.appointment.model.AppointmentListDBModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface realmSource = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Setting id works here because unmanagedObject is a plain model, not a managed proxy
        // whose id setter would throw.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of appointmentList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$appointmentList(null);
        } else {
            RealmList<com.pririnia.main.appointment.model.AppointmentModel> managedappointmentListList = realmSource.realmGet$appointmentList();
            RealmList<com.pririnia.main.appointment.model.AppointmentModel> unmanagedappointmentListList = new RealmList<com.pririnia.main.appointment.model.AppointmentModel>();
            // The new list is attached before it is filled and the cache entry already exists, so
            // a child that links back here receives this same, partly filled copy.
            unmanagedCopy.realmSet$appointmentList(unmanagedappointmentListList);
            int nextDepth = currentDepth + 1;
            int size = managedappointmentListList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied one level deeper; an item whose copy returns null is still
                // added to the list.
                com.pririnia.main.appointment.model.AppointmentModel item = com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createDetachedCopy(managedappointmentListList.get(i), nextDepth, maxDepth, cache);
                unmanagedappointmentListList.add(item);
            }
        }

        // Deep copy of business_status
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$business_status(null);
        } else {
            RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> managedbusiness_statusList = realmSource.realmGet$business_status();
            RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> unmanagedbusiness_statusList = new RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel>();
            unmanagedCopy.realmSet$business_status(unmanagedbusiness_statusList);
            int nextDepth = currentDepth + 1;
            int size = managedbusiness_statusList.size();
            for (int i = 0; i < size; i++) {
                com.pririnia.main.appointment.model.AppointmentStatusModel item = com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createDetachedCopy(managedbusiness_statusList.get(i), nextDepth, maxDepth, cache);
                unmanagedbusiness_statusList.add(item);
            }
        }

        // Deep copy of location_statuses
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$location_statuses(null);
        } else {
            RealmList<com.pririnia.main.appointment.model.LocationStatus> managedlocation_statusesList = realmSource.realmGet$location_statuses();
            RealmList<com.pririnia.main.appointment.model.LocationStatus> unmanagedlocation_statusesList = new RealmList<com.pririnia.main.appointment.model.LocationStatus>();
            unmanagedCopy.realmSet$location_statuses(unmanagedlocation_statusesList);
            int nextDepth = currentDepth + 1;
            int size = managedlocation_statusesList.size();
            for (int i = 0; i < size; i++) {
                com.pririnia.main.appointment.model.LocationStatus item = com_pririnia_main_appointment_model_LocationStatusRealmProxy.createDetachedCopy(managedlocation_statusesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocation_statusesList.add(item);
            }
        }

        // Deep copy of geoFenceLocation
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$geoFenceLocation(null);
        } else {
            RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> managedgeoFenceLocationList = realmSource.realmGet$geoFenceLocation();
            RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> unmanagedgeoFenceLocationList = new RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel>();
            unmanagedCopy.realmSet$geoFenceLocation(unmanagedgeoFenceLocationList);
            int nextDepth = currentDepth + 1;
            int size = managedgeoFenceLocationList.size();
            for (int i = 0; i < size; i++) {
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel item = com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createDetachedCopy(managedgeoFenceLocationList.get(i), nextDepth, maxDepth, cache);
                unmanagedgeoFenceLocationList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's id and four lists in a
     * single builder write. Each list item resolves through cache or the item type's copyOrUpdate,
     * and a null source list is written as an empty list, so it clears the stored links.
     */
    static com.pririnia.main.appointment.model.AppointmentListDBModel update(Realm realm, AppointmentListDBModelColumnInfo columnInfo, com.pririnia.main.appointment.model.AppointmentListDBModel realmObject, com.pririnia.main.appointment.model.AppointmentListDBModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) realmObject;
        com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface realmObjectSource = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id written is the same as the stored one, since copyOrUpdate found this row by that
        // id, so the key does not change.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListList = realmObjectSource.realmGet$appointmentList();
        if (appointmentListList != null) {
            RealmList<com.pririnia.main.appointment.model.AppointmentModel> appointmentListManagedCopy = new RealmList<com.pririnia.main.appointment.model.AppointmentModel>();
            for (int i = 0; i < appointmentListList.size(); i++) {
                com.pririnia.main.appointment.model.AppointmentModel appointmentListItem = appointmentListList.get(i);
                com.pririnia.main.appointment.model.AppointmentModel cacheappointmentList = (com.pririnia.main.appointment.model.AppointmentModel) cache.get(appointmentListItem);
                if (cacheappointmentList != null) {
                    appointmentListManagedCopy.add(cacheappointmentList);
                } else {
                    // update is passed to the child as true whatever the caller asked for, whereas
                    // copy forwards its own flag.
                    appointmentListManagedCopy.add(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentModelRealmProxy.AppointmentModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentModel.class), appointmentListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.appointmentListColKey, appointmentListManagedCopy);
        } else {
            // A null source list becomes an empty list here, so the row's stored links for this
            // field are removed.
            builder.addObjectList(columnInfo.appointmentListColKey, new RealmList<com.pririnia.main.appointment.model.AppointmentModel>());
        }

        // Same cached-or-copyOrUpdate collection for business_status, written to the builder as
        // one list.
        RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusList = realmObjectSource.realmGet$business_status();
        if (business_statusList != null) {
            RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel> business_statusManagedCopy = new RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel>();
            for (int i = 0; i < business_statusList.size(); i++) {
                com.pririnia.main.appointment.model.AppointmentStatusModel business_statusItem = business_statusList.get(i);
                com.pririnia.main.appointment.model.AppointmentStatusModel cachebusiness_status = (com.pririnia.main.appointment.model.AppointmentStatusModel) cache.get(business_statusItem);
                if (cachebusiness_status != null) {
                    business_statusManagedCopy.add(cachebusiness_status);
                } else {
                    business_statusManagedCopy.add(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.AppointmentStatusModel.class), business_statusItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.business_statusColKey, business_statusManagedCopy);
        } else {
            builder.addObjectList(columnInfo.business_statusColKey, new RealmList<com.pririnia.main.appointment.model.AppointmentStatusModel>());
        }

        // Same collection for location_statuses.
        RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesList = realmObjectSource.realmGet$location_statuses();
        if (location_statusesList != null) {
            RealmList<com.pririnia.main.appointment.model.LocationStatus> location_statusesManagedCopy = new RealmList<com.pririnia.main.appointment.model.LocationStatus>();
            for (int i = 0; i < location_statusesList.size(); i++) {
                com.pririnia.main.appointment.model.LocationStatus location_statusesItem = location_statusesList.get(i);
                com.pririnia.main.appointment.model.LocationStatus cachelocation_statuses = (com.pririnia.main.appointment.model.LocationStatus) cache.get(location_statusesItem);
                if (cachelocation_statuses != null) {
                    location_statusesManagedCopy.add(cachelocation_statuses);
                } else {
                    location_statusesManagedCopy.add(com_pririnia_main_appointment_model_LocationStatusRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_LocationStatusRealmProxy.LocationStatusColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.model.LocationStatus.class), location_statusesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.location_statusesColKey, location_statusesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.location_statusesColKey, new RealmList<com.pririnia.main.appointment.model.LocationStatus>());
        }

        // Same collection for geoFenceLocation.
        RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationList = realmObjectSource.realmGet$geoFenceLocation();
        if (geoFenceLocationList != null) {
            RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel> geoFenceLocationManagedCopy = new RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel>();
            for (int i = 0; i < geoFenceLocationList.size(); i++) {
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel geoFenceLocationItem = geoFenceLocationList.get(i);
                com.pririnia.main.appointment.geofence.GeoFenceLocationModel cachegeoFenceLocation = (com.pririnia.main.appointment.geofence.GeoFenceLocationModel) cache.get(geoFenceLocationItem);
                if (cachegeoFenceLocation != null) {
                    geoFenceLocationManagedCopy.add(cachegeoFenceLocation);
                } else {
                    geoFenceLocationManagedCopy.add(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class), geoFenceLocationItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.geoFenceLocationColKey, geoFenceLocationManagedCopy);
        } else {
            builder.addObjectList(columnInfo.geoFenceLocationColKey, new RealmList<com.pririnia.main.appointment.geofence.GeoFenceLocationModel>());
        }

        // All values collected above are applied to the existing row together, and the proxy
        // passed in is returned, now showing the new values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid object, for example a deleted one or one from a closed Realm, prints this
        // text without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Shows the id and only the size of each list, never the linked objects, so the text stays
        // short and does not follow cycles. Example: id 7 with two appointments and empty other
        // lists gives AppointmentListDBModel =
        // proxy[{id:7},{appointmentList:RealmList<AppointmentModel>[2]},{business_status:RealmList<AppointmentStatusModel>[0]},...].
        StringBuilder stringBuilder = new StringBuilder("AppointmentListDBModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentList:");
        stringBuilder.append("RealmList<AppointmentModel>[");
        stringBuilder.append(realmGet$appointmentList().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_status:");
        stringBuilder.append("RealmList<AppointmentStatusModel>[");
        stringBuilder.append(realmGet$business_status().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location_statuses:");
        stringBuilder.append("RealmList<LocationStatus>[");
        stringBuilder.append(realmGet$location_statuses().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geoFenceLocation:");
        stringBuilder.append("RealmList<GeoFenceLocationModel>[");
        stringBuilder.append(realmGet$geoFenceLocation().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives Realm code access to the realm and row behind this object; it is null until
        // realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm file path, table name and object key with the usual 17 and 31 scheme,
        // all fields that equals also compares, so equal proxies get equal hashes. Field values
        // are not used, so the hash does not change when lists change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its high and low halves: key 5 contributes 5, and key
        // 0x100000002 contributes 2 XOR 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they point at the same object key in the same table, in
        // Realm files with the same path, the same frozen state and the same version; field values
        // are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy aAppointmentListDBModel = (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy)o;

        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aAppointmentListDBModel.proxyState.getRealm$realm();
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The frozen check and the version check mean a live object and a frozen snapshot of the
        // same row are not equal, and neither are two frozen snapshots taken at different
        // versions.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppointmentListDBModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aAppointmentListDBModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name, the same string used for the schema lookup, the expected
     * schema and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppointmentListDBModel";
    }

}
