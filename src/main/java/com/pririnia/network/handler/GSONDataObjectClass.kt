/*
 * Holds a JSON response envelope that Gson fills from the keys named in @SerializedName, with one
 * generic payload in data, and lets it pass through Android Parcels. The parcel constructor reads
 * the same scalar fields, in the same order, that writeToParcel writes. data and errorsList are
 * not written to the parcel, so an instance rebuilt by CREATOR keeps data null and errorsList
 * empty.
 */
package com.pririnia.network.handler

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GSONDataObjectClass<K> : Parcelable {

    @Expose
    @SerializedName("data")
    open var data: K? = null

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("sync_date")
    var syncDate: String = ""

    @Expose
    @SerializedName("flag")
    var flag: String = ""

    @Expose
    @SerializedName("errors")
    var errorsList: ArrayList<Map<String, String>> = arrayListOf();

    @Expose
    @SerializedName("status")
    var status: Int = 0

    @Expose
    @SerializedName("unauthorize")
    var unauthorize: Int = 0


    /**
     * Reads must follow the exact order of writeToParcel: message, status, syncDate, flag,
     * unauthorize. A null string read becomes an empty string.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString() ?: ""
        status = parcel.readInt()
        syncDate = parcel.readString() ?: ""
        flag = parcel.readString() ?: ""
        unauthorize = parcel.readInt()
    }

    constructor() {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(status)
        parcel.writeString(syncDate)
        parcel.writeString(flag)
        parcel.writeInt(unauthorize)
    }

    override fun describeContents(): Int = 0

    /**
     * Typed to Parcelable because a companion cannot use the class's K, so every instance it
     * builds has K fixed to Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<GSONDataObjectClass<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): GSONDataObjectClass<Parcelable> {
            return GSONDataObjectClass(parcel)
        }

        override fun newArray(size: Int): Array<GSONDataObjectClass<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
