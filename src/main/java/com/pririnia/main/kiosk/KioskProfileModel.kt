/*
 * Carries one kiosk profile, made of an id and a display name. Gson reads it from JSON by these
 * field names, and screens pass it to each other as a Parcelable.
 */
package com.pririnia.main.kiosk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KioskProfileModel() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("profile_name")
    var profile_name: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them, id and then profile_name. Changing
     * one order without the other swaps the two values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        profile_name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(profile_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the name, or an empty string when the name is null.
     */
    override fun toString(): String = profile_name ?: ""

    companion object CREATOR : Parcelable.Creator<KioskProfileModel> {
        override fun createFromParcel(parcel: Parcel): KioskProfileModel {
            return KioskProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<KioskProfileModel?> {
            return arrayOfNulls(size)
        }
    }


}
