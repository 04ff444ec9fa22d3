/*
 * Parsed by Gson from the formulary response and handed between screens as a Parcelable. The
 * Parcel constructor reads id and then name, the order writeToParcel writes them, so both must
 * change together.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One compound base of a formulary detail; its name labels the radio button and its id is sent as
 * base_id.
 */
open class Basis() : Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Gives empty text for a null name, so the radio button label never reads "null".
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<Basis> {
        override fun createFromParcel(parcel: Parcel): Basis {
            return Basis(parcel)
        }

        override fun newArray(size: Int): Array<Basis?> {
            return arrayOfNulls(size)
        }
    }
}
