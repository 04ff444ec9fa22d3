/*
 * Holds the server's reply to a sent chat message and moves it between Android components. Gson
 * fills it from JSON through the keys in @SerializedName, and Parcelable packs it for transfer.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so any field
 * added, removed or reordered must change in both places. Fields without @Expose are left at their
 * defaults by a Gson instance built to require that annotation.
 */
package com.pririnia.main.thread.messagemodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class SendMessageResponseModel() : Parcelable {

    @Expose
    @SerializedName("message_id")
    var message_id: Long? = null

    @Expose
    @SerializedName("reply_message_id")
    var reply_message_id: Long? = null

    @Expose
    @SerializedName("content")
    var content: String? = null

    @Expose
    @SerializedName("send_date")
    var send_date: String? = null

    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null

    @Expose
    @SerializedName("provider_group_id")
    var provider_group_id: Long? = null

    @Expose
    @SerializedName("staff_type_id")
    var staff_type_id: Long? = null

    @Expose
    @SerializedName("message_type_id")
    var message_type_id:Int? = null

    @Expose
    @SerializedName("is_html")
    var is_html: Int? = null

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

    @Expose
    @SerializedName("offline_msg_id")
    var offline_msg_id: String? = null

    @Expose
    @SerializedName("ack_status")
    var ack_status: String? = null

    @Expose
    @SerializedName("receipt_ack")
    var receipt_ack: String? = null

    @Expose
    @SerializedName("only_display_to_patient")
    var only_display_to_patient: Int? = null

    @Expose
    @SerializedName("broadcast_msg_id")
    var broadcast_msg_id: Long? = null

    @Expose
    @SerializedName("deleted")
    var deleted: Int? = null

    var read_count: Int?=null

    /**
     * isOnline is non-null and starts at 1, which is why it is parceled with writeInt and readInt
     * rather than writeValue and readValue.
     */
    var isOnline: Int= 1

    @Expose
    @SerializedName("lastmessage_id")
    var lastmessage_id: Long? = null

    @Expose
    @SerializedName("auto_response")
    var autoResponse: MessageModel? = null

    @Expose
    @SerializedName("thread_id")
    var thread_id: Long? = null

    @Expose
    @SerializedName("active_users")
    var active_users: String? = null

    @Expose
    @SerializedName("stopped_users")
    var stoppedUsers: String? = null

    @SerializedName("is_active_user_match")
    @Expose
    var isActiveUserMatch: Boolean? = null

    @Expose
    @SerializedName("attachments")
    var attachments: RealmList<AttachmentModel>? = null

    /**
     * isRequestFailed is a local flag with no JSON key; it is parceled as a single byte.
     */
    var isRequestFailed:Boolean = false

    /**
     * Rebuilds an instance from a Parcel by reading values in the same sequence writeToParcel
     * wrote them. readValue restores the null-or-boxed value written by writeValue, and the as?
     * cast yields null instead of throwing if the type differs. readString returns null for a null
     * string.
     */
    constructor(parcel: Parcel) : this() {
        message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        reply_message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        send_date = parcel.readString()
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        provider_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
        message_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        is_html = parcel.readValue(Int::class.java.classLoader) as? Int
        p_m_id = parcel.readValue(Long::class.java.classLoader) as? Long
        o_user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        o_user_name = parcel.readString()
        o_user_handle = parcel.readString()
        offline_msg_id = parcel.readString()
        ack_status = parcel.readString()
        receipt_ack = parcel.readString()
        only_display_to_patient = parcel.readValue(Int::class.java.classLoader) as? Int
        broadcast_msg_id = parcel.readValue(Long::class.java.classLoader) as? Long
        deleted = parcel.readValue(Int::class.java.classLoader) as? Int
        read_count = parcel.readValue(Int::class.java.classLoader) as? Int
        // Must stay paired with writeInt in writeToParcel, because a plain int carries no null
        // marker or type tag.
        isOnline = parcel.readInt()
        lastmessage_id = parcel.readValue(Long::class.java.classLoader) as? Long
        // readParcelable needs MessageModel's class loader to find its CREATOR, and gives null
        // when writeToParcel wrote a null autoResponse.
        autoResponse = parcel.readParcelable(MessageModel::class.java.classLoader)
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        active_users = parcel.readString()
        stoppedUsers = parcel.readString()
        isActiveUserMatch = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Decodes the flag byte so that 1 becomes true and 0 becomes false.
        isRequestFailed = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor mirrors one for one. Nullable
     * numbers and Booleans go through writeValue so their nulls survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(message_id)
        parcel.writeValue(reply_message_id)
        parcel.writeString(content)
        parcel.writeString(send_date)
        parcel.writeValue(user_id)
        parcel.writeValue(provider_group_id)
        parcel.writeValue(staff_type_id)
        parcel.writeValue(message_type_id)
        parcel.writeValue(is_html)
        parcel.writeValue(p_m_id)
        parcel.writeValue(o_user_id)
        parcel.writeString(o_user_name)
        parcel.writeString(o_user_handle)
        parcel.writeString(offline_msg_id)
        parcel.writeString(ack_status)
        parcel.writeString(receipt_ack)
        parcel.writeValue(only_display_to_patient)
        parcel.writeValue(broadcast_msg_id)
        parcel.writeValue(deleted)
        parcel.writeValue(read_count)
        parcel.writeInt(isOnline)
        parcel.writeValue(lastmessage_id)
        parcel.writeParcelable(autoResponse, flags)
        parcel.writeValue(thread_id)
        parcel.writeString(active_users)
        parcel.writeString(stoppedUsers)
        parcel.writeValue(isActiveUserMatch)
        // Booleans are stored as one byte, 1 for true and 0 for false, and read back with
        // readByte.
        parcel.writeByte(if (isRequestFailed) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances. createFromParcel
     * hands the Parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<SendMessageResponseModel> {
        override fun createFromParcel(parcel: Parcel): SendMessageResponseModel {
            return SendMessageResponseModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcel uses when restoring
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<SendMessageResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
