/*
 * Gson-parsed array response of ThreadSearchData that also carries a sync_id and can be sent
 * through a Parcel. The parcel constructor reads the base fields through super and then TAG_DATA
 * and syncId, in the same order writeToParcel writes them, so the two must change together.
 */
package com.pririnia.main.thread.search

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GsonDataArrayClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GsonThreadSearchArrayData : GsonDataArrayClass<ThreadSearchData>, Parcelable {
    internal var TAG_DATA = "GsonThreadSearchArrayData"

    @SerializedName("sync_id")
    @Expose
    var syncId: String? = null

    constructor() {}

    constructor(parcel: Parcel) : super(parcel) {
        // TAG_DATA is non-null, so a null string read back becomes empty.
        TAG_DATA = parcel.readString()?: ""
        syncId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
        parcel.writeString(syncId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonThreadSearchArrayData> {
        override fun createFromParcel(parcel: Parcel): GsonThreadSearchArrayData {
            return GsonThreadSearchArrayData(parcel)
        }

        override fun newArray(size: Int): Array<GsonThreadSearchArrayData?> {
            return arrayOfNulls(size)
        }
    }
}
