/*
 * Defines a chat message record that Realm stores (every field without @Ignore), Gson maps to and
 * from JSON through the @SerializedName keys, and Android passes between components as a
 * Parcelable. spannableContent and messageStatusEnum are not stored values: their getters rebuild
 * them on every read from content and is_html, and from message_status. equals treats two models
 * as one message when their offline ids match or their message_ids match, and hashCode is constant
 * so that rule holds inside hash collections. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them, and the init block runs before that constructor's body.
 */
package com.pririnia.main.thread.messagemodel

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index

/**
 * This is Message Model this class contains each and every
 * information of messages
 */
open class MessageModel() : RealmObject(), Parcelable {

    @Index
    @SerializedName("thread_id")
    var thread_id: Long? = null
    @Index
    @Expose
    @SerializedName("message_id")
    var message_id: Long? = null
    @Expose
    @SerializedName("content")
    var content: String? = null
    @Ignore
    var shareContent: String? = null
    @Expose
    @SerializedName("send_date")
    var send_date: String? = null
    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null
    @Expose
    @SerializedName("provider_group_id")
    var provider_group_id: Long? = null
    @Ignore
    @Expose
    @SerializedName("business_group_id")
    var business_group_id: Long? = null
    @Expose
    @SerializedName("staff_type_id")
    var staff_type_id: Long? = null
    @Expose
    @SerializedName("message_type_id")
    var message_type_id: Int? = null
    @Ignore
    @Expose
    @SerializedName("is_updated")
    var is_updated = 0
    @Ignore
    @Expose
    @SerializedName("sort_order")
    var sort_order = 0
    /**
     * The JvmName renames stop the generated accessors clashing with the explicit
     * getSpannableContent and setSpannableContent below. The getter never returns the stored
     * field; it rebuilds the text on each read.
     */
    @Ignore
    @get:JvmName("spannableContentValue") @set:JvmName("setSpannableContentValue")
    var spannableContent: Spannable? = null
        get() = getSpannableContent()
    @SerializedName("read_status")
    var read_status: RealmList<ReadStatusModel>? = null
    @Expose
    @SerializedName("attachments")
    var attachments: RealmList<AttachmentModel>? = null

    @Expose
    @SerializedName("is_html")
    var is_html: Int? = null

    @Ignore
    @Expose
    @SerializedName("total_count")
    var total_count: Int = 0

    @Expose
    @SerializedName("is_pinned")
    var is_pinned = 0
    @Ignore
    @Expose
    @SerializedName("unread_count")
    var unread_count: Int = 0

    @Expose
    @SerializedName("replay_count")
    var replay_count = 0
    @Ignore
    var reply_total_local = 0
    @Ignore
    var messageTypeEnum: ThreadUtility.MESSAGE_TYPE? = null
    /**
     * Non-null with a default of 0. The parcel constructor reads it with a hard "as Long" cast,
     * which works because writeToParcel always writes it as a boxed Long.
     */
    @Expose
    @SerializedName("reply_message_id")
    @Index
    var reply_message_id: Long = 0
    @Expose
    @SerializedName("p_m_id")
    var p_m_id: Long? = null
    @Expose
    @SerializedName("o_user_id")
    var o_user_id: Long? = null
    @Expose
    @SerializedName("o_user_name")
    var o_user_name: String? = null
    @Expose
    @SerializedName("o_user_handle")
    var o_user_handle: String? = null
    /**
     * Has no annotations, so Realm stores it but it has no JSON key. getMessageStatusEnum uses it
     * as an ordinal into MESSAGE_STATUS.
     */
    var message_status: Int? = null
    /**
     * equals relies on this id, and only when both sides hold more than two characters.
     */
    @Index
    @Expose
    @SerializedName("offline_msg_id")
    var offline_msg_id: String? = null

    @Ignore
    var isContainHtml = false
    @Ignore
    var sendTime: String? = null

    @Expose
    @SerializedName("ack_status")
    var ack_status: String? = null

    @Ignore
    @Expose
    @SerializedName("receipt_ack_status")
    var receipt_ack_status: String? = null

