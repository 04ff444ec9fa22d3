/*
 * Holds one flavour option, a name and id pair that Gson fills from JSON. It can be passed between
 * Android components as a Parcelable.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Flavour() : Parcelable {
    @SerializedName("name")
    @Expose
    var name: String? = null


    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * Reads name and then id, the same order writeToParcel uses. If only one side were swapped,
     * the two values would be exchanged on the way back.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flavour> {
        override fun createFromParcel(parcel: Parcel): Flavour {
            return Flavour(parcel)
        }

        override fun newArray(size: Int): Array<Flavour?> {
            return arrayOfNulls(size)
        }
    }

}
