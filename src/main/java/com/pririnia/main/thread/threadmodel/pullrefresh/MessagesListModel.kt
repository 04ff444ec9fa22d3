/*
 * Gson model pairing a thread id with its message list. Parcelling carries only the id, so an
 * instance rebuilt from a Parcel has a null messages list.
 */
package com.pririnia.main.thread.threadmodel.pullrefresh

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.messagemodel.MessageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessagesListModel() : Parcelable {
    @SerializedName("messages")
    @Expose
    var messages: ArrayList<MessageModel>? = null;
    @SerializedName("thread_id")
    @Expose
    var thread_id:Long? = null;
    constructor(parcel: Parcel) : this() {
        // readValue mirrors the type-tagged entry that writeValue writes, so a null id comes back
        // as null. The safe cast also leaves the id null when the entry is not a Long.
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(thread_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality rests on thread_id alone, and an instance whose id is null equals nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (other==null)
            return  false;
        if (thread_id==null)
            return false;
        if (other is MessagesListModel) {
            return thread_id!! == other.thread_id
        }
        return  false;
    }

    companion object CREATOR : Parcelable.Creator<MessagesListModel> {
        override fun createFromParcel(parcel: Parcel): MessagesListModel {
            return MessagesListModel(parcel)
        }

        override fun newArray(size: Int): Array<MessagesListModel?> {
            return arrayOfNulls(size)
        }
    }
}
