/*
 * Represents one chat thread in three forms: parsed from JSON by Gson through the SerializedName
 * keys, stored by Realm under thread_id as the primary key, and passed between Android components
 * as a Parcelable. Fields marked Ignore are kept only in memory and are not written to Realm. The
 * Parcel constructor must read fields in exactly the order that writeToParcel writes them.
 * Equality and hashing depend only on thread_id.
 */
package com.pririnia.main.thread.threadmodel

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.MessageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class ThreadModel() : RealmObject(), Parcelable {
    @SerializedName("thread_id")
    @Expose
    @PrimaryKey
    var thread_id: Long = 0

    @SerializedName("thread_name")
    @Expose
    var thread_name: String? = null

    @SerializedName("thread_type_id")
    @Expose
    var thread_type_id: Int? = null

    /**
     * Unlike the fields around it, this one has no JSON key annotation. Realm stores it and it is
     * included in the Parcel.
     */
    var isOnline: Int = 0

    @SerializedName("thread_type")
    @Expose
    var thread_type: String? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("thread_icon")
    @Expose
    var thread_icon: String? = null

    @SerializedName("thread_icon_thumb")
    @Expose
    var thread_icon_thumb: String? = null

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    @SerializedName("user_id")
    @Expose
    var user_id: Long? = null

    @SerializedName("is_locked")
    @Expose
    var is_locked: Int = 0

    @SerializedName("mute_date")
    @Expose
    var mute_date: String? = null

    /**
     * Gson parses this field and it is parcelled, but Ignore keeps it out of Realm. A thread
     * loaded back from Realm therefore shows the default of 1.
     */
    @SerializedName("is_updated")
    @Expose
    @Ignore
    var is_updated = 1

    var unread_msg_count: Int? = null

    var unread_ack_count: Int? = null

    @SerializedName("participants")
    @Expose
    var participants: RealmList<ThreadParticipantModel>? = null

    @SerializedName("auto_response")
    @Expose
    var autoResponseMessage: MessageModel? = null

    var thread_Message: MessageModel? = null

    @Ignore
    var status_thread: String = ""

    @Ignore
    var listParticipantIcon: ArrayList<String> = arrayListOf()

    @Ignore
    var unreadReplayCount: Int = -1

    @SerializedName("messages")
    @Expose
    @Ignore
    var messagesList: ArrayList<MessageModel> = arrayListOf()

    /**
     * The getter recomputes the type from thread_type_id on every read, so the stored backing
     * value is never returned. For example, a null thread_type_id always reads as MESSAGE.
     */
    @Ignore
    var threadTypeEnum : ThreadUtility.THREAD_TYPE? = ThreadUtility.THREAD_TYPE.MESSAGE
    get() = if(thread_type_id != null) ThreadUtility.THREAD_TYPE.getThreadType(thread_type_id!!) else ThreadUtility.THREAD_TYPE.MESSAGE

    init {
        threadTypeEnum = if(thread_type_id != null) ThreadUtility.THREAD_TYPE.getThreadType(thread_type_id!!) else ThreadUtility.THREAD_TYPE.MESSAGE
    }

    constructor(thread_id: Long) : this() {
        this.thread_id = thread_id
    }

    /**
     * Each read matches the write at the same position in writeToParcel, so any added field must
     * go at the same spot in both methods. Nullable numbers use readValue so that a null written
     * by writeValue comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        thread_id = parcel.readLong()
        thread_name = parcel.readString()
        thread_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        isOnline = parcel.readInt()
        thread_type = parcel.readString()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        thread_icon = parcel.readString()
        thread_icon_thumb = parcel.readString()
        created_at = parcel.readString()
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        is_locked = parcel.readValue(Int::class.java.classLoader) as Int
        mute_date = parcel.readString()
        is_updated = parcel.readValue(Int::class.java.classLoader) as Int
        unread_msg_count = parcel.readValue(Int::class.java.classLoader) as? Int
        unread_ack_count = parcel.readValue(Int::class.java.classLoader) as? Int
        // Falls back to an empty string when the parcel holds a null, which keeps status_thread
        // non-null.
        status_thread = parcel.readString() ?: ""
    }

    /**
     * Only scalar fields are written. participants, messagesList, autoResponseMessage,
     * thread_Message, listParticipantIcon and unreadReplayCount are not written, so an unparcelled
     * copy has them at their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(thread_id)
        parcel.writeString(thread_name)
        parcel.writeValue(thread_type_id)
        parcel.writeInt(isOnline)
        parcel.writeString(thread_type)
        parcel.writeValue(status)
        parcel.writeString(thread_icon)
        parcel.writeString(thread_icon_thumb)
        parcel.writeString(created_at)
        parcel.writeValue(user_id)
        parcel.writeValue(is_locked)
        parcel.writeString(mute_date)
        parcel.writeValue(is_updated)
        parcel.writeValue(unread_msg_count)
        parcel.writeValue(unread_ack_count)
        parcel.writeString(status_thread)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives callers a non-null type and uses MESSAGE whenever threadTypeEnum yields null.
     */
    val threadType: ThreadUtility.THREAD_TYPE
        get() {
            return threadTypeEnum ?: ThreadUtility.THREAD_TYPE.MESSAGE
        }

    /**
     * Two threads with the same thread_id are equal even if their other fields differ. This
     * matches hashCode, so sets and maps treat them as the same entry.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        thread_id
        if (other is ThreadModel) {
            if (thread_id == other.thread_id)
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        return thread_id.hashCode()
    }

    /**
     * Naming the companion CREATOR is what lets the Android Parcelable machinery find the factory
     * that rebuilds instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ThreadModel> {
        override fun createFromParcel(parcel: Parcel): ThreadModel {
            return ThreadModel(parcel)
        }

        override fun newArray(size: Int): Array<ThreadModel?> {
            return arrayOfNulls(size)
        }
    }
}
