/*
 * Maps a thread participant record onto a row of the ThreadParticipantModel table. Each accessor
 * pair reads or writes one column of the row this proxy is bound to, using column keys that the
 * nested ColumnInfo class resolves once per schema. A proxy is bound through a thread-local object
 * context. newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill that context just
 * before calling the constructor and clear it afterwards, and realm$injectObjectContext copies it
 * into the instance. The static routines write data in by copying objects (copyOrUpdate, copy,
 * update), by parsing JSON (a JSONObject or a streaming reader) and by direct native writes
 * (insert, insertOrUpdate), all keyed on participate_id; createDetachedCopy builds plain objects
 * back out.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Subclass of the model whose accessors go to a database row instead of Java fields. The
 * constructor is package-private, so instances are created only by code in the io.realm package,
 * such as this class's own static routines.
 */
public class com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy extends com.pririnia.main.thread.threadmodel.ThreadParticipantModel
    implements RealmObjectProxy, com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface {

    /**
     * Holds the numeric key of every column this proxy touches, so accessors need no lookup by
     * name. The 17 keys here match the 17 persisted properties declared in
     * createExpectedObjectSchemaInfo. A new field has to be added to this constructor, to copy and
     * to that schema together.
     */
    static final class ThreadParticipantModelColumnInfo extends ColumnInfo {
        /**
         * Column keys returned by addColumnDetails for each property name; every accessor and
         * static write path addresses the row through these.
         */
        long participate_idColKey;
        long thread_idColKey;
        long user_idColKey;
        long added_byColKey;
        long status_byColKey;
        long active_dateColKey;
        long created_atColKey;
        long updated_atColKey;
        long user_updated_atColKey;
        long group_idColKey;
        long show_historyColKey;
        long can_removeColKey;
        long statusColKey;
        long do_not_disturbColKey;
        long staff_type_idColKey;
        long provider_group_idColKey;
        long participant_UserInfoColKey;

        ThreadParticipantModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 17 equals the number of addColumnDetails calls that follow.
            super(17);
            // Looks up the table schema by the internal class name, the same string returned by
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadParticipantModel");
            this.participate_idColKey = this.addColumnDetails("participate_id", "participate_id", objectSchemaInfo);
            this.thread_idColKey = this.addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.user_idColKey = this.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.added_byColKey = this.addColumnDetails("added_by", "added_by", objectSchemaInfo);
            this.status_byColKey = this.addColumnDetails("status_by", "status_by", objectSchemaInfo);
            this.active_dateColKey = this.addColumnDetails("active_date", "active_date", objectSchemaInfo);
            this.created_atColKey = this.addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atColKey = this.addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.user_updated_atColKey = this.addColumnDetails("user_updated_at", "user_updated_at", objectSchemaInfo);
            this.group_idColKey = this.addColumnDetails("group_id", "group_id", objectSchemaInfo);
            this.show_historyColKey = this.addColumnDetails("show_history", "show_history", objectSchemaInfo);
            this.can_removeColKey = this.addColumnDetails("can_remove", "can_remove", objectSchemaInfo);
            this.statusColKey = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.do_not_disturbColKey = this.addColumnDetails("do_not_disturb", "do_not_disturb", objectSchemaInfo);
            this.staff_type_idColKey = this.addColumnDetails("staff_type_id", "staff_type_id", objectSchemaInfo);
            this.provider_group_idColKey = this.addColumnDetails("provider_group_id", "provider_group_id", objectSchemaInfo);
            this.participant_UserInfoColKey = this.addColumnDetails("participant_UserInfo", "participant_UserInfo", objectSchemaInfo);

            // Registers the computed inverse of ThreadModel.participants under the name
            // linkThreadModel, which realmGet$linkThreadModel queries; it gets no column key field
            // of its own.
            addBacklinkDetails(schemaInfo, "linkThreadModel", "ThreadModel", "participants");
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives the source and the
         * mutability flag, then copy(src, this) duplicates the 17 key fields, which the base class
         * cannot see.
         */
        ThreadParticipantModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance carrying the same keys with the requested mutability.
            return new ThreadParticipantModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Transfers the keys one field at a time. Both arguments must be
            // ThreadParticipantModelColumnInfo, or the casts throw ClassCastException. A key left
            // out of this list would stay 0 in the copy, so every new column must be listed here
            // as well.
            final ThreadParticipantModelColumnInfo src = (ThreadParticipantModelColumnInfo) rawSrc;
            final ThreadParticipantModelColumnInfo dst = (ThreadParticipantModelColumnInfo) rawDst;
            dst.participate_idColKey = src.participate_idColKey;
            dst.thread_idColKey = src.thread_idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.added_byColKey = src.added_byColKey;
            dst.status_byColKey = src.status_byColKey;
            dst.active_dateColKey = src.active_dateColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.updated_atColKey = src.updated_atColKey;
            dst.user_updated_atColKey = src.user_updated_atColKey;
            dst.group_idColKey = src.group_idColKey;
            dst.show_historyColKey = src.show_historyColKey;
            dst.can_removeColKey = src.can_removeColKey;
            dst.statusColKey = src.statusColKey;
            dst.do_not_disturbColKey = src.do_not_disturbColKey;
            dst.staff_type_idColKey = src.staff_type_idColKey;
            dst.provider_group_idColKey = src.provider_group_idColKey;
            dst.participant_UserInfoColKey = src.participant_UserInfoColKey;
        }
    }

    /**
     * Alias passed as the first argument to each builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once while the class initialises. NO_ALIAS is a compile-time constant, so its value is
     * already available when the builder runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Accessors use them without a null check, so they must be set
     * before any getter or setter runs.
     */
    private ThreadParticipantModelColumnInfo columnInfo;
    /**
     * Bundles this instance's realm, row, construction flag, default-value flag and excluded-field
     * list; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.pririnia.main.thread.threadmodel.ThreadParticipantModel> proxyState;
    /**
     * Backlink result kept after its first request, so repeated calls to realmGet$linkThreadModel
     * return the same RealmResults instance.
     */
    private RealmResults<com.pririnia.main.thread.threadmodel.ThreadModel> linkThreadModelBacklinks;

    com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy() {
        // Marks construction as finished, which switches every setter from the construction branch
        // to the checked write branch. The body dereferences proxyState, so the object context
        // must already have been injected by the time it runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes this idempotent. Once proxyState exists, a later call keeps the
        // original binding instead of rebinding to whatever row the context currently holds.
        if (this.proxyState != null) {
            return;
        }
        // The caller must have filled the current thread's context with realm, row, column info
        // and flags. The three construction sites in this class do so immediately before
        // constructing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ThreadParticipantModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.pririnia.main.thread.threadmodel.ThreadParticipantModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every objectContext.set call in this class passes false here, which turns
        // construction-time setter calls into no-ops. createOrUpdateUsingJsonObject passes true to
        // createObjectInternal when it makes a new object.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the construction-time branch of the link setter must leave
        // alone; see realmSet$participant_UserInfo.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$participate_id() {
        // The realm is checked before the row is touched. A String column comes back as an object
        // reference, so a stored null reaches the caller as null without the isNull test that the
        // numeric getters need.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.participate_idColKey);
    }

    public void realmSet$participate_id(java.lang.String value) {
        // Setter for the primary key. During construction the value is ignored, because the row
        // was created already keyed.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used when object is created.
            return;
        }
        // After construction every call throws RealmException. checkIfValid runs first, so an
        // invalid realm is reported before the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'participate_id' cannot be changed after object was created.");
    }

    public java.lang.Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong yields a primitive, so a stored null has to be detected with isNull first;
        // otherwise the value is boxed into a Long.
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    /**
     * Two-phase setter pattern shared by every nullable scalar field. During construction it
     * writes through the table by object key only when the context accepts defaults, and otherwise
     * drops the value. After construction it checks the realm and writes through the row, mapping
     * null to a cleared cell rather than 0.
     */
    public void realmSet$thread_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            // The lookup paths pass false here. Values assigned while a proxy over an existing row
            // is being constructed are therefore discarded and cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.thread_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Post-construction path: an invalid realm fails here before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.thread_idColKey, value);
        }
    }

    public java.lang.Long realmGet$user_id() {
        // Same null-aware read as thread_id, applied to the user_id column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * Writes user_id with the same construction and post-construction branches as
     * realmSet$thread_id; null clears the cell.
     */
    public void realmSet$user_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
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

    public java.lang.Long realmGet$added_by() {
        // Nullable INTEGER read for added_by; an empty cell yields null rather than 0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.added_byColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.added_byColKey);
    }

    /**
     * Setter for added_by; a null argument produces an empty cell in both branches, never 0.
     */
    public void realmSet$added_by(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.added_byColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.added_byColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.added_byColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.added_byColKey, value);
        }
    }

    public java.lang.Long realmGet$status_by() {
        // Null-aware read of status_by; callers must handle the null result before unboxing.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.status_byColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.status_byColKey);
    }

    /**
     * Setter for status_by, following the two-phase pattern described at realmSet$thread_id.
     */
    public void realmSet$status_by(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.status_byColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.status_byColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.status_byColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.status_byColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$active_date() {
        // active_date is stored as text; no parsing or format check happens on read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.active_dateColKey);
    }

    /**
     * Text setter: the branches match the numeric setters but go through setString. The value is
     * stored exactly as given, with no date validation.
     */
    public void realmSet$active_date(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.active_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.active_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.active_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.active_dateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$created_at() {
        // Plain string read of created_at; null comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Setter for created_at; stored verbatim, and null clears the cell.
     */
    public void realmSet$created_at(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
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

    @SuppressWarnings("cast")
    public java.lang.String realmGet$updated_at() {
        // Plain string read of updated_at.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atColKey);
    }

    /**
     * Setter for updated_at, following the same two-phase text pattern as active_date.
     */
    public void realmSet$updated_at(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updated_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updated_atColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public java.lang.String realmGet$user_updated_at() {
        // Plain string read of user_updated_at.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_updated_atColKey);
    }

    /**
     * Setter for user_updated_at; the text is not compared with or derived from updated_at.
     */
    public void realmSet$user_updated_at(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_updated_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.user_updated_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_updated_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_updated_atColKey, value);
        }
    }

    public java.lang.Long realmGet$group_id() {
        // Null-aware Long read of group_id.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.group_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.group_idColKey);
    }

    /**
     * Setter for group_id, following the two-phase pattern; null clears the cell.
     */
    public void realmSet$group_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.group_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.group_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.group_idColKey, value);
        }
    }

    public java.lang.Integer realmGet$show_history() {
        // Integer getter over a 64-bit column. The (int) cast keeps only the low 32 bits, so a
        // stored 4294967297 would read back as 1; values written from an Integer always fit.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.show_historyColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.show_historyColKey);
    }

    /**
     * Unboxes the Integer and widens it to long for setLong; a null argument clears the cell
     * instead of failing on unboxing.
     */
    public void realmSet$show_history(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.show_historyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.show_historyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.show_historyColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.show_historyColKey, value);
        }
    }

    public java.lang.Integer realmGet$can_remove() {
        // Integer read of can_remove, narrowed from the stored long the same way as show_history.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.can_removeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.can_removeColKey);
    }

    /**
     * Setter for can_remove; the value is stored as a plain integer, not validated against any set
     * of allowed values.
     */
    public void realmSet$can_remove(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.can_removeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.can_removeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.can_removeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.can_removeColKey, value);
        }
    }

    public java.lang.Integer realmGet$status() {
        // Integer read of status; null when the cell is empty.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.statusColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Setter for status; any int is accepted and stored widened to long.
     */
    public void realmSet$status(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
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

    public java.lang.Integer realmGet$do_not_disturb() {
        // Integer read of do_not_disturb, narrowed from the stored long.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.do_not_disturbColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.do_not_disturbColKey);
    }

    /**
     * Setter for do_not_disturb, following the two-phase pattern with Integer widened to long.
     */
    public void realmSet$do_not_disturb(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.do_not_disturbColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.do_not_disturbColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.do_not_disturbColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.do_not_disturbColKey, value);
        }
    }

    public java.lang.Long realmGet$staff_type_id() {
        // Null-aware Long read of staff_type_id.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staff_type_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.staff_type_idColKey);
    }

    /**
     * Setter for staff_type_id; null clears the cell.
     */
    public void realmSet$staff_type_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staff_type_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.staff_type_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staff_type_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.staff_type_idColKey, value);
        }
    }

    public java.lang.Long realmGet$provider_group_id() {
        // Null-aware Long read of provider_group_id.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.provider_group_idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.provider_group_idColKey);
    }

    /**
     * Setter for provider_group_id, following the same two-phase pattern as the other Long fields.
     */
    public void realmSet$provider_group_id(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.provider_group_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.provider_group_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.provider_group_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.provider_group_idColKey, value);
        }
    }

    public com.pririnia.main.user.UserModel realmGet$participant_UserInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null. Otherwise the realm builds a UserModel bound to the linked
        // object key, with defaults disabled and no excluded fields, so the result reflects stored
        // data.
        if (proxyState.getRow$realm().isNullLink(columnInfo.participant_UserInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.pririnia.main.user.UserModel.class, proxyState.getRow$realm().getLink(columnInfo.participant_UserInfoColKey), false, Collections.<String> emptyList());
    }

    public void realmSet$participant_UserInfo(com.pririnia.main.user.UserModel value) {
        // Casts the realm to Realm, so this setter works only on proxies that belong to a typed
        // Realm. During construction it obeys both the default-value flag and the excluded-field
        // list; afterwards it links only to a managed object.
        io.realm.Realm realm = (io.realm.Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds this name when its JSON carries the key, so the
            // link is left for that method to set from the nested JSON.
            if (proxyState.getExcludeFields$realm().contains("participant_UserInfo")) {
                return;
            }
            // An unmanaged object has no object key to link to, so it is first copied or merged
            // into the realm by its own primary key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.participant_UserInfoColKey);
            } else {
                // Checks that the value belongs to this realm before its object key is used as the
                // link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.participant_UserInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Unlike the construction branch, nothing is copied here, so a non-null value is expected
        // to be a managed object of this realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value removes the link and returns early, skipping the object check.
            proxyState.getRow$realm().nullifyLink(columnInfo.participant_UserInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The target proxy's own row supplies the object key stored in the link column.
        proxyState.getRow$realm().setLink(columnInfo.participant_UserInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public RealmResults<com.pririnia.main.thread.threadmodel.ThreadModel> realmGet$linkThreadModel() {
        // Builds, on first call, a live result of the ThreadModel objects whose participants list
        // contains this row. checkIfAttached fails for a detached row before any query is built.
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        // Created only once per proxy; later calls return the same instance.
        if (linkThreadModelBacklinks == null) {
            linkThreadModelBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), com.pririnia.main.thread.threadmodel.ThreadModel.class, "participants");
        }
        return linkThreadModelBacklinks;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table layout expected for this class: 17 persisted properties and 1
        // computed backlink, matching the counts given to the builder.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ThreadParticipantModel", false, 17, 1);
        // participate_id is the only property whose first flag is true, in line with its role as
        // the key that every lookup in this class searches.
        builder.addPersistedProperty(NO_ALIAS, "participate_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "thread_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "added_by", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status_by", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "active_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "user_updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "group_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "show_history", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "can_remove", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "do_not_disturb", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "staff_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "provider_group_id", RealmFieldType.INTEGER, false, false, false);
        // Single-object link to the UserModel table. The link setters and the insert paths write
        // an object key into this column.
        builder.addPersistedLinkProperty(NO_ALIAS, "participant_UserInfo", RealmFieldType.OBJECT, "UserModel");
        // Computed, not stored. It is derived from ThreadModel's participants list and read
        // through realmGet$linkThreadModel.
        builder.addComputedLinkProperty("linkThreadModel", "ThreadModel", "participants");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema built at class initialisation; every call yields the same instance.
        return expectedObjectSchemaInfo;
    }

    public static ThreadParticipantModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves column keys against the given schema; each call builds a new ColumnInfo.
        return new ThreadParticipantModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Internal table name; it must match the name used by the ColumnInfo schema lookup and by
        // ClassNameHelper.
        return "ThreadParticipantModel";
    }

    public static final class ClassNameHelper {
        /**
         * The same internal name, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "ThreadParticipantModel";
    }

    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.threadmodel.ThreadParticipantModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The excluded list stops the link setter from acting while a new object is constructed;
        // the link is set later from the JSON.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("participant_UserInfo")) {
            excludeFields.add("participant_UserInfo");
        }
        com.pririnia.main.thread.threadmodel.ThreadParticipantModel obj = null;
        if (update) {
            Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
            ThreadParticipantModelColumnInfo columnInfo = (ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
            long pkColumnKey = columnInfo.participate_idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. A JSON object without
            // participate_id therefore searches for a row with a null key, and if one exists that
            // row is updated and the missing-key check below is never reached.
            if (json.isNull("participate_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("participate_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A matching row gets a proxy built through the thread-local context with defaults
                // disabled, so construction does not overwrite stored values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy();
                } finally {
                    // Clearing in finally keeps this row from leaking into the next proxy
                    // constructed on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. Creation requires the key to be
            // present, but an explicit JSON null is accepted and creates a row keyed by null.
            if (!json.has("participate_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'participate_id'.");
            }
            if (json.isNull("participate_id")) {
                // Creates the row with a null primary key, with defaults accepted and the link
                // field excluded when the JSON holds it.
                obj = (io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class, null, true, excludeFields);
            } else {
                // Creates the row keyed by the JSON value, read with getString.
                obj = (io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy) realm.createObjectInternal(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class, json.getString("participate_id"), true, excludeFields);
            }
        }

        // Each field follows one pattern: skip it when the key is absent, clear it when the value
        // is JSON null, otherwise convert and set. The proxy has finished construction, so each
        // setter writes straight to the row.
        final com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface objProxy = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) obj;
        if (json.has("thread_id")) {
            if (json.isNull("thread_id")) {
                objProxy.realmSet$thread_id(null);
            } else {
                // The (long) cast and autoboxing turn the JSON number into the Long the setter
                // expects.
                objProxy.realmSet$thread_id((long) json.getLong("thread_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("added_by")) {
            if (json.isNull("added_by")) {
                objProxy.realmSet$added_by(null);
            } else {
                objProxy.realmSet$added_by((long) json.getLong("added_by"));
            }
        }
        if (json.has("status_by")) {
            if (json.isNull("status_by")) {
                objProxy.realmSet$status_by(null);
            } else {
                objProxy.realmSet$status_by((long) json.getLong("status_by"));
            }
        }
        if (json.has("active_date")) {
            if (json.isNull("active_date")) {
                objProxy.realmSet$active_date(null);
            } else {
                // Strings are stored as returned by getString, without trimming or format checks.
                objProxy.realmSet$active_date((java.lang.String) json.getString("active_date"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((java.lang.String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((java.lang.String) json.getString("updated_at"));
            }
        }
        if (json.has("user_updated_at")) {
            if (json.isNull("user_updated_at")) {
                objProxy.realmSet$user_updated_at(null);
            } else {
                objProxy.realmSet$user_updated_at((java.lang.String) json.getString("user_updated_at"));
            }
        }
        if (json.has("group_id")) {
            if (json.isNull("group_id")) {
                objProxy.realmSet$group_id(null);
            } else {
                objProxy.realmSet$group_id((long) json.getLong("group_id"));
            }
        }
        if (json.has("show_history")) {
            if (json.isNull("show_history")) {
                objProxy.realmSet$show_history(null);
            } else {
                // Read with getInt to match the Integer type of the accessor.
                objProxy.realmSet$show_history((int) json.getInt("show_history"));
            }
        }
        if (json.has("can_remove")) {
            if (json.isNull("can_remove")) {
                objProxy.realmSet$can_remove(null);
            } else {
                objProxy.realmSet$can_remove((int) json.getInt("can_remove"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("do_not_disturb")) {
            if (json.isNull("do_not_disturb")) {
                objProxy.realmSet$do_not_disturb(null);
            } else {
                objProxy.realmSet$do_not_disturb((int) json.getInt("do_not_disturb"));
            }
        }
        if (json.has("staff_type_id")) {
            if (json.isNull("staff_type_id")) {
                objProxy.realmSet$staff_type_id(null);
            } else {
                objProxy.realmSet$staff_type_id((long) json.getLong("staff_type_id"));
            }
        }
        if (json.has("provider_group_id")) {
            if (json.isNull("provider_group_id")) {
                objProxy.realmSet$provider_group_id(null);
            } else {
                objProxy.realmSet$provider_group_id((long) json.getLong("provider_group_id"));
            }
        }
        if (json.has("participant_UserInfo")) {
            if (json.isNull("participant_UserInfo")) {
                objProxy.realmSet$participant_UserInfo(null);
            } else {
                // Imports the nested object through UserModel's own JSON routine with the same
                // update flag, then links it through the setter's post-construction branch.
                com.pririnia.main.user.UserModel participant_UserInfoObj = com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("participant_UserInfo"), update);
                objProxy.realmSet$participant_UserInfo(participant_UserInfoObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.pririnia.main.thread.threadmodel.ThreadParticipantModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.pririnia.main.thread.threadmodel.ThreadParticipantModel obj = new com.pririnia.main.thread.threadmodel.ThreadParticipantModel();
        // Relies on the model class itself implementing the accessor interface. On this unmanaged
        // object the setters act on the object, not on any row.
        final com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface objProxy = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("participate_id")) {
                // A null token must be consumed with skipValue before null is set; otherwise the
                // reader would still sit on the value when the next nextName is called.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$participate_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$participate_id(null);
                }
                // Set for a null key as well, so a JSON null satisfies the presence check after
                // the loop.
                hasPrimaryKey = true;
            } else if (name.equals("thread_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Numeric fields typed Long are read with nextLong and boxed by the cast.
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("added_by")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$added_by((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$added_by(null);
                }
            } else if (name.equals("status_by")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status_by((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status_by(null);
                }
            } else if (name.equals("active_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Text fields are read with nextString and kept verbatim.
                    objProxy.realmSet$active_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$active_date(null);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updated_at((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                }
            } else if (name.equals("user_updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_updated_at((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_updated_at(null);
                }
            } else if (name.equals("group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_id(null);
                }
            } else if (name.equals("show_history")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Fields typed Integer are read with nextInt.
                    objProxy.realmSet$show_history((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$show_history(null);
                }
            } else if (name.equals("can_remove")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$can_remove((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$can_remove(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("do_not_disturb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$do_not_disturb((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$do_not_disturb(null);
                }
            } else if (name.equals("staff_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$staff_type_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$staff_type_id(null);
                }
            } else if (name.equals("provider_group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provider_group_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provider_group_id(null);
                }
            } else if (name.equals("participant_UserInfo")) {
                // Null is tested first because the nested parser expects an object; a null link is
                // consumed and cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$participant_UserInfo(null);
                } else {
                    // The nested UserModel consumes its whole object from the same reader, which
                    // leaves the reader at the next name of this object.
                    com.pririnia.main.user.UserModel participant_UserInfoObj = com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$participant_UserInfo(participant_UserInfoObj);
                }
            } else {
                // Keys that match no field are skipped, so extra properties in the input do not
                // make the import fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed before the error is
        // raised.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'participate_id'.");
        }
        // Persists by primary key: the object is inserted if the key is new and merged into the
        // matching row otherwise. The managed instance is returned, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy obj = new io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static com.pririnia.main.thread.threadmodel.ThreadParticipantModel copyOrUpdate(Realm realm, ThreadParticipantModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadParticipantModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are treated like unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    // A managed object from another thread is refused before any path comparison.
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so it is
                // returned as is. A managed object from a different file falls through and is
                // copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for one copy operation, so an object
        // reached twice, for example through two links, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) cachedRealmObject;
        }

        com.pririnia.main.thread.threadmodel.ThreadParticipantModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
            long pkColumnKey = columnInfo.participate_idColKey;
            String value = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participate_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                // A null primary key is allowed and is looked up with findFirstNull.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no existing row the call falls back to copy, which still receives the
                // original update flag, so nested users can be merged.
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the found row with defaults disabled and caches it before
                    // update runs, so a link back to this object during update resolves to the
                    // same proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and the key present in the table, update overwrites that row.
        // With update true and the key absent, canUpdate is false and copy inserts a new row. With
        // update false, copy runs in every case.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.pririnia.main.thread.threadmodel.ThreadParticipantModel copy(Realm realm, ThreadParticipantModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadParticipantModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Inserts a new row holding every scalar of newObject, then resolves the single UserModel
        // link. The proxy is cached before the link is followed, so a cycle that leads back to
        // newObject finds it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) cachedRealmObject;
        }

        com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface realmObjectCopy = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        // The builder collects values by column key and writes them in one createNewObject call,
        // using the flags the caller passed.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.participate_idColKey, realmObjectCopy.realmGet$participate_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectCopy.realmGet$thread_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectCopy.realmGet$user_id());
        builder.addInteger(columnInfo.added_byColKey, realmObjectCopy.realmGet$added_by());
        builder.addInteger(columnInfo.status_byColKey, realmObjectCopy.realmGet$status_by());
        builder.addString(columnInfo.active_dateColKey, realmObjectCopy.realmGet$active_date());
        builder.addString(columnInfo.created_atColKey, realmObjectCopy.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectCopy.realmGet$updated_at());
        builder.addString(columnInfo.user_updated_atColKey, realmObjectCopy.realmGet$user_updated_at());
        builder.addInteger(columnInfo.group_idColKey, realmObjectCopy.realmGet$group_id());
        builder.addInteger(columnInfo.show_historyColKey, realmObjectCopy.realmGet$show_history());
        builder.addInteger(columnInfo.can_removeColKey, realmObjectCopy.realmGet$can_remove());
        builder.addInteger(columnInfo.statusColKey, realmObjectCopy.realmGet$status());
        builder.addInteger(columnInfo.do_not_disturbColKey, realmObjectCopy.realmGet$do_not_disturb());
        builder.addInteger(columnInfo.staff_type_idColKey, realmObjectCopy.realmGet$staff_type_id());
        builder.addInteger(columnInfo.provider_group_idColKey, realmObjectCopy.realmGet$provider_group_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy with defaults disabled, so the values just written stay
        // intact.
        io.realm.com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy realmObjectContext = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectContext);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.pririnia.main.user.UserModel participant_UserInfoObj = realmObjectCopy.realmGet$participant_UserInfo();
        // The proxy has finished construction, so these link setters take the checked branch and
        // need managed targets, which the cache and copyOrUpdate provide.
        if (participant_UserInfoObj == null) {
            realmObjectContext.realmSet$participant_UserInfo(null);
        } else {
            // Reusing a UserModel that was already copied keeps one row for each source object.
            com.pririnia.main.user.UserModel cacheparticipant_UserInfo = (com.pririnia.main.user.UserModel) cache.get(participant_UserInfoObj);
            if (cacheparticipant_UserInfo != null) {
                realmObjectContext.realmSet$participant_UserInfo(cacheparticipant_UserInfo);
            } else {
                // An uncached user is copied or merged by its own proxy class, with update, cache
                // and flags passed on.
                realmObjectContext.realmSet$participant_UserInfo(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.UserModel.class), participant_UserInfoObj, update, cache, flags));
            }
        }

        return realmObjectContext;
    }

    public static long insert(Realm realm, com.pririnia.main.thread.threadmodel.ThreadParticipantModel object, Map<RealmModel,Long> cache) {
        // Writes one object without creating proxies. A managed object of this realm returns its
        // key without any write. Otherwise a new row is created by primary key and every non-null
        // field is written, while null fields are skipped and keep the fresh row's values. An
        // object whose key already exists is not merged but reported as a duplicate.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        // Native table pointer used by all the static Table calls below.
        long tableNativePtr = table.getNativePtr();
        ThreadParticipantModelColumnInfo columnInfo = (ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long pkColumnKey = columnInfo.participate_idColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participate_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created already keyed, so the key column is not written separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key is treated as an error here, whereas
            // insertOrUpdate reuses it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link is followed, so an insert of the user that leads back to this
        // object finds its key.
        cache.put(object, rowIndex);
        // Values are read through the accessor interface, so unmanaged objects and proxies from
        // another file both work; Number.longValue covers the Long and Integer fields alike.
        Number realmGet$thread_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
        }
        Number realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
        }
        Number realmGet$added_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$added_by();
        if (realmGet$added_by != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.added_byColKey, rowIndex, realmGet$added_by.longValue(), false);
        }
        Number realmGet$status_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status_by();
        if (realmGet$status_by != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.status_byColKey, rowIndex, realmGet$status_by.longValue(), false);
        }
        String realmGet$active_date = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$active_date();
        if (realmGet$active_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.active_dateColKey, rowIndex, realmGet$active_date, false);
        }
        String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        }
        String realmGet$user_updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_updated_at();
        if (realmGet$user_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_updated_atColKey, rowIndex, realmGet$user_updated_at, false);
        }
        Number realmGet$group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id.longValue(), false);
        }
        Number realmGet$show_history = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$show_history();
        if (realmGet$show_history != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.show_historyColKey, rowIndex, realmGet$show_history.longValue(), false);
        }
        Number realmGet$can_remove = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$can_remove();
        if (realmGet$can_remove != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.can_removeColKey, rowIndex, realmGet$can_remove.longValue(), false);
        }
        Number realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status.longValue(), false);
        }
        Number realmGet$do_not_disturb = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$do_not_disturb();
        if (realmGet$do_not_disturb != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.do_not_disturbColKey, rowIndex, realmGet$do_not_disturb.longValue(), false);
        }
        Number realmGet$staff_type_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$staff_type_id();
        if (realmGet$staff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
        }
        Number realmGet$provider_group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$provider_group_id();
        if (realmGet$provider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
        }

        com.pririnia.main.user.UserModel participant_UserInfoObj = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participant_UserInfo();
        if (participant_UserInfoObj != null) {
            // A user already inserted during this call is linked by its cached key instead of
            // being inserted twice.
            Long cacheparticipant_UserInfo = cache.get(participant_UserInfoObj);
            if (cacheparticipant_UserInfo == null) {
                // Inserts the user through its own proxy class and links to the key it returns.
                cacheparticipant_UserInfo = com_pririnia_main_user_UserModelRealmProxy.insert(realm, participant_UserInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.participant_UserInfoColKey, rowIndex, cacheparticipant_UserInfo, false);
        }
        // Returns the new row's key.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insert. The table, pointer and column keys are resolved once. Elements
        // already in cache, including repeats in the iterator, are skipped, and managed ones from
        // this realm are recorded with their key. The rest follow the single-object insert rules,
        // including the duplicate-key error.
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadParticipantModelColumnInfo columnInfo = (ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long pkColumnKey = columnInfo.participate_idColKey;
        com.pririnia.main.thread.threadmodel.ThreadParticipantModel object = null;
        while (objects.hasNext()) {
            // Each element must be a ThreadParticipantModel or the cast throws.
            object = (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Caching the existing key lets later links in the same batch point at it
                        // without writing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participate_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate key raises the error here; this method does not undo rows
                    // already written for earlier elements.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before this element's link is processed, matching the single-object
                // insert.
                cache.put(object, rowIndex);
                Number realmGet$thread_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$thread_id();
                if (realmGet$thread_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
                }
                Number realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
                }
                Number realmGet$added_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$added_by();
                if (realmGet$added_by != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.added_byColKey, rowIndex, realmGet$added_by.longValue(), false);
                }
                Number realmGet$status_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status_by();
                if (realmGet$status_by != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.status_byColKey, rowIndex, realmGet$status_by.longValue(), false);
                }
                String realmGet$active_date = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$active_date();
                if (realmGet$active_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.active_dateColKey, rowIndex, realmGet$active_date, false);
                }
                String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
                }
                String realmGet$user_updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_updated_at();
                if (realmGet$user_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_updated_atColKey, rowIndex, realmGet$user_updated_at, false);
                }
                Number realmGet$group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id.longValue(), false);
                }
                Number realmGet$show_history = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$show_history();
                if (realmGet$show_history != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.show_historyColKey, rowIndex, realmGet$show_history.longValue(), false);
                }
                Number realmGet$can_remove = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$can_remove();
                if (realmGet$can_remove != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.can_removeColKey, rowIndex, realmGet$can_remove.longValue(), false);
                }
                Number realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status.longValue(), false);
                }
                Number realmGet$do_not_disturb = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$do_not_disturb();
                if (realmGet$do_not_disturb != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.do_not_disturbColKey, rowIndex, realmGet$do_not_disturb.longValue(), false);
                }
                Number realmGet$staff_type_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$staff_type_id();
                if (realmGet$staff_type_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
                }
                Number realmGet$provider_group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$provider_group_id();
                if (realmGet$provider_group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
                }

                com.pririnia.main.user.UserModel participant_UserInfoObj = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participant_UserInfo();
                if (participant_UserInfoObj != null) {
                    Long cacheparticipant_UserInfo = cache.get(participant_UserInfoObj);
                    if (cacheparticipant_UserInfo == null) {
                        // Inserts an uncached user through its own class and keeps the key for
                        // later elements that link to it.
                        cacheparticipant_UserInfo = com_pririnia_main_user_UserModelRealmProxy.insert(realm, participant_UserInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.participant_UserInfoColKey, rowIndex, cacheparticipant_UserInfo, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, com.pririnia.main.thread.threadmodel.ThreadParticipantModel object, Map<RealmModel,Long> cache) {
        // Upserts one object without proxies: finds the row by primary key or creates it, then
        // writes every column. Unlike insert, nulls are written as explicit nulls and a missing
        // link is removed, so the row ends up matching the object even if it held other values
        // before.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadParticipantModelColumnInfo columnInfo = (ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long pkColumnKey = columnInfo.participate_idColKey;
        String primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participate_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing row is created; an existing one is reused without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$thread_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
        } else {
            // Clears a previous value when an existing row is reused; it also runs for a newly
            // created row.
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
        }
        Number realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        Number realmGet$added_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$added_by();
        if (realmGet$added_by != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.added_byColKey, rowIndex, realmGet$added_by.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.added_byColKey, rowIndex, false);
        }
        Number realmGet$status_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status_by();
        if (realmGet$status_by != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.status_byColKey, rowIndex, realmGet$status_by.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.status_byColKey, rowIndex, false);
        }
        String realmGet$active_date = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$active_date();
        if (realmGet$active_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.active_dateColKey, rowIndex, realmGet$active_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.active_dateColKey, rowIndex, false);
        }
        String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
        }
        String realmGet$updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
        }
        String realmGet$user_updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_updated_at();
        if (realmGet$user_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_updated_atColKey, rowIndex, realmGet$user_updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_updated_atColKey, rowIndex, false);
        }
        Number realmGet$group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_idColKey, rowIndex, false);
        }
        Number realmGet$show_history = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$show_history();
        if (realmGet$show_history != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.show_historyColKey, rowIndex, realmGet$show_history.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.show_historyColKey, rowIndex, false);
        }
        Number realmGet$can_remove = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$can_remove();
        if (realmGet$can_remove != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.can_removeColKey, rowIndex, realmGet$can_remove.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.can_removeColKey, rowIndex, false);
        }
        Number realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        Number realmGet$do_not_disturb = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$do_not_disturb();
        if (realmGet$do_not_disturb != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.do_not_disturbColKey, rowIndex, realmGet$do_not_disturb.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.do_not_disturbColKey, rowIndex, false);
        }
        Number realmGet$staff_type_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$staff_type_id();
        if (realmGet$staff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, false);
        }
        Number realmGet$provider_group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$provider_group_id();
        if (realmGet$provider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, false);
        }

        com.pririnia.main.user.UserModel participant_UserInfoObj = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participant_UserInfo();
        if (participant_UserInfoObj != null) {
            Long cacheparticipant_UserInfo = cache.get(participant_UserInfoObj);
            if (cacheparticipant_UserInfo == null) {
                // The nested user is upserted as well, so the linked user row is overwritten too.
                cacheparticipant_UserInfo = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, participant_UserInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.participant_UserInfoColKey, rowIndex, cacheparticipant_UserInfo, false);
        } else {
            // A null link removes any earlier link from the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.participant_UserInfoColKey, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch upsert. It follows the same cache and skip rules as the batch insert, but an
        // existing key selects the row to overwrite, and every column, nulls and the link
        // included, is rewritten.
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long tableNativePtr = table.getNativePtr();
        ThreadParticipantModelColumnInfo columnInfo = (ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        long pkColumnKey = columnInfo.participate_idColKey;
        com.pririnia.main.thread.threadmodel.ThreadParticipantModel object = null;
        while (objects.hasNext()) {
            object = (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participate_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // No duplicate error here: an existing key just selects the row to overwrite.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$thread_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$thread_id();
                if (realmGet$thread_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
                }
                Number realmGet$user_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
                }
                Number realmGet$added_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$added_by();
                if (realmGet$added_by != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.added_byColKey, rowIndex, realmGet$added_by.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.added_byColKey, rowIndex, false);
                }
                Number realmGet$status_by = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status_by();
                if (realmGet$status_by != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.status_byColKey, rowIndex, realmGet$status_by.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.status_byColKey, rowIndex, false);
                }
                String realmGet$active_date = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$active_date();
                if (realmGet$active_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.active_dateColKey, rowIndex, realmGet$active_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.active_dateColKey, rowIndex, false);
                }
                String realmGet$created_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, rowIndex, false);
                }
                String realmGet$updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atColKey, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atColKey, rowIndex, false);
                }
                String realmGet$user_updated_at = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$user_updated_at();
                if (realmGet$user_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_updated_atColKey, rowIndex, realmGet$user_updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_updated_atColKey, rowIndex, false);
                }
                Number realmGet$group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_idColKey, rowIndex, false);
                }
                Number realmGet$show_history = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$show_history();
                if (realmGet$show_history != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.show_historyColKey, rowIndex, realmGet$show_history.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.show_historyColKey, rowIndex, false);
                }
                Number realmGet$can_remove = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$can_remove();
                if (realmGet$can_remove != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.can_removeColKey, rowIndex, realmGet$can_remove.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.can_removeColKey, rowIndex, false);
                }
                Number realmGet$status = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                Number realmGet$do_not_disturb = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$do_not_disturb();
                if (realmGet$do_not_disturb != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.do_not_disturbColKey, rowIndex, realmGet$do_not_disturb.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.do_not_disturbColKey, rowIndex, false);
                }
                Number realmGet$staff_type_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$staff_type_id();
                if (realmGet$staff_type_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, false);
                }
                Number realmGet$provider_group_id = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface)object).realmGet$provider_group_id();
                if (realmGet$provider_group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, false);
                }

                com.pririnia.main.user.UserModel participant_UserInfoObj = ((com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) object).realmGet$participant_UserInfo();
                if (participant_UserInfoObj != null) {
                    Long cacheparticipant_UserInfo = cache.get(participant_UserInfoObj);
                    if (cacheparticipant_UserInfo == null) {
                        cacheparticipant_UserInfo = com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, participant_UserInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.participant_UserInfoColKey, rowIndex, cacheparticipant_UserInfo, false);
                } else {
                    // Removes a previous link when the element has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.participant_UserInfoColKey, rowIndex);
                }
            }
        }
    }

    public static com.pririnia.main.thread.threadmodel.ThreadParticipantModel createDetachedCopy(com.pririnia.main.thread.threadmodel.ThreadParticipantModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Builds an unmanaged copy of a managed object, following links down to maxDepth. The
        // cache records, for each source, its copy and the shallowest depth at which it was
        // filled, so shared objects stay shared, and a later, shallower visit can fill deeper
        // links. Beyond the limit links become null: with maxDepth 0 the root is copied, but its
        // user is requested at depth 1 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pririnia.main.thread.threadmodel.ThreadParticipantModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.pririnia.main.thread.threadmodel.ThreadParticipantModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy filled at this depth or a shallower one already has at least as many
                // levels, so it is reused unchanged.
                return (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) cachedObject.object;
            }
            // Example with maxDepth 2: an object first reached at depth 2 had its user cut off at
            // depth 3; reached again at depth 1, the same copy is refilled and the user is now
            // copied at depth 2.
            unmanagedObject = (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) cachedObject.object;
            // Recording the shallower depth stops the copy being refilled again at the same or
            // deeper levels.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface realmSource = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm(); // Use cast to enforce proxy type

        // Deep copy of participate_id
        unmanagedCopy.realmSet$participate_id(realmSource.realmGet$participate_id());

        // Deep copy of thread_id
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of added_by
        unmanagedCopy.realmSet$added_by(realmSource.realmGet$added_by());

        // Deep copy of status_by
        unmanagedCopy.realmSet$status_by(realmSource.realmGet$status_by());

        // Deep copy of active_date
        unmanagedCopy.realmSet$active_date(realmSource.realmGet$active_date());

        // Deep copy of created_at
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());

        // Deep copy of updated_at
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

        // Deep copy of user_updated_at
        unmanagedCopy.realmSet$user_updated_at(realmSource.realmGet$user_updated_at());

        // Deep copy of group_id
        unmanagedCopy.realmSet$group_id(realmSource.realmGet$group_id());

        // Deep copy of show_history
        unmanagedCopy.realmSet$show_history(realmSource.realmGet$show_history());

        // Deep copy of can_remove
        unmanagedCopy.realmSet$can_remove(realmSource.realmGet$can_remove());

        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of do_not_disturb
        unmanagedCopy.realmSet$do_not_disturb(realmSource.realmGet$do_not_disturb());

        // Deep copy of staff_type_id
        unmanagedCopy.realmSet$staff_type_id(realmSource.realmGet$staff_type_id());

        // Deep copy of provider_group_id
        unmanagedCopy.realmSet$provider_group_id(realmSource.realmGet$provider_group_id());

        // Deep copy of participant_UserInfo
        unmanagedCopy.realmSet$participant_UserInfo(com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy(realmSource.realmGet$participant_UserInfo(), currentDepth + 1, maxDepth, cache));

        // Returns the copy that the cache already holds for this source.
        return unmanagedObject;
    }

    static com.pririnia.main.thread.threadmodel.ThreadParticipantModel update(Realm realm, ThreadParticipantModelColumnInfo columnInfo, com.pririnia.main.thread.threadmodel.ThreadParticipantModel realmObject, com.pririnia.main.thread.threadmodel.ThreadParticipantModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the row behind realmObject with every field of newObject in one builder
        // operation. The link is taken from the cache or from copyOrUpdate with update forced to
        // true, so the linked user is merged too. Returns the proxy it was given.
        com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) realmObject;
        com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        // The primary key added first is the same value the row was found by, so the key itself
        // does not change.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.participate_idColKey, realmObjectSource.realmGet$participate_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addInteger(columnInfo.added_byColKey, realmObjectSource.realmGet$added_by());
        builder.addInteger(columnInfo.status_byColKey, realmObjectSource.realmGet$status_by());
        builder.addString(columnInfo.active_dateColKey, realmObjectSource.realmGet$active_date());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atColKey, realmObjectSource.realmGet$updated_at());
        builder.addString(columnInfo.user_updated_atColKey, realmObjectSource.realmGet$user_updated_at());
        builder.addInteger(columnInfo.group_idColKey, realmObjectSource.realmGet$group_id());
        builder.addInteger(columnInfo.show_historyColKey, realmObjectSource.realmGet$show_history());
        builder.addInteger(columnInfo.can_removeColKey, realmObjectSource.realmGet$can_remove());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.do_not_disturbColKey, realmObjectSource.realmGet$do_not_disturb());
        builder.addInteger(columnInfo.staff_type_idColKey, realmObjectSource.realmGet$staff_type_id());
        builder.addInteger(columnInfo.provider_group_idColKey, realmObjectSource.realmGet$provider_group_id());

        {
            com.pririnia.main.user.UserModel participant_UserInfoObj = realmObjectSource.realmGet$participant_UserInfo();
            if (participant_UserInfoObj == null) {
                // A null link is added as an explicit null, so the update clears any earlier link.
                builder.addNull(columnInfo.participant_UserInfoColKey);
            } else {
                com.pririnia.main.user.UserModel cacheparticipant_UserInfo = (com.pririnia.main.user.UserModel) cache.get(participant_UserInfoObj);
                if (cacheparticipant_UserInfo != null) {
                    builder.addObject(columnInfo.participant_UserInfoColKey, cacheparticipant_UserInfo);
                } else {
                    // An uncached user is merged with update fixed to true, whatever mode the
                    // outer call used.
                    builder.addObject(columnInfo.participant_UserInfoColKey, com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(com.pririnia.main.user.UserModel.class), participant_UserInfoObj, true, cache, flags));
                }
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, is described as "Invalid
        // object" instead of failing inside the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every field in a fixed order as {name:value}; each getter is called twice, once
        // for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("ThreadParticipantModel = proxy[");
        stringBuilder.append("{participate_id:");
        stringBuilder.append(realmGet$participate_id() != null ? realmGet$participate_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread_id:");
        stringBuilder.append(realmGet$thread_id() != null ? realmGet$thread_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{added_by:");
        stringBuilder.append(realmGet$added_by() != null ? realmGet$added_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_by:");
        stringBuilder.append(realmGet$status_by() != null ? realmGet$status_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_date:");
        stringBuilder.append(realmGet$active_date() != null ? realmGet$active_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_updated_at:");
        stringBuilder.append(realmGet$user_updated_at() != null ? realmGet$user_updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_id:");
        stringBuilder.append(realmGet$group_id() != null ? realmGet$group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_history:");
        stringBuilder.append(realmGet$show_history() != null ? realmGet$show_history() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_remove:");
        stringBuilder.append(realmGet$can_remove() != null ? realmGet$can_remove() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{do_not_disturb:");
        stringBuilder.append(realmGet$do_not_disturb() != null ? realmGet$do_not_disturb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staff_type_id:");
        stringBuilder.append(realmGet$staff_type_id() != null ? realmGet$staff_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider_group_id:");
        stringBuilder.append(realmGet$provider_group_id() != null ? realmGet$provider_group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{participant_UserInfo:");
        // The linked user is shown only by its type name, so the string never recurses into
        // related objects.
        stringBuilder.append(realmGet$participant_UserInfo() != null ? "UserModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static routines and the framework access to this proxy's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, so two proxies on the same row of
        // the same file hash alike; it dereferences proxyState and so needs an injected proxy.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Uses the usual 17/31 accumulation; a null name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 contributes 5, and key 4294967296 contributes
        // 1, because its high word 1 is XORed into a low word of 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