    @Ignore
    @Expose
    @SerializedName("thread")
    var thread: ThreadModel? = null

    @Ignore
    var sendDate: Int? = null
    @Ignore
    var isSameUser = false

    // Sent by the logged-in user
    val isMine: Boolean
        get() = user_id != null && user_id == Constants.USER_ID?.toLong()
    /**
     * writeToParcel writes this model with its own mPrevMessageModel, so the whole chain of
     * earlier messages is written, one inside another.
     */
    @Ignore
    var mPrevMessageModel: MessageModel? = null
    @Ignore
    var mTempUserModel: UserModel? = null
    @Expose
    @SerializedName("only_display_to_patient")
    var only_display_to_patient: Int? = null
    @Expose
    @SerializedName("deleted")
    var deleted: Int? = null
    /**
     * Same JvmName pattern as spannableContent. The getter always derives the value from
     * message_status.
     */
    @Ignore
    @get:JvmName("messageStatusEnumValue") @set:JvmName("setMessageStatusEnumValue")
    var messageStatusEnum: ThreadUtility.MESSAGE_STATUS? = null
        get() = getMessageStatusEnum()

    @Expose
    @SerializedName("is_forwarded")
    var is_forwarded = 0
    @Expose
    @SerializedName("broadcast_msg_id")
    var broadcast_msg_id: Long? = null

    @Ignore
    var readUser = ""

    /**
     * Not written to the parcel, so a parcelled copy loses it.
     */
    @Ignore
    var mAnyStaffLocation: Any? = null

    var read_count: Int? = null

    /**
     * The init block sets this to 1 whenever a model is built.
     */
    var isOnline = 0

    @Expose
    @SerializedName("active_users")
    var activeUsers: String? = null

    @Expose
    @SerializedName("stopped_users")
    var stoppedUsers: String? = null

    @Expose
    @SerializedName("is_active_user_match")
    var isActiveUserMatch: Boolean? = null

    @Ignore
    var attachmentCount = 0

    /**
     * Saved by Realm and written to the parcel as a single byte.
     */
    var isRequestFailed: Boolean = false

    @Expose
    @SerializedName("lastmessage_id")
    var lastmessage_id: Long? = null

    /**
     * A nested MessageModel that the parcel writes and reads as a child Parcelable.
     */
    @Expose
    @SerializedName("auto_response")
    var autoResponse: MessageModel? = null

    /**
     * The init block has already run before message_id is set. Through the positive-id branch of
     * equals, such a model matches any model with the same positive message_id.
     */
    constructor(messageId: Long) : this() {
        this.message_id = messageId
    }

    /**
     * Leaves message_id null, so equals called on this model returns false. It can match only as
     * the argument of a model that has both ids and an offline id of matching case-insensitive
     * text.
     */
    constructor(offlineMsgId: String) : this() {
        this.offline_msg_id = offlineMsgId
    }

    /**
     * A null or 0 is_html means plain text, which goes through convertBoldStringContainCharacter;
     * 1 means HTML, parsed by Html.fromHtml. Any other value, such as 2, or a null content returns
     * null.
     */
    fun getSpannableContent(): Spannable? {
        if (content != null && is_html == null) {
            return Common.self.convertBoldStringContainCharacter(content) as Spannable
        } else if (content != null && is_html == 0) {
            return Common.self.convertBoldStringContainCharacter(content) as Spannable
        } else if (content != null && is_html != null && is_html == 1) {
            return Html.fromHtml(content) as Spannable
        }
        return null
    }

    /**
     * Assigning the property writes only its backing field. The getter ignores that field, so
     * later reads still come from content.
     */
    fun setSpannableContent(spannableContent: Spannable?) {
        this.spannableContent = spannableContent
    }

    /**
     * A null message_status gives ordinal 0, the first constant. A value of at least values().size
     * throws ArrayIndexOutOfBoundsException.
     */
    fun getMessageStatusEnum(): ThreadUtility.MESSAGE_STATUS {
        return ThreadUtility.MESSAGE_STATUS.values()[message_status ?: 0]
    }

