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
     * Reads the single string writeToParcel writes, so a null value is kept.
     */
    constructor(parcel: Parcel) : this() {
        deleted_thread = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
