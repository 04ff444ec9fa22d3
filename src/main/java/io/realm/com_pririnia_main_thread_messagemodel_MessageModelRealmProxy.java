/*
 * Maps MessageModel onto a Realm table of 33 columns, and every read and write goes to the
 * database row. MessageModelColumnInfo resolves each column key once from the schema. Each proxy
 * pairs those keys with a ProxyState holding the Realm, the Row, a default-value flag and excluded
 * field names, which realm$injectObjectContext copies from the thread's object context before
 * construction ends. Static helpers bring data in from JSON objects or streams, copy unmanaged
 * graphs through OsObjectBuilder, or write rows with native table calls, while createDetachedCopy
 * takes data back out to unmanaged objects. The links autoResponse, read_status and attachments
 * recurse through identity caches, so an object met twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.main.thread.messagemodel.MessageModel;
import com.pririnia.main.thread.messagemodel.ReadStatusModel;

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
 * Managed form of MessageModel. Every accessor below bypasses the inherited state and goes through
 * proxyState to the Row, so a proxy is usable only once realm$injectObjectContext has filled
 * proxyState and columnInfo. The package-private constructor keeps creation inside the io.realm
 * package, as newProxyInstance does.
 */
public class com_pririnia_main_thread_messagemodel_MessageModelRealmProxy extends MessageModel
    implements RealmObjectProxy, com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface {

    /**
     * Column keys of the MessageModel table, one long per persisted field, resolved by name once
     * so that accessors work with keys rather than names. The two copy methods let the ColumnInfo
     * base clone the whole key set, mutable or not, without knowing the field list.
     */
    static final class MessageModelColumnInfo extends ColumnInfo {
        /**
         * Each key stays 0 until the schema constructor or copy assigns it. A new field therefore
         * needs an entry in both places, and also in createExpectedObjectSchemaInfo.
         */
        long thread_idColKey;
        long message_idColKey;
        long contentColKey;
        long send_dateColKey;
        long user_idColKey;
        long provider_group_idColKey;
        long staff_type_idColKey;
        long message_type_idColKey;
        long is_htmlColKey;
        long is_pinnedColKey;
        long replay_countColKey;
        long reply_message_idColKey;
        long p_m_idColKey;
        long o_user_idColKey;
        long o_user_nameColKey;
        long o_user_handleColKey;
        long offline_msg_idColKey;
        long ack_statusColKey;
        long only_display_to_patientColKey;
        long is_forwardedColKey;
        long broadcast_msg_idColKey;
        long deletedColKey;
        long read_countColKey;
        long isOnlineColKey;
        long lastmessage_idColKey;
        /**
         * The autoResponse, read_status and attachments keys name link columns. The accessors use
         * them with getLink and getModelList rather than with the scalar getters.
         */
        long autoResponseColKey;
        long read_statusColKey;
        long attachmentsColKey;
        long activeUsersColKey;
        long stoppedUsersColKey;
        long isActiveUserMatchColKey;
        long isRequestFailedColKey;
        long message_statusColKey;

        /**
         * Resolves every key against the MessageModel object schema of the opened Realm. super(33)
         * sizes the base for the 33 entries, and each addColumnDetails call returns the key for
         * one name while recording that name with the base, so a field added to the model needs
         * its own line here.
         */
        MessageModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // Looked up by the internal class name, the same string that getSimpleClassName and
            // ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageModel");
            // The public and internal names are the same string for every field here, so no field
            // is renamed between the Java side and the table.
            this.thread_idColKey = this.addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.message_idColKey = this.addColumnDetails("message_id", "message_id", objectSchemaInfo);
            this.contentColKey = this.addColumnDetails("content", "content", objectSchemaInfo);
            this.send_dateColKey = this.addColumnDetails("send_date", "send_date", objectSchemaInfo);
            this.user_idColKey = this.addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.provider_group_idColKey = this.addColumnDetails("provider_group_id", "provider_group_id", objectSchemaInfo);
            this.staff_type_idColKey = this.addColumnDetails("staff_type_id", "staff_type_id", objectSchemaInfo);
            this.message_type_idColKey = this.addColumnDetails("message_type_id", "message_type_id", objectSchemaInfo);
            this.is_htmlColKey = this.addColumnDetails("is_html", "is_html", objectSchemaInfo);
            this.is_pinnedColKey = this.addColumnDetails("is_pinned", "is_pinned", objectSchemaInfo);
            this.replay_countColKey = this.addColumnDetails("replay_count", "replay_count", objectSchemaInfo);
            this.reply_message_idColKey = this.addColumnDetails("reply_message_id", "reply_message_id", objectSchemaInfo);
            this.p_m_idColKey = this.addColumnDetails("p_m_id", "p_m_id", objectSchemaInfo);
            this.o_user_idColKey = this.addColumnDetails("o_user_id", "o_user_id", objectSchemaInfo);
            this.o_user_nameColKey = this.addColumnDetails("o_user_name", "o_user_name", objectSchemaInfo);
            this.o_user_handleColKey = this.addColumnDetails("o_user_handle", "o_user_handle", objectSchemaInfo);
            this.offline_msg_idColKey = this.addColumnDetails("offline_msg_id", "offline_msg_id", objectSchemaInfo);
            this.ack_statusColKey = this.addColumnDetails("ack_status", "ack_status", objectSchemaInfo);
            this.only_display_to_patientColKey = this.addColumnDetails("only_display_to_patient", "only_display_to_patient", objectSchemaInfo);
            this.is_forwardedColKey = this.addColumnDetails("is_forwarded", "is_forwarded", objectSchemaInfo);
            this.broadcast_msg_idColKey = this.addColumnDetails("broadcast_msg_id", "broadcast_msg_id", objectSchemaInfo);
            this.deletedColKey = this.addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.read_countColKey = this.addColumnDetails("read_count", "read_count", objectSchemaInfo);
            this.isOnlineColKey = this.addColumnDetails("isOnline", "isOnline", objectSchemaInfo);
            this.lastmessage_idColKey = this.addColumnDetails("lastmessage_id", "lastmessage_id", objectSchemaInfo);
            this.autoResponseColKey = this.addColumnDetails("autoResponse", "autoResponse", objectSchemaInfo);
            this.read_statusColKey = this.addColumnDetails("read_status", "read_status", objectSchemaInfo);
            this.attachmentsColKey = this.addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.activeUsersColKey = this.addColumnDetails("activeUsers", "activeUsers", objectSchemaInfo);
            this.stoppedUsersColKey = this.addColumnDetails("stoppedUsers", "stoppedUsers", objectSchemaInfo);
            this.isActiveUserMatchColKey = this.addColumnDetails("isActiveUserMatch", "isActiveUserMatch", objectSchemaInfo);
            this.isRequestFailedColKey = this.addColumnDetails("isRequestFailed", "isRequestFailed", objectSchemaInfo);
            this.message_statusColKey = this.addColumnDetails("message_status", "message_status", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor handles its own state with
         * the requested mutability, and copy(src, this) then moves the 33 key fields, which the
         * base class does not know about.
         */
        MessageModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new MessageModelColumnInfo holding the same keys, with the mutable flag passed
         * through unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MessageModelColumnInfo(this, mutable);
        }

        /**
         * Copies every key from rawSrc into rawDst field by field. Both arguments must really be
         * MessageModelColumnInfo, or the casts throw ClassCastException. If the two are the same
         * object, nothing changes.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageModelColumnInfo src = (MessageModelColumnInfo) rawSrc;
            final MessageModelColumnInfo dst = (MessageModelColumnInfo) rawDst;
            dst.thread_idColKey = src.thread_idColKey;
            dst.message_idColKey = src.message_idColKey;
            dst.contentColKey = src.contentColKey;
            dst.send_dateColKey = src.send_dateColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.provider_group_idColKey = src.provider_group_idColKey;
            dst.staff_type_idColKey = src.staff_type_idColKey;
            dst.message_type_idColKey = src.message_type_idColKey;
            dst.is_htmlColKey = src.is_htmlColKey;
            dst.is_pinnedColKey = src.is_pinnedColKey;
            dst.replay_countColKey = src.replay_countColKey;
            dst.reply_message_idColKey = src.reply_message_idColKey;
            dst.p_m_idColKey = src.p_m_idColKey;
            dst.o_user_idColKey = src.o_user_idColKey;
            dst.o_user_nameColKey = src.o_user_nameColKey;
            dst.o_user_handleColKey = src.o_user_handleColKey;
            dst.offline_msg_idColKey = src.offline_msg_idColKey;
            dst.ack_statusColKey = src.ack_statusColKey;
            dst.only_display_to_patientColKey = src.only_display_to_patientColKey;
            dst.is_forwardedColKey = src.is_forwardedColKey;
            dst.broadcast_msg_idColKey = src.broadcast_msg_idColKey;
            dst.deletedColKey = src.deletedColKey;
            dst.read_countColKey = src.read_countColKey;
            dst.isOnlineColKey = src.isOnlineColKey;
            dst.lastmessage_idColKey = src.lastmessage_idColKey;
            dst.autoResponseColKey = src.autoResponseColKey;
            dst.read_statusColKey = src.read_statusColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
            dst.activeUsersColKey = src.activeUsersColKey;
            dst.stoppedUsersColKey = src.stoppedUsersColKey;
            dst.isActiveUserMatchColKey = src.isActiveUserMatchColKey;
            dst.isRequestFailedColKey = src.isRequestFailedColKey;
            dst.message_statusColKey = src.message_statusColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and shared by every getExpectedObjectSchemaInfo
     * call, so the property list is assembled only once per class load.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext. The field is null until then.
     */
    private MessageModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags of this proxy. It also marks injection
     * as done: realm$injectObjectContext returns early once this field is set.
     */
    private ProxyState<MessageModel> proxyState;
    /**
     * Lazy wrapper around the read_status link list. It is built on the first realmGet$read_status
     * call and returned as the same instance afterwards.
     */
    private RealmList<ReadStatusModel> read_statusRealmList;
    /**
     * The same lazy cache for attachments. Neither cache is reset anywhere here, so each stays
     * tied to the row this proxy was built for.
     */
    private RealmList<AttachmentModel> attachmentsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with a
     * populated object context. After setConstructionFinished, the setters leave their
     * under-construction branch and write through the Row with validity checks.
     */
    com_pririnia_main_thread_messagemodel_MessageModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy. The null check below turns every
     * later call into a no-op, so a proxy cannot be moved to another row or Realm after injection.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been set by the caller beforehand, as newProxyInstance does. This
        // method reads the context but does not clear it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for MessageModel. newProxyInstance supplies
        // realm.getSchema().getColumnInfo(MessageModel.class) for exactly this reason.
        this.columnInfo = (MessageModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MessageModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields matter only while construction is in progress. The
        // setters consult them until setConstructionFinished runs in the constructor.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads thread_id after checkIfValid, which rejects access through a closed Realm or from the
     * wrong thread. The nullable column is tested with isNull first, because getLong alone cannot
     * express null. A row holding null returns null here, while a row holding 42 returns Long 42.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    /**
     * The setter has two paths. During construction, writes go straight to the Table, with the
     * trailing true marking them as default values. They are dropped entirely when
     * acceptDefaultValue is false, so wrapping an existing row cannot overwrite it. After
     * construction, checkIfValid guards the write and the Row stores the value; null clears the
     * column, since thread_id is nullable.
     */
    @Override
    public void realmSet$thread_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thread_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.thread_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.thread_idColKey, value);
        }
    }

    /**
     * The same nullable read as thread_id, applied to message_id. The column is indexed in the
     * expected schema, but this read goes by this row's key.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$message_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.message_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.message_idColKey);
    }

    /**
     * Stores a Long or null into message_id. createOrUpdateUsingJsonObject calls it after
     * construction has finished, so its writes take the validated Row path rather than the default
     * path.
     */
    @Override
    public void realmSet$message_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.message_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.message_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.message_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.message_idColKey, value);
        }
    }

    /**
     * String columns need no separate isNull test, unlike the Long columns: getString yields null
     * for a null cell and the stored text otherwise.
     */
    @Override
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentColKey);
    }

    /**
     * Null goes to setNull rather than setString, both during construction, where it is stored as
     * a default, and afterwards, because content is optional in the schema.
     */
    @Override
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contentColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentColKey, value);
        }
    }

    /**
     * send_date is kept as a plain String. This proxy stores whatever text it is given and does no
     * date parsing or format checking.
     */
    @Override
    public String realmGet$send_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.send_dateColKey);
    }

    /**
     * Mirrors realmSet$content. Construction-time writes are defaults, later writes need a valid
     * Realm, and null clears the column.
     */
    @Override
    public void realmSet$send_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.send_dateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.send_dateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.send_dateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.send_dateColKey, value);
        }
    }

    /**
     * Nullable Long read for user_id. The (long) cast widens getLong's result to itself before
     * boxing, so it changes nothing.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

    /**
     * value is unboxed only on the non-null branch, so passing null never triggers a
     * NullPointerException in this setter.
     */
    @Override
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Nullable Long for provider_group_id. This column is not indexed in the expected schema,
     * unlike thread_id and message_id.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$provider_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.provider_group_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.provider_group_idColKey);
    }

    /**
     * Writes provider_group_id. During construction the write is skipped when acceptDefaultValue
     * is false, which is the case for proxies built by newProxyInstance.
     */
    @Override
    public void realmSet$provider_group_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Nullable Long for staff_type_id. It is read only after checkIfValid, so a stale proxy fails
     * at once instead of reading through an invalid Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$staff_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staff_type_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.staff_type_idColKey);
    }

    /**
     * Writes staff_type_id. A null value produces a null cell, not zero, so readers can tell the
     * two apart.
     */
    @Override
    public void realmSet$staff_type_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Integer field stored in a 64-bit integer column, with getLong narrowed by (int). Values
     * written through this proxy come from an int and always fit. A cell holding 4294967297 (2^32
     * + 1) would read back as 1, because the cast keeps only the low 32 bits.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$message_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.message_type_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.message_type_idColKey);
    }

    /**
     * value.intValue() is widened to long for storage; for example, Integer 7 is stored as 7L.
     * intValue is called only after the null test.
     */
    @Override
    public void realmSet$message_type_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.message_type_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.message_type_idColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.message_type_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.message_type_idColKey, value.intValue());
        }
    }

    /**
     * Nullable Integer is_html, read with the same isNull test and int narrowing as
     * message_type_id. The proxy does not restrict it to any set of values.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$is_html() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_htmlColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_htmlColKey);
    }

    /**
     * Stores is_html as a long, and null clears it. There is no range check, so any int, negatives
     * included, is written as given.
     */
    @Override
    public void realmSet$is_html(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_htmlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.is_htmlColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_htmlColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.is_htmlColKey, value.intValue());
        }
    }

    /**
     * is_pinned is required in the schema, so the getter has no isNull test and returns a
     * primitive int. Callers therefore cannot observe null for this field.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_pinned() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_pinnedColKey);
    }

    /**
     * Takes a primitive int, so there is no null branch. During construction the value is recorded
     * as a default unless acceptDefaultValue is false.
     */
    @Override
    public void realmSet$is_pinned(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_pinnedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_pinnedColKey, value);
    }

    /**
     * Required int column read without a null test. The (int) cast narrows the stored long to its
     * low 32 bits.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$replay_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.replay_countColKey);
    }

    /**
     * Primitive setter for replay_count. There is nothing to unbox, and writes after construction
     * pass checkIfValid first.
     */
    @Override
    public void realmSet$replay_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.replay_countColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.replay_countColKey, value);
    }

    /**
     * Unlike the other id fields, reply_message_id is a required, indexed long, so getLong's value
     * is returned directly with no boxing and no null test.
     */
    @Override
    public long realmGet$reply_message_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.reply_message_idColKey);
    }

    /**
     * Writes the primitive long as given. Both JSON parsers reject a null for this field before it
     * can reach this setter.
     */
    @Override
    public void realmSet$reply_message_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.reply_message_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.reply_message_idColKey, value);
    }

    /**
     * Nullable Long p_m_id, read like thread_id: isNull first, then getLong boxed.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$p_m_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.p_m_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.p_m_idColKey);
    }

    /**
     * Writes p_m_id, or clears it on null, following the shared construction-default and
     * post-construction paths.
     */
    @Override
    public void realmSet$p_m_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p_m_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.p_m_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.p_m_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.p_m_idColKey, value);
        }
    }

    /**
     * Nullable Long o_user_id, with the same null handling as user_id but in its own column.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$o_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.o_user_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.o_user_idColKey);
    }

    /**
     * Stores o_user_id. Boxing matters only for null, which becomes a null cell rather than 0.
     */
    @Override
    public void realmSet$o_user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o_user_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.o_user_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o_user_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.o_user_idColKey, value);
        }
    }

    /**
     * Optional string o_user_name, returned as stored, null included.
     */
    @Override
    public String realmGet$o_user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.o_user_nameColKey);
    }

    /**
     * Writes o_user_name. On both paths null goes through setNull, and setString is called only
     * for a non-null value.
     */
    @Override
    public void realmSet$o_user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o_user_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.o_user_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o_user_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.o_user_nameColKey, value);
        }
    }

    /**
     * Optional string o_user_handle. Like the other strings, it is read straight from the Row
     * after the validity check.
     */
    @Override
    public String realmGet$o_user_handle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.o_user_handleColKey);
    }

    /**
     * Writes o_user_handle. During construction, a false acceptDefaultValue discards the value
     * entirely; it is not stored later either.
     */
    @Override
    public void realmSet$o_user_handle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o_user_handleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.o_user_handleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o_user_handleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.o_user_handleColKey, value);
        }
    }

    /**
     * offline_msg_id is an indexed, optional string column. This getter reads only this row's
     * text, after checkIfValid.
     */
    @Override
    public String realmGet$offline_msg_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.offline_msg_idColKey);
    }

    /**
     * Writes offline_msg_id. The index makes no difference here; the same setString or setNull
     * call is used as for unindexed strings.
     */
    @Override
    public void realmSet$offline_msg_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offline_msg_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.offline_msg_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offline_msg_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.offline_msg_idColKey, value);
        }
    }

    /**
     * ack_status is stored as free text, and the proxy imposes no set of allowed values.
     */
    @Override
    public String realmGet$ack_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ack_statusColKey);
    }

    /**
     * Stores ack_status or null, using the shared default-aware write pattern.
     */
    @Override
    public void realmSet$ack_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ack_statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ack_statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ack_statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ack_statusColKey, value);
        }
    }

    /**
     * Nullable Integer with int narrowing, like is_html. A null cell returns null rather than 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$only_display_to_patient() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.only_display_to_patientColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.only_display_to_patientColKey);
    }

    /**
     * The Integer is stored as a long, or the column is cleared on null. This setter does not
     * limit the value to 0 or 1.
     */
    @Override
    public void realmSet$only_display_to_patient(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.only_display_to_patientColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.only_display_to_patientColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.only_display_to_patientColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.only_display_to_patientColKey, value.intValue());
        }
    }

    /**
     * Required int column with the same shape as is_pinned: primitive return and no null test.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_forwarded() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_forwardedColKey);
    }

    /**
     * Primitive int write for is_forwarded. Construction-time writes are defaults, and later ones
     * are validated.
     */
    @Override
    public void realmSet$is_forwarded(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_forwardedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_forwardedColKey, value);
    }

    /**
     * Nullable Long broadcast_msg_id, read with isNull and then getLong.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$broadcast_msg_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.broadcast_msg_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.broadcast_msg_idColKey);
    }

    /**
     * Writes broadcast_msg_id, or null. The under-construction branch stores it as a default only
     * when acceptDefaultValue allows.
     */
    @Override
    public void realmSet$broadcast_msg_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.broadcast_msg_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.broadcast_msg_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.broadcast_msg_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.broadcast_msg_idColKey, value);
        }
    }

    /**
     * Nullable Integer deleted. The proxy only stores this number; nothing here removes or hides
     * the row based on it.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.deletedColKey);
    }

    /**
     * Stores deleted as a long or null. Setting it has no effect on whether the object stays in
     * the Realm.
     */
    @Override
    public void realmSet$deleted(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deletedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.deletedColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deletedColKey, value.intValue());
        }
    }

    /**
     * Nullable Integer read_count. The getter returns the stored number and does not compute it
     * from read_status.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$read_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.read_countColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.read_countColKey);
    }

    /**
     * Writes read_count as given. Nothing here keeps it in step with the size of read_status.
     */
    @Override
    public void realmSet$read_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.read_countColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.read_countColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.read_countColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.read_countColKey, value.intValue());
        }
    }

    /**
     * Required int isOnline, read as a primitive with the (int) narrowing of the stored long.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$isOnline() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isOnlineColKey);
    }

    /**
     * Primitive setter for isOnline. Null cannot reach it, and both JSON parsers throw
     * IllegalArgumentException on a JSON null for this field.
     */
    @Override
    public void realmSet$isOnline(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isOnlineColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isOnlineColKey, value);
    }

    /**
     * Nullable Long lastmessage_id, stored as a plain number rather than as a link to another
     * MessageModel row.
     */
    @SuppressWarnings("cast")
    @Override
    public Long realmGet$lastmessage_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastmessage_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastmessage_idColKey);
    }

    /**
     * Writes lastmessage_id or null. Unlike autoResponse, no referenced object is validated or
     * copied.
     */
    @Override
    public void realmSet$lastmessage_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastmessage_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastmessage_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastmessage_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastmessage_idColKey, value);
        }
    }

    /**
     * Follows the autoResponse link. isNullLink tests whether there is a target at all. Otherwise
     * getLink gives the target's object key, and the Realm returns a MessageModel for that key
     * with no excluded fields.
     */
    @SuppressWarnings("cast")
    @Override
    public MessageModel realmGet$autoResponse() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.autoResponseColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MessageModel.class, proxyState.getRow$realm().getLink(columnInfo.autoResponseColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets the autoResponse link. During construction it skips a field listed in excludeFields,
     * copies an unmanaged value into the Realm with copyToRealm, and stores the link as a default.
     * After construction nothing is copied, so the value must already be a managed object that
     * checkValidObject accepts. Null removes the link via nullifyLink.
     */
    @Override
    public void realmSet$autoResponse(MessageModel value) {
        // Cast up front for the copyToRealm call in the construction branch. The cast assumes this
        // proxy belongs to a Realm rather than another BaseRealm subtype.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds autoResponse here when its JSON carries that key,
            // so that the JSON value, not a default, ends up in the link.
            if (proxyState.getExcludeFields$realm().contains("autoResponse")) {
                return;
            }
            // copyToRealm turns a plain MessageModel into a managed one, so it has an object key
            // to link to. A value that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.autoResponseColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The cast to RealmObjectProxy holds only for managed objects, which the copy above
            // and checkValidObject ensure.
            row.getTable().setLink(columnInfo.autoResponseColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.autoResponseColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The post-construction path stores the target's object key without copying anything, so
        // the caller must pass a managed object.
        proxyState.getRow$realm().setLink(columnInfo.autoResponseColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns a live RealmList over the row's read_status link list. The wrapper is created once
     * and reused, so every call returns the same instance, and it reflects later changes to the
     * underlying OsList.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<ReadStatusModel> realmGet$read_status() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (read_statusRealmList != null) {
            return read_statusRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.read_statusColKey);
            read_statusRealmList = new RealmList<ReadStatusModel>(ReadStatusModel.class, osList, proxyState.getRealm$realm());
            return read_statusRealmList;
        }
    }

    /**
     * Replaces the contents of read_status. During construction it honours acceptDefaultValue and
     * excludeFields. For an unmanaged list it builds a new list in which unmanaged items are
     * copied with copyToRealm, while null and managed items are kept, leaving the caller's list
     * untouched. Unlike the scalar setters, the construction branch does not return, so both paths
     * end in the same list write below.
     */
    @Override
    public void realmSet$read_status(RealmList<ReadStatusModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("read_status")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReadStatusModel> original = value;
                value = new RealmList<ReadStatusModel>();
                // Each element is examined on its own, so a list may mix managed and unmanaged
                // items, and order is preserved.
                for (ReadStatusModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetched directly rather than through read_statusRealmList, so the write works even if
        // the getter has never been called.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.read_statusColKey);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReadStatusModel linkedObject = value.get(i);
                // checkValidObject runs for each element before its key is read. The
                // RealmObjectProxy cast requires every element to be managed by this point.
                proxyState.checkValidObject(linkedObject);
                // Overwrites position i in place. For example, replacing stored keys [a, b] with
                // [c, d] takes two setRow calls and no removal.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Reached when the sizes differ or value is null. A stored list of 2 and a new list of
            // 3 clears both entries and then appends 3 keys, while null leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReadStatusModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Live RealmList over the attachments link list, created on first use and reused by later
     * calls.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<AttachmentModel> realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
            attachmentsRealmList = new RealmList<AttachmentModel>(AttachmentModel.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$read_status, except that unmanaged attachments met during
     * construction are stored with copyToRealmOrUpdate rather than copyToRealm.
     */
    @Override
    public void realmSet$attachments(RealmList<AttachmentModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AttachmentModel> original = value;
                value = new RealmList<AttachmentModel>();
                for (AttachmentModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The in-place branch keeps the list length, issuing exactly value.size() setRow
                // calls.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Size mismatch or null: the list is emptied first, so null leaves attachments empty
            // rather than absent. For example, 4 stored keys and a new list of 1 item end as a
            // single key.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AttachmentModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * activeUsers is a single optional String column. Any structure inside the text is not parsed
     * here.
     */
    @Override
    public String realmGet$activeUsers() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.activeUsersColKey);
    }

    /**
     * Writes activeUsers or null through the shared pattern, storing the value exactly as given.
     */
    @Override
    public void realmSet$activeUsers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activeUsersColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.activeUsersColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activeUsersColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.activeUsersColKey, value);
        }
    }

    /**
     * Optional String stoppedUsers, read as stored, like activeUsers.
     */
    @Override
    public String realmGet$stoppedUsers() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stoppedUsersColKey);
    }

    /**
     * Stores stoppedUsers. Construction-time writes become defaults, and later writes need a valid
     * Realm.
     */
    @Override
    public void realmSet$stoppedUsers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stoppedUsersColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stoppedUsersColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stoppedUsersColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stoppedUsersColKey, value);
        }
    }

    /**
     * Nullable Boolean. isNull separates an unset value from false, so a null cell returns null
     * rather than Boolean.FALSE.
     */
    @Override
    public Boolean realmGet$isActiveUserMatch() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isActiveUserMatchColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActiveUserMatchColKey);
    }

    /**
     * Writes true, false or null. The Boolean is unboxed only on the non-null branch.
     */
    @Override
    public void realmSet$isActiveUserMatch(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isActiveUserMatchColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isActiveUserMatchColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isActiveUserMatchColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isActiveUserMatchColKey, value);
        }
    }

    /**
     * Required boolean column, read directly with getBoolean and returned as a primitive.
     */
    @Override
    public boolean realmGet$isRequestFailed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRequestFailedColKey);
    }

    /**
     * Primitive boolean setter. It cannot clear the column, which the schema marks as required.
     */
    @Override
    public void realmSet$isRequestFailed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRequestFailedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRequestFailedColKey, value);
    }

    /**
     * Nullable Integer message_status, with the same int narrowing of the stored long as the other
     * Integer fields.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$message_status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.message_statusColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.message_statusColKey);
    }

    /**
     * Writes message_status, and null clears it. This is the last of the 33 persisted fields in
     * schema order.
     */
    @Override
    public void realmSet$message_status(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.message_statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.message_statusColKey, row.getObjectKey(), value.intValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.message_statusColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.message_statusColKey, value.intValue());
        }
    }

    /**
     * Describes the table this proxy expects. In each addPersistedProperty the three flags are
     * primary key, indexed and required, and none of the 33 properties is a primary key. For
     * example, is_pinned with (false, false, true) is a non-null, unindexed integer, which matches
     * its primitive accessors and the JSON null checks. Link properties name their target class
     * instead of taking flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments give the class name, embedded false, room for 33 persisted properties and
        // 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageModel", false, 33, 0);
        // thread_id is nullable and indexed, which is why its getter returns Long and tests
        // isNull.
        builder.addPersistedProperty("", "thread_id", RealmFieldType.INTEGER, false, true, false);
        // message_id is the second indexed integer column, and it is also nullable.
        builder.addPersistedProperty("", "message_id", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "send_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "provider_group_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "staff_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "message_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "is_html", RealmFieldType.INTEGER, false, false, false);
        // The first required integer. is_pinned, replay_count, reply_message_id, is_forwarded,
        // isOnline and isRequestFailed are the six required columns, and they are exactly the ones
        // whose JSON null raises IllegalArgumentException.
        builder.addPersistedProperty("", "is_pinned", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "replay_count", RealmFieldType.INTEGER, false, false, true);
        // reply_message_id is both indexed and required, and it is the only column with both flags
        // set.
        builder.addPersistedProperty("", "reply_message_id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "p_m_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "o_user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "o_user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "o_user_handle", RealmFieldType.STRING, false, false, false);
        // offline_msg_id is the only indexed string column.
        builder.addPersistedProperty("", "offline_msg_id", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "ack_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "only_display_to_patient", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "is_forwarded", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "broadcast_msg_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deleted", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "read_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "isOnline", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lastmessage_id", RealmFieldType.INTEGER, false, false, false);
        // Single link to another MessageModel row. Nothing in the schema prevents a row from
        // pointing to itself, which the caches in the copy and insert paths allow for.
        builder.addPersistedLinkProperty("", "autoResponse", RealmFieldType.OBJECT, "MessageModel");
        // List links to ReadStatusModel here and to AttachmentModel on the next line. The
        // accessors handle these columns as OsList.
        builder.addPersistedLinkProperty("", "read_status", RealmFieldType.LIST, "ReadStatusModel");
        builder.addPersistedLinkProperty("", "attachments", RealmFieldType.LIST, "AttachmentModel");
        builder.addPersistedProperty("", "activeUsers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stoppedUsers", RealmFieldType.STRING, false, false, false);
        // Nullable boolean, unlike isRequestFailed, which is required.
        builder.addPersistedProperty("", "isActiveUserMatch", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "isRequestFailed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "message_status", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class initialization; every caller gets the same shared
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys for the schema of one opened Realm. Each call resolves the names again.
     */
    public static MessageModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageModelColumnInfo(schemaInfo);
    }

    /**
     * Internal class name for MessageModel, matching the name given to the schema builder and to
     * getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "MessageModel";
    }

    /**
     * Holds the same class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MessageModel";
    }
    /**
     * Creates a managed MessageModel from a JSONObject. Link keys present in the JSON are passed
     * as excluded fields, so construction does not fill those links with defaults. The new object
     * is then updated key by key: an absent key leaves the field as construction set it, a JSON
     * null clears optional fields and throws for required ones, and nested objects and arrays
     * recurse into the matching proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static MessageModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 fits the three link keys. Scalar fields are never excluded, so any default
        // they receive during construction is replaced below when the JSON carries their key.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("autoResponse")) {
            excludeFields.add("autoResponse");
        }
        if (json.has("read_status")) {
            excludeFields.add("read_status");
        }
        if (json.has("attachments")) {
            excludeFields.add("attachments");
        }
        // The true argument lets construction write default values, subject to excludeFields. The
        // object is a managed proxy once this call returns, so the setters below take their
        // post-construction path.
        MessageModel obj = realm.createObjectInternal(MessageModel.class, true, excludeFields);
        // Writes go through the accessor interface, so the proxy's realmSet$ methods receive them.
        final com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) obj;
        // When has() is false, the field keeps what construction gave it. When has() is true but
        // the value is JSON null, the optional column is cleared.
        if (json.has("thread_id")) {
            if (json.isNull("thread_id")) {
                objProxy.realmSet$thread_id(null);
            } else {
                // getLong also coerces numeric strings, so "15" becomes 15, and it throws
                // JSONException for text that is not a number.
                objProxy.realmSet$thread_id((long) json.getLong("thread_id"));
            }
        }
        if (json.has("message_id")) {
            if (json.isNull("message_id")) {
                objProxy.realmSet$message_id(null);
            } else {
                objProxy.realmSet$message_id((long) json.getLong("message_id"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                // getString coerces non-string values to text, so {"content": 12} is stored as the
                // string 12.
                objProxy.realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("send_date")) {
            if (json.isNull("send_date")) {
                objProxy.realmSet$send_date(null);
            } else {
                objProxy.realmSet$send_date((String) json.getString("send_date"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("provider_group_id")) {
            if (json.isNull("provider_group_id")) {
                objProxy.realmSet$provider_group_id(null);
            } else {
                objProxy.realmSet$provider_group_id((long) json.getLong("provider_group_id"));
            }
        }
        if (json.has("staff_type_id")) {
            if (json.isNull("staff_type_id")) {
                objProxy.realmSet$staff_type_id(null);
            } else {
                objProxy.realmSet$staff_type_id((long) json.getLong("staff_type_id"));
            }
        }
        if (json.has("message_type_id")) {
            if (json.isNull("message_type_id")) {
                objProxy.realmSet$message_type_id(null);
            } else {
                // getInt truncates a fractional JSON number, so 2.9 is stored as 2.
                objProxy.realmSet$message_type_id((int) json.getInt("message_type_id"));
            }
        }
        if (json.has("is_html")) {
            if (json.isNull("is_html")) {
                objProxy.realmSet$is_html(null);
            } else {
                objProxy.realmSet$is_html((int) json.getInt("is_html"));
            }
        }
        if (json.has("is_pinned")) {
            if (json.isNull("is_pinned")) {
                // The row already exists at this point and earlier keys have been written, so this
                // exception leaves a partly filled object behind. Keys are handled in the fixed
                // order of these blocks, not in the order they appear in the JSON.
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_pinned' to null.");
            } else {
                objProxy.realmSet$is_pinned((int) json.getInt("is_pinned"));
            }
        }
        if (json.has("replay_count")) {
            if (json.isNull("replay_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'replay_count' to null.");
            } else {
                objProxy.realmSet$replay_count((int) json.getInt("replay_count"));
            }
        }
        if (json.has("reply_message_id")) {
            if (json.isNull("reply_message_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reply_message_id' to null.");
            } else {
                // A present, non-null reply_message_id is converted with getLong. A missing key
                // leaves the required column as construction set it.
                objProxy.realmSet$reply_message_id((long) json.getLong("reply_message_id"));
            }
        }
        if (json.has("p_m_id")) {
            if (json.isNull("p_m_id")) {
                objProxy.realmSet$p_m_id(null);
            } else {
                objProxy.realmSet$p_m_id((long) json.getLong("p_m_id"));
            }
        }
        if (json.has("o_user_id")) {
            if (json.isNull("o_user_id")) {
                objProxy.realmSet$o_user_id(null);
            } else {
                objProxy.realmSet$o_user_id((long) json.getLong("o_user_id"));
            }
        }
        if (json.has("o_user_name")) {
            if (json.isNull("o_user_name")) {
                objProxy.realmSet$o_user_name(null);
            } else {
                objProxy.realmSet$o_user_name((String) json.getString("o_user_name"));
            }
        }
        if (json.has("o_user_handle")) {
            if (json.isNull("o_user_handle")) {
                objProxy.realmSet$o_user_handle(null);
            } else {
                objProxy.realmSet$o_user_handle((String) json.getString("o_user_handle"));
            }
        }
        if (json.has("offline_msg_id")) {
            if (json.isNull("offline_msg_id")) {
                objProxy.realmSet$offline_msg_id(null);
            } else {
                objProxy.realmSet$offline_msg_id((String) json.getString("offline_msg_id"));
            }
        }
        if (json.has("ack_status")) {
            if (json.isNull("ack_status")) {
                objProxy.realmSet$ack_status(null);
            } else {
                objProxy.realmSet$ack_status((String) json.getString("ack_status"));
            }
        }
        if (json.has("only_display_to_patient")) {
            if (json.isNull("only_display_to_patient")) {
                objProxy.realmSet$only_display_to_patient(null);
            } else {
                objProxy.realmSet$only_display_to_patient((int) json.getInt("only_display_to_patient"));
            }
        }
        if (json.has("is_forwarded")) {
            // is_forwarded is required too, so a JSON null is rejected in the same way as
            // is_pinned.
            if (json.isNull("is_forwarded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_forwarded' to null.");
            } else {
                objProxy.realmSet$is_forwarded((int) json.getInt("is_forwarded"));
            }
        }
        // broadcast_msg_id accepts a JSON null, which clears the column.
        if (json.has("broadcast_msg_id")) {
            if (json.isNull("broadcast_msg_id")) {
                objProxy.realmSet$broadcast_msg_id(null);
            } else {
                objProxy.realmSet$broadcast_msg_id((long) json.getLong("broadcast_msg_id"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((int) json.getInt("deleted"));
            }
        }
        if (json.has("read_count")) {
            if (json.isNull("read_count")) {
                objProxy.realmSet$read_count(null);
            } else {
                objProxy.realmSet$read_count((int) json.getInt("read_count"));
            }
        }
        if (json.has("isOnline")) {
            // isOnline is required as well, and a JSON null throws before any later key is
            // handled.
            if (json.isNull("isOnline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOnline' to null.");
            } else {
                objProxy.realmSet$isOnline((int) json.getInt("isOnline"));
            }
        }
        if (json.has("lastmessage_id")) {
            if (json.isNull("lastmessage_id")) {
                objProxy.realmSet$lastmessage_id(null);
            } else {
                objProxy.realmSet$lastmessage_id((long) json.getLong("lastmessage_id"));
            }
        }
        // autoResponse was excluded at construction, so it is set only here. A nested object is
        // created recursively with the same update flag and then linked, so each level of nesting
        // creates one more MessageModel row.
        if (json.has("autoResponse")) {
            if (json.isNull("autoResponse")) {
                objProxy.realmSet$autoResponse(null);
            } else {
                MessageModel autoResponseObj = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("autoResponse"), update);
                objProxy.realmSet$autoResponse(autoResponseObj);
            }
        }
        if (json.has("read_status")) {
            // A JSON null goes through the setter, which empties the list.
            if (json.isNull("read_status")) {
                objProxy.realmSet$read_status(null);
            } else {
                // The list is cleared first. Each array element is then created by the
                // ReadStatusModel proxy and appended, so the result holds exactly the array's
                // items, in array order.
                objProxy.realmGet$read_status().clear();
                JSONArray array = json.getJSONArray("read_status");
                for (int i = 0; i < array.length(); i++) {
                    ReadStatusModel item = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$read_status().add(item);
                }
            }
        }
        // attachments gets the same clear-and-append treatment through the AttachmentModel proxy.
        // An empty JSON array leaves an empty list.
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    AttachmentModel item = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attachments().add(item);
                }
            }
        }
        // activeUsers is read as text. A JSON array here would be coerced by getString to its JSON
        // text rather than parsed.
        if (json.has("activeUsers")) {
            if (json.isNull("activeUsers")) {
                objProxy.realmSet$activeUsers(null);
            } else {
                objProxy.realmSet$activeUsers((String) json.getString("activeUsers"));
            }
        }
        if (json.has("stoppedUsers")) {
            if (json.isNull("stoppedUsers")) {
                objProxy.realmSet$stoppedUsers(null);
            } else {
                objProxy.realmSet$stoppedUsers((String) json.getString("stoppedUsers"));
            }
        }
        if (json.has("isActiveUserMatch")) {
            if (json.isNull("isActiveUserMatch")) {
                objProxy.realmSet$isActiveUserMatch(null);
            } else {
                // getBoolean accepts true or false and the strings "true" or "false" in any case,
                // and throws JSONException for anything else.
                objProxy.realmSet$isActiveUserMatch((boolean) json.getBoolean("isActiveUserMatch"));
            }
        }
        if (json.has("isRequestFailed")) {
            if (json.isNull("isRequestFailed")) {
                // isRequestFailed is the only required boolean, and a JSON null aborts the import
                // here.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRequestFailed' to null.");
            } else {
                objProxy.realmSet$isRequestFailed((boolean) json.getBoolean("isRequestFailed"));
            }
        }
        if (json.has("message_status")) {
            if (json.isNull("message_status")) {
                objProxy.realmSet$message_status(null);
            } else {
                objProxy.realmSet$message_status((int) json.getInt("message_status"));
            }
        }
        // The returned object is the managed proxy from createObjectInternal, not a copy of it.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged MessageModel and copies it into the
     * Realm only after the closing brace, so this call creates its top-level row only at the end.
     * Nested autoResponse objects are copied earlier by their own calls. Keys may appear in any
     * order, unknown keys are skipped, and a repeated key is applied again, so the later value
     * wins.
     */
    @SuppressWarnings("cast")
    public static MessageModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Unmanaged instance; values collect on it until copyToRealm at the end.
        MessageModel obj = new MessageModel();
        final com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface objProxy = (com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) obj;
        // beginObject requires the stream to be positioned at the start of an object, and
        // endObject below requires every member to have been consumed.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("thread_id")) {
                // A JSON null must still be consumed with skipValue. Otherwise the reader would
                // stay on the null token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thread_id(null);
                } else {
                    // nextLong also parses a quoted number such as "15", and throws
                    // NumberFormatException when the value is not an exact long.
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                }
            } else if (name.equals("message_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$message_id(null);
                } else {
                    objProxy.realmSet$message_id((long) reader.nextLong());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    // nextString returns a number as its text, so content: 12 is stored as the
                    // string 12.
                    objProxy.realmSet$content((String) reader.nextString());
                }
            } else if (name.equals("send_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$send_date(null);
                } else {
                    objProxy.realmSet$send_date((String) reader.nextString());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                } else {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("provider_group_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$provider_group_id(null);
                } else {
                    objProxy.realmSet$provider_group_id((long) reader.nextLong());
                }
            } else if (name.equals("staff_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$staff_type_id(null);
                } else {
                    objProxy.realmSet$staff_type_id((long) reader.nextLong());
                }
            } else if (name.equals("message_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$message_type_id(null);
                } else {
                    // nextInt throws NumberFormatException for a number that is not an exact int,
                    // such as 1.5.
                    objProxy.realmSet$message_type_id((int) reader.nextInt());
                }
            } else if (name.equals("is_html")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_html(null);
                } else {
                    objProxy.realmSet$is_html((int) reader.nextInt());
                }
            } else if (name.equals("is_pinned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception abandons the
                    // unmanaged object, so this object never reaches the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_pinned' to null.");
                } else {
                    objProxy.realmSet$is_pinned((int) reader.nextInt());
                }
            } else if (name.equals("replay_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'replay_count' to null.");
                } else {
                    objProxy.realmSet$replay_count((int) reader.nextInt());
                }
            } else if (name.equals("reply_message_id")) {
                // reply_message_id is rejected on null here as well, matching its required,
                // indexed column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reply_message_id' to null.");
                } else {
                    objProxy.realmSet$reply_message_id((long) reader.nextLong());
                }
            } else if (name.equals("p_m_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$p_m_id(null);
                } else {
                    objProxy.realmSet$p_m_id((long) reader.nextLong());
                }
            } else if (name.equals("o_user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$o_user_id(null);
                } else {
                    objProxy.realmSet$o_user_id((long) reader.nextLong());
                }
            } else if (name.equals("o_user_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$o_user_name(null);
                } else {
                    objProxy.realmSet$o_user_name((String) reader.nextString());
                }
            } else if (name.equals("o_user_handle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$o_user_handle(null);
                } else {
                    objProxy.realmSet$o_user_handle((String) reader.nextString());
                }
            } else if (name.equals("offline_msg_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offline_msg_id(null);
                } else {
                    objProxy.realmSet$offline_msg_id((String) reader.nextString());
                }
            } else if (name.equals("ack_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ack_status(null);
                } else {
                    objProxy.realmSet$ack_status((String) reader.nextString());
                }
            } else if (name.equals("only_display_to_patient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$only_display_to_patient(null);
                } else {
                    objProxy.realmSet$only_display_to_patient((int) reader.nextInt());
                }
            } else if (name.equals("is_forwarded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_forwarded' to null.");
                } else {
                    objProxy.realmSet$is_forwarded((int) reader.nextInt());
                }
            } else if (name.equals("broadcast_msg_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$broadcast_msg_id(null);
                } else {
                    objProxy.realmSet$broadcast_msg_id((long) reader.nextLong());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                } else {
                    objProxy.realmSet$deleted((int) reader.nextInt());
                }
            } else if (name.equals("read_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$read_count(null);
                } else {
                    objProxy.realmSet$read_count((int) reader.nextInt());
                }
            } else if (name.equals("isOnline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOnline' to null.");
                } else {
                    objProxy.realmSet$isOnline((int) reader.nextInt());
                }
            } else if (name.equals("lastmessage_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastmessage_id(null);
                } else {
                    objProxy.realmSet$lastmessage_id((long) reader.nextLong());
                }
            } else if (name.equals("autoResponse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$autoResponse(null);
                } else {
                    // The nested call consumes the nested object and returns it already copied
                    // into the Realm, so the unmanaged parent holds a managed autoResponse. At the
                    // final copy, copyOrUpdate sees a proxy with this Realm's path and links it
                    // without copying it again.
                    MessageModel autoResponseObj = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$autoResponse(autoResponseObj);
                }
            } else if (name.equals("read_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null list leaves the unmanaged object's read_status null. copy() skips
                    // null lists, so the new row's list stays empty.
                    objProxy.realmSet$read_status(null);
                } else {
                    // A fresh list replaces any earlier one, so a repeated read_status key keeps
                    // only the last array's items.
                    objProxy.realmSet$read_status(new RealmList<ReadStatusModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by the ReadStatusModel proxy,
                        // which must leave the stream just after that element.
                        ReadStatusModel item = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$read_status().add(item);
                    }
                    // endArray checks that the loop stopped exactly at the array's closing
                    // bracket.
                    reader.endArray();
                }
            } else if (name.equals("attachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    // attachments gets the same array handling through the AttachmentModel proxy.
                    objProxy.realmSet$attachments(new RealmList<AttachmentModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AttachmentModel item = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("activeUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activeUsers(null);
                } else {
                    objProxy.realmSet$activeUsers((String) reader.nextString());
                }
            } else if (name.equals("stoppedUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stoppedUsers(null);
                } else {
                    objProxy.realmSet$stoppedUsers((String) reader.nextString());
                }
            } else if (name.equals("isActiveUserMatch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isActiveUserMatch(null);
                } else {
                    // nextBoolean accepts only a JSON true or false; a quoted "true" throws
                    // IllegalStateException.
                    objProxy.realmSet$isActiveUserMatch((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isRequestFailed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRequestFailed' to null.");
                } else {
                    objProxy.realmSet$isRequestFailed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("message_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$message_status(null);
                } else {
                    objProxy.realmSet$message_status((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the finished object graph into the Realm. As with any copyToRealm, this needs an
        // open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The object context is a thread-local handoff: it is
     * filled with this Realm, row, column info, acceptDefaultValue false and no excluded fields,
     * read by realm$injectObjectContext while the constructor runs, and cleared right after so
     * that a later construction on this thread cannot pick up this row.
     */
    static com_pririnia_main_thread_messagemodel_MessageModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted when building a proxy for an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MessageModel.class), false, Collections.<String>emptyList());
        // Between set and clear, no other proxy may be constructed on this thread, or it would
        // take this row's context.
        com_pririnia_main_thread_messagemodel_MessageModelRealmProxy obj = new com_pririnia_main_thread_messagemodel_MessageModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MessageModel for object. A non-frozen proxy already in a Realm with the
     * same path is returned as it is, and one from another thread's Realm is rejected. Everything
     * else is copied, including frozen objects and proxies from a Realm at another path. The
     * identity cache makes repeated objects in one call share a single copy.
     */
    public static MessageModel copyOrUpdate(Realm realm, MessageModelColumnInfo columnInfo, MessageModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied into this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so an object from the same file but another
                // thread's instance still throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives here, so it is returned
                // unchanged, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied during the current operation, for example
        // when two messages share one autoResponse.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageModel) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding the object's scalar values in one OsObjectBuilder call, wraps it
     * in a proxy, registers that proxy in the cache, and then fills the three links through
     * copyOrUpdate for each target. The cache entry is made before links are followed, so a
     * message whose autoResponse points back to itself, or a longer cycle, resolves to the copy
     * already being built instead of recursing without end.
     */
    public static MessageModel copy(Realm realm, MessageModelColumnInfo columnInfo, MessageModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The method is public and may be called directly, so the cache is checked here as well as
        // in copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageModel) cachedRealmObject;
        } else {
            final com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface realmSource = (com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) newObject;
            Table table = realm.getTable(MessageModel.class);
            // flags are handed to the builder, which applies them when it creates the row.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.thread_idColKey, realmSource.realmGet$thread_id());
            builder.addInteger(columnInfo.message_idColKey, realmSource.realmGet$message_id());
            builder.addString(columnInfo.contentColKey, realmSource.realmGet$content());
            builder.addString(columnInfo.send_dateColKey, realmSource.realmGet$send_date());
            builder.addInteger(columnInfo.user_idColKey, realmSource.realmGet$user_id());
            builder.addInteger(columnInfo.provider_group_idColKey, realmSource.realmGet$provider_group_id());
            builder.addInteger(columnInfo.staff_type_idColKey, realmSource.realmGet$staff_type_id());
            builder.addInteger(columnInfo.message_type_idColKey, realmSource.realmGet$message_type_id());
            builder.addInteger(columnInfo.is_htmlColKey, realmSource.realmGet$is_html());
            // Required int fields arrive as boxed primitives and are never null, while the
            // nullable getters can hand the builder null.
            builder.addInteger(columnInfo.is_pinnedColKey, realmSource.realmGet$is_pinned());
            builder.addInteger(columnInfo.replay_countColKey, realmSource.realmGet$replay_count());
            builder.addInteger(columnInfo.reply_message_idColKey, realmSource.realmGet$reply_message_id());
            builder.addInteger(columnInfo.p_m_idColKey, realmSource.realmGet$p_m_id());
            builder.addInteger(columnInfo.o_user_idColKey, realmSource.realmGet$o_user_id());
            builder.addString(columnInfo.o_user_nameColKey, realmSource.realmGet$o_user_name());
            builder.addString(columnInfo.o_user_handleColKey, realmSource.realmGet$o_user_handle());
            builder.addString(columnInfo.offline_msg_idColKey, realmSource.realmGet$offline_msg_id());
            builder.addString(columnInfo.ack_statusColKey, realmSource.realmGet$ack_status());
            builder.addInteger(columnInfo.only_display_to_patientColKey, realmSource.realmGet$only_display_to_patient());
            builder.addInteger(columnInfo.is_forwardedColKey, realmSource.realmGet$is_forwarded());
            builder.addInteger(columnInfo.broadcast_msg_idColKey, realmSource.realmGet$broadcast_msg_id());
            builder.addInteger(columnInfo.deletedColKey, realmSource.realmGet$deleted());
            builder.addInteger(columnInfo.read_countColKey, realmSource.realmGet$read_count());
            builder.addInteger(columnInfo.isOnlineColKey, realmSource.realmGet$isOnline());
            builder.addInteger(columnInfo.lastmessage_idColKey, realmSource.realmGet$lastmessage_id());
            builder.addString(columnInfo.activeUsersColKey, realmSource.realmGet$activeUsers());
            builder.addString(columnInfo.stoppedUsersColKey, realmSource.realmGet$stoppedUsers());
            builder.addBoolean(columnInfo.isActiveUserMatchColKey, realmSource.realmGet$isActiveUserMatch());
            builder.addBoolean(columnInfo.isRequestFailedColKey, realmSource.realmGet$isRequestFailed());
            builder.addInteger(columnInfo.message_statusColKey, realmSource.realmGet$message_status());

            // The row is created here with all scalar columns at once. Its links are still empty
            // and are set through the proxy below.
            Row row = builder.createNewObject();
            com_pririnia_main_thread_messagemodel_MessageModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Must happen before the link code, because the recursive copyOrUpdate calls below
            // consult this cache, and that is what stops cycles.
            cache.put(newObject, realmObjectCopy);

            // Worked case: if A.autoResponse is A, copy(A) has already cached A against its copy,
            // so cache.get returns that copy and the new row links to itself.
            MessageModel nextStatsd = realmSource.realmGet$autoResponse();
            if (nextStatsd == null) {
                // The new proxy has finished construction, so this setter and the others here use
                // the validated Row path.
                realmObjectCopy.realmSet$autoResponse(null);
            } else {
                MessageModel cachestatsd = (MessageModel) cache.get(nextStatsd);
                if (cachestatsd != null) {
                    realmObjectCopy.realmSet$autoResponse(cachestatsd);
                } else {
                    // Recurses with the schema's MessageModel column info and the same update
                    // flag, cache and flags.
                    realmObjectCopy.realmSet$autoResponse(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class), nextStatsd, update, cache, flags));
                }
            }

            // The source read_status may be a plain or a managed RealmList. Items are copied in
            // order, reusing cached copies.
            RealmList<ReadStatusModel> read_status_list = realmSource.realmGet$read_status();
            if (read_status_list != null) {
                RealmList<ReadStatusModel> read_status_rlist = realmObjectCopy.realmGet$read_status();
                // Cleared first, so the new row's list holds only the source items.
                read_status_rlist.clear();
                for (int i = 0; i < read_status_list.size(); i++) {
                    ReadStatusModel read_statusItem = read_status_list.get(i);
                    ReadStatusModel cacheread_status = (ReadStatusModel) cache.get(read_statusItem);
                    if (cacheread_status != null) {
                        read_status_rlist.add(cacheread_status);
                    } else {
                        // Each uncached item is copied by the ReadStatusModel proxy, which
                        // receives the same cache and so shares copies across the whole graph.
                        read_status_rlist.add(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(ReadStatusModel.class), read_statusItem, update, cache, flags));
                    }
                }
            }

            // attachments follows the same order-preserving, cache-aware copy through the
            // AttachmentModel proxy.
            RealmList<AttachmentModel> attachments_list = realmSource.realmGet$attachments();
            if (attachments_list != null) {
                RealmList<AttachmentModel> attachments_rlist = realmObjectCopy.realmGet$attachments();
                attachments_rlist.clear();
                for (int i = 0; i < attachments_list.size(); i++) {
                    AttachmentModel attachmentsItem = attachments_list.get(i);
                    AttachmentModel cacheattachments = (AttachmentModel) cache.get(attachmentsItem);
                    if (cacheattachments != null) {
                        attachments_rlist.add(cacheattachments);
                    } else {
                        attachments_rlist.add(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentModel.class), attachmentsItem, update, cache, flags));
                    }
                }
            }

            // The returned proxy is managed, and all three of its links are already set.
            return realmObjectCopy;
        }
    }

    /**
     * Writes object as a new row without creating a proxy, and returns its object key. A
     * non-frozen proxy from a Realm with the same path is not copied; its existing key is
     * returned. Null optional values are skipped rather than written, so those cells keep what the
     * new row starts with, while required fields are always written. Links recurse through insert
     * for uncached targets.
     */
    public static long insert(Realm realm, MessageModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MessageModel.class);
        // The native pointer lets the static Table.nativeSet calls write cells without building
        // Row objects.
        long tableNativePtr = table.getNativePtr();
        MessageModelColumnInfo columnInfo = (MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class);
        // Creates an empty row; every call that reaches this line adds a row.
        long objKey = OsObject.createRow(table);
        // Recorded before links are written, so a cycle back to this object finds this key in the
        // cache.
        cache.put(object, objKey);
        Number _thread_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id();
        // Written only when non-null; a null leaves the new row's cell as created.
        if (_thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id(), false);
        }
        Number _message_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id();
        if (_message_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id(), false);
        }
        String _content = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$content();
        if (_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, _content, false);
        }
        String _send_date = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$send_date();
        if (_send_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_dateColKey, objKey, _send_date, false);
        }
        Number _user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id();
        if (_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id(), false);
        }
        Number _provider_group_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id();
        if (_provider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id(), false);
        }
        Number _staff_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id();
        if (_staff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id(), false);
        }
        Number _message_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id();
        if (_message_type_id != null) {
            // Integer values are unboxed and widened to long for the native call, so Integer 3
            // becomes 3L.
            Table.nativeSetLong(tableNativePtr, columnInfo.message_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id(), false);
        }
        Number _is_html = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html();
        if (_is_html != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_htmlColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html(), false);
        }
        // The required fields are written without a null test, because their getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.is_pinnedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_pinned(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.replay_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$replay_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.reply_message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$reply_message_id(), false);
        Number _p_m_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id();
        if (_p_m_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.p_m_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id(), false);
        }
        Number _o_user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id();
        if (_o_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.o_user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id(), false);
        }
        String _o_user_name = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_name();
        if (_o_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o_user_nameColKey, objKey, _o_user_name, false);
        }
        String _o_user_handle = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_handle();
        if (_o_user_handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o_user_handleColKey, objKey, _o_user_handle, false);
        }
        String _offline_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$offline_msg_id();
        if (_offline_msg_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offline_msg_idColKey, objKey, _offline_msg_id, false);
        }
        String _ack_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$ack_status();
        if (_ack_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, _ack_status, false);
        }
        Number _only_display_to_patient = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient();
        if (_only_display_to_patient != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.only_display_to_patientColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_forwardedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_forwarded(), false);
        Number _broadcast_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id();
        if (_broadcast_msg_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.broadcast_msg_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id(), false);
        }
        Number _deleted = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted();
        if (_deleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted(), false);
        }
        Number _read_count = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count();
        if (_read_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.read_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isOnline(), false);
        Number _lastmessage_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id();
        if (_lastmessage_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastmessage_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id(), false);
        }

        MessageModel autoResponseObj = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$autoResponse();
        if (autoResponseObj != null) {
            // The cache maps each object inserted so far to its row key; a miss inserts the target
            // first.
            Long cacheautoResponse = cache.get(autoResponseObj);
            if (cacheautoResponse == null) {
                cacheautoResponse = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, autoResponseObj, cache);
            }
            // The final false is the default flag, so this is recorded as an ordinary value rather
            // than a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseColKey, objKey, cacheautoResponse, false);
        }

        RealmList<ReadStatusModel> read_statusList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_status();
        if (read_statusList != null) {
            // The row was just created, so its list starts empty and addRow appends items in
            // source order; three items land at positions 0, 1 and 2.
            OsList read_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.read_statusColKey);
            for (ReadStatusModel read_statusItem : read_statusList) {
                Long cacheread_status = cache.get(read_statusItem);
                if (cacheread_status == null) {
                    // Items not yet inserted are written by the ReadStatusModel proxy's insert,
                    // which shares this cache.
                    cacheread_status = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insert(realm, read_statusItem, cache);
                }
                read_statusOsList.addRow(cacheread_status);
            }
        }

        RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null) {
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
            for (AttachmentModel attachmentsItem : attachmentsList) {
                Long cacheattachments = cache.get(attachmentsItem);
                if (cacheattachments == null) {
                    // Uncached attachments are written by the AttachmentModel proxy's insert,
                    // again with this cache.
                    cacheattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheattachments);
            }
        }

        String _activeUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$activeUsers();
        if (_activeUsers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeUsersColKey, objKey, _activeUsers, false);
        }
        String _stoppedUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$stoppedUsers();
        if (_stoppedUsers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stoppedUsersColKey, objKey, _stoppedUsers, false);
        }
        Boolean _isActiveUserMatch = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch();
        if (_isActiveUserMatch != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveUserMatchColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch(), false);
        }
        // isRequestFailed is required, so it is written even when it holds false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestFailedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isRequestFailed(), false);
        Number _message_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status();
        if (_message_status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_statusColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status(), false);
        }
        // Returns the key of the newly created row.
        return objKey;
    }

    /**
     * Bulk insert over an iterator, with one table lookup and one column-info lookup for every
     * element. Objects already in the cache are skipped, which also drops duplicates within the
     * iterator. Same-Realm proxies are recorded under their existing key and not copied. Each
     * remaining object is written just as the single-object insert would write it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MessageModel.class);
        long tableNativePtr = table.getNativePtr();
        MessageModelColumnInfo columnInfo = (MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class);
        MessageModel object = null;
        while (objects.hasNext()) {
            object = (MessageModel) objects.next();
            // Tested with containsKey, so an object inserted earlier, whether in this loop or as a
            // link target, is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded so that later links to this proxy reuse its key; continue then
                        // skips writing any of its fields.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Number _thread_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id();
                if (_thread_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id(), false);
                }
                Number _message_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id();
                if (_message_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id(), false);
                }
                String _content = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$content();
                if (_content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, _content, false);
                }
                String _send_date = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$send_date();
                if (_send_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_dateColKey, objKey, _send_date, false);
                }
                Number _user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id();
                if (_user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id(), false);
                }
                Number _provider_group_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id();
                if (_provider_group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id(), false);
                }
                Number _staff_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id();
                if (_staff_type_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id(), false);
                }
                Number _message_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id();
                if (_message_type_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.message_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id(), false);
                }
                Number _is_html = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html();
                if (_is_html != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_htmlColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_pinnedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_pinned(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.replay_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$replay_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.reply_message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$reply_message_id(), false);
                Number _p_m_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id();
                if (_p_m_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.p_m_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id(), false);
                }
                Number _o_user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id();
                if (_o_user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.o_user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id(), false);
                }
                String _o_user_name = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_name();
                if (_o_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o_user_nameColKey, objKey, _o_user_name, false);
                }
                String _o_user_handle = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_handle();
                if (_o_user_handle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o_user_handleColKey, objKey, _o_user_handle, false);
                }
                String _offline_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$offline_msg_id();
                if (_offline_msg_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offline_msg_idColKey, objKey, _offline_msg_id, false);
                }
                String _ack_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$ack_status();
                if (_ack_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, _ack_status, false);
                }
                Number _only_display_to_patient = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient();
                if (_only_display_to_patient != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.only_display_to_patientColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_forwardedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_forwarded(), false);
                Number _broadcast_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id();
                if (_broadcast_msg_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.broadcast_msg_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id(), false);
                }
                Number _deleted = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted();
                if (_deleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted(), false);
                }
                Number _read_count = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count();
                if (_read_count != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.read_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isOnline(), false);
                Number _lastmessage_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id();
                if (_lastmessage_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastmessage_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id(), false);
                }

                MessageModel autoResponseObj = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$autoResponse();
                if (autoResponseObj != null) {
                    Long cacheautoResponse = cache.get(autoResponseObj);
                    if (cacheautoResponse == null) {
                        cacheautoResponse = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, autoResponseObj, cache);
                    }
                    // Link targets go through the single-object insert, which may add cache
                    // entries that the outer loop later skips.
                    Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseColKey, objKey, cacheautoResponse, false);
                }

                RealmList<ReadStatusModel> read_statusList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_status();
                if (read_statusList != null) {
                    OsList read_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.read_statusColKey);
                    for (ReadStatusModel read_statusItem : read_statusList) {
                        Long cacheread_status = cache.get(read_statusItem);
                        if (cacheread_status == null) {
                            cacheread_status = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insert(realm, read_statusItem, cache);
                        }
                        read_statusOsList.addRow(cacheread_status);
                    }
                }

                RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$attachments();
                if (attachmentsList != null) {
                    OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
                    for (AttachmentModel attachmentsItem : attachmentsList) {
                        Long cacheattachments = cache.get(attachmentsItem);
                        if (cacheattachments == null) {
                            cacheattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.addRow(cacheattachments);
                    }
                }

                String _activeUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$activeUsers();
                if (_activeUsers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activeUsersColKey, objKey, _activeUsers, false);
                }
                String _stoppedUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$stoppedUsers();
                if (_stoppedUsers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stoppedUsersColKey, objKey, _stoppedUsers, false);
                }
                Boolean _isActiveUserMatch = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch();
                if (_isActiveUserMatch != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveUserMatchColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestFailedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isRequestFailed(), false);
                Number _message_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status();
                if (_message_status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.message_statusColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status(), false);
                }
            }
        }
    }

    /**
     * Same walk as insert, but null optional values are written explicitly with nativeSetNull, the
     * autoResponse link is cleared when there is none, and lists are reconciled instead of only
     * appended. Nothing is looked up by key: no property is a primary key and a row is created
     * unconditionally, so each object that is not already a same-Realm proxy adds a new row.
     */
    public static long insertOrUpdate(Realm realm, MessageModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MessageModel.class);
        long tableNativePtr = table.getNativePtr();
        MessageModelColumnInfo columnInfo = (MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Number _thread_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id();
        if (_thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id(), false);
        } else {
            // This explicit null write is the difference from insert: the cell is set to null
            // rather than left as created.
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, objKey, false);
        }
        Number _message_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id();
        if (_message_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, objKey, false);
        }
        String _content = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$content();
        if (_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, _content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, objKey, false);
        }
        String _send_date = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$send_date();
        if (_send_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_dateColKey, objKey, _send_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_dateColKey, objKey, false);
        }
        Number _user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id();
        if (_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
        }
        Number _provider_group_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id();
        if (_provider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, objKey, false);
        }
        Number _staff_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id();
        if (_staff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, objKey, false);
        }
        Number _message_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id();
        if (_message_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.message_type_idColKey, objKey, false);
        }
        Number _is_html = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html();
        if (_is_html != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_htmlColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_htmlColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_pinnedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_pinned(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.replay_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$replay_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.reply_message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$reply_message_id(), false);
        Number _p_m_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id();
        if (_p_m_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.p_m_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p_m_idColKey, objKey, false);
        }
        Number _o_user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id();
        if (_o_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.o_user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o_user_idColKey, objKey, false);
        }
        String _o_user_name = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_name();
        if (_o_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o_user_nameColKey, objKey, _o_user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o_user_nameColKey, objKey, false);
        }
        String _o_user_handle = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_handle();
        if (_o_user_handle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o_user_handleColKey, objKey, _o_user_handle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o_user_handleColKey, objKey, false);
        }
        String _offline_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$offline_msg_id();
        if (_offline_msg_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offline_msg_idColKey, objKey, _offline_msg_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offline_msg_idColKey, objKey, false);
        }
        String _ack_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$ack_status();
        if (_ack_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, _ack_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ack_statusColKey, objKey, false);
        }
        Number _only_display_to_patient = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient();
        if (_only_display_to_patient != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.only_display_to_patientColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.only_display_to_patientColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_forwardedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_forwarded(), false);
        Number _broadcast_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id();
        if (_broadcast_msg_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.broadcast_msg_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.broadcast_msg_idColKey, objKey, false);
        }
        Number _deleted = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted();
        if (_deleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, objKey, false);
        }
        Number _read_count = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count();
        if (_read_count != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.read_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.read_countColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isOnline(), false);
        Number _lastmessage_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id();
        if (_lastmessage_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastmessage_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastmessage_idColKey, objKey, false);
        }

        MessageModel autoResponseObj = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$autoResponse();
        if (autoResponseObj != null) {
            Long cacheautoResponse = cache.get(autoResponseObj);
            if (cacheautoResponse == null) {
                cacheautoResponse = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, autoResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseColKey, objKey, cacheautoResponse, false);
        } else {
            // With no target, the link is nullified rather than left untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.autoResponseColKey, objKey);
        }

        // Built on the new row, whose list is empty.
        OsList read_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.read_statusColKey);
        RealmList<ReadStatusModel> read_statusList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_status();
        // With a new row, the sizes match only when the source list is empty too, and then the
        // loop does nothing. A source of 3 items against 0 stored goes to the else branch, which
        // clears and appends 3.
        if (read_statusList != null && read_statusList.size() == read_statusOsList.size()) {
            // For lists of equal lengths, each element is set in place.
            int objects = read_statusList.size();
            for (int i = 0; i < objects; i++) {
                ReadStatusModel read_statusItem = read_statusList.get(i);
                Long cacheread_status = cache.get(read_statusItem);
                if (cacheread_status == null) {
                    // Uncached items are written with the ReadStatusModel proxy's insertOrUpdate,
                    // passing the same cache.
                    cacheread_status = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, read_statusItem, cache);
                }
                read_statusOsList.setRow(i, cacheread_status);
            }
        } else {
            // removeAll finds nothing to remove on a new row. A null source list leaves the list
            // empty.
            read_statusOsList.removeAll();
            if (read_statusList != null) {
                for (ReadStatusModel read_statusItem : read_statusList) {
                    Long cacheread_status = cache.get(read_statusItem);
                    if (cacheread_status == null) {
                        cacheread_status = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, read_statusItem, cache);
                    }
                    read_statusOsList.addRow(cacheread_status);
                }
            }
        }

        // attachments uses the same reconciliation through the AttachmentModel proxy.
        OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
        RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
            // For lists of equal lengths, each element is set in place.
            int objects = attachmentsList.size();
            for (int i = 0; i < objects; i++) {
                AttachmentModel attachmentsItem = attachmentsList.get(i);
                Long cacheattachments = cache.get(attachmentsItem);
                if (cacheattachments == null) {
                    cacheattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.setRow(i, cacheattachments);
            }
        } else {
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (AttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheattachments = cache.get(attachmentsItem);
                    if (cacheattachments == null) {
                        cacheattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheattachments);
                }
            }
        }

        String _activeUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$activeUsers();
        if (_activeUsers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeUsersColKey, objKey, _activeUsers, false);
        } else {
            // activeUsers and the remaining optional fields also get explicit null writes.
            Table.nativeSetNull(tableNativePtr, columnInfo.activeUsersColKey, objKey, false);
        }
        String _stoppedUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$stoppedUsers();
        if (_stoppedUsers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stoppedUsersColKey, objKey, _stoppedUsers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stoppedUsersColKey, objKey, false);
        }
        Boolean _isActiveUserMatch = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch();
        if (_isActiveUserMatch != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveUserMatchColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isActiveUserMatchColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestFailedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isRequestFailed(), false);
        Number _message_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status();
        if (_message_status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_statusColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.message_statusColKey, objKey, false);
        }
        // Key of the newly created row.
        return objKey;
    }

    /**
     * Iterator form of insertOrUpdate, with one table and one column-info lookup for all elements.
     * Cache checks skip duplicates and link targets already written, and same-Realm proxies are
     * recorded under their existing keys. Each new element gets the explicit null writes and list
     * reconciliation of the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MessageModel.class);
        long tableNativePtr = table.getNativePtr();
        MessageModelColumnInfo columnInfo = (MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class);
        MessageModel object = null;
        while (objects.hasNext()) {
            object = (MessageModel) objects.next();
            // Skips anything already written during this operation, including objects first
            // reached as another element's link.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Number _thread_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id();
                if (_thread_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$thread_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, objKey, false);
                }
                Number _message_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id();
                if (_message_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, objKey, false);
                }
                String _content = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$content();
                if (_content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, objKey, _content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, objKey, false);
                }
                String _send_date = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$send_date();
                if (_send_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_dateColKey, objKey, _send_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.send_dateColKey, objKey, false);
                }
                Number _user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id();
                if (_user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$user_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, objKey, false);
                }
                Number _provider_group_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id();
                if (_provider_group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$provider_group_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, objKey, false);
                }
                Number _staff_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id();
                if (_staff_type_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$staff_type_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, objKey, false);
                }
                Number _message_type_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id();
                if (_message_type_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.message_type_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_type_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.message_type_idColKey, objKey, false);
                }
                Number _is_html = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html();
                if (_is_html != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_htmlColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_html(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_htmlColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_pinnedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_pinned(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.replay_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$replay_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.reply_message_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$reply_message_id(), false);
                Number _p_m_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id();
                if (_p_m_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.p_m_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$p_m_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p_m_idColKey, objKey, false);
                }
                Number _o_user_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id();
                if (_o_user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.o_user_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o_user_idColKey, objKey, false);
                }
                String _o_user_name = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_name();
                if (_o_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o_user_nameColKey, objKey, _o_user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o_user_nameColKey, objKey, false);
                }
                String _o_user_handle = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$o_user_handle();
                if (_o_user_handle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o_user_handleColKey, objKey, _o_user_handle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o_user_handleColKey, objKey, false);
                }
                String _offline_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$offline_msg_id();
                if (_offline_msg_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offline_msg_idColKey, objKey, _offline_msg_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offline_msg_idColKey, objKey, false);
                }
                String _ack_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$ack_status();
                if (_ack_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ack_statusColKey, objKey, _ack_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ack_statusColKey, objKey, false);
                }
                Number _only_display_to_patient = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient();
                if (_only_display_to_patient != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.only_display_to_patientColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$only_display_to_patient(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.only_display_to_patientColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_forwardedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$is_forwarded(), false);
                Number _broadcast_msg_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id();
                if (_broadcast_msg_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.broadcast_msg_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$broadcast_msg_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.broadcast_msg_idColKey, objKey, false);
                }
                Number _deleted = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted();
                if (_deleted != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$deleted(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, objKey, false);
                }
                Number _read_count = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count();
                if (_read_count != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.read_countColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_count(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.read_countColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isOnlineColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isOnline(), false);
                Number _lastmessage_id = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id();
                if (_lastmessage_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.lastmessage_idColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$lastmessage_id(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastmessage_idColKey, objKey, false);
                }

                MessageModel autoResponseObj = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$autoResponse();
                if (autoResponseObj != null) {
                    Long cacheautoResponse = cache.get(autoResponseObj);
                    if (cacheautoResponse == null) {
                        cacheautoResponse = com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, autoResponseObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.autoResponseColKey, objKey, cacheautoResponse, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.autoResponseColKey, objKey);
                }

                OsList read_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.read_statusColKey);
                RealmList<ReadStatusModel> read_statusList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$read_status();
                // Same reconciliation as the single-object version. The counter below is named
                // objectsCount because objects already names the iterator parameter.
                if (read_statusList != null && read_statusList.size() == read_statusOsList.size()) {
                    // For lists of equal lengths, each element is set in place.
                    int objectsCount = read_statusList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReadStatusModel read_statusItem = read_statusList.get(i);
                        Long cacheread_status = cache.get(read_statusItem);
                        if (cacheread_status == null) {
                            cacheread_status = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, read_statusItem, cache);
                        }
                        read_statusOsList.setRow(i, cacheread_status);
                    }
                } else {
                    read_statusOsList.removeAll();
                    if (read_statusList != null) {
                        for (ReadStatusModel read_statusItem : read_statusList) {
                            Long cacheread_status = cache.get(read_statusItem);
                            if (cacheread_status == null) {
                                cacheread_status = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, read_statusItem, cache);
                            }
                            read_statusOsList.addRow(cacheread_status);
                        }
                    }
                }

                OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsColKey);
                RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$attachments();
                if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
                    // For lists of equal lengths, each element is set in place.
                    int objectsCount = attachmentsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        AttachmentModel attachmentsItem = attachmentsList.get(i);
                        Long cacheattachments = cache.get(attachmentsItem);
                        if (cacheattachments == null) {
                            cacheattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.setRow(i, cacheattachments);
                    }
                } else {
                    attachmentsOsList.removeAll();
                    if (attachmentsList != null) {
                        for (AttachmentModel attachmentsItem : attachmentsList) {
                            Long cacheattachments = cache.get(attachmentsItem);
                            if (cacheattachments == null) {
                                cacheattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                            }
                            attachmentsOsList.addRow(cacheattachments);
                        }
                    }
                }

                String _activeUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$activeUsers();
                if (_activeUsers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.activeUsersColKey, objKey, _activeUsers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activeUsersColKey, objKey, false);
                }
                String _stoppedUsers = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$stoppedUsers();
                if (_stoppedUsers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stoppedUsersColKey, objKey, _stoppedUsers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stoppedUsersColKey, objKey, false);
                }
                Boolean _isActiveUserMatch = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch();
                if (_isActiveUserMatch != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveUserMatchColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isActiveUserMatch(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isActiveUserMatchColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequestFailedColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$isRequestFailed(), false);
                Number _message_status = ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status();
                if (_message_status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.message_statusColKey, objKey, ((com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) object).realmGet$message_status(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.message_statusColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed MessageModel, following links at most maxDepth levels
     * deep. Scalars are copied at every level. autoResponse recurses one level deeper and becomes
     * null past maxDepth, while the two lists are set to null at maxDepth itself and otherwise
     * filled item by item. The cache maps each managed object to its copy and to the smallest
     * depth at which it was copied.
     */
    public static MessageModel createDetachedCopy(MessageModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the caller gets null. With maxDepth 0, the root
        // is copied but its autoResponse call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MessageModel();
            // Cached before any field is filled, so a cycle back to realmObject returns this same
            // unmanaged object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so it had at least as much room
                // to expand, and it is reused as it is.
                return (MessageModel)cachedObject.object;
            }
            // Seen before only at a greater depth, so its links may have been cut short, and the
            // same object is refilled at the new, smaller depth. Example: X first reached at depth
            // 2 with maxDepth 2 has null lists; reached again at depth 1, its lists are copied
            // this time.
            unmanagedObject = (MessageModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is written through the accessor interface, so the unmanaged object's own
        // accessors receive each value.
        com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface realmSource = (com_pririnia_main_thread_messagemodel_MessageModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());
        unmanagedCopy.realmSet$message_id(realmSource.realmGet$message_id());
        unmanagedCopy.realmSet$content(realmSource.realmGet$content());
        unmanagedCopy.realmSet$send_date(realmSource.realmGet$send_date());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$provider_group_id(realmSource.realmGet$provider_group_id());
        unmanagedCopy.realmSet$staff_type_id(realmSource.realmGet$staff_type_id());
        unmanagedCopy.realmSet$message_type_id(realmSource.realmGet$message_type_id());
        unmanagedCopy.realmSet$is_html(realmSource.realmGet$is_html());
        // Required fields come back as primitives and are copied as primitives.
        unmanagedCopy.realmSet$is_pinned(realmSource.realmGet$is_pinned());
        unmanagedCopy.realmSet$replay_count(realmSource.realmGet$replay_count());
        unmanagedCopy.realmSet$reply_message_id(realmSource.realmGet$reply_message_id());
        unmanagedCopy.realmSet$p_m_id(realmSource.realmGet$p_m_id());
        unmanagedCopy.realmSet$o_user_id(realmSource.realmGet$o_user_id());
        unmanagedCopy.realmSet$o_user_name(realmSource.realmGet$o_user_name());
        unmanagedCopy.realmSet$o_user_handle(realmSource.realmGet$o_user_handle());
        unmanagedCopy.realmSet$offline_msg_id(realmSource.realmGet$offline_msg_id());
        unmanagedCopy.realmSet$ack_status(realmSource.realmGet$ack_status());
        unmanagedCopy.realmSet$only_display_to_patient(realmSource.realmGet$only_display_to_patient());
        unmanagedCopy.realmSet$is_forwarded(realmSource.realmGet$is_forwarded());
        unmanagedCopy.realmSet$broadcast_msg_id(realmSource.realmGet$broadcast_msg_id());
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());
        unmanagedCopy.realmSet$read_count(realmSource.realmGet$read_count());
        unmanagedCopy.realmSet$isOnline(realmSource.realmGet$isOnline());
        unmanagedCopy.realmSet$lastmessage_id(realmSource.realmGet$lastmessage_id());

        // Deep copy of autoResponse
        unmanagedCopy.realmSet$autoResponse(createDetachedCopy(realmSource.realmGet$autoResponse(), currentDepth + 1, maxDepth, cache));

        // Deep copy of read_status
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are left null, not empty, so callers can tell a list that was
            // not followed from an empty one.
            unmanagedCopy.realmSet$read_status(null);
        } else {
            RealmList<ReadStatusModel> managedread_statusList = realmSource.realmGet$read_status();
            // The new unmanaged list is attached before it is filled, and it holds every item once
            // this loop ends.
            RealmList<ReadStatusModel> unmanagedread_statusList = new RealmList<ReadStatusModel>();
            unmanagedCopy.realmSet$read_status(unmanagedread_statusList);
            int nextDepth = currentDepth + 1;
            int size = managedread_statusList.size();
            for (int i = 0; i < size; i++) {
                // Each item recurses at nextDepth through the ReadStatusModel proxy, with the same
                // cache.
                ReadStatusModel item = com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createDetachedCopy(managedread_statusList.get(i), nextDepth, maxDepth, cache);
                unmanagedread_statusList.add(item);
            }
        }

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            // attachments gets the same cut-off at maxDepth, and its items otherwise recurse
            // through the AttachmentModel proxy.
            unmanagedCopy.realmSet$attachments(null);
        } else {
            RealmList<AttachmentModel> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<AttachmentModel> unmanagedattachmentsList = new RealmList<AttachmentModel>();
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                AttachmentModel item = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }
        // The remaining scalar fields are copied after the links; the order among scalars has no
        // effect.
        unmanagedCopy.realmSet$activeUsers(realmSource.realmGet$activeUsers());
        unmanagedCopy.realmSet$stoppedUsers(realmSource.realmGet$stoppedUsers());
        unmanagedCopy.realmSet$isActiveUserMatch(realmSource.realmGet$isActiveUserMatch());
        unmanagedCopy.realmSet$isRequestFailed(realmSource.realmGet$isRequestFailed());
        unmanagedCopy.realmSet$message_status(realmSource.realmGet$message_status());

        // Returns the root copy or a refilled cached copy, never a proxy.
        return unmanagedObject;
    }

    /**
     * Builds a one-line dump of every field in schema order. Links are not expanded: autoResponse
     * prints only its type name or null, and each list prints its size, such as
     * RealmList<ReadStatusModel>[3], which keeps a self-linking message from recursing forever.
     * Each getter runs its own validity check, so the method must be called on the Realm's thread.
     */
    @Override
    public String toString() {
        // An invalid object, such as a deleted one or one from a closed Realm, prints this text
        // instead of touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageModel = proxy[");
        stringBuilder.append("{thread_id:");
        // Nullable getters are called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$thread_id() != null ? realmGet$thread_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_id:");
        stringBuilder.append(realmGet$message_id() != null ? realmGet$message_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_date:");
        stringBuilder.append(realmGet$send_date() != null ? realmGet$send_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider_group_id:");
        stringBuilder.append(realmGet$provider_group_id() != null ? realmGet$provider_group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staff_type_id:");
        stringBuilder.append(realmGet$staff_type_id() != null ? realmGet$staff_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_type_id:");
        stringBuilder.append(realmGet$message_type_id() != null ? realmGet$message_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_html:");
        stringBuilder.append(realmGet$is_html() != null ? realmGet$is_html() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_pinned:");
        // Required fields print directly, since they cannot be null.
        stringBuilder.append(realmGet$is_pinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replay_count:");
        stringBuilder.append(realmGet$replay_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply_message_id:");
        stringBuilder.append(realmGet$reply_message_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{p_m_id:");
        stringBuilder.append(realmGet$p_m_id() != null ? realmGet$p_m_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{o_user_id:");
        stringBuilder.append(realmGet$o_user_id() != null ? realmGet$o_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{o_user_name:");
        stringBuilder.append(realmGet$o_user_name() != null ? realmGet$o_user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{o_user_handle:");
        stringBuilder.append(realmGet$o_user_handle() != null ? realmGet$o_user_handle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline_msg_id:");
        stringBuilder.append(realmGet$offline_msg_id() != null ? realmGet$offline_msg_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ack_status:");
        stringBuilder.append(realmGet$ack_status() != null ? realmGet$ack_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{only_display_to_patient:");
        stringBuilder.append(realmGet$only_display_to_patient() != null ? realmGet$only_display_to_patient() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_forwarded:");
        stringBuilder.append(realmGet$is_forwarded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{broadcast_msg_id:");
        stringBuilder.append(realmGet$broadcast_msg_id() != null ? realmGet$broadcast_msg_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read_count:");
        stringBuilder.append(realmGet$read_count() != null ? realmGet$read_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnline:");
        stringBuilder.append(realmGet$isOnline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastmessage_id:");
        stringBuilder.append(realmGet$lastmessage_id() != null ? realmGet$lastmessage_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoResponse:");
        stringBuilder.append(realmGet$autoResponse() != null ? "MessageModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read_status:");
        stringBuilder.append("RealmList<ReadStatusModel>[").append(realmGet$read_status().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        stringBuilder.append("RealmList<AttachmentModel>[").append(realmGet$attachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activeUsers:");
        stringBuilder.append(realmGet$activeUsers() != null ? realmGet$activeUsers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stoppedUsers:");
        stringBuilder.append(realmGet$stoppedUsers() != null ? realmGet$stoppedUsers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActiveUserMatch:");
        stringBuilder.append(realmGet$isActiveUserMatch() != null ? realmGet$isActiveUserMatch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequestFailed:");
        stringBuilder.append(realmGet$isRequestFailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_status:");
        stringBuilder.append(realmGet$message_status() != null ? realmGet$message_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState that Realm's static helpers read to find this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by storage identity: the Realm path, the table name and the object key, combined with
     * the 31 multiplier starting from 17. Two proxies for the same row in the same file hash
     * alike, while equal field values in different rows need not. The key is folded to 32 bits
     * with k ^ (k >>> 32), so k = 5 stays 5 and k = 2^32 + 1 becomes 0.
     */
    @Override
    public int hashCode() {
        // Dereferences proxyState unconditionally, so hashCode needs a proxy that has been
        // injected.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
