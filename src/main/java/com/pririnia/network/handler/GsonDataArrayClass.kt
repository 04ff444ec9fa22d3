/*
 * Holds a JSON response envelope whose data key is a list of Parcelable items, filled by Gson from
 * the @SerializedName keys and passable through Android Parcels. Only message, status, syncDate
 * and flag go into the parcel, so a copy built by CREATOR has an empty data list and no errors.
 */
package com.pririnia.network.handler

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonDataArrayClass<T : Parcelable> : Parcelable {

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("sync_date")
    var syncDate: String = ""

    @Expose
    @SerializedName("flag")
    var flag: String = ""

    /**
     * Starts as an empty list, and stays that way after a parcel round trip because it is never
     * written.
     */
    @Expose
    @SerializedName("data")
    open var data: ArrayList<T> = arrayListOf()

    @Expose
    @SerializedName("errors")
    var errorsList: ArrayList<Map<String, String>> = arrayListOf()

    @Expose
    @SerializedName("status")
    var status: Int = 0

    /**
     * Order matches writeToParcel: message, status, syncDate, flag. Null strings become empty
     * strings.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString() ?: ""
        status = parcel.readInt()
        syncDate = parcel.readString() ?: ""
        flag = parcel.readString() ?: ""
    }

    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(status)
        parcel.writeString(syncDate)
        parcel.writeString(flag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GsonDataArrayClass<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): GsonDataArrayClass<Parcelable> {
            return GsonDataArrayClass(parcel)
        }

        override fun newArray(size: Int): Array<GsonDataArrayClass<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
