/*
 * Binds the RxInfo model to a Realm table row, so that each realmGet$/realmSet$ accessor reads or
 * writes one column through proxyState using column keys cached in RxInfoColumnInfo. A proxy
 * becomes usable only once realm$injectObjectContext has copied the realm, the row and the
 * default-value settings from the object context, which callers such as newProxyInstance fill
 * before construction and clear after it. Static helpers bring data in from several sources: JSON
 * objects and streams, object graphs through copyOrUpdate/copy/update, and direct native writes
 * through insert/insertOrUpdate, while a cache maps each source object to its managed object or
 * row key. createDetachedCopy goes the other way and builds unmanaged copies down to a depth
 * limit. The licenses column links to License rows, so every path hands list items to the License
 * proxy's matching helper and passes it the same cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.securerx.model.License;
import com.pririnia.main.securerx.model.RxInfo;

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
 * Subclasses RxInfo so that field access goes through the realmGet$/realmSet$ accessors below
 * instead of plain fields. An instance stays unbound until realm$injectObjectContext assigns
 * proxyState, and almost every accessor dereferences proxyState without a null check, so a proxy
 * must never be used before that call.
 */
@SuppressWarnings("all")
public class com_pririnia_main_securerx_model_RxInfoRealmProxy extends com.pririnia.main.securerx.model.RxInfo
    implements RealmObjectProxy, com_pririnia_main_securerx_model_RxInfoRealmProxyInterface {

    /**
     * Caches the native key of each of the eight RxInfo columns, looked up once per schema so that
     * accessors never search for a column by name. The keys belong to the schema they were read
     * from and are passed as the column argument to every Row and Table call in this class.
     */
    static final class RxInfoColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, named after the property it addresses; addColumnDetails
         * fills each one in the schema constructor, and both copy paths must transfer all eight.
         */
        long user_idColKey;
        long licensesColKey;
        long signatureColKey;
        long npiColKey;
        long deaColKey;
        long previlege_rxColKey;
        long previlege_labColKey;
        long previlege_qrColKey;

        /**
         * Looks up each column by name in the "RxInfo" object schema. That name must match the one
         * used in createExpectedObjectSchemaInfo and getSimpleClassName, or the lookup reads a
         * different class or none.
         */
        RxInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 8 equals the number of addColumnDetails calls below, so adding or
            // removing a property means changing both.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RxInfo");
            // Each call registers the column under its Java field name and its internal name,
            // which are identical here, and returns the column key that the accessors use.
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.licensesColKey = addColumnDetails("licenses", "licenses", objectSchemaInfo);
            this.signatureColKey = addColumnDetails("signature", "signature", objectSchemaInfo);
            this.npiColKey = addColumnDetails("npi", "npi", objectSchemaInfo);
            this.deaColKey = addColumnDetails("dea", "dea", objectSchemaInfo);
            this.previlege_rxColKey = addColumnDetails("previlege_rx", "previlege_rx", objectSchemaInfo);
            this.previlege_labColKey = addColumnDetails("previlege_lab", "previlege_lab", objectSchemaInfo);
            this.previlege_qrColKey = addColumnDetails("previlege_qr", "previlege_qr", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes over src's shared
         * state and mutability, and copy(src, this) then transfers the eight keys that only this
         * subclass declares.
         */
        RxInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a mutable or immutable snapshot of this key set without
         * knowing the concrete key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RxInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be RxInfoColumnInfo instances; any other ColumnInfo makes
            // these casts throw ClassCastException.
            final RxInfoColumnInfo src = (RxInfoColumnInfo) rawSrc;
            final RxInfoColumnInfo dst = (RxInfoColumnInfo) rawDst;
            // Every key field has to be copied here. A key field added to the class but missing
            // from this list would keep its Java default of 0 in the copy, and accessors on the
            // copy would then address that column number instead.
            dst.user_idColKey = src.user_idColKey;
            dst.licensesColKey = src.licensesColKey;
            dst.signatureColKey = src.signatureColKey;
            dst.npiColKey = src.npiColKey;
            dst.deaColKey = src.deaColKey;
            dst.previlege_rxColKey = src.previlege_rxColKey;
            dst.previlege_labColKey = src.previlege_labColKey;
            dst.previlege_qrColKey = src.previlege_qrColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo, so
     * every caller receives the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to, taken from the object context in
     * realm$injectObjectContext and never reassigned afterwards.
     */
    private RxInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the accept-default flag and the excluded fields for this proxy; it
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.pririnia.main.securerx.model.RxInfo> proxyState;
    /**
     * Wrapper around the licenses link list, created by the first realmGet$licenses call and
     * returned by every later call instead of building a new wrapper.
     */
    private RealmList<com.pririnia.main.securerx.model.License> licensesRealmList;

    com_pririnia_main_securerx_model_RxInfoRealmProxy() {
        // Marks construction as finished, after which the setters stop treating writes as default
        // values and write through the row instead. This relies on proxyState having been assigned
        // before the constructor body runs; the only assignment in this class is in
        // realm$injectObjectContext.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a repeated call cannot rebind the proxy to
        // another row or column set.
        if (proxyState != null) {
            return;
        }

        // Reads the context that callers such as newProxyInstance and copyOrUpdate fill just
        // before constructing a proxy and clear right after. The cast requires the context to
        // carry an RxInfoColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (RxInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.pririnia.main.securerx.model.RxInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded fields matter only while construction is
        // unfinished; every setter checks them in its isUnderConstruction branch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$user_id() {
        // checkIfValid runs first in each accessor, so a read on a closed or invalid realm fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // user_id is not required in the schema, so a null cell maps to a null Long rather than to
        // 0.
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * Ignores any value while the proxy is under construction and throws once construction is
     * over. In this class the key is set only through createObjectInternal,
     * createRowWithPrimaryKey or an OsObjectBuilder.
     */
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key. It cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Because checkIfValid runs first, a closed or invalid realm reports that failure instead
        // of this exception.
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<com.pririnia.main.securerx.model.License> realmGet$licenses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (licensesRealmList != null) {
            return licensesRealmList;
        } else {
            // getModelList returns the native link list of the licenses column; wrapping it with
            // the License class and the realm lets callers read and change the links as License
            // objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.licensesColKey);
            licensesRealmList = new RealmList<com.pririnia.main.securerx.model.License>(com.pririnia.main.securerx.model.License.class, osList, proxyState.getRealm$realm());
            return licensesRealmList;
        }
    }

    public void realmSet$licenses(RealmList<com.pririnia.main.securerx.model.License> value) {
        // While constructing, a value is applied only when defaults are accepted and licenses is
        // not an excluded field. createOrUpdateUsingJsonObject excludes it whenever the JSON
        // supplies licenses, because it rebuilds the list itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("licenses")) {
                return;
            }
            // Elements of an unmanaged list cannot be linked directly. A fresh list is therefore
            // built that keeps null and managed elements and replaces every unmanaged element with
            // its copyToRealmOrUpdate result.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy belongs to a Realm rather than to another kind of
                // BaseRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.securerx.model.License> original = value;
                value = new RealmList<com.pririnia.main.securerx.model.License>();
                for (com.pririnia.main.securerx.model.License item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the list is used as given, so each element must already be a
        // managed proxy; the casts to RealmObjectProxy in both loops depend on that.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.licensesColKey);
        // A null value counts as zero elements and always goes to the clearing branch, because the
        // equal-length test requires a non-null value.
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
        // In most cases, this will be faster than clearing and re-adding every element from the received list.
        if (value != null && value.size() == links.size()) {
            // Example: with three existing links and a three-element value, positions 0 to 2 are
            // overwritten in place. With a two-element value, the list is emptied and two rows are
            // appended instead.
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.securerx.model.License linkedObject = value.get(i);
                // Each element is passed to checkValidObject before its object key is read and
                // stored.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing happens before the null check, so a null value leaves the list empty rather
            // than unchanged.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.securerx.model.License linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public String realmGet$signature() {
        proxyState.getRealm$realm().checkIfValid();
        // These string columns are not required in the schema, so a null cell comes back as null.
        return proxyState.getRow$realm().getString(columnInfo.signatureColKey);
    }

    public void realmSet$signature(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value goes straight to the table with a final true flag,
            // which the after-construction path never uses, and the method returns without calling
            // checkIfValid.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // The column is nullable, so null is stored through setNull and never passed to
            // setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.signatureColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.signatureColKey, value);
        }
    }

    public String realmGet$npi() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.npiColKey);
    }

    /**
     * Follows the same two-phase write as realmSet$signature, applied to the npi column.
     */
    public void realmSet$npi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.npiColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.npiColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.npiColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.npiColKey, value);
        }
    }

    public String realmGet$dea() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deaColKey);
    }

    /**
     * Follows the same two-phase write as realmSet$signature, applied to the dea column.
     */
    public void realmSet$dea(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deaColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deaColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deaColKey, value);
        }
    }

    public int realmGet$previlege_rx() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit long and the cast keeps only its low 32 bits, so a stored
        // 4294967297 would read back as 1. Values written through the int setters in this class
        // always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.previlege_rxColKey);
    }

    public void realmSet$previlege_rx(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // The column is a required int, so unlike the string setters there is no null branch;
            // a construction-time write goes to the table with the true flag.
            row.getTable().setLong(columnInfo.previlege_rxColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.previlege_rxColKey, value);
    }

    /**
     * Reads previlege_lab with the same validity check and long-to-int narrowing as
     * realmGet$previlege_rx.
     */
    public int realmGet$previlege_lab() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.previlege_labColKey);
    }

    public void realmSet$previlege_lab(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.previlege_labColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.previlege_labColKey, value);
    }

    /**
     * Reads previlege_qr with the same validity check and long-to-int narrowing as
     * realmGet$previlege_rx.
     */
    public int realmGet$previlege_qr() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.previlege_qrColKey);
    }

    public void realmSet$previlege_qr(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.previlege_qrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.previlege_qrColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the schema this proxy expects: class "RxInfo" with 8 persisted and 0 computed
        // properties. That count must match the properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RxInfo", false, 8, 0);
        // The three booleans mark primary key, indexed and required, in that order. user_id is the
        // primary key but is not required, which matches its nullable Long accessors.
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, true, false, false);
        // licenses is a list of links whose target objects live in the "License" class.
        builder.addPersistedLinkProperty("", "licenses", RealmFieldType.LIST, "License");
        builder.addPersistedProperty("", "signature", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "npi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dea", RealmFieldType.STRING, false, false, false);
        // The three previlege_ int columns are required, which is why every JSON path rejects null
        // for them.
        builder.addPersistedProperty("", "previlege_rx", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "previlege_lab", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "previlege_qr", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from the given schema; proxies later read them back through the
     * realm schema's getColumnInfo.
     */
    public static RxInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RxInfoColumnInfo(schemaInfo);
    }

    /**
     * getSimpleClassName and INTERNAL_CLASS_NAME return the same "RxInfo" used by the schema
     * builder and by RxInfoColumnInfo, so the four must change together.
     */
    public static String getSimpleClassName() {
        return "RxInfo";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RxInfo";
    }

    /**
     * Applies a JSONObject to a managed RxInfo. When update is set, an existing row with the same
     * user_id is reused; otherwise a new object is created with that key. Only the keys present in
     * the JSON are written afterwards, so absent keys keep their stored or default values.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.RxInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the fields whose defaults must not be applied during creation, because the JSON
        // is about to set them.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.pririnia.main.securerx.model.RxInfo obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
            RxInfoColumnInfo columnInfo = (RxInfoColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class);
            long pkColumnKey = columnInfo.user_idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for an explicit null and also for a missing key. So with
            // update set, a JSON lacking user_id looks for the row whose key is null, and if none
            // exists it falls through to the missing-key exception below.
            if (json.isNull("user_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("user_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A matching row is wrapped in a proxy with defaults turned off. The finally block
                // clears the context even when construction throws, so a later construction cannot
                // pick up this row by mistake.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_securerx_model_RxInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding licenses stops creation from applying the model's default list, since the
            // list is rebuilt from the JSON below anyway.
            if (json.has("licenses")) {
                excludeFields.add("licenses");
            }
            // Here has, not isNull, decides whether the key exists. A missing user_id throws,
            // while an explicit null creates an object with a null key.
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    // The true argument accepts the model's default values for every field not
                    // listed in excludeFields.
                    obj = (io.realm.com_pririnia_main_securerx_model_RxInfoRealmProxy) realm.createObjectInternal(com.pririnia.main.securerx.model.RxInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_securerx_model_RxInfoRealmProxy) realm.createObjectInternal(com.pririnia.main.securerx.model.RxInfo.class, json.getLong("user_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        }

        final com_pririnia_main_securerx_model_RxInfoRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) obj;
        // A null licenses value passes null to realmSet$licenses, which empties the link list. An
        // array first clears the list and then appends one License per element, each created or
        // updated with the same update flag.
        if (json.has("licenses")) {
            if (json.isNull("licenses")) {
                objProxy.realmSet$licenses(null);
            } else {
                objProxy.realmGet$licenses().clear();
                JSONArray array = json.getJSONArray("licenses");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, because getJSONObject throws
                    // JSONException for anything else.
                    com.pririnia.main.securerx.model.License item = com_pririnia_main_securerx_model_LicenseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$licenses().add(item);
                }
            }
        }
        if (json.has("signature")) {
            if (json.isNull("signature")) {
                objProxy.realmSet$signature(null);
            } else {
                objProxy.realmSet$signature((String) json.getString("signature"));
            }
        }
        if (json.has("npi")) {
            if (json.isNull("npi")) {
                objProxy.realmSet$npi(null);
            } else {
                objProxy.realmSet$npi((String) json.getString("npi"));
            }
        }
        if (json.has("dea")) {
            if (json.isNull("dea")) {
                objProxy.realmSet$dea(null);
            } else {
                objProxy.realmSet$dea((String) json.getString("dea"));
            }
        }
        // The three int fields are required, so an explicit null throws IllegalArgumentException.
        // Any fields handled earlier in this method have already been written to the object by
        // then.
        if (json.has("previlege_rx")) {
            if (json.isNull("previlege_rx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previlege_rx' to null.");
            } else {
                objProxy.realmSet$previlege_rx((int) json.getInt("previlege_rx"));
            }
        }
        if (json.has("previlege_lab")) {
            if (json.isNull("previlege_lab")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previlege_lab' to null.");
            } else {
                objProxy.realmSet$previlege_lab((int) json.getInt("previlege_lab"));
            }
        }
        if (json.has("previlege_qr")) {
            if (json.isNull("previlege_qr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previlege_qr' to null.");
            } else {
                objProxy.realmSet$previlege_qr((int) json.getInt("previlege_qr"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged RxInfo and then passes it to
     * copyToRealmOrUpdate. An existing row with the same user_id is therefore updated rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.securerx.model.RxInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether user_id appeared at all; an explicit null still counts as present.
        boolean jsonHasPrimaryKey = false;
        final com.pririnia.main.securerx.model.RxInfo obj = new com.pririnia.main.securerx.model.RxInfo();
        final com_pririnia_main_securerx_model_RxInfoRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly. Any name not listed falls through to the last branch,
            // where its value is skipped together with any nested content.
            if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    // A null token must still be consumed before continuing, or the next nextName
                    // call would meet a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("licenses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$licenses(null);
                } else {
                    // A fresh unmanaged list is set first, so the loop can append to it through
                    // realmGet$licenses.
                    objProxy.realmSet$licenses(new RealmList<com.pririnia.main.securerx.model.License>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The License proxy's stream reader consumes one array element per call,
                        // which keeps this loop in step with the array.
                        com.pririnia.main.securerx.model.License item = com_pririnia_main_securerx_model_LicenseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$licenses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("signature")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signature((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signature(null);
                }
            } else if (name.equals("npi")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$npi((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$npi(null);
                }
            } else if (name.equals("dea")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dea((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dea(null);
                }
            } else if (name.equals("previlege_rx")) {
                // The null is consumed before throwing, and nothing is stored, because
                // copyToRealmOrUpdate is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'previlege_rx' to null.");
                } else {
                    objProxy.realmSet$previlege_rx((int) reader.nextInt());
                }
            } else if (name.equals("previlege_lab")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'previlege_lab' to null.");
                } else {
                    objProxy.realmSet$previlege_lab((int) reader.nextInt());
                }
            } else if (name.equals("previlege_qr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'previlege_qr' to null.");
                } else {
                    objProxy.realmSet$previlege_qr((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing user_id is
        // reported after every other field was consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        // The unmanaged object is left behind, and the caller receives the managed result that
        // copyToRealmOrUpdate returns.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row and this
     * class's column info, the proxy is constructed, and the context is cleared right after so
     * later constructions do not inherit it.
     */
    static com_pririnia_main_securerx_model_RxInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are off (false) and no fields are excluded, so no setter writes to the row
        // while the proxy is being constructed.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_securerx_model_RxInfoRealmProxy obj = new io.realm.com_pririnia_main_securerx_model_RxInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Copies one RxInfo into the realm. A managed object of the same realm file is returned as it
     * is and a cache hit is reused. Otherwise, when update is set, the row with a matching user_id
     * is overwritten; in every other case the object is copied into a new row.
     */
    public static com.pririnia.main.securerx.model.RxInfo copyOrUpdate(Realm realm, RxInfoColumnInfo columnInfo, com.pririnia.main.securerx.model.RxInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied as if they were unmanaged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy whose realm runs on another thread is rejected. One whose realm path
                // equals this realm's path is already stored here and comes back unchanged.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one copy operation, the cache maps each source object to its managed counterpart,
        // so shared or repeated references end up as a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.securerx.model.RxInfo) cachedRealmObject;
        }

        com.pririnia.main.securerx.model.RxInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
            long pkColumnKey = columnInfo.user_idColKey;
            long rowIndex = Table.NO_MATCH;
            Number value = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            // No row with this key means there is nothing to update, so the object is copied even
            // though update was requested. copy still receives update=true and passes it on to the
            // License items.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_securerx_model_RxInfoRealmProxy();
                    // Caching before update runs means any later reference to the same source
                    // object during this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update=true and user_id 7 already stored, update() overwrites that row.
        // With user_id 7 absent, copy() creates a new row. With update=false, copy() always runs
        // and creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object's values. Scalar columns go into an OsObjectBuilder, the
     * row is created and its proxy cached, and only then are the License links filled in.
     */
    public static com.pririnia.main.securerx.model.RxInfo copy(Realm realm, RxInfoColumnInfo columnInfo, com.pririnia.main.securerx.model.RxInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.securerx.model.RxInfo) cachedRealmObject;
        }

        com_pririnia_main_securerx_model_RxInfoRealmProxyInterface unmanagedSource = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.user_idColKey, unmanagedSource.realmGet$user_id());
        // Null strings are passed on as they are, and the builder stores them in these nullable
        // columns.
        builder.addString(columnInfo.signatureColKey, unmanagedSource.realmGet$signature());
        builder.addString(columnInfo.npiColKey, unmanagedSource.realmGet$npi());
        builder.addString(columnInfo.deaColKey, unmanagedSource.realmGet$dea());
        builder.addInteger(columnInfo.previlege_rxColKey, unmanagedSource.realmGet$previlege_rx());
        builder.addInteger(columnInfo.previlege_labColKey, unmanagedSource.realmGet$previlege_lab());
        builder.addInteger(columnInfo.previlege_qrColKey, unmanagedSource.realmGet$previlege_qr());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the new row through the same context mechanism that
        // newProxyInstance uses.
        com_pririnia_main_securerx_model_RxInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.securerx.model.License> licensesList = unmanagedSource.realmGet$licenses();
        if (licensesList != null) {
            RealmList<com.pririnia.main.securerx.model.License> licensesManagedCopy = realmObjectCopy.realmGet$licenses();
            // The new row's list is cleared before appending, so it ends up holding exactly the
            // source elements in source order.
            licensesManagedCopy.clear();
            for (int i = 0; i < licensesList.size(); i++) {
                com.pririnia.main.securerx.model.License licensesItem = licensesList.get(i);
                // A License already copied in this operation is linked again rather than copied a
                // second time. Any other License is handed to the License proxy's copyOrUpdate
                // with the same cache and flags.
                com.pririnia.main.securerx.model.License cachelicenses = (com.pririnia.main.securerx.model.License) cache.get(licensesItem);
                if (cachelicenses != null) {
                    licensesManagedCopy.add(cachelicenses);
                } else {
                    licensesManagedCopy.add(com_pririnia_main_securerx_model_LicenseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_LicenseRealmProxy.LicenseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.License.class), licensesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without creating proxies and returns its row
     * key. A key that already exists in the table is reported through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, com.pririnia.main.securerx.model.RxInfo object, Map<RealmModel,Long> cache) {
        // A non-frozen proxy already stored in this realm's file is not written again; its
        // existing key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
        long tableNativePtr = table.getNativePtr();
        RxInfoColumnInfo columnInfo = (RxInfoColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class);
        long pkColumnKey = columnInfo.user_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = (Object) ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id();
        // A null user_id is looked up as a null key, so a second object with a null key also
        // reaches the duplicate check.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
        } else {
            // The duplicate is reported before the cache or any column is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the License links are written, so a recursive insert that
        // reaches this same object finds it in the cache.
        cache.put(object, rowIndex);
        RealmList<com.pririnia.main.securerx.model.License> licensesList = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$licenses();
        if (licensesList != null) {
            // Items already in the cache are linked by their stored key. Any other item is
            // inserted by the License proxy, and the key it returns is linked.
            OsList licensesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.licensesColKey);
            for (com.pririnia.main.securerx.model.License licensesItem : licensesList) {
                Long cacheItemIndexlicenses = cache.get(licensesItem);
                if (cacheItemIndexlicenses == null) {
                    cacheItemIndexlicenses = com_pririnia_main_securerx_model_LicenseRealmProxy.insert(realm, licensesItem, cache);
                }
                licensesOsList.addRow(cacheItemIndexlicenses);
            }
        }
        String realmGet$signature = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$signature();
        // A null string is skipped rather than written as null, which leaves the value the fresh
        // row was created with.
        if (realmGet$signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
        }
        String realmGet$npi = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$npi();
        if (realmGet$npi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.npiColKey, rowIndex, realmGet$npi, false);
        }
        String realmGet$dea = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$dea();
        if (realmGet$dea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deaColKey, rowIndex, realmGet$dea, false);
        }
        // The final false argument, also used for the strings, is the opposite of the true flag
        // that the setters pass while under construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.previlege_rxColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_rx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.previlege_labColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_lab(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.previlege_qrColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_qr(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are looked up once,
     * and each object then goes through the same steps as a single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
        long tableNativePtr = table.getNativePtr();
        RxInfoColumnInfo columnInfo = (RxInfoColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class);
        long pkColumnKey = columnInfo.user_idColKey;
        com.pririnia.main.securerx.model.RxInfo object = null;
        while (objects.hasNext()) {
            object =  (com.pririnia.main.securerx.model.RxInfo) objects.next();
            // An object already present in the cache, such as a repeat later in the same iterator,
            // is skipped without a second duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm file are not rewritten; their existing key is
                    // only recorded in the cache.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = (Object) ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<com.pririnia.main.securerx.model.License> licensesList = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$licenses();
            if (licensesList != null) {
                OsList licensesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.licensesColKey);
                for (com.pririnia.main.securerx.model.License licensesItem : licensesList) {
                    Long cacheItemIndexlicenses = cache.get(licensesItem);
                    if (cacheItemIndexlicenses == null) {
                        cacheItemIndexlicenses = com_pririnia_main_securerx_model_LicenseRealmProxy.insert(realm, licensesItem, cache);
                    }
                    licensesOsList.addRow(cacheItemIndexlicenses);
                }
            }
            String realmGet$signature = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$signature();
            if (realmGet$signature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
            }
            String realmGet$npi = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$npi();
            if (realmGet$npi != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.npiColKey, rowIndex, realmGet$npi, false);
            }
            String realmGet$dea = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$dea();
            if (realmGet$dea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deaColKey, rowIndex, realmGet$dea, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.previlege_rxColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_rx(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.previlege_labColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_lab(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.previlege_qrColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_qr(), false);
        }
    }

    /**
     * Works like insert, except that a row with the same user_id is reused and overwritten instead
     * of being reported as a duplicate. The returned value is that row's key.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.securerx.model.RxInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
        long tableNativePtr = table.getNativePtr();
        RxInfoColumnInfo columnInfo = (RxInfoColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class);
        long pkColumnKey = columnInfo.user_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = (Object) ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
        }
        cache.put(object, rowIndex);
        // The link list is read from the row itself, because a reused row may already hold links
        // from an earlier write.
        OsList licensesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.licensesColKey);
        RealmList<com.pririnia.main.securerx.model.License> licensesList = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$licenses();
        // Example: if the row links three Licenses and the source lists three, each position is
        // overwritten with setRow. A source of two elements, or a null source, empties the list
        // first and then appends whatever elements there are.
        if (licensesList != null && licensesList.size() == licensesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
            // In most cases, this will be faster than clearing and re-adding every element from the received list.
            int objects = licensesList.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.securerx.model.License licensesItem = licensesList.get(i);
                Long cacheItemIndexlicenses = cache.get(licensesItem);
                if (cacheItemIndexlicenses == null) {
                    cacheItemIndexlicenses = com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, licensesItem, cache);
                }
                licensesOsList.setRow(i, cacheItemIndexlicenses);
            }
        } else {
            licensesOsList.removeAll();
            if (licensesList != null) {
                for (com.pririnia.main.securerx.model.License licensesItem : licensesList) {
                    Long cacheItemIndexlicenses = cache.get(licensesItem);
                    if (cacheItemIndexlicenses == null) {
                        cacheItemIndexlicenses = com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, licensesItem, cache);
                    }
                    licensesOsList.addRow(cacheItemIndexlicenses);
                }
            }
        }
        String realmGet$signature = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$signature();
        if (realmGet$signature != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
        } else {
            // Unlike insert, a null string is written explicitly, because a reused row may still
            // hold an old value that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, rowIndex, false);
        }
        String realmGet$npi = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$npi();
        if (realmGet$npi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.npiColKey, rowIndex, realmGet$npi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.npiColKey, rowIndex, false);
        }
        String realmGet$dea = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$dea();
        if (realmGet$dea != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deaColKey, rowIndex, realmGet$dea, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deaColKey, rowIndex, false);
        }
        // The three required int columns are always overwritten, since they have no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.previlege_rxColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_rx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.previlege_labColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_lab(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.previlege_qrColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_qr(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Lookups are hoisted out of the loop, and each object follows
     * the same find-or-create, list reconciliation and column writes as the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
        long tableNativePtr = table.getNativePtr();
        RxInfoColumnInfo columnInfo = (RxInfoColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.RxInfo.class);
        long pkColumnKey = columnInfo.user_idColKey;
        com.pririnia.main.securerx.model.RxInfo object = null;
        while (objects.hasNext()) {
            object =  (com.pririnia.main.securerx.model.RxInfo) objects.next();
            // An object already present in the cache is skipped, so a repeated object is written
            // only once per call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = (Object) ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$user_id());
            }
            cache.put(object, rowIndex);
            OsList licensesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.licensesColKey);
            RealmList<com.pririnia.main.securerx.model.License> licensesList = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$licenses();
            // Uses the same equal-length reconciliation as the single insertOrUpdate: overwrite by
            // position when the sizes match, otherwise clear and append.
            if (licensesList != null && licensesList.size() == licensesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
                // In most cases, this will be faster than clearing and re-adding every element from the received list.
                int objectsize = licensesList.size();
                for (int i = 0; i < objectsize; i++) {
                    com.pririnia.main.securerx.model.License licensesItem = licensesList.get(i);
                    Long cacheItemIndexlicenses = cache.get(licensesItem);
                    if (cacheItemIndexlicenses == null) {
                        cacheItemIndexlicenses = com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, licensesItem, cache);
                    }
                    licensesOsList.setRow(i, cacheItemIndexlicenses);
                }
            } else {
                licensesOsList.removeAll();
                if (licensesList != null) {
                    for (com.pririnia.main.securerx.model.License licensesItem : licensesList) {
                        Long cacheItemIndexlicenses = cache.get(licensesItem);
                        if (cacheItemIndexlicenses == null) {
                            cacheItemIndexlicenses = com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, licensesItem, cache);
                        }
                        licensesOsList.addRow(cacheItemIndexlicenses);
                    }
                }
            }
            String realmGet$signature = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$signature();
            if (realmGet$signature != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureColKey, rowIndex, realmGet$signature, false);
            } else {
                // Clears a stale value left in a reused row, as in the single insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.signatureColKey, rowIndex, false);
            }
            String realmGet$npi = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$npi();
            if (realmGet$npi != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.npiColKey, rowIndex, realmGet$npi, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.npiColKey, rowIndex, false);
            }
            String realmGet$dea = ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$dea();
            if (realmGet$dea != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deaColKey, rowIndex, realmGet$dea, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deaColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.previlege_rxColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_rx(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.previlege_labColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_lab(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.previlege_qrColKey, rowIndex, ((com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) object).realmGet$previlege_qr(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed RxInfo, following License links until maxDepth. The
     * cache maps each managed object to its copy and to the shallowest depth at which it was
     * filled, so shared objects are copied only once.
     */
    public static com.pririnia.main.securerx.model.RxInfo createDetachedCopy(com.pririnia.main.securerx.model.RxInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, the result is null; when called for a list
        // element, that null becomes the list entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.securerx.model.RxInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.securerx.model.RxInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.securerx.model.RxInfo) cachedObject.object;
            }
            unmanagedObject = (com.pririnia.main.securerx.model.RxInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_securerx_model_RxInfoRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_RxInfoRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of licenses
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so a null
            // licenses on a detached copy can mean the limit was reached.
            unmanagedCopy.realmSet$licenses(null);
        } else {
            RealmList<com.pririnia.main.securerx.model.License> managedlicensesList = realmSource.realmGet$licenses();
            RealmList<com.pririnia.main.securerx.model.License> unmanagedlicensesList = new RealmList<com.pririnia.main.securerx.model.License>();
            // The list is attached before it is filled, so the copy holds the very list that
            // receives the elements.
            unmanagedCopy.realmSet$licenses(unmanagedlicensesList);
            // Elements are copied one level deeper. With maxDepth 1 and currentDepth 0, each
            // License is copied at depth 1, where its own depth check applies.
            int nextDepth = currentDepth + 1;
            int size = managedlicensesList.size();
            for (int i = 0; i < size; i++) {
                com.pririnia.main.securerx.model.License item = com_pririnia_main_securerx_model_LicenseRealmProxy.createDetachedCopy(managedlicensesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlicensesList.add(item);
            }
        }

        // Deep copy of signature
        unmanagedCopy.realmSet$signature(realmSource.realmGet$signature());

        // Deep copy of npi
        unmanagedCopy.realmSet$npi(realmSource.realmGet$npi());

        // Deep copy of dea
        unmanagedCopy.realmSet$dea(realmSource.realmGet$dea());

        // Deep copy of previlege_rx
        unmanagedCopy.realmSet$previlege_rx(realmSource.realmGet$previlege_rx());

        // Deep copy of previlege_lab
        unmanagedCopy.realmSet$previlege_lab(realmSource.realmGet$previlege_lab());

        // Deep copy of previlege_qr
        unmanagedCopy.realmSet$previlege_qr(realmSource.realmGet$previlege_qr());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, user_id
     * included, and returns realmObject itself rather than a new proxy.
     */
    static com.pririnia.main.securerx.model.RxInfo update(Realm realm, RxInfoColumnInfo columnInfo, com.pririnia.main.securerx.model.RxInfo realmObject, com.pririnia.main.securerx.model.RxInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_securerx_model_RxInfoRealmProxyInterface realmObjectTarget = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) realmObject;
        com_pririnia_main_securerx_model_RxInfoRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_RxInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.securerx.model.RxInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // user_id is written with the same value that located this row in copyOrUpdate.
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        // License items are resolved through the cache first. The rest go through the License
        // proxy's copyOrUpdate with update forced to true, regardless of the caller's flag.
        RealmList<com.pririnia.main.securerx.model.License> licensesList = realmObjectSource.realmGet$licenses();
        if (licensesList != null) {
            RealmList<com.pririnia.main.securerx.model.License> licensesManagedCopy = new RealmList<com.pririnia.main.securerx.model.License>();
            for (int i = 0; i < licensesList.size(); i++) {
                com.pririnia.main.securerx.model.License licensesItem = licensesList.get(i);
                com.pririnia.main.securerx.model.License cachelicenses = (com.pririnia.main.securerx.model.License) cache.get(licensesItem);
                if (cachelicenses != null) {
                    licensesManagedCopy.add(cachelicenses);
                } else {
                    com_pririnia_main_securerx_model_LicenseRealmProxy.LicenseColumnInfo licenseColumnInfo = (com_pririnia_main_securerx_model_LicenseRealmProxy.LicenseColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.securerx.model.License.class);
                    licensesManagedCopy.add(com_pririnia_main_securerx_model_LicenseRealmProxy.copyOrUpdate(realm, licenseColumnInfo, licensesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.licensesColKey, licensesManagedCopy);
        } else {
            // A null source list is written as an empty list, which removes every existing link of
            // the row.
            builder.addObjectList(columnInfo.licensesColKey, new RealmList<com.pririnia.main.securerx.model.License>());
        }
        builder.addString(columnInfo.signatureColKey, realmObjectSource.realmGet$signature());
        builder.addString(columnInfo.npiColKey, realmObjectSource.realmGet$npi());
        builder.addString(columnInfo.deaColKey, realmObjectSource.realmGet$dea());
        builder.addInteger(columnInfo.previlege_rxColKey, realmObjectSource.realmGet$previlege_rx());
        builder.addInteger(columnInfo.previlege_labColKey, realmObjectSource.realmGet$previlege_lab());
        builder.addInteger(columnInfo.previlege_qrColKey, realmObjectSource.realmGet$previlege_qr());
        // Nothing is written to the row until this call, which then applies all the collected
        // values to the existing object.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one that was deleted or whose realm is closed, prints a fixed
        // text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RxInfo = proxy[");
        stringBuilder.append("{user_id:");
        // A null value prints as the text null, and user_id 7 prints as {user_id:7}.
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licenses:");
        // Only the number of licenses is printed, not the License values; two links print as
        // RealmList<License>[2].
        stringBuilder.append("RealmList<License>[").append(realmGet$licenses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signature:");
        stringBuilder.append(realmGet$signature() != null ? realmGet$signature() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{npi:");
        stringBuilder.append(realmGet$npi() != null ? realmGet$npi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dea:");
        stringBuilder.append(realmGet$dea() != null ? realmGet$dea() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previlege_rx:");
        stringBuilder.append(realmGet$previlege_rx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previlege_lab:");
        stringBuilder.append(realmGet$previlege_lab());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previlege_qr:");
        stringBuilder.append(realmGet$previlege_qr());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives helpers such as insert and copyOrUpdate access to this proxy's realm and row, so they
     * can recognise objects that are already stored.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Depends on the realm file path, the table name and the object key, not on field values. The
     * hash therefore stays the same when fields change, but it needs a bound and valid proxyState.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each part, so the order of path, table
        // and key affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. Key 5 stays 5,
        // while key 4294967296 (high half 1, low half 0) becomes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
