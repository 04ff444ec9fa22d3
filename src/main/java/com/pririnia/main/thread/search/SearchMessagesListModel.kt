/*
 * Gson maps a thread's search result into this class: its thread id, a total, a sync id and the
 * matching messages. Parcelable support covers only the three Long fields, so messages is null on
 * a copy read back from a Parcel. Equality uses only thread_id.
 */
package com.pririnia.main.thread.search

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.messagemodel.MessageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchMessagesListModel() :
    Parcelable {
    @Expose @SerializedName("thread_id") var thread_id: Long? = null
    @Expose @SerializedName("total") var total: Long? = null
    @Expose @SerializedName("t_sync_id") var t_sync_id: Long? = null
    @Expose @SerializedName("messages") var messages: ArrayList<MessageModel>? = null

    constructor(parcel: Parcel) : this() {
        // The fields are read in the same order writeToParcel writes them. readValue with a Long
        // class loader restores each nullable Long, including null.
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        total = parcel.readValue(Long::class.java.classLoader) as? Long
        t_sync_id = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(thread_id)
        parcel.writeValue(total)
        parcel.writeValue(t_sync_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // An instance whose thread_id is null is unequal to everything, including itself. Two
        // instances with the same non-null thread_id are equal whatever their other fields hold.
        if (this.thread_id == null) return false

        return if (other is SearchMessagesListModel) {
            this.thread_id == other.thread_id
        } else false
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery can find it and
     * rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SearchMessagesListModel> {
        override fun createFromParcel(parcel: Parcel): SearchMessagesListModel {
            return SearchMessagesListModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchMessagesListModel?> {
            return arrayOfNulls(size)
        }
    }
}
