/*
 * Maps ThreadModel onto a seventeen-column Realm table so that an instance can be either a plain
 * object or a view of one stored row. ThreadModelColumnInfo looks up each column key by name from
 * the schema, and the realmGet$/realmSet$ accessors read and write the bound Row through
 * proxyState. realm$injectObjectContext fills proxyState from the object context that
 * BaseRealm.objectContext holds, so every proxy is built right after that context is set and
 * before it is cleared. The static helpers build the expected schema, import from a JSONObject or
 * a JsonReader, copy unmanaged graphs in (copyOrUpdate, copy, update), write rows directly
 * (insert, insertOrUpdate) and turn a managed object back into a plain one (createDetachedCopy).
 * Each helper pass shares a cache map, so a linked object reached twice is written once and
 * reference cycles close on the first copy; thread_id is the primary key and can't change once the
 * row exists.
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
 * Subclass of ThreadModel whose overridden accessors ignore the inherited fields and go to the
 * table row held in proxyState; it also implements the proxy interface that the static helpers
 * cast to when they read or write any ThreadModel, managed or not.
 */
@SuppressWarnings("all")
public class com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy extends com.pririnia.main.thread.threadmodel.ThreadModel
    implements RealmObjectProxy, com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface {

    /**
     * Caches the column key of every ThreadModel property for one schema, so accessors index the
     * Row by key and never by name; copies of it can be made mutable or not through the base
     * class.
     */
    static final class ThreadModelColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property, in schema order; set by the schema constructor or by
         * copy(), and read by every accessor and static writer below.
         */
        long thread_idColKey;
        long thread_nameColKey;
        long thread_type_idColKey;
        long isOnlineColKey;
        long thread_typeColKey;
        long statusColKey;
        long thread_iconColKey;
        long thread_icon_thumbColKey;
        long created_atColKey;
        long user_idColKey;
        long is_lockedColKey;
        long mute_dateColKey;
        long unread_msg_countColKey;
        long unread_ack_countColKey;
        long participantsColKey;
        long autoResponseMessageColKey;
        long thread_MessageColKey;

        /**
         * Resolves all seventeen keys from the "ThreadModel" object schema; each addColumnDetails
         * call passes the same string as both the Java field name and the stored column name.
         */
        ThreadModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 given to the base class equals the number of addColumnDetails calls below; a
            // column added to or removed from the list must change this count too.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadModel");
            this.thread_idColKey = addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.thread_nameColKey = addColumnDetails("thread_name", "thread_name", objectSchemaInfo);
            this.thread_type_idColKey = addColumnDetails("thread_type_id", "thread_type_id", objectSchemaInfo);
            this.isOnlineColKey = addColumnDetails("isOnline", "isOnline", objectSchemaInfo);
            this.thread_typeColKey = addColumnDetails("thread_type", "thread_type", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.thread_iconColKey = addColumnDetails("thread_icon", "thread_icon", objectSchemaInfo);
            this.thread_icon_thumbColKey = addColumnDetails("thread_icon_thumb", "thread_icon_thumb", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.is_lockedColKey = addColumnDetails("is_locked", "is_locked", objectSchemaInfo);
            this.mute_dateColKey = addColumnDetails("mute_date", "mute_date", objectSchemaInfo);
            this.unread_msg_countColKey = addColumnDetails("unread_msg_count", "unread_msg_count", objectSchemaInfo);
            this.unread_ack_countColKey = addColumnDetails("unread_ack_count", "unread_ack_count", objectSchemaInfo);
            this.participantsColKey = addColumnDetails("participants", "participants", objectSchemaInfo);
            this.autoResponseMessageColKey = addColumnDetails("autoResponseMessage", "autoResponseMessage", objectSchemaInfo);
            this.thread_MessageColKey = addColumnDetails("thread_Message", "thread_Message", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the mutable flag, then
         * copy(src, this) duplicates every key from the source.
         */
        ThreadModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every key at zero, and every accessor
            // would then hit the same column.
            copy(src, this);
        }

        /**
         * Returns a fresh ThreadModelColumnInfo with the same keys; the mutable flag goes only to
         * the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ThreadModelColumnInfo(this, mutable);
        }

        /**
         * Copies all seventeen keys field by field; a key added to the class must also be added
         * here or copies will hold zero for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo of another model class is passed
            // in, so source and target must describe ThreadModel.
            final ThreadModelColumnInfo src = (ThreadModelColumnInfo) rawSrc;
            final ThreadModelColumnInfo dst = (ThreadModelColumnInfo) rawDst;
            dst.thread_idColKey = src.thread_idColKey;
            dst.thread_nameColKey = src.thread_nameColKey;
            dst.thread_type_idColKey = src.thread_type_idColKey;
            dst.isOnlineColKey = src.isOnlineColKey;
            dst.thread_typeColKey = src.thread_typeColKey;
            dst.statusColKey = src.statusColKey;
            dst.thread_iconColKey = src.thread_iconColKey;
            dst.thread_icon_thumbColKey = src.thread_icon_thumbColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.is_lockedColKey = src.is_lockedColKey;
            dst.mute_dateColKey = src.mute_dateColKey;
            dst.unread_msg_countColKey = src.unread_msg_countColKey;
            dst.unread_ack_countColKey = src.unread_ack_countColKey;
            dst.participantsColKey = src.participantsColKey;
            dst.autoResponseMessageColKey = src.autoResponseMessageColKey;
            dst.thread_MessageColKey = src.thread_MessageColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, then handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the context's column info; every accessor
     * dereferences it, so it must be set before any realmGet$ or realmSet$ call.
     */
    private ThreadModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it holds the Realm, the Row, the
     * default-value flag and the excluded field names for this proxy.
     */
    private ProxyState<com.pririnia.main.thread.threadmodel.ThreadModel> proxyState;
    /**
     * Lazily created by realmGet$participants and then returned on every later call, so all
     * callers share one list object for this row.
     */
    private RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsRealmList;

    /**
     * The body dereferences proxyState, so the object context must already have been injected when
     * it runs; after setConstructionFinished the setters stop taking their construction-time path
     * and write with the normal row checks.
     */
    com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields out of the current
     * object context into this proxy; the context must have been set with objectContext.set
     * beforehand, as newProxyInstance and the update paths do.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so a proxy never moves to another row or Realm
        // through this method.
        if (this.proxyState != null) {
            return;
        }

        // The context is read, not cleared, here; clearing is left to the code that set it, which
        // does so right after constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds ThreadModel column info; the callers in this class
        // always pass the info looked up for ThreadModel.class.
        this.columnInfo = (ThreadModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.thread.threadmodel.ThreadModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether construction-time setters write field initial values to the
        // row or drop them; the callers here pass false for existing rows and true for rows
        // created from JSON.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by the link setters during construction, which lets the
        // JSON import fill those links itself afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row; the column is required, so there is no null branch and
     * the value comes back as a primitive long.
     */
    @Override
    public long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid on the Realm runs before the row is touched, which is the pattern every
        // managed getter and setter here follows.
        return (long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    /**
     * A primary key is fixed by the row's creation: the call is a no-op while the proxy is still
     * being constructed and an exception afterwards, even when the new value equals the stored
     * one.
     */
    @Override
    public void realmSet$thread_id(long value) {
        // the primary key is only written while the object is being built
        if (proxyState.isUnderConstruction()) {
            // During construction the row already carries the key passed to createObjectInternal
            // or the builder, so the value is dropped without being compared.
            return;
        }
        // Checking the Realm first means a closed or unusable Realm is reported in preference to
        // the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'thread_id' cannot be changed after object was created.");
    }

    /**
     * Nullable string column; the value is returned as the Row gives it, with no conversion.
     */
    @Override
    public String realmGet$thread_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thread_nameColKey);
    }

    /**
     * Two write paths: during construction the value goes through the Table with a trailing true
     * flag, and only if the context accepted default values; afterwards it goes through the Row
     * after a Realm check. A null writes a null cell in both paths, since the column is nullable.
     */
    @Override
    public void realmSet$thread_name(String value) {
        // True only between realm$injectObjectContext and setConstructionFinished, that is while
        // the ThreadModel constructor body is still running on this proxy.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With acceptDefaultValue false, as for proxies over existing rows, an assignment
                // made while constructing is dropped so it can't overwrite the stored value.
                return;
            }
            // The Row's own setters are bypassed here and the Table is addressed with the row's
            // object key and a trailing true flag instead.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thread_nameColKey, row.getObjectKey(), value, true);
            }
            // Returning here skips the Realm check below, which the construction path never
            // performs.
            return;
        }
        // From here on the proxy is fully built, and every write first checks that the Realm can
        // still be used.
        proxyState.getRealm$realm().checkIfValid();
        // Null is allowed because the schema marks thread_name as not required; a required column
        // takes a primitive and has no null branch at all.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thread_nameColKey, value);
        }
    }

    /**
     * Nullable integer column: a null cell is reported as a null Integer, anything else is
     * narrowed from the stored long to int.
     */
    @Override
    public Integer realmGet$thread_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check getLong would return a number for a null cell, and the caller could
        // not tell it from a stored value.
        if (proxyState.getRow$realm().isNull(columnInfo.thread_type_idColKey)) {
            return null;
        }
        // The (int) cast keeps the low 32 bits; values written by this class come from an Integer,
        // so they fit and come back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.thread_type_idColKey);
    }

    /**
     * Same two-path scheme as realmSet$thread_name; a non-null Integer is unboxed and widened to
     * long for setLong.
     */
    @Override
    public void realmSet$thread_type_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_type_idColKey, row.getObjectKey(), true);
            } else {
                // Construction path: the Integer is unboxed and widened here; null was handled by
                // the branch above, so unboxing can't throw.
                row.getTable().setLong(columnInfo.thread_type_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_type_idColKey);
        } else {
            // Post-construction path: the value is stored as a long in the integer column.
            proxyState.getRow$realm().setLong(columnInfo.thread_type_idColKey, value);
        }
    }

    /**
     * Required integer column, so the getter returns a primitive int with no isNull check.
     */
    @Override
    public int realmGet$isOnline() {
        proxyState.getRealm$realm().checkIfValid();
        // The long from the row is narrowed to int; setters here only ever store int values in
        // this column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOnlineColKey);
    }

    /**
     * Setter for a required column: a primitive can't be null, so each path has a single write
     * with no null branch.
     */
    @Override
    public void realmSet$isOnline(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction path with the trailing true flag, reached only when the context accepts
            // default values.
            row.getTable().setLong(columnInfo.isOnlineColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal write after the Realm check; any int is stored as is.
        proxyState.getRow$realm().setLong(columnInfo.isOnlineColKey, value);
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$thread_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thread_typeColKey);
    }

    /**
     * Same construction/normal split as the other nullable string setters; null writes a null
     * cell.
     */
    @Override
    public void realmSet$thread_type(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thread_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thread_typeColKey, value);
        }
    }

    /**
     * Nullable integer column, null-checked and narrowed exactly like thread_type_id.
     */
    @Override
    public Integer realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.statusColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Nullable Integer setter; null clears the cell, otherwise the unboxed value is stored as a
     * long.
     */
    @Override
    public void realmSet$status(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$thread_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thread_iconColKey);
    }

    /**
     * Nullable string setter using the same two write paths as thread_name.
     */
    @Override
    public void realmSet$thread_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_iconColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thread_iconColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_iconColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thread_iconColKey, value);
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$thread_icon_thumb() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thread_icon_thumbColKey);
    }

    /**
     * Nullable string setter using the same two write paths as thread_name.
     */
    @Override
    public void realmSet$thread_icon_thumb(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_icon_thumbColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thread_icon_thumbColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_icon_thumbColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thread_icon_thumbColKey, value);
        }
    }

    /**
     * Returns the stored string as is; no date parsing or formatting is done here.
     */
    @Override
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Stores whatever string is given, with no format check; null clears the cell.
     */
    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
        }
    }

    /**
     * Nullable Long column; unlike the Integer fields no narrowing happens, since the full long is
     * returned.
     */
    @Override
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        // The cast to long is a no-op; the value comes back exactly as stored.
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * Nullable Long setter; null clears the cell, otherwise the full 64-bit value is written.
     */
    @Override
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_idColKey, value);
        }
    }

    /**
     * Required integer column, so there is no null branch and the value is narrowed to int.
     */
    @Override
    public int realmGet$is_locked() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_lockedColKey);
    }

    /**
     * Primitive setter with the same single-write construction and normal paths as isOnline.
     */
    @Override
    public void realmSet$is_locked(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_lockedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_lockedColKey, value);
    }

    /**
     * Returns the stored string as is; no date parsing is done.
     */
    @Override
    public String realmGet$mute_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mute_dateColKey);
    }

    /**
     * Nullable string setter using the same two write paths as thread_name.
     */
    @Override
    public void realmSet$mute_date(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mute_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mute_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mute_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mute_dateColKey, value);
        }
    }

    /**
     * Nullable integer column, null-checked and then narrowed to int.
     */
    @Override
    public Integer realmGet$unread_msg_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unread_msg_countColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.unread_msg_countColKey);
    }

    /**
     * Nullable Integer setter; null clears the cell, otherwise the value is stored as a long.
     */
    @Override
    public void realmSet$unread_msg_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unread_msg_countColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.unread_msg_countColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unread_msg_countColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.unread_msg_countColKey, value);
        }
    }

    /**
     * Nullable integer column, null-checked and then narrowed to int.
     */
    @Override
    public Integer realmGet$unread_ack_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unread_ack_countColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.unread_ack_countColKey);
    }

    /**
     * Nullable Integer setter; null clears the cell, otherwise the value is stored as a long.
     */
    @Override
    public void realmSet$unread_ack_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unread_ack_countColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.unread_ack_countColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unread_ack_countColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.unread_ack_countColKey, value);
        }
    }

    /**
     * Returns a managed list that reads and writes the row's link list directly; the list is never
     * null for a managed object, since an empty column gives an empty list.
     */
    @Override
    public RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> realmGet$participants() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (participantsRealmList != null) {
            // The cached list wraps the same OsList, so changes made through one caller are seen
            // by all.
            return participantsRealmList;
        } else {
            // getModelList opens the link list stored in the participants column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.participantsColKey);
            // The RealmList is bound to the element class, the OsList and this proxy's Realm, so
            // added items must belong to that Realm.
            participantsRealmList = new RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class, osList, proxyState.getRealm$realm());
            return participantsRealmList;
        }
    }

    /**
     * Replaces the row's participant links with the given list. During construction it may skip
     * the write or turn unmanaged items into managed ones first; it then falls through to the
     * shared write below instead of returning.
     */
    @Override
    public void realmSet$participants(RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Dropped when the context does not accept default values, as for proxies over
                // existing rows.
                return;
            }
            // The JSON import puts "participants" in the exclude list when the JSON carries that
            // key, and then fills the list itself after construction.
            if (proxyState.getExcludeFields$realm().contains("participants")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast to Realm is needed because copyToRealmOrUpdate is called on Realm, not
                // on BaseRealm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> original = value;
                // A new unmanaged list is built so the caller's list is left as it was; only the
                // local variable points at the converted copy.
                value = new RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>();
                for (com.pririnia.main.thread.threadmodel.ThreadParticipantModel item : original) {
                    // Null items and already managed items are kept as they are; null items then
                    // reach checkValidObject in the write loop below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item is copied into the Realm, or updates an existing
                        // stored item, and the managed result takes its place in the list.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction path and a normal call arrive here, so a list set during
        // construction is also written after this Realm check.
        proxyState.getRealm$realm().checkIfValid();
        // The OsList is opened fresh rather than taken from the cached RealmList, so it always
        // reflects the row as stored now.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.participantsColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal-length case: each position is overwritten in place, for example a stored list
            // of 3 and a value of 3 gives three setRow calls and no removal.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel linkedObject = value.get(i);
                // Every element must be a valid managed object of this Realm before its object key
                // is read.
                proxyState.checkValidObject(linkedObject);
                // The cast to RealmObjectProxy relies on checkValidObject having accepted the
                // element as managed.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths or null: the stored list is emptied first, so a stored list of 3
            // and a value of 2 ends with exactly the 2 new links.
            osList.removeAll();
            if (value == null) {
                // A null value leaves the list empty rather than failing.
                return;
            }
            // Appends in the order of the given list, so the stored order matches the argument.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each link stores only the element's object key; the element itself stays in its
                // own table.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the single link in autoResponseMessage; an empty link gives null.
     */
    @Override
    public com.pririnia.main.thread.messagemodel.MessageModel realmGet$autoResponseMessage() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is checked first because getLink is only read when a target exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo.autoResponseMessageColKey)) {
            return null;
        }
        // The target is fetched by its object key as a MessageModel, with no excluded fields and
        // the default-value flag off.
        return proxyState.getRealm$realm().get(com.pririnia.main.thread.messagemodel.MessageModel.class, proxyState.getRow$realm().getLink(columnInfo.autoResponseMessageColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link to a MessageModel. During construction an unmanaged value is
     * copied into the Realm first; afterwards the value must already be managed, since it goes
     * straight to checkValidObject.
     */
    @Override
    public void realmSet$autoResponseMessage(com.pririnia.main.thread.messagemodel.MessageModel value) {
        // Taken before the branch because only the construction path calls copyToRealm on it.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Listed as excluded by the JSON import when the JSON has this key, so the import can
            // set the link once the object exists.
            if (proxyState.getExcludeFields$realm().contains("autoResponseMessage")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // copyToRealm adds a new MessageModel row; the construction path uses it for any
                // value that is not already managed.
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the link through the Row; a non-null one is checked and written
            // through the Table with the trailing true flag.
            if (value == null) {
                row.nullifyLink(columnInfo.autoResponseMessageColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link stores the target's object key taken from its own proxy state.
                row.getTable().setLink(columnInfo.autoResponseMessageColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Normal path: the Realm is checked before the link is cleared or set.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.autoResponseMessageColKey);
            return;
        }
        // Rejects a value that is unmanaged, deleted or from another Realm before the link is
        // written.
        proxyState.checkValidObject(value);
        // Only the target's object key is stored; the MessageModel row itself is not copied.
        proxyState.getRow$realm().setLink(columnInfo.autoResponseMessageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Follows the single link in thread_Message; an empty link gives null.
     */
    @Override
    public com.pririnia.main.thread.messagemodel.MessageModel realmGet$thread_Message() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.thread_MessageColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.pririnia.main.thread.messagemodel.MessageModel.class, proxyState.getRow$realm().getLink(columnInfo.thread_MessageColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same scheme as realmSet$autoResponseMessage, applied to the thread_Message column and its
     * own exclude name.
     */
    @Override
    public void realmSet$thread_Message(com.pririnia.main.thread.messagemodel.MessageModel value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON import has claimed this field through the exclude list.
            if (proxyState.getExcludeFields$realm().contains("thread_Message")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // During construction an unmanaged value is copied in with copyToRealm before the
                // link is set.
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.thread_MessageColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.thread_MessageColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.thread_MessageColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's object key is stored; the MessageModel row itself is not copied.
        proxyState.getRow$realm().setLink(columnInfo.thread_MessageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the schema this class expects: fourteen scalar properties added with
     * addPersistedProperty and three link properties, seventeen in all, matching the 17 passed to
     * the builder.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 17 is the total property count, the count of addPersistedProperty and
        // addPersistedLinkProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "",
            "ThreadModel",
            false,
            17,
            0);
        // thread_id takes its first flag set, which no other property has, and its last flag set;
        // the last flag is set exactly for thread_id, isOnline and is_locked, the three fields the
        // JSON readers refuse as null.
        builder
            .addPersistedProperty(
                "",
                "thread_id",
                io.realm.RealmFieldType.INTEGER,
                true,
                false,
                true);
        builder
            .addPersistedProperty(
                "",
                "thread_name",
                io.realm.RealmFieldType.STRING,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "thread_type_id",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                false);
        // isOnline has its last flag set like thread_id but not its first; its accessors use a
        // primitive int with no null branch.
        builder
            .addPersistedProperty(
                "",
                "isOnline",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                true);
        builder
            .addPersistedProperty(
                "",
                "thread_type",
                io.realm.RealmFieldType.STRING,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "status",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "thread_icon",
                io.realm.RealmFieldType.STRING,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "thread_icon_thumb",
                io.realm.RealmFieldType.STRING,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "created_at",
                io.realm.RealmFieldType.STRING,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "user_id",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                false);
        // is_locked takes the same flags as isOnline, and its accessors likewise have no null
        // branch.
        builder
            .addPersistedProperty(
                "",
                "is_locked",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                true);
        builder
            .addPersistedProperty(
                "",
                "mute_date",
                io.realm.RealmFieldType.STRING,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "unread_msg_count",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                false);
        builder
            .addPersistedProperty(
                "",
                "unread_ack_count",
                io.realm.RealmFieldType.INTEGER,
                false,
                false,
                false);
        // participants is a LIST link to the ThreadParticipantModel table, read and written
        // through an OsList of object keys.
        builder
            .addPersistedLinkProperty(
                "",
                "participants",
                RealmFieldType.LIST,
                "ThreadParticipantModel");
        // autoResponseMessage and thread_Message are both single OBJECT links to the MessageModel
        // table.
        builder
            .addPersistedLinkProperty(
                "",
                "autoResponseMessage",
                RealmFieldType.OBJECT,
                "MessageModel");
        builder
            .addPersistedLinkProperty(
                "",
                "thread_Message",
                RealmFieldType.OBJECT,
                "MessageModel");
        // The built schema is kept in expectedObjectSchemaInfo and never rebuilt.
        return builder.build();
    }

    /**
     * Returns the same instance each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh key cache for the given schema; each call resolves all seventeen keys again.
     */
    public static ThreadModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ThreadModelColumnInfo(schemaInfo);
    }

    /**
     * The returned name matches the one used for the schema lookup and the builder above.
     */
    public static String getSimpleClassName() {
        return "ThreadModel";
    }

    /**
     * Holds the stored class name as a constant, the same string used for the schema lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ThreadModel";
    }

    /**
     * Creates or updates a managed ThreadModel from a JSONObject. With update true it first looks
     * for a row with the JSON's thread_id; if none is found, or update is false, a new row is
     * created with that key. Keys absent from the JSON are left alone, so an updated row keeps its
     * stored values for them. Example: {"thread_id":7,"thread_name":null} with update true and row
     * 7 present sets only thread_name to null.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 covers the three link fields, the only names ever added to it.
        final List<String> excludeFields = new ArrayList<String>(3);
        com.pririnia.main.thread.threadmodel.ThreadModel obj = null;
        // With update false the lookup is skipped and a new row is always attempted, so an
        // existing key ends in whatever createObjectInternal does with a duplicate.
        if (update) {
            Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
            long pkColumnKey = ((ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class)).thread_idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null thread_id skips the search and falls through to creation with a null
            // key; json.getLong would throw on a missing key, but isNull treats a missing key as
            // null too.
            if (!json.isNull("thread_id")) {
                // findFirstLong returns the key of the first row whose thread_id equals the JSON
                // value, or NO_MATCH.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("thread_id"));
            }
            // A match means the proxy is built over that existing row instead of a new one.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The default-value flag is false, so assignments made in the ThreadModel
                    // constructor can't overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class), false, Collections.<String> emptyList());
                    // The context must be set before this constructor runs, because the proxy
                    // pulls its row from it during construction.
                    obj = new io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction doesn't leave the row bound for
                    // the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no stored row had the key.
        if (obj == null) {
            // Link fields present in the JSON are excluded so the construction-time setters don't
            // touch them; the code further down writes them from the JSON.
            if (json.has("participants")) {
                excludeFields.add("participants");
            }
            if (json.has("autoResponseMessage")) {
                excludeFields.add("autoResponseMessage");
            }
            if (json.has("thread_Message")) {
                excludeFields.add("thread_Message");
            }
            // The primary key must be present as a key, but it may be JSON null.
            if (json.has("thread_id")) {
                if (json.isNull("thread_id")) {
                    // A null key is passed to createObjectInternal, with default values accepted.
                    obj = (io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.threadmodel.ThreadModel.class, null, true, excludeFields);
                } else {
                    // The key is read as a long, so a JSON number with a fraction is truncated by
                    // getLong.
                    obj = (io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.threadmodel.ThreadModel.class, json.getLong("thread_id"), true, excludeFields);
                }
            } else {
                // Thrown before anything is written when the JSON has no thread_id key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'thread_id'.");
            }
        }

        // obj is a proxy in both branches, so every setter below writes straight to the row.
        final com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface objProxy = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) obj;
        // has() is tested first so an absent key leaves the stored value untouched, while an
        // explicit null clears it.
        if (json.has("thread_name")) {
            if (json.isNull("thread_name")) {
                objProxy.realmSet$thread_name(null);
            } else {
                objProxy.realmSet$thread_name((String) json.getString("thread_name"));
            }
        }
        if (json.has("thread_type_id")) {
            if (json.isNull("thread_type_id")) {
                objProxy.realmSet$thread_type_id(null);
            } else {
                // getInt throws JSONException when the value can't be read as a number, and the
                // whole import stops there.
                objProxy.realmSet$thread_type_id((int) json.getInt("thread_type_id"));
            }
        }
        // isOnline is required in the schema, so an explicit null is rejected with
        // IllegalArgumentException.
        if (json.has("isOnline")) {
            if (json.isNull("isOnline")) {
                // Fields already written stay written; the exception stops the remaining fields
                // from being applied.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOnline' to null.");
            } else {
                objProxy.realmSet$isOnline((int) json.getInt("isOnline"));
            }
        }
        if (json.has("thread_type")) {
            if (json.isNull("thread_type")) {
                objProxy.realmSet$thread_type(null);
            } else {
                objProxy.realmSet$thread_type((String) json.getString("thread_type"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("thread_icon")) {
            if (json.isNull("thread_icon")) {
                objProxy.realmSet$thread_icon(null);
            } else {
                objProxy.realmSet$thread_icon((String) json.getString("thread_icon"));
            }
        }
        if (json.has("thread_icon_thumb")) {
            if (json.isNull("thread_icon_thumb")) {
                objProxy.realmSet$thread_icon_thumb(null);
            } else {
                objProxy.realmSet$thread_icon_thumb((String) json.getString("thread_icon_thumb"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                // user_id is read as a full long, unlike the integer fields read with getInt.
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        // is_locked is required, so an explicit null is rejected like isOnline.
        if (json.has("is_locked")) {
            if (json.isNull("is_locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_locked' to null.");
            } else {
                objProxy.realmSet$is_locked((int) json.getInt("is_locked"));
            }
        }
        if (json.has("mute_date")) {
            if (json.isNull("mute_date")) {
                objProxy.realmSet$mute_date(null);
            } else {
                objProxy.realmSet$mute_date((String) json.getString("mute_date"));
            }
        }
        if (json.has("unread_msg_count")) {
            if (json.isNull("unread_msg_count")) {
                objProxy.realmSet$unread_msg_count(null);
            } else {
                objProxy.realmSet$unread_msg_count((int) json.getInt("unread_msg_count"));
            }
        }
        if (json.has("unread_ack_count")) {
            if (json.isNull("unread_ack_count")) {
                objProxy.realmSet$unread_ack_count(null);
            } else {
                objProxy.realmSet$unread_ack_count((int) json.getInt("unread_ack_count"));
            }
        }
        // An explicit null clears the list; an array replaces the list's whole contents.
        if (json.has("participants")) {
            if (json.isNull("participants")) {
                objProxy.realmSet$participants(null);
            } else {
                // Clearing first means the result holds exactly the array's elements, even on an
                // existing row with a longer list.
                objProxy.realmGet$participants().clear();
                // getJSONArray throws JSONException if the value is not an array.
                JSONArray array = json.getJSONArray("participants");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported recursively with the same update flag, so elements
                    // may be created or updated through their own primary-key logic.
                    com.pririnia.main.thread.threadmodel.ThreadParticipantModel item = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$participants().add(item);
                }
            }
        }
        // A nested object is imported with the same update flag and then linked; an explicit null
        // clears the link.
        if (json.has("autoResponseMessage")) {
            if (json.isNull("autoResponseMessage")) {
                objProxy.realmSet$autoResponseMessage(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object.
                com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("autoResponseMessage"), update);
                objProxy.realmSet$autoResponseMessage(autoResponseMessageObj);
            }
        }
        if (json.has("thread_Message")) {
            if (json.isNull("thread_Message")) {
                objProxy.realmSet$thread_Message(null);
            } else {
                com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thread_Message"), update);
                objProxy.realmSet$thread_Message(thread_MessageObj);
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged ThreadModel and then hands the whole graph
     * to copyToRealmOrUpdate, so nothing touches the Realm until the object is fully read. Unknown
     * names are skipped, and a null for a required field or a missing thread_id throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.threadmodel.ThreadModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once a thread_id name is read; checked after the object closes, so the key may
        // appear anywhere among the fields.
        boolean jsonHasPrimaryKey = false;
        // A plain ThreadModel, not a proxy, so the setters below write to the object's own fields.
        final com.pririnia.main.thread.threadmodel.ThreadModel obj = new com.pririnia.main.thread.threadmodel.ThreadModel();
        final com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface objProxy = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; the matching endObject comes
        // after the loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly, so a name differing only in case falls to the skip
            // branch.
            if (name.equals("thread_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stays in step for
                    // a caller that catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'thread_id' to null.");
                } else {
                    // nextLong accepts a number, or a string it can parse as a long.
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                }
                // Set even though the setter's result is not checked; only the presence of the
                // name is tracked.
                jsonHasPrimaryKey = true;
            } else if (name.equals("thread_name")) {
                // peek tells a null apart from a value without consuming it; a null is skipped and
                // the field set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_name(null);
                }
            } else if (name.equals("thread_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_type_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_type_id(null);
                }
            } else if (name.equals("isOnline")) {
                // isOnline is required, so a null token is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOnline' to null.");
                } else {
                    objProxy.realmSet$isOnline((int) reader.nextInt());
                }
            } else if (name.equals("thread_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_type(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("thread_icon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_icon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_icon(null);
                }
            } else if (name.equals("thread_icon_thumb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_icon_thumb((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_icon_thumb(null);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("is_locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_locked' to null.");
                } else {
                    objProxy.realmSet$is_locked((int) reader.nextInt());
                }
            } else if (name.equals("mute_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mute_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mute_date(null);
                }
            } else if (name.equals("unread_msg_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unread_msg_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unread_msg_count(null);
                }
            } else if (name.equals("unread_ack_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unread_ack_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unread_ack_count(null);
                }
            } else if (name.equals("participants")) {
                // A null token clears the list on the unmanaged object; otherwise a fresh list
                // replaces any earlier one.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$participants(null);
                } else {
                    // A new unmanaged list is set before the array is read, so a repeated
                    // participants name starts over rather than appending.
                    objProxy.realmSet$participants(new RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>());
                    // The reader must be on an array here; beginArray throws if it is on something
                    // else.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read in full by ThreadParticipantModel's stream reader
                        // before being appended to the list.
                        com.pririnia.main.thread.threadmodel.ThreadParticipantModel item = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$participants().add(item);
                    }
                    // Closes the array so the outer loop continues with the next name.
                    reader.endArray();
                }
            } else if (name.equals("autoResponseMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$autoResponseMessage(null);
                } else {
                    // The nested object is read by MessageModel's stream reader and attached to
                    // the unmanaged object.
                    com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$autoResponseMessage(autoResponseMessageObj);
                }
            } else if (name.equals("thread_Message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thread_Message(null);
                } else {
                    com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$thread_Message(thread_MessageObj);
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        // Closes the object; reaching here means every name inside was read or skipped.
        reader.endObject();
        // Checked only after the whole object is read, so the reader has consumed it even when
        // this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'thread_id'.");
        }
        // Nothing was stored before this call; copyToRealmOrUpdate writes the graph, updating a
        // stored row if one already has this thread_id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Builds a proxy bound to the given row with the default-value flag off and no exclusions, so
     * values assigned in the ThreadModel constructor are not written to the row.
     */
    static com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets the context that realm$injectObjectContext reads when the proxy is constructed on
        // the next line.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy obj = new io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy();
        // Cleared right after construction so the row binding does not leak into the next proxy
        // made on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ThreadModel for the given object: the object itself if it is already
     * managed by this Realm, an earlier copy from the cache, an updated stored row when update is
     * true and a row with the same thread_id exists, or else a new copy. Example: update true and
     * thread_id 5 stored gives update(); thread_id 9 not stored gives copy().
     */
    public static com.pririnia.main.thread.threadmodel.ThreadModel copyOrUpdate(Realm realm, ThreadModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, unfrozen managed objects take this shortcut; frozen objects and unmanaged
        // ones go on to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm realm$realm = cachedProxy.realmGet$proxyState().getRealm$realm();
            if (realm$realm != null) {
                // A managed object from another thread's Realm is rejected before anything is read
                // from it.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm file: the object is already stored here, so it is returned without
                // copying.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Read here for the update branch, which binds a proxy to the found row through this
        // context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps a source object to its managed result in this pass, so an object reached
        // twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.threadmodel.ThreadModel) cachedRealmObject;
        }

        com.pririnia.main.thread.threadmodel.ThreadModel realmObject = null;
        // Starts at the caller's flag and becomes false when no stored row has the key, which
        // routes the object to copy().
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
            long pkColumnKey = columnInfo.thread_idColKey;
            // Looks up the source's thread_id in the primary-key column.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
            // No stored row: canUpdate is cleared and the later copy() creates a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Default values are refused so the proxy constructor can't overwrite the
                    // stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy();
                    // The new proxy is cached before update() runs, so a cycle that leads back to
                    // this source reuses it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so the binding does not survive a failed construction.
                    objectContext.clear();
                }
            }
        }

        // update() rewrites the found row from the source; copy() creates a row and copies
        // everything in.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged ThreadModel: scalar columns first through
     * OsObjectBuilder, then the proxy is cached, then the three link fields are filled, each
     * target copied or updated with the same update flag.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadModel copy(Realm realm, ThreadModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this pass returns its earlier result, so no second row is
        // made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.threadmodel.ThreadModel) cachedRealmObject;
        }

        com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface unmanagedSource = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        // The import flags are handed to the builder, which applies them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.thread_idColKey, unmanagedSource.realmGet$thread_id());
        builder.addString(columnInfo.thread_nameColKey, unmanagedSource.realmGet$thread_name());
        builder.addInteger(columnInfo.thread_type_idColKey, unmanagedSource.realmGet$thread_type_id());
        builder.addInteger(columnInfo.isOnlineColKey, unmanagedSource.realmGet$isOnline());
        builder.addString(columnInfo.thread_typeColKey, unmanagedSource.realmGet$thread_type());
        builder.addInteger(columnInfo.statusColKey, unmanagedSource.realmGet$status());
        builder.addString(columnInfo.thread_iconColKey, unmanagedSource.realmGet$thread_icon());
        builder.addString(columnInfo.thread_icon_thumbColKey, unmanagedSource.realmGet$thread_icon_thumb());
        builder.addString(columnInfo.created_atColKey, unmanagedSource.realmGet$created_at());
        builder.addInteger(columnInfo.user_idColKey, unmanagedSource.realmGet$user_id());
        builder.addInteger(columnInfo.is_lockedColKey, unmanagedSource.realmGet$is_locked());
        builder.addString(columnInfo.mute_dateColKey, unmanagedSource.realmGet$mute_date());
        builder.addInteger(columnInfo.unread_msg_countColKey, unmanagedSource.realmGet$unread_msg_count());
        builder.addInteger(columnInfo.unread_ack_countColKey, unmanagedSource.realmGet$unread_ack_count());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built over the row the builder just created.
        io.realm.com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links are filled lets a linked object that refers back to this source
        // find this copy in the cache.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsList = unmanagedSource.realmGet$participants();
        // A null source list leaves the new row's list as it came from the builder.
        if (participantsList != null) {
            RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsManagedCopy = realmObjectCopy.realmGet$participants();
            // Clearing first ensures the list holds exactly the source's elements in order.
            participantsManagedCopy.clear();
            for (int i = 0; i < participantsList.size(); i++) {
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem = participantsList.get(i);
                // An element copied earlier in this pass is reused; otherwise it is copied or
                // updated by ThreadParticipantModel's own copyOrUpdate.
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel cacheparticipants = (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsManagedCopy.add(cacheparticipants);
                } else {
                    // The caller's update flag and the shared cache travel down, so nested
                    // elements follow the same create-or-update rule.
                    participantsManagedCopy.add(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class), participantsItem, update, cache, flags));
                }
            }
        }

        com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = unmanagedSource.realmGet$autoResponseMessage();
        // A null source link is written as null explicitly; realmSet$ runs after construction
        // here, so it takes the normal checked path.
        if (autoResponseMessageObj == null) {
            realmObjectCopy.realmSet$autoResponseMessage(null);
        } else {
            com.pririnia.main.thread.messagemodel.MessageModel cacheautoResponseMessage = (com.pririnia.main.thread.messagemodel.MessageModel) cache.get(autoResponseMessageObj);
            if (cacheautoResponseMessage != null) {
                realmObjectCopy.realmSet$autoResponseMessage(cacheautoResponseMessage);
            } else {
                // The target is stored through MessageModel's copyOrUpdate, then linked; realmSet$
                // then runs checkValidObject on the managed result.
                realmObjectCopy.realmSet$autoResponseMessage(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.MessageModel.class), autoResponseMessageObj, update, cache, flags));
            }
        }

        com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = unmanagedSource.realmGet$thread_Message();
        if (thread_MessageObj == null) {
            realmObjectCopy.realmSet$thread_Message(null);
        } else {
            com.pririnia.main.thread.messagemodel.MessageModel cachethread_Message = (com.pririnia.main.thread.messagemodel.MessageModel) cache.get(thread_MessageObj);
            if (cachethread_Message != null) {
                realmObjectCopy.realmSet$thread_Message(cachethread_Message);
            } else {
                realmObjectCopy.realmSet$thread_Message(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.MessageModel.class), thread_MessageObj, update, cache, flags));
            }
        }

        // Returns the proxy for the new row with all fields and links set.
        return realmObjectCopy;
    }

    /**
     * Writes one ThreadModel as a new row straight through the Table and returns its object key.
     * It throws if a row with the same thread_id already exists, skips null scalar fields, and
     * inserts linked objects recursively unless the cache already has their key. A managed object
     * of this Realm returns its own key and writes nothing.
     */
    public static long insert(Realm realm, com.pririnia.main.thread.threadmodel.ThreadModel object, Map<RealmModel,Long> cache) {
        // Frozen objects are not short-circuited even when they come from this Realm; they are
        // written like any other source.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Same Realm file: the row already exists, so its key is returned unchanged.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        // The native pointer is taken once and used by every static setter below.
        long tableNativePtr = table.getNativePtr();
        // The column keys come from this Realm's schema, not from the source object.
        ThreadModelColumnInfo columnInfo = (ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long pkColumnKey = columnInfo.thread_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns the key of a row whose thread_id matches, or NO_MATCH.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
        }
        // Only a key not yet stored gets a new row; the row is created already holding that key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
        } else {
            // A matching row means a duplicate key, and this call throws; an object whose key is
            // already stored can't be inserted twice.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a cycle back to this object reuses the
        // row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$thread_name = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_name();
        // Null values are skipped, so the new row keeps the column's initial value for them.
        if (realmGet$thread_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_nameColKey, rowIndex, realmGet$thread_name, false);
        }
        Integer realmGet$thread_type_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type_id();
        if (realmGet$thread_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_type_idColKey, rowIndex, realmGet$thread_type_id, false);
        }
        // Required integers are written unconditionally, since a primitive can't be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$isOnline(), false);
        String realmGet$thread_type = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type();
        if (realmGet$thread_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_typeColKey, rowIndex, realmGet$thread_type, false);
        }
        Integer realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$thread_icon = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon();
        if (realmGet$thread_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_iconColKey, rowIndex, realmGet$thread_icon, false);
        }
        String realmGet$thread_icon_thumb = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon_thumb();
        if (realmGet$thread_icon_thumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_icon_thumbColKey, rowIndex, realmGet$thread_icon_thumb, false);
        }
        String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        }
        Long realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$is_locked(), false);
        String realmGet$mute_date = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$mute_date();
        if (realmGet$mute_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mute_dateColKey, rowIndex, realmGet$mute_date, false);
        }
        Integer realmGet$unread_msg_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_msg_count();
        if (realmGet$unread_msg_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unread_msg_countColKey, rowIndex, realmGet$unread_msg_count, false);
        }
        Integer realmGet$unread_ack_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_ack_count();
        if (realmGet$unread_ack_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unread_ack_countColKey, rowIndex, realmGet$unread_ack_count, false);
        }

        // A null list is skipped; otherwise each element's key is appended to the new row's link
        // list.
        RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsList = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$participants();
        if (participantsList != null) {
            // The OsList is opened on the row just created, so it starts empty and elements are
            // only appended.
            OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
            for (com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem : participantsList) {
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    // An element not yet in the cache is inserted first, and that insert records
                    // it in the cache as well.
                    cacheItemIndexparticipants = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insert(realm, participantsItem, cache);
                }
                // Order in the stored list follows the source list's order.
                participantsOsList.addRow(cacheItemIndexparticipants);
            }
        }

        com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$autoResponseMessage();
        // A null link is not written at all, so the new row's link stays empty.
        if (autoResponseMessageObj != null) {
            Long cacheautoResponseMessage = cache.get(autoResponseMessageObj);
            if (cacheautoResponseMessage == null) {
                cacheautoResponseMessage = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, autoResponseMessageObj, cache);
            }
            // The link points at the cached or newly inserted MessageModel row.
            Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseMessageColKey, rowIndex, cacheautoResponseMessage, false);
        }

        com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_Message();
        if (thread_MessageObj != null) {
            Long cachethread_Message = cache.get(thread_MessageObj);
            if (cachethread_Message == null) {
                cachethread_Message = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, thread_MessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thread_MessageColKey, rowIndex, cachethread_Message, false);
        }

        // The returned key is also what the cache holds for this object.
        return rowIndex;
    }

    /**
     * Batch form of insert: walks the iterator and writes each object the same way, sharing one
     * cache and one set of column keys. Objects already in the cache are skipped, and a thread_id
     * that is already stored throws, even when the earlier row came from this same batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table and column keys are resolved once for the whole batch.
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadModelColumnInfo columnInfo = (ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long pkColumnKey = columnInfo.thread_idColKey;
        com.pririnia.main.thread.threadmodel.ThreadModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.threadmodel.ThreadModel) objects.next();
            // An object seen earlier in this batch, directly or as a link target, is not written
            // again.
            if(cache.containsKey(object)) {
                continue;
            }
            // Frozen objects are written even if they come from this Realm; only live managed ones
            // are short-circuited.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded in the cache with its key;
                    // its row is not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Reset for each object so a key found for the previous one can't carry over.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
            } else {
                // Example: two distinct objects with thread_id 5 in one batch; the first creates
                // row 5, and the second finds it here and throws.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before links so a later object or a cycle reuses this row.
            cache.put(object, rowIndex);
            String realmGet$thread_name = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_name();
            if (realmGet$thread_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_nameColKey, rowIndex, realmGet$thread_name, false);
            }
            Integer realmGet$thread_type_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type_id();
            if (realmGet$thread_type_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_type_idColKey, rowIndex, realmGet$thread_type_id, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$isOnline(), false);
            String realmGet$thread_type = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type();
            if (realmGet$thread_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_typeColKey, rowIndex, realmGet$thread_type, false);
            }
            Integer realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$thread_icon = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon();
            if (realmGet$thread_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_iconColKey, rowIndex, realmGet$thread_icon, false);
            }
            String realmGet$thread_icon_thumb = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon_thumb();
            if (realmGet$thread_icon_thumb != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_icon_thumbColKey, rowIndex, realmGet$thread_icon_thumb, false);
            }
            String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
            }
            Long realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$is_locked(), false);
            String realmGet$mute_date = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$mute_date();
            if (realmGet$mute_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mute_dateColKey, rowIndex, realmGet$mute_date, false);
            }
            Integer realmGet$unread_msg_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_msg_count();
            if (realmGet$unread_msg_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unread_msg_countColKey, rowIndex, realmGet$unread_msg_count, false);
            }
            Integer realmGet$unread_ack_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_ack_count();
            if (realmGet$unread_ack_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unread_ack_countColKey, rowIndex, realmGet$unread_ack_count, false);
            }

            RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsList = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$participants();
            // Same list handling as the single insert: elements are inserted if uncached, then
            // appended.
            if (participantsList != null) {
                OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
                for (com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insert(realm, participantsItem, cache);
                    }
                    participantsOsList.addRow(cacheItemIndexparticipants);
                }
            }

            com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$autoResponseMessage();
            if (autoResponseMessageObj != null) {
                Long cacheautoResponseMessage = cache.get(autoResponseMessageObj);
                if (cacheautoResponseMessage == null) {
                    cacheautoResponseMessage = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, autoResponseMessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseMessageColKey, rowIndex, cacheautoResponseMessage, false);
            }

            com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_Message();
            if (thread_MessageObj != null) {
                Long cachethread_Message = cache.get(thread_MessageObj);
                if (cachethread_Message == null) {
                    cachethread_Message = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, thread_MessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.thread_MessageColKey, rowIndex, cachethread_Message, false);
            }

        }
    }

    /**
     * Writes one ThreadModel, creating the row when its thread_id is new and overwriting it when
     * it exists, and returns the row key. Unlike insert, null scalars are written as null, links
     * are cleared when the source has none, and the participant list is replaced, so the stored
     * row ends up matching the source.
     */
    public static long insertOrUpdate(Realm realm, com.pririnia.main.thread.threadmodel.ThreadModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A managed object of this Realm is already its own row; its key is returned and
            // nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadModelColumnInfo columnInfo = (ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long pkColumnKey = columnInfo.thread_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
        }
        // Only an unknown key creates a row; a known key reuses the row with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
        }
        // Cached before links so cycles back to this object reuse this row.
        cache.put(object, rowIndex);
        String realmGet$thread_name = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_name();
        if (realmGet$thread_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_nameColKey, rowIndex, realmGet$thread_name, false);
        } else {
            // Writing null here is what clears a value that an existing row already held.
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_nameColKey, rowIndex, false);
        }
        Integer realmGet$thread_type_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type_id();
        if (realmGet$thread_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_type_idColKey, rowIndex, realmGet$thread_type_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_type_idColKey, rowIndex, false);
        }
        // Required integers are always overwritten with the source value.
        Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$isOnline(), false);
        String realmGet$thread_type = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type();
        if (realmGet$thread_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_typeColKey, rowIndex, realmGet$thread_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_typeColKey, rowIndex, false);
        }
        Integer realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$thread_icon = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon();
        if (realmGet$thread_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_iconColKey, rowIndex, realmGet$thread_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_iconColKey, rowIndex, false);
        }
        String realmGet$thread_icon_thumb = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon_thumb();
        if (realmGet$thread_icon_thumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thread_icon_thumbColKey, rowIndex, realmGet$thread_icon_thumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_icon_thumbColKey, rowIndex, false);
        }
        String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
        }
        Long realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$is_locked(), false);
        String realmGet$mute_date = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$mute_date();
        if (realmGet$mute_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mute_dateColKey, rowIndex, realmGet$mute_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mute_dateColKey, rowIndex, false);
        }
        Integer realmGet$unread_msg_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_msg_count();
        if (realmGet$unread_msg_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unread_msg_countColKey, rowIndex, realmGet$unread_msg_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unread_msg_countColKey, rowIndex, false);
        }
        Integer realmGet$unread_ack_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_ack_count();
        if (realmGet$unread_ack_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unread_ack_countColKey, rowIndex, realmGet$unread_ack_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unread_ack_countColKey, rowIndex, false);
        }

        // Opened before the size check because an existing row may already hold links that must be
        // kept in step with the source.
        OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
        RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsList = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$participants();
        // Equal sizes: positions are overwritten in place, for example 3 stored and 3 given means
        // three setRow calls.
        if (participantsList != null && participantsList.size() == participantsOsList.size()) {
            int objectCount = participantsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem = participantsList.get(i);
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    cacheItemIndexparticipants = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                }
                // setRow replaces the link at position i without shifting the others.
                participantsOsList.setRow(i, cacheItemIndexparticipants);
            }
        } else {
            // Different sizes or a null source: the stored list is emptied first, for example 2
            // stored and 3 given ends with the 3 new links.
            participantsOsList.removeAll();
            // A null source list leaves the stored list empty.
            if (participantsList != null) {
                for (com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                    }
                    participantsOsList.addRow(cacheItemIndexparticipants);
                }
            }
        }

        com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$autoResponseMessage();
        // Targets are written with insertOrUpdate, so a linked MessageModel is also created or
        // overwritten by its key.
        if (autoResponseMessageObj != null) {
            Long cacheautoResponseMessage = cache.get(autoResponseMessageObj);
            if (cacheautoResponseMessage == null) {
                cacheautoResponseMessage = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, autoResponseMessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseMessageColKey, rowIndex, cacheautoResponseMessage, false);
        } else {
            // A null link in the source clears any link the stored row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.autoResponseMessageColKey, rowIndex);
        }

        com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_Message();
        if (thread_MessageObj != null) {
            Long cachethread_Message = cache.get(thread_MessageObj);
            if (cachethread_Message == null) {
                cachethread_Message = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, thread_MessageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thread_MessageColKey, rowIndex, cachethread_Message, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thread_MessageColKey, rowIndex);
        }

        // Same key as recorded in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object from the iterator is created or overwritten by its
     * thread_id, sharing one cache and one set of column keys. Unlike the batch insert, a stored
     * key never throws; the later object simply overwrites the row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadModelColumnInfo columnInfo = (ThreadModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        long pkColumnKey = columnInfo.thread_idColKey;
        com.pririnia.main.thread.threadmodel.ThreadModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.threadmodel.ThreadModel) objects.next();
            // Objects already written in this batch, directly or as a link target, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live managed object of this Realm is recorded in the cache with its own
                    // key and not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
            }
            // An existing row is reused; only a new key creates a row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_id());
            }
            // Cached before links so cycles and later objects in the batch reuse this row.
            cache.put(object, rowIndex);
            String realmGet$thread_name = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_name();
            if (realmGet$thread_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_nameColKey, rowIndex, realmGet$thread_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_nameColKey, rowIndex, false);
            }
            Integer realmGet$thread_type_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type_id();
            if (realmGet$thread_type_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_type_idColKey, rowIndex, realmGet$thread_type_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_type_idColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$isOnline(), false);
            String realmGet$thread_type = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_type();
            if (realmGet$thread_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_typeColKey, rowIndex, realmGet$thread_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_typeColKey, rowIndex, false);
            }
            Integer realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$thread_icon = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon();
            if (realmGet$thread_icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_iconColKey, rowIndex, realmGet$thread_icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_iconColKey, rowIndex, false);
            }
            String realmGet$thread_icon_thumb = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_icon_thumb();
            if (realmGet$thread_icon_thumb != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thread_icon_thumbColKey, rowIndex, realmGet$thread_icon_thumb, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_icon_thumbColKey, rowIndex, false);
            }
            String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
            }
            Long realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$is_locked(), false);
            String realmGet$mute_date = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$mute_date();
            if (realmGet$mute_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mute_dateColKey, rowIndex, realmGet$mute_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mute_dateColKey, rowIndex, false);
            }
            Integer realmGet$unread_msg_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_msg_count();
            if (realmGet$unread_msg_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unread_msg_countColKey, rowIndex, realmGet$unread_msg_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unread_msg_countColKey, rowIndex, false);
            }
            Integer realmGet$unread_ack_count = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$unread_ack_count();
            if (realmGet$unread_ack_count != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unread_ack_countColKey, rowIndex, realmGet$unread_ack_count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unread_ack_countColKey, rowIndex, false);
            }

            // Opened on the row first so its current length can be compared with the source list.
            OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsColKey);
            RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsList = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$participants();
            // Equal lengths are overwritten in place, others are cleared and rebuilt, exactly as
            // in the single insertOrUpdate.
            if (participantsList != null && participantsList.size() == participantsOsList.size()) {
                int objectCount = participantsList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem = participantsList.get(i);
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                    }
                    participantsOsList.setRow(i, cacheItemIndexparticipants);
                }
            } else {
                // Emptied first, so the stored list ends with exactly the source's elements.
                participantsOsList.removeAll();
                if (participantsList != null) {
                    for (com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem : participantsList) {
                        Long cacheItemIndexparticipants = cache.get(participantsItem);
                        if (cacheItemIndexparticipants == null) {
                            cacheItemIndexparticipants = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                        }
                        participantsOsList.addRow(cacheItemIndexparticipants);
                    }
                }
            }

            com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$autoResponseMessage();
            if (autoResponseMessageObj != null) {
                Long cacheautoResponseMessage = cache.get(autoResponseMessageObj);
                if (cacheautoResponseMessage == null) {
                    cacheautoResponseMessage = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, autoResponseMessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseMessageColKey, rowIndex, cacheautoResponseMessage, false);
            } else {
                // A null source link clears the stored link.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.autoResponseMessageColKey, rowIndex);
            }

            com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = ((com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) object).realmGet$thread_Message();
            if (thread_MessageObj != null) {
                Long cachethread_Message = cache.get(thread_MessageObj);
                if (cachethread_Message == null) {
                    cachethread_Message = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, thread_MessageObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.thread_MessageColKey, rowIndex, cachethread_Message, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.thread_MessageColKey, rowIndex);
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed ThreadModel, following links down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth it was copied at, so
     * shared targets become one shared unmanaged object. Example with maxDepth 0: scalars are
     * copied, participants become null, and each message link is handed to MessageModel's own copy
     * at depth 1.
     */
    public static com.pririnia.main.thread.threadmodel.ThreadModel createDetachedCopy(com.pririnia.main.thread.threadmodel.ThreadModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the caller gets null, which becomes a null
        // link or list entry in the parent copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.thread.threadmodel.ThreadModel unmanagedObject;
        // First visit: a new unmanaged object is registered at this depth before its fields are
        // filled, so cycles back to it resolve to this object.
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.thread.threadmodel.ThreadModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth already has at least as much depth below
            // it, so it is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pririnia.main.thread.threadmodel.ThreadModel) cachedObject.object;
            }
            // Reached at a smaller depth than before: the same unmanaged object is reused and
            // refilled, now with more levels allowed. Example: first met at depth 2, now at 1, so
            // minDepth becomes 1 and its fields are copied again.
            unmanagedObject = (com.pririnia.main.thread.threadmodel.ThreadModel) cachedObject.object;
            // Lowering minDepth makes a later visit at depth 1 or deeper return this copy without
            // refilling.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface realmSource = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a plain ThreadModel, so these setters write its own fields and the
        // primary-key rule of the proxy setter does not apply.
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());
        unmanagedCopy.realmSet$thread_name(realmSource.realmGet$thread_name());
        unmanagedCopy.realmSet$thread_type_id(realmSource.realmGet$thread_type_id());
        unmanagedCopy.realmSet$isOnline(realmSource.realmGet$isOnline());
        unmanagedCopy.realmSet$thread_type(realmSource.realmGet$thread_type());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$thread_icon(realmSource.realmGet$thread_icon());
        unmanagedCopy.realmSet$thread_icon_thumb(realmSource.realmGet$thread_icon_thumb());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$is_locked(realmSource.realmGet$is_locked());
        unmanagedCopy.realmSet$mute_date(realmSource.realmGet$mute_date());
        unmanagedCopy.realmSet$unread_msg_count(realmSource.realmGet$unread_msg_count());
        unmanagedCopy.realmSet$unread_ack_count(realmSource.realmGet$unread_ack_count());

        // Deep copy of participants
        if (currentDepth == maxDepth) {
            // At the last allowed level the list is left null rather than empty.
            unmanagedCopy.realmSet$participants(null);
        } else {
            // Read from the managed source, so this list is never null and only its size and
            // elements are used.
            RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> managedparticipantsList = realmSource.realmGet$participants();
            RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> unmanagedparticipantsList = new RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>();
            // Attached before filling; the items are added to this same list object afterwards.
            unmanagedCopy.realmSet$participants(unmanagedparticipantsList);
            // Each element is copied one level deeper, so an element at the limit comes back as
            // null.
            int nextDepth = currentDepth + 1;
            int size = managedparticipantsList.size();
            for (int i = 0; i < size; i++) {
                // Elements share the cache, so an element reached elsewhere in the graph becomes
                // the same unmanaged object.
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel item = com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createDetachedCopy(managedparticipantsList.get(i), nextDepth, maxDepth, cache);
                unmanagedparticipantsList.add(item);
            }
        }

        // Deep copy of autoResponseMessage
        unmanagedCopy.realmSet$autoResponseMessage(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createDetachedCopy(realmSource.realmGet$autoResponseMessage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thread_Message
        unmanagedCopy.realmSet$thread_Message(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createDetachedCopy(realmSource.realmGet$thread_Message(), currentDepth + 1, maxDepth, cache));

        // Returns the new or refilled unmanaged object, which is also the one held in the cache.
        return unmanagedObject;
    }

    /**
     * Rewrites an existing row from the source object through OsObjectBuilder: every scalar column
     * is set, the participant list is replaced, and both links are set or cleared. Nested targets
     * are reused from the cache or copied or updated with update forced to true, and realmObject,
     * the proxy over the stored row, is returned.
     */
    static com.pririnia.main.thread.threadmodel.ThreadModel update(Realm realm, ThreadModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadModel realmObject, com.pririnia.main.thread.threadmodel.ThreadModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) realmObject;
        com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        // The builder collects every column value first and writes them all at once in
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added like the other columns; it holds the same value as the stored
        // row, since copyOrUpdate found that row by it.
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addString(columnInfo.thread_nameColKey, realmObjectSource.realmGet$thread_name());
        builder.addInteger(columnInfo.thread_type_idColKey, realmObjectSource.realmGet$thread_type_id());
        builder.addInteger(columnInfo.isOnlineColKey, realmObjectSource.realmGet$isOnline());
        builder.addString(columnInfo.thread_typeColKey, realmObjectSource.realmGet$thread_type());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.thread_iconColKey, realmObjectSource.realmGet$thread_icon());
        builder.addString(columnInfo.thread_icon_thumbColKey, realmObjectSource.realmGet$thread_icon_thumb());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.is_lockedColKey, realmObjectSource.realmGet$is_locked());
        builder.addString(columnInfo.mute_dateColKey, realmObjectSource.realmGet$mute_date());
        builder.addInteger(columnInfo.unread_msg_countColKey, realmObjectSource.realmGet$unread_msg_count());
        builder.addInteger(columnInfo.unread_ack_countColKey, realmObjectSource.realmGet$unread_ack_count());

        // A null source list becomes an empty list below, so the stored list is cleared rather
        // than kept.
        RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsList = realmObjectSource.realmGet$participants();
        if (participantsList != null) {
            RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> participantsManagedCopy = new RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>();
            for (int i = 0; i < participantsList.size(); i++) {
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel participantsItem = participantsList.get(i);
                com.pririnia.main.thread.threadmodel.ThreadParticipantModel cacheparticipants = (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsManagedCopy.add(cacheparticipants);
                } else {
                    // Nested elements always take the update path here, regardless of how the
                    // top-level call was made.
                    participantsManagedCopy.add(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class), participantsItem, true, cache, flags));
                }
            }
            // The built list replaces the stored list's contents.
            builder.addObjectList(columnInfo.participantsColKey, participantsManagedCopy);
        } else {
            // An empty list clears all stored participant links.
            builder.addObjectList(columnInfo.participantsColKey, new RealmList<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>());
        }

        com.pririnia.main.thread.messagemodel.MessageModel autoResponseMessageObj = realmObjectSource.realmGet$autoResponseMessage();
        if (autoResponseMessageObj == null) {
            // A null source link is written as null, clearing any stored link.
            builder.addNull(columnInfo.autoResponseMessageColKey);
        } else {
            com.pririnia.main.thread.messagemodel.MessageModel cacheautoResponseMessage = (com.pririnia.main.thread.messagemodel.MessageModel) cache.get(autoResponseMessageObj);
            if (cacheautoResponseMessage != null) {
                builder.addObject(columnInfo.autoResponseMessageColKey, cacheautoResponseMessage);
            } else {
                // The target is copied or updated with update true and the shared cache before it
                // is linked.
                builder.addObject(columnInfo.autoResponseMessageColKey, com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.MessageModel.class), autoResponseMessageObj, true, cache, flags));
            }
        }

        com.pririnia.main.thread.messagemodel.MessageModel thread_MessageObj = realmObjectSource.realmGet$thread_Message();
        if (thread_MessageObj == null) {
            builder.addNull(columnInfo.thread_MessageColKey);
        } else {
            com.pririnia.main.thread.messagemodel.MessageModel cachethread_Message = (com.pririnia.main.thread.messagemodel.MessageModel) cache.get(thread_MessageObj);
            if (cachethread_Message != null) {
                builder.addObject(columnInfo.thread_MessageColKey, cachethread_Message);
            } else {
                builder.addObject(columnInfo.thread_MessageColKey, com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.messagemodel.MessageModel.class), thread_MessageObj, true, cache, flags));
            }
        }

        // Applies all collected values to the stored row with the source's thread_id, using the
        // flags given to the builder.
        builder.updateExistingTopLevelObject();
        // The proxy given in is returned; it now shows the rewritten row.
        return realmObject;
    }

    /**
     * Lists every field as {name:value}, joined by commas inside "ThreadModel = proxy[...]". Links
     * show only the type name or null, and the list only its size; for example
     * "...,{participants:RealmList<ThreadParticipantModel>[2]},{autoResponseMessage:null},{thread_Message:MessageModel}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object returns a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Nullable getters are called twice each, once for the null test and once for the value,
        // and each call reads the row again.
        StringBuilder stringBuilder = new StringBuilder("ThreadModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("thread_id:");
        stringBuilder.append(realmGet$thread_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thread_name:");
        stringBuilder.append(realmGet$thread_name() != null ? realmGet$thread_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thread_type_id:");
        stringBuilder.append(realmGet$thread_type_id() != null ? realmGet$thread_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isOnline:");
        stringBuilder.append(realmGet$isOnline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thread_type:");
        stringBuilder.append(realmGet$thread_type() != null ? realmGet$thread_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thread_icon:");
        stringBuilder.append(realmGet$thread_icon() != null ? realmGet$thread_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thread_icon_thumb:");
        stringBuilder.append(realmGet$thread_icon_thumb() != null ? realmGet$thread_icon_thumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_locked:");
        stringBuilder.append(realmGet$is_locked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mute_date:");
        stringBuilder.append(realmGet$mute_date() != null ? realmGet$mute_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("unread_msg_count:");
        stringBuilder.append(realmGet$unread_msg_count() != null ? realmGet$unread_msg_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("unread_ack_count:");
        stringBuilder.append(realmGet$unread_ack_count() != null ? realmGet$unread_ack_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("participants:");
        // Only the list's size is printed, so the participants themselves are not read.
        stringBuilder.append("RealmList<ThreadParticipantModel>[").append(realmGet$participants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("autoResponseMessage:");
        // The link target is fetched only to test for null; none of its fields are printed.
        stringBuilder.append(realmGet$autoResponseMessage() != null ? "MessageModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("thread_Message:");
        stringBuilder.append(realmGet$thread_Message() != null ? "MessageModel" : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the "proxy[" prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to the static helpers, which use it to find this proxy's Realm path,
     * thread and row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, table name and row key, so two proxies over the same row of
     * the same file get the same hash.
     */
    @Override
    public int hashCode() {
        // Reads the path and row through proxyState with no validity check, so the hash can be
        // computed even without calling checkIfValid.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // The object key identifies the row within its table.
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and folds in each part as 31 * result + part; for example, after the path
        // the result is 527 plus the path's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's upper and lower 32 bits are XORed before narrowing, so a key of 1 contributes
        // 1 and a key of 2^32 also contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
