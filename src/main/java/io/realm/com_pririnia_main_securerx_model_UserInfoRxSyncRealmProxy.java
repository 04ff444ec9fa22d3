/*
 * Maps the UserInfoRxSync model onto a Realm table row that has a nullable integer primary key,
 * user_id, and two single-object links, specializations and rx_info. UserInfoRxSyncColumnInfo
 * resolves the column keys, and the accessors read and write the bound row through proxyState,
 * which a thread-local object context fills when a proxy is built. The static entry points (JSON
 * import, copyOrUpdate/copy/update, insert/insertOrUpdate and createDetachedCopy) all find or
 * create the row by primary key first and then handle the two links. For the links they recurse
 * into the AllUserSpecialization and RxInfo proxies, and they share a cache map so that an object
 * reached twice, or through a cycle, is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.securerx.model.AllUserSpecialization;
import com.pririnia.main.securerx.model.RxInfo;
import com.pririnia.main.securerx.model.UserInfoRxSync;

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

public class com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy extends UserInfoRxSync
    implements RealmObjectProxy, com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface {

    /**
     * Holds the table's column keys, resolved from the schema of the open Realm. Every accessor
     * and static writer reads its column keys from here rather than from fixed indexes.
     */
    static final class UserInfoRxSyncColumnInfo extends ColumnInfo {
        long user_idColKey;
        long specializationsColKey;
        long rx_infoColKey;

        /**
         * super(3) sizes the details for exactly the three persisted properties registered below.
         * A property added to the model needs a new key field, a new addColumnDetails call and a
         * matching count.
         */
        UserInfoRxSyncColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserInfoRxSync");
            this.user_idColKey = this.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.specializationsColKey = this.addColumnDetails("specializations", "specializations", objectSchemaInfo);
            // rx_info is the one property given a second, different name, rxInfo. It must match
            // the link property declared in createExpectedObjectSchemaInfo, or the key lookup will
            // not find the column.
            this.rx_infoColKey = this.addColumnDetails("rx_info", "rxInfo", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies the shared details, and
         * copy(src, this) then transfers the three key fields that only this subclass knows about.
         */
        UserInfoRxSyncColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserInfoRxSyncColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserInfoRxSyncColumnInfo src = (UserInfoRxSyncColumnInfo) rawSrc;
            final UserInfoRxSyncColumnInfo dst = (UserInfoRxSyncColumnInfo) rawDst;
            dst.user_idColKey = src.user_idColKey;
            dst.specializationsColKey = src.specializationsColKey;
            dst.rx_infoColKey = src.rx_infoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext. Until that runs, every accessor would fail on
     * it.
     */
    private UserInfoRxSyncColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row, the default-value flag and the excluded fields.
     * Every getter and setter reads through it.
     */
    private ProxyState<UserInfoRxSync> proxyState;

    /**
     * proxyState is expected to be non-null by this point, filled from the thread-local context by
     * realm$injectObjectContext. Each creation site in this class sets that context before calling
     * new and clears it afterward.
     */
    com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent, so a second call cannot rebind an already
        // bound proxy to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and set by the caller just before construction. Its Realm,
        // row, column info, default-value flag and excluded fields are copied here into this
        // proxy's state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserInfoRxSyncColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserInfoRxSync>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check runs before getLong, so a stored null is returned as null and not read as
        // a number.
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    @Override
    public void realmSet$user_id(Long value) {
        // While the proxy is under construction, the primary key has already been written when the
        // row was created, so this call is silently ignored.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction: the primary key is fixed once the row exists,
        // and this throws even when the new value equals the current one.
        throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
    }

    @Override
    public AllUserSpecialization realmGet$specializations() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link returns null. Otherwise the linked row is wrapped in a new
        // AllUserSpecialization proxy, with default values off and no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.specializationsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AllUserSpecialization.class, proxyState.getRow$realm().getLink(columnInfo.specializationsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$specializations(AllUserSpecialization value) {
        // This branch covers a value assigned during object construction, such as a field
        // initializer in the model class.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            Realm realm = (Realm) proxyState.getRealm$realm();
            // The default is skipped when defaults are not accepted, or when the field is listed
            // as excluded. The JSON import excludes a field that the JSON itself supplies, so a
            // model default never creates an extra linked object that the JSON value would then
            // replace.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("specializations")) {
                return;
            }
            // An unmanaged default value is first stored through copyToRealmOrUpdate, because a
            // link can only point at a row that already exists.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.specializationsColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is set through the table with the trailing true flag, the same call
                // shape used for every default-valued link here, and not through the plain row
                // setLink used after construction.
                row.getTable().setLink(columnInfo.specializationsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction, the Realm must be valid, and an assigned value must already be a
        // valid managed object of the same Realm, which checkValidObject enforces. This setter
        // does not copy unmanaged objects.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.specializationsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores only the target's object key in the link column. Later reads resolve the key back
        // to a proxy in realmGet$specializations.
        proxyState.getRow$realm().setLink(columnInfo.specializationsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RxInfo realmGet$rx_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rx_infoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RxInfo.class, proxyState.getRow$realm().getLink(columnInfo.rx_infoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$rx_info(RxInfo value) {
        // Follows the same rules as realmSet$specializations, applied to the rx_info column:
        // defaults are applied only during construction when accepted and not excluded, and are
        // copied first if unmanaged.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            Realm realm = (Realm) proxyState.getRealm$realm();
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("rx_info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rx_infoColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.rx_infoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rx_infoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.rx_infoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a class with three persisted properties and no computed ones. The order of
        // properties here has no effect on lookups, because column keys are resolved by name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserInfoRxSync", false, 3, 0);
        // user_id is flagged as the primary key and as not required, so it may be null. That is
        // why lookups by key everywhere below branch on findFirstNull versus findFirstLong.
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedLinkProperty("", "specializations", RealmFieldType.OBJECT, "AllUserSpecialization");
        // The link targets are named by class name, so the AllUserSpecialization and RxInfo
        // classes must also exist in the schema.
        builder.addPersistedLinkProperty("rx_info", "rxInfo", RealmFieldType.OBJECT, "RxInfo");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema. The keys it yields can differ between Realm files, which is why
     * they are never cached statically.
     */
    public static UserInfoRxSyncColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserInfoRxSyncColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UserInfoRxSync";
    }

    @SuppressWarnings("cast")
    public static UserInfoRxSync createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link fields that the JSON supplies, so that creating a new row does not
        // also apply model defaults for them.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy obj = null;
        // With update true, an existing row with the same user_id is reused. A JSON null key
        // matches the first row whose key is null.
        if (update) {
            Table table = realm.getTable(UserInfoRxSync.class);
            long pkColumnKey = ((UserInfoRxSyncColumnInfo) realm.getSchema().getColumnInfo(UserInfoRxSync.class)).user_idColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("user_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("user_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the constructor call and cleared in finally, so a
                // failing constructor cannot leave a stale row bound on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserInfoRxSync.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is false, or when no row matched. Either way a new row is
        // created.
        if (obj == null) {
            if (json.has("specializations")) {
                excludeFields.add("specializations");
            }
            if (json.has("rx_info")) {
                excludeFields.add("rx_info");
            }
            // The key is read before the row is created, because the row must be created with it.
            // An explicit JSON null creates a row whose key is null.
            if (json.has("user_id")) {
                if (json.isNull("user_id")) {
                    obj = (io.realm.com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy) realm.createObjectInternal(UserInfoRxSync.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy) realm.createObjectInternal(UserInfoRxSync.class, json.getLong("user_id"), true, excludeFields);
                }
            } else {
                // Without user_id no row can be created. This throws only on the create path,
                // since the update path above already matched a row or fell through to here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        }

        final com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) obj;
        // A link key that is absent leaves the current link unchanged, while an explicit null
        // clears it. For example, {"user_id":7,"rx_info":null} with update true keeps
        // specializations on row 7 and clears rx_info.
        if (json.has("specializations")) {
            if (json.isNull("specializations")) {
                objProxy.realmSet$specializations(null);
            } else {
                // The nested object is imported recursively with the same update flag, and the
                // managed result is then linked.
                AllUserSpecialization specializationsObj = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("specializations"), update);
                objProxy.realmSet$specializations(specializationsObj);
            }
        }
        if (json.has("rx_info")) {
            if (json.isNull("rx_info")) {
                objProxy.realmSet$rx_info(null);
            } else {
                RxInfo rx_infoObj = com_pririnia_main_securerx_model_RxInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rx_info"), update);
                objProxy.realmSet$rx_info(rx_infoObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static UserInfoRxSync createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged instance that collects the parsed values. It becomes managed only at
        // the final copyToRealmOrUpdate.
        final UserInfoRxSync obj = new UserInfoRxSync();
        final com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface objProxy = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Fields can appear in any order, which is why the primary key is tracked with a flag and
        // checked only after the whole object has been read.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // A JSON null must still be consumed with skipValue, or the reader would stay
                // positioned on the null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("specializations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specializations(null);
                } else {
                    // The nested object is parsed from the same reader, which then moves past it.
                    // The link is set on the unmanaged instance.
                    AllUserSpecialization specializationsObj = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$specializations(specializationsObj);
                }
            } else if (name.equals("rx_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rx_info(null);
                } else {
                    RxInfo rx_infoObj = com_pririnia_main_securerx_model_RxInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rx_info(rx_infoObj);
                }
            } else {
                // Names that match no field are skipped, together with their whole value, nested
                // objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole object has been consumed before this throws, so a missing key is reported even
        // when the other fields parsed fine.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        }
        // Inserts a new row, or overwrites the row with the same user_id, including its links, as
        // the update path of copyOrUpdate does.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. This is the only helper here that sets the context without
     * a try/finally.
     */
    static com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserInfoRxSync.class), false, Collections.<String>emptyList());
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy obj = new io.realm.com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static UserInfoRxSync copyOrUpdate(Realm realm, UserInfoRxSyncColumnInfo columnInfo, UserInfoRxSync object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed, not frozen and attached to a Realm is handled first:
        // a Realm on another thread is rejected, and the same Realm file returns the object
        // unchanged with nothing written.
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
        // The cache maps source objects to their managed results. Reusing an entry keeps shared
        // references shared and stops recursion through cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserInfoRxSync) cachedRealmObject;
        }

        UserInfoRxSync realmObject = null;
        boolean canUpdate = update;
        // Updating needs a matching primary-key row. If none exists, canUpdate drops to false and
        // the object is copied in as a new row even though update was asked for.
        if (canUpdate) {
            Table table = realm.getTable(UserInfoRxSync.class);
            long pkColumnKey = columnInfo.user_idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy();
                    // The match is cached before update runs, so a nested object that points back
                    // to this source resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The two paths differ in row handling: update overwrites the matched row in place, while
        // copy creates a new row and fails if the key is already taken.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UserInfoRxSync copy(Realm realm, UserInfoRxSyncColumnInfo columnInfo, UserInfoRxSync newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when this source was already copied in this same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserInfoRxSync) cachedRealmObject;
        }

        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) newObject;
        Table table = realm.getTable(UserInfoRxSync.class);
        // The builder gathers column values and writes them natively when the object is created.
        // flags pass the import options down.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Only the primary key goes through the builder. Links are set afterwards, once the new
        // row exists for them to be attached to.
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());

        // The proxy is built with default values off, so the construction-time branch of the link
        // setters does nothing here.
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the links are copied, so a cycle back to newObject reuses this copy rather
        // than creating a second row.
        cache.put(newObject, realmObjectCopy);

        AllUserSpecialization specializationsObj = realmObjectSource.realmGet$specializations();
        if (specializationsObj == null) {
            realmObjectCopy.realmSet$specializations(null);
        } else {
            AllUserSpecialization cachespecializations = (AllUserSpecialization) cache.get(specializationsObj);
            if (cachespecializations != null) {
                realmObjectCopy.realmSet$specializations(cachespecializations);
            } else {
                // An uncached linked object goes through its own copyOrUpdate with the same update
                // flag and cache, and the managed result is linked.
                realmObjectCopy.realmSet$specializations(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class), specializationsObj, update, cache, flags));
            }
        }

        RxInfo rx_infoObj = realmObjectSource.realmGet$rx_info();
        if (rx_infoObj == null) {
            realmObjectCopy.realmSet$rx_info(null);
        } else {
            RxInfo cacherx_info = (RxInfo) cache.get(rx_infoObj);
            if (cacherx_info != null) {
                realmObjectCopy.realmSet$rx_info(cacherx_info);
            } else {
                realmObjectCopy.realmSet$rx_info(com_pririnia_main_securerx_model_RxInfoRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_RxInfoRealmProxy.RxInfoColumnInfo) realm.getSchema().getColumnInfo(RxInfo.class), rx_infoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, UserInfoRxSync object, Map<RealmModel,Long> cache) {
        // Returns the existing object key, with nothing written, when the object is already
        // managed by this same Realm file and not frozen.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserInfoRxSync.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoRxSyncColumnInfo columnInfo = (UserInfoRxSyncColumnInfo) realm.getSchema().getColumnInfo(UserInfoRxSync.class);
        long pkColumnKey = columnInfo.user_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id();
        // The lookup by key only guards against duplicates. insert never updates, and any match
        // leads to the exception below.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
        }
        // A new row is created with its primary key already set. For user_id 7 with no existing
        // row, createRowWithPrimaryKey returns the new key, which becomes rowIndex.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
        } else {
            // A second object with an existing user_id, null included, throws here before any link
            // is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are handled, so a nested insert that reaches this object again
        // finds its key instead of inserting it twice.
        cache.put(object, rowIndex);

        AllUserSpecialization specializationsObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$specializations();
        if (specializationsObj != null) {
            // The cache maps model objects to object keys. A hit means the linked object was
            // already inserted or resolved in this batch.
            Long cachespecializations = cache.get(specializationsObj);
            if (cachespecializations == null) {
                cachespecializations = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, specializationsObj, cache);
            }
            // A null link on the source is simply not written, which leaves the new row's link
            // unset.
            Table.nativeSetLink(tableNativePtr, columnInfo.specializationsColKey, rowIndex, cachespecializations, false);
        }

        RxInfo rx_infoObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$rx_info();
        if (rx_infoObj != null) {
            Long cacherx_info = cache.get(rx_infoObj);
            if (cacherx_info == null) {
                cacherx_info = com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, rx_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rx_infoColKey, rowIndex, cacherx_info, false);
        }

        return rowIndex;
    }

    /**
     * The batch variant resolves the table, native pointer and column info once for all objects
     * and returns nothing. Keys are reported only through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserInfoRxSync.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoRxSyncColumnInfo columnInfo = (UserInfoRxSyncColumnInfo) realm.getSchema().getColumnInfo(UserInfoRxSync.class);
        long pkColumnKey = columnInfo.user_idColKey;
        UserInfoRxSync object = null;
        while (objects.hasNext()) {
            object = (UserInfoRxSync) objects.next();
            // Objects already in the cache are skipped, whether they came earlier in the iterator
            // or arrived through another object's link.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from this Realm file only records its existing key, so links from
            // other objects in the batch can point at it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
            } else {
                // As in the single insert, an existing key stops the whole batch with an
                // exception, and rows created before this point stay in place.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            AllUserSpecialization specializationsObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$specializations();
            if (specializationsObj != null) {
                Long cachespecializations = cache.get(specializationsObj);
                if (cachespecializations == null) {
                    cachespecializations = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, specializationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.specializationsColKey, rowIndex, cachespecializations, false);
            }

            RxInfo rx_infoObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$rx_info();
            if (rx_infoObj != null) {
                Long cacherx_info = cache.get(rx_infoObj);
                if (cacherx_info == null) {
                    cacherx_info = com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, rx_infoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.rx_infoColKey, rowIndex, cacherx_info, false);
            }

        }
    }

    /**
     * Works like insert, except that a row matching the key is reused and overwritten instead of
     * causing an error.
     */
    public static long insertOrUpdate(Realm realm, UserInfoRxSync object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserInfoRxSync.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoRxSyncColumnInfo columnInfo = (UserInfoRxSyncColumnInfo) realm.getSchema().getColumnInfo(UserInfoRxSync.class);
        long pkColumnKey = columnInfo.user_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
        }
        // On a match, rowIndex keeps the found row, whose links are rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
        }
        cache.put(object, rowIndex);

        AllUserSpecialization specializationsObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$specializations();
        if (specializationsObj != null) {
            Long cachespecializations = cache.get(specializationsObj);
            if (cachespecializations == null) {
                cachespecializations = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, specializationsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.specializationsColKey, rowIndex, cachespecializations, false);
        } else {
            // Unlike insert, a null link on the source actively clears the link, because the row
            // may already hold an older link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.specializationsColKey, rowIndex);
        }

        RxInfo rx_infoObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$rx_info();
        if (rx_infoObj != null) {
            Long cacherx_info = cache.get(rx_infoObj);
            if (cacherx_info == null) {
                cacherx_info = com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, rx_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rx_infoColKey, rowIndex, cacherx_info, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rx_infoColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same skip rules as the batch insert, reuses
     * rows by primary key and clears links that are null on the source.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserInfoRxSync.class);
        long tableNativePtr = table.getNativePtr();
        UserInfoRxSyncColumnInfo columnInfo = (UserInfoRxSyncColumnInfo) realm.getSchema().getColumnInfo(UserInfoRxSync.class);
        long pkColumnKey = columnInfo.user_idColKey;
        UserInfoRxSync object = null;
        while (objects.hasNext()) {
            object = (UserInfoRxSync) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$user_id());
            }
            cache.put(object, rowIndex);

            AllUserSpecialization specializationsObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$specializations();
            if (specializationsObj != null) {
                Long cachespecializations = cache.get(specializationsObj);
                if (cachespecializations == null) {
                    cachespecializations = com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, specializationsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.specializationsColKey, rowIndex, cachespecializations, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.specializationsColKey, rowIndex);
            }

            RxInfo rx_infoObj = ((com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) object).realmGet$rx_info();
            if (rx_infoObj != null) {
                Long cacherx_info = cache.get(rx_infoObj);
                if (cacherx_info == null) {
                    cacherx_info = com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, rx_infoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.rx_infoColKey, rowIndex, cacherx_info, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.rx_infoColKey, rowIndex);
            }

        }
    }

    /**
     * Produces an unmanaged copy, following links until maxDepth. For example, with maxDepth 1 the
     * top object is at depth 0, its two linked objects are copied at depth 1, and their own links,
     * at depth 2, come back as null.
     */
    public static UserInfoRxSync createDetachedCopy(UserInfoRxSync realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source returns null, and so does any object deeper than maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserInfoRxSync unmanagedObject;
        // A new copy is cached with its depth before the fields are filled, so a cycle back to
        // this object finds it and ends the recursion.
        if (cachedObject == null) {
            unmanagedObject = new UserInfoRxSync();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same depth or shallower is already as complete as this call
                // could make it, so it is reused.
                return (UserInfoRxSync) cachedObject.object;
            }
            unmanagedObject = (UserInfoRxSync) cachedObject.object;
            // A copy made deeper had a smaller remaining depth budget. Its links are refilled from
            // this shallower depth, and its recorded minimum depth is updated.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface unmanagedCopy = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) unmanagedObject;
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface realmSource = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of specializations
        unmanagedCopy.realmSet$specializations(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createDetachedCopy(realmSource.realmGet$specializations(), currentDepth + 1, maxDepth, cache));

        // Deep copy of rx_info
        unmanagedCopy.realmSet$rx_info(com_pririnia_main_securerx_model_RxInfoRealmProxy.createDetachedCopy(realmSource.realmGet$rx_info(), currentDepth + 1, maxDepth, cache));

        // The result is the unmanaged instance, a newly created one or a reused one, never the
        // proxy.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row, bound through realmObject, with every field of newObject: the
     * primary key, and both links, null or not.
     */
    static UserInfoRxSync update(Realm realm, UserInfoRxSyncColumnInfo columnInfo, UserInfoRxSync realmObject, UserInfoRxSync newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface realmObjectTarget = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) realmObject;
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface realmObjectSource = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxyInterface) newObject;
        Table table = realm.getTable(UserInfoRxSync.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is written again with its unchanged value, because the builder describes
        // the full top-level object.
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());

        AllUserSpecialization specializationsObj = realmObjectSource.realmGet$specializations();
        if (specializationsObj == null) {
            builder.addNull(columnInfo.specializationsColKey);
        } else {
            AllUserSpecialization cachespecializations = (AllUserSpecialization) cache.get(specializationsObj);
            if (cachespecializations != null) {
                builder.addObject(columnInfo.specializationsColKey, cachespecializations);
            } else {
                // Nested objects are always copied with update true here, whatever the caller
                // asked for, so linked rows with matching keys are overwritten as well.
                builder.addObject(columnInfo.specializationsColKey, com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class), specializationsObj, true, cache, flags));
            }
        }

        RxInfo rx_infoObj = realmObjectSource.realmGet$rx_info();
        if (rx_infoObj == null) {
            builder.addNull(columnInfo.rx_infoColKey);
        } else {
            RxInfo cacherx_info = (RxInfo) cache.get(rx_infoObj);
            if (cacherx_info != null) {
                builder.addObject(columnInfo.rx_infoColKey, cacherx_info);
            } else {
                builder.addObject(columnInfo.rx_infoColKey, com_pririnia_main_securerx_model_RxInfoRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_RxInfoRealmProxy.RxInfoColumnInfo) realm.getSchema().getColumnInfo(RxInfo.class), rx_infoObj, true, cache, flags));
            }
        }

        // Applies every collected value to the existing row. The method then returns the same
        // proxy it was given.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, is reported this way, before
        // any getter could fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserInfoRxSync = proxy[");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specializations:");
        // Linked objects appear only by type name or null, so printing never walks into nested
        // objects.
        stringBuilder.append(realmGet$specializations() != null ? "AllUserSpecialization" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rx_info:");
        stringBuilder.append(realmGet$rx_info() != null ? "RxInfo" : "null");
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
        // The hash combines the Realm path, the table name and the object key, so it identifies a
        // row and not field values. It stays consistent with equals, which compares these same
        // parts.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into 32 bits by XOR with its upper half. A key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this exact proxy class compares equal, so an unmanaged UserInfoRxSync never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy aUserInfoRxSync = (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy)o;

        BaseRealm otherRealm = aUserInfoRxSync.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row from different Realm versions, such as a frozen snapshot and a
        // live object, are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserInfoRxSync.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row is identified by its object key within the table. The field values are never
        // compared.
        if (proxyState.getRow$realm().getObjectKey() != aUserInfoRxSync.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant, equal to getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserInfoRxSync";
    }
}