    /**
     * The assignment reaches only the backing field. Reads stay tied to message_status.
     */
    fun setMessageStatusEnum(messageStatusEnum: ThreadUtility.MESSAGE_STATUS?) {
        this.messageStatusEnum = messageStatusEnum
    }

    /**
     * This method will be used to check weather two message are equal
     * or not
     */

    override fun equals(other: Any?): Boolean {
        // Steps run in order: the offline id, then positive message_ids, then a plain message_id
        // comparison.
        if (other == null)
            return false

        // Needs this model's message_id to be non-null, but not the other model's. For example,
        // offline ids "abc1" and "ABC1" compare equal even when their message_ids differ.
        if (offline_msg_id != null && message_id != null && other is MessageModel
                && (offline_msg_id?.length ?: 0) > 2 && (other.offline_msg_id?.length ?: 0) > 2) {
            val char1 = offline_msg_id ?: "0"
            val char2 = other.offline_msg_id ?: "0"
            return char1.equals(char2, ignoreCase = true)
        } else if (message_id != null && (message_id ?: 0L) > 0 && other is MessageModel && (other.message_id ?: 0L) > 0) {
            val number1 = message_id ?: 0
            val number2: Number = other.message_id ?: -1
            if (number1 is Long)
                return number1 == number2
        }

        // Reached when the branches above did not match, for example when an id is 0 or negative.
        if (message_id == null) {
            return false
        }
        // The other model's null id is read as -1. A model with message_id 0 therefore equals
        // another with message_id 0 here.
        if (other is MessageModel) {
            val number1 = message_id ?: 0
            val number2: Number = other.message_id ?: -1
            if (number1 is Long)
                return number1 == number2
        }
        return false
    }

    /**
     * Equality can hold through the offline id alone or through the message_id alone, so no
     * field-based hash agrees with equals in every case. A constant keeps equal models together.
     */
    override fun hashCode(): Int {
        return 0
    }

    /**
     * Must mirror writeToParcel field by field and method by method (readValue against writeValue,
     * readInt against writeInt). Any change in order or in type silently shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        shareContent = parcel.readString()
        send_date = parcel.readString()
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        provider_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        business_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
        message_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        // Hard casts: these fields are written with writeValue from non-null Ints, so the value
        // read back is never null.
        is_updated = parcel.readValue(Int::class.java.classLoader) as Int
        sort_order = parcel.readValue(Int::class.java.classLoader) as Int
        total_count = parcel.readValue(Int::class.java.classLoader) as Int
        unread_count = parcel.readValue(Int::class.java.classLoader) as Int
        is_html = parcel.readValue(Int::class.java.classLoader) as? Int
        is_pinned = parcel.readInt()
        replay_count = parcel.readInt()
        reply_total_local = parcel.readInt()
        reply_message_id = parcel.readValue(Long::class.java.classLoader) as Long
        p_m_id = parcel.readValue(Long::class.java.classLoader) as? Long
        o_user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        o_user_name = parcel.readString()
        o_user_handle = parcel.readString()
        offline_msg_id = parcel.readString()
        ack_status = parcel.readString()
        receipt_ack_status = parcel.readString()
        only_display_to_patient = parcel.readValue(Int::class.java.classLoader) as? Int
        is_forwarded = parcel.readValue(Int::class.java.classLoader) as Int
        broadcast_msg_id = parcel.readValue(Long::class.java.classLoader) as? Long
        deleted = parcel.readValue(Int::class.java.classLoader) as? Int
        read_count = parcel.readValue(Int::class.java.classLoader) as? Int
        isOnline = parcel.readInt()
        lastmessage_id = parcel.readValue(Long::class.java.classLoader) as? Long
        // readParcelable returns null where writeParcelable wrote a null, so absent nested models
        // stay null.
        autoResponse = parcel.readParcelable(MessageModel::class.java.classLoader)
        thread = parcel.readParcelable(ThreadModel::class.java.classLoader)
        activeUsers = parcel.readString()
        stoppedUsers = parcel.readString()
        isActiveUserMatch = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Booleans travel as one byte; any value other than 0 reads as true.
        isRequestFailed = parcel.readByte().toInt() != 0
        isContainHtml = parcel.readByte().toInt() != 0
        message_status = parcel.readValue(Int::class.java.classLoader) as? Int
        sendTime = parcel.readString()
        sendDate = parcel.readValue(Int::class.java.classLoader) as? Int
        isSameUser = parcel.readByte().toInt() != 0
        mPrevMessageModel = parcel.readParcelable(MessageModel::class.java.classLoader)
        mTempUserModel = parcel.readParcelable(UserModel::class.java.classLoader)
        attachmentCount = parcel.readInt()
        // Keeps readUser non-null if the parcel holds a null string.
        readUser = parcel.readString() ?: ""
    }

    /**
     * Runs inside the primary constructor, before the body of any secondary constructor. The
     * parcel constructor then overwrites isOnline, is_updated and readUser. The no-argument and id
     * constructors keep 1, 1 and an empty string.
     */
    init {
        isOnline = 1;
        spannableContent = if (content != null && is_html == null) {
            Common.self.convertBoldStringContainCharacter(content) as Spannable?
        } else if (content != null && is_html == 0) {
            Common.self.convertBoldStringContainCharacter(content) as Spannable?
        } else if (content != null && is_html != null && is_html == 1) {
            Html.fromHtml(content) as Spannable
        } else {
            null
        }
        // Uses the same ordinal lookup as getMessageStatusEnum, with a null status giving the
        // first constant.
        messageStatusEnum = ThreadUtility.MESSAGE_STATUS.values()[message_status ?: 0]
        readUser = "";
        is_updated = 1;
    }

