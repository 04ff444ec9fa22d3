/*
 * Gson payload of a refresh sync, holding changed threads, two lists of per-thread message batches
 * and a deleted_thread string. It is parcelled as three typed lists followed by the string.
 * Because a Parcel holds no field names, the parcel constructor must read the values in exactly
 * this order.
 */
package com.pririnia.main.thread.threadmodel.pullrefresh

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThreadRefreshDataModel() : Parcelable {
    @SerializedName("threads")
    @Expose
    var threads: ArrayList<ThreadModel>? = null
    @SerializedName("message_data")
    @Expose
    var message_data: ArrayList<MessagesListModel>? = null
    @SerializedName("reply_message_data")
    @Expose
    var reply_message_data: ArrayList<MessagesListModel>? = null
    @SerializedName("deleted_thread")
    @Expose
    var deleted_thread: String? = null


    /**
     * Reads the three lists and the string in the order writeToParcel writes them, so a null value is kept.
     */
    constructor(parcel: Parcel) : this() {
        threads = parcel.createTypedArrayList(ThreadModel.CREATOR)
        message_data = parcel.createTypedArrayList(MessagesListModel.CREATOR)
        reply_message_data = parcel.createTypedArrayList(MessagesListModel.CREATOR)
        deleted_thread = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList sends each element through that element's own writeToParcel. The
        // MessagesListModel batches therefore arrive with only their thread_id and no messages.
        parcel.writeTypedList(threads)
        parcel.writeTypedList(message_data)
        parcel.writeTypedList(reply_message_data)
        parcel.writeString(deleted_thread)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadRefreshDataModel> {
        override fun createFromParcel(parcel: Parcel): ThreadRefreshDataModel {
            return ThreadRefreshDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ThreadRefreshDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
