/*
 * Stores PatientFieldsModel objects in a Realm table with a string primary key field_id, two
 * nullable strings (field_name, is_mandatory) and a nullable integer is_deleted. A proxy instance
 * is a live view of one row: each accessor checks the owning Realm, then reads or writes the row
 * through proxyState, using the column keys held in PatientFieldsModelColumnInfo. The static
 * methods move data between the table and plain objects: from JSON objects or streams, by copying
 * or updating from unmanaged instances, by bulk native inserts, and back out through
 * createDetachedCopy. Building a proxy depends on the per-thread BaseRealm.objectContext being
 * filled just before `new` and cleared just after, because realm$injectObjectContext pulls the
 * realm, row and column info from it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.login.PatientFieldsModel;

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
 * A class that is used as a proxy for the PatientFieldsModel class.
 */
@SuppressWarnings("all")
public class com_pririnia_main_login_PatientFieldsModelRealmProxy extends PatientFieldsModel
  implements RealmObjectProxy, com_pririnia_main_login_PatientFieldsModelRealmProxyInterface {

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo. It
   * uses NO_ALIAS, which is declared further down; that works because a static final String set
   * from a literal is a compile-time constant and is inlined where it is used.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * ColumnInfo (metadata holder) for the class.
   */
  private PatientFieldsModelColumnInfo columnInfo;

  /**
   * Holds the Realm and row backing this proxy object.
   */
  private ProxyState<PatientFieldsModel> proxyState;

  private static final String NO_ALIAS = "";

  /**
   * The body dereferences proxyState, so it must already be set when this line runs. Every place
   * in this file that creates a proxy fills BaseRealm.objectContext first and clears it
   * afterwards.
   */
  com_pririnia_main_login_PatientFieldsModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, default-value flag and excluded fields out of the context the creator
   * filled, so construction must happen while that context is set. The early return makes a second
   * call a no-op and keeps an already-bound proxy from being rebound to another row.
   */
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    //noinspection unchecked
    columnInfo = (PatientFieldsModelColumnInfo) context.getColumnInfo();
    // Creates an instance of ProxyState and injects the context collected above.
    proxyState = new ProxyState<PatientFieldsModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Checks the Realm first, so a read fails instead of touching a row whose Realm cannot be used.
   */
  @Override
  public String realmGet$field_id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.field_idColKey);
  }

  /**
   * Never writes the key. The row's field_id is fixed when the row is created (by
   * createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey). During construction the
   * call does nothing, and after construction it always throws, even if the value is unchanged.
   */
  @Override
  public void realmSet$field_id(String value) {
    // The primary key can only be set while the object is under construction.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'field_id' cannot be changed after object was created.");
    }
  }

  @Override
  public String realmGet$field_name() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.field_nameColKey);
  }

  /**
   * Works in two modes. While the object is under construction, it writes only if the context
   * accepted default values, and then goes through the Table using the row's object key. Once
   * construction has finished, it checks the Realm and writes to the row directly. In both modes a
   * null value clears the cell instead of storing a string.
   */
  @Override
  public void realmSet$field_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        // A newly created object already have the correct state,
        // no need to do anything else.
        return;
      }
      // Set the value on the backing realm object.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.field_nameColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.field_nameColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.field_nameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.field_nameColKey, value);
  }

  @Override
  public String realmGet$is_mandatory() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.is_mandatoryColKey);
  }

  /**
   * Uses the same two-mode logic as realmSet$field_name, applied to the is_mandatory column.
   */
  @Override
  public void realmSet$is_mandatory(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        // A newly created object already have the correct state,
        // no need to do anything else.
        return;
      }
      // Set the value on the backing realm object.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_mandatoryColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setString(columnInfo.is_mandatoryColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_mandatoryColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.is_mandatoryColKey, value);
  }

  /**
   * Checks isNull before getLong so that an empty cell returns null rather than a number. A stored
   * long is narrowed to int, so a stored 1 comes back as Integer 1.
   */
  @Override
  public Integer realmGet$is_deleted() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.is_deletedColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.is_deletedColKey);
  }

  /**
   * Follows the same construction and null rules as the string setters, storing the Integer as a
   * long through longValue().
   */
  @Override
  public void realmSet$is_deleted(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        // A newly created object already have the correct state,
        // no need to do anything else.
        return;
      }
      // Set the value on the backing realm object.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_deletedColKey, row$realm.getObjectKey(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.is_deletedColKey, row$realm.getObjectKey(), value.longValue(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_deletedColKey);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.is_deletedColKey, value.longValue());
  }

  /**
   * Lists four persisted properties, which matches the 4 passed to the builder. Only field_id
   * passes true as its first flag, which fits its use as the key that every lookup below searches
   * with findFirstString or findFirstNull.
   */
  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PatientFieldsModel", false, 4, 0);
    builder.addPersistedProperty(NO_ALIAS, "field_id", RealmFieldType.STRING, true, false, false);
    builder.addPersistedProperty(NO_ALIAS, "field_name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "is_mandatory", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "is_deleted", RealmFieldType.INTEGER, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the actual column keys from the open schema. Proxies read columns only through this
   * object, never by name.
   */
  public static PatientFieldsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PatientFieldsModelColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "PatientFieldsModel";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "PatientFieldsModel";
  }

  /**
   * With update set, it looks for an existing row whose field_id matches and wraps that row.
   * Otherwise it creates a new row keyed by field_id. It then applies only the keys present in the
   * JSON: absent keys leave the row as it is, and explicit nulls clear the cell. For example, with
   * update set, {"field_id":"a","is_deleted":1} against an existing row "a" changes only
   * is_deleted to 1.
   */
  @SuppressWarnings("cast")
  public static PatientFieldsModel createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com_pririnia_main_login_PatientFieldsModelRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(PatientFieldsModel.class);
      PatientFieldsModelColumnInfo columnInfo = (PatientFieldsModelColumnInfo) realm.getSchema().getColumnInfo(PatientFieldsModel.class);
      long pkColumnKey = columnInfo.field_idColKey;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is also true when the key is missing. In that case this searches for the
      // null-key row, and if none exists the has check below rejects the object.
      if (json.isNull("field_id")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("field_id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Passes false for accepting default values, so the wrapped existing row is not
          // overwritten during construction. After construction, the setters below write straight
          // to it.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PatientFieldsModel.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_pririnia_main_login_PatientFieldsModelRealmProxy();
        } finally {
          // Clears the context in finally so that a stale row can't be injected into the next
          // proxy built on this thread, even if construction throws.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or when no row matched the key. Either way a new row is created
    // with the key already set, because the key setter cannot change it later.
    if (obj == null) {
      if (!json.has("field_id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'field_id'.");
      }
      if (json.isNull("field_id")) {
        obj = (io.realm.com_pririnia_main_login_PatientFieldsModelRealmProxy) realm.createObjectInternal(PatientFieldsModel.class, null, true, excludeFields);
      } else {
        obj = (io.realm.com_pririnia_main_login_PatientFieldsModelRealmProxy) realm.createObjectInternal(PatientFieldsModel.class, json.getString("field_id"), true, excludeFields);
      }
    }
    // obj is a proxy here whether it was found or created, so each setter writes straight to its
    // row.
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface objProxy = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) obj;
    if (json.has("field_name")) {
      if (json.isNull("field_name")) {
        objProxy.realmSet$field_name(null);
      } else {
        objProxy.realmSet$field_name((String) json.getString("field_name"));
      }
    }
    if (json.has("is_mandatory")) {
      if (json.isNull("is_mandatory")) {
        objProxy.realmSet$is_mandatory(null);
      } else {
        objProxy.realmSet$is_mandatory((String) json.getString("is_mandatory"));
      }
    }
    if (json.has("is_deleted")) {
      if (json.isNull("is_deleted")) {
        objProxy.realmSet$is_deleted(null);
      } else {
        // getInt also accepts a numeric string and throws JSONException for a value it cannot
        // convert.
        objProxy.realmSet$is_deleted((int) json.getInt("is_deleted"));
      }
    }
    return obj;
  }

  /**
   * Reads the stream into a plain, unmanaged PatientFieldsModel and then hands it to
   * copyToRealmOrUpdate. A row that already has the same field_id is therefore always overwritten,
   * unlike the object variant, which takes an update flag. Unknown names are skipped.
   */
  @SuppressWarnings("cast")
  public static PatientFieldsModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean jsonHasPrimaryKey = false;
    PatientFieldsModel obj = new PatientFieldsModel();
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface objProxy = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("field_id")) {
        // For a JSON null, the token is consumed with skipValue before the field is set to null,
        // which keeps the reader aligned on the next name.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$field_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$field_id(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("field_name")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$field_name((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$field_name(null);
        }
      } else if (name.equals("is_mandatory")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_mandatory((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$is_mandatory(null);
        }
      } else if (name.equals("is_deleted")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_deleted((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$is_deleted(null);
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after endObject, so even a rejected object is fully consumed from the reader. A
    // field_id given as null counts as present.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'field_id'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Passes false for default values, so wrapping an existing or just-built row never writes
   * defaults into it. The context is cleared right after construction.
   */
  static com_pririnia_main_login_PatientFieldsModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PatientFieldsModel.class), false, Collections.<String> emptyList());
    io.realm.com_pririnia_main_login_PatientFieldsModelRealmProxy obj = new io.realm.com_pririnia_main_login_PatientFieldsModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Decides between reusing, updating and copying the object. An unfrozen object already managed
   * by a Realm at the same path is returned unchanged. One managed on another thread is rejected.
   * Frozen and unmanaged objects, and those managed by a Realm at another path, are copied. The
   * cache returns the copy already made for an object met earlier in the same operation.
   */
  public static PatientFieldsModel copyOrUpdate(Realm realm, PatientFieldsModelColumnInfo columnInfo,
      PatientFieldsModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PatientFieldsModel) cachedRealmObject;
    }
    com_pririnia_main_login_PatientFieldsModelRealmProxy obj = null;
    // Looks up the source's field_id in the target table. A match is wrapped as a proxy and cached
    // before update() rewrites it.
    if (update) {
      Table table = realm.getTable(PatientFieldsModel.class);
      long pkColumnKey = columnInfo.field_idColKey;
      String value = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) object).realmGet$field_id();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, value);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          obj = new io.realm.com_pririnia_main_login_PatientFieldsModelRealmProxy();
          cache.put(object, (RealmObjectProxy) obj);
        } finally {
          objectContext.clear();
        }
      } else {
        // No row has this key, so the request falls through to copy(), which creates the row. For
        // example, updating an object with key "b" into a table holding only "a" inserts "b".
        update = false;
      }
    }
    if (update) {
      return update(realm, columnInfo, obj, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Gathers all four values, the key included, into one OsObjectBuilder and creates the row in a
   * single step. It then caches the new proxy under the source object, so later references to the
   * same source reuse this row.
   */
  public static PatientFieldsModel copy(Realm realm, PatientFieldsModelColumnInfo columnInfo,
      PatientFieldsModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PatientFieldsModel) cachedRealmObject;
    }
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface realmObjectSource = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) newObject;
    Table table = realm.getTable(PatientFieldsModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.field_idColKey, realmObjectSource.realmGet$field_id());
    builder.addString(columnInfo.field_nameColKey, realmObjectSource.realmGet$field_name());
    builder.addString(columnInfo.is_mandatoryColKey, realmObjectSource.realmGet$is_mandatory());
    builder.addInteger(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());

    com_pririnia_main_login_PatientFieldsModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Returns at once with the existing object key when the object is already managed by a Realm at
   * this path. Otherwise it creates a row for the key and throws if that key already exists. Null
   * fields are not written and keep the fresh row's initial value. The returned row key is also
   * recorded in the cache.
   */
  public static long insert(Realm realm, PatientFieldsModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PatientFieldsModel.class);
    long tableNativePtr = table.getNativePtr();
    PatientFieldsModelColumnInfo columnInfo = (PatientFieldsModelColumnInfo) realm.getSchema().getColumnInfo(PatientFieldsModel.class);
    long pkColumnKey = columnInfo.field_idColKey;
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface object_with_pk = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) object;
    String primaryKeyValue = object_with_pk.realmGet$field_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // A second object with the same key is rejected, even within one batch. Use insertOrUpdate
      // to overwrite instead.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$field_name = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$field_name();
    if (realmGet$field_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.field_nameColKey, rowIndex, realmGet$field_name, false);
    }
    String realmGet$is_mandatory = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_mandatory();
    if (realmGet$is_mandatory != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_mandatoryColKey, rowIndex, realmGet$is_mandatory, false);
    }
    Number realmGet$is_deleted = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_deleted();
    if (realmGet$is_deleted != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, realmGet$is_deleted.longValue(), false);
    }
    return rowIndex;
  }

  /**
   * Resolves the table, native pointer and column keys once for the whole batch. Objects already
   * in the cache are skipped, and objects already managed here are recorded without writing. The
   * rest go through the same create-or-throw steps as the single insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PatientFieldsModel.class);
    long tableNativePtr = table.getNativePtr();
    PatientFieldsModelColumnInfo columnInfo = (PatientFieldsModelColumnInfo) realm.getSchema().getColumnInfo(PatientFieldsModel.class);
    long pkColumnKey = columnInfo.field_idColKey;
    PatientFieldsModel object = null;
    while (objects.hasNext()) {
      object = (PatientFieldsModel) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      com_pririnia_main_login_PatientFieldsModelRealmProxyInterface object_with_pk = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) object;
      String primaryKeyValue = object_with_pk.realmGet$field_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$field_name = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$field_name();
      if (realmGet$field_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.field_nameColKey, rowIndex, realmGet$field_name, false);
      }
      String realmGet$is_mandatory = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_mandatory();
      if (realmGet$is_mandatory != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_mandatoryColKey, rowIndex, realmGet$is_mandatory, false);
      }
      Number realmGet$is_deleted = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_deleted();
      if (realmGet$is_deleted != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, realmGet$is_deleted.longValue(), false);
      }
    }
  }

  /**
   * Unlike insert, a row that already exists is reused rather than rejected. Every field is then
   * written, and null fields are set to null explicitly. For example, an existing row "a" with
   * field_name "X", upserted with a null field_name, ends with field_name null.
   */
  public static long insertOrUpdate(Realm realm, PatientFieldsModel object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(PatientFieldsModel.class);
    long tableNativePtr = table.getNativePtr();
    PatientFieldsModelColumnInfo columnInfo = (PatientFieldsModelColumnInfo) realm.getSchema().getColumnInfo(PatientFieldsModel.class);
    long pkColumnKey = columnInfo.field_idColKey;
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface object_with_pk = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) object;
    String primaryKeyValue = object_with_pk.realmGet$field_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$field_name = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$field_name();
    if (realmGet$field_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.field_nameColKey, rowIndex, realmGet$field_name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.field_nameColKey, rowIndex, false);
    }
    String realmGet$is_mandatory = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_mandatory();
    if (realmGet$is_mandatory != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_mandatoryColKey, rowIndex, realmGet$is_mandatory, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_mandatoryColKey, rowIndex, false);
    }
    Number realmGet$is_deleted = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_deleted();
    if (realmGet$is_deleted != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, realmGet$is_deleted.longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of the single insertOrUpdate, with the same cache and managed-object skips as the
   * batch insert. Table lookups are done once, before the loop.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PatientFieldsModel.class);
    long tableNativePtr = table.getNativePtr();
    PatientFieldsModelColumnInfo columnInfo = (PatientFieldsModelColumnInfo) realm.getSchema().getColumnInfo(PatientFieldsModel.class);
    long pkColumnKey = columnInfo.field_idColKey;
    PatientFieldsModel object = null;
    while (objects.hasNext()) {
      object = (PatientFieldsModel) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      com_pririnia_main_login_PatientFieldsModelRealmProxyInterface object_with_pk = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) object;
      String primaryKeyValue = object_with_pk.realmGet$field_id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$field_name = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$field_name();
      if (realmGet$field_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.field_nameColKey, rowIndex, realmGet$field_name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.field_nameColKey, rowIndex, false);
      }
      String realmGet$is_mandatory = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_mandatory();
      if (realmGet$is_mandatory != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_mandatoryColKey, rowIndex, realmGet$is_mandatory, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_mandatoryColKey, rowIndex, false);
      }
      Number realmGet$is_deleted = ((com_pririnia_main_login_PatientFieldsModelRealmProxyInterface)object).realmGet$is_deleted();
      if (realmGet$is_deleted != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, realmGet$is_deleted.longValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, false);
      }
    }
  }

  /**
   * Returns null past maxDepth, so maxDepth 0 still copies the object at depth 0. The cache
   * records the shallowest depth at which each object was copied. For example, an object first
   * copied at depth 2 and met again at depth 1 is refilled and its minDepth set to 1, while a
   * later visit at depth 3 reuses the cached copy as it is.
   */
  public static PatientFieldsModel createDetachedCopy(PatientFieldsModel realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
    PatientFieldsModel unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (PatientFieldsModel) cachedObject.object;
      }
      unmanagedObject = (PatientFieldsModel) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new PatientFieldsModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) unmanagedObject;
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface realmSource = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) realmObject;
    Realm objRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // The target is a plain PatientFieldsModel, not this proxy, so this call does not reach the
    // proxy's primary-key setter that throws.
    unmanagedCopy.realmSet$field_id(realmSource.realmGet$field_id());
    unmanagedCopy.realmSet$field_name(realmSource.realmGet$field_name());
    unmanagedCopy.realmSet$is_mandatory(realmSource.realmGet$is_mandatory());
    unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());

    return unmanagedObject;
  }

  /**
   * Overwrites all four columns of the existing managed row with the source's values, passing the
   * caller's import flags. It returns the managed object it was given, not newObject.
   */
  static PatientFieldsModel update(Realm realm, PatientFieldsModelColumnInfo columnInfo,
      PatientFieldsModel realmObject, PatientFieldsModel newObject,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) realmObject;
    com_pririnia_main_login_PatientFieldsModelRealmProxyInterface realmObjectSource = (com_pririnia_main_login_PatientFieldsModelRealmProxyInterface) newObject;
    Table table = realm.getTable(PatientFieldsModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.field_idColKey, realmObjectSource.realmGet$field_id());
    builder.addString(columnInfo.field_nameColKey, realmObjectSource.realmGet$field_name());
    builder.addString(columnInfo.is_mandatoryColKey, realmObjectSource.realmGet$is_mandatory());
    builder.addInteger(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());

    // The key written above equals the row's own key, because copyOrUpdate found this row by that
    // same value.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, table name and object key with the usual 17/31 scheme, so two proxies
   * on the same row in the same Realm file hash the same. The long key is folded by XOR-ing its
   * upper 32 bits into its lower 32; a key of 5 contributes 5.
   */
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
   * Holds the resolved key of each of the four columns. A new persisted field needs an entry in
   * the schema builder, in both constructors here, in the copy method below, and in every read and
   * write path above.
   */
  static final class PatientFieldsModelColumnInfo extends ColumnInfo {
    long field_idColKey;
    long field_nameColKey;
    long is_mandatoryColKey;
    long is_deletedColKey;

    /**
     * The 4 passed to super matches the four addColumnDetails calls. Each call looks the name up
     * in this class's schema and returns its column key.
     */
    PatientFieldsModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PatientFieldsModel");
      this.field_idColKey = addColumnDetails("field_id", "field_id", objectSchemaInfo);
      this.field_nameColKey = addColumnDetails("field_name", "field_name", objectSchemaInfo);
      this.is_mandatoryColKey = addColumnDetails("is_mandatory", "is_mandatory", objectSchemaInfo);
      this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
    }

    /**
     * Starts from a copy of src with the given mutability, then copies the four keys across using
     * copy(src, this).
     */
    PatientFieldsModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new PatientFieldsModelColumnInfo(this, mutable);
    }

    /**
     * Copies field by field. Any key left out here would remain 0 in the copy and point proxies
     * built from it at the wrong column.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PatientFieldsModelColumnInfo src = (PatientFieldsModelColumnInfo) rawSrc;
      final PatientFieldsModelColumnInfo dst = (PatientFieldsModelColumnInfo) rawDst;
      dst.field_idColKey = src.field_idColKey;
      dst.field_nameColKey = src.field_nameColKey;
      dst.is_mandatoryColKey = src.is_mandatoryColKey;
      dst.is_deletedColKey = src.is_deletedColKey;
    }
  }
}
