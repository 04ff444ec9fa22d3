/*
 * Wraps pharmacy settings that Gson reads under pharmacy_details, with Parcelable support. The
 * parcel form holds only the TAG_DATA string: writeToParcel writes that single value, and the
 * Parcel constructor reads it back after building an empty instance through this().
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonSmrxSettingsData : GSONDataObjectClass<GsonSmrxSettingsData>, Parcelable {
    @Expose
    @SerializedName("pharmacy_details")
    var pharmacy_details: PharmacyDataClass? = null


    internal var TAG_DATA = "GsonSmrxSettingsData"


    constructor():super()

    constructor(parcel: Parcel) : this() {
        // A null read becomes an empty string, keeping TAG_DATA non-null.
        TAG_DATA = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonSmrxSettingsData> {
        override fun createFromParcel(parcel: Parcel): GsonSmrxSettingsData {
            return GsonSmrxSettingsData(parcel)
        }

        override fun newArray(size: Int): Array<GsonSmrxSettingsData?> {
            return arrayOfNulls(size)
        }
    }

}
