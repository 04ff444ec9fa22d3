/*
 * Wraps a server reply about messages: a status code, a message text, a sync_msg_id string and a
 * list of MessageModel entries, with Gson filling it from JSON and Realm storing it. It also
 * implements Parcelable by writing and reading status, message and sync_msg_id in that same order.
 */
package com.pririnia.main.thread.messagemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageResponse(): RealmObject(), Parcelable {

    @SerializedName("data")
    var data: RealmList<MessageModel> = RealmList()

    @Expose
    @SerializedName("status")
    @PrimaryKey
    var status: Int = 0

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("sync_msg_id")
    var sync_msg_id: String? = null

    /**
     * Field order must match writeToParcel: status, then message, then sync_msg_id.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        message = parcel.readString()
        sync_msg_id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(message)
        parcel.writeString(sync_msg_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            return MessageResponse(parcel)
        }

        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }

}
