/*
 * Holds a thread type with its unread count and selection flag, and can travel through a Parcel.
 * Only the selection byte and the count int are written, and the parcel constructor reads them
 * back in that same order.
 */
package com.pririnia.main.thread.threadmodel

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.ThreadUtility

open class ThreadTypeData() : Parcelable {
    var threadType: ThreadUtility.THREAD_TYPE? = null
    var unreadMessageCount: Int=0
    var isSelection: Boolean=false
    constructor(parcel: Parcel) : this() {
        isSelection = parcel.readByte() != 0.toByte()
        unreadMessageCount=parcel.readInt()
    }

    /**
     * Two objects match only when this one has a non-null threadType equal to the other's. Count
     * and selection are ignored, and a null threadType never matches, even against itself.
     */
    override fun equals(other: Any?): Boolean {
        if (threadType!=null&&other is ThreadTypeData){
            if (threadType==other.threadType) {
                return true
            }
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSelection) 1 else 0)
        parcel.writeInt(unreadMessageCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadTypeData> {
        override fun createFromParcel(parcel: Parcel): ThreadTypeData {
            return ThreadTypeData(parcel)
        }

        override fun newArray(size: Int): Array<ThreadTypeData?> {
            return arrayOfNulls(size)
        }
    }

}
