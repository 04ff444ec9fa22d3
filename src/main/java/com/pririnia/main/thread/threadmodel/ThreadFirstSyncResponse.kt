package com.pririnia.main.thread.threadmodel

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GsonDataArrayClass

/**
 * Reply of a thread request (create, first sync, more messages): the threads under data, or the
 * errors list when the request failed.
 */
open class ThreadFirstSyncResponse() : GsonDataArrayClass<ThreadModel>(), Parcelable {

    constructor(parcel: Parcel) : this() {
        message = parcel.readString() ?: ""
        status = parcel.readInt()
        syncDate = parcel.readString() ?: ""
        flag = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadFirstSyncResponse> {
        override fun createFromParcel(parcel: Parcel): ThreadFirstSyncResponse {
            return ThreadFirstSyncResponse(parcel)
        }

        override fun newArray(size: Int): Array<ThreadFirstSyncResponse?> {
            return arrayOfNulls(size)
        }
    }
}