    /**
     * The order of writes here defines the parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(thread_id)
        parcel.writeValue(message_id)
        parcel.writeString(content)
        parcel.writeString(shareContent)
        parcel.writeString(send_date)
        parcel.writeValue(user_id)
        parcel.writeValue(provider_group_id)
        parcel.writeValue(business_group_id)
        parcel.writeValue(staff_type_id)
        parcel.writeValue(message_type_id)
        parcel.writeValue(is_updated)
        parcel.writeValue(sort_order)
        parcel.writeValue(total_count)
        parcel.writeValue(unread_count)
        parcel.writeValue(is_html)
        parcel.writeInt(is_pinned)
        parcel.writeInt(replay_count)
        parcel.writeInt(reply_total_local)
        // Written as a boxed Long so the read side can use readValue with its "as Long" cast.
        parcel.writeValue(reply_message_id)
        parcel.writeValue(p_m_id)
        parcel.writeValue(o_user_id)
        parcel.writeString(o_user_name)
        parcel.writeString(o_user_handle)
        parcel.writeString(offline_msg_id)
        parcel.writeString(ack_status)
        parcel.writeString(receipt_ack_status)
        parcel.writeValue(only_display_to_patient)
        parcel.writeValue(is_forwarded)
        parcel.writeValue(broadcast_msg_id)
        parcel.writeValue(deleted)
        parcel.writeValue(read_count)
        parcel.writeInt(isOnline)
        parcel.writeValue(lastmessage_id)
        parcel.writeParcelable(autoResponse, flags)
        parcel.writeParcelable(thread, flags)
        parcel.writeString(activeUsers)
        parcel.writeString(stoppedUsers)
        parcel.writeValue(isActiveUserMatch)
        parcel.writeByte(if (isRequestFailed) 1 else 0)
        parcel.writeByte(if (isContainHtml) 1 else 0)
        parcel.writeValue(message_status)
        parcel.writeString(sendTime)
        parcel.writeValue(sendDate)
        parcel.writeByte(if (isSameUser) 1 else 0)
        // Each nested MessageModel calls this method in turn, writing its own nested models inside
        // this parcel.
        parcel.writeParcelable(mPrevMessageModel, flags)
        parcel.writeParcelable(mTempUserModel, flags)
        parcel.writeInt(attachmentCount)
        parcel.writeString(readUser)
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
