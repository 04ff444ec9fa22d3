/*
 * Binds PinMessageModel objects to rows of the Realm table "PinMessageModel", which has thirteen
 * columns: twelve scalar fields and one list of links to AttachmentModel rows. The instance
 * getters and setters read and write one bound row through proxyState and columnInfo, and
 * realm$injectObjectContext fills both from the per-thread object context. The static methods
 * bring data in from several sources: JSON objects and streams, unmanaged objects through
 * copyOrUpdate, copy and update, and native bulk writes through insert and insertOrUpdate.
 * createDetachedCopy goes the other way and builds unmanaged copies. The import paths look rows up
 * by the message_pinned_id primary key and pass each attachment to the AttachmentModel proxy's
 * matching method. They share one identity cache per call, so a source object that is reached
 * twice maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.main.thread.pin.PinMessageModel;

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

public class com_pririnia_main_thread_pin_PinMessageModelRealmProxy extends com.pririnia.main.thread.pin.PinMessageModel
    implements RealmObjectProxy, com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface {

    /**
     * Holds the native column key for each of the thirteen persisted properties of
     * PinMessageModel. The keys are looked up by name when the schema is read, then copied field
     * by field between instances. Adding a property means touching the constructor, the copy
     * method and the field list together, or one of the copies will carry a stale key.
     */
    static final class PinMessageModelColumnInfo extends ColumnInfo {
        long message_pinned_idColKey;
        long thread_idColKey;
        long message_idColKey;
        long pin_titleColKey;
        long contentColKey;
        long provider_group_idColKey;
        long staff_type_idColKey;
        long user_idColKey;
        long pinned_atColKey;
        long pinned_byColKey;
        long is_for_groupColKey;
        long deletedColKey;
        long attachmentsColKey;

        PinMessageModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 13 passed here sizes the base class for the thirteen addColumnDetails calls
            // below, and the two numbers must stay equal.
            super(13);
            // The schema must already contain a "PinMessageModel" class, because every column key
            // below is resolved against this one object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PinMessageModel");
            // Both name arguments are the same here, so the Java field name and the stored column
            // name agree. The returned key is what every getter, setter and native write in this
            // class uses to address the column.
            this.message_pinned_idColKey = addColumnDetails("message_pinned_id", "message_pinned_id", objectSchemaInfo);
            this.thread_idColKey = addColumnDetails("thread_id", "thread_id", objectSchemaInfo);
            this.message_idColKey = addColumnDetails("message_id", "message_id", objectSchemaInfo);
            this.pin_titleColKey = addColumnDetails("pin_title", "pin_title", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
            this.provider_group_idColKey = addColumnDetails("provider_group_id", "provider_group_id", objectSchemaInfo);
            this.staff_type_idColKey = addColumnDetails("staff_type_id", "staff_type_id", objectSchemaInfo);
            this.user_idColKey = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.pinned_atColKey = addColumnDetails("pinned_at", "pinned_at", objectSchemaInfo);
            this.pinned_byColKey = addColumnDetails("pinned_by", "pinned_by", objectSchemaInfo);
            this.is_for_groupColKey = addColumnDetails("is_for_group", "is_for_group", objectSchemaInfo);
            this.deletedColKey = addColumnDetails("deleted", "deleted", objectSchemaInfo);
            this.attachmentsColKey = addColumnDetails("attachments", "attachments", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * then copy(src, this) duplicates all thirteen keys, so the new instance addresses the
         * same columns as src.
         */
        PinMessageModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PinMessageModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass. Only PinMessageModelColumnInfo instances may be passed.
            final PinMessageModelColumnInfo src = (PinMessageModelColumnInfo) rawSrc;
            final PinMessageModelColumnInfo dst = (PinMessageModelColumnInfo) rawDst;
            dst.message_pinned_idColKey = src.message_pinned_idColKey;
            dst.thread_idColKey = src.thread_idColKey;
            dst.message_idColKey = src.message_idColKey;
            dst.pin_titleColKey = src.pin_titleColKey;
            dst.contentColKey = src.contentColKey;
            dst.provider_group_idColKey = src.provider_group_idColKey;
            dst.staff_type_idColKey = src.staff_type_idColKey;
            dst.user_idColKey = src.user_idColKey;
            dst.pinned_atColKey = src.pinned_atColKey;
            dst.pinned_byColKey = src.pinned_byColKey;
            dst.is_for_groupColKey = src.is_for_groupColKey;
            dst.deletedColKey = src.deletedColKey;
            dst.attachmentsColKey = src.attachmentsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance each time instead of rebuilding the schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it, so a
     * proxy is usable only after that injection.
     */
    private PinMessageModelColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, the default-value flag and the excluded field names.
     * It is set once in realm$injectObjectContext and returned by realmGet$proxyState.
     */
    private ProxyState<PinMessageModel> proxyState;
    /**
     * Lazily created wrapper over the native attachments list. After the first
     * realmGet$attachments call the same RealmList instance is returned, so changes made through
     * it are visible through later calls.
     */
    private RealmList<AttachmentModel> attachmentsRealmList;

    /**
     * Construction assumes proxyState was already filled by realm$injectObjectContext before this
     * body runs. Marking construction finished switches every setter from the default-value branch
     * to the normal write branch.
     */
    com_pririnia_main_thread_pin_PinMessageModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context a caller stored with objectContext.set. The callers in this file clear
        // it again right after construction, so it is only meaningful during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PinMessageModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PinMessageModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every call site in this file that sets the context passes false here, so for those
        // proxies the realmSet$ calls made while the object is being built are dropped instead of
        // written as defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are checked only by realmSet$attachments.
        // createOrUpdateUsingJsonObject lists "attachments" here when its JSON carries that key,
        // so the JSON value alone decides the list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$message_pinned_id() {
        // Throws if the owning Realm instance can no longer be used from here, before any read of
        // the row is attempted.
        proxyState.getRealm$realm().checkIfValid();
        // Numeric columns are tested with isNull first because getLong returns a primitive long,
        // which cannot express a null cell.
        if (proxyState.getRow$realm().isNull(columnInfo.message_pinned_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.message_pinned_idColKey);
    }

    @Override
    public void realmSet$message_pinned_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'message_pinned_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$thread_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.thread_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.thread_idColKey);
    }

    @Override
    public void realmSet$thread_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false the value is ignored outright, so field initialisers
            // in the model do not overwrite the row that the proxy is being bound to.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, as opposed to the
                // ordinary row.setNull and row.setLong calls in the post-construction branch.
                row.getTable().setNull(columnInfo.thread_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.thread_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal write path. The Realm must be valid, and Realm itself requires an active write
        // transaction for setNull and setLong to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thread_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.thread_idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$message_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.message_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.message_idColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pin_title() {
        proxyState.getRealm$realm().checkIfValid();
        // String columns are read without an isNull check; a null cell comes back as null from
        // getString, unlike the numeric getters above.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pin_titleColKey);
    }

    @Override
    public void realmSet$pin_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pin_titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pin_titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pin_titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pin_titleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$provider_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.provider_group_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.provider_group_idColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$staff_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staff_type_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.staff_type_idColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pinned_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pinned_atColKey);
    }

    @Override
    public void realmSet$pinned_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pinned_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pinned_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinned_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pinned_atColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$pinned_by() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pinned_byColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.pinned_byColKey);
    }

    @Override
    public void realmSet$pinned_by(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pinned_byColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.pinned_byColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinned_byColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.pinned_byColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$is_for_group() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.is_for_groupColKey)) {
            return null;
        }
        // The column holds a long, and the (int) cast keeps only the low 32 bits. A value stored
        // by the setter always comes from an Integer and reads back unchanged. A larger value
        // written by another path, such as 4294967297 (2^32 + 1), would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_for_groupColKey);
    }

    @Override
    public void realmSet$is_for_group(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_for_groupColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.is_for_groupColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_for_groupColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.is_for_groupColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deletedColKey)) {
            return null;
        }
        // Same narrowing as realmGet$is_for_group: the stored long is cut to int. Values written
        // through realmSet$deleted always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.deletedColKey);
    }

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
                row.getTable().setLong(columnInfo.deletedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deletedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.deletedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<AttachmentModel> realmGet$attachments() {
        // The validity check runs even when the cached list is returned, so a proxy from a closed
        // Realm still fails here instead of handing back a stale list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            // getModelList gives the native list that belongs to this row, and the RealmList
            // created around it is a live view of that list, not a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsColKey);
            attachmentsRealmList = new RealmList<AttachmentModel>(AttachmentModel.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    @Override
    public void realmSet$attachments(RealmList<AttachmentModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            // Only an unmanaged list is rebuilt. Null and already-managed items are kept as they
            // are, and each unmanaged item is stored with copyToRealmOrUpdate, so an item whose
            // primary key already exists updates that row.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<AttachmentModel> original = value;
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
        // Example: value with 3 items over a stored list of 3 items gives three setRow calls at
        // positions 0 to 2. value with 3 items over a stored list of 2 items instead clears the
        // stored list and appends 3 rows.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject before it is cast to RealmObjectProxy,
                // so an unmanaged element that reaches this point is rejected instead of failing
                // with a ClassCastException.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null argument therefore leaves the row with an empty attachments list. The linked
            // AttachmentModel rows themselves stay in their table.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares thirteen persisted properties and no computed ones. This count has to match the
        // addPersistedProperty and addPersistedLinkProperty calls below and the super(13) in
        // PinMessageModelColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PinMessageModel", false, 13, 0);
        // arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("", "message_pinned_id", RealmFieldType.INTEGER, true, false, false);
        // thread_id and message_id are the only indexed columns. All twelve scalar properties are
        // nullable, because none is marked required.
        builder.addPersistedProperty("", "thread_id", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("", "message_id", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("", "pin_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "provider_group_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "staff_type_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "pinned_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pinned_by", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "is_for_group", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deleted", RealmFieldType.INTEGER, false, false, false);
        // attachments is a list property whose elements are links to rows of the AttachmentModel
        // class. That class must also be in the schema.
        builder.addPersistedLinkProperty("", "attachments", RealmFieldType.LIST, "AttachmentModel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built by createExpectedObjectSchemaInfo, so callers must not
        // assume they get a fresh builder result.
        return expectedObjectSchemaInfo;
    }

    public static PinMessageModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new PinMessageModelColumnInfo by resolving all thirteen column keys
        // from schemaInfo.
        return new PinMessageModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PinMessageModel";
    }

    /**
     * The internal class name, kept equal to the name used in the schema builder and in
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PinMessageModel";
    }

    /**
     * Applies one JSON object to a managed PinMessageModel. With update set, it reuses the row
     * whose primary key matches. Otherwise, or when no row matches, it creates a row keyed by
     * message_pinned_id. Then each key present in the JSON is written; keys that are absent leave
     * their columns as they were.
     */
    public static PinMessageModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // attachments is excluded from the defaults applied at creation when the JSON carries it,
        // so the list is built only from the JSON array further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("attachments")) {
            excludeFields.add("attachments");
        }
        PinMessageModel obj = null;
        if (update) {
            Table table = realm.getTable(PinMessageModel.class);
            PinMessageModelColumnInfo columnInfo = (PinMessageModelColumnInfo) realm.getSchema().getColumnInfo(PinMessageModel.class);
            long pkColumnIndex = columnInfo.message_pinned_idColKey;
            // -1 marks no match. A JSON null primary key looks for a row whose key column is null,
            // and any other value is read with getLong.
            long colIndex = -1L;
            if (json.isNull("message_pinned_id")) {
                colIndex = table.findFirstNull(pkColumnIndex);
            } else {
                colIndex = table.findFirstLong(pkColumnIndex, json.getLong("message_pinned_id"));
            }
            if (colIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only long enough to construct one proxy bound to the
                    // found row. The finally block clears it even if construction throws, so a
                    // later construction on this thread cannot pick it up.
                    objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(PinMessageModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pririnia_main_thread_pin_PinMessageModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs the primary key in the JSON, even if only as null. Without it
            // creation is refused, while with update set an existing row would already have been
            // found above.
            if (!json.has("message_pinned_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'message_pinned_id'.");
            }
            if (json.isNull("message_pinned_id")) {
                // Creates the row with a null primary key and passes excludeFields, so the
                // attachments default is skipped when the JSON supplies that array.
                obj = (io.realm.com_pririnia_main_thread_pin_PinMessageModelRealmProxy) realm.createObjectInternal(PinMessageModel.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_pririnia_main_thread_pin_PinMessageModelRealmProxy) realm.createObjectInternal(PinMessageModel.class, json.getLong("message_pinned_id"), true, excludeFields);
            }
        }

        // obj is a proxy in both branches above, so every write below goes straight to the row.
        final com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface objProxy = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) obj;
        if (json.has("thread_id")) {
            // A key that is present with a JSON null clears the column, whereas a missing key
            // leaves it untouched. For example, {"message_pinned_id":5,"thread_id":null} updates
            // row 5 by nulling only thread_id.
            if (json.isNull("thread_id")) {
                objProxy.realmSet$thread_id(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a number, and this
                // aborts the import after the row has already been created or found.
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
        if (json.has("pin_title")) {
            if (json.isNull("pin_title")) {
                objProxy.realmSet$pin_title(null);
            } else {
                objProxy.realmSet$pin_title((String) json.getString("pin_title"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                objProxy.realmSet$content((String) json.getString("content"));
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
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("pinned_at")) {
            if (json.isNull("pinned_at")) {
                objProxy.realmSet$pinned_at(null);
            } else {
                objProxy.realmSet$pinned_at((String) json.getString("pinned_at"));
            }
        }
        if (json.has("pinned_by")) {
            if (json.isNull("pinned_by")) {
                objProxy.realmSet$pinned_by(null);
            } else {
                objProxy.realmSet$pinned_by((long) json.getLong("pinned_by"));
            }
        }
        if (json.has("is_for_group")) {
            if (json.isNull("is_for_group")) {
                objProxy.realmSet$is_for_group(null);
            } else {
                // is_for_group and deleted are read with getInt to match their Integer type,
                // unlike the other numeric fields, which are read as long.
                objProxy.realmSet$is_for_group((int) json.getInt("is_for_group"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                objProxy.realmSet$deleted(null);
            } else {
                objProxy.realmSet$deleted((int) json.getInt("deleted"));
            }
        }
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                // Removes only the links from this row; the previously linked AttachmentModel rows
                // stay in their table. The array then refills the list in JSON order.
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each array element must be a JSON object. It is created or updated through
                    // the AttachmentModel proxy with the same update flag, so nested items follow
                    // the same primary-key rules as the parent.
                    AttachmentModel attachmentsItem = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$attachments().add(attachmentsItem);
                }
            }
        }
        return obj;
    }

    public static PinMessageModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged PinMessageModel first, so the realmSet$ calls below use the
        // model's own field storage, not a row. The finished object is stored only at the end.
        PinMessageModel obj = new PinMessageModel();
        final com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface objProxy = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        // Reads one JSON object. Each known key sets its field, an explicit null sets null, and
        // any unknown key is skipped with skipValue, so extra keys in the stream are ignored.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("message_pinned_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message_pinned_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    // skipValue consumes the null token first, so the reader is already positioned
                    // on the next name before the field is cleared.
                    objProxy.realmSet$message_pinned_id(null);
                }
                // Records that the key appeared at all, even with a null value. The check after
                // endObject relies on this flag, not on the stored value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("thread_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thread_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thread_id(null);
                }
            } else if (name.equals("message_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message_id(null);
                }
            } else if (name.equals("pin_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pin_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pin_title(null);
                }
            } else if (name.equals("content")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$content((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                }
            } else if (name.equals("provider_group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provider_group_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provider_group_id(null);
                }
            } else if (name.equals("staff_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$staff_type_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$staff_type_id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("pinned_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pinned_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pinned_at(null);
                }
            } else if (name.equals("pinned_by")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pinned_by((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pinned_by(null);
                }
            } else if (name.equals("is_for_group")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int, so values that only
                    // fit in a long fail here for is_for_group and deleted.
                    objProxy.realmSet$is_for_group((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_for_group(null);
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleted((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleted(null);
                }
            } else if (name.equals("attachments")) {
                // A null attachments value yields a null list, while an array always produces a
                // list, which is empty for [].
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    objProxy.realmSet$attachments(new RealmList<AttachmentModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the AttachmentModel proxy reading from
                        // the same reader, which leaves the reader positioned after that element.
                        AttachmentModel item = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The primary-key check runs only after the whole object has been consumed, so a stream
        // missing message_pinned_id is still read to its end before this exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'message_pinned_id'.");
        }
        // Only now is anything written to the Realm. copyToRealmOrUpdate stores the unmanaged
        // graph, updating the row that already has the same primary key.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_pririnia_main_thread_pin_PinMessageModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set to the given row with default values ignored and no excluded fields.
        // The proxy constructed on the next line picks it up, and the context is cleared right
        // after.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PinMessageModel.class), false, Collections.<String>emptyList());
        io.realm.com_pririnia_main_thread_pin_PinMessageModelRealmProxy obj = new io.realm.com_pririnia_main_thread_pin_PinMessageModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PinMessageModel for object. An object already managed by a Realm at the
     * same path is returned as is. A cached mapping is reused. Otherwise, with update set and a
     * row with the same primary key present, that row is overwritten via update; in all other
     * cases a new row is made via copy.
     */
    public static PinMessageModel copyOrUpdate(Realm realm, PinMessageModelColumnInfo columnInfo, PinMessageModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are treated like unmanaged data, so they are
        // copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live object belonging to a Realm instance of another thread is refused
                // outright, before any lookup is done.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only a Realm at the same file path counts as the same Realm. An object from a
                // different path falls through and is copied into this one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so an
        // object reached twice, for example through two lists, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PinMessageModel) cachedRealmObject;
        }

        com_pririnia_main_thread_pin_PinMessageModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PinMessageModel.class);
            long pkColumnIndex = columnInfo.message_pinned_idColKey;
            long colIndex = -1L;
            Object value = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id();
            // Example: with update true and key 42, a row keyed 42 makes canUpdate stay true and
            // update runs. With no such row, canUpdate becomes false and copy runs, still
            // receiving update=true for the attachments.
            if (value == null) {
                colIndex = table.findFirstNull(pkColumnIndex);
            } else {
                colIndex = table.findFirstLong(pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
            }
            if (colIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pririnia_main_thread_pin_PinMessageModelRealmProxy();
                    // The found row is cached before update runs, so attachments that lead back to
                    // this object resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PinMessageModel copy(Realm realm, PinMessageModelColumnInfo columnInfo, PinMessageModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PinMessageModel) cachedRealmObject;
        }

        com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) newObject;

        Table table = realm.getTable(PinMessageModel.class);
        // The builder collects all scalar values and writes them in one createNewObject call. The
        // flags given by the caller are passed on to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.message_pinned_idColKey, realmObjectSource.realmGet$message_pinned_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.message_idColKey, realmObjectSource.realmGet$message_id());
        builder.addString(columnInfo.pin_titleColKey, realmObjectSource.realmGet$pin_title());
        builder.addString(columnInfo.contentColKey, realmObjectSource.realmGet$content());
        builder.addInteger(columnInfo.provider_group_idColKey, realmObjectSource.realmGet$provider_group_id());
        builder.addInteger(columnInfo.staff_type_idColKey, realmObjectSource.realmGet$staff_type_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.pinned_atColKey, realmObjectSource.realmGet$pinned_at());
        builder.addInteger(columnInfo.pinned_byColKey, realmObjectSource.realmGet$pinned_by());
        builder.addInteger(columnInfo.is_for_groupColKey, realmObjectSource.realmGet$is_for_group());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_pririnia_main_thread_pin_PinMessageModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AttachmentModel> attachmentsList = realmObjectSource.realmGet$attachments();
        if (attachmentsList != null) {
            RealmList<AttachmentModel> attachmentsRealmList = realmObjectCopy.realmGet$attachments();
            // Makes sure the new row's list starts empty before the source items are appended in
            // order.
            attachmentsRealmList.clear();
            for (int i = 0; i < attachmentsList.size(); i++) {
                AttachmentModel attachmentsItem = attachmentsList.get(i);
                // An item already imported in this operation is linked through its cached proxy.
                // Otherwise copyOrUpdate imports it with the caller's update flag, and may return
                // an existing managed item unchanged.
                AttachmentModel cacheattachments = (AttachmentModel) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsRealmList.add(cacheattachments);
                } else {
                    attachmentsRealmList.add(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentModel.class), attachmentsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its object key. An object already
     * managed at this Realm path just returns its key. Otherwise a new row is created for the
     * primary key, and scalar fields that are null are skipped, so those cells keep the value the
     * new row was created with.
     */
    public static long insert(Realm realm, PinMessageModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PinMessageModel.class);
        long tableNativePtr = table.getNativePtr();
        PinMessageModelColumnInfo columnInfo = (PinMessageModelColumnInfo) realm.getSchema().getColumnInfo(PinMessageModel.class);
        long pkColumnIndex = columnInfo.message_pinned_idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id();
        // A null primary key is looked up with nativeFindFirstNull, because the key column is
        // nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
        }
        // On a match, insert passes the key to throwDuplicatePrimaryKeyException instead of
        // creating a row. insertOrUpdate, by contrast, reuses the match.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded before its attachments are handled, so a cycle that leads back to
        // it finds this key in the cache.
        cache.put(object, rowIndex);
        Number realmGet$thread_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            // The trailing false marks an ordinary, non-default write.
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
        }
        Number realmGet$message_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_id();
        if (realmGet$message_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id.longValue(), false);
        }
        String realmGet$pin_title = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pin_title();
        if (realmGet$pin_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pin_titleColKey, rowIndex, realmGet$pin_title, false);
        }
        String realmGet$content = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, rowIndex, realmGet$content, false);
        }
        Number realmGet$provider_group_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$provider_group_id();
        if (realmGet$provider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
        }
        Number realmGet$staff_type_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$staff_type_id();
        if (realmGet$staff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
        }
        Number realmGet$user_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
        }
        String realmGet$pinned_at = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_at();
        if (realmGet$pinned_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinned_atColKey, rowIndex, realmGet$pinned_at, false);
        }
        Number realmGet$pinned_by = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_by();
        if (realmGet$pinned_by != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pinned_byColKey, rowIndex, realmGet$pinned_by.longValue(), false);
        }
        Number realmGet$is_for_group = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$is_for_group();
        if (realmGet$is_for_group != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_for_groupColKey, rowIndex, realmGet$is_for_group.longValue(), false);
        }
        Number realmGet$deleted = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
        }

        RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$attachments();
        if (attachmentsList != null) {
            // The list is built on the row just created, so the links are appended after any the
            // row already holds.
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
            for (AttachmentModel attachmentsItem : attachmentsList) {
                // Attachments already written in this call, including ones shared between several
                // pin messages, are linked by their cached key instead of being inserted again.
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer, the column info and the key column are
     * resolved once and reused for every object. Each object then follows the single-object rules,
     * sharing the one cache across the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PinMessageModel.class);
        long tableNativePtr = table.getNativePtr();
        PinMessageModelColumnInfo columnInfo = (PinMessageModelColumnInfo) realm.getSchema().getColumnInfo(PinMessageModel.class);
        long pkColumnIndex = columnInfo.message_pinned_idColKey;
        PinMessageModel object = null;
        while (objects.hasNext()) {
            object = (PinMessageModel) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or that was already reached as a nested item, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live object managed at this path is not rewritten. Its existing key is
                // recorded so that later references resolve to it.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number realmGet$thread_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$thread_id();
            if (realmGet$thread_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
            }
            Number realmGet$message_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_id();
            if (realmGet$message_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id.longValue(), false);
            }
            String realmGet$pin_title = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pin_title();
            if (realmGet$pin_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pin_titleColKey, rowIndex, realmGet$pin_title, false);
            }
            String realmGet$content = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, rowIndex, realmGet$content, false);
            }
            Number realmGet$provider_group_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$provider_group_id();
            if (realmGet$provider_group_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
            }
            Number realmGet$staff_type_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$staff_type_id();
            if (realmGet$staff_type_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
            }
            Number realmGet$user_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
            }
            String realmGet$pinned_at = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_at();
            if (realmGet$pinned_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pinned_atColKey, rowIndex, realmGet$pinned_at, false);
            }
            Number realmGet$pinned_by = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_by();
            if (realmGet$pinned_by != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pinned_byColKey, rowIndex, realmGet$pinned_by.longValue(), false);
            }
            Number realmGet$is_for_group = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$is_for_group();
            if (realmGet$is_for_group != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.is_for_groupColKey, rowIndex, realmGet$is_for_group.longValue(), false);
            }
            Number realmGet$deleted = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$deleted();
            if (realmGet$deleted != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
            }

            RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null) {
                OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
                for (AttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused and overwritten instead
     * of being reported as a duplicate. Every scalar column is written, with null stored as null,
     * and the attachments list is reconciled with the source list.
     */
    public static long insertOrUpdate(Realm realm, PinMessageModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = ((RealmObjectProxy)object);
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PinMessageModel.class);
        long tableNativePtr = table.getNativePtr();
        PinMessageModelColumnInfo columnInfo = (PinMessageModelColumnInfo) realm.getSchema().getColumnInfo(PinMessageModel.class);
        long pkColumnIndex = columnInfo.message_pinned_idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
        }
        // A new row is created only when no row carries this key; otherwise the found row is
        // updated in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
        }
        cache.put(object, rowIndex);
        Number realmGet$thread_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$thread_id();
        if (realmGet$thread_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
        } else {
            // Unlike insert, a null field clears the stored value here, so after the call the row
            // matches the source object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
        }
        Number realmGet$message_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_id();
        if (realmGet$message_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, rowIndex, false);
        }
        String realmGet$pin_title = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pin_title();
        if (realmGet$pin_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pin_titleColKey, rowIndex, realmGet$pin_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pin_titleColKey, rowIndex, false);
        }
        String realmGet$content = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, rowIndex, false);
        }
        Number realmGet$provider_group_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$provider_group_id();
        if (realmGet$provider_group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, false);
        }
        Number realmGet$staff_type_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$staff_type_id();
        if (realmGet$staff_type_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, false);
        }
        Number realmGet$user_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
        }
        String realmGet$pinned_at = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_at();
        if (realmGet$pinned_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinned_atColKey, rowIndex, realmGet$pinned_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinned_atColKey, rowIndex, false);
        }
        Number realmGet$pinned_by = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_by();
        if (realmGet$pinned_by != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pinned_byColKey, rowIndex, realmGet$pinned_by.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pinned_byColKey, rowIndex, false);
        }
        Number realmGet$is_for_group = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$is_for_group();
        if (realmGet$is_for_group != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_for_groupColKey, rowIndex, realmGet$is_for_group.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_for_groupColKey, rowIndex, false);
        }
        Number realmGet$deleted = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$deleted();
        if (realmGet$deleted != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
        }

        // The OsList addresses the row's current links, and it is read before the source list so
        // the two sizes can be compared.
        OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
        RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$attachments();
        // Equal sizes overwrite each slot with setRow, for example 2 source items over 2 stored
        // links. Any other size, or a null source, clears the list first; a null source leaves it
        // empty.
        if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
            int objectCount = attachmentsList.size();
            for (int i = 0; i < objectCount; i++) {
                AttachmentModel attachmentsItem = attachmentsList.get(i);
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    // Nested attachments go through insertOrUpdate, so an attachment whose key
                    // already exists is updated, not duplicated.
                    cacheItemIndexattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.setRow(i, cacheItemIndexattachments);
            }
        } else {
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (AttachmentModel attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, resolving the table and column keys once for all objects. Each
     * object is handled as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PinMessageModel.class);
        long tableNativePtr = table.getNativePtr();
        PinMessageModelColumnInfo columnInfo = (PinMessageModelColumnInfo) realm.getSchema().getColumnInfo(PinMessageModel.class);
        long pkColumnIndex = columnInfo.message_pinned_idColKey;
        PinMessageModel object = null;
        while (objects.hasNext()) {
            object = (PinMessageModel) objects.next();
            // Skipping cached objects keeps objects that repeat in the iterator, or were already
            // reached as attachments, from being written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object at this Realm path keeps its row and only has its key recorded, so it
            // is neither rewritten nor duplicated.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_pinned_id());
            }
            cache.put(object, rowIndex);
            Number realmGet$thread_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$thread_id();
            if (realmGet$thread_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.thread_idColKey, rowIndex, realmGet$thread_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thread_idColKey, rowIndex, false);
            }
            Number realmGet$message_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$message_id();
            if (realmGet$message_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.message_idColKey, rowIndex, realmGet$message_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.message_idColKey, rowIndex, false);
            }
            String realmGet$pin_title = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pin_title();
            if (realmGet$pin_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pin_titleColKey, rowIndex, realmGet$pin_title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pin_titleColKey, rowIndex, false);
            }
            String realmGet$content = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentColKey, rowIndex, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentColKey, rowIndex, false);
            }
            Number realmGet$provider_group_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$provider_group_id();
            if (realmGet$provider_group_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, realmGet$provider_group_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.provider_group_idColKey, rowIndex, false);
            }
            Number realmGet$staff_type_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$staff_type_id();
            if (realmGet$staff_type_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, realmGet$staff_type_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.staff_type_idColKey, rowIndex, false);
            }
            Number realmGet$user_id = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$user_id();
            if (realmGet$user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idColKey, rowIndex, realmGet$user_id.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_idColKey, rowIndex, false);
            }
            String realmGet$pinned_at = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_at();
            if (realmGet$pinned_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pinned_atColKey, rowIndex, realmGet$pinned_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pinned_atColKey, rowIndex, false);
            }
            Number realmGet$pinned_by = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$pinned_by();
            if (realmGet$pinned_by != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pinned_byColKey, rowIndex, realmGet$pinned_by.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pinned_byColKey, rowIndex, false);
            }
            Number realmGet$is_for_group = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$is_for_group();
            if (realmGet$is_for_group != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.is_for_groupColKey, rowIndex, realmGet$is_for_group.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.is_for_groupColKey, rowIndex, false);
            }
            Number realmGet$deleted = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$deleted();
            if (realmGet$deleted != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.deletedColKey, rowIndex, realmGet$deleted.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deletedColKey, rowIndex, false);
            }

            OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsColKey);
            RealmList<AttachmentModel> attachmentsList = ((com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) object).realmGet$attachments();
            // Same reconciliation as the single-object version: setRow per slot when the sizes
            // match, otherwise removeAll followed by appends.
            if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
                int objectCount = attachmentsList.size();
                for (int i = 0; i < objectCount; i++) {
                    AttachmentModel attachmentsItem = attachmentsList.get(i);
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.setRow(i, cacheItemIndexattachments);
                }
            } else {
                attachmentsOsList.removeAll();
                if (attachmentsList != null) {
                    for (AttachmentModel attachmentsItem : attachmentsList) {
                        Long cacheItemIndexattachments = cache.get(attachmentsItem);
                        if (cacheItemIndexattachments == null) {
                            cacheItemIndexattachments = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.addRow(cacheItemIndexattachments);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links no deeper than maxDepth. The
     * cache keeps one copy per source object across the whole graph, so shared and cyclic
     * references stay shared in the result.
     */
    public static PinMessageModel createDetachedCopy(PinMessageModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past the limit yields null, and this is also what a caller gets for a null
        // source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PinMessageModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PinMessageModel();
            // The copy is registered before its fields are filled, so a cycle that returns to this
            // object finds it instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and reached again at depth 3 is
                // returned as is. Reached at depth 1 instead, it is refilled so its attachments
                // can reach one level further before hitting maxDepth.
                return (PinMessageModel)cachedObject.object;
            }
            unmanagedObject = (PinMessageModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) unmanagedObject;
        com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface realmSource = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of message_pinned_id
        unmanagedCopy.realmSet$message_pinned_id(realmSource.realmGet$message_pinned_id());

        // Deep copy of thread_id
        unmanagedCopy.realmSet$thread_id(realmSource.realmGet$thread_id());

        // Deep copy of message_id
        unmanagedCopy.realmSet$message_id(realmSource.realmGet$message_id());

        // Deep copy of pin_title
        unmanagedCopy.realmSet$pin_title(realmSource.realmGet$pin_title());

        // Deep copy of content
        unmanagedCopy.realmSet$content(realmSource.realmGet$content());

        // Deep copy of provider_group_id
        unmanagedCopy.realmSet$provider_group_id(realmSource.realmGet$provider_group_id());

        // Deep copy of staff_type_id
        unmanagedCopy.realmSet$staff_type_id(realmSource.realmGet$staff_type_id());

        // Deep copy of user_id
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());

        // Deep copy of pinned_at
        unmanagedCopy.realmSet$pinned_at(realmSource.realmGet$pinned_at());

        // Deep copy of pinned_by
        unmanagedCopy.realmSet$pinned_by(realmSource.realmGet$pinned_by());

        // Deep copy of is_for_group
        unmanagedCopy.realmSet$is_for_group(realmSource.realmGet$is_for_group());

        // Deep copy of deleted
        unmanagedCopy.realmSet$deleted(realmSource.realmGet$deleted());

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null, not empty, so callers can tell an omitted
            // list from one that had no items.
            unmanagedCopy.realmSet$attachments(null);
        } else {
            RealmList<AttachmentModel> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<AttachmentModel> unmanagedattachmentsList = new RealmList<AttachmentModel>();
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            // Each attachment is copied one level deeper, sharing the same cache and the same
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                AttachmentModel item = com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row behind realmObject with every field of newObject and
     * returns realmObject. The builder holds all values, and updateExistingTopLevelObject applies
     * them to the row matched by the primary key among those values.
     */
    static PinMessageModel update(Realm realm, PinMessageModelColumnInfo columnInfo, PinMessageModel realmObject, PinMessageModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) realmObject;
        com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface realmObjectSource = (com_pririnia_main_thread_pin_PinMessageModelRealmProxyInterface) newObject;
        Table table = realm.getTable(PinMessageModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.message_pinned_idColKey, realmObjectSource.realmGet$message_pinned_id());
        builder.addInteger(columnInfo.thread_idColKey, realmObjectSource.realmGet$thread_id());
        builder.addInteger(columnInfo.message_idColKey, realmObjectSource.realmGet$message_id());
        builder.addString(columnInfo.pin_titleColKey, realmObjectSource.realmGet$pin_title());
        builder.addString(columnInfo.contentColKey, realmObjectSource.realmGet$content());
        builder.addInteger(columnInfo.provider_group_idColKey, realmObjectSource.realmGet$provider_group_id());
        builder.addInteger(columnInfo.staff_type_idColKey, realmObjectSource.realmGet$staff_type_id());
        builder.addInteger(columnInfo.user_idColKey, realmObjectSource.realmGet$user_id());
        builder.addString(columnInfo.pinned_atColKey, realmObjectSource.realmGet$pinned_at());
        builder.addInteger(columnInfo.pinned_byColKey, realmObjectSource.realmGet$pinned_by());
        builder.addInteger(columnInfo.is_for_groupColKey, realmObjectSource.realmGet$is_for_group());
        builder.addInteger(columnInfo.deletedColKey, realmObjectSource.realmGet$deleted());

        RealmList<AttachmentModel> attachmentsList = realmObjectSource.realmGet$attachments();
        if (attachmentsList != null) {
            // The list is rebuilt from managed items: cached proxies where present, otherwise
            // copyOrUpdate with update forced to true, so nested attachments are always updated in
            // place when their key exists.
            RealmList<AttachmentModel> attachmentsManagedCopy = new RealmList<AttachmentModel>();
            for (int i = 0; i < attachmentsList.size(); i++) {
                AttachmentModel attachmentsItem = attachmentsList.get(i);
                AttachmentModel cacheattachments = (AttachmentModel) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsManagedCopy.add(cacheattachments);
                } else {
                    attachmentsManagedCopy.add(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentModel.class), attachmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attachmentsColKey, attachmentsManagedCopy);
        } else {
            // A null source list is written as an empty list, so update always replaces the stored
            // links; nothing of the old list is kept.
            builder.addObjectList(columnInfo.attachmentsColKey, new RealmList<AttachmentModel>());
        }

        // Writes all twelve scalars and the list in one builder step onto the existing row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row was deleted, is described only as "Invalid
        // object", because reading its fields would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PinMessageModel = proxy[");
            stringBuilder.append("{");
                stringBuilder.append("message_pinned_id:");
                stringBuilder.append(realmGet$message_pinned_id() != null ? realmGet$message_pinned_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("thread_id:");
                stringBuilder.append(realmGet$thread_id() != null ? realmGet$thread_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("message_id:");
                stringBuilder.append(realmGet$message_id() != null ? realmGet$message_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("pin_title:");
                stringBuilder.append(realmGet$pin_title() != null ? realmGet$pin_title() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("content:");
                stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("provider_group_id:");
                stringBuilder.append(realmGet$provider_group_id() != null ? realmGet$provider_group_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("staff_type_id:");
                stringBuilder.append(realmGet$staff_type_id() != null ? realmGet$staff_type_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("user_id:");
                stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("pinned_at:");
                stringBuilder.append(realmGet$pinned_at() != null ? realmGet$pinned_at() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("pinned_by:");
                stringBuilder.append(realmGet$pinned_by() != null ? realmGet$pinned_by() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("is_for_group:");
                stringBuilder.append(realmGet$is_for_group() != null ? realmGet$is_for_group() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("deleted:");
                stringBuilder.append(realmGet$deleted() != null ? realmGet$deleted() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
                stringBuilder.append("attachments:");
                // Only the size of the attachments list is printed, never its items, so the output
                // does not grow with the linked objects.
                stringBuilder.append("RealmList<AttachmentModel>[").append(realmGet$attachments().size()).append("]");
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
        // Folds the 64-bit key into 32 bits. Key 5 gives 5. Key 4294967299 (2^32 + 3) gives
        // 4294967299 ^ 1 = 4294967298, which the cast cuts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
